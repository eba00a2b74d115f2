// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** One schema step, run on upgrade when its version is above the file's. */
public interface Migration {
    void onPreMigrate();

    void migrate(DatabaseWrapper database);
}
