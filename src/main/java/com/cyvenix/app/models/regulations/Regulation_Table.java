/*
 * Maps Regulation objects to and from a SQLite table named Regulation with five columns, with id
 * as the primary key. Insert, update and delete go through fixed SQL strings whose ? placeholders
 * are filled by the bind methods in the same column order. Rows read back through loadFromCursor,
 * and exists and the delete and update WHERE clauses all match on id alone. Title and full_content
 * are written and read as an empty string when absent, while status_human_message and pdfUrl may
 * be stored as NULL.
 */
package com.cyvenix.app.models.regulations;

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

public final class Regulation_Table extends ModelAdapter<Regulation> {
  public static final Property<Integer> id = new Property<Integer>(Regulation.class, "id");

  public static final Property<String> status_human_message = new Property<String>(Regulation.class, "status_human_message");

  public static final Property<String> title = new Property<String>(Regulation.class, "title");

  public static final Property<String> full_content = new Property<String>(Regulation.class, "full_content");

  public static final Property<String> pdfUrl = new Property<String>(Regulation.class, "pdfUrl");

  /**
   * The order here matches the column order used in the creation, insert and update queries below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,status_human_message,title,full_content,pdfUrl};

  public Regulation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Regulation> getModelClass() {
    return Regulation.class;
  }

  @Override
  public final String getTableName() {
    return "`Regulation`";
  }

  @Override
  public final Regulation newInstance() {
    return new Regulation();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both id and `id` match the same case. Any name outside these five columns
    // throws instead of returning null.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`status_human_message`": {
        return status_human_message;
      }
      case "`title`": {
        return title;
      }
      case "`full_content`": {
        return full_content;
      }
      case "`pdfUrl`": {
        return pdfUrl;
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
  public final void bindToInsertValues(ContentValues values, Regulation model) {
    values.put("`id`", model.getId());
    values.put("`status_human_message`", model.getStatus_human_message());
    // Null title and full_content become empty strings, so these two columns never hold NULL from
    // this path. The other text columns pass null through.
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`full_content`", model.getFull_content() != null ? model.getFull_content() : "");
    values.put("`pdfUrl`", model.getPdfUrl());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Regulation model,
      int start) {
    // Placeholders start + 1 through start + 5 line up with the five ? in
    // getCompiledStatementQuery. With start = 0, id binds to 1 and pdfUrl to 5.
    statement.bindLong(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getStatus_human_message());
    if (model.getTitle() != null) {
      statement.bindString(start + 3, model.getTitle());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getFull_content() != null) {
      statement.bindString(start + 4, model.getFull_content());
    } else {
      statement.bindString(start + 4, "");
    }
    statement.bindStringOrNull(start + 5, model.getPdfUrl());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Regulation model) {
    // Positions 1 to 5 fill the SET list of getUpdateStatementQuery, in the same order and with
    // the same empty-string handling as the insert binding.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getStatus_human_message());
    if (model.getTitle() != null) {
      statement.bindString(3, model.getTitle());
    } else {
      statement.bindString(3, "");
    }
    if (model.getFull_content() != null) {
      statement.bindString(4, model.getFull_content());
    } else {
      statement.bindString(4, "");
    }
    statement.bindStringOrNull(5, model.getPdfUrl());
    // The sixth placeholder is the WHERE id. The model's id is also bound at 1, so the row keeps
    // its key and only the other columns change.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Regulation model) {
    // The one placeholder is the id in getDeleteStatementQuery, so a delete removes at most the
    // row with this key.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Regulation model) {
    // A NULL id falls back to the library's int default. A NULL title or full_content falls back
    // to "", mirroring how they are written.
    model.setId(cursor.getIntOrDefault("id"));
    model.setStatus_human_message(cursor.getStringOrDefault("status_human_message"));
    model.setTitle(cursor.getStringOrDefault("title",""));
    model.setFull_content(cursor.getStringOrDefault("full_content",""));
    model.setPdfUrl(cursor.getStringOrDefault("pdfUrl"));
  }

  @Override
  public final boolean exists(Regulation model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause below, so a model is treated as existing when
    // any row has its id.
    return SQLite.selectCountOf()
    .from(Regulation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Regulation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id only, so it is the sole condition.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `Regulation`(`id` INTEGER, `status_human_message` TEXT, `title` TEXT, `full_content` TEXT, `pdfUrl` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Regulation`(`id`,`status_human_message`,`title`,`full_content`,`pdfUrl`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Regulation` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Regulation` SET `id`=?,`status_human_message`=?,`title`=?,`full_content`=?,`pdfUrl`=? WHERE `id`=?";
  }
}
