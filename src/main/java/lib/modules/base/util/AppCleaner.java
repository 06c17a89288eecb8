package lib.modules.base.util;

import com.drarotra.driver.ChargeApp;

import app.module.base.util.ActivityStack;

import java.io.File;

/**
 * Work done when the user leaves the app: close every screen, and empty the cache directory.
 */
public class AppCleaner {

    public static void clearAll() {
        ActivityStack.finishAll();
        ActivityStack.clear();
    }

    public static void clearCache() {
        delete(ChargeApp.appContext.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
