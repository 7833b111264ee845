package com.caltatro.tuanle.common.db;

/**
 * Fixed name and version number of the app database.
 */
public class AppDataBase {
    public static final String NAME = "AppDB";
    public static final int VERSION = 4;
}
