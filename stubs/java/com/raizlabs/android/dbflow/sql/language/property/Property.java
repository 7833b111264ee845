/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column whose values are of type T, for conditions and SET clauses.
 */
public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * @param table the model class the column belongs to; the queries here read one table each, so
     *              the column is written without it
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * @return "column = value", the value going in as a parameter
     */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public String getQuery() {
        return columnName;
    }
}
