/*
 * Binds RefundDepositActivity's two text fields and its confirm button to views under a root view.
 * The constructor looks up each required view by id and routes button clicks, through a debouncing
 * listener, to the no-argument onViewClicked. unbind clears the fields and the listener, and
 * calling it a second time throws.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class RefundDepositActivity_ViewBinding implements Unbinder {
    private RefundDepositActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View confirmView;

    public RefundDepositActivity_ViewBinding(final RefundDepositActivity target, View source) {
        this.target = target;

        View view;
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view, since only one button is bound.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RefundDepositActivity target = this.target;
        // A cleared binding throws IllegalStateException instead of unbinding again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.etNumber = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
