// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language.property;

import java.util.List;

/** A select column. */
public interface IProperty<P> {
    void appendTo(StringBuilder sql, List<Object> args);
}
