/*
 * Maps GamePopupShown models to and from the `GamePopupShown` SQLite table through DBFlow's
 * ModelAdapter. The static properties give queries typed column references. Each bind method fills
 * the ? placeholders of its matching SQL string further down, so a bind method and its string must
 * list the columns in the same order. Rows are read back through loadFromCursor into an object
 * made by newInstance.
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
 * Adapter that maps GamePopupShown to the `GamePopupShown` table. A row is keyed by gameId and
 * cardNumber, so each card has at most one row per game.
 */
public final class GamePopupShown_Table extends ModelAdapter<GamePopupShown> {

  /**
   * Primary Key
   */
  public static final Property<Long> gameId = new Property<>(GamePopupShown.class, "gameId");

  public static final Property<String> cardNumber = new Property<>(GamePopupShown.class, "cardNumber");

  /**
   * Listed in table column order. getAllColumnProperties returns this same array, so changing its
   * contents changes it for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {gameId, cardNumber};

  public GamePopupShown_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<GamePopupShown> getModelClass() {
    return GamePopupShown.class;
  }

  @Override
  public String getTableName() {
    return "`GamePopupShown`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both gameId and `gameId` reach the first
    // case. Any other name, including another table's column, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gameId`": {
        return gameId;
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
  public void bindToInsertValues(ContentValues values, GamePopupShown model) {
    // Both key columns are put because the database generates neither of them. A null getter
    // result is stored as a null value.
    values.put("`gameId`", model.getGameId());
    values.put("`cardNumber`", model.getCardNumber());
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, GamePopupShown model,
                                    int start) {
    // start shifts the positions past placeholders that are already taken. With start 0 they are 1
    // and 2, the order of getCompiledStatementQuery.
    statement.bindNumberOrNull(1 + start, model.getGameId());
    statement.bindStringOrNull(2 + start, model.getCardNumber());
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, GamePopupShown model) {
    statement.bindNumberOrNull(1, model.getGameId());
    statement.bindStringOrNull(2, model.getCardNumber());
    // The third and fourth placeholders are the WHERE clause of getUpdateStatementQuery, so the
    // key is bound twice. The row is found by the same key that is written back to it.
    statement.bindNumberOrNull(3, model.getGameId());
    statement.bindStringOrNull(4, model.getCardNumber());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, GamePopupShown model) {
    // Positions 1 and 2 are the WHERE placeholders of getDeleteStatementQuery, so only the row
    // with this exact pair is removed.
    statement.bindNumberOrNull(1, model.getGameId());
    statement.bindStringOrNull(2, model.getCardNumber());
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, GamePopupShown model) {
    // The explicit null default leaves gameId null, not 0, when the column is missing or NULL.
    model.setGameId(cursor.getLongOrDefault("gameId", null));
    model.setCardNumber(cursor.getStringOrDefault("cardNumber"));
  }

  @Override
  public boolean exists(GamePopupShown model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key columns. A model with either key field changed is
    // reported as absent.
    return SQLite.selectCountOf()
        .from(GamePopupShown.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(GamePopupShown model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Entries for one game with different card numbers are rows of their own.
    clause.and(gameId.eq(model.getGameId()));
    clause.and(cardNumber.eq(model.getCardNumber()));
    return clause;
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again without error. No column is generated, so the
    // model must set both key values before a save.
    return "CREATE TABLE IF NOT EXISTS `GamePopupShown`(`gameId` INTEGER, `cardNumber` TEXT, PRIMARY KEY(`gameId`, `cardNumber`))";
  }

  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `GamePopupShown`(`gameId`,`cardNumber`) VALUES (?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    // Every column is part of the key, and SET writes the same values that WHERE matches, so an
    // update leaves the row's contents unchanged.
    return "UPDATE `GamePopupShown` SET `gameId`=?,`cardNumber`=? WHERE `gameId`=? AND `cardNumber`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `GamePopupShown` WHERE `gameId`=? AND `cardNumber`=?";
  }

  @Override
  public final GamePopupShown newInstance() {
    // Returns an empty model for the adapter to fill, for instance through loadFromCursor.
    return new GamePopupShown();
  }
}
