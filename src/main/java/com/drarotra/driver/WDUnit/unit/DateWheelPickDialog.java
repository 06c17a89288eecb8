/*
 * Shows a dialog pinned to the bottom of the screen with year, month and day wheels, and reports
 * the picked date as a Date. showDateWheelPick keeps one shared instance in a static field and
 * stores the start date, title and listener in the fragment's argument Bundle. onCreate reads them
 * back, and initView seeds the wheels from them. Choosing a year or month pushes that value into
 * the day wheel. On finish, the wheel values are joined into a yyyy-MM-dd string, parsed, and
 * passed to OnSelected.
 */
package com.drarotra.driver.WDUnit.unit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateWheelPickDialog extends DialogFragment {

    /**
     * Shared instance used by showDateWheelPick; clear dismisses it and sets it to null, so the
     * next show builds a new one.
     */
    public static DateWheelPickDialog dateWheelPickDialog;

    private String title;
    private OnSelected onSelected;
    private Date selectDate;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wyp)
    WheelYearPicker wyp;
    @BindView(R.id.wmp)
    WheelMonthPicker wmp;
    @BindView(R.id.wdp)
    WheelDayPicker wdp;

    private Calendar cal;
    /**
     * Parses the text built by calculate; unpadded parts such as "2023-7-4" still parse, because a
     * dash separates each numeric field.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public static void clear() {
        if (dateWheelPickDialog != null) {
            dateWheelPickDialog.dismiss();
            dateWheelPickDialog = null;
        }
    }

    /**
     * The values go into the argument Bundle so that onCreate can read them back; the listener
     * fits only because OnSelected is Serializable.
     */
    public static DateWheelPickDialog getInstance(Date selectDate, String title, OnSelected onSelected) {
        DateWheelPickDialog dialog = new DateWheelPickDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyConstant.SELECT_DATE, selectDate);
        bundle.putString(MyConstant.DIALOG_TITLE, title);
        bundle.putSerializable(MyConstant.DATE_SELECTED_LISTENER, onSelected);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSelected = (OnSelected) getArguments().getSerializable(MyConstant.DATE_SELECTED_LISTENER);
        title = getArguments().getString(MyConstant.DIALOG_TITLE);
        selectDate = (Date) getArguments().getSerializable(MyConstant.SELECT_DATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_wheelpick, null, false);
        Dialog dialog = new Dialog(getActivity(), R.style.one_wheel_dialog);
        initView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置Dialog的宽为屏幕的宽度 ,高度为自适应
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 and -2 are the LayoutParams values for MATCH_PARENT and WRAP_CONTENT.
        lp.width = -1;
        lp.height = -2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return dialog;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        tvTitle.setText(title);

        cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The year wheel runs from 1970 to the current year, read from cal before cal is reset to
        // selectDate.
        wyp.setYearStart(1970);
        wyp.setYearEnd(cal.get(Calendar.YEAR));

        cal.setTime(selectDate);
        wyp.setSelectedYear(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero and the wheel counts from one, so March (2) becomes 3.
        wmp.setSelectedMonth(cal.get(Calendar.MONTH) + 1);
        wdp.setSelectedDay(cal.get(Calendar.DAY_OF_MONTH));
        // Gives the day wheel its year and month so it offers the right number of days, e.g. 28
        // for February 2023.
        wdp.setYearAndMonth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);

        wyp.setOnItemSelectedListener((picker, data, position) -> {
            wdp.setYear((Integer) data);
        });

        wmp.setOnItemSelectedListener((picker, data, position) -> {
            wdp.setMonth((Integer) data);
        });
    }


    /**
     * Reuses the shared instance when there is one, writing the new date, title and listener into
     * its arguments; show runs only when the fragment is not already added, so a second call while
     * it is visible does not add it twice.
     */
    public static void showDateWheelPick(Date selectDate, String title, OnSelected onSelected, BaseActivity baseActivity) {
        if (dateWheelPickDialog == null) {
            dateWheelPickDialog = getInstance(selectDate, title, onSelected);
        } else {
            dateWheelPickDialog.recover(selectDate);
            dateWheelPickDialog.getArguments().putString(MyConstant.DIALOG_TITLE, title);
            dateWheelPickDialog.getArguments().putSerializable(MyConstant.DATE_SELECTED_LISTENER, onSelected);
        }
        if (!dateWheelPickDialog.isAdded()) {
            dateWheelPickDialog.show(baseActivity.getSupportFragmentManager(), "");
        }
    }

    public void recover(Date selectDate) {
        getArguments().putSerializable(MyConstant.SELECT_DATE, selectDate);
    }

    @OnClick({R.id.ll_cancel, R.id.ll_finish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            // Dismisses before reporting; if parsing throws, the stack trace is printed and the
            // listener is not called.
            case R.id.ll_finish:
                dismiss();
                try {
                    onSelected.onSelected(sdf.parse(calculate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    public interface OnSelected extends Serializable {
        void onSelected(Date date);
    }

    /**
     * Joins the current wheel values without zero padding, e.g. year 2023, month 7, day 4 gives
     * "2023-7-4".
     */
    private String calculate() {
        return wyp.getCurrentYear() + "-" + wmp.getCurrentMonth() + "-" + wdp.getCurrentDay();
    }

}
