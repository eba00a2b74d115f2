/*
 * Maps Newspaper objects to the Newspaper SQLite table through DBFlow, keyed by a long id, with
 * nine more columns, two of them list fields stored as TEXT. The types list of strings and the
 * pages list of NewspaperPage pass through a StringContentConverter and a PagesConverter held as
 * instance fields. The static properties reach those same instances by asking FlowManager for the
 * registered adapter. Every write method binds columns in the order of ALL_COLUMN_PROPERTIES and
 * the SQL strings, and loadFromCursor reads them back. externalId, title, dateStart, dateEnd and
 * pdfLink are written as "" when null and read back as "" when absent, while types, pages and
 * priority may be stored as NULL.
 */
package com.cyvenix.app.models.newspaper;

import android.content.ContentValues;

import com.cyvenix.app.database.adapters.PagesConverter;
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

public final class Newspaper_Table extends ModelAdapter<Newspaper> {

    /** id**/
    public static final Property<Long> id = new Property<>(Newspaper.class, "id");

    /** types**/
    public static final TypeConvertedProperty<String, List<String>> types = new TypeConvertedProperty<String, List<String>>(Newspaper.class,
    "types", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Looks up the adapter FlowManager holds for the table class and reads its converter, so
      // query conditions on types convert values with the same instance used for binding and
      // loading; the cast assumes that adapter is a Newspaper_Table.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((Newspaper_Table)FlowManager.getInstanceAdapter(table)).typeConverterStringContentConverter;
      }
    });

    /** externalId**/
    public static final Property<String> externalId = new Property<>(Newspaper.class, "externalId");

    /** title**/
    public static final Property<String> title = new Property<>(Newspaper.class, "title");

    /** dateStart**/
    public static final Property<String> dateStart = new Property<>(Newspaper.class, "dateStart");

    /** dateEnd**/
    public static final Property<String> dateEnd = new Property<>(Newspaper.class, "dateEnd");

    /** pdfLink**/
    public static final Property<String> pdfLink = new Property<>(Newspaper.class, "pdfLink");

    /** pages**/
    public static final TypeConvertedProperty<String, List<NewspaperPage>> pages = new TypeConvertedProperty<String, List<NewspaperPage>>(Newspaper.class,
    "pages", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Same lookup as for types, returning the converter for the pages list instead.
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((Newspaper_Table)FlowManager.getInstanceAdapter(table)).typeConverterPagesConverter;
      }
    });

    /** priority**/
    public static final Property<String> priority = new Property<>(Newspaper.class, "priority");

    /** order**/
    public static final Property<Integer> order = new Property<>(Newspaper.class, "order");

    /**
     * Ten columns: this order, the placeholders in the insert and update strings and the bind
     * indices 1 to 10 must all agree.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, types, externalId, title, dateStart, dateEnd, pdfLink, pages, priority, order};

    /**
     * Converter for the pages list; it is instance state shared by the bind methods,
     * loadFromCursor and the getter of the pages property.
     */
    private final PagesConverter typeConverterPagesConverter = new PagesConverter();

    /**
     * Converter for the types list, shared in the same way by the types property and the read and
     * write methods.
     */
    private final StringContentConverter typeConverterStringContentConverter = new StringContentConverter();

    public Newspaper_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<Newspaper> getModelClass() {
        return Newspaper.class;
    }

    @Override
    public final Newspaper newInstance() {
        return new Newspaper();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Bare names are wrapped in backticks before matching; this matters for order, an SQL
        // keyword that is only usable as a column name when quoted, as in every SQL string below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`types`":
                return types;
            case "`externalId`":
                return externalId;
            case "`title`":
                return title;
            case "`dateStart`":
                return dateStart;
            case "`dateEnd`":
                return dateEnd;
            case "`pdfLink`":
                return pdfLink;
            case "`pages`":
                return pages;
            case "`priority`":
                return priority;
            case "`order`":
                return order;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Newspaper model) {
        values.put("`id`", model.getId());
        // A null list becomes NULL instead of converter output, so the converter is never handed
        // null here; priority and order go in as given, without the "" substitution used for the
        // plain text columns.
        values.put("`types`", model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
        values.put("`externalId`", model.getExternalId() != null ? model.getExternalId() : "");
        values.put("`title`", model.getTitle() != null ? model.getTitle() : "");
        values.put("`dateStart`", model.getDateStart() != null ? model.getDateStart() : "");
        values.put("`dateEnd`", model.getDateEnd() != null ? model.getDateEnd() : "");
        values.put("`pdfLink`", model.getPdfLink() != null ? model.getPdfLink() : "");
        values.put("`pages`", model.getPages() != null ? typeConverterPagesConverter.getDBValue(model.getPages()) : null);
        values.put("`priority`", model.getPriority());
        values.put("`order`", model.getOrder());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Newspaper model, int start) {
        statement.bindLong(1 + start, model.getId());
        // types at 2 + start and pages at 8 + start are turned into strings by their converters
        // first, or bound as NULL when the list is null; with start 0 the ten values fill
        // placeholders 1 to 10 in column order.
        statement.bindStringOrNull(2 + start, model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
        if (model.getExternalId() != null) {
            statement.bindString(3 + start, model.getExternalId());
        } else {
            statement.bindString(3 + start,"");
        }
        if (model.getTitle() != null) {
            statement.bindString(4 + start, model.getTitle());
        } else {
            statement.bindString(4 + start,"");
        }
        if (model.getDateStart() != null) {
            statement.bindString(5 + start, model.getDateStart());
        } else {
            statement.bindString(5 + start,"");
        }
        if (model.getDateEnd() != null) {
            statement.bindString(6 + start, model.getDateEnd());
        } else {
            statement.bindString(6 + start,"");
        }
        if (model.getPdfLink() != null) {
            statement.bindString(7 + start, model.getPdfLink());
        } else {
            statement.bindString(7 + start,"");
        }
        statement.bindStringOrNull(8 + start, model.getPages() != null ? typeConverterPagesConverter.getDBValue(model.getPages()) : null);
        // Unlike the other plain text columns, priority is written as SQL NULL when null, which is
        // why loadFromCursor reads it back with a null default.
        statement.bindStringOrNull(9 + start, model.getPriority());
        statement.bindLong(10 + start, model.getOrder());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Newspaper model) {
        // Placeholders 1 to 10 set every column, including id, and 11 fills WHERE `id`=?; for a
        // model with id 42, the value 42 is bound at both 1 and 11.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getTypes() != null ? typeConverterStringContentConverter.getDBValue(model.getTypes()) : null);
        if (model.getExternalId() != null) {
            statement.bindString(3, model.getExternalId());
        } else {
            statement.bindString(3,"");
        }
        if (model.getTitle() != null) {
            statement.bindString(4, model.getTitle());
        } else {
            statement.bindString(4,"");
        }
        if (model.getDateStart() != null) {
            statement.bindString(5, model.getDateStart());
        } else {
            statement.bindString(5,"");
        }
        if (model.getDateEnd() != null) {
            statement.bindString(6, model.getDateEnd());
        } else {
            statement.bindString(6,"");
        }
        if (model.getPdfLink() != null) {
            statement.bindString(7, model.getPdfLink());
        } else {
            statement.bindString(7,"");
        }
        statement.bindStringOrNull(8, model.getPages() != null ? typeConverterPagesConverter.getDBValue(model.getPages()) : null);
        statement.bindStringOrNull(9, model.getPriority());
        statement.bindLong(10, model.getOrder());
        // This last bind selects the row to update by the model's current id.
        statement.bindLong(11, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Newspaper model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Newspaper model) {
        model.setId(cursor.getLongOrDefault("id"));
        // The index check covers both a missing column (-1) and a NULL value; in either case
        // setTypes is skipped, so the model keeps whatever types it already held instead of
        // getting null or a converter result.
        int index_Types= cursor.getColumnIndex("types");
        if(index_Types != -1 && !cursor.isNull(index_Types)) {
            model.setTypes(typeConverterStringContentConverter.getModelValue(cursor.getString(index_Types)));
        }
        model.setExternalId(cursor.getStringOrDefault("externalId", ""));
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setDateStart(cursor.getStringOrDefault("dateStart", ""));
        model.setDateEnd(cursor.getStringOrDefault("dateEnd", ""));
        model.setPdfLink(cursor.getStringOrDefault("pdfLink", ""));
        // Same guard for pages: the converter only sees a non-null stored string, and otherwise
        // the model's pages are left untouched.
        int index_Pages= cursor.getColumnIndex("pages");
        if(index_Pages != -1 && !cursor.isNull(index_Pages)) {
            model.setPages(typeConverterPagesConverter.getModelValue(cursor.getString(index_Pages)));
        }
        // priority reads as null when absent, unlike the other text columns that read as "",
        // matching how it was written.
        model.setPriority(cursor.getStringOrDefault("priority"));
        // order falls back to the cursor's integer default when the column is missing or NULL.
        model.setOrder(cursor.getIntOrDefault("order"));
    }

    @Override
    public final boolean exists(Newspaper model, DatabaseWrapper wrapper) {
        // Returns true when a row with the model's id exists; the count uses only the primary-key
        // clause built below.
        return SQLite.selectCountOf()
                .from(Newspaper.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Newspaper model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Newspaper`(`id`,`types`,`externalId`,`title`,`dateStart`,`dateEnd`,`pdfLink`,`pages`,`priority`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on an existing database; types and pages are TEXT holding
        // converter output, and id is the only primary key used by update, delete and exists.
        return "CREATE TABLE IF NOT EXISTS `Newspaper`(`id` INTEGER, `types` TEXT, `externalId` TEXT, `title` TEXT, `dateStart` TEXT, `dateEnd` TEXT, `pdfLink` TEXT, `pages` TEXT, `priority` TEXT, `order` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Newspaper` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Newspaper`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Newspaper` SET `id`=?,`types`=?,`externalId`=?,`title`=?,`dateStart`=?,`dateEnd`=?,`pdfLink`=?,`pages`=?,`priority`=?,`order`=? WHERE `id`=?";
    }
}
