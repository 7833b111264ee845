/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT or UPDATE with its WHERE, GROUP BY, ORDER BY and LIMIT, run against the database of
 * its model's table. The clauses may be given in any order; they are written in SQL's order.
 */
public class Where<TModel> {

    private final WhereBase<TModel> whereBase;

    private final OperatorGroup conditions = OperatorGroup.clause();

    private final List<String> groupBy = new ArrayList<>();

    private final List<String> orderBy = new ArrayList<>();

    private Integer limit;

    Where(WhereBase<TModel> whereBase, SQLOperator... conditions) {
        this.whereBase = whereBase;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property.getQuery());
        }
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public List<TModel> queryList() {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(whereBase.getTable());
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        FlowCursor cursor = modelAdapter.getDatabaseDefinition().getWritableDatabase().rawQuery(query, args.toArray());
        try {
            List<TModel> models = new ArrayList<>();
            while (cursor.moveToNext()) {
                TModel model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
            return models;
        } finally {
            cursor.close();
        }
    }

    /**
     * @return the model of the first row, or null when there is none
     */
    public TModel querySingle() {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(whereBase.getTable());
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        FlowCursor cursor = modelAdapter.getDatabaseDefinition().getWritableDatabase().rawQuery(query, args.toArray());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TModel model = modelAdapter.newInstance();
            modelAdapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /**
     * For a SELECT COUNT(*): true when the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        return wrapper.longForQuery(query, args.toArray()) > 0;
    }

    /**
     * Runs an UPDATE.
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        FlowManager.getModelAdapter(whereBase.getTable()).getDatabaseDefinition().getWritableDatabase()
                .execSQL(query, args.toArray());
    }

    private String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        whereBase.appendQuery(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (!groupBy.isEmpty()) {
            query.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit != null) {
            query.append(" LIMIT ?");
            args.add(limit);
        }
        return query.toString();
    }
}
