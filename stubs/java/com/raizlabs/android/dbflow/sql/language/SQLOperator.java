/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE or SET clause.
 */
public interface SQLOperator {

    /**
     * Appends this piece with a "?" for each value, and adds the values to args in that order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
