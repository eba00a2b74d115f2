// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * A column stored through a TypeConverter. With convertToDB, values compared against it are given in
 * model form and converted. The converter is fetched on use, since it lives on the registered adapter.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    @SuppressWarnings("unchecked")
    Object toDatabase(V value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : super.toDatabase(value);
    }
}
