/*
 * Maps GamesPlayed models to and from the `GamesPlayed` SQLite table for DBFlow. Its three columns
 * are all key columns. The insert, update and delete binders fill the placeholders of the SQL
 * strings returned further down, so each pair must keep the same column order. Existence checks,
 * updates and deletes all match on the full triple. Reads fill a model from newInstance through
 * loadFromCursor.
 */
package com.cyvenix.app.models.games;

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
 * Adapter for the `GamesPlayed` table. gameId, couponId and cardNumber together form the primary
 * key.
 */
public final class GamesPlayed_Table extends ModelAdapter<GamesPlayed> {

  /**
   * Primary Key
   */
  public static final Property<Long> gameId = new Property<>(GamesPlayed.class, "gameId");

  public static final Property<Long> couponId = new Property<>(GamesPlayed.class, "couponId");

  public static final Property<String> cardNumber = new Property<>(GamesPlayed.class, "cardNumber");

  /**
   * Same order as the columns in getCreationQuery and getCompiledStatementQuery. The array itself
   * is handed out by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {gameId, couponId, cardNumber};

  public GamesPlayed_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<GamesPlayed> getModelClass() {
    return GamesPlayed.class;
  }

  @Override
  public String getTableName() {
    return "`GamesPlayed`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick-quoting first lets both the bare and the quoted spelling of a column match. An
    // unknown name throws rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gameId`": {
        return gameId;
      }
      case "`couponId`": {
        return couponId;
      }
      case "`cardNumber`": {
        return cardNumber;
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
  public void bindToInsertValues(ContentValues values, GamesPlayed model) {
    // All three columns are written because the database generates none of them. A null key field
    // goes in as a null value.
    values.put("`gameId`", model.getGameId());
    values.put("`couponId`", model.getCouponId());
    values.put("`cardNumber`", model.getCardNumber());
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, GamesPlayed model,
                                    int start) {
    // With start 0 these fill positions 1 to 3 of getCompiledStatementQuery. A larger start shifts
    // them past placeholders that the caller has already used.
    statement.bindNumberOrNull(1 + start, model.getGameId());
    statement.bindNumberOrNull(2 + start, model.getCouponId());
    statement.bindStringOrNull(3 + start, model.getCardNumber());
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, GamesPlayed model) {
    statement.bindNumberOrNull(1, model.getGameId());
    statement.bindNumberOrNull(2, model.getCouponId());
    statement.bindStringOrNull(3, model.getCardNumber());
    // Placeholders 4 to 6 are the WHERE clause on the key. Positions 1 to 3 must stay in the SET
    // order gameId, couponId, cardNumber.
    statement.bindNumberOrNull(4, model.getGameId());
    statement.bindNumberOrNull(5, model.getCouponId());
    statement.bindStringOrNull(6, model.getCardNumber());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, GamesPlayed model) {
    // These match the three WHERE placeholders of getDeleteStatementQuery. For example, a model
    // with gameId 7, couponId 4 leaves a row with gameId 7, couponId 3 in place.
    statement.bindNumberOrNull(1, model.getGameId());
    statement.bindNumberOrNull(2, model.getCouponId());
    statement.bindStringOrNull(3, model.getCardNumber());
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, GamesPlayed model) {
    // Both Long columns pass a null default, so a missing or NULL value stays null instead of
    // becoming 0.
    model.setGameId(cursor.getLongOrDefault("gameId", null));
    model.setCouponId(cursor.getLongOrDefault("couponId", null));
    model.setCardNumber(cursor.getStringOrDefault("cardNumber"));
  }

  @Override
  public boolean exists(GamesPlayed model, DatabaseWrapper wrapper) {
    // Runs a COUNT query with the full key clause and is true only when at least one row matches
    // all three values.
    return SQLite.selectCountOf()
        .from(GamesPlayed.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(GamesPlayed model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A different coupon or card for the same game is a row of its own.
    clause.and(gameId.eq(model.getGameId()));
    clause.and(couponId.eq(model.getCouponId()));
    clause.and(cardNumber.eq(model.getCardNumber()));
    return clause;
  }

  @Override
  public String getCreationQuery() {
    // The composite key lets one game hold many rows as long as each coupon and card pairing
    // differs. The model has to supply every key value.
    return "CREATE TABLE IF NOT EXISTS `GamesPlayed`(`gameId` INTEGER, `couponId` INTEGER, `cardNumber` TEXT, PRIMARY KEY(`gameId`, `couponId`, `cardNumber`))";
  }

  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `GamesPlayed`(`gameId`,`couponId`,`cardNumber`) VALUES (?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    // SET writes back the very triple that WHERE matches. Because every column is a key column, an
    // update does not alter any stored value.
    return "UPDATE `GamesPlayed` SET `gameId`=?,`couponId`=?,`cardNumber`=? WHERE `gameId`=? AND `couponId`=? AND `cardNumber`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `GamesPlayed` WHERE `gameId`=? AND `couponId`=? AND `cardNumber`=?";
  }

  @Override
  public final GamesPlayed newInstance() {
    // Gives the adapter a blank model that loadFromCursor then fills.
    return new GamesPlayed();
  }
}
