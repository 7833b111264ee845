/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table.
 */
public interface IProperty {

    /**
     * @return the quoted column name, as written in SQL
     */
    String getQuery();
}
