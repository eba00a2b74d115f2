// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {
    /** Deletes every row of the table now. */
    public static <T> void table(Class<T> table) {
        new Delete().from(table).execute();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, null, null);
    }
}
