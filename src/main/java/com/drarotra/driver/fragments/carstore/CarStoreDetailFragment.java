/*
 * Shows one product's detail page inside a fragment: onCreateView binds the views and reads the
 * product number and glasses mode from the host activity's intent, and onActivityCreated, which
 * runs afterwards, creates the lists and starts ProductDetailTask. The task posts the session id
 * and product number, then on success fills the parameter list, the list of related products and
 * the try-on picture names, sets the price and store text, and wires the phone and address rows.
 * The two lists and wearPics are shared with the adapters and click handlers, which see whatever
 * the task has added so far.
 */
package com.drarotra.driver.fragments.carstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.module.base.util.UserSession;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarDetailActivity;
import com.drarotra.driver.adpters.CarLikeAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.adpters.ParaAdapter;
import com.drarotra.driver.entity.ParaInfo;
import com.drarotra.driver.glass.GlassTakePicture;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.navi.NaviActivity3;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarStoreDetailFragment extends Fragment {
    TextView tryOnView;
    TextView titleView;
    TextView priceView;
    TextView originalPriceView;
    TextView addressView;
    TextView telView;
    RelativeLayout phoneLayout;
    RelativeLayout addressLayout;
    String proNo;
    String originalPrice;
    int glassMode;
    private RecyclerView productListView;
    private CarLikeAdapter carStoreAdapter;
    private ParaAdapter paraAdapter;
    private ProductDetailTask detailTask;
    private ArrayList<CarStoreMode> carStores;
    private ArrayList<ParaInfo> paraInfos ;
    private RecyclerView paraListView;
    private double latitude;
    private double longitude;
    String storeId;
    /**
     * Filled only from the response's wear_pic array; the try-on button hands over whatever it
     * holds at tap time, so it is empty before the response arrives.
     */
    ArrayList<String>wearPics = new ArrayList<>();

    /**
     * The first call gives the adapter this very list and sets up a horizontal layout; later calls
     * only notify, so updates must be made by adding to the same list instance.
     */
    private void showCarStores(ArrayList<CarStoreMode>carStores){
        if(carStoreAdapter == null){
            carStoreAdapter = new CarLikeAdapter(carStores ,getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            productListView.setLayoutManager(layoutManager);
            productListView.setNestedScrollingEnabled(false);
            productListView.setAdapter(carStoreAdapter);
            carStoreAdapter.notifyDataSetChanged();
        }else{
            carStoreAdapter.notifyDataSetChanged();
        }
        // The listener is replaced on every call. A tap opens CarDetailActivity with the tapped
        // product's glasses mode, product number, id and the whole object as a serializable extra,
        // then finishes the host activity so the new detail page replaces this one.
        carStoreAdapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("isGlassess",glassMode);
                intent.putExtra("pro_no",carStores.get(position).getPro_no());
                intent.putExtra("car_id",carStores.get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("car_detail",carStores.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Same pattern as showCarStores but vertical and without a click listener: the adapter keeps
     * the passed list, and later calls just notify it.
     */
    private void showParaInfos(ArrayList<ParaInfo>paraInfos){
        if(paraAdapter == null){
            paraAdapter = new ParaAdapter(paraInfos,getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            paraListView.setNestedScrollingEnabled(false);
            paraListView.setLayoutManager(layoutManager);
            paraListView.setAdapter(paraAdapter);
            paraAdapter.notifyDataSetChanged();
        }else{
            paraAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists must exist before the task starts, since onPostExecute appends to them and
        // passes them to the adapters.
        carStores = new ArrayList<>();
        paraInfos = new ArrayList<>();
        detailTask = new ProductDetailTask();
        detailTask.execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro, viewGroup, false);
        originalPriceView = (TextView) v.findViewById(R.id.original_price);
        titleView = (TextView) v.findViewById(R.id.tv_title);
        priceView = (TextView) v.findViewById(R.id.tv_price);
        paraListView = (RecyclerView)v.findViewById(R.id.rv_para);
        productListView = (RecyclerView) v.findViewById(R.id.listview);
        getActivity().getIntent().getIntExtra("car_id", -1);
        proNo = getActivity().getIntent().getStringExtra("pro_no");
        // Defaults to -1 when the extra is absent; only the value 1 shows the try-on button, and
        // any other value hides it.
        glassMode = getActivity().getIntent().getIntExtra("isGlassess",-1);
        addressView = (TextView)v.findViewById(R.id.address);
        telView = (TextView) v.findViewById(R.id.tel);
        phoneLayout = (RelativeLayout) v.findViewById(R.id.rl_phone);
        addressLayout = (RelativeLayout) v.findViewById(R.id.rl_address);
        tryOnView = (TextView) v.findViewById(R.id.tv_try_on);
        if(glassMode ==1){
            tryOnView.setVisibility(View.VISIBLE);
            tryOnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GlassTakePicture.class);
                    intent.putStringArrayListExtra("glass",wearPics);
                    startActivity(intent);
                }
            });
        }else{
            tryOnView.setVisibility(View.GONE);
        }
        return v;
    }


    /**
     * Runs the product detail request off the main thread and applies the result on it;
     * errorMessage carries a failure from doInBackground to onPostExecute.
     */
    public class ProductDetailTask extends BaseAsyncTask<String ,Void ,JSONObject> {
        private String errorMessage = "";

        public ProductDetailTask() {
             super(getActivity(),null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject reqData = new JSONObject();
                reqData.put("key1", "session_id");
                // On a fresh key accumulate stores the value as put would, so if proNo is null
                // value2 is left out; each parameter is named through a keyN and valueN pair.
                reqData.accumulate("value1", UserSession.getInstance().getSessionId());
                reqData.put("key2", "pro_no");
                reqData.accumulate("value2",proNo);

                return DriverApiClient.post("mall-product/get-product-detail",reqData,false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final JSONObject json) {
            super.onPostExecute(json);
            // A null result shows errorMessage; a response whose status is not 1 changes nothing
            // on screen.
            if (json == null) {
                showMessage(errorMessage);
            } else {

                if (json.optInt("status") == 1) {
                    JSONObject list = json.optJSONObject("list");
                    JSONObject storeMsg = list.optJSONObject("store_msg");
                    storeId = storeMsg.optString("id");
                    String storeTag = storeId +"~~~~";
                    // Each array is parsed in its own try block, so a missing or non-array para,
                    // fav or wear_pic, which makes getJSONArray throw, skips only that section.
                    try {
                        JSONArray para = list.getJSONArray("para");
                        String paraStr = para.toString();
                        for(int i =0 ; i < para.length();i++){
                            String paraName = String.valueOf(para.get(i));
                            ParaInfo paraInfo = new ParaInfo();
                            paraInfo.setParaName(paraName);
                            // The type is the entry's index, so para ["A","B"] yields types 0 and
                            // 1.
                            paraInfo.setType(i);
                            paraInfos.add(paraInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Called even when parsing failed, so the list view is set up with whatever
                    // entries were added.
                    showParaInfos(paraInfos);
                    String infoStrings = paraInfos.toString();
                    try {
                        JSONArray fav = list.getJSONArray("fav");
                        for(int i =0 ; i <fav.length();i++){
                            JSONObject favJson = fav.optJSONObject(i);
                            String favJsonStr = String.valueOf(favJson);
                            CarStoreMode carStore = new CarStoreMode();
                            carStore.setSmall_pic(favJson.optString("small_pic"));
                            carStore.setTitle(favJson.optString("title"));
                            carStore.setPrice(favJson.optString("price"));
                            carStore.setOriginal_price(favJson.optString("original_price"));
                            carStore.setPro_no(favJson.optString("pro_no"));
                            // Missing fields become an empty string, or 0 for id, through the opt
                            // getters.
                            carStore.setId(favJson.optInt("id"));
                            carStores.add(carStore);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showCarStores(carStores);
                    try {
                        JSONArray wear_pic = list.getJSONArray("wear_pic");
                        for(int i =0 ; i <wear_pic.length();i++){
                            String wearName = String.valueOf(wear_pic.get(i));
                            wearPics.add(wearName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Prices and text are shown after fixed prefixes; missing values appear as
                    // empty strings after the prefix.
                    originalPrice = list.optString("original_price");
                    originalPriceView.setText("指导价：¥ " +originalPrice );
                    titleView.setText(list.optString("title"));
                    priceView.setText("¥ " + list.optString("price"));
                    addressView.setText("地址："+storeMsg.optString("address"));
                    telView.setText("电话：" + storeMsg.optString("tel"));
                    phoneLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only opens the dialer with the store number filled in;
                            // it does not place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + storeMsg.optString("tel"));
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    // optDouble yields NaN when a coordinate is missing, and these fields are what
                    // navClickListener later sends to either navigation choice.
                    latitude = storeMsg.optDouble("latitude");
                    longitude = storeMsg.optDouble("longitude");
                    final String navAddress = "将导航至: "+ storeMsg.optString("address");
                    addressLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNaviDialog(navAddress);
                        }
                    });

                }
            }
        }
    }
    /**
     * Builds a bottom sheet from bottom_navi_dialog with all three buttons sharing
     * navClickListener, and shows the destination text passed in.
     */
    private void showNaviDialog(String address){
        BottomDialog bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setLayout(R.layout.bottom_navi_dialog);

        bottomDialog.setClickListener(R.id.localnavi,navClickListener);
        bottomDialog.setClickListener(R.id.gaode,navClickListener);
        bottomDialog.setClickListener(R.id.cancel,navClickListener);
        bottomDialog.show(address);

    }


    View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Branches by clicked view id: localnavi opens NaviActivity3 with the store
            // coordinates as lat and lng extras, gaode hands them to MapUtils.openGaodeNavi, and
            // cancel matches neither, so this listener does nothing for it.
            if(v.getId() == R.id.localnavi){
                //本地导航页面
                Intent intent = new Intent(getActivity(), NaviActivity3.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startActivity(intent);
            }else if(v.getId() == R.id.gaode){
                //高德导航
                MapUtils.openGaodeNavi(getActivity() ,latitude,longitude);

            }
        }
    };

}
