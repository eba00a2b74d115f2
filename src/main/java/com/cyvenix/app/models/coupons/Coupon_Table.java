/*
 * Maps Coupon objects to and from the SQLite table `Coupon` for the DBFlow library, which finds
 * this adapter through FlowManager and calls its bind, load and query methods. The static Property
 * fields name each column for building queries; the bind methods copy a model's fields into
 * ContentValues or into prepared statements, and loadFromCursor copies a result row back into a
 * model. Positional binding relies on one shared column order across ALL_COLUMN_PROPERTIES, the
 * insert, update and creation SQL strings and the bind methods, so a column added or moved must
 * change all of them together. The two type converters live on the adapter instance, and the
 * static converted properties reach them through FlowManager.
 */
package com.cyvenix.app.models.coupons;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.CouponDiscountTypeConverter;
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

public final class Coupon_Table extends ModelAdapter<Coupon> {

	/**
	 * Primary key column; getPrimaryConditionClause, the delete statement and the update WHERE
	 * clause all match rows on it alone.
	 */
	public static final Property<Integer> id = new Property<>(Coupon.class, "id");

	public static final Property<String> name = new Property<>(Coupon.class, "name");

	public static final Property<String> imageUrl = new Property<>(Coupon.class, "imageUrl");

	public static final Property<String> couponText = new Property<>(Coupon.class, "couponText");

	public static final Property<String> acceptInfo = new Property<>(Coupon.class, "acceptInfo");

	public static final Property<String> budgetInfo = new Property<>(Coupon.class, "budgetInfo");

	public static final Property<String> budgetValue = new Property<>(Coupon.class, "budgetValue");

	public static final Property<String> price = new Property<>(Coupon.class, "price");

	public static final Property<String> couponLimitInfo = new Property<>(Coupon.class, "couponLimitInfo");

	public static final Property<String> visibleDateRange = new Property<>(Coupon.class, "visibleDateRange");

	/**
	 * Stored as INTEGER and bound with bindLong; loadFromCursor reads it back with
	 * getLongOrDefault, so a NULL cell becomes 0 in the model.
	 */
	public static final Property<Long> validFrom = new Property<>(Coupon.class, "validFrom");

	public static final Property<Long> validTo = new Property<>(Coupon.class, "validTo");

	public static final Property<String> ean = new Property<>(Coupon.class, "ean");

	public static final Property<String> validityInfo = new Property<>(Coupon.class, "validityInfo");

	public static final Property<String> remainingCouponsText = new Property<>(Coupon.class, "remainingCouponsText");

	public static final Property<String> counter_id = new Property<>(Coupon.class, "counter_id");

	public static final Property<String> external_id = new Property<>(Coupon.class, "external_id");

	/**
	 * Stored as TEXT; the getter runs when the converter is first needed, because a static field
	 * cannot reach the adapter-instance converter directly and must look up the registered adapter
	 * at that point.
	 */
	public static final TypeConvertedProperty<String, CouponDiscountType> couponDiscountType = new TypeConvertedProperty<String, CouponDiscountType>(
			Coupon.class, "couponDiscountType", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					// The cast holds only while the adapter FlowManager registers for Coupon is
					// this class.
					Coupon_Table adapter = (Coupon_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.typeConverterCouponDiscountTypeConverter;
				}
			});

	public static final Property<String> couponDescription = new Property<>(Coupon.class, "couponDescription");

	public static final Property<String> type = new Property<>(Coupon.class, "type");

	public static final Property<Integer> multiplier = new Property<>(Coupon.class, "multiplier");

	public static final Property<String> active = new Property<>(Coupon.class, "active");

	public static final Property<Integer> counter = new Property<>(Coupon.class, "counter");

	public static final Property<Long> effectiveDate = new Property<>(Coupon.class, "effectiveDate");

	public static final Property<String> priority = new Property<>(Coupon.class, "priority");

	/**
	 * Boolean columns are written as 1 or 0 and read back with cursor.getBoolean, with false used
	 * when the cell is missing or NULL.
	 */
	public static final Property<Boolean> newUserOnly = new Property<>(Coupon.class, "newUserOnly");

	public static final Property<Boolean> couponPrize = new Property<>(Coupon.class, "couponPrize");

	/**
	 * A whole List<String> is kept in one TEXT cell, converted by StringContentConverter on the
	 * way in and out.
	 */
	public static final TypeConvertedProperty<String, List<String>> productCodes = new TypeConvertedProperty<String, List<String>>(
			Coupon.class, "productCodes", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					Coupon_Table adapter = (Coupon_Table) FlowManager.getInstanceAdapter(modelClass);
					return adapter.typeConverterStringContentConverter;
				}
			});

	public static final Property<Boolean> activationBackupState = new Property<>(Coupon.class, "activationBackupState");

	/**
	 * Holds 29 properties in the same order as the columns of the creation and insert SQL;
	 * getAllColumnProperties returns this array itself, not a copy.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, imageUrl,
			couponText, acceptInfo, budgetInfo, budgetValue, price, couponLimitInfo, visibleDateRange, validFrom,
			validTo, ean, validityInfo, remainingCouponsText, counter_id, external_id, couponDiscountType,
			couponDescription, type, multiplier, active, counter, effectiveDate, priority, newUserOnly,
			couponPrize, productCodes, activationBackupState};

	/**
	 * One instance of each converter per adapter, shared by every bind and load call and by the
	 * static properties' getters.
	 */
	private final CouponDiscountTypeConverter typeConverterCouponDiscountTypeConverter = new CouponDiscountTypeConverter();
	private final StringContentConverter typeConverterStringContentConverter = new StringContentConverter();


	/**
	 * The database definition passed in is handed straight to ModelAdapter, which ties this
	 * adapter to that database.
	 */
	public Coupon_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<Coupon> getModelClass() {
		return Coupon.class;
	}

	@Override
	public final Coupon newInstance(){
		return new Coupon();
	}

	@Override
	public final Property getProperty(String columnName) {
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName) {
			case "`id`": {
				return id;
			}
			case "`name`": {
				return name;
			}
			case "`imageUrl`": {
				return imageUrl;
			}
			case "`couponText`": {
				return couponText;
			}
			case "`acceptInfo`": {
				return acceptInfo;
			}
			case "`budgetInfo`": {
				return budgetInfo;
			}
			case "`budgetValue`": {
				return budgetValue;
			}
			case "`price`": {
				return price;
			}
			case "`couponLimitInfo`": {
				return couponLimitInfo;
			}
			case "`visibleDateRange`": {
				return visibleDateRange;
			}
			case "`validFrom`": {
				return validFrom;
			}
			case "`validTo`": {
				return validTo;
			}
			case "`ean`": {
				return ean;
			}
			case "`validityInfo`": {
				return validityInfo;
			}
			case "`remainingCouponsText`": {
				return remainingCouponsText;
			}
			case "`counter_id`": {
				return counter_id;
			}
			case "`external_id`": {
				return external_id;
			}
			case "`couponDiscountType`": {
				return couponDiscountType;
			}
			case "`couponDescription`": {
				return couponDescription;
			}
			case "`type`": {
				return type;
			}
			case "`multiplier`": {
				return multiplier;
			}
			case "`active`": {
				return active;
			}
			case "`counter`": {
				return counter;
			}
			case "`effectiveDate`": {
				return effectiveDate;
			}
			case "`priority`": {
				return priority;
			}
			case "`newUserOnly`": {
				return newUserOnly;
			}
			case "`couponPrize`": {
				return couponPrize;
			}
			case "`productCodes`": {
				return productCodes;
			}
			case "`activationBackupState`": {
				return activationBackupState;
			}
			default: {
				// Any name outside the 29 columns, including a column of another table, ends here
				// rather than returning null.
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, Coupon model) {
		values.put("`id`", model.getId());
		values.put("`name`", model.getName());
		values.put("`imageUrl`", model.getImageUrl());
		values.put("`couponText`", model.getCouponText());
		values.put("`acceptInfo`", model.getAcceptInfo());
		values.put("`budgetInfo`", model.getBudgetInfo());
		values.put("`budgetValue`", model.getBudgetValue());
		values.put("`price`", model.getPrice());
		values.put("`couponLimitInfo`", model.getCouponLimitInfo());
		values.put("`visibleDateRange`", model.getVisibleDateRange());
		values.put("`validFrom`", model.getValidFrom());
		values.put("`validTo`", model.getValidTo());
		values.put("`ean`", model.getEan());
		values.put("`validityInfo`", model.getValidityInfo());
		values.put("`remainingCouponsText`", model.getRemainingCouponsText());
		values.put("`counter_id`", model.getCounter_id());
		values.put("`external_id`", model.getExternal_id());
		// The null check keeps a null enum value from reaching the converter; the column simply
		// gets NULL.
		values.put("`couponDiscountType`", model.getCouponDiscountType() != null ? typeConverterCouponDiscountTypeConverter.getDBValue(model.getCouponDiscountType()) : null);
		values.put("`couponDescription`", model.getCouponDescription());
		values.put("`type`", model.getType());
		values.put("`multiplier`", model.getMultiplier());
		values.put("`active`", model.getActive());
		values.put("`counter`", model.getCounter());
		values.put("`effectiveDate`", model.getEffectiveDate());
		values.put("`priority`", model.getPriority());
		values.put("`newUserOnly`", model.getNewUserOnly() ? 1 : 0);
		values.put("`couponPrize`", model.getCouponPrize() ? 1 : 0);
		values.put("`productCodes`", model.getProductCodes() != null ? typeConverterStringContentConverter.getDBValue(model.getProductCodes()) : null);
		values.put("`activationBackupState`", model.getActivationBackupState() ? 1 : 0);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, Coupon model, int start) {
		statement.bindLong(1 + start, model.getId());
		statement.bindStringOrNull(2 + start, model.getName());
		statement.bindStringOrNull(3 + start, model.getImageUrl());
		statement.bindStringOrNull(4 + start, model.getCouponText());
		statement.bindStringOrNull(5 + start, model.getAcceptInfo());
		statement.bindStringOrNull(6 + start, model.getBudgetInfo());
		statement.bindStringOrNull(7 + start, model.getBudgetValue());
		statement.bindStringOrNull(8 + start, model.getPrice());
		statement.bindStringOrNull(9 + start, model.getCouponLimitInfo());
		statement.bindStringOrNull(10 + start, model.getVisibleDateRange());
		statement.bindLong(11 + start, model.getValidFrom());
		statement.bindLong(12 + start, model.getValidTo());
		statement.bindStringOrNull(13 + start, model.getEan());
		statement.bindStringOrNull(14 + start, model.getValidityInfo());
		statement.bindStringOrNull(15 + start, model.getRemainingCouponsText());
		statement.bindStringOrNull(16 + start, model.getCounter_id());
		statement.bindStringOrNull(17 + start, model.getExternal_id());
		// Converted values go through the same null guard as in bindToInsertValues, so both insert
		// paths store identical text.
		statement.bindStringOrNull(18 + start, model.getCouponDiscountType() != null ? typeConverterCouponDiscountTypeConverter.getDBValue(model.getCouponDiscountType()) : null);
		statement.bindStringOrNull(19 + start, model.getCouponDescription());
		statement.bindStringOrNull(20 + start, model.getType());
		statement.bindLong(21 + start, model.getMultiplier());
		statement.bindStringOrNull(22 + start, model.getActive());
		statement.bindLong(23 + start, model.getCounter());
		statement.bindLong(24 + start, model.getEffectiveDate());
		statement.bindStringOrNull(25 + start, model.getPriority());
		statement.bindLong(26 + start, model.getNewUserOnly() ? 1L : 0L);
		statement.bindLong(27 + start, model.getCouponPrize() ? 1L : 0L);
		statement.bindStringOrNull(28 + start, model.getProductCodes() != null ? typeConverterStringContentConverter.getDBValue(model.getProductCodes()) : null);
		statement.bindLong(29 + start, model.getActivationBackupState() ? 1L : 0L);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, Coupon model) {
		statement.bindLong(1, model.getId());
		statement.bindStringOrNull(2, model.getName());
		statement.bindStringOrNull(3, model.getImageUrl());
		statement.bindStringOrNull(4, model.getCouponText());
		statement.bindStringOrNull(5, model.getAcceptInfo());
		statement.bindStringOrNull(6, model.getBudgetInfo());
		statement.bindStringOrNull(7, model.getBudgetValue());
		statement.bindStringOrNull(8, model.getPrice());
		statement.bindStringOrNull(9, model.getCouponLimitInfo());
		statement.bindStringOrNull(10, model.getVisibleDateRange());
		statement.bindLong(11, model.getValidFrom());
		statement.bindLong(12, model.getValidTo());
		statement.bindStringOrNull(13, model.getEan());
		statement.bindStringOrNull(14, model.getValidityInfo());
		statement.bindStringOrNull(15, model.getRemainingCouponsText());
		statement.bindStringOrNull(16, model.getCounter_id());
		statement.bindStringOrNull(17, model.getExternal_id());
		statement.bindStringOrNull(18, model.getCouponDiscountType() != null ? typeConverterCouponDiscountTypeConverter.getDBValue(model.getCouponDiscountType()) : null);
		statement.bindStringOrNull(19, model.getCouponDescription());
		statement.bindStringOrNull(20, model.getType());
		statement.bindLong(21, model.getMultiplier());
		statement.bindStringOrNull(22, model.getActive());
		statement.bindLong(23, model.getCounter());
		statement.bindLong(24, model.getEffectiveDate());
		statement.bindStringOrNull(25, model.getPriority());
		statement.bindLong(26, model.getNewUserOnly() ? 1L : 0L);
		statement.bindLong(27, model.getCouponPrize() ? 1L : 0L);
		statement.bindStringOrNull(28, model.getProductCodes() != null ? typeConverterStringContentConverter.getDBValue(model.getProductCodes()) : null);
		statement.bindLong(29, model.getActivationBackupState() ? 1L : 0L);
		// Without this last binding the WHERE `id`=? placeholder would stay unbound and the update
		// would not match the model's row.
		statement.bindLong(30, model.getId());
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, Coupon model) {
		statement.bindLong(1, model.getId());
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, Coupon model) {
		model.setId(cursor.getIntOrDefault("id"));
		model.setName(cursor.getStringOrDefault("name"));
		model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
		model.setCouponText(cursor.getStringOrDefault("couponText"));
		model.setAcceptInfo(cursor.getStringOrDefault("acceptInfo"));
		model.setBudgetInfo(cursor.getStringOrDefault("budgetInfo"));
		model.setBudgetValue(cursor.getStringOrDefault("budgetValue"));
		model.setPrice(cursor.getStringOrDefault("price"));
		model.setCouponLimitInfo(cursor.getStringOrDefault("couponLimitInfo"));
		model.setVisibleDateRange(cursor.getStringOrDefault("visibleDateRange"));
		model.setValidFrom(cursor.getLongOrDefault("validFrom"));
		model.setValidTo(cursor.getLongOrDefault("validTo"));
		model.setEan(cursor.getStringOrDefault("ean"));
		model.setValidityInfo(cursor.getStringOrDefault("validityInfo"));
		model.setRemainingCouponsText(cursor.getStringOrDefault("remainingCouponsText"));
		model.setCounter_id(cursor.getStringOrDefault("counter_id"));
		model.setExternal_id(cursor.getStringOrDefault("external_id"));
		// getColumnIndex returns -1 when the cursor has no such column; in that case and for a
		// NULL cell the converter is still called with null, so the converter alone decides what a
		// missing discount type becomes.
		int index_couponDiscountType = cursor.getColumnIndex("couponDiscountType");
		if (index_couponDiscountType != -1 && !cursor.isNull(index_couponDiscountType)) {
			model.setCouponDiscountType(typeConverterCouponDiscountTypeConverter.getModelValue(cursor.getString(index_couponDiscountType)));
		} else {
			model.setCouponDiscountType(typeConverterCouponDiscountTypeConverter.getModelValue((String) null));
		}
		model.setCouponDescription(cursor.getStringOrDefault("couponDescription"));
		model.setType(cursor.getStringOrDefault("type"));
		model.setMultiplier(cursor.getIntOrDefault("multiplier"));
		model.setActive(cursor.getStringOrDefault("active"));
		model.setCounter(cursor.getIntOrDefault("counter"));
		model.setEffectiveDate(cursor.getLongOrDefault("effectiveDate"));
		model.setPriority(cursor.getStringOrDefault("priority"));
		// Booleans are read by index with an explicit fallback of false, so a row without the
		// column or with NULL loads as false rather than failing.
		int index_newUserOnly = cursor.getColumnIndex("newUserOnly");
		if (index_newUserOnly != -1 && !cursor.isNull(index_newUserOnly)) {
			model.setNewUserOnly(cursor.getBoolean(index_newUserOnly));
		} else {
			model.setNewUserOnly(false);
		}
		int index_couponPrize = cursor.getColumnIndex("couponPrize");
		if (index_couponPrize != -1 && !cursor.isNull(index_couponPrize)) {
			model.setCouponPrize(cursor.getBoolean(index_couponPrize));
		} else {
			model.setCouponPrize(false);
		}
		// As with the discount type, a missing or NULL product code cell is passed to the
		// converter as null instead of being skipped.
		int index_productCodes = cursor.getColumnIndex("productCodes");
		if (index_productCodes != -1 && !cursor.isNull(index_productCodes)) {
			model.setProductCodes(typeConverterStringContentConverter.getModelValue(cursor.getString(index_productCodes)));
		} else {
			model.setProductCodes(typeConverterStringContentConverter.getModelValue((String) null));
		}
		// Same handling as the other booleans: a value is read only when the column exists and is
		// not NULL, otherwise false.
		int index_activationBackupState = cursor.getColumnIndex("activationBackupState");
		if (index_activationBackupState != -1 && !cursor.isNull(index_activationBackupState)) {
			model.setActivationBackupState(cursor.getBoolean(index_activationBackupState));
		} else {
			model.setActivationBackupState(false);
		}
	}

	@Override
	public final boolean exists(Coupon model, DatabaseWrapper wrapper) {
		return SQLite.selectCountOf()
				.from(Coupon.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(Coupon model) {
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.getId()));
		return clause;
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `Coupon`(`id`,`name`,`imageUrl`,`couponText`,`acceptInfo`,`budgetInfo`,`budgetValue`,`price`,`couponLimitInfo`,`visibleDateRange`,`validFrom`,`validTo`,`ean`,`validityInfo`,`remainingCouponsText`,`counter_id`,`external_id`,`couponDiscountType`,`couponDescription`,`type`,`multiplier`,`active`,`counter`,`effectiveDate`,`priority`,`newUserOnly`,`couponPrize`,`productCodes`,`activationBackupState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `Coupon`(`id` INTEGER, `name` TEXT, `imageUrl` TEXT, `couponText` TEXT, `acceptInfo` TEXT, `budgetInfo` TEXT, `budgetValue` TEXT, `price` TEXT, `couponLimitInfo` TEXT, `visibleDateRange` TEXT, `validFrom` INTEGER, `validTo` INTEGER, `ean` TEXT, `validityInfo` TEXT, `remainingCouponsText` TEXT, `counter_id` TEXT, `external_id` TEXT, `couponDiscountType` TEXT, `couponDescription` TEXT, `type` TEXT, `multiplier` INTEGER, `active` TEXT, `counter` INTEGER, `effectiveDate` INTEGER, `priority` TEXT, `newUserOnly` INTEGER, `couponPrize` INTEGER, `productCodes` TEXT, `activationBackupState` INTEGER, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `Coupon` WHERE `id`=?";
	}

	@Override
	public final String getTableName() {
		return "`Coupon`";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `Coupon` SET `id`=?,`name`=?,`imageUrl`=?,`couponText`=?,`acceptInfo`=?,`budgetInfo`=?,`budgetValue`=?,`price`=?,`couponLimitInfo`=?,`visibleDateRange`=?,`validFrom`=?,`validTo`=?,`ean`=?,`validityInfo`=?,`remainingCouponsText`=?,`counter_id`=?,`external_id`=?,`couponDiscountType`=?,`couponDescription`=?,`type`=?,`multiplier`=?,`active`=?,`counter`=?,`effectiveDate`=?,`priority`=?,`newUserOnly`=?,`couponPrize`=?,`productCodes`=?,`activationBackupState`=? WHERE `id`=?";
	}

}
