/*
 * Opens the version 1 application.db SQLite database and, when it is first created, creates the
 * HTTP cache table from HttpCacheDao's SQL; upgrades do nothing.
 */
package com.drarotra.driver.http;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        super(context, "application.db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(HttpCacheDao.getCreateTableSql());
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
