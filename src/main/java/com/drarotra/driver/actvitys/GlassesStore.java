/*
 * Shows a glasses shop screen with an auto-playing image banner above a two-column grid of
 * products, both loaded from the server by background tasks. onCreate sets up pull-to-refresh and
 * starts one SlideBannerTask and one ProListTask. Each task's onPostExecute parses a JSON reply,
 * acts only when its status is 1, and fills slideUrls or storeList. storeList is shared by the
 * product task, setupList and the click handlers, which read items by grid position.
 * Pull-to-refresh clears and reloads the products, and the two category tiles and each product
 * open other screens with extras describing the choice.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarStoreAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.lease.CarLeaseActivity;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.NewsWebActivity;
import com.drarotra.driver.ui.NoScrollRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//商城中心
public class GlassesStore extends BaseActivity implements XBanner.XBannerAdapter,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields belong to this instance, and onDestroy cancels whichever task is currently
     * stored.
     */
    private SlideBannerTask slideTask;
    private ProListTask proTask;
    /**
     * Banner image URLs, indexed by slide position in loadBanner; filled only by a SlideBannerTask
     * reply with status 1.
     */
    List<String> slideUrls =new ArrayList<>();
    @BindView(R.id.listview)
    NoScrollRecyclerView listview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when the banner loads with status 1. After that onRefresh starts no further banner
     * request, so slideUrls is not appended to a second time.
     */
    private boolean slideLoaded = false;
    private CarStoreAdapter adapter;
    private ArrayList<CarStoreMode> storeList;
    private int page = 1;
    @BindView(R.id.top)
    FrameLayout top;

    /**
     * Creates the adapter, the layout manager and the grid only on the first call; later calls
     * ignore the list argument and just notify the existing adapter, so callers must keep passing
     * the same storeList instance for new contents to show.
     */
    private void setupList(ArrayList<CarStoreMode> list) {
            if (adapter == null) {
                adapter = new CarStoreAdapter(list,this);
                // Two columns laid out vertically, with nested scrolling disabled on the grid.
                GridLayoutManager layoutManager =new GridLayoutManager(this,2);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                listview.setLayoutManager(layoutManager);
                listview.setNestedScrollingEnabled(false);
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        // The click listener is set again on every call. A tap at position p opens the detail
        // screen for storeList.get(p), so the grid must show storeList in the same order.
        adapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GlassesStore.this, CarDetailActivity.class);
                intent.putExtra("isGlassess",1);
                intent.putExtra("car_id", storeList.get(position).getId());
                intent.putExtra("pro_no", storeList.get(position).getPro_no());
                Bundle bundle = new Bundle();
                bundle.putSerializable("car_detail", storeList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    @BindView(R.id.banner)
    XBanner banner;
    private void initView() {
        storeList = new ArrayList<>();
        slideTask = new SlideBannerTask();
        slideTask.execute();
        proTask = new ProListTask(page);
        proTask.execute();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_glasses_store);
    }


    @Override
    public void onRefresh() {
        // The list is emptied and the grid notified before the new request, so old products
        // disappear at once and the reply is appended to an empty list rather than after the old
        // items.
        storeList.clear();
        setupList(storeList);
        page =1;
        // A product request that is still running is cancelled first, so it is not left running
        // alongside the new one.
        if (proTask != null) {
            proTask.cancel(true);
        }
        proTask = new ProListTask(page);
        proTask.execute();
        // The banner is only reloaded until it has loaded once
        if (!slideLoaded) {
            if (slideTask != null) {
                slideTask.cancel(true);
                slideTask = null;
            }
            slideTask = new SlideBannerTask();
            slideTask.execute();
        }
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Called by the banner for each slide; position indexes slideUrls, the same list given to
        // banner.setData, and Glide loads that URL into the slide's ImageView.
        com.bumptech.glide.Glide.with(GlassesStore.this)
                .load(slideUrls.get(position))
                .into((ImageView) view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("眼镜商城");
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this,R.color.ok_btn));
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slideTask != null) {
            slideTask.cancel(true);
            slideTask = null;
        }
        if (proTask != null) {
            proTask.cancel(true);
            proTask = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NewsWebActivity.class);
        // For an item with id 42 the relative url becomes news/get-news-page?news_id=42; the item
        // itself is also passed as a Serializable extra under "news".
        intent.putExtra("url", "news/get-news-page?news_id=" + storeList.get(position).getId());
        intent.putExtra("title", "详情");
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", storeList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs while the screen is in front and is stopped again in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();

    }
    public class SlideBannerTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public SlideBannerTask() {
            super(GlassesStore.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                return DriverApiClient.postWithImages(
                        "mall-index/get-glasses-slide", null, null);

            } catch (Exception e) {
                // A thrown exception is treated as no network: the message is stored and null is
                // returned, which makes onPostExecute show that message.
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject returnJson) {
            super.onPostExecute(returnJson);
            if (returnJson == null) {
                showMessage(errorMessage);
                return;
            }
            int status = returnJson.optInt("status");

            // Only status 1 is handled; any other status leaves the banner unchanged and shows no
            // message.
            if (status == 1) {
              slideLoaded = true;
                JSONArray jArray = returnJson.optJSONArray("list");
                // Because of the null check in the loop condition, a missing "list" array behaves
                // like an empty one and the loop runs zero times.
                for(int i=0;jArray != null && i<jArray.length();i++){
                    JSONObject data =jArray.optJSONObject(i);
                    slideUrls.add(data.optString("slide_src"));
                }
                banner.setData(slideUrls,null);//第二个参数为提示文字资源集合
                banner.setmAdapter(GlassesStore.this);

            }

        }
    }
    public class ProListTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";
        public ProListTask(int page) {
            super(GlassesStore.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                return DriverApiClient.postWithImages(
                        "mall-index/get-glasses-new-pro", null, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject returnJson) {
            super.onPostExecute(returnJson);
            // The refresh spinner is stopped before the null check, so it also stops when the
            // request failed.
            swipeRefreshLayout.setRefreshing(false);
            System.out.println(returnJson+"pppp");
            if (returnJson == null) {
                showMessage(errorMessage);
                return;
            }
            int status = returnJson.optInt("status");

            if (status == 1) {
                JSONArray jArray = returnJson.optJSONArray("list");
                for(int i=0;jArray != null && i<jArray.length();i++){
                    JSONObject data =jArray.optJSONObject(i);
                    CarStoreMode mode = new CarStoreMode();
                    mode.setSmall_pic(data.optString("small_pic"));
                    mode.setTitle(data.optString("title"));
                    mode.setId(data.optInt("id"));
                    mode.setPro_no(data.optString("pro_no"));
                    mode.setPrice(data.optString("price"));
                    // Items are only ever appended here, which is why onRefresh clears storeList
                    // before starting this task.
                    storeList.add(mode);
                }
                setupList(storeList);
            }

        }
    }

    @OnClick({R.id.rl_myopic_lens, R.id.rl_sun_glasses})
    public void onViewClicked(View view) {
        Intent intent;
        // Both category tiles open the same lease screen with isGlassess set to 1; only flag1
        // differs, 1 for the myopic-lens tile and 2 for the sunglasses tile.
        switch (view.getId()) {
            case R.id.rl_myopic_lens:
               intent = new Intent(GlassesStore.this,CarLeaseActivity.class);
               intent.putExtra("isGlassess",1);
               intent.putExtra("flag1",1);
               startActivity(intent);
                break;
            case R.id.rl_sun_glasses:
                 intent = new Intent(GlassesStore.this,CarLeaseActivity.class);
                intent.putExtra("isGlassess",1);
                intent.putExtra("flag1",2);
                startActivity(intent);
                break;
        }
    }
}
