/*
 * Only displays the activity_destination layout; it extends AppCompatActivity directly instead of
 * BaseActivity.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarotra.driver.R;

public class DestinationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
    }
}
