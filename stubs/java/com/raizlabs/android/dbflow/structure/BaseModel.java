/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Superclass of the app's table models: saves itself through its class's ModelAdapter. It has no
 * fields and no getters, so subclasses stay plain beans for JSON and Serializable.
 */
public class BaseModel {

    /**
     * Inserts this model, or updates its row when one with the same primary key exists.
     *
     * @return true when a row was written
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return ((ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass())).save(this);
    }

    /**
     * @return this model's operations run on the database thread instead of the caller's
     */
    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }
}
