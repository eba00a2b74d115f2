// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

/** CASE WHEN condition THEN value [ELSE value] END, with both values bound. */
public class Case<T> {
    private final SQLOperator condition;
    private final T thenValue;
    private boolean hasElse;
    private T elseValue;

    Case(SQLOperator condition, T thenValue) {
        this.condition = condition;
        this.thenValue = thenValue;
    }

    /** Kotlin callers use the else_ extension, since else is a keyword there. */
    public Case<T> _else(T value) {
        hasElse = true;
        elseValue = value;
        return this;
    }

    /** A select column holding the CASE result under the given alias, which ORDER BY can name. */
    public Property<Case<T>> end(String alias) {
        return new Property<Case<T>>(null, alias) {
            @Override
            public void appendTo(StringBuilder sql, List<Object> args) {
                sql.append("CASE WHEN ");
                condition.appendTo(sql, args);
                sql.append(" THEN ?");
                args.add(thenValue);
                if (hasElse) {
                    sql.append(" ELSE ?");
                    args.add(elseValue);
                }
                sql.append(" END AS ").append(QueryBuilder.quoteIfNeeded(alias));
            }
        };
    }
}
