/*
 * Binds Share's invite code text view and routes clicks on two views to Share.onViewClicked
 * through debouncing listeners. The constructor keeps both clicked views so that unbind can remove
 * their listeners. unbind clears the field and both listeners, and refuses a second call.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class Share_ViewBinding implements Unbinder {
    private Share target;

    /**
     * Held only so unbind can detach the listener the constructor sets on it.
     */
    private View bgInvitationView;
    private View inviteIconView;

    public Share_ViewBinding(final Share share, View source) {
        target = share;

        share.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bg_invitation, "method 'onViewClicked'");
        bgInvitationView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a burst
        // of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                share.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onViewClicked'");
        inviteIconView = view;
        // Both views call the same handler, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                share.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Share target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteCode = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        bgInvitationView.setOnClickListener(null);
        bgInvitationView = null;
        inviteIconView.setOnClickListener(null);
        inviteIconView = null;
    }
}
