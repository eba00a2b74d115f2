// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.InvocationTargetException;

/**
 * Entry point to the app's one database. The library found it through a generated holder that the app
 * lacks, so init builds DbDb_Database itself.
 */
public final class FlowManager {
    private static volatile DatabaseDefinition database;

    private FlowManager() {
    }

    /** Opens (creating or upgrading) the database file; later calls keep the open one. */
    public static synchronized void init(Context context) {
        if (database != null) {
            return;
        }
        DatabaseDefinition definition = newDatabase();
        // Set first: migrations look adapters up through FlowManager while the file opens.
        database = definition;
        try {
            definition.open(context.getApplicationContext());
        } catch (RuntimeException e) {
            database = null;
            throw e;
        }
    }

    /**
     * Builds the generated DbDb_Database, looked up by name (as the library did) so that this stand-in
     * compiles whether or not the app's tables are in the build yet.
     */
    private static DatabaseDefinition newDatabase() {
        try {
            return (DatabaseDefinition) Class.forName("com.raizlabs.android.dbflow.config.DbDb_Database")
                    .getConstructor(DatabaseHolder.class).newInstance(new DatabaseHolder());
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("DbDb_Database failed to build", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DbDb_Database is not in the build", e);
        }
    }

    /** Closes the database so the next init opens the file again (tests start from a new file). */
    public static synchronized void destroy() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = database;
        if (definition == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called");
        }
        if (definition.getAssociatedDatabaseClassFile() != databaseClass) {
            throw new IllegalArgumentException(databaseClass + " is not a database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        DatabaseDefinition definition = database;
        if (definition == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called");
        }
        return definition.getModelAdapterForTable(table);
    }

    public static ModelAdapter<?> getInstanceAdapter(Class<?> table) {
        return getModelAdapter(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getModelAdapter(table).getDatabaseDefinition().getWritableDatabase();
    }
}
