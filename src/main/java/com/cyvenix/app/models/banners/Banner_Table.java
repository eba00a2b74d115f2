/*
 * Maps Banner objects to and from the `Banner` SQLite table for DBFlow. The static Property fields
 * name the twelve columns for building queries. The bind methods write a model's fields into
 * insert, update and delete statements, in the column order of the SQL strings returned further
 * down, and loadFromCursor reads a row back into a model. Rows are keyed by id alone, and exists
 * matches on that id through getPrimaryConditionClause. A null string field is stored as empty
 * text, except placement, which is stored as its enum constant name or as SQL NULL.
 */
package com.cyvenix.app.models.banners;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Banner_Table extends ModelAdapter<Banner> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Banner.class, "id");

  public static final Property<String> title = new Property<String>(Banner.class, "title");

  public static final Property<String> image = new Property<String>(Banner.class, "image");

  public static final Property<String> deeplink = new Property<String>(Banner.class, "deeplink");

  public static final Property<String> html = new Property<String>(Banner.class, "html");

  public static final Property<Integer> duration = new Property<Integer>(Banner.class, "duration");

  public static final Property<Integer> order = new Property<Integer>(Banner.class, "order");

  /**
   * A WrapperProperty because the column holds text while the model field is the
   * BannerPlacementType enum, which is written through name() and read back through valueOf.
   */
  public static final WrapperProperty<String, BannerPlacementType> placement = new WrapperProperty<String, BannerPlacementType>(Banner.class, "placement");

  public static final Property<String> type = new Property<String>(Banner.class, "type");

  public static final Property<Long> timeFrom = new Property<Long>(Banner.class, "timeFrom");

  public static final Property<Long> timeTo = new Property<Long>(Banner.class, "timeTo");

  public static final Property<String> footerUrl = new Property<String>(Banner.class, "footerUrl");

  /**
   * Lists the columns in the same order as the INSERT column list and the bind indexes.
   * getAllColumnProperties returns this same array instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, image, deeplink, html, duration, order, placement, type, timeFrom, timeTo, footerUrl};

  public Banner_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Banner> getModelClass() {
    return Banner.class;
  }

  @Override
  public final Banner newInstance() {
    return new Banner();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when the name is not already quoted, so the quoted case labels below match
    // both title and `title`.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`image`": {
        return image;
      }
      case "`deeplink`": {
        return deeplink;
      }
      case "`html`": {
        return html;
      }
      case "`duration`": {
        return duration;
      }
      case "`order`": {
        return order;
      }
      case "`placement`": {
        return placement;
      }
      case "`type`": {
        return type;
      }
      case "`timeFrom`": {
        return timeFrom;
      }
      case "`timeTo`": {
        return timeTo;
      }
      case "`footerUrl`": {
        return footerUrl;
      }
      default: {
        // An unknown column name fails fast instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Banner model) {
    // Keys are the quoted column names. Every nullable string except placement falls back to "",
    // so those columns are never written as NULL.
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`image`", model.getImage() != null ? model.getImage() : "");
    values.put("`deeplink`", model.getDeeplink() != null ? model.getDeeplink() : "");
    values.put("`html`", model.getHtml() != null ? model.getHtml() : "");
    values.put("`duration`", model.getDuration());
    values.put("`order`", model.getOrder());
    values.put("`placement`", model.getPlacement() != null ? model.getPlacement().name() : null);
    values.put("`type`", model.getType() != null ? model.getType() : "");
    values.put("`timeFrom`", model.getTimeFrom());
    values.put("`timeTo`", model.getTimeTo());
    values.put("`footerUrl`", model.getFooterUrl() != null ? model.getFooterUrl() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Banner model, int start) {
    // The start offset lets a caller place these twelve parameters after others. With start 0, id
    // binds to 1 and footerUrl to 12, matching the twelve ? in getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(2 + start, model.getTitle());
    } else {
      statement.bindString(2 + start, "");
    }
    if (model.getImage() != null) {
      statement.bindString(3 + start, model.getImage());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getDeeplink() != null) {
      statement.bindString(4 + start, model.getDeeplink());
    } else {
      statement.bindString(4 + start, "");
    }
    if (model.getHtml() != null) {
      statement.bindString(5 + start, model.getHtml());
    } else {
      statement.bindString(5 + start, "");
    }
    statement.bindLong(6 + start, model.getDuration());
    statement.bindLong(7 + start, model.getOrder());
    // Unlike the other strings, a null placement is bound as SQL NULL rather than "", which
    // loadFromCursor turns back into null.
    statement.bindStringOrNull(8 + start, model.getPlacement() != null ? model.getPlacement().name() : null);
    if (model.getType() != null) {
      statement.bindString(9 + start, model.getType());
    } else {
      statement.bindString(9 + start, "");
    }
    statement.bindLong(10 + start, model.getTimeFrom());
    statement.bindLong(11 + start, model.getTimeTo());
    if (model.getFooterUrl() != null) {
      statement.bindString(12 + start, model.getFooterUrl());
    } else {
      statement.bindString(12 + start, "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Banner model) {
    // Parameters 1 to 12 fill the SET list of getUpdateStatementQuery, including id itself.
    // Parameter 13 is the WHERE key, bound from the same getId, so an update rewrites the row in
    // place without changing its key.
    statement.bindLong(1, model.getId());
    if (model.getTitle() != null) {
      statement.bindString(2, model.getTitle());
    } else {
      statement.bindString(2, "");
    }
    if (model.getImage() != null) {
      statement.bindString(3, model.getImage());
    } else {
      statement.bindString(3, "");
    }
    if (model.getDeeplink() != null) {
      statement.bindString(4, model.getDeeplink());
    } else {
      statement.bindString(4, "");
    }
    if (model.getHtml() != null) {
      statement.bindString(5, model.getHtml());
    } else {
      statement.bindString(5, "");
    }
    statement.bindLong(6, model.getDuration());
    statement.bindLong(7, model.getOrder());
    statement.bindStringOrNull(8, model.getPlacement() != null ? model.getPlacement().name() : null);
    if (model.getType() != null) {
      statement.bindString(9, model.getType());
    } else {
      statement.bindString(9, "");
    }
    statement.bindLong(10, model.getTimeFrom());
    statement.bindLong(11, model.getTimeTo());
    if (model.getFooterUrl() != null) {
      statement.bindString(12, model.getFooterUrl());
    } else {
      statement.bindString(12, "");
    }
    statement.bindLong(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Banner model) {
    // Fills the single ? of the DELETE query, so only the row with this model's id is removed.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Banner model) {
    // The OrDefault reads fall back when a column is absent or NULL: 0 for the numeric columns and
    // the given "" for the strings.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setImage(cursor.getStringOrDefault("image", ""));
    model.setDeeplink(cursor.getStringOrDefault("deeplink", ""));
    model.setHtml(cursor.getStringOrDefault("html", ""));
    model.setDuration(cursor.getIntOrDefault("duration"));
    model.setOrder(cursor.getIntOrDefault("order"));
    // getColumnIndex returns -1 when the cursor lacks the column. That case and a NULL value both
    // leave placement null, and valueOf is only attempted on real text.
    int index_placement = cursor.getColumnIndex("placement");
    if (index_placement != -1 && !cursor.isNull(index_placement)) {
      // avoid IllegalArgumentExcetipion happen when assign a enum's valueOf/name to the field that does't exist in enum's java type.
      try {
        model.setPlacement(BannerPlacementType.valueOf(cursor.getString(index_placement)));
      } catch (IllegalArgumentException e) {
        model.setPlacement(null);
      }

    } else {
      model.setPlacement(null);
    }
    model.setType(cursor.getStringOrDefault("type", ""));
    model.setTimeFrom(cursor.getLongOrDefault("timeFrom"));
    model.setTimeTo(cursor.getLongOrDefault("timeTo"));
    model.setFooterUrl(cursor.getStringOrDefault("footerUrl", ""));
  }

  @Override
  public final boolean exists(Banner model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by the id clause, so the result is true only when a row with
    // this model's id is stored.
    return SQLite.selectCountOf().from(Banner.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Banner model) {
    // The key condition is id equality alone, so two Banner objects with the same id refer to the
    // same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns this into a no-op when the table is already present. Every column name
    // is backtick-quoted, which is needed at least for order, an SQL keyword.
    return "CREATE TABLE IF NOT EXISTS `Banner`(`id` INTEGER, `title` TEXT, `image` TEXT, `deeplink` TEXT, `html` TEXT, `duration` INTEGER, `order` INTEGER, `placement` TEXT, `type` TEXT, `timeFrom` INTEGER, `timeTo` INTEGER, `footerUrl` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Banner` SET `id`=?,`title`=?,`image`=?,`deeplink`=?,`html`=?,`duration`=?,`order`=?,`placement`=?,`type`=?,`timeFrom`=?,`timeTo`=?,`footerUrl`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Banner` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it matches the quoted form used in the SQL strings above.
    return "`Banner`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The twelve placeholders follow the column order that bindToInsertStatement fills, from id at
    // 1 to footerUrl at 12.
    return "INSERT INTO `Banner`(`id`,`title`,`image`,`deeplink`,`html`,`duration`,`order`,`placement`,`type`,`timeFrom`,`timeTo`,`footerUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

}
