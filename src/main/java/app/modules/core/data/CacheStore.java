/*
 * Stores app-wide strings and booleans in the "cache_store" preferences file. Writes are saved
 * with apply.
 */
package app.modules.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app-wide key/value store kept in SharedPreferences ("token", "protocol", "authshow").
 */
public class CacheStore {
    private final SharedPreferences preferences;

    private CacheStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance(Context context) {
        // A new wrapper is made on each call, but Android returns the same SharedPreferences
        // object for a given file name, so every wrapper sees the same data.
        return new CacheStore(context);
    }

    public static CacheStore of(Context context) {
        return getInstance(context);
    }

    public String getString(String key) {
        // A missing key gives "", so use contains to tell a missing key from an empty value.
        return preferences.getString(key, "");
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
