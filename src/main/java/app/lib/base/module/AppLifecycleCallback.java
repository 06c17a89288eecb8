/*
 * Module startup hooks: attachBaseContext gets a Context, onCreate gets the Application.
 */
package app.lib.base.module;

import android.app.Application;
import android.content.Context;

public interface AppLifecycleCallback {

    void attachBaseContext(Context context);

    void onCreate(Application application);
}
