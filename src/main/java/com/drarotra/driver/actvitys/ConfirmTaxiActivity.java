/*
 * Shows a ride-confirmation screen whose chronometer starts in onCreate. Each tick compares the
 * displayed text and shows a toast when it reads 00:10.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.drarotra.driver.R;

public class ConfirmTaxiActivity extends BaseActivity implements Chronometer.OnChronometerTickListener {

    private Chronometer chronometer;
    private ProgressBar progressBar;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_taxi);
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // With the format "%s", the text is the elapsed time as MM:SS, so this matches once, about
        // ten seconds after the chronometer's base time.
        if (chronometer.getText().toString().equals("00:10")) {
            Toast.makeText(this,"时间到了~",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("确认打车");
        progressBar = (ProgressBar) findViewById(R.id.pb_load);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
//设置显示的样式
        chronometer.setFormat("%s");
        chronometer.setOnChronometerTickListener(this);

//开始计时
        chronometer.start();
    }
}
