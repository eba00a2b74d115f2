/*
 * Maps InformationObligation objects to rows of the InformationObligation SQLite table through
 * DBFlow's ModelAdapter, with an integer id as primary key and three text columns. The library
 * creates the table from getCreationQuery. It then fills the placeholders of the insert, update
 * and delete strings through the matching bind methods, so the column order in
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind indices must stay in step. Rows come back
 * through loadFromCursor, while exists and getPrimaryConditionClause find a row by id alone. A
 * null text field is written as an empty string and an absent text column reads back as an empty
 * string, so these write paths never store SQL NULL in url, title or fullContent.
 */
package com.cyvenix.app.models.informationObligation;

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

public final class InformationObligation_Table extends ModelAdapter<InformationObligation> {

    /** id**/
    public static final Property<Integer> id = new Property<>(InformationObligation.class, "id");

    /** url**/
    public static final Property<String> url = new Property<>(InformationObligation.class, "url");

    /** title**/
    public static final Property<String> title = new Property<>(InformationObligation.class, "title");

    /** fullContent**/
    public static final Property<String> fullContent = new Property<>(InformationObligation.class, "fullContent");

    /**
     * The order here matches the column order of the insert and update SQL strings; changing one
     * without the others sends bound values to the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, url, title, fullContent};

    public InformationObligation_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<InformationObligation> getModelClass() {
        return InformationObligation.class;
    }

    @Override
    public final InformationObligation newInstance() {
        return new InformationObligation();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" reach the same
        // case; any other name, including a column of another table, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`url`":
                return url;
            case "`title`":
                return title;
            case "`fullContent`":
                return fullContent;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, InformationObligation model) {
        // Keys carry backticks to match the quoted column names, and a null text field becomes ""
        // rather than NULL, the same rule the statement binders follow.
        values.put("`id`", model.getId());
        values.put("`url`", model.getUrl() != null ? model.getUrl() : "");
        values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
        values.put("`fullContent`", model.getFullContent() != null ? model.getFullContent() : "");
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, InformationObligation model, int start) {
        // Each index is offset by start so the caller can place these four values after others in
        // a larger statement; with start 0, id goes to placeholder 1 and fullContent to 4.
        statement.bindLong(1 + start, model.getId());
        if (model.getUrl() != null) {
            statement.bindString(2 + start, model.getUrl());
        } else {
            statement.bindString(2 + start,"");
        }
        if (model.getTitle() != null) {
            statement.bindString(3 + start, model.getTitle());
        } else {
            statement.bindString(3 + start,"");
        }
        if (model.getFullContent() != null) {
            statement.bindString(4 + start, model.getFullContent());
        } else {
            statement.bindString(4 + start,"");
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, InformationObligation model) {
        // There are five placeholders: the first four set every column, including id, and the
        // fifth fills the WHERE clause; for a model with id 7, the value 7 is bound at both 1 and
        // 5, so the row is rewritten under its current id.
        statement.bindLong(1, model.getId());
        if (model.getUrl() != null) {
            statement.bindString(2, model.getUrl());
        } else {
            statement.bindString(2,"");
        }
        if (model.getTitle() != null) {
            statement.bindString(3, model.getTitle());
        } else {
            statement.bindString(3,"");
        }
        if (model.getFullContent() != null) {
            statement.bindString(4, model.getFullContent());
        } else {
            statement.bindString(4,"");
        }
        statement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, InformationObligation model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, InformationObligation model) {
        // Missing or NULL columns fall back: id takes the cursor's integer default and the text
        // fields take "", matching how nulls are written.
        model.setId(cursor.getIntOrDefault("id"));
        model.setUrl(cursor.getStringOrDefault("url", ""));
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setFullContent(cursor.getStringOrDefault("fullContent", ""));
    }

    @Override
    public final boolean exists(InformationObligation model, DatabaseWrapper wrapper) {
        // Counts only the rows matching the id clause built below, so the result is true when a
        // row with the model's id is stored.
        return SQLite.selectCountOf()
                .from(InformationObligation.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(InformationObligation model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `InformationObligation`(`id`,`url`,`title`,`fullContent`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing database without error; id is the only
        // primary key, which the delete, update and exists lookups depend on.
        return "CREATE TABLE IF NOT EXISTS `InformationObligation`(`id` INTEGER, `url` TEXT, `title` TEXT, `fullContent` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InformationObligation` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`InformationObligation`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `InformationObligation` SET `id`=?,`url`=?,`title`=?,`fullContent`=? WHERE `id`=?";
    }
}
