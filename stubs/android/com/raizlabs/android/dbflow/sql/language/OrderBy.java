// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

/** One ORDER BY term, as SQL text. */
public class OrderBy {
    private final String sql;

    private OrderBy(String sql) {
        this.sql = sql;
    }

    public static OrderBy fromString(String sql) {
        return new OrderBy(sql);
    }

    @Override
    public String toString() {
        return sql;
    }
}
