/*
 * Maps UserRegistration objects to the UserRegistration SQLite table, which has a text phoneNumber
 * primary key and an integer registeredAt. Phone numbers pass through a CipherTypeConverter in
 * every bind method and in loadFromCursor, so the stored column holds the converted form and any
 * lookup by key must convert the same way. Inserts use INSERT OR IGNORE, so registering a phone
 * number that already exists keeps the existing row instead of failing.
 */
package com.cyvenix.app.database.registrations;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.CipherTypeConverter;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class UserRegistration_Table extends ModelAdapter<UserRegistration> {
  /**
   * The column names here must match those in getCreationQuery and in the quoted cases of
   * getProperty.
   */
  public static final Property<String> phoneNumber = new Property<>(UserRegistration.class, "phoneNumber");

  public static final Property<Long> registeredAt = new Property<>(UserRegistration.class, "registeredAt");

  /**
   * Listed in the same order as the columns of the insert, update and create queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{phoneNumber,registeredAt};

  /**
   * One converter instance serves every bind, load and key method of this adapter: getDBValue is
   * used on write and getModelValue on read.
   */
  private final CipherTypeConverter typeConverterCipherTypeConverter = new CipherTypeConverter();

  public UserRegistration_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserRegistration> getModelClass() {
    return UserRegistration.class;
  }

  @Override
  public final UserRegistration newInstance() {
    return new UserRegistration();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR IGNORE statement below. A second registration with the same phone
    // number is dropped, so the first registeredAt is kept.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both "phoneNumber" and "`phoneNumber`" reach
    // the first case; any other name falls through and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`registeredAt`": {
        return registeredAt;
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

  public final void bindToInsertValues(ContentValues values, UserRegistration model) {
    // A null phone number is stored as the empty string without going through the converter; a
    // non-null one is stored in its converted form.
    values.put("`phoneNumber`", model.getPhoneNumber() != null ? typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber()) : "");
    values.put("`registeredAt`", model.getRegisteredAt());
  }

  /**
   * start shifts the placeholder indices, so with start 0 the phone number fills ?1 and
   * registeredAt fills ?2 of getCompiledStatementQuery.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, UserRegistration model,
      int start) {
    if (model.getPhoneNumber() != null) {
      statement.bindString(start + 1, typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber()));
    } else {
      statement.bindString(start + 1, "");
    }
    statement.bindLong(start + 2, model.getRegisteredAt());
  }

  /**
   * Indices 1 and 2 fill the SET clause and index 3 fills the WHERE key, so the row is matched by
   * the model's current phone number in converted form.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, UserRegistration model) {
    if (model.getPhoneNumber() != null) {
      statement.bindString(1, typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber()));
    } else {
      statement.bindString(1, "");
    }
    statement.bindLong(2, model.getRegisteredAt());
    if (model.getPhoneNumber() != null) {
      statement.bindString(3, typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber()));
    } else {
      statement.bindString(3, "");
    }
  }

  /**
   * Binds the single WHERE placeholder of getDeleteStatementQuery, converted the same way as on
   * insert so that it matches the stored key.
   */
  public final void bindToDeleteStatement(DatabaseStatement statement, UserRegistration model) {
    if (model.getPhoneNumber() != null) {
      statement.bindString(1, typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber()));
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserRegistration model) {
    // A missing or NULL phoneNumber column is read as "" before it is converted back, and
    // registeredAt falls back to the cursor's default long.
    model.setPhoneNumber(typeConverterCipherTypeConverter.getModelValue(cursor.getStringOrDefault("phoneNumber", "")));
    model.setRegisteredAt(cursor.getLongOrDefault("registeredAt"));
  }

  @Override
  public final boolean exists(UserRegistration model, DatabaseWrapper wrapper) {
    // Counts the rows whose stored key equals the model's converted phone number and reports
    // whether any exist.
    return SQLite.selectCountOf()
    .from(UserRegistration.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserRegistration model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is converted here just as the bind methods convert it, so the comparison is made
    // against the stored form.
    clause.and(phoneNumber.eq(typeConverterCipherTypeConverter.getDBValue(model.getPhoneNumber())));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `UserRegistration`(`phoneNumber`,`registeredAt`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on phoneNumber is what lets INSERT OR IGNORE skip duplicate registrations.
    return "CREATE TABLE IF NOT EXISTS `UserRegistration`(`phoneNumber` TEXT, `registeredAt` INTEGER, PRIMARY KEY(`phoneNumber`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserRegistration` WHERE `phoneNumber`=?";
  }

  @Override
  public final String getTableName() {
    return "`UserRegistration`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserRegistration` SET `phoneNumber`=?,`registeredAt`=? WHERE `phoneNumber`=?";
  }
}
