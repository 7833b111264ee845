/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a database: its file is name + ".db", opened at this schema version.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    String name();

    int version();
}
