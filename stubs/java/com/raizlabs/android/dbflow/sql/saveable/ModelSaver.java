/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes one model with its adapter's statements: an update when its row exists, else an insert.
 */
public class ModelSaver<TModel> {

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    public boolean save(TModel model) {
        DatabaseWrapper wrapper = modelAdapter.getDatabaseDefinition().getWritableDatabase();
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        if (!saved) {
            saved = insert(model, wrapper) > -1;
        }
        return saved;
    }

    /**
     * @return true when the model's row was changed
     */
    public boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * @return the new row id, or -1 when nothing was inserted
     */
    public long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
