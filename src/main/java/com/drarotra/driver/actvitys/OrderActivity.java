/*
 * Shows the activity_stroke layout with a back button and a start-taxi title, and loads no data.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import com.drarotra.driver.R;

public class OrderActivity extends BaseActivity {
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_stroke);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("开始打车");
    }
}
