/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * UPDATE of one model's table; {@link #set} takes "column = value" operators.
 */
public class Update<TModel> implements WhereBase<TModel> {

    private final Class<TModel> table;

    private final List<SQLOperator> assignments = new ArrayList<>();

    Update(Class<TModel> table) {
        this.table = table;
    }

    public Update<TModel> set(SQLOperator... assignments) {
        for (SQLOperator assignment : assignments) {
            this.assignments.add(assignment);
        }
        return this;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getModelAdapter(table).getTableName()).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) {
                query.append(",");
            }
            assignments.get(i).appendConditionToQuery(query, args);
        }
    }
}
