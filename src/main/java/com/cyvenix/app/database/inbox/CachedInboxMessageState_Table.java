/*
 * Maps CachedInboxMessageState objects to and from rows of a two-column SQLite table keyed by
 * messageId, with isRead stored as an integer 1 or 0. The insert, update and delete binders fill
 * the '?' slots of the matching SQL strings below in the same column order, and exists looks for a
 * row through the messageId clause.
 */
package com.cyvenix.app.database.inbox;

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

public final class CachedInboxMessageState_Table extends ModelAdapter<CachedInboxMessageState> {
  /**
   * Primary Key.
   */
  public static final Property<Long> messageId = new Property<>(CachedInboxMessageState.class, "messageId");

  public static final Property<Boolean> isRead = new Property<>(CachedInboxMessageState.class, "isRead");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{messageId,isRead};

  public CachedInboxMessageState_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CachedInboxMessageState> getModelClass() {
    return CachedInboxMessageState.class;
  }

  @Override
  public final CachedInboxMessageState newInstance() {
    return new CachedInboxMessageState();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted first, so both isRead and `isRead` match, and any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`isRead`": {
        return isRead;
      }
      case "`messageId`": {
        return messageId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are "
            + "calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CachedInboxMessageState model) {
    values.put("`messageId`", model.getMessageId());
    // Booleans go in as 1 or 0, matching the INTEGER column in the creation query.
    values.put("`isRead`", model.isRead() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CachedInboxMessageState model,
      int start) {
    // start shifts every slot so the values can follow earlier bound parameters; with start 0,
    // messageId fills slot 1 and isRead slot 2, as in getCompiledStatementQuery.
    statement.bindLong(start + 1, model.getMessageId());
    statement.bindLong(start + 2, model.isRead() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CachedInboxMessageState model) {
    statement.bindLong(1, model.getMessageId());
    statement.bindLong(2, model.isRead() ? 1 : 0);
    // Slot 3 is the WHERE messageId=? of getUpdateStatementQuery, so the row is found by the
    // model's current key.
    statement.bindLong(3, model.getMessageId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CachedInboxMessageState model) {
    statement.bindLong(1, model.getMessageId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CachedInboxMessageState model) {
    model.setMessageId(cursor.getLongOrDefault("messageId"));
    // A column that is absent from the cursor (index -1) or NULL reads as unread instead of
    // failing.
    int columnIndexisRead = cursor.getColumnIndex("isRead");
    if(columnIndexisRead != -1 && !cursor.isNull(columnIndexisRead)) {
      model.setRead(cursor.getBoolean(columnIndexisRead));
    } else {
      model.setRead(false);
    }
  }

  @Override
  public final boolean exists(CachedInboxMessageState model, DatabaseWrapper wrapper) {
    // True when a count of rows matching the messageId clause finds any.
    return SQLite.selectCountOf()
    .from(CachedInboxMessageState.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CachedInboxMessageState model) {
    // Only messageId identifies a row; isRead plays no part in matching.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(messageId.eq(model.getMessageId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CachedInboxMessageState`(`messageId`,`isRead`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets the query run again without error once the table exists.
    return "CREATE TABLE IF NOT EXISTS `CachedInboxMessageState`(`messageId` INTEGER, `isRead` INTEGER, PRIMARY KEY(`messageId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CachedInboxMessageState` WHERE `messageId`=?";
  }

  @Override
  public final String getTableName() {
    return "`CachedInboxMessageState`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // messageId is also rewritten by SET, but since the same value is bound in slots 1 and 3, the
    // key does not change.
    return "UPDATE `CachedInboxMessageState` SET `messageId`=?,`isRead`=? WHERE `messageId`=?";
  }
}
