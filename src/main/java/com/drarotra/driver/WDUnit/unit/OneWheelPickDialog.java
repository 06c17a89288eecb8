/*
 * Shows a dialog pinned to the bottom of the screen with one wheel of strings, and reports the
 * index the user settled on. showWheelPick keeps one shared instance in a static field and puts
 * the title, list and ChooseWheel callback in the argument Bundle. onCreate reads them back, and
 * initView applies them to the title view and the wheel. The wheel's selection listener records
 * the position in item, and the finish row dismisses the dialog and passes that position to
 * afterChoose.
 */
package com.drarotra.driver.WDUnit.unit;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class OneWheelPickDialog extends DialogFragment {

    /**
     * Shared instance used by showWheelPick; clear dismisses it and sets it to null, so the next
     * show builds a fresh one.
     */
    public static OneWheelPickDialog oneWheelPickDialog;

    private String title;
    private List<String> list;
    private ChooseWheel chooseWheel;
    /**
     * Index in list of the wheel's last selected entry; onCreate resets it to 0, so finishing
     * without scrolling reports 0.
     */
    private int item;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wp)
    WheelPicker wp;

    public static void clear() {
        if (oneWheelPickDialog != null) {
            oneWheelPickDialog.dismiss();
            oneWheelPickDialog = null;
        }
    }

    public static OneWheelPickDialog getInstance(String title, List<String> list, ChooseWheel chooseWheel) {
        OneWheelPickDialog dialog = new OneWheelPickDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MyConstant.DIALOG_TITLE, title);
        // The cast lets the list go into the Bundle; a List implementation that is not
        // Serializable fails here with a ClassCastException.
        bundle.putSerializable(MyConstant.DIALOG_LIST, (Serializable) list);
        bundle.putSerializable(MyConstant.CHOOSE_WHEEL, chooseWheel);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(MyConstant.DIALOG_TITLE);
        list = (List<String>) getArguments().getSerializable(MyConstant.DIALOG_LIST);
        chooseWheel = (ChooseWheel) getArguments().getSerializable(MyConstant.CHOOSE_WHEEL);
        item = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_one_wheelpick, null, false);
        Dialog dialog = new Dialog(getActivity(), R.style.one_wheel_dialog);
        initView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //获取屏幕的宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = dialog.getWindow();
        //设置Dialog的宽为屏幕的宽度 ,高度为自适应
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height = -2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return dialog;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        wp.setData(list);
        // position is the entry's index in list, which is the value afterChoose later receives.
        wp.setOnItemSelectedListener((picker, data, position) -> {
            item = position;
        });
    }


    /**
     * When a shared instance exists, only its arguments are replaced through changeInfo; the
     * dialog is shown under the tag "wheel" only if it is not already added.
     */
    public static void showWheelPick(String title, List<String> list, ChooseWheel chooseWheel, BaseActivity baseActivity) {
        if (oneWheelPickDialog == null) {
            oneWheelPickDialog = getInstance(title, list, chooseWheel);
        } else {
            oneWheelPickDialog.changeInfo(title, list, chooseWheel);
        }
        if (!oneWheelPickDialog.isAdded()) {
            oneWheelPickDialog.show(baseActivity.getSupportFragmentManager(), "wheel");
        }
    }

    public void changeInfo(String title, List<String> list, ChooseWheel chooseWheel) {
        getArguments().putString(MyConstant.DIALOG_TITLE, title);
        getArguments().putSerializable(MyConstant.DIALOG_LIST, (Serializable) list);
        getArguments().putSerializable(MyConstant.CHOOSE_WHEEL, chooseWheel);
    }

    @OnClick({R.id.ll_cancel, R.id.ll_finish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.ll_finish:
                dismiss();
                chooseWheel.afterChoose(item);
                break;
        }
    }


    /**
     * Extends Serializable so the callback can be stored in the argument Bundle with
     * putSerializable.
     */
    public interface ChooseWheel extends Serializable {
        void afterChoose(int position);
    }

}
