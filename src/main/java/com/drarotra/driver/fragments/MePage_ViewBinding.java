/*
 * Connects MePage to its inflated layout. The constructor finds each required view by id and
 * assigns the eight typed fields. It also gives fifteen views a debouncing click listener that
 * forwards to target.onViewClicked. Every clickable view is kept here, including the nine that
 * have no field in MePage, so unbind can detach its listener. unbind clears the fragment's fields
 * and then the listeners; calling it a second time throws.
 */
package com.drarotra.driver.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MePage_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private MePage target;

    /**
     * One entry per clickable view, in the order the listeners are attached. Each entry is nulled
     * in unbind right after its listener is removed.
     */
    private View viewUserlay;
    private View viewOrder;
    private View viewWallet;
    private View viewSetting;
    private View viewRel2;
    private View viewVip;
    private View viewRel3;
    private View viewRel7;
    private View viewRel5;
    private View viewRel6;
    private View viewRel8;
    private View viewRel9;
    private View viewRe20;
    private View viewRel11;
    private View viewRlMineCart;

    /**
     * ButterKnife.bind(this, view) in MePage.onCreateView reaches this constructor with the
     * inflated root as source.
     */
    @UiThread
    public MePage_ViewBinding(final MePage target, View source) {
        this.target = target;

        View view;
        // userImage and username are fields only and get no listener.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        // The description names both the field and the method, and it is what the error reports if
        // the view is missing. The view found is then cast to the field's type, which throws if
        // the layout uses a different view class.
        view = Utils.findRequiredView(source, R.id.userlay, "field 'userlay' and method 'onViewClicked'");
        target.userlay = Utils.castView(view, R.id.userlay, "field 'userlay'", RelativeLayout.class);
        viewUserlay = view;
        // Clicks are forwarded with the view itself, so onViewClicked tells the sources apart by
        // view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'onViewClicked'");
        target.order = Utils.castView(view, R.id.order, "field 'order'", RelativeLayout.class);
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'onViewClicked'");
        target.wallet = Utils.castView(view, R.id.wallet, "field 'wallet'", RelativeLayout.class);
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel2, "field 'rel2' and method 'onViewClicked'");
        target.rel2 = Utils.castView(view, R.id.rel2, "field 'rel2'", RelativeLayout.class);
        viewRel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vip is bound as a TextView and is also clickable, so tapping the VIP label reaches the
        // vip case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'onViewClicked'");
        target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are click targets only. MePage has no field for them, so this
        // binding's own fields are the only references kept for unbind.
        view = Utils.findRequiredView(source, R.id.rel3, "method 'onViewClicked'");
        viewRel3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel7, "method 'onViewClicked'");
        viewRel7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel5, "method 'onViewClicked'");
        viewRel5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel6, "method 'onViewClicked'");
        viewRel6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel8, "method 'onViewClicked'");
        viewRel8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel9, "method 'onViewClicked'");
        viewRel9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.re20, "method 'onViewClicked'");
        viewRe20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel11, "method 'onViewClicked'");
        viewRel11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_mine_cart is attached last although it is third in MePage's @OnClick list. The order
        // of attachment does not affect which case handles a click.
        view = Utils.findRequiredView(source, R.id.rl_mine_cart, "method 'onViewClicked'");
        viewRlMineCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target is nulled, which
        // marks the bindings as cleared.
        MePage target = this.target;
        if (target != null) {
            this.target = null;
            // Only the eight fields assigned in the constructor are cleared here. After this,
            // MePage's view fields stay null until the next bind.
            target.userImage = null;
            target.username = null;
            target.userlay = null;
            target.order = null;
            target.wallet = null;
            target.setting = null;
            target.rel2 = null;
            target.vip = null;
        } else {
            // Thrown on a repeated unbind, so this branch never reaches the listener clearing
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Detaching each listener drops its reference to the fragment, so the old views no longer
        // keep the fragment reachable.
        viewUserlay.setOnClickListener(null);
        viewUserlay = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewRel2.setOnClickListener(null);
        viewRel2 = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewRel3.setOnClickListener(null);
        viewRel3 = null;
        viewRel7.setOnClickListener(null);
        viewRel7 = null;
        viewRel5.setOnClickListener(null);
        viewRel5 = null;
        viewRel6.setOnClickListener(null);
        viewRel6 = null;
        viewRel8.setOnClickListener(null);
        viewRel8 = null;
        viewRel9.setOnClickListener(null);
        viewRel9 = null;
        viewRe20.setOnClickListener(null);
        viewRe20 = null;
        viewRel11.setOnClickListener(null);
        viewRel11 = null;
        viewRlMineCart.setOnClickListener(null);
        viewRlMineCart = null;
    }
}
