/*
 * Declares the DBFlow database named "area" at schema version 1, which all four model tables
 * reference.
 */
package com.elrara.global;

/**
 *  数据库常量类
 */
@com.raizlabs.android.dbflow.annotation.Database(name = Database.NAME, version = Database.VERSION)
public class Database {

    public static final String NAME = "area";
    public static final int VERSION = 1;

}
