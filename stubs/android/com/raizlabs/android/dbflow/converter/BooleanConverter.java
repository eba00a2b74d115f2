// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.converter;

/** Stores a Boolean as 1/0, keeping null as NULL. */
public class BooleanConverter extends TypeConverter<Integer, Boolean> {
    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : model ? 1 : 0;
    }

    @Override
    public Boolean getModelValue(Integer data) {
        return data == null ? null : data == 1;
    }
}
