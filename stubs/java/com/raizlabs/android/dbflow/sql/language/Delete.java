/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * DELETE of whole tables.
 */
public class Delete {

    /**
     * Deletes every row of each model's table.
     */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            ModelAdapter<?> modelAdapter = FlowManager.getModelAdapter(table);
            modelAdapter.getDatabaseDefinition().getWritableDatabase()
                    .execSQL("DELETE FROM " + modelAdapter.getTableName());
        }
    }
}
