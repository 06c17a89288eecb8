/*
 * Hosts an AMap MapView and forwards the activity's create, resume, pause and destroy calls to it,
 * which the map view needs to manage its rendering and resources. aMap holds the map controller,
 * taken from the view once.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.drarotra.driver.R;

public class Main2Activity extends AppCompatActivity {

    MapView mapView;

    private AMap aMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mapView = (MapView) findViewById(R.id.map);
        // Gets the saved state so the map can restore itself.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
