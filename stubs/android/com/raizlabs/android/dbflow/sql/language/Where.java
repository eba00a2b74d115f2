// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A select, delete or update with its conditions (joined by AND), ordering and limit. Values are bound
 * as ? arguments, never written into the SQL. Rows are read back through the table's adapter.
 */
public class Where<T> implements ModelQueriable<T> {
    private final Class<T> table;
    private final Select select;
    private final SQLOperator[] updates;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<OrderBy> orders = new ArrayList<>();
    private int limit = -1;

    Where(Class<T> table, Select select, SQLOperator[] updates) {
        this.table = table;
        this.select = select;
        this.updates = updates;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orders.add(orderBy);
        return this;
    }

    public Where<T> orderBy(IProperty<?> property, boolean ascending) {
        return orderBy(OrderBy.fromString(property + (ascending ? " ASC" : " DESC")));
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    /**
     * Every value goes into args as a ? placeholder, the limit included; DBFlow instead writes
     * escaped values and the limit number into the SQL text itself.
     */
    private String toSql(List<Object> args, int limit) {
        StringBuilder sql = new StringBuilder();
        String tableName = adapter().getTableName();
        if (select != null) {
            select.appendTo(sql, args);
            sql.append(" FROM ").append(tableName);
        } else if (updates != null) {
            sql.append("UPDATE ").append(tableName).append(" SET ");
            for (int i = 0; i < updates.length; i++) {
                sql.append(i > 0 ? ", " : "");
                updates[i].appendTo(sql, args);
            }
        } else {
            sql.append("DELETE FROM ").append(tableName);
        }
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendTo(sql, args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orders.get(i));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        return sql.toString();
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    /** The rows of a select; a delete or update runs and gives null. */
    public FlowCursor query() {
        return query(database(), limit);
    }

    private FlowCursor query(DatabaseWrapper wrapper, int limit) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args, limit);
        if (select != null) {
            return wrapper.query(sql, args);
        }
        wrapper.execSQL(sql, args);
        return null;
    }

    @Override
    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return load(wrapper, limit);
    }

    private List<T> load(DatabaseWrapper wrapper, int limit) {
        ModelAdapter<T> adapter = adapter();
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(wrapper, limit)) {
            while (cursor != null && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** The first row, or null when there is none. */
    @Override
    public T querySingle() {
        List<T> models = load(database(), limit >= 0 ? limit : 1);
        return models.isEmpty() ? null : models.get(0);
    }

    /** For a count, whether it is above 0; otherwise whether any row matches. */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper, limit)) {
            return cursor != null && cursor.moveToFirst() && (!select.count || cursor.getLong(0) > 0);
        }
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper, limit);
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
