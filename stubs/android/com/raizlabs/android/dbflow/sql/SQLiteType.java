// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql;

/** Column types the migrations add. */
public enum SQLiteType {
    TEXT,
    INTEGER,
    BLOB
}
