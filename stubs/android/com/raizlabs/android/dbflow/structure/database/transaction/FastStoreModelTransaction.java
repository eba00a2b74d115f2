// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stores a list of models through one adapter, as part of the caller's transaction. */
public class FastStoreModelTransaction<T> implements ITransaction {
    private final ModelAdapter<T> adapter;
    private final List<T> models;
    private final boolean insert;

    private FastStoreModelTransaction(Builder<T> builder) {
        adapter = builder.adapter;
        models = builder.models;
        insert = builder.insert;
    }

    /** Each model is updated when its key exists, inserted otherwise. */
    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, false);
    }

    /** Each model is inserted; a key that already exists fails the insert. */
    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, true);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (insert) {
            adapter.insertAll(models, databaseWrapper);
        } else {
            for (T model : models) {
                adapter.save(model, databaseWrapper);
            }
        }
    }

    public static final class Builder<T> {
        private final ModelAdapter<T> adapter;
        private final boolean insert;
        private final List<T> models = new ArrayList<>();

        private Builder(ModelAdapter<T> adapter, boolean insert) {
            this.adapter = adapter;
            this.insert = insert;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
