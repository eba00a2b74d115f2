// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a model stored in a table of the given database. The adapters are written by hand, so nothing reads it. */
@Retention(RetentionPolicy.SOURCE)
public @interface Table {
    Class<?> database();
}
