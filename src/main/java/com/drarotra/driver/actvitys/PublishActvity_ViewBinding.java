/*
 * Wires PublishActvity's views after its layout is inflated. The constructor looks up the edit
 * text and recycler view by id and stores them in the activity. It also attaches a debounced click
 * listener to the skip button that calls onViewClicked. unbind clears those fields and the
 * listener; because it nulls target on its first call, a second call throws.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class PublishActvity_ViewBinding implements Unbinder {
    private PublishActvity target;

    /**
     * Kept only so unbind can detach the listener; the activity itself gets no field for this
     * button.
     */
    private View pageSkipButtonView;

    public PublishActvity_ViewBinding(final PublishActvity target, View source) {
        this.target = target;

        View view;
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.page_skip_button, "method 'onViewClicked'");
        pageSkipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublishActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.recyclerView = null;

        pageSkipButtonView.setOnClickListener(null);
        pageSkipButtonView = null;
    }
}
