package lib.modules.base.util;

import com.drarotra.driver.actvitys.choosecity.util.ToastUtils;

/**
 * Toasts that need no screen; they go through the app's ToastUtils (application context).
 */
public class ToastManager {
    private static final ToastManager instance = new ToastManager();

    public static ToastManager getInstance() {
        return instance;
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }
}
