/*
 * Stores raw HTTP response bodies in the t_http_cache SQLite table, keyed by a request hash and
 * stamped with a save time, and reads them back as CacheEntry objects. The constructor opens the
 * writable database through AppDatabaseHelper, whose onCreate builds the table from
 * getCreateTableSql.
 */
package com.drarotra.driver.http;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drarotra.driver.base.util.CursorUtils;

/**
 * httpCache的DAO，用于存取http数据
 * <p/>
 */
public class HttpCacheDao {

    private SQLiteDatabase database;

    private static final String t_http_cache = "t_http_cache";
    private static final String f_url_hash = "hash";
    private static final String f_content = "content";
    private static final String f_timestamp = "time";

    public HttpCacheDao(Context context) {
        this.database = new AppDatabaseHelper(context).getWritableDatabase();
    }

    public static String getCreateTableSql() {
        // hash is the primary key, so each request hash has at most one row.
        return String.format("CREATE TABLE %1$s (%2$s TEXT NOT NULL, %3$s TEXT, %4$s INTEGER, PRIMARY KEY (%2$s))",
                t_http_cache, f_url_hash, f_content, f_timestamp);
    }

    public CacheEntry getCache(final String hash) {
        String sql = String.format("SELECT * FROM %1$s WHERE %2$s=?", t_http_cache, f_url_hash);
        // The hash is bound as a query argument rather than written into the SQL text.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(hash)});
        try {
            if (cursor.moveToFirst()) {
                // Only the first row is read; the primary key rules out a second one.
                return new CacheEntry(CursorUtils.getString(cursor, f_url_hash), CursorUtils.getString(cursor, f_content), CursorUtils.getLong(cursor, f_timestamp));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void saveCache(String hash, String content) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(f_url_hash, hash);
        initialValues.put(f_content, content);
        // The time is stored in whole seconds since the epoch, not milliseconds.
        initialValues.put(HttpCacheDao.f_timestamp, System.currentTimeMillis() / 1000);
        // replace inserts a new row or overwrites the one with the same hash, so repeated saves
        // keep only the latest body.
        database.replace(HttpCacheDao.t_http_cache, null, initialValues);
    }

    public static class CacheEntry {
        private String hash;
        private String content;

        public CacheEntry(String hash, String content, long timestamp) {
            this.hash = hash;
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

}
