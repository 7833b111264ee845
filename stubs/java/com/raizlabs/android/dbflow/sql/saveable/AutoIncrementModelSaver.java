/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Saver for models whose key the database assigns: a model without an id yet is inserted without
 * the id column (the database picks it and the model gets it back); one that has an id is
 * inserted with it.
 */
public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> modelAdapter = getModelAdapter();
        Number modelId = modelAdapter.getAutoIncrementingId(model);
        boolean hasId = modelId != null && modelId.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(hasId
                ? modelAdapter.getCompiledStatementQuery() : modelAdapter.getInsertStatementQuery());
        try {
            if (hasId) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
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
