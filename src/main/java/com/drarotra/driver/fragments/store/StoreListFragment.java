/*
 * Shows a store's products in a two-column grid. onCreateView finds the RecyclerView and reads
 * store_id from the intent. onActivityCreated starts LoadStoresTask, which posts the store id to
 * the store-detail endpoint. On success it replaces the contents of stores with one CarStoreMode
 * per entry of an array inside "list", then calls showStores to build or refresh the grid.
 */
package com.drarotra.driver.fragments.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarStoreAdapter;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreListFragment extends BasePayFragment {

    private CarStoreAdapter adapter;
    /**
     * Created once with the fragment and cleared before each refill, so the same list object
     * reaches the adapter on every load.
     */
    private ArrayList<CarStoreMode> stores = new ArrayList<>();
    RecyclerView recyclerView;
    private LoadStoresTask loadTask;
    String storeId;


    /**
     * Builds a new adapter when none exists or the RecyclerView shows a different one, as after
     * the view is recreated; otherwise it only redraws. GridLayoutManager extends
     * LinearLayoutManager, so the declared type works. With two spans and vertical orientation,
     * items fill rows of two; for example, five items give three rows, the last holding one item.
     */
    private void showStores(ArrayList<CarStoreMode> store){
        if(adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new CarStoreAdapter(store, getActivity());
            LinearLayoutManager mManager = new GridLayoutManager(getActivity(), 2);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTask = new LoadStoresTask();
        loadTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_shop, container, false);
        recyclerView = view.findViewById(R.id.listview);

        storeId = getActivity().getIntent().getStringExtra("store_id");

        return view;
    }

    public class LoadStoresTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadStoresTask(){
            super(StoreListFragment.this.getActivity(), null);
        }

        /**
         * Sends the store id as the only key/value pair. Any exception yields null, which
         * onPostExecute reports through showMessage.
         */
        @Override
        protected JSONObject doInBackground(String... urls) {
            try {
                JSONObject request = new JSONObject();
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
            // optInt gives 0 when status is missing, so that case and every status other than 1
            // leave the grid unchanged with no message.
            int status = result.optInt("status");

            if(status == 1){ // 成功以后填入product数据
                JSONArray listArray = result.optJSONObject("list").optJSONArray("");
                // Clearing first stops a repeated load from duplicating items.
                stores.clear();

                for (int i = 0; i < listArray.length(); i++) {
                    CarStoreMode e = new CarStoreMode();
                    // The per-item try skips a malformed entry and keeps parsing the rest.
                    try {
                        JSONObject item = (JSONObject)listArray.get(i);
                        e.setPrice(item.optString("price"));
                        e.setSmall_pic(item.optString("small_pic"));
                        e.setPro_no(item.optString(""));
                        e.setTitle(item.optString("title"));
                        e.setSale_type(item.optString("sale_type"));
                        e.setOriginal_price(item.optString("original_price"));
                        stores.add(e);
                    }catch (JSONException ex){
                        ex.printStackTrace();
                    }

                }
                showStores(stores);

            }
        }
    }

}
