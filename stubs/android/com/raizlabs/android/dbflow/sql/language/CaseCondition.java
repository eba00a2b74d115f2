// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

/** The WHEN part of a CASE, waiting for its THEN value. */
public class CaseCondition<T> {
    private final SQLOperator condition;

    CaseCondition(SQLOperator condition) {
        this.condition = condition;
    }

    public Case<T> then(T value) {
        return new Case<>(condition, value);
    }
}
