/*
 * Maps Recipe objects to and from the Recipe SQLite table through the DBFlow ModelAdapter
 * contract, keyed by a long id. The plain columns (id, order, title, image) are written directly.
 * The three list columns (category, ingredients, preparations) pass through per-adapter
 * converters, which turn each list into one text value and back. The SQL strings fix the column
 * order that every bind method follows, and loadFromCursor reverses the mapping for one cursor
 * row. A null title or image is saved as empty text, but a null list is stored as SQL NULL and is
 * skipped on load.
 */
package com.cyvenix.app.models.recipe;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.IngredientsContentConverter;
import com.cyvenix.app.database.adapters.PreparationsContentConverter;
import com.cyvenix.app.database.adapters.StringContentConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public final class Recipe_Table extends ModelAdapter<Recipe> {
  public static final Property<Long> id = new Property<Long>(Recipe.class, "id");

  public static final Property<Long> order = new Property<Long>(Recipe.class, "order");

  public static final Property<String> title = new Property<String>(Recipe.class, "title");

  /**
   * The property holds no converter itself; each lookup asks FlowManager for the registered
   * Recipe_Table adapter and returns that instance's converter field, so a query on category uses
   * the same conversion as saves and loads.
   */
  public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty<String, List<String>>(Recipe.class, "category", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Recipe_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStringContentConverter;
    }
  });

  public static final Property<String> image = new Property<String>(Recipe.class, "image");

  /**
   * Same lookup as for category, returning the adapter's ingredients converter.
   */
  public static final TypeConvertedProperty<String, List<Ingredients>> ingredients = new TypeConvertedProperty<String, List<Ingredients>>(Recipe.class, "ingredients", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Recipe_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterIngredientsContentConverter;
    }
  });

  /**
   * Same lookup, returning the adapter's preparations converter.
   */
  public static final TypeConvertedProperty<String, List<Preparations>> preparations = new TypeConvertedProperty<String, List<Preparations>>(Recipe.class, "preparations", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Recipe_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterPreparationsContentConverter;
    }
  });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,order,title,category,image,ingredients,preparations};

  /**
   * The converters live on the adapter instance and are shared by every bind and load call and by
   * the three TypeConvertedProperty getters above.
   */
  private final IngredientsContentConverter typeConverterIngredientsContentConverter = new IngredientsContentConverter();

  private final PreparationsContentConverter typeConverterPreparationsContentConverter = new PreparationsContentConverter();

  private final StringContentConverter typeConverterStringContentConverter = new StringContentConverter();

  public Recipe_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Recipe> getModelClass() {
    return Recipe.class;
  }

  @Override
  public final Recipe newInstance() {
    return new Recipe();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick quoting makes "order" and "`order`" reach the same case; the quoting also matters
    // in the SQL strings because ORDER is an SQL keyword.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`order`": {
        return order;
      }
      case "`title`": {
        return title;
      }
      case "`category`": {
        return category;
      }
      case "`image`": {
        return image;
      }
      case "`ingredients`": {
        return ingredients;
      }
      case "`preparations`": {
        return preparations;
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
  public final void bindToInsertValues(ContentValues values, Recipe model) {
    // Unlike title and image, which fall back to "", a null list is put as null, so the column
    // holds SQL NULL rather than an encoded empty list.
    values.put("`id`", model.getId());
    values.put("`order`", model.getOrder());
    values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
    values.put("`category`", model.getCategory() != null ? typeConverterStringContentConverter.getDBValue(model.getCategory()) : null);
    values.put("`image`", model.getImage() != null ? model.getImage() : "");
    values.put("`ingredients`", model.getIngredients() != null ? typeConverterIngredientsContentConverter.getDBValue(model.getIngredients()) : null);
    values.put("`preparations`", model.getPreparations() != null ? typeConverterPreparationsContentConverter.getDBValue(model.getPreparations()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Recipe model, int start) {
    // Seven placeholders follow the column order of getCompiledStatementQuery, each shifted by
    // start; with start 0, id is parameter 1 and preparations is parameter 7.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getOrder());
    if (model.getTitle() != null) {
      statement.bindString(3 + start, model.getTitle());
    } else {
      statement.bindString(3 + start, "");
    }
    String refCategory = null;
    // bindStringOrNull binds SQL NULL when the model has no category list, matching what
    // bindToInsertValues stores.
    refCategory = model.getCategory() != null ? typeConverterStringContentConverter.getDBValue(model.getCategory()) : null;
    statement.bindStringOrNull(4 + start, refCategory);
    if (model.getImage() != null) {
      statement.bindString(5 + start, model.getImage());
    } else {
      statement.bindString(5 + start, "");
    }
    String refIngredients = null;
    refIngredients = model.getIngredients() != null ? typeConverterIngredientsContentConverter.getDBValue(model.getIngredients()) : null;
    statement.bindStringOrNull(6 + start, refIngredients);
    String refPreparations = null;
    refPreparations = model.getPreparations() != null ? typeConverterPreparationsContentConverter.getDBValue(model.getPreparations()) : null;
    statement.bindStringOrNull(7 + start, refPreparations);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Recipe model) {
    // Parameters 1 to 7 fill the SET list and parameter 8 fills the WHERE clause of
    // getUpdateStatementQuery, both from the same id, so an update never moves the row to a new
    // key.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getOrder());
    if (model.getTitle() != null) {
      statement.bindString(3, model.getTitle());
    } else {
      statement.bindString(3, "");
    }
    String refCategory = null;
    refCategory = model.getCategory() != null ? typeConverterStringContentConverter.getDBValue(model.getCategory()) : null;
    statement.bindStringOrNull(4, refCategory);
    if (model.getImage() != null) {
      statement.bindString(5, model.getImage());
    } else {
      statement.bindString(5, "");
    }
    String refIngredients = null;
    refIngredients = model.getIngredients() != null ? typeConverterIngredientsContentConverter.getDBValue(model.getIngredients()) : null;
    statement.bindStringOrNull(6, refIngredients);
    String refPreparations = null;
    refPreparations = model.getPreparations() != null ? typeConverterPreparationsContentConverter.getDBValue(model.getPreparations()) : null;
    statement.bindStringOrNull(7, refPreparations);
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Recipe model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Recipe model) {
    // id and order fall back to 0 when missing or NULL; title and image fall back to empty text.
    model.setId(cursor.getLongOrDefault("id"));
    model.setOrder(cursor.getLongOrDefault("order"));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    // getColumnIndex returns -1 when the cursor lacks the column. The converter runs only for a
    // present, non-NULL value; otherwise the list keeps whatever value the model already held.
    int index_category = cursor.getColumnIndex("category");
    if (index_category != -1 && !cursor.isNull(index_category)) {
      model.setCategory(typeConverterStringContentConverter.getModelValue(cursor.getString(index_category)));
    }
    model.setImage(cursor.getStringOrDefault("image", ""));
    int index_ingredients = cursor.getColumnIndex("ingredients");
    if (index_ingredients != -1 && !cursor.isNull(index_ingredients)) {
      model.setIngredients(typeConverterIngredientsContentConverter.getModelValue(cursor.getString(index_ingredients)));
    }
    int index_preparations = cursor.getColumnIndex("preparations");
    if (index_preparations != -1 && !cursor.isNull(index_preparations)) {
      model.setPreparations(typeConverterPreparationsContentConverter.getModelValue(cursor.getString(index_preparations)));
    }
  }

  @Override
  public final boolean exists(Recipe model, DatabaseWrapper wrapper) {
    // The count query filters by id only, so two recipes with the same id but different titles
    // count as the same row.
    return SQLite.selectCountOf().from(Recipe.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Recipe model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on the long id; exists uses this clause, and the update and delete
    // statements key on the same column.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Recipe`(`id`,`order`,`title`,`category`,`image`,`ingredients`,`preparations`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Lists are stored in TEXT columns, so their encoding is decided entirely by the converter
    // classes.
    return "CREATE TABLE IF NOT EXISTS `Recipe`(`id` INTEGER, `order` INTEGER, `title` TEXT, `category` TEXT, `image` TEXT, `ingredients` TEXT, `preparations` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Recipe` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Recipe`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Recipe` SET `id`=?,`order`=?,`title`=?,`category`=?,`image`=?,`ingredients`=?,`preparations`=? WHERE `id`=?";
  }
}
