/*
 * Shows a car product's detail page as two lists filled from one server request: a horizontal row
 * of related products and a vertical column of detail images. onCreateView finds both
 * RecyclerViews and reads the product number from the hosting activity's intent. onActivityCreated
 * then creates the lists and starts LoadCarDetailTask. The task's background step posts the
 * session id and product number. Its main-thread step parses the reply into products and
 * detailImages and hands them to showProducts and then showDetailImages. The fragment lifecycle
 * runs onCreateView before onActivityCreated, so proNo and the views are set before the task reads
 * them.
 */
package com.drarotra.driver.fragments.carstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarDetailActivity;
import com.drarotra.driver.adpters.CarDetailAdapter;
import com.drarotra.driver.adpters.CarLikeAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailFragment extends Fragment {

    /**
     * Both adapters are created lazily on the first show call; null means that list has not been
     * set up yet.
     */
    private CarDetailAdapter imageAdapter;
    private CarLikeAdapter productAdapter;
    int carId;
    String proNo;
    /**
     * The click listener indexes this list by adapter position, so taps resolve correctly only
     * while it holds the items in the order the related-products adapter shows them.
     */
    private ArrayList<CarStoreMode> products;
    private ArrayList<String> detailImages;
    private RecyclerView imageList;
    private RecyclerView listView;

    /**
     * On the first call, builds the adapter around the given list and gives it a horizontal
     * layout. Nested scrolling is turned off so the row does not take part in the enclosing
     * layout's nested scrolling. Later calls only tell the existing adapter to redraw.
     */
    private void showProducts(ArrayList<CarStoreMode> models){
        if(productAdapter == null) {
            productAdapter = new CarLikeAdapter(models, getActivity());
            LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
            mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(mManager);
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the image adapter once with a vertical layout. It then refreshes productAdapter and
     * installs that adapter's click listener, so showProducts must already have run, as it does in
     * onPostExecute.
     */
    private void showDetailImages(ArrayList<String> images){
        if(imageAdapter == null) {
            imageAdapter = new CarDetailAdapter(images, getActivity());
            LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            imageList.setLayoutManager(mManager);
            imageList.setNestedScrollingEnabled(false);
            imageList.setAdapter(imageAdapter);
        }
        productAdapter.notifyDataSetChanged();
        // A tap opens a fresh CarDetailActivity for the tapped product, passing its id and product
        // number as extras and the whole model under "car_detail". The cast needs CarStoreMode to
        // implement Serializable, otherwise the tap throws ClassCastException.
        productAdapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("",products.get(postion).getId());
                intent.putExtra("",products.get(postion).getPro_no());
                String of = products.get(postion).getPro_no()+ "~~~~";
                Bundle bundle=new Bundle();
                bundle.putSerializable("car_detail", (Serializable) products.get(postion));
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing the current activity replaces this detail page with the new one
                // instead of stacking them.
                getActivity().finish();
            }
        });
    }
    private LoadCarDetailTask loadTask;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists are created before the task starts because onPostExecute appends to them.
        products = new ArrayList<>();
        detailImages = new ArrayList<>();
        loadTask = new LoadCarDetailTask();
        loadTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        imageList = view.findViewById(R.id.listimg);
        listView = view.findViewById(R.id.listview);

        // getIntExtra yields -1 when the extra is absent.
        carId = getActivity().getIntent().getIntExtra("",-1);
        proNo = getActivity().getIntent().getStringExtra("");

        String info = carId + "" + proNo;

        return view;
    }

    /**
     * Loads the product detail off the main thread and fills this fragment's lists on the main
     * thread. The constructor captures the activity at creation, so the task must be built while
     * the fragment is attached.
     */
    public class LoadCarDetailTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LoadCarDetailTask(){
            super(CarDetailFragment.this.getActivity(), null);
        }

        /**
         * Builds the request as numbered key/value pairs, the session id first and the product
         * number second; accumulate on a key not yet present behaves like put. Any exception, from
         * building JSON or from the network call, makes the result null.
         */
        @Override
        protected JSONObject doInBackground(String... urls) {
            try {
                JSONObject request = new JSONObject();
                request.put("key1", "session_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.put("key2", "");
                request.accumulate("value2", proNo);
                JSONObject result = DriverApiClient.post("mall-product/get-product-detail", request, false);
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
            // A null result means the background step failed; the message is shown and the lists
            // stay empty.
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // optInt returns 0 when status is missing or not numeric, so such replies skip parsing
            // without any message.
            int status = result.optInt("status");

            if(status == 1){ // 成功以后填入product数据
                JSONObject listArray = result.optJSONObject("list");
                String like = "~~";
                // The related-products array and the detail_pic array are parsed in separate try
                // blocks, so a missing or malformed one does not stop the other. A JSONException
                // partway through a loop keeps the items already added.
                try {
                    JSONArray likeArray = listArray.getJSONArray("");
                    like = likeArray+ "";
                    for (int item=0; item < likeArray.length(); item++){
                        JSONObject itemObj = likeArray.optJSONObject(item);
                        String ol = itemObj+ "";
                        CarStoreMode model = new CarStoreMode();
                        model.setSmall_pic(itemObj.optString("small_pic"));
                        model.setTitle(itemObj.optString("title"));
                        model.setPrice(itemObj.optString("price"));
                        model.setPro_no(itemObj.optString(""));
                        model.setId(itemObj.optInt(""));
                        products.add(model);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    JSONArray detailImages1 = listArray.getJSONArray("detail_pic");
                    String like1 = detailImages1 + "~~~~~";
                    for (int j=0; j < detailImages1.length(); j++){
                        // Each detail_pic entry must be a JSON string; any other type makes the
                        // cast throw ClassCastException.
                        detailImages.add((String)detailImages1.get(j));
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }

                showProducts(products);
                showDetailImages(detailImages);
            }
        }
    }
}
