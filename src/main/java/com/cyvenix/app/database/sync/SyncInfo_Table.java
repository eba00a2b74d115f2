/*
 * Maps SyncInfo objects to the SyncInfo table, which has four integer columns: id, timestamp,
 * serverDataVersion and tempServerDataVersion, keyed by id. Each value is bound directly as a long
 * with no conversion or null handling, and each is read back through the cursor's typed defaults.
 * The id is not auto-incremented, so callers supply it. The insert query is a plain INSERT and no
 * conflict action is overridden, so inserting an id that already exists violates the primary key
 * rather than being skipped.
 */
package com.cyvenix.app.database.sync;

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

public final class SyncInfo_Table extends ModelAdapter<SyncInfo> {
  public static final Property<Integer> id = new Property<>(SyncInfo.class, "id");

  public static final Property<Long> timestamp = new Property<>(SyncInfo.class, "timestamp");

  public static final Property<Long> serverDataVersion = new Property<>(SyncInfo.class, "serverDataVersion");

  public static final Property<Long> tempServerDataVersion = new Property<>(SyncInfo.class, "tempServerDataVersion");

  /**
   * The order id, timestamp, serverDataVersion, tempServerDataVersion matches the column order of
   * the insert query and the bind indices.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,timestamp,serverDataVersion,tempServerDataVersion};

  public SyncInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SyncInfo> getModelClass() {
    return SyncInfo.class;
  }

  @Override
  public final SyncInfo newInstance() {
    return new SyncInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks so it matches the quoted cases below; unknown
    // names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`serverDataVersion`": {
        return serverDataVersion;
      }
      case "`tempServerDataVersion`": {
        return tempServerDataVersion;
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

  public final void bindToInsertValues(ContentValues values, SyncInfo model) {
    // The id is written explicitly because the table has no auto-increment column to fill it in.
    values.put("`id`", model.getId());
    values.put("`timestamp`", model.getTimestamp());
    values.put("`serverDataVersion`", model.getServerDataVersion());
    values.put("`tempServerDataVersion`", model.getTempServerDataVersion());
  }

  /**
   * With start 0, the four values fill ?1 to ?4 in column order.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, SyncInfo model, int start) {
    statement.bindLong(start + 1, model.getId());
    statement.bindLong(start + 2, model.getTimestamp());
    statement.bindLong(start + 3, model.getServerDataVersion());
    statement.bindLong(start + 4, model.getTempServerDataVersion());
  }

  /**
   * Five placeholders are filled: indices 1 to 4 set every column and index 5 is the WHERE id.
   * Because the id is bound twice, SET id=? rewrites the row's id with the same value it was
   * matched by.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, SyncInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getTimestamp());
    statement.bindLong(3, model.getServerDataVersion());
    statement.bindLong(4, model.getTempServerDataVersion());
    statement.bindLong(5, model.getId());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, SyncInfo model) {
    // Binds the only placeholder, the WHERE id of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SyncInfo model) {
    // Each column that is missing or NULL takes the cursor's default for its type instead of
    // throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTimestamp(cursor.getLongOrDefault("timestamp"));
    model.setServerDataVersion(cursor.getLongOrDefault("serverDataVersion"));
    model.setTempServerDataVersion(cursor.getLongOrDefault("tempServerDataVersion"));
  }

  @Override
  public final boolean exists(SyncInfo model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has the model's id.
    return SQLite.selectCountOf().from(SyncInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SyncInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id alone identifies a row, matching PRIMARY KEY(`id`) in getCreationQuery.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the other adapters' insert queries, this one has no OR IGNORE, so a duplicate id
    // makes the insert fail.
    return "INSERT INTO `SyncInfo`(`id`,`timestamp`,`serverDataVersion`,`tempServerDataVersion`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SyncInfo`(`id` INTEGER, `timestamp` INTEGER, `serverDataVersion` INTEGER, `tempServerDataVersion` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SyncInfo` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SyncInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SyncInfo` SET `id`=?,`timestamp`=?,`serverDataVersion`=?,`tempServerDataVersion`=? WHERE `id`=?";
  }
}
