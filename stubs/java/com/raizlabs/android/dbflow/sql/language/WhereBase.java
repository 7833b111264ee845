/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * The statement a {@link Where} adds its clauses to: a SELECT ... FROM or an UPDATE ... SET.
 */
interface WhereBase<TModel> {

    Class<TModel> getTable();

    void appendQuery(StringBuilder query, List<Object> args);
}
