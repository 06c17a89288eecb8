/*
 * Shows the fee payment screen: setLayout inflates its layout, and onCreate adds a back button and
 * the payment title, with no other behaviour.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import com.drarotra.driver.R;

public class PayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("支付费用");
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_pay);
    }

}
