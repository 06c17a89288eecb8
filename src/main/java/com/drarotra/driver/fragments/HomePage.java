/*
 * Home screen fragment. Creating the view binds the widgets and starts three background requests:
 * banner slides, the first news page and one activity graphic. Each reply fills only its own part
 * of the screen when it arrives. A scroll listener fades in the title bar as the header leaves the
 * window. Pull-to-refresh reloads news from page 1, and reloads slides only if none have loaded
 * yet. The navigation button asks the server for a target from the app's coordinates and keeps it
 * in fields for the dialog buttons. Task fields let onDestroyView cancel any request still running
 * before views are unbound.
 */
package com.drarotra.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BuildStation;
import com.drarotra.driver.actvitys.HomebugActivity;
import com.drarotra.driver.actvitys.NearCharge;
import com.drarotra.driver.actvitys.ScoresShoppingMallActivity;
import com.drarotra.driver.actvitys.StationList;
import com.drarotra.driver.actvitys.StationMap;
import com.drarotra.driver.adpters.HomeNewsAdapter;
import com.drarotra.driver.elecar.EleCarListActivity;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.HomeNewsMode;
import com.drarotra.driver.mode.ImgGson;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.ui.MyScrollView;
import com.drarotra.driver.ui.NewsWebActivity;
import com.drarotra.driver.ui.NoScrollListView;
import com.drarotra.driver.ui.WebViewActivity;
import com.drarotra.driver.utils.MapUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is also the banner's image loader (loadBanner), the news list's item click handler
 * and the swipe refresh listener.
 */
public class HomePage extends BasePayFragment implements XBanner.XBannerAdapter, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each field holds the latest request of its kind, so onDestroyView can cancel it. The navi
     * and slide requests are also cancelled before a new one replaces them.
     */
    private SlideTask slideTask;
    private NewsListTask newsTask;
    private NaviTask naviTask;
    private ActivityTask activityTask;
    /**
     * Slide image URLs in server order. loadBanner reads them by banner position, and loadData
     * clears them before loading.
     */
    List<String> bannerUrls = new ArrayList<>();
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.home_near)
    LinearLayout homeNear;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.title_line1)
    View titleLine1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_text)
    Button btnText;
    @BindView(R.id.iv_new_act)
    ImageView ivNewAct;
    private Unbinder unbinder;
    /**
     * The news adapter wraps this same list object. onRefresh clears it in place, and NewsListTask
     * appends to it.
     */
    private ArrayList<HomeNewsMode> newsList;
    private HomeNewsAdapter newsAdapter;
    /**
     * Target coordinates from the last successful NaviTask, read at click time by
     * naviClickListener. Both stay 0.0 until a NaviTask succeeds.
     */
    private double latitude;
    private double longitude;
    /**
     * Set when a SlideTask reply has status 1, and never reset here. Once it is set, onRefresh no
     * longer reloads the slides.
     */
    private boolean slidesLoaded = false;
    private int pageNum = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_home, container, false);

        // Binding must come before any use of the @BindView fields below. The unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.ok_btn));
        // The spinner shows from the start. NewsListTask.onPostExecute turns it off.
        swipeRefreshLayout.setRefreshing(true);

        // Runs the fade once before any scrolling, so the title bar starts in the state that
        // matches the header's position.
        updateTitleAlpha(0,0);
        setScrollListener();

        loadData();
        return view;
    }

    /**
     * 控制滚动
     */

    private void updateTitleAlpha(int t,int a) {
        int titleHeight = title.getMeasuredHeight();
        int topHeight = top.getMeasuredHeight();
        int[] location = new int[2];
        // y is the header's top edge in window coordinates. It goes negative as the header scrolls
        // up past the top of the window.
        top.getLocationInWindow(location);
        int y = location[1];
        if (y >= 0) {
            title.getBackground().mutate().setAlpha(0);
        }

        if (y < titleHeight) {
            // i is the scroll distance over which the title fades in. Example: header 600 and
            // title 150 give i = 450, and at y = -225 the alpha is j = (int)(225 / 450 * 255) =
            // 127.
            int i = topHeight - titleHeight;
            if(y>=-i ) {
                double abs = Math.abs(y);
                int j=(int)(abs * 1.0 / (i * 1.0) * 255);
                headText.setVisibility(View.INVISIBLE);
                headLine.setVisibility(View.INVISIBLE);
                // The alpha changes only when the two values from the scroll listener differ. The
                // initial call with (0,0) therefore leaves it unchanged.
                if(a>t || a<t){
                    title.getBackground().mutate().setAlpha(j);
                }
            }

        }
        // Past the whole fade range the bar is fully opaque, and the header text and line become
        // visible.
        if (y < -(topHeight - titleHeight)) {
            title.getBackground().mutate().setAlpha(255);
            headText.setVisibility(View.VISIBLE);
            headLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载数据
     */

    private void loadData() {
        // A fresh list and no adapter make the next refreshNewsList build a new adapter around
        // this list.
        newsList = new ArrayList<>();
        newsAdapter = null;
        bannerUrls.clear();
        listview.setOnItemClickListener(this);

        // The three requests run independently, and their replies may arrive in any order.
        slideTask = new SlideTask();
        slideTask.execute();

        newsTask = new NewsListTask(pageNum);
        newsTask.execute();

        activityTask = new ActivityTask();
        activityTask.execute();

        //XBanner的点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Clicks are matched by position only, whatever images the server sent. Slide 0
                // opens the car list, slide 1 opens the web page, and any other position does
                // nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), EleCarListActivity.class));

                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "site/charge-operate");
                        intent.putExtra("title", "详情");
                        getActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 设置滚动监听
     */
    private void setScrollListener() {

        // Re-runs the title fade on each scroll event, passing on the two values MyScrollView
        // reports.
        scrollView.setOnScrollistener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(int t,int a) {
                updateTitleAlpha(t,a);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only between onResume and onStop.
        banner.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        // Each request still running is cancelled before unbinding, because their result handlers
        // write to bound views.
        if (null != slideTask) {
            slideTask.cancel(true);
            slideTask = null;
        }
        if (null != newsTask) {
            newsTask.cancel(true);
            newsTask = null;
        }
        if (null != naviTask) {
            naviTask.cancel(true);
            naviTask = null;
        }
        if (null != activityTask) {
            activityTask.cancel(true);
            activityTask = null;
        }
        super.onDestroyView();
        // Unbinding clears the @BindView fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.seache, R.id.rl_car, R.id.rl_act, R.id.rl_zhinan, R.id.sao, R.id.home_bug, R.id.home_near, R.id.home_map, R.id.home_builde, R.id.home_phone, R.id.home_navi})
    public void onViewClicked(View view) {
        // seache and rl_car both open StationList. rl_act and rl_zhinan open the same page with
        // the same title. Only home_near and home_builde pass through the login check.
        switch (view.getId()) {
            case R.id.seache:
                getActivity().startActivity(new Intent(getActivity(), StationList.class));
                break;
            case R.id.rl_car:
                getActivity().startActivity(new Intent(getActivity(), StationList.class));
                break;
            case R.id.rl_act:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", "site/charge-operate");
                intent1.putExtra("title", "充电操作指南");
                getActivity().startActivity(intent1);
                break;
            case R.id.rl_zhinan:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "site/charge-operate");
                intent.putExtra("title", "充电操作指南");
                getActivity().startActivity(intent);
                break;
            case R.id.sao:
                startActivity(new Intent(getActivity(), ScoresShoppingMallActivity.class));
                break;
            case R.id.home_bug:
                getActivity().startActivity(new Intent(getActivity(), HomebugActivity.class));
                break;
            case R.id.home_near:
                startActivityIfLogin(getActivity(), NearCharge.class);
                break;
            case R.id.home_map:
                getActivity().startActivity(new Intent(getActivity(), StationMap.class));
                break;
            case R.id.home_builde:
                startActivityIfLogin(getActivity(), BuildStation.class);
                break;
            case R.id.home_phone:
                // The number comes from a string resource, and it is only dialled after the user
                // confirms.
                callPhone(getActivity().getResources().getString(R.string.yatu_call));
                break;
            case R.id.home_navi:
                // Each tap cancels any earlier request, then starts a new one and stores it.
                if (null != naviTask) {
                    naviTask.cancel(true);
                }
                naviTask = new NaviTask();
                naviTask.execute();
                break;
            default:
                break;
        }
    }


    private void startActivityIfLogin(Context context, Class aClass) {
        // Without a logged-in session, this navigates to the /user/login route, and aClass is not
        // opened.
        if (SessionManager.isLoggedIn()) {
            context.startActivity(new Intent(context, aClass));
        } else {
            ARouter.getInstance().build("/user/login").navigation();
        }
    }


    private void callPhone(final String phone) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("拨打");
        builder.content(phone);
        builder.positiveText("确定");
        builder.negativeText("取消");
        // onAny receives every button press, but only POSITIVE acts. ACTION_DIAL opens the dialer
        // with the number filled in, without placing the call.
        builder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (which == DialogAction.NEUTRAL) {

                } else if (which == DialogAction.POSITIVE) {//确定
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else if (which == DialogAction.NEGATIVE) {//取消

                }
            }
        });
        builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes newsList directly. This matches the rows because the adapter is built
        // on this same list.
        Intent intent = new Intent(getActivity(), NewsWebActivity.class);
        intent.putExtra("url", "news/get-news-page?news_id=" + newsList.get(position).getId());
        intent.putExtra("title", "详情");
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", newsList.get(position));
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes bannerUrls, the same list given to banner.setData, so images and slides
        // stay aligned.
        Glide.with(this).load(bannerUrls.get(position)).into((ImageView) view);
    }

    @Override
    public void onRefresh() {
        // Clearing first empties the visible list until the new page arrives. The results are then
        // appended to this same list object.
        newsList.clear();
        refreshNewsList(newsList);

        pageNum = 1;
        newsTask = new NewsListTask(pageNum);
        newsTask.execute();
        // News is always reloaded, but slides only while no earlier SlideTask has succeeded.
        if (slidesLoaded) {
            return;
        }
        if (null != slideTask) {
            slideTask.cancel(true);
            slideTask = null;
        }
        slideTask = new SlideTask();
        slideTask.execute();


    }

    /**
     * 刷新新闻内容列表
     *
     * @param newsList
     */
    private void refreshNewsList(ArrayList<HomeNewsMode> newsList) {
        // The adapter is created once around the list it is first given. Later calls only notify
        // it, so newsList must remain that same object.
        if (null == newsAdapter) {
            newsAdapter = new HomeNewsAdapter(newsList, getActivity());
            listview.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();

        } else {
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches one page of news, appends each entry to newsList and refreshes the adapter.
     */
    public class NewsListTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        private int page = 0;

        public NewsListTask(int page) {
            super(HomePage.this.getActivity(), null);
            this.page = page;
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            String url = "news/get-news-list" + "?page=" + page;
            try {
                // Any exception, from the network or from parsing, leaves a fixed message in
                // errorMsg and returns null.
                return ApiClient.postWithImages(url, null, null);
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Stops the spinner before checking the result, so it stops on failure as well as on
            // success.
            swipeRefreshLayout.setRefreshing(false);
            //暂停刷新
            System.out.println(result + "pppp");
            if (null == result) {
                showMessage(errorMsg);
                return;
            }

            // optInt gives 0 for a missing status, so such a reply is ignored like any other
            // status but 1.
            final int status = result.optInt("status");

            if (status == 1) {
                JSONArray list = result.optJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.optJSONObject(i);
                    HomeNewsMode homeNewsMode = new HomeNewsMode();
                    homeNewsMode.setImgur(jsonObject.optString("slide_src"));
                    homeNewsMode.setTitle(jsonObject.optString("title"));
                    // news_id becomes the id that onItemClick puts into the detail page URL.
                    homeNewsMode.setId(jsonObject.optInt("news_id"));
                    homeNewsMode.setAuthor(jsonObject.optString("author"));
                    homeNewsMode.setTime(jsonObject.optString("addtime"));
                    homeNewsMode.setIntro(jsonObject.optString("intro"));
                    newsList.add(homeNewsMode);
                }
                refreshNewsList(newsList);
            }
        }

    }

    /**
     * Loads the banner slides. On status 1 it sets slidesLoaded, appends each slide_src to
     * bannerUrls and hands them to the banner, with this fragment as the image loader.
     */
    public class SlideTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public SlideTask() {
            super(HomePage.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                return DriverApiClient.postWithImages("charg-index/get-slide", null, null);
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            if (null == result) {
                showMessage(errorMsg);
                return;
            }

            final int status = result.optInt("status");

            if (status == 1) {
                slidesLoaded = true;
                JSONArray list = result.optJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    JSONObject jsonObject = list.optJSONObject(j);
                    // The order follows the server list, which decides which slide the banner
                    // click handler sends to which screen.
                    bannerUrls.add(jsonObject.optString("slide_src"));
                }
                banner.setData(bannerUrls, null);
                banner.setmAdapter(HomePage.this);
            }

        }
    }

    /**
     * Fetches one promotional entry and shows its image in ivNewAct and its title on btnText.
     */
    public class ActivityTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public ActivityTask() {
            super(HomePage.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                return DriverApiClient.postWithImages("charg-index/activity-graph", null, null);
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (null == result) {
                showMessage(errorMsg);
                return;
            }

            final int status = result.optInt("status");
            if (status == 1) {
                System.out.println(result+"dddddd");

                // The whole reply is mapped onto ImgGson, so the title and image come from that
                // object's getters rather than from a list.
                ImgGson fromJson = new Gson().fromJson(String.valueOf(result), ImgGson.class);
                String titel = fromJson.getTitle();
                String img = fromJson.getSlide_src();
                Glide.with(getActivity()).load(img).into(ivNewAct);
                btnText.setText(titel);
            }

        }
    }

    /**
     * Asks the server for a navigation target. On status 1 it stores the target's coordinates in
     * the fragment fields and opens the choice dialog.
     */
    public class NaviTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public NaviTask() {
            super(HomePage.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            // The query carries the coordinates ChargeApp holds at the moment the request runs in
            // the background.
            String url = "station/navigation?lat=" + ChargeApp.getLatitude() + "&lon=" + ChargeApp.getLongitude();
            try {
                return DriverApiClient.postWithImages(url, null, null);
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            System.out.println(result + "sss");
            if (null == result) {
                showMessage(errorMsg);
                return;
            }
            final int status = result.optInt("status");

            if (status == 1) {
                JSONObject object = result.optJSONObject("list");
                String name = object.optString("name");

                // optDouble gives NaN if latitude or longitude is missing, and that value would
                // then be passed on by the navigation buttons.
                latitude = result.optJSONObject("list").optDouble("latitude");

                longitude = result.optJSONObject("list").optDouble("longitude");

                String content = "将导航至: " + name;
                showNaviDialog(content);
            }

        }
    }

    private void showNaviDialog(String adress) {
        BottomDialog dialog = new BottomDialog(getActivity());

        dialog.setLayout(R.layout.bottom_navi_dialog);

        // All three buttons share naviClickListener. A click on cancel matches neither of its
        // checks, so the listener does nothing for it.
        dialog.setClickListener(R.id.localnavi, naviClickListener);

        dialog.setClickListener(R.id.gaode, naviClickListener);

        dialog.setClickListener(R.id.cancel, naviClickListener);

        dialog.show(adress);

    }
    /**
     * Reads latitude and longitude when clicked, so it always uses the latest successful
     * NaviTask's target.
     */
    View.OnClickListener naviClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.localnavi) {
                Intent intent = new Intent(getActivity(), NaviActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                getActivity().startActivity(intent);
            } else if (v.getId() == R.id.gaode) {
                // MapUtils.openGaodeNavi receives the same stored coordinates as the in-app
                // NaviActivity route above.
                MapUtils.openGaodeNavi(getActivity(), latitude, longitude);
            }

        }
    };

}
