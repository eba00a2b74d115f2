// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Entry point to the app's one database, DbDb_Database.
 */
public final class FlowManager {
    private static volatile DatabaseDefinition database;
    private static Context openedFor;

    private FlowManager() {
    }

    /**
     * Opens (creating or upgrading) the database file; later calls for the same application keep the open
     * one. Another application (each Robolectric test has its own, with its own files) gets its own file.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (database != null && openedFor == application) {
            return;
        }
        destroy();
        // The library built this in a generated holder the app lacks.
        DatabaseDefinition definition = new DbDb_Database(new DatabaseHolder());
        // Set first: migrations look adapters up through FlowManager while the file opens.
        database = definition;
        try {
            definition.open(application);
        } catch (RuntimeException e) {
            database = null;
            throw e;
        }
        openedFor = application;
    }

    /** Closes the database; the next init opens the file again, migrating it if it is older. */
    public static synchronized void destroy() {
        if (database != null) {
            database.close();
            database = null;
        }
        openedFor = null;
    }

    private static DatabaseDefinition opened() {
        DatabaseDefinition definition = database;
        if (definition == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = opened();
        if (definition.getAssociatedDatabaseClassFile() != databaseClass) {
            throw new IllegalArgumentException(databaseClass + " is not a database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return opened().getModelAdapterForTable(table);
    }

    public static ModelAdapter<?> getInstanceAdapter(Class<?> table) {
        return getModelAdapter(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getModelAdapter(table).getDatabaseDefinition().getWritableDatabase();
    }
}
