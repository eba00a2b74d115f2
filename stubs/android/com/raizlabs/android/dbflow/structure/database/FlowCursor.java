// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor read by column name. A column that is absent (a partial select) or NULL gives the default,
 * which is how the adapters load rows from partial selects.
 */
public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String column) {
        return getStringOrDefault(column, null);
    }

    public String getStringOrDefault(String column, String defaultValue) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? getString(index) : defaultValue;
    }

    public int getIntOrDefault(String column) {
        return getIntOrDefault(column, 0);
    }

    public Integer getIntOrDefault(String column, Integer defaultValue) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? (Integer) getInt(index) : defaultValue;
    }

    public long getLongOrDefault(String column) {
        return getLongOrDefault(column, 0L);
    }

    public Long getLongOrDefault(String column, Long defaultValue) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? (Long) getLong(index) : defaultValue;
    }

    public double getDoubleOrDefault(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? getDouble(index) : 0.0;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
