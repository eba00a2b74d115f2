// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition. Its values go to args and appear in the SQL only as ? placeholders. */
public interface SQLOperator {
    void appendTo(StringBuilder sql, List<Object> args);
}
