/*
 * Maps RawHomeModule models to the `HomeModule` SQLite table, whose name differs from the model
 * class. Each row holds a position, a HomeModuleType stored as its enum name and a JSON text. The
 * id column is an AUTOINCREMENT key, so there are two insert paths. getInsertStatementQuery with
 * bindToInsertStatement leaves id out for the database to assign. getCompiledStatementQuery with
 * bindToStatement writes an id the model already has. Exists, update and delete all match on that
 * id alone.
 */
package com.cyvenix.app.models.home;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RawHomeModule_Table extends ModelAdapter<RawHomeModule> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(RawHomeModule.class, "id");

  public static final Property<Integer> position = new Property<>(RawHomeModule.class, "position");

  /**
   * A WrapperProperty because the column holds a String while the model field holds a
   * HomeModuleType.
   */
  public static final WrapperProperty<String, HomeModuleType> type = new WrapperProperty<>(RawHomeModule.class, "type");

  public static final Property<String> json = new Property<>(RawHomeModule.class, "json");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, position, type, json};

  public RawHomeModule_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<RawHomeModule> getModelClass() {
    return RawHomeModule.class;
  }

  @Override
  public String getTableName() {
    return "`HomeModule`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes bare names first, so position and `position` both match. Names not in this table
    // throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`position`": {
        return position;
      }
      case "`type`": {
        return type;
      }
      case "`json`": {
        return json;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(RawHomeModule model, Number id) {
    // Takes the key the database assigned on insert and narrows it to int with intValue to fit the
    // model's id field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(RawHomeModule model) {
    // Gives the saver the current key, so it can tell a model already stored from one that still
    // needs an id.
    return model.getId();
  }

  @Override
  public final ModelSaver<RawHomeModule> createSingleModelSaver() {
    // AutoIncrementModelSaver inserts without an id and then hands the generated key to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public void bindToInsertValues(ContentValues values, RawHomeModule model) {
    // id is left out here so the database can assign it. bindToContentValues adds it when the full
    // row is needed.
    values.put("`position`", model.getPosition());
    // Stores the enum constant's name, so renaming a constant makes older rows load with a null
    // type.
    values.put("`type`", model.getType() != null ? model.getType().name() : null);
    values.put("`json`", model.getJson());
  }

  @Override
  public void bindToContentValues(ContentValues values, RawHomeModule model) {
    // Puts id first and then reuses bindToInsertValues for the other three columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, RawHomeModule model,
                                    int start) {
    // With start 0 these are positions 1 to 3 of getInsertStatementQuery, which has no id
    // placeholder.
    statement.bindNumberOrNull(1 + start, model.getPosition());
    statement.bindStringOrNull(2 + start, model.getType() != null ? model.getType().name() : null);
    statement.bindStringOrNull(3 + start, model.getJson());
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, RawHomeModule model) {
    // id takes position 1, and start 1 shifts the rest to positions 2 to 4, the layout of
    // getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, RawHomeModule model) {
    // id is bound both at 1 in SET and at 5 in WHERE. For example, with id 5 the statement
    // rewrites row 5 and keeps its key 5.
    statement.bindLong(1, model.getId());
    statement.bindNumberOrNull(2, model.getPosition());
    statement.bindStringOrNull(3, model.getType() != null ? model.getType().name() : null);
    statement.bindStringOrNull(4, model.getJson());
    statement.bindLong(5, model.getId());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, RawHomeModule model) {
    // The single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, RawHomeModule model) {
    // Unlike position, no explicit default is passed here, so a missing id falls back to the
    // library's int default.
    model.setId(cursor.getIntOrDefault("id"));
    model.setPosition(cursor.getIntOrDefault("position", null));
    // getColumnIndex returns -1 when the query did not select the column. That case and a NULL
    // value both leave type null.
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      try {
        model.setType(com.cyvenix.app.models.home.HomeModuleType.valueOf(cursor.getString(index_type)));
      } catch (IllegalArgumentException e) {
        model.setType(null);
      }
    } else {
      model.setType(null);
    }
    model.setJson(cursor.getStringOrDefault("json"));
  }

  @Override
  public boolean exists(RawHomeModule model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or less counts as absent without any query being run. Only a positive
    // id is checked against the table.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(RawHomeModule.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(RawHomeModule model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id alone, so position, type and json play no part in matching a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public String getCreationQuery() {
    // AUTOINCREMENT makes SQLite assign a fresh id to rows inserted without one.
    return "CREATE TABLE IF NOT EXISTS `HomeModule`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER, `type` TEXT, `json` TEXT)";
  }

  @Override
  public String getCompiledStatementQuery() {
    // Full-row insert including id, filled by bindToStatement with four positions.
    return "INSERT INTO `HomeModule`(`id`,`position`,`type`,`json`) VALUES (?,?,?,?)";
  }

  @Override
  public String getInsertStatementQuery() {
    // Insert without id, filled by bindToInsertStatement, so SQLite picks the key.
    return "INSERT INTO `HomeModule`(`position`,`type`,`json`) VALUES (?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    // SET's id placeholder and WHERE's placeholder take the same value, so an update never moves a
    // row to another key.
    return "UPDATE `HomeModule` SET `id`=?,`position`=?,`type`=?,`json`=? WHERE `id`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `HomeModule` WHERE `id`=?";
  }

  @Override
  public String getAutoIncrementingColumnName() {
    // Must name the same column that the creation query declares AUTOINCREMENT.
    return "id";
  }

  @Override
  public final RawHomeModule newInstance() {
    // Supplies an empty model for loadFromCursor to fill.
    return new RawHomeModule();
  }
}
