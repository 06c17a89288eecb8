/*
 * Keeps the Context given at construction and exposes the most recently constructed instance;
 * getInstance returns null until a constructor has run.
 */
package com.drarotra.source;

import android.content.Context;

public class SourceApp {

    private static SourceApp instance;
    private Context context;

    public SourceApp(Context context) {
        this.context = context;
        instance = this;
    }

    public static SourceApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
