// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A column of a table; builds the conditions and orderings on it. */
public class Property<T> implements IProperty<Property<T>> {
    final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    public NameAlias getNameAlias() {
        return nameAlias;
    }

    /** The column name in backticks, as it is written into SQL. */
    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(nameAlias.nameRaw());
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(toString());
    }

    /** The value as stored: enums by name, as the adapters store them. */
    Object toDatabase(T value) {
        return value instanceof Enum ? ((Enum<?>) value).name() : value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(toString(), "=", toDatabase(value));
    }

    public Operator<T> greaterThan(T value) {
        return new Operator<>(toString(), ">", toDatabase(value));
    }

    public Operator<T> lessThan(T value) {
        return new Operator<>(toString(), "<", toDatabase(value));
    }

    public Operator<T> lessThanOrEq(T value) {
        return new Operator<>(toString(), "<=", toDatabase(value));
    }

    public Operator<T> in(Collection<T> values) {
        List<Object> stored = new ArrayList<>();
        for (T value : values) {
            stored.add(toDatabase(value));
        }
        return new Operator<>(toString(), " IN ", stored.toArray());
    }

    public Operator<T> isNull() {
        return new Operator<>(toString(), " IS NULL");
    }

    public OrderBy asc() {
        return OrderBy.fromString(this + " ASC");
    }
}
