// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * For tables whose key SQLite assigns: a model without a key (0 or less) is inserted without it and gets
 * the new id; a model with a key is inserted with it.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id == null || id.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(adapter.getCompiledStatementQuery());
        try {
            adapter.bindToStatement(statement, model);
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
