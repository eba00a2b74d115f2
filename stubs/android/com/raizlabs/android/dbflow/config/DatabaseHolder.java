// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

/** Holds the converters shared by all tables. Only Boolean has one, since only UserDb_Table asks the holder. */
public class DatabaseHolder {
    private final BooleanConverter booleanConverter = new BooleanConverter();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return clazz == Boolean.class ? booleanConverter : null;
    }
}
