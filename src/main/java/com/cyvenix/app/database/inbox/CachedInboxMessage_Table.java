/*
 * Maps CachedInboxMessage objects to and from rows of the inbox_message SQLite table, twelve
 * columns keyed by id. Strings may be NULL, the three flags are stored as INTEGER 1 or 0, and
 * sendDate and order are stored as integers. Every binder fills the '?' slots of its matching SQL
 * string below in the column order of ALL_COLUMN_PROPERTIES. A new column must therefore be added
 * together to the Property list, the switch, each binder, loadFromCursor and the SQL strings.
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

public final class CachedInboxMessage_Table extends ModelAdapter<CachedInboxMessage> {
  /**
   * Primary Key.
   */
  public static final Property<Long> id = new Property<>(CachedInboxMessage.class, "id");

  public static final Property<String> title = new Property<>(CachedInboxMessage.class, "title");

  public static final Property<String> body = new Property<>(CachedInboxMessage.class, "body");

  public static final Property<String> iconUrl = new Property<>(CachedInboxMessage.class, "iconUrl");

  public static final Property<String> imageUrl = new Property<>(CachedInboxMessage.class, "imageUrl");

  public static final Property<Long> sendDate = new Property<>(CachedInboxMessage.class, "sendDate");

  public static final Property<String> deeplink = new Property<>(CachedInboxMessage.class, "deeplink");

  public static final Property<String> clickCallback = new Property<>(CachedInboxMessage.class, "clickCallback");

  public static final Property<Boolean> isRead = new Property<>(CachedInboxMessage.class, "isRead");

  /**
   * order is also an SQL keyword; every SQL string below wraps it in backticks, which lets it
   * serve as a column name.
   */
  public static final Property<Long> order = new Property<>(CachedInboxMessage.class, "order");

  public static final Property<Boolean> onlyInbox = new Property<>(CachedInboxMessage.class, "onlyInbox");

  public static final Property<Boolean> hasArticle = new Property<>(CachedInboxMessage.class, "hasArticle");

  /**
   * Same order as the columns in the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,body,iconUrl,imageUrl,sendDate,deeplink,clickCallback,isRead,order,onlyInbox,hasArticle};

  public CachedInboxMessage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CachedInboxMessage> getModelClass() {
    return CachedInboxMessage.class;
  }

  @Override
  public final CachedInboxMessage newInstance() {
    return new CachedInboxMessage();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass order or `order` alike; a name not in the table throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`order`": {
        return order;
      }
      case "`sendDate`": {
        return sendDate;
      }
      case "`title`": {
        return title;
      }
      case "`body`": {
        return body;
      }
      case "`clickCallback`": {
        return clickCallback;
      }
      case "`onlyInbox`": {
        return onlyInbox;
      }
      case "`id`": {
        return id;
      }
      case "`deeplink`": {
        return deeplink;
      }
      case "`hasArticle`": {
        return hasArticle;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`iconUrl`": {
        return iconUrl;
      }
      case "`isRead`": {
        return isRead;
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
  public final void bindToInsertValues(ContentValues values, CachedInboxMessage model) {
    // Keys carry backticks to match the quoted column names; a null string from a getter is stored
    // by ContentValues as NULL.
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle());
    values.put("`body`", model.getBody());
    values.put("`iconUrl`", model.getIconUrl());
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`sendDate`", model.getSendDate());
    values.put("`deeplink`", model.getDeeplink());
    values.put("`clickCallback`", model.getClickCallback());
    // Each flag becomes 1 or 0 for its INTEGER column.
    values.put("`isRead`", model.isRead() ? 1 : 0);
    values.put("`order`", model.getOrder());
    values.put("`onlyInbox`", model.getOnlyInbox() ? 1 : 0);
    values.put("`hasArticle`", model.getHasArticle() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CachedInboxMessage model,
      int start) {
    // Slots run from start + 1 to start + 12; with start 0 they line up one to one with the twelve
    // '?' of getCompiledStatementQuery.
    statement.bindLong(start + 1, model.getId());
    // bindStringOrNull writes SQL NULL for a null string rather than failing.
    statement.bindStringOrNull(start + 2, model.getTitle());
    statement.bindStringOrNull(start + 3, model.getBody());
    statement.bindStringOrNull(start + 4, model.getIconUrl());
    statement.bindStringOrNull(start + 5, model.getImageUrl());
    statement.bindLong(start + 6, model.getSendDate());
    statement.bindStringOrNull(start + 7, model.getDeeplink());
    statement.bindStringOrNull(start + 8, model.getClickCallback());
    statement.bindLong(start + 9, model.isRead() ? 1 : 0);
    statement.bindLong(start + 10, model.getOrder());
    statement.bindLong(start + 11, model.getOnlyInbox() ? 1 : 0);
    statement.bindLong(start + 12, model.getHasArticle() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CachedInboxMessage model) {
    // Slots 1 to 12 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindStringOrNull(3, model.getBody());
    statement.bindStringOrNull(4, model.getIconUrl());
    statement.bindStringOrNull(5, model.getImageUrl());
    statement.bindLong(6, model.getSendDate());
    statement.bindStringOrNull(7, model.getDeeplink());
    statement.bindStringOrNull(8, model.getClickCallback());
    statement.bindLong(9, model.isRead() ? 1 : 0);
    statement.bindLong(10, model.getOrder());
    statement.bindLong(11, model.getOnlyInbox() ? 1 : 0);
    statement.bindLong(12, model.getHasArticle() ? 1 : 0);
    // Slot 13 is the WHERE id=?, so the update targets the row holding the model's id, and SET
    // writes that same id back.
    statement.bindLong(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CachedInboxMessage model) {
    // The only slot of DELETE ... WHERE id=?.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CachedInboxMessage model) {
    // String and long columns go through the cursor's OrDefault getters, which fall back to a
    // default when the column is missing or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setBody(cursor.getStringOrDefault("body"));
    model.setIconUrl(cursor.getStringOrDefault("iconUrl"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    model.setSendDate(cursor.getLongOrDefault("sendDate"));
    model.setDeeplink(cursor.getStringOrDefault("deeplink"));
    model.setClickCallback(cursor.getStringOrDefault("clickCallback"));
    // Flags are read by hand: a column absent from the cursor (index -1) or holding NULL leaves
    // the flag false.
    int columnIndexisRead = cursor.getColumnIndex("isRead");
    if(columnIndexisRead != -1 && !cursor.isNull(columnIndexisRead)) {
      model.setRead(cursor.getBoolean(columnIndexisRead));
    } else {
      model.setRead(false);
    }
    model.setOrder(cursor.getLongOrDefault("order"));
    // Same absent-or-NULL rule as isRead, so onlyInbox becomes false.
    int columnIndexonlyInbox = cursor.getColumnIndex("onlyInbox");
    if(columnIndexonlyInbox != -1 && !cursor.isNull(columnIndexonlyInbox)) {
      model.setOnlyInbox(cursor.getBoolean(columnIndexonlyInbox));
    } else {
      model.setOnlyInbox(false);
    }
    // hasArticle follows the same rule.
    int columnIndexhasArticle = cursor.getColumnIndex("hasArticle");
    if(columnIndexhasArticle != -1 && !cursor.isNull(columnIndexhasArticle)) {
      model.setHasArticle(cursor.getBoolean(columnIndexhasArticle));
    } else {
      model.setHasArticle(false);
    }
  }

  @Override
  public final boolean exists(CachedInboxMessage model, DatabaseWrapper wrapper) {
    // A count query over inbox_message restricted by the id clause; true when any row matches.
    return SQLite.selectCountOf()
    .from(CachedInboxMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CachedInboxMessage model) {
    // id alone identifies a row, matching PRIMARY KEY(`id`) in the creation query.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `inbox_message`(`id`,`title`,`body`,`iconUrl`,`imageUrl`,`sendDate`,`deeplink`,`clickCallback`,`isRead`,`order`,`onlyInbox`,`hasArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No column has NOT NULL or a default; id is the primary key, and IF NOT EXISTS lets the query
    // run again without error once the table exists.
    return "CREATE TABLE IF NOT EXISTS `inbox_message`(`id` INTEGER, `title` TEXT, `body` TEXT, `iconUrl` TEXT, `imageUrl` TEXT, `sendDate` INTEGER, `deeplink` TEXT, `clickCallback` TEXT, `isRead` INTEGER, `order` INTEGER, `onlyInbox` INTEGER, `hasArticle` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement with the model's id.
    return "DELETE FROM `inbox_message` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The table name is inbox_message, not the model class name, so raw SQL against this model
    // must use it.
    return "`inbox_message`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen slots: twelve SET values then the WHERE id, bound by bindToUpdateStatement in that
    // order.
    return "UPDATE `inbox_message` SET `id`=?,`title`=?,`body`=?,`iconUrl`=?,`imageUrl`=?,`sendDate`=?,`deeplink`=?,`clickCallback`=?,`isRead`=?,`order`=?,`onlyInbox`=?,`hasArticle`=? WHERE `id`=?";
  }
}
