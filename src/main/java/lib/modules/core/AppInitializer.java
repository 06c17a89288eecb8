package lib.modules.core;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import lib.modules.core.manager.ModuleManager;

/**
 * Passes the Application's first two steps on: attachBaseContext to the module callbacks, and
 * onCreate to the utility library the screens' toasts go through.
 */
public class AppInitializer {

    public AppInitializer(Context base) {
    }

    public void attachBaseContext(Context base) {
        ModuleManager.getInstance().attachBaseContext(base);
    }

    public void onCreate(Application application) {
        Utils.init(application);
    }
}
