/*
 * Registers a DBFlow database through its annotation, taking the name from NAME and the schema
 * version from VERSION.
 */
package com.caltatro.tuanle.common.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION)
public class AppDataBase {
    public static final String NAME = "AppDB";
    public static final int VERSION = 4;
}
