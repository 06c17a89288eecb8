/*
 * Shows a store's introduction, address, telephone and location on a map. onCreateView finds the
 * text views and map view, reads store_id from the intent and passes the saved state to
 * MapView.onCreate. onResume, onPause and onDestroyView forward the lifecycle to the map view.
 * onActivityCreated starts LoadStoreIntroTask, which posts the store id to the store-detail
 * endpoint. On success it fills the text and, on the first success only, centres the map and
 * places a marker at the store's coordinates.
 */
package com.drarotra.driver.fragments.store;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.drarotra.driver.R;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import org.json.JSONObject;

public class StoreIntroFragment extends BasePayFragment {

    TextView introText, addressText, telText;
    String storeId;
    AMap map;
    /**
     * Coordinates are narrowed from double to float. Near longitude 116 a float step is about
     * 0.0000076 degrees, under a metre.
     */
    float longitude;
    float latitude;
    private LoadStoreIntroTask loadTask;
    MapView mapView = null;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTask = new LoadStoreIntroTask();
        loadTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_intro, container, false);
        introText = view.findViewById(R.id.tv_introduce);
        addressText = view.findViewById(R.id.tv_address);
        telText = view.findViewById(R.id.tv_tel);

        storeId = getActivity().getIntent().getStringExtra("store_id");

        mapView = view.findViewById(R.id.map);
        // The map view must receive onCreate with the saved state before it is used.
        mapView.onCreate(savedInstanceState);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the fragment's view is torn down so it can release its
        // resources while its view still exists.
        mapView.onDestroy();
        super.onDestroyView();
    }


    public class LoadStoreIntroTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadStoreIntroTask(){
            super(StoreIntroFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... urls) {
            try {
                JSONObject request = new JSONObject();
                // A single key/value pair carries the store id.
                request.put("key1", "store_id");
                request.accumulate("value1", storeId);

                JSONObject result = DriverApiClient.post("mall-store/get-store-detail", request, false);
                return result;
            } catch (Exception e) {
                errorMessage="";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            int status = result.optInt("status");

            if(status == 1){
                JSONObject listArray = result.optJSONObject("list");
                // Two full-width spaces are prefixed as a first-line indent for the introduction.
                introText.setText("　　"+listArray.optString("introduce"));
                addressText.setText(listArray.optString("address"));
                telText.setText(listArray.optString(""));
                // optDouble returns NaN when the field is missing, and the float cast keeps NaN.
                longitude = (float) listArray.optDouble("longitude");
                latitude = (float) listArray.optDouble("latitude");

                // The map is configured only while map is null, so later successful loads update
                // the text but not the camera or marker.
                if (map == null) {
                    map = mapView.getMap();
                    map.getUiSettings().setZoomControlsEnabled(false);
                    // The camera targets the store at zoom level 17 with no tilt and no rotation.
                    CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 17, 0, 0));
                    map.moveCamera(mUpdate);

                    // LatLng takes latitude first, then longitude.
                    final LatLng latLng = new LatLng(latitude, longitude);
                    MarkerOptions options = new MarkerOptions()
                            .title("")
                            .snippet("示例商户")
                            .position(latLng)
                            .draggable(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location))); // 添加覆盖物,打标记
                    map.addMarker(options);
                }

            }
        }
    }

}
