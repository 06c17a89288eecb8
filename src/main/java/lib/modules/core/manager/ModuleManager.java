/*
 * Builds the module callback list on first use, DriverApp and then AliPushApp. It walks that list
 * for both lifecycle steps. attachBaseContext forwards the base context and init forwards the
 * Application to each module's onCreate. The list is shared by both calls, so the same instances
 * see both steps.
 */
package lib.modules.core.manager;

import android.app.Application;
import android.content.Context;

import com.drarotra.alipush.AliPushApp;
import com.drarotra.kuaiyun.DriverApp;

import app.lib.base.module.AppLifecycleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the module callbacks and passes the Application's attachBaseContext and onCreate steps to
 * each of them, in the order they were created.
 */
public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private final List<AppLifecycleCallback> modules = new ArrayList<>();

    public static ModuleManager getInstance() {
        return instance;
    }

    private List<AppLifecycleCallback> getModules() {
        // Filled only while empty, so repeated calls reuse the same two instances.
        if (modules.isEmpty()) {
            modules.add(new DriverApp());
            modules.add(new AliPushApp());
        }
        return modules;
    }

    public void attachBaseContext(Context base) {
        for (AppLifecycleCallback module : getModules()) {
            module.attachBaseContext(base);
        }
    }

    /**
     * Calls onCreate on each module in list order, after any attachBaseContext call has built the
     * list.
     */
    public void init(Application application) {
        for (AppLifecycleCallback module : getModules()) {
            module.onCreate(application);
        }
    }
}
