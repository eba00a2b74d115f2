/*
 * Maps Sude objects to the `Sude` SQLite table for DBFlow: it declares the four column properties,
 * builds the SQL for creating, inserting into, updating and deleting from the table, binds model
 * fields into those statements, and reads cursor rows back into a model. The id column is the only
 * key, and every lookup, update and delete matches on it alone. Null strings are written as empty
 * text and read back as empty text, so a null field comes back as "".
 */
package com.cyvenix.app.models.sude;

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

public final class Sude_Table extends ModelAdapter<Sude> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(Sude.class, "id");

  public static final Property<String> url = new Property<>(Sude.class, "url");

  public static final Property<String> title = new Property<>(Sude.class, "title");

  public static final Property<String> fullContent = new Property<>(Sude.class, "fullContent");

  /**
   * The column order here (id, url, title, fullContent) matches the VALUES order in the insert
   * query and the bind positions 1 to 4 in the binding methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,url,title,fullContent};

  public Sude_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Sude> getModelClass() {
    return Sude.class;
  }

  @Override
  public final Sude newInstance() {
    return new Sude();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "id" and "`id`" both resolve to the id
    // property; any name that is not one of the four columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`url`": {
        return url;
      }
      case "`title`": {
        return title;
      }
      case "`fullContent`": {
        return fullContent;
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
  public final void bindToInsertValues(ContentValues values, Sude model) {
    // Keys carry the same backtick quoting as the SQL, and a null string is replaced with ""
    // rather than stored as SQL NULL.
    values.put("`id`", model.getId());
    values.put("`url`", model.getUrl() != null ? model.getUrl() : "");
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`fullContent`", model.getFullContent() != null ? model.getFullContent() : "");
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Sude model, int start) {
    // start shifts every position so the values can be bound after other parameters; with start 0,
    // id goes to position 1 and fullContent to position 4, matching "VALUES (?,?,?,?)".
    statement.bindLong(1 + start, model.getId());
    if (model.getUrl() != null) {
      statement.bindString( 2 + start, model.getUrl());
    } else {
      statement.bindString( 2 + start, "");
    }

    if (model.getTitle() != null) {
      statement.bindString( 3 + start, model.getTitle());
    } else {
      statement.bindString( 3 + start, "");
    }

    if (model.getFullContent() != null) {
      statement.bindString( 4 + start, model.getFullContent());
    } else {
      statement.bindString( 4 + start, "");
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Sude model) {
    // Positions 1 to 4 fill the SET list and position 5 fills "WHERE `id`=?", so both get the same
    // id and the row is written back under its own key.
    statement.bindLong(1, model.getId());
    if (model.getUrl() != null) {
      statement.bindString( 2, model.getUrl());
    } else {
      statement.bindString( 2, "");
    }

    if (model.getTitle() != null) {
      statement.bindString( 3, model.getTitle());
    } else {
      statement.bindString( 3, "");
    }

    if (model.getFullContent() != null) {
      statement.bindString( 4, model.getFullContent());
    } else {
      statement.bindString( 4, "");
    }

    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Sude model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Sude model) {
    // Columns missing from the cursor or holding NULL fall back to defaults: the cursor's int
    // default for id and "" for the strings.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUrl(cursor.getStringOrDefault("url", ""));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setFullContent(cursor.getStringOrDefault("fullContent", ""));
  }

  @Override
  public final boolean exists(Sude model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause; hasData is true when that count is above zero.
    return SQLite.selectCountOf()
    .from(Sude.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Sude model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause matches on id only, the table's single primary key column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Sude`(`id`,`url`,`title`,`fullContent`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // A column declared INTEGER with PRIMARY KEY(`id`) becomes SQLite's rowid alias, so ids are
    // unique integers.
    return "CREATE TABLE IF NOT EXISTS `Sude`(`id` INTEGER, `url` TEXT, `title` TEXT, `fullContent` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Sude` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Sude`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list includes id itself, which is why bindToUpdateStatement binds the id twice.
    return "UPDATE `Sude` SET `id`=?,`url`=?,`title`=?,`fullContent`=? WHERE `id`=?";
  }
}
