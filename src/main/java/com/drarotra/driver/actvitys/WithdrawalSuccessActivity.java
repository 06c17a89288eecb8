/*
 * Shows the withdrawal success screen by inflating its layout, with no state of its own and no
 * input handling.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarotra.driver.R;

/**
 * 提现成功
 */
public class WithdrawalSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_success);
    }
}
