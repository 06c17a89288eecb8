/*
 * Base for dialogs that span the whole screen width. onCreate picks a frameless style; once the
 * activity is created, the dialog window is stretched to the screen width, keeps its current
 * height, and is placed with the gravity the subclass returns from getGravity.
 */
package com.drarotra.driver.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.util.WindowUtils;

public abstract class FullWidthDialogFragment extends BaseDialogFragment {

    public abstract int getGravity();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setLayout(WindowUtils.getScreenWidth(), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(getGravity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_None);
    }

}
