// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A model that stores itself through its table's adapter. It has no fields, so Gson sees only the model's. */
public class BaseModel {
    public boolean save() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.save(this, adapter.getDatabaseDefinition().getWritableDatabase());
    }

    public boolean exists() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.exists(this, adapter.getDatabaseDefinition().getWritableDatabase());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter) FlowManager.getModelAdapter(getClass());
    }
}
