/*
 * Builds an update prompt from a title and a type kept in the fragment arguments. Use newInstance
 * to create it, because onCreateDialog reads the arguments with requireArguments, which throws
 * when none are set.
 */
package com.drarotra.source.widget.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers a new version. Type 3 is a forced update: the dialog cannot be closed and has no
 * "later" button. Any other type can be put off.
 */
public class UpdateDialogFragment extends DialogFragment {

    public interface ConfirmListener {
        void onConfirmed();
    }

    /**
     * Not kept in the arguments, so after the fragment is recreated it is null until set again,
     * and the update button then only dismisses the dialog.
     */
    private ConfirmListener confirmListener;

    public static UpdateDialogFragment newInstance(String title, int type) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Type 3 makes forced true, which gives setCancelable(false) and no negative button; type
        // 1 leaves the dialog cancelable with both buttons.
        boolean forced = requireArguments().getInt("type") == 3;
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本")
                .setMessage(requireArguments().getString("title"))
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirmed();
                    }
                });
        if (!forced) {
            // A null listener means this button only dismisses the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        return builder.create();
    }
}
