/*
 * Connects MallEvaluateActivity to its layout in the ButterKnife style. The constructor assigns
 * the RecyclerView to the activity and routes taps on the title bar button to onViewClicked
 * through a debouncing listener. unbind undoes both and nulls the references.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MallEvaluateActivity_ViewBinding implements Unbinder{
    private MallEvaluateActivity target;

    private View pageSkipButton;

    public MallEvaluateActivity_ViewBinding(final MallEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.page_skip_button, "method 'onViewClicked'");
        pageSkipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MallEvaluateActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_evaluate = null;

        pageSkipButton.setOnClickListener(null);
        pageSkipButton = null;
    }
}
