/*
 * Keeps a dialog fragment's Dialog and content View in fields so they can be reused when the
 * fragment's view is recreated, instead of being rebuilt. Subclasses fill the public dialog and
 * contentView fields from createDialogContent and createContentView, and setContentLayout helps
 * with the view. onCreateDialog and onCreateView call those hooks only when the field is empty or
 * caching is off, and onDestroyView detaches or discards what was built. Dismissal is reported
 * through an optional OnDismissListener, and hide/show is mapped onto start/resume and pause/stop.
 */
package com.drarotra.driver.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * 带缓存机制的DialogFragment
 * <p/>
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private OnDismissListener dismissListener;
    /**
     * Nothing in this class assigns it, so it stays true; the non-caching branches below take
     * effect only when a subclass overrides isCacheView.
     */
    private boolean cacheView = true;
    public View contentView;
    public Dialog dialog;
    public Activity activity;

    public View getContentView() {
        return contentView;
    }

    public boolean isCacheView() {
        return cacheView;
    }

    /**
     * 创建对话框内容
     */
    public abstract void createDialogContent(Bundle savedInstanceState, boolean isCacheView);

    /**
     * 创建对话框内容的视图
     */
    public abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean isCacheView);


    public void setContentLayout(int viewResource) {
        // The layout is inflated with a null parent, so it carries no container layout params and
        // can be attached wherever onCreateView returns it.
        contentView = LayoutInflater.from(getContext()).inflate(viewResource, null);
    }

    @Override
    public Dialog getDialog() {
        return dialog == null ? super.getDialog() : dialog;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null || !isCacheView()) {
            createDialogContent(savedInstanceState, isCacheView());
        }
        // If the hook left the field null, the framework's default Dialog is used.
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null || !isCacheView()) {
            createContentView(inflater, container, savedInstanceState, isCacheView());
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // A cached view that is still attached to the old container must be removed, because
        // Android refuses to add a view that already has a parent when onCreateView returns it
        // again.
        if (contentView != null && contentView.getParent() != null && isCacheView()) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Without caching, the dialog is dismissed and cleared so the next onCreateDialog builds a
        // fresh one.
        if (dialog != null && !isCacheView()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(BaseDialogFragment.this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not move it through its lifecycle, so the callbacks
        // are invoked directly here.
        if (!hidden) {
            onStart();
            onResume();
        } else {
            onPause();
            onStop();
        }
    }

    public interface OnDismissListener {
        void onDismissed(DialogFragment dialog);
    }
}
