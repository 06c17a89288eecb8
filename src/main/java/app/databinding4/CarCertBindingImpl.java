/*
 * Concrete binding for the car certification layout. The constructor takes views from a 25-slot
 * array built by mapBindings, hands fourteen to the base class and keeps eleven privately. It also
 * gives each clickable view a listener tagged with that view's slot number. A full rebind
 * requested by invalidateAll attaches those listeners. Clicks then arrive at onClickAt, which
 * reads the current presenter and switches on the slot number to call one presenter action.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BR;
import app.module.mine.ViewIds;

public class CarCertBindingImpl extends CarCertBinding implements app.modules.mine.listener.click.ClickListenerAdapter.ClickHandler {

    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 24. Slots 0 to 11 are not listed here, so mapBindings fills
        // them from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.city, 12);
        sViewsWithIds.put(ViewIds.car_img, 13);
        sViewsWithIds.put(ViewIds.plate_type, 14);
        sViewsWithIds.put(ViewIds.car_no, 15);
        sViewsWithIds.put(ViewIds.car_type, 16);
        sViewsWithIds.put(ViewIds.length, 17);
        sViewsWithIds.put(ViewIds.weight, 18);
        sViewsWithIds.put(ViewIds.card_front_img, 19);
        sViewsWithIds.put(ViewIds.card_reverse, 20);
        sViewsWithIds.put(ViewIds.license_front_img, 21);
        sViewsWithIds.put(ViewIds.license_reverse_img, 22);
        sViewsWithIds.put(ViewIds.driver_front_img, 23);
        sViewsWithIds.put(ViewIds.driver_reverse_img, 24);
    }
    // 0x1: presenter changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root view. It is kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public CarCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the slot count: one more than the highest index, 24, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CarCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. Each cast ties a base-class field to a slot, for example carImg to 13 and
        // confirmButton to 11, so any slot change in the mapping must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[18]
            );
        // Exactly the views from slots 0 to 11 get their tag cleared. Views found by id in slots
        // 12 to 24 are left as they are.
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frontLayout = (com.ruffian.library.widget.RLinearLayout) bindings[1];
        this.frontLayout.setTag(null);
        this.licenseLayout = (android.widget.LinearLayout) bindings[10];
        this.licenseLayout.setTag(null);
        this.backLayout = (com.ruffian.library.widget.RLinearLayout) bindings[2];
        this.backLayout.setTag(null);
        this.plateLayout = (android.widget.LinearLayout) bindings[3];
        this.plateLayout.setTag(null);
        this.lengthLayout = (android.widget.LinearLayout) bindings[4];
        this.lengthLayout.setTag(null);
        this.typeLayout = (android.widget.LinearLayout) bindings[5];
        this.typeLayout.setTag(null);
        this.weightLayout = (android.widget.LinearLayout) bindings[6];
        this.weightLayout.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[7];
        this.cardLayout.setTag(null);
        this.cityLayout = (android.widget.LinearLayout) bindings[8];
        this.cityLayout.setTag(null);
        this.driverLayout = (android.widget.LinearLayout) bindings[9];
        this.driverLayout.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view later.
        setRootTag(root);
        // The second argument equals the slot number of the view this listener is attached to, and
        // it is the sourceId that onClickAt switches on. That lets one handler serve all eleven
        // clickable views.
        this.cardLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 7);
        this.typeLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 5);
        this.plateLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 3);
        this.submitListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 11);
        this.frontLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 1);
        this.driverLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 9);
        this.licenseLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 10);
        this.weightLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 6);
        this.lengthLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 4);
        this.backLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 2);
        this.cityLayoutListener = new app.modules.mine.listener.click.ClickListenerAdapter(this, 8);
        // Comes after every listener is built, because the first rebind attaches them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing, so a pending 0x1 bit is dropped;
     * executeBindings tests only 0x2 anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(com.drarotra.mine.ui.activity.CarCertActivity.CarCertActions Presenter) {
        // The presenter is stored first, then bit 0x1 is set, observers of BR.presenter are
        // notified and a rebind is requested. Only bit 0x2 causes listener setup, so no listeners
        // are reattached. Clicks still use the new presenter at once, because onClickAt reads the
        // field every time.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a flag set by another thread after
        // this point triggers a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when 0x2 is in the snapshot, that is after invalidateAll, including the
            // call in the constructor.
            this.confirmButton.setOnClickListener(this.submitListener);
            this.frontLayout.setOnClickListener(this.frontLayoutListener);
            this.licenseLayout.setOnClickListener(this.licenseLayoutListener);
            this.backLayout.setOnClickListener(this.backLayoutListener);
            this.plateLayout.setOnClickListener(this.plateLayoutListener);
            this.lengthLayout.setOnClickListener(this.lengthLayoutListener);
            this.typeLayout.setOnClickListener(this.typeLayoutListener);
            this.weightLayout.setOnClickListener(this.weightLayoutListener);
            this.cardLayout.setOnClickListener(this.cardLayoutListener);
            this.cityLayout.setOnClickListener(this.cityLayoutListener);
            this.driverLayout.setOnClickListener(this.driverLayoutListener);
        }
    }

    @Override
    public final void onClickAt(int sourceId , View callbackArg_0) {
        // Read into a local once so that a concurrent setPresenter cannot swap it partway through.
        // While the presenter is null, every click is ignored.
        com.drarotra.mine.ui.activity.CarCertActivity.CarCertActions presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Each case is the slot of the clicked view. Slot 1 (frontLayout) calls doNothing. The
            // pickImage slots are 2 backLayout→1, 5 typeLayout→2, 6 weightLayout→3, 7
            // cardLayout→4, 8 cityLayout→5, 9 driverLayout→6 and 10 licenseLayout→7. Slot 3
            // (plateLayout) and slot 4 (lengthLayout) open pickers, slot 11 (confirmButton)
            // submits, and any other id does nothing.
            switch(sourceId) {
                case 7: {
                    presenter.pickImage(4);
                    break;
                }
                case 5: {
                    presenter.pickImage(2);
                    break;
                }
                case 3: {
                    presenter.showPlateColorPicker();
                    break;
                }
                case 11: {
                    presenter.onSubmitClick();
                    break;
                }
                case 1: {
                    presenter.doNothing();
                    break;
                }
                case 9: {
                    presenter.pickImage(6);
                    break;
                }
                case 10: {
                    presenter.pickImage(7);
                    break;
                }
                case 6: {
                    presenter.pickImage(3);
                    break;
                }
                case 4: {
                    presenter.showVehicleTypePicker();
                    break;
                }
                case 2: {
                    presenter.pickImage(1);
                    break;
                }
                case 8: {
                    presenter.pickImage(5);
                    break;
                }
            }
        }
    }
    /**
     * Layouts from slots 1 to 10, each paired with the listener built for it in the constructor.
     * The listeners are created once and never replaced.
     */
    private final com.ruffian.library.widget.RLinearLayout frontLayout;
    private final android.view.View.OnClickListener frontLayoutListener;
    private final android.widget.LinearLayout licenseLayout;
    private final android.view.View.OnClickListener licenseLayoutListener;
    private final com.ruffian.library.widget.RLinearLayout backLayout;
    private final android.view.View.OnClickListener backLayoutListener;
    private final android.widget.LinearLayout plateLayout;
    private final android.view.View.OnClickListener plateLayoutListener;
    private final android.widget.LinearLayout lengthLayout;
    private final android.view.View.OnClickListener lengthLayoutListener;
    private final android.widget.LinearLayout typeLayout;
    private final android.view.View.OnClickListener typeLayoutListener;
    private final android.widget.LinearLayout weightLayout;
    private final android.view.View.OnClickListener weightLayoutListener;
    private final android.widget.LinearLayout cardLayout;
    private final android.view.View.OnClickListener cardLayoutListener;
    private final android.widget.LinearLayout cityLayout;
    private final android.view.View.OnClickListener cityLayoutListener;
    private final android.widget.LinearLayout driverLayout;
    private final android.view.View.OnClickListener driverLayoutListener;
    /**
     * Listener for confirmButton, slot 11.
     */
    private final android.view.View.OnClickListener submitListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.presenter is accepted; any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.drarotra.mine.ui.activity.CarCertActivity.CarCertActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }
}
