/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * SELECT ... FROM one model's table.
 */
public class From<TModel> implements WhereBase<TModel> {

    private final String columns;

    private final Class<TModel> table;

    From(String columns, Class<TModel> table) {
        this.columns = columns;
        this.table = table;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return new Where<>(this).orderBy(property, ascending);
    }

    public TModel querySingle() {
        return new Where<>(this).querySingle();
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append("SELECT ").append(columns)
                .append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
    }
}
