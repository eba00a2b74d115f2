/*
 * Maps ResponseCache objects to the ResponseCache table for DBFlow, keyed by a single integer id.
 * The bind methods fill the placeholders of the insert, update and delete strings below in column
 * order and write a null filename as an empty string. loadFromCursor reads the three columns back.
 * exists checks for a row through getPrimaryConditionClause, which matches on id alone.
 */
package com.cyvenix.app.models;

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

/**
 * Used to map the fields in the class "ResponseCache" to the generated column. <br>
 * DBFlow will generate this file at compile time. No need to touch it.
 */
public final class ResponseCache_Table extends ModelAdapter<ResponseCache> {

  public static final Property<Integer> id = new Property<>(ResponseCache.class, "id");

  public static final Property<Long> validTo = new Property<>(ResponseCache.class, "validTo");

  public static final Property<String> filename = new Property<>(ResponseCache.class, "filename");

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Same order as the columns in the insert and creation statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,validTo,filename};

  public final Class<ResponseCache> getModelClass() {
    return ResponseCache.class;
  }

  public final String getTableName() {
    return "`ResponseCache`";
  }

  public final ResponseCache newInstance() {
    return new ResponseCache();
  }

  public ResponseCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final Property getProperty(String name) {
    // A bare name gets backticks first, so "validTo" and "`validTo`" both resolve; an unknown name
    // throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`validTo`": {
        return validTo;
      }
      case "`filename`": {
        return filename;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

  public final void bindToInsertStatement(DatabaseStatement statement,
      ResponseCache model, int start) {
    // With start 0, id, validTo and filename fill insert placeholders 1 to 3.
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getValidTo());
    if (model.getFilename() != null) {
      statement.bindString(start + 3, model.getFilename());
    } else {
      statement.bindString(start + 3, "");
    }
  }

  public final void bindToUpdateStatement(DatabaseStatement statement,
      ResponseCache model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getValidTo());
    if (model.getFilename() != null) {
      statement.bindString(3, model.getFilename());
    } else {
      statement.bindString(3, "");
    }
    // Index 4 is the WHERE id placeholder and gets the same id bound as the new value at index 1,
    // so an update never moves a row to another id.
    statement.bindLong(4, model.getId());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement,
      ResponseCache model) {
    // The delete query has only the id placeholder.
    statement.bindLong(1, model.getId());
  }

  public final void bindToInsertValues(ContentValues contentValues,
      ResponseCache model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`validTo`", model.getValidTo());
    contentValues.put("`filename`",  model.getFilename() != null ? model.getFilename() : "");
  }

  public final void loadFromCursor(FlowCursor cursor, ResponseCache model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setValidTo(cursor.getLongOrDefault("validTo"));
    // A null or missing filename column reads back as an empty string, matching what the bind
    // methods write for a null filename.
    model.setFilename(cursor.getStringOrDefault("filename", ""));
  }

  public final boolean exists(ResponseCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
      .from(ResponseCache.class)
      .where(getPrimaryConditionClause(model))
      .hasData(wrapper);
  }

  public final OperatorGroup getPrimaryConditionClause(ResponseCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  public final String getUpdateStatementQuery() {
    return "UPDATE `ResponseCache` SET `id`=?,`validTo`=?,`filename`=? WHERE `id`=?";
  }

  public final String getCompiledStatementQuery() {
    // id is the primary key, so SQLite rejects a plain insert whose id already exists.
    return "INSERT INTO `ResponseCache`(`id`,`validTo`,`filename`) VALUES (?,?,?)";
  }

  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ResponseCache` WHERE `id`=?";
  }

  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ResponseCache`(`id` INTEGER, `validTo` INTEGER, `filename` TEXT, PRIMARY KEY(`id`))";
  }
}
