/*
 * Shows the car mall screen: a banner of slide images and a vertical list of car products, each
 * fetched from its own server endpoint by an inner background task that initView starts from
 * onCreate. The slide task fills slideUrls, which loadBanner later reads by position. It also sets
 * slideLoaded, so pull-to-refresh asks for the slides again only until one load succeeds. The
 * product task appends parsed CarStoreMode items to carList and passes it to showList, which
 * builds the adapter on first use. Entry tiles open rental, electric car, repair and wash screens,
 * and the last three need a logged-in session.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarStoreAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.elecar.EleCarListActivity;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.NewsWebActivity;
import com.drarotra.driver.ui.NoScrollRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 汽车商城
 */
public class CarStore extends BaseActivity implements XBanner.XBannerAdapter, AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)
    NoScrollRecyclerView listview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top)
    FrameLayout top;
    @BindView(R.id.banner)
    XBanner banner;
    /**
     * Slide image URLs in banner order; only CarSlideTask fills it, and loadBanner reads it with
     * the banner position as index.
     */
    List<String> slideUrls = new ArrayList<>();
    /**
     * Becomes true after the first slide response with status 1; from then on onRefresh skips the
     * slide request, so slideUrls is not appended to a second time.
     */
    private boolean slideLoaded = false;
    private CarSlideTask slideTask;
    /**
     * Held so onRefresh and onDestroy can cancel a request still in flight before starting a new
     * one or leaving.
     */
    private CarProductTask productTask;
    /**
     * Product rows for the list; click handlers read it by adapter position, so its order must
     * match what the adapter shows.
     */
    private ArrayList<CarStoreMode> carList;
    /**
     * Starts at 1 and is set back to 1 on refresh; it is the value handed to each CarProductTask.
     */
    private int page = 1;
    private CarStoreAdapter adapter;

    /**
     * On the first call this creates the adapter and a vertical layout manager for the given list.
     * Later calls only notify the existing adapter, so a different list passed after the first
     * call is never attached.
     */
    private void showList(ArrayList<CarStoreMode> newsList) {
        if (adapter == null) {
            adapter = new CarStoreAdapter(newsList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listview.setLayoutManager(layoutManager);
            // Nested scrolling is off so the list scrolls with the surrounding page instead of on
            // its own.
            listview.setNestedScrollingEnabled(false);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }

        // The listener is set again on every call. A click opens CarDetailActivity with the car
        // id, the product number and the whole item as a serializable extra, all taken from
        // carList at the clicked position.
        adapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(CarStore.this, CarDetailActivity.class);
                intent.putExtra("car_id", carList.get(position).getId());
                intent.putExtra("pro_no", carList.get(position).getPro_no());
                Bundle bundle = new Bundle();
                bundle.putSerializable("car_detail", carList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * With no login session the user is routed to the login page and the target screen is not
     * opened; otherwise the target opens directly.
     */
    private void startIfLoggedIn(Context context, Class<?> targetActivity) {
        if (!SessionManager.isLoggedIn()) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        context.startActivity(new Intent(context, targetActivity));
    }

    /**
     * carList is created here, before either request can return, because the product result is
     * appended to it; the two requests may finish in either order.
     */
    private void initView() {
        carList = new ArrayList<>();
        slideTask = new CarSlideTask();
        slideTask.execute();
        productTask = new CarProductTask(page);
        productTask.execute();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_store);
    }


    /**
     * Empties the list on screen first, then restarts the product request from page 1. Any product
     * request still running is cancelled so two responses cannot both append to carList.
     */
    @Override
    public void onRefresh() {
        carList.clear();
        showList(carList);
        page = 1;
        if (productTask != null) {// 如果Task不是空，则取消掉
            productTask.cancel(true);
            productTask = null;
        }
        productTask = new CarProductTask(page);
        productTask.execute();
        // Slides are requested again only if no earlier slide load succeeded.
        if (!slideLoaded) {
            if (slideTask != null) {// 如果Task不是空，则取消掉
                slideTask.cancel(true);
                slideTask = null;
            }
            // 异步加载轮播图
            slideTask = new CarSlideTask();
            slideTask.execute();
        }
    }

    /**
     * XBanner calls this for each slide view. The model argument is ignored, and the image URL
     * comes from slideUrls at the same position, scaled to fill the view and cropped.
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(slideUrls.get(position))
                .into(imageView);
    }

    /**
     * Fetches slide images in the background, then turns the response list into URLs for the
     * banner.
     */
    public class CarSlideTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public CarSlideTask() {
            super(CarStore.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Any failure of the request stores a network error text for onPostExecute and returns
            // null instead of throwing.
            try {
                JSONObject jb = DriverApiClient.postWithImages("mall-index/get-car-slide", null, null);
                return jb;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Null means the request failed, so the stored message is shown; a response whose
            // status is not 1 changes nothing.
            if (result == null) {
                showMessage(errorMessage);
            } else {
                int status = result.optInt("status");
                if (status == 1) {
                    slideLoaded = true;
                    JSONArray arr = result.optJSONArray("list");
                    // A missing list field gives null, and the loop then runs zero times; each
                    // entry adds its slide_src, so three entries give three banner pages.
                    for (int index = 0; arr != null && index < arr.length(); index++) {
                        JSONObject obj = arr.optJSONObject(index);
                        slideUrls.add(obj.optString("slide_src"));
                    }
                    banner.setData(slideUrls, null);
                    // The activity itself is the banner adapter, so loadBanner draws each page.
                    banner.setmAdapter(CarStore.this);
                }
            }
        }
    }

    /**
     * Fetches car products in the background, then appends them to carList and refreshes the list.
     */
    public class CarProductTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public CarProductTask(int step) {
            super(CarStore.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject jb = DriverApiClient.postWithImages("mall-index/get-car-news-production", null, null);
                return jb;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // The refresh spinner is stopped on every result, failures included, so a pull never
            // leaves it spinning.
            swipeRefreshLayout.setRefreshing(false);
            System.out.println(result + "pppp");
            if (result == null) {
                showMessage(errorMessage);
            } else {
                int status = result.optInt("status");
                if (status == 1) {
                    JSONArray jA = result.optJSONArray("list");
                    // Each entry maps to one CarStoreMode; optString and optInt give empty text or
                    // 0 for absent fields rather than throwing.
                    for (int i = 0; jA != null && i < jA.length(); i++) {
                        JSONObject json = jA.optJSONObject(i);
                        CarStoreMode car = new CarStoreMode();
                        car.setSmall_pic(json.optString("small_pic"));
                        car.setTitle(json.optString("title"));
                        car.setId(json.optInt("id"));
                        car.setPro_no(json.optString("pro_no"));
                        car.setPrice(json.optString("price"));
                        car.setOriginal_price(json.optString("original_price"));
                        car.setSale_type(json.optString("sale_type"));
                        // Items are appended rather than replacing the list, so a fresh load
                        // relies on onRefresh clearing carList first.
                        carList.add(car);
                    }
                    showList(carList);
                }
            }


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swipeRefreshLayout is used right after super.onCreate, so the view fields must already
        // be bound by then; initView then starts both requests.
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("汽车商城");
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.ok_btn));
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancels any request still running when the screen is destroyed and clears both
        // references.
        super.onDestroy();
        if (slideTask != null) {// 如果Task不是空，则取消掉
            slideTask.cancel(true);
            slideTask = null;
        }
        if (productTask != null) {// 如果Task不是空，则取消掉
            productTask.cancel(true);
            productTask = null;
        }
    }

    /**
     * Opens a news page for the tapped row: a row whose id is 7 gives the url
     * news/get-news-page?news_id=7, and the row itself goes along as the serializable news extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CarStore.this, NewsWebActivity.class);
        intent.putExtra("url", "news/get-news-page?news_id=" + carList.get(position).getId());
        intent.putExtra("title", "详情");
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", carList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Banner autoplay runs only while the screen is in the foreground: it starts here and stops in
     * onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * home_near opens the electric car list with isRent set to 1 and no login check; the other
     * three tiles go through startIfLoggedIn.
     */
    @OnClick({R.id.rl_car_ele, R.id.rl_car_repair, R.id.rl_car_wash, R.id.home_near})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_near:
                Intent intent1 = new Intent(CarStore.this, EleCarListActivity.class);
                intent1.putExtra("isRent", 1);
                startActivity(intent1);
                break;
            case R.id.rl_car_ele:
                startIfLoggedIn(this, EleCarListActivity.class);
                break;
            case R.id.rl_car_repair:
                startIfLoggedIn(this, AutoRepairListActivity.class);
                //汽车维修
                break;
            case R.id.rl_car_wash:
                startIfLoggedIn(this, WashCarList.class);
                //洗车
                break;
        }
    }
}
