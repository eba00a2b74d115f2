// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** Each operator is written as "`column`=?". */
    public Where<T> set(SQLOperator... values) {
        return new From<>(table, null, values);
    }
}
