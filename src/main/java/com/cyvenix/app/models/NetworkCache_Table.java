/*
 * Maps NetworkCache objects to the NetworkCache table for DBFlow, with endpoint and itemId
 * together forming the primary key. Each bind method fills the placeholders of its matching SQL
 * string below in column order and writes null text fields as empty strings. loadFromCursor reads
 * rows back the same way. getPrimaryConditionClause builds the key condition that exists uses to
 * check whether a row is present.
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
 * Used to map the fields in the class "NetworkCache" to the generated column. <br>
 * DBFlow will generate this file at compile time. No need to touch it.
 */
public final class NetworkCache_Table extends ModelAdapter<NetworkCache> {

  public static final Property<String> endpoint = new Property<>(NetworkCache.class, "endpoint");

  public static final Property<String> itemId = new Property<>(NetworkCache.class, "itemId");

  public static final Property<Long> validTo = new Property<>(NetworkCache.class, "validTo");

  public static final Property<String> filename = new Property<>(NetworkCache.class, "filename");

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Order matches the column order of the insert and creation statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{endpoint,itemId,validTo,filename};

  public final Class<NetworkCache> getModelClass() {
    return NetworkCache.class;
  }

  public final String getTableName() {
    return "`NetworkCache`";
  }

  public final NetworkCache newInstance() {
    return new NetworkCache();
  }

  public NetworkCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so both "itemId" and "`itemId`" reach the
    // itemId case; any other name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`endpoint`": {
        return endpoint;
      }
      case "`itemId`": {
        return itemId;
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

  /**
   * start offsets every index, so with start 0 the four values fill insert placeholders 1 to 4 in
   * the order endpoint, itemId, validTo, filename.
   */
  public final void bindToInsertStatement(DatabaseStatement statement,
      NetworkCache model, int start) {
    if (model.getEndpoint() != null) {
      statement.bindString(start + 1, model.getEndpoint());
    } else {
      // Binding "" instead of null means a null endpoint is stored and matched as an empty string,
      // so a null endpoint and an empty endpoint refer to the same row.
      statement.bindString(start + 1, "");
    }
    if (model.getItemId() != null) {
      statement.bindString(start + 2, model.getItemId());
    } else {
      statement.bindString(start + 2, "");
    }
    statement.bindLong(start + 3, model.getValidTo());
    if (model.getFilename() != null) {
      statement.bindString(start + 4, model.getFilename());
    } else {
      statement.bindString(start + 4, "");
    }
  }

  public final void bindToUpdateStatement(DatabaseStatement statement,
      NetworkCache model) {
    if (model.getEndpoint() != null) {
      statement.bindString(1, model.getEndpoint());
    } else {
      statement.bindString(1, "");
    }
    if (model.getItemId() != null) {
      statement.bindString(2, model.getItemId());
    } else {
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getValidTo());
    if (model.getFilename() != null) {
      statement.bindString(4, model.getFilename());
    } else {
      statement.bindString(4, "");
    }
    // Indexes 5 and 6 fill the WHERE clause of the update query with the same key values bound in
    // the SET part, so an update never moves a row to another key.
    if (model.getEndpoint() != null) {
      statement.bindString(5, model.getEndpoint());
    } else {
      statement.bindString(5, "");
    }
    if (model.getItemId() != null) {
      statement.bindString(6, model.getItemId());
    } else {
      statement.bindString(6, "");
    }
  }

  public final void bindToDeleteStatement(DatabaseStatement statement,
      NetworkCache model) {
    // Binds endpoint and then itemId to the two WHERE placeholders of the delete query, with the
    // same null-to-empty rule as insert.
    if (model.getEndpoint() != null) {
      statement.bindString(1, model.getEndpoint());
    } else {
      statement.bindString(1, "");
    }
    if (model.getItemId() != null) {
      statement.bindString(2, model.getItemId());
    } else {
      statement.bindString(2, "");
    }
  }

  public final void bindToInsertValues(ContentValues contentValues,
      NetworkCache model) {
    contentValues.put("`endpoint`",  model.getEndpoint() != null ? model.getEndpoint() : "");
    contentValues.put("`itemId`",  model.getItemId() != null ? model.getItemId() : "");
    contentValues.put("`validTo`", model.getValidTo());
    contentValues.put("`filename`",  model.getFilename() != null ? model.getFilename() : "");
  }

  public final void loadFromCursor(FlowCursor cursor, NetworkCache model) {
    // Missing or null text columns read back as empty strings, matching the empty strings written
    // for null fields.
    model.setEndpoint(cursor.getStringOrDefault("endpoint", ""));
    model.setItemId(cursor.getStringOrDefault("itemId", ""));
    model.setValidTo(cursor.getLongOrDefault("validTo"));
    model.setFilename(cursor.getStringOrDefault("filename", ""));
  }

  public final boolean exists(NetworkCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
      .from(NetworkCache.class)
      .where(getPrimaryConditionClause(model))
      .hasData(wrapper);
  }

  public final OperatorGroup getPrimaryConditionClause(NetworkCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Unlike the bind methods, this uses the getters' values directly and does not replace null
    // with "".
    clause.and(endpoint.eq(model.getEndpoint()));
    clause.and(itemId.eq(model.getItemId()));
    return clause;
  }

  public final String getUpdateStatementQuery() {
    return "UPDATE `NetworkCache` SET `endpoint`=?,`itemId`=?,`validTo`=?,`filename`=? WHERE `endpoint`=? AND `itemId`=?";
  }

  public final String getCompiledStatementQuery() {
    // The plain INSERT has no conflict clause, so SQLite rejects a second row with the same
    // endpoint and itemId pair.
    return "INSERT INTO `NetworkCache`(`endpoint`,`itemId`,`validTo`,`filename`) VALUES (?,?,?,?)";
  }

  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NetworkCache` WHERE `endpoint`=? AND `itemId`=?";
  }

  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched when this runs again.
    return "CREATE TABLE IF NOT EXISTS `NetworkCache`(`endpoint` TEXT, `itemId` TEXT, `validTo` INTEGER, `filename` TEXT, PRIMARY KEY(`endpoint`, `itemId`))";
  }
}
