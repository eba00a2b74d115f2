// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a key field; the hand-written adapter holds the key clause. */
@Retention(RetentionPolicy.SOURCE)
public @interface PrimaryKey {
}
