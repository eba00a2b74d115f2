// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

/** A query whose rows load as models. */
public interface ModelQueriable<T> {
    List<T> queryList();

    T querySingle();

    AsyncQuery<T> async();
}
