/*
 * Maps Counter objects to the Counter SQLite table through DBFlow, keyed by a text id with a
 * nullable description and an integer value. Writes go through the bind methods in the column
 * order of the SQL strings, reads go through loadFromCursor, and lookups by id go through
 * getPrimaryConditionClause and exists. The id is handled differently from the other columns. A
 * null id is stored as "" and reads back as "" when absent, while a null description or value is
 * written as SQL NULL and reads back as null.
 */
package com.cyvenix.app.models.loyalty;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Counter_Table extends ModelAdapter<Counter> {

    /** id**/
    public static final Property<String> id = new Property<>(Counter.class, "id");

    /** description**/
    public static final Property<String> description = new Property<>(Counter.class, "description");

    /** value**/
    public static final Property<Integer> value = new Property<>(Counter.class, "value");

    /**
     * The order here, the column order in the SQL strings and the bind indices must agree.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, description, value};

    public Counter_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<Counter> getModelClass() {
        return Counter.class;
    }

    @Override
    public final Counter newInstance() {
        return new Counter();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Bare names are wrapped in backticks before matching, so "value" and "`value`" resolve
        // alike; names of other tables' columns throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`description`":
                return description;
            case "`value`":
                return value;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Counter model) {
        // The ContentValues path keeps the same null rules as the statements: "" for a null id,
        // with description and value passed through as they are, null included.
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`description`", model.getDescription());
        values.put("`value`", model.getValue());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Counter model, int start) {
        // id fills placeholder 1 + start, description 2 + start and value 3 + start;
        // bindStringOrNull and bindNumberOrNull write SQL NULL when the getter returns null.
        if (model.getId() != null) {
            statement.bindString(1 + start, model.getId());
        } else {
            statement.bindString(1 + start,"");
        }
        statement.bindStringOrNull(2 + start, model.getDescription());
        statement.bindNumberOrNull(3 + start, model.getValue());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Counter model) {
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1,"");
        }
        statement.bindStringOrNull(2, model.getDescription());
        statement.bindNumberOrNull(3, model.getValue());
        // Placeholder 4 is the WHERE id and uses the same null-to-"" rule as placeholder 1, so a
        // counter saved with a null id is matched under "".
        if (model.getId() != null) {
            statement.bindString(4, model.getId());
        } else {
            statement.bindString(4,"");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Counter model) {
        // The same "" substitution as on insert lets a delete reach the row a null-id counter was
        // stored under.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1,"");
        }
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Counter model) {
        // id defaults to "" while description and value default to null, so an absent value stays
        // null rather than becoming 0.
        model.setId(cursor.getStringOrDefault("id", ""));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setValue(cursor.getIntOrDefault("value", null));
    }

    @Override
    public final boolean exists(Counter model, DatabaseWrapper wrapper) {
        // Returns true when a row with the model's id exists; the count uses only the primary-key
        // clause built below.
        return SQLite.selectCountOf()
                .from(Counter.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Counter model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Counter`(`id`,`description`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The text id is the only primary key; value is INTEGER and may hold NULL, which
        // loadFromCursor reads back as a null Integer.
        return "CREATE TABLE IF NOT EXISTS `Counter`(`id` TEXT, `description` TEXT, `value` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Counter` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Counter`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Counter` SET `id`=?,`description`=?,`value`=? WHERE `id`=?";
    }
}
