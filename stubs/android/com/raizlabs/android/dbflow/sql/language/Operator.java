// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

/** A comparison of one column with bound values: "`col`=?", "`col` IN (?,?)", "`col` IS NULL". */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object[] values;

    public Operator(String column, String operation, Object... values) {
        this.column = column;
        this.operation = operation;
        this.values = values;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        boolean list = operation.equals(" IN ");
        if (list) {
            sql.append('(');
        }
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        if (list) {
            sql.append(')');
        }
        Collections.addAll(args, values);
    }
}
