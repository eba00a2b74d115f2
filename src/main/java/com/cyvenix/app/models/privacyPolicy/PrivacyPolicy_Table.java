/*
 * Maps PrivacyPolicy objects to and from the PrivacyPolicy SQLite table through the DBFlow
 * ModelAdapter contract, with id as the primary key and three text columns. The static Property
 * fields name the columns for typed queries. The SQL strings define the insert, update, delete and
 * create statements, and the bind methods fill those statements' placeholders in the same column
 * order. On the way in, null strings are written as empty text; on the way out, loadFromCursor
 * fills a model from one row.
 */
package com.cyvenix.app.models.privacyPolicy;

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

public final class PrivacyPolicy_Table extends ModelAdapter<PrivacyPolicy> {
  public static final Property<Integer> id = new Property<Integer>(PrivacyPolicy.class, "id");

  public static final Property<String> url = new Property<String>(PrivacyPolicy.class, "url");

  public static final Property<String> title = new Property<String>(PrivacyPolicy.class, "title");

  public static final Property<String> fullContent = new Property<String>(PrivacyPolicy.class, "fullContent");

  /**
   * The order here matches the column order of the insert and update statements below, so the
   * array and the placeholder positions stay aligned.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,url,title,fullContent};

  public PrivacyPolicy_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PrivacyPolicy> getModelClass() {
    return PrivacyPolicy.class;
  }

  @Override
  public final PrivacyPolicy newInstance() {
    return new PrivacyPolicy();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps an unquoted name in backticks, so both "title" and "`title`" reach the
    // same case; any other name, including a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`url`": {
        return url;
      }
      case "`title`": {
        return title;
      }
      case "`fullContent`": {
        return fullContent;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PrivacyPolicy model) {
    // Null strings become empty text here and in both statement binders, so a model saved with a
    // null url reads back with url equal to "".
    values.put("`id`", model.getId());
    values.put("`url`", model.getUrl() != null ? model.getUrl() : "");
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`fullContent`", model.getFullContent() != null ? model.getFullContent() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PrivacyPolicy model,
      int start) {
    // start shifts every placeholder index, so with start 0 the id goes to parameter 1 and
    // fullContent to parameter 4; the indices must follow the column order of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getUrl() != null) {
      statement.bindString(2 + start, model.getUrl());
    } else {
      statement.bindString(2 + start, "");
    }
    if (model.getTitle() != null) {
      statement.bindString(3 + start, model.getTitle());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getFullContent() != null) {
      statement.bindString(4 + start, model.getFullContent());
    } else {
      statement.bindString(4 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PrivacyPolicy model) {
    // Parameters 1 to 4 follow the SET list of getUpdateStatementQuery and parameter 5 fills its
    // WHERE clause; the id is both rewritten and matched, so the row keeps the same key.
    statement.bindLong(1, model.getId());
    if (model.getUrl() != null) {
      statement.bindString(2, model.getUrl());
    } else {
      statement.bindString(2, "");
    }
    if (model.getTitle() != null) {
      statement.bindString(3, model.getTitle());
    } else {
      statement.bindString(3, "");
    }
    if (model.getFullContent() != null) {
      statement.bindString(4, model.getFullContent());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PrivacyPolicy model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PrivacyPolicy model) {
    // Missing or NULL columns fall back to 0 for the id and to empty text for the strings,
    // mirroring how saves replace null with "".
    model.setId(cursor.getIntOrDefault("id"));
    model.setUrl(cursor.getStringOrDefault("url", ""));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setFullContent(cursor.getStringOrDefault("fullContent", ""));
  }

  @Override
  public final boolean exists(PrivacyPolicy model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause, so the answer depends on the id alone,
    // not on url, title or content.
    return SQLite.selectCountOf().from(PrivacyPolicy.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PrivacyPolicy model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PrivacyPolicy`(`id`,`url`,`title`,`fullContent`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PrivacyPolicy`(`id` INTEGER, `url` TEXT, `title` TEXT, `fullContent` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PrivacyPolicy` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`PrivacyPolicy`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PrivacyPolicy` SET `id`=?,`url`=?,`title`=?,`fullContent`=? WHERE `id`=?";
  }
}
