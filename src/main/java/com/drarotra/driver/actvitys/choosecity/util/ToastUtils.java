/*
 * Shows short toasts from anywhere by keeping the application context and one reusable Toast; init
 * must run before the first showToast.
 */
package com.drarotra.driver.actvitys.choosecity.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast显示工具
 *
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Toast toast;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(String text) {
        // One Toast is reused, so a new message replaces the shown text instead of queueing
        // another toast.
        if (toast == null) {
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
