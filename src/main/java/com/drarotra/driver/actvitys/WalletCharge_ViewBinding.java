/*
 * Connects WalletCharge's views to its fields and sends clicks on the two payment radios and the
 * pay button to onViewClicked, then undoes this in unbind. Each lookup throws if the id is missing
 * or the view has the wrong type. The three clickable views are kept so unbind can detach their
 * listeners, and unbind throws if it is called a second time.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class WalletCharge_ViewBinding implements Unbinder {
    private WalletCharge target;

    private View radioWeiView;
    private View radioZhiView;
    private View btnPayView;

    public WalletCharge_ViewBinding(final WalletCharge target, View source) {
        this.target = target;

        View view;
        // The grid and the progress bar only get fields; they receive no click handlers.
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.radio_wei, "field 'radioWei' and method 'onViewClicked'");
        target.radioWei = Utils.castView(view, R.id.radio_wei, "field 'radioWei'", RadioButton.class);
        radioWeiView = view;
        // The debouncing listener drops a repeat tap that comes right after a handled one. All
        // three views share onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_zhi, "field 'radioZhi' and method 'onViewClicked'");
        target.radioZhi = Utils.castView(view, R.id.radio_zhi, "field 'radioZhi'", RadioButton.class);
        radioZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WalletCharge target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerview = null;
        target.radioWei = null;
        target.radioZhi = null;
        target.btnPay = null;
        target.progressBar = null;

        // Detaching the listeners releases the anonymous listeners, each of which holds the
        // activity.
        radioWeiView.setOnClickListener(null);
        radioWeiView = null;
        radioZhiView.setOnClickListener(null);
        radioZhiView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
