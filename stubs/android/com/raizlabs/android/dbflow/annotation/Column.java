// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a stored field; the hand-written adapter decides the column. */
@Retention(RetentionPolicy.SOURCE)
public @interface Column {
    boolean index() default false;
}
