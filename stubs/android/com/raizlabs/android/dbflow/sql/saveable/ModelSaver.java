// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Writes one model with its adapter's statements and key clause. */
public class ModelSaver<T> {
    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /** An update that changes no row (the row went away meanwhile) falls back to an insert. */
    public boolean save(T model, DatabaseWrapper wrapper) {
        boolean stored = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return stored || insert(model, wrapper) > -1;
    }

    /** Returns the new row id, or -1 when an OR IGNORE insert skipped it. */
    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    protected long inserted(T model, long id) {
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
