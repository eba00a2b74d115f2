/*
 * Maps Shop objects to and from the SQLite table `Shops` for the DBFlow library. Each column gets
 * a static Property for building queries. Five converter instances turn structured fields (opening
 * hours, shop data, type list, wallets, progress bars) into TEXT and back. Writes bind values by
 * position in the column order fixed by the SQL strings at the bottom, while loadFromCursor reads
 * them back by column name. externalId is the primary key behind the update, delete and exists
 * paths.
 */
package com.cyvenix.app.models.shops;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.DataConverter;
import com.cyvenix.app.database.adapters.OpeningHoursConverter;
import com.cyvenix.app.database.adapters.ProgressBarConverter;
import com.cyvenix.app.database.adapters.StringContentConverter;
import com.cyvenix.app.database.adapters.WalletConverter;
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

/**
 * DBFlow adapter for Shop; the database definition passed in decides which database the `Shops`
 * table belongs to.
 */
public final class Shop_Table extends ModelAdapter<Shop> {
  /**
   * SHOP IDENTIFICATION
   */
  public static final Property<Long> externalId = new Property<>(Shop.class, "externalId");

  public static final Property<Long> internalId = new Property<>(Shop.class, "internalId");

  public static final Property<String> name = new Property<>(Shop.class, "name");

  /**
   * ADDRESS INFORMATION
   */
  public static final Property<String> street = new Property<>(Shop.class, "street");

  public static final Property<String> postCode = new Property<>(Shop.class, "postCode");

  public static final Property<String> city = new Property<>(Shop.class, "city");

  /**
   * Declared as Boolean but stored as an INTEGER column, written as 1 or 0 by the bind methods.
   */
  public static final Property<Boolean> status = new Property<>(Shop.class, "status");

  /**
   * The getter asks FlowManager for the adapter registered for the model class and casts it to
   * Shop_Table, so queries on this column use the same converter instance as insert, update and
   * load.
   */
  public static final TypeConvertedProperty<String, OpeningHours> openingHours = new TypeConvertedProperty<String, OpeningHours>(Shop.class, "openingHours", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only when modelClass is mapped to this adapter; any other class would make
      // it throw ClassCastException.
      return ((Shop_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterOpeningHoursConverter;
    }
  });

  /**
   * GLOBAL INFORMATION
   */
  public static final Property<Double> latitude = new Property<>(Shop.class, "latitude");

  public static final Property<Double> longitude = new Property<>(Shop.class, "longitude");

  public static final Property<String> phone = new Property<>(Shop.class, "phone");

  public static final Property<String> email = new Property<>(Shop.class, "email");

  public static final Property<String> pageUrl = new Property<>(Shop.class, "pageUrl");

  public static final Property<String> shopUrl = new Property<>(Shop.class, "shopUrl");

  public static final Property<String> companyName = new Property<>(Shop.class, "companyName");

  /**
   * Shop data is kept as a single TEXT column; the getter below hands out this adapter's
   * DataConverter.
   */
  public static final TypeConvertedProperty<String, ShopData> data = new TypeConvertedProperty<String, ShopData>(Shop.class, "data", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Shop_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterDataConverter;
    }
  });

  /**
   * SHOP SPECIFIC INFORMATION
   */
  public static final TypeConvertedProperty<String, List<String>> types = new TypeConvertedProperty<String, List<String>>(Shop.class, "types", true, new TypeConvertedProperty.TypeConverterGetter() {
    // The List of type strings is flattened to TEXT through StringContentConverter.
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Shop_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStringContentConverter;
    }
  });

  /**
   * The wallet list is stored as TEXT via WalletConverter, looked up from the registered adapter
   * like the other converted columns.
   */
  public static final TypeConvertedProperty<String, List<ShopWallet>> shopWallets = new TypeConvertedProperty<String, List<ShopWallet>>(Shop.class, "shopWallets", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Shop_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterWalletConverter;
    }
  });

  /**
   * Progress bar entries are stored as TEXT via ProgressBarConverter.
   */
  public static final TypeConvertedProperty<String, List<ProgressBar>> progressBar = new TypeConvertedProperty<String, List<ProgressBar>>(Shop.class, "progressBar", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((Shop_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterProgressBarConverter;
    }
  });

  /**
   * Order matches the column list in getCompiledStatementQuery and the positions used by the bind
   * methods; reordering one without the others would bind values to the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{externalId,internalId,name,street,postCode,city,status,openingHours,latitude,longitude,phone,email,pageUrl,shopUrl,companyName,data,types,shopWallets,progressBar};

  /**
   * Converters live per adapter instance and are shared by the bind methods, loadFromCursor and
   * the static property getters above.
   */
  private final DataConverter typeConverterDataConverter = new DataConverter();

  private final WalletConverter typeConverterWalletConverter = new WalletConverter();

  private final ProgressBarConverter typeConverterProgressBarConverter = new ProgressBarConverter();

  private final OpeningHoursConverter typeConverterOpeningHoursConverter = new OpeningHoursConverter();

  private final StringContentConverter typeConverterStringContentConverter = new StringContentConverter();

  public Shop_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Shop> getModelClass() {
    return Shop.class;
  }

  @Override
  public final Shop newInstance() {
    return new Shop();
  }

  /**
   * Resolves a raw column name to its Property so DBFlow can build typed conditions from strings.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both forms match the backtick cases, e.g. "city" and "`city`" both become
    // "`city`" and return the city property.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`externalId`": {
        return externalId;
      }
      case "`internalId`": {
        return internalId;
      }
      case "`name`": {
        return name;
      }
      case "`street`": {
        return street;
      }
      case "`postCode`": {
        return postCode;
      }
      case "`city`": {
        return city;
      }
      case "`status`": {
        return status;
      }
      case "`openingHours`": {
        return openingHours;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`phone`": {
        return phone;
      }
      case "`email`": {
        return email;
      }
      case "`pageUrl`": {
        return pageUrl;
      }
      case "`shopUrl`": {
        return shopUrl;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`data`": {
        return data;
      }
      case "`types`": {
        return types;
      }
      case "`shopWallets`": {
        return shopWallets;
      }
      case "`progressBar`": {
        return progressBar;
      }
      // Any name that is not one of this table's columns ends here rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by quoted column names. Plain string fields that are null are
   * written as empty strings, while converted fields that are null are written as SQL NULL, so the
   * two groups read back differently.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Shop model) {
    values.put("`externalId`", model.getExternalId());
    values.put("`internalId`", model.getInternalId());
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`street`", model.getStreet() != null ? model.getStreet() : "");
    values.put("`postCode`", model.getPostCode() != null ? model.getPostCode() : "");
    values.put("`city`", model.getCity() != null ? model.getCity() : "");
    // The boolean becomes 1 or 0 to fit the INTEGER column.
    values.put("`status`", model.getStatus() ? 1 : 0);
    // The converter is only called for a non-null value, so it never receives null on the write
    // path.
    values.put("`openingHours`",model.getOpeningHours() != null ? typeConverterOpeningHoursConverter.getDBValue(model.getOpeningHours()) : null);
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : "");
    values.put("`email`", model.getEmail() != null ? model.getEmail() : "");
    values.put("`pageUrl`", model.getPageUrl() != null ? model.getPageUrl() : "");
    values.put("`shopUrl`", model.getShopUrl() != null ? model.getShopUrl() : "");
    values.put("`companyName`", model.getCompanyName() != null ? model.getCompanyName() : "");
    values.put("`data`",model.getData() != null ? typeConverterDataConverter.getDBValue(model.getData()) : null);
    values.put("`types`",model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
    values.put("`shopWallets`",model.getShopWallets() != null ? typeConverterWalletConverter.getDBValue(model.getShopWallets()) : null);
    values.put("`progressBar`",model.getProgressBar() != null ? typeConverterProgressBarConverter.getDBValue(model.getProgressBar()) : null);
  }

  /**
   * Binds all 19 values for the insert statement, offset by start; with start 0, externalId goes
   * to index 1, city to 6 and progressBar to 19, matching the placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Shop model, int start) {
    statement.bindLong(1 + start, model.getExternalId());
    statement.bindLong(2 + start, model.getInternalId());
    // Each nullable string falls back to "" instead of binding NULL, the same rule as
    // bindToInsertValues.
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindString(3 + start,"");
    }
    if (model.getStreet() != null) {
      statement.bindString(4 + start, model.getStreet());
    } else {
      statement.bindString(4 + start,"");
    }
    if (model.getPostCode() != null) {
      statement.bindString(5 + start, model.getPostCode());
    } else {
      statement.bindString(5 + start,"");
    }
    if (model.getCity() != null) {
      statement.bindString(6 + start, model.getCity());
    } else {
      statement.bindString(6 + start,"");
    }
    statement.bindLong(7 + start, model.getStatus() ? 1 : 0);
    // bindStringOrNull lets converted columns stay SQL NULL when the model field is null.
    statement.bindStringOrNull(8 + start, model.getOpeningHours() != null ? typeConverterOpeningHoursConverter.getDBValue(model.getOpeningHours()) : null);
    // Latitude and longitude are bound as REAL with bindDouble.
    statement.bindDouble(9 + start, model.getLatitude());
    statement.bindDouble(10 + start, model.getLongitude());
    if (model.getPhone() != null) {
      statement.bindString(11 + start, model.getPhone());
    } else {
      statement.bindString(11 + start,"");
    }
    if (model.getEmail() != null) {
      statement.bindString(12 + start, model.getEmail());
    } else {
      statement.bindString(12 + start,"");
    }
    if (model.getPageUrl() != null) {
      statement.bindString(13 + start, model.getPageUrl());
    } else {
      statement.bindString(13 + start,"");
    }
    if (model.getShopUrl() != null) {
      statement.bindString(14 + start, model.getShopUrl());
    } else {
      statement.bindString(14 + start,"");
    }
    if (model.getCompanyName() != null) {
      statement.bindString(15 + start, model.getCompanyName());
    } else {
      statement.bindString(15 + start,"");
    }
    statement.bindStringOrNull(16 + start, model.getData() != null ? typeConverterDataConverter.getDBValue(model.getData()) : null);
    statement.bindStringOrNull(17 + start, model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
    statement.bindStringOrNull(18 + start, model.getShopWallets() != null ? typeConverterWalletConverter.getDBValue(model.getShopWallets()) : null);
    statement.bindStringOrNull(19 + start, model.getProgressBar() != null ? typeConverterProgressBarConverter.getDBValue(model.getProgressBar()) : null);
  }

  /**
   * Fills the 19 SET placeholders of getUpdateStatementQuery in column order, with the same null
   * rules as the insert binding, then binds the WHERE key last.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Shop model) {
    statement.bindLong(1, model.getExternalId());
    statement.bindLong(2, model.getInternalId());
    if (model.getName() != null) {
      statement.bindString(3, model.getName());
    } else {
      statement.bindString(3,"");
    }
    if (model.getStreet() != null) {
      statement.bindString(4, model.getStreet());
    } else {
      statement.bindString(4,"");
    }
    if (model.getPostCode() != null) {
      statement.bindString(5, model.getPostCode());
    } else {
      statement.bindString(5,"");
    }
    if (model.getCity() != null) {
      statement.bindString(6, model.getCity());
    } else {
      statement.bindString(6,"");
    }
    statement.bindLong(7, model.getStatus() ? 1 : 0);
    statement.bindStringOrNull(8, model.getOpeningHours() != null ? typeConverterOpeningHoursConverter.getDBValue(model.getOpeningHours()) : null);
    statement.bindDouble(9, model.getLatitude());
    statement.bindDouble(10, model.getLongitude());
    if (model.getPhone() != null) {
      statement.bindString(11, model.getPhone());
    } else {
      statement.bindString(11,"");
    }
    if (model.getEmail() != null) {
      statement.bindString(12, model.getEmail());
    } else {
      statement.bindString(12,"");
    }
    if (model.getPageUrl() != null) {
      statement.bindString(13, model.getPageUrl());
    } else {
      statement.bindString(13,"");
    }
    if (model.getShopUrl() != null) {
      statement.bindString(14, model.getShopUrl());
    } else {
      statement.bindString(14,"");
    }
    if (model.getCompanyName() != null) {
      statement.bindString(15, model.getCompanyName());
    } else {
      statement.bindString(15,"");
    }
    statement.bindStringOrNull(16, model.getData() != null ? typeConverterDataConverter.getDBValue(model.getData()) : null);
    statement.bindStringOrNull(17, model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
    statement.bindStringOrNull(18, model.getShopWallets() != null ? typeConverterWalletConverter.getDBValue(model.getShopWallets()) : null);
    statement.bindStringOrNull(19, model.getProgressBar() != null ? typeConverterProgressBarConverter.getDBValue(model.getProgressBar()) : null);
    // Placeholder 20 is the WHERE `externalId`=? condition. It takes the same value as the SET at
    // position 1, so an update rewrites the row that has the model's current key and never changes
    // the key.
    statement.bindLong(20, model.getExternalId());
  }

  /**
   * The delete query has one placeholder, the primary key, so only externalId is bound.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Shop model) {
    statement.bindLong(1, model.getExternalId());
  }

  /**
   * Reads by column name, so the cursor's column order does not matter. String columns that are
   * missing or null load as "", and numeric ones use the cursor's default.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Shop model) {
    model.setExternalId(cursor.getLongOrDefault("externalId"));
    model.setInternalId(cursor.getLongOrDefault("internalId"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setStreet(cursor.getStringOrDefault("street", ""));
    model.setPostCode(cursor.getStringOrDefault("postCode", ""));
    model.setCity(cursor.getStringOrDefault("city", ""));

    // A missing or NULL status column loads as false rather than leaving the previous value.
    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1 && !cursor.isNull(index_status)) {
      model.setStatus(cursor.getBoolean(index_status));
    } else {
      model.setStatus(false);
    }
    // openingHours, data, shopWallets and progressBar are only set when the column is present and
    // not NULL; otherwise the model keeps whatever value it already had.
    int index_openingHours = cursor.getColumnIndex("openingHours");
    if (index_openingHours != -1 && !cursor.isNull(index_openingHours)) {
      model.setOpeningHours(typeConverterOpeningHoursConverter.getModelValue(cursor.getString(index_openingHours)));
    }
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    model.setPhone(cursor.getStringOrDefault("phone", ""));
    model.setEmail(cursor.getStringOrDefault("email", ""));
    model.setPageUrl(cursor.getStringOrDefault("pageUrl", ""));
    model.setShopUrl(cursor.getStringOrDefault("shopUrl", ""));
    model.setCompanyName(cursor.getStringOrDefault("companyName", ""));
    int index_data = cursor.getColumnIndex("data");
    if (index_data != -1 && !cursor.isNull(index_data)) {
      model.setData(typeConverterDataConverter.getModelValue(cursor.getString(index_data)));
    }
    // Unlike the other converted columns, types is always assigned.
    int index_types = cursor.getColumnIndex("types");
    if (index_types != -1 && !cursor.isNull(index_types)) {
      model.setTypes(typeConverterStringContentConverter.getModelValue(cursor.getString(index_types)));
    } else {
      // When the column is absent or NULL, the converter is called with null, so the model gets
      // whatever StringContentConverter returns for null.
      model.setTypes(typeConverterStringContentConverter.getModelValue(null));
    }
    int index_shopWallets = cursor.getColumnIndex("shopWallets");
    if (index_shopWallets != -1 && !cursor.isNull(index_shopWallets)) {
      model.setShopWallets(typeConverterWalletConverter.getModelValue(cursor.getString(index_shopWallets)));
    }
    int index_progressBar = cursor.getColumnIndex("progressBar");
    if (index_progressBar != -1 && !cursor.isNull(index_progressBar)) {
      model.setProgressBar(typeConverterProgressBarConverter.getModelValue(cursor.getString(index_progressBar)));
    }
  }

  /**
   * Runs a count query restricted to the model's primary key and reports through hasData whether
   * it found matching data.
   */
  @Override
  public final boolean exists(Shop model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Shop.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause contains only the externalId equality; other fields play no part in identifying a
   * row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Shop model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(externalId.eq(model.getExternalId()));
    return clause;
  }

  /**
   * The column list here fixes the 1 to 19 positions that bindToInsertStatement relies on.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Shops`(`externalId`,`internalId`,`name`,`street`,`postCode`,`city`,`status`,`openingHours`,`latitude`,`longitude`,`phone`,`email`,`pageUrl`,`shopUrl`,`companyName`,`data`,`types`,`shopWallets`,`progressBar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Creates the table only when missing. externalId is the primary key, status is stored as
   * INTEGER, coordinates as REAL, and every converted field as TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Shops`(`externalId` INTEGER, `internalId` INTEGER, `name` TEXT, `street` TEXT, `postCode` TEXT, `city` TEXT, `status` INTEGER, `openingHours` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `pageUrl` TEXT, `shopUrl` TEXT, `companyName` TEXT, `data` TEXT, `types` TEXT, `shopWallets` TEXT, `progressBar` TEXT, PRIMARY KEY(`externalId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Matches bindToDeleteStatement, which binds externalId to the single placeholder.
    return "DELETE FROM `Shops` WHERE `externalId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, the same form the SQL strings use.
    return "`Shops`";
  }

  /**
   * Twenty placeholders: nineteen SET columns in insert order plus the WHERE key, filled by
   * bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Shops` SET `externalId`=?,`internalId`=?,`name`=?,`street`=?,`postCode`=?,`city`=?,`status`=?,`openingHours`=?,`latitude`=?,`longitude`=?,`phone`=?,`email`=?,`pageUrl`=?,`shopUrl`=?,`companyName`=?,`data`=?,`types`=?,`shopWallets`=?,`progressBar`=? WHERE `externalId`=?";
  }
}
