/*
 * Screen that only inflates activity_trip on creation and has no state or logic of its own.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarotra.driver.R;

public class TripActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
    }
}
