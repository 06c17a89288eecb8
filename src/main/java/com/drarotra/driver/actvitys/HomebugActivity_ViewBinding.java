/*
 * Connects HomebugActivity's layout to its fields and its click handler. The constructor looks up
 * the image grid and the text field by id and routes taps on the submit button to onClcik. unbind
 * clears those references, and it works only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class HomebugActivity_ViewBinding implements Unbinder {
    private HomebugActivity target;

    private View clickView;

    public HomebugActivity_ViewBinding(HomebugActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClcik'");
        clickView = view;
        // DebouncingOnClickListener drops a tap that follows right after another, so one press
        // cannot start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcik(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomebugActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.edit = null;
        // Removing the listener stops the button from calling into a released activity.
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
