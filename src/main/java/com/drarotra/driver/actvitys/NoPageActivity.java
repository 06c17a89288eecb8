/*
 * Placeholder screen that uses the ac_new layout, with a back button and a title saying the
 * feature is not open yet.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import com.drarotra.driver.R;

public class NoPageActivity extends BaseActivity{
    @Override
    public void setLayout() {
        setContentView(R.layout.ac_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("功能未开放");
    }
}
