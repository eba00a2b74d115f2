// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND/OR, wrapped in parentheses so it nests safely inside other conditions. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static OperatorGroup clause(SQLOperator... operators) {
        OperatorGroup group = new OperatorGroup();
        for (SQLOperator operator : operators) {
            group.and(operator);
        }
        return group;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        separators.add(separator);
        operators.add(operator);
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                sql.append(separators.get(i));
            }
            operators.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
