// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Starts queries: select, count, delete, update, CASE. */
public class SQLite {
    /** No columns selects all of them. */
    public static Select select(IProperty<?>... properties) {
        return new Select(false, properties);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> CaseCondition<T> caseWhen(SQLOperator condition) {
        return new CaseCondition<>(condition);
    }
}
