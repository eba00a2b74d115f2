/*
 * Maps CouponBackupState objects to the two-column `CouponBackupState` table for DBFlow, keyed by
 * id. The bind methods write id and the activation flag as statement parameters in the order of
 * the SQL strings below, and loadFromCursor reads them back. The boolean flag is stored as the
 * integer 1 or 0 because the column is INTEGER.
 */
package com.cyvenix.app.models.coupons;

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

public final class CouponBackupState_Table extends ModelAdapter<CouponBackupState> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(CouponBackupState.class, "id");

  public static final Property<Boolean> isActivated = new Property<Boolean>(CouponBackupState.class, "isActivated");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, isActivated};

  public CouponBackupState_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CouponBackupState> getModelClass() {
    return CouponBackupState.class;
  }

  @Override
  public final CouponBackupState newInstance() {
    return new CouponBackupState();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backticks are added when absent, so both isActivated and `isActivated` reach the matching
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`isActivated`": {
        return isActivated;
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
  public final void bindToInsertValues(ContentValues values, CouponBackupState model) {
    values.put("`id`", model.getId());
    // true is stored as 1 and false as 0, the same encoding used by the statement binders.
    values.put("`isActivated`", model.isActivated() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CouponBackupState model,
      int start) {
    // start shifts both indexes. With start 0, id binds to 1 and the flag to 2, matching VALUES
    // (?,?).
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.isActivated() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CouponBackupState model) {
    // Parameters 1 and 2 fill the SET list, and 3 is the WHERE key. Both id bindings come from the
    // same getId, so the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.isActivated() ? 1L : 0L);
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CouponBackupState model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CouponBackupState model) {
    model.setId(cursor.getIntOrDefault("id"));
    // A missing column (-1) or a NULL value reads as false instead of failing. Otherwise the
    // stored integer is converted, so 1 becomes true.
    int index_isActivated = cursor.getColumnIndex("isActivated");
    if (index_isActivated != -1 && !cursor.isNull(index_isActivated)) {
      model.setActivated(cursor.getBoolean(index_isActivated));
    } else {
      model.setActivated(false);
    }
  }

  @Override
  public final boolean exists(CouponBackupState model, DatabaseWrapper wrapper) {
    // True only when a row with this model's id exists, since the count is filtered by the id
    // clause.
    return SQLite.selectCountOf().from(CouponBackupState.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CouponBackupState model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table.
    return "CREATE TABLE IF NOT EXISTS `CouponBackupState`(`id` INTEGER, `isActivated` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CouponBackupState` SET `id`=?,`isActivated`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CouponBackupState` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CouponBackupState`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CouponBackupState`(`id`,`isActivated`) VALUES (?,?)";
  }

}
