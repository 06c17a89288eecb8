/*
 * Opens a dialog that the back key and outside taps cannot close, so only one of its two buttons
 * ends it, each calling the matching listener method.
 */
package com.drarotra.driver.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button dialog that the user must answer.
 */
public class DialogUtil {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public static void showDialog(Activity activity, String title, String message, String confirmText, String cancelText,
                                  DialogListener listener) {
        // The listener must not be null; AlertDialog closes itself after the chosen callback
        // returns.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .show();
    }
}
