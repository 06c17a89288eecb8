/*
 * Shows the car-owner recruitment page: the activity_recruit layout under a back button and a
 * title, with no logic of its own.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import com.drarotra.driver.R;

public class RecruitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("车主招募");
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recruit);
    }

}
