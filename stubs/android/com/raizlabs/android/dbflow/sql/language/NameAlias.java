// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

/** A column's name. */
public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    /** The name without backticks. */
    public String nameRaw() {
        return name;
    }
}
