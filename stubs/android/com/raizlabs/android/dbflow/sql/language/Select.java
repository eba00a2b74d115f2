// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * Writes the SELECT clause for From to build on: COUNT(*), all columns, or the listed columns,
 * whose bound values go into args.
 */
public class Select {
    final boolean count;
    private final IProperty<?>[] columns;

    Select(boolean count, IProperty<?>... columns) {
        this.count = count;
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, this, null);
    }

    void appendTo(StringBuilder sql, List<Object> args) {
        sql.append("SELECT ");
        if (count) {
            sql.append("COUNT(*)");
        } else if (columns.length == 0) {
            sql.append('*');
        }
        for (int i = 0; !count && i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            columns[i].appendTo(sql, args);
        }
    }
}
