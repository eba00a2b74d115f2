/*
 * Maps UndeliveredReport objects, which carry name, email and data text columns, to the
 * UndeliveredReport table, whose id SQLite assigns through AUTOINCREMENT. There are two bind
 * paths. The insert path (getInsertStatementQuery, bindToInsertValues, bindToInsertStatement)
 * leaves out the id so the database chooses it, and AutoIncrementModelSaver then hands the new row
 * id to updateAutoIncrement. The full path (getCompiledStatementQuery, bindToContentValues,
 * bindToStatement) includes the id. Null strings are stored as "" and are read back as "" when a
 * column is missing or NULL.
 */
package com.cyvenix.app.database.undelivered;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UndeliveredReport_Table extends ModelAdapter<UndeliveredReport> {
  public static final Property<Integer> id = new Property<>(UndeliveredReport.class, "id");

  public static final Property<String> name = new Property<>(UndeliveredReport.class, "name");

  public static final Property<String> email = new Property<>(UndeliveredReport.class, "email");

  public static final Property<String> data = new Property<>(UndeliveredReport.class, "data");

  /**
   * The order id, name, email, data matches the full statement's columns; the insert-only path
   * drops the leading id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,email,data};

  public UndeliveredReport_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UndeliveredReport> getModelClass() {
    return UndeliveredReport.class;
  }

  @Override
  public final UndeliveredReport newInstance() {
    return new UndeliveredReport();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR IGNORE queries, so a conflicting insert is skipped instead of raising
    // an error.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks so it matches the quoted cases; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`email`": {
        return email;
      }
      case "`data`": {
        return data;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Receives the id the database assigned after an insert, narrowed with intValue to the model's
   * int id.
   */
  public final void updateAutoIncrement(UndeliveredReport model, Number id) {
    model.setId(id.intValue());
  }

  public final Number getAutoIncrementingId(UndeliveredReport model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<UndeliveredReport> createSingleModelSaver() {
    // With this saver, inserts go through the id-less insert query and the generated id is then
    // written back to the model.
    return new AutoIncrementModelSaver<UndeliveredReport>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public final void bindToInsertValues(ContentValues values, UndeliveredReport model) {
    // The id is left out so SQLite can assign it; each null string becomes "".
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`email`", model.getEmail() != null ? model.getEmail() : "");
    values.put("`data`", model.getData() != null ? model.getData() : "");
  }

  public final void bindToContentValues(ContentValues values, UndeliveredReport model) {
    // The id goes in first, then the same three text columns as bindToInsertValues, giving all
    // four table columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, the values fill ?1 to ?3 of getInsertStatementQuery. bindToStatement passes 1,
   * which shifts them to ?2 to ?4 after the id.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, UndeliveredReport model,
      int start) {
    if (model.getName() != null) {
      statement.bindString(start + 1, model.getName());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getEmail() != null) {
      statement.bindString(start + 2, model.getEmail());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getData() != null) {
      statement.bindString(start + 3, model.getData());
    } else {
      statement.bindString(start + 3, "");
    }
  }

  /**
   * Fills all four placeholders of getCompiledStatementQuery: the id at 1, then name, email and
   * data at 2 to 4 through the start offset of 1.
   */
  public final void bindToStatement(DatabaseStatement statement, UndeliveredReport model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Indices 1 to 4 fill the SET clause, including the id, and index 5 is the WHERE id, so the row
   * keeps the id it is matched by.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, UndeliveredReport model) {
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    if (model.getEmail() != null) {
      statement.bindString(3, model.getEmail());
    } else {
      statement.bindString(3, "");
    }
    if (model.getData() != null) {
      statement.bindString(4, model.getData());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getId());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, UndeliveredReport model) {
    // Binds the WHERE id of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UndeliveredReport model) {
    // A missing or NULL id takes the cursor's int default; the text columns fall back to "".
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setEmail(cursor.getStringOrDefault("email", ""));
    model.setData(cursor.getStringOrDefault("data", ""));
  }

  @Override
  public final boolean exists(UndeliveredReport model, DatabaseWrapper wrapper) {
    // An id of 0 or less, such as the id of a model not yet inserted, returns false without a
    // query; any other id is looked up by primary key.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UndeliveredReport.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UndeliveredReport model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column that the database fills in and that updateAutoIncrement writes back.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the id, for writing a model whose id is already known.
    return "INSERT OR IGNORE INTO `UndeliveredReport`(`id`,`name`,`email`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite does not reuse the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `UndeliveredReport`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `email` TEXT, `data` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UndeliveredReport` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out the id so that AUTOINCREMENT supplies it; this is the query the insert-only bind
    // methods fill.
    return "INSERT OR IGNORE INTO `UndeliveredReport`(`name`,`email`,`data`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`UndeliveredReport`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UndeliveredReport` SET `id`=?,`name`=?,`email`=?,`data`=? WHERE `id`=?";
  }
}
