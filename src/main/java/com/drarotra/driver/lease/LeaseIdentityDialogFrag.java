/*
 * Centered dialog that shows the lease identity layout and forwards its cancel and confirm taps to
 * the hosting activity. The host must implement IdentityDialogListener, or the cast in onClick
 * throws ClassCastException.
 */
package com.drarotra.driver.lease;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.util.DensityUtils;
import com.drarotra.driver.actvitys.choosecity.util.WindowUtils;
import com.drarotra.driver.dialog.FullWidthDialogFragment;

public class LeaseIdentityDialogFrag extends FullWidthDialogFragment {

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ((IdentityDialogListener) getActivity()).onCancel();
                break;
            case R.id.tv_confirm:
                ((IdentityDialogListener) getActivity()).onConfirm();
                break;
        }
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean isSupport) {
        setContentLayout(R.layout.dialog_lease_itentity);
        // Binding runs after the content layout is set, because the cancel and confirm views must
        // exist to receive click listeners.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void createDialogContent(Bundle savedInstanceState, boolean ruleAgree) {

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window width to the screen width minus 40dp and keeps the current height. For
        // example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
        getDialog().getWindow().setLayout(WindowUtils.getScreenWidth() - DensityUtils.dp2px(activity, 40.0F),
                getDialog().getWindow().getAttributes().height);
    }

    /**
     * Contract for the host activity. Neither callback receives any data from the dialog.
     */
    public interface IdentityDialogListener {
        void onCancel();

        void onConfirm();
    }
}
