/*
 * Binds the "mine" screen layout. It casts twenty mapped views into the OrderListBinding fields
 * and into its own ten clickable rows, then sends each row's click to the presenter. Every row
 * gets a ClickListenerAdapter carrying its own number, which calls back into onClickAt, where a
 * switch picks the matching MineClickHandler method. Dirty-flag bits, held under the instance
 * lock, decide what executeBindings does: bit value 2, set by invalidateAll, attaches the
 * listeners, while bit value 1, set by setPresenter, only records the change. Because a click
 * reads the presenter field at tap time, a new presenter takes effect without re-attaching
 * listeners.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BR;
import app.databinding3.IdRes;
import app.modules.mine.listener.click.ClickListenerAdapter;
import app.modules.mine.ui.fragment.MineFragment;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragmentBinding extends OrderListBinding implements ClickListenerAdapter.ClickHandler {
    /**
     * There are no included sub-layouts, so mapBindings is passed null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 11 to 19 of the bindings array. Slots 0 to 10 are not listed here;
     * they are the root and the ten rows cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout carCertLayout;
    private final LinearLayout couponLayout;
    /**
     * Bit value 1 marks a presenter change and bit value 2 a full invalidation; zero means nothing
     * is pending.
     */
    private long mDirtyFlags;
    private final LinearLayout ordersLayout;
    private final LinearLayout phoneLayout;
    private final View.OnClickListener profileClickListener;
    private final LinearLayout profileLayout;
    private final View.OnClickListener scoreClickListener;
    private final LinearLayout scoreLayout;
    private final View.OnClickListener settingClickListener;
    private final LinearLayout settingLayout;
    private final View.OnClickListener shareClickListener;
    private final LinearLayout shareLayout;
    private final View.OnClickListener storeClickListener;
    private final LinearLayout storeCertLayout;
    private final View.OnClickListener walletClickListener;
    private final LinearLayout walletGuideLayout;
    private final View.OnClickListener phoneClickListener;
    private final View.OnClickListener couponClickListener;
    private final View.OnClickListener ordersClickListener;
    private final View.OnClickListener carClickListener;

    /**
     * Entry point for an inflated view: mapBindings collects 20 views (indices 0 to 19) into the
     * array that the private constructor casts.
     */
    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the SmartRefreshLayout root. Slots 11 to 19 come from sViewsWithIds and are
        // passed in the order the parent constructor takes its view fields.
        super(bindingComponent, root, 0, (TextView) bindings[19], (ImageView) bindings[12], (RLinearLayout) bindings[17], (View) bindings[15], (ConstraintLayout) bindings[11], (TextView) bindings[14], (TextView) bindings[13], (SmartRefreshLayout) bindings[0], (TextView) bindings[18], (RLinearLayout) bindings[16]);
        this.mDirtyFlags = -1;
        // Slots 1 to 10 are the clickable rows, and each one's tag is cleared once it is captured
        // here.
        this.profileLayout = (LinearLayout) bindings[1];
        this.profileLayout.setTag(null);
        this.settingLayout = (LinearLayout) bindings[10];
        this.settingLayout.setTag(null);
        this.walletGuideLayout = (LinearLayout) bindings[2];
        this.walletGuideLayout.setTag(null);
        this.ordersLayout = (LinearLayout) bindings[3];
        this.ordersLayout.setTag(null);
        this.carCertLayout = (LinearLayout) bindings[4];
        this.carCertLayout.setTag(null);
        this.storeCertLayout = (LinearLayout) bindings[5];
        this.storeCertLayout.setTag(null);
        this.couponLayout = (LinearLayout) bindings[6];
        this.couponLayout.setTag(null);
        this.scoreLayout = (LinearLayout) bindings[7];
        this.scoreLayout.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[8];
        this.phoneLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[9];
        this.shareLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Each adapter's number equals the bindings slot of the row it will be attached to, and it
        // is also the case number onClickAt switches on. For example, slot 5 (storeCertLayout)
        // gets 5, which leads to openStoreCert.
        this.settingClickListener = new ClickListenerAdapter(this, 10);
        this.shareClickListener = new ClickListenerAdapter(this, 9);
        this.scoreClickListener = new ClickListenerAdapter(this, 7);
        this.phoneClickListener = new ClickListenerAdapter(this, 8);
        this.storeClickListener = new ClickListenerAdapter(this, 5);
        this.couponClickListener = new ClickListenerAdapter(this, 6);
        this.ordersClickListener = new ClickListenerAdapter(this, 3);
        this.carClickListener = new ClickListenerAdapter(this, 4);
        this.profileClickListener = new ClickListenerAdapter(this, 1);
        this.walletClickListener = new ClickListenerAdapter(this, 2);
        // Sets the full-invalidation bit so that the first executeBindings attaches all ten
        // listeners.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdRes.mine_header, 11);
        sViewsWithIds.put(IdRes.avatar, 12);
        sViewsWithIds.put(IdRes.phone, 13);
        sViewsWithIds.put(IdRes.nickname, 14);
        sViewsWithIds.put(IdRes.line, 15);
        sViewsWithIds.put(IdRes.wallet_order_layout, 16);
        sViewsWithIds.put(IdRes.car_store_layout, 17);
        sViewsWithIds.put(IdRes.status, 18);
        sViewsWithIds.put(IdRes.auth, 19);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPresenter(MineFragment.MineClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered for BR.all, the same id that setVariable accepts.
        notifyPropertyChanged(BR.all);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bit set earlier, such as the presenter bit, is
            // replaced by the value 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change made while the
        // bindings run therefore sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation; when the flags hold just 1 (presenter
        // only), this block is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.profileLayout.setOnClickListener(this.profileClickListener);
            this.settingLayout.setOnClickListener(this.settingClickListener);
            this.walletGuideLayout.setOnClickListener(this.walletClickListener);
            this.ordersLayout.setOnClickListener(this.ordersClickListener);
            this.carCertLayout.setOnClickListener(this.carClickListener);
            this.storeCertLayout.setOnClickListener(this.storeClickListener);
            this.couponLayout.setOnClickListener(this.couponClickListener);
            this.scoreLayout.setOnClickListener(this.scoreClickListener);
            this.phoneLayout.setOnClickListener(this.phoneClickListener);
            this.shareLayout.setOnClickListener(this.shareClickListener);
        }
    }

    @Override
    public final void onClickAt(int id, View view) {
        boolean z = true;
        switch (id) {
            case 1:
                MineFragment.MineClickHandler myPresenter = this.presenter;
                // Every case follows the same pattern: a tap before setPresenter finds a null
                // presenter and is dropped without error.
                if (myPresenter == null) {
                    z = false;
                }
                if (z) {
                    myPresenter.openProfile();
                    return;
                }
                return;
            case 2:
                MineFragment.MineClickHandler myPresenter2 = this.presenter;
                if (myPresenter2 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter2.openWalletGuide();
                    return;
                }
                return;
            case 3:
                MineFragment.MineClickHandler myPresenter3 = this.presenter;
                if (myPresenter3 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter3.openOrders();
                    return;
                }
                return;
            case 4:
                MineFragment.MineClickHandler myPresenter4 = this.presenter;
                if (myPresenter4 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter4.openCarCert();
                    return;
                }
                return;
            case 5:
                MineFragment.MineClickHandler myPresenter5 = this.presenter;
                if (myPresenter5 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter5.openStoreCert();
                    return;
                }
                return;
            case 6:
                MineFragment.MineClickHandler myPresenter6 = this.presenter;
                if (myPresenter6 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter6.openCoupons();
                    return;
                }
                return;
            case 7:
                MineFragment.MineClickHandler myPresenter7 = this.presenter;
                if (myPresenter7 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter7.openScore();
                    return;
                }
                return;
            case 8:
                MineFragment.MineClickHandler myPresenter8 = this.presenter;
                if (myPresenter8 == null) {
                    z = false;
                }
                if (z) {
                    // Number 8 is the phone row, and it calls callService rather than an open
                    // method.
                    myPresenter8.callService();
                    return;
                }
                return;
            case 9:
                MineFragment.MineClickHandler myPresenter9 = this.presenter;
                if (myPresenter9 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter9.openShare();
                    return;
                }
                return;
            case 10:
                MineFragment.MineClickHandler myPresenter10 = this.presenter;
                if (myPresenter10 == null) {
                    z = false;
                }
                if (z) {
                    myPresenter10.openSettings();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.all == variableId) {
            setPresenter((MineFragment.MineClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
