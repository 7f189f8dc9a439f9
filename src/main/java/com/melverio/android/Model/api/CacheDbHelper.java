/*
 * Opens a SQLite database that holds one CACHE table of key and text pairs. It hands out a single
 * helper and a single writable connection. getInstance creates the helper lazily with the
 * application context from App. getWritableDatabase opens a new connection only when the stored
 * one is null or closed.
 */
package com.melverio.android.Model.api;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melverio.android.Model.App.App;

public final class CacheDbHelper extends SQLiteOpenHelper {
    private static CacheDbHelper instance;
    /**
     * Static, so every caller shares this connection, including each CacheDao.
     */
    public static SQLiteDatabase database;

    public CacheDbHelper() {
        // Schema version 6; raising it makes SQLiteOpenHelper call onUpgrade on existing
        // databases.
        super(App.getInstance().getApplicationContext(), "51cai4.db", null, 0x6);
    }

    public static CacheDbHelper getInstance() {
        if (instance == null) {
            instance = new CacheDbHelper();
        }
        return instance;
    }

    // reuse the shared connection while it is still open
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        if (database == null || !database.isOpen()) {
            database = super.getWritableDatabase();
        }
        return database;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // KEY is the primary key, so each key maps to one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS CACHE(KEY VARCHAR PRIMARY KEY, VALUE TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every cached entry and starts an empty table.
        db.execSQL("DROP TABLE CACHE");
        onCreate(db);
    }
}
