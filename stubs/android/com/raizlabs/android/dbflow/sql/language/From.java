// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

/** The table part of a select, delete or update; the conditions added later narrow it. */
public class From<T> extends Where<T> {
    From(Class<T> table, Select select, SQLOperator[] updates) {
        super(table, select, updates);
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return this;
    }
}
