/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow; not served by any registry):
   only the members this app calls, written from its callers. */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

/**
 * An open SQLite database. Every value goes into the SQL as a bound parameter, keeping its type
 * (integers as INTEGER, text as TEXT).
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /**
     * Runs a statement that returns no rows (CREATE, UPDATE, DELETE).
     */
    public void execSQL(String query, Object... args) {
        SQLiteStatement statement = database.compileStatement(query);
        try {
            bind(statement, args);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    /**
     * Runs a query whose first column of the first row is a number, such as SELECT COUNT(*).
     */
    public long longForQuery(String query, Object... args) {
        SQLiteStatement statement = database.compileStatement(query);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public FlowCursor rawQuery(String query, final Object... args) {
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                bind(query, args);
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, query, null, null);
        return new FlowCursor(cursor);
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }
}
