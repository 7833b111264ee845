/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application context and finds, for a model class, its database (from the model's
 * {@link Table} annotation) and its adapter (the class named model name + "_Table" beside it).
 * A model's table is created the first time its adapter is loaded.
 */
public final class FlowManager {

    private static volatile Context context;

    private static final Map<Class<?>, DatabaseDefinition> databaseDefinitions = new HashMap<>();

    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    private FlowManager() {
    }

    /**
     * Starts the databases with this config. Databases opened under an earlier config are closed
     * and are opened again, under the new context, when next used.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        for (DatabaseDefinition databaseDefinition : databaseDefinitions.values()) {
            databaseDefinition.close();
        }
        databaseDefinitions.clear();
        modelAdapters.clear();
        context = flowConfig.getContext();
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        ModelAdapter<TModel> modelAdapter = (ModelAdapter<TModel>) modelAdapters.get(modelClass);
        if (modelAdapter == null) {
            DatabaseDefinition databaseDefinition = getDatabaseDefinition(modelClass.getAnnotation(Table.class).database());
            try {
                Class<?> adapterClass = Class.forName(modelClass.getName() + "_Table", true, modelClass.getClassLoader());
                modelAdapter = (ModelAdapter<TModel>) adapterClass.getConstructor(DatabaseDefinition.class)
                        .newInstance(databaseDefinition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ModelAdapter for " + modelClass.getName(), e);
            }
            databaseDefinition.getWritableDatabase().execSQL(modelAdapter.getCreationQuery());
            modelAdapters.put(modelClass, modelAdapter);
        }
        return modelAdapter;
    }

    private static DatabaseDefinition getDatabaseDefinition(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = databaseDefinitions.get(databaseClass);
        if (databaseDefinition == null) {
            databaseDefinition = new DatabaseDefinition(context, databaseClass);
            databaseDefinitions.put(databaseClass, databaseDefinition);
        }
        return databaseDefinition;
    }
}
