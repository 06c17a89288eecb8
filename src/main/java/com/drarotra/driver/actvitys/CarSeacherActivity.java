/*
 * Searches the server for car listings by keyword and shows them in a two-column grid with
 * pull-to-refresh and load-more. The search key on the keyboard and the search button both save
 * the trimmed keyword and start a refresh. The refresh listener clears the list, resets the page
 * counter and starts a SearchTask; load-more starts one for the next page. Each task posts the
 * keyword and page, and on success increments the page, appends items to the shared storeList and
 * refreshes the grid.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarStoreAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.MapUtils;
import com.drarotra.driver.widgets.MClearEditText;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSeacherActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.seacher)
    MClearEditText seacher;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Next page to request: set to 1 on refresh and incremented only after a status-1 reply. For
     * example, refresh asks for page 1, success sets it to 2, and the next load-more asks for page
     * 2.
     */
    private int page = 1;
    /**
     * The same list is held by the adapter and filled by SearchTask, so a data-change notification
     * is enough to update the grid.
     */
    private ArrayList<CarStoreMode> storeList = new ArrayList<CarStoreMode>();
    private CarStoreAdapter adapter;

    private SearchTask searchTask;
    private String keyword;

    /**
     * The first call creates the adapter and a vertical two-column grid with nested scrolling
     * turned off; later calls only notify the existing adapter.
     */
    private void showStores(ArrayList storeList) {
        if (adapter == null) {
            adapter = new CarStoreAdapter(storeList, this);
            GridLayoutManager linearLayoutManager = null;
            linearLayoutManager = new GridLayoutManager(this, 2);
            // 设置where grid orientation
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listview.setLayoutManager(linearLayoutManager);
            listview.setNestedScrollingEnabled(false);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The list is emptied and the grid redrawn before the request, so old results
                // disappear right away.
                storeList.clear();
                showStores(storeList);
                // Any running task is cancelled and dropped before a new one is started, so only
                // one task is held at a time.
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                page = 1;
                searchTask = new SearchTask(keyword);
                searchTask.execute();
            }

            @Override
            public void loadMore() {
                // Unlike refresh, page is not reset and the list is not cleared, so the reply is
                // appended.
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                searchTask = new SearchTask(keyword);
                searchTask.execute();
            }
        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.car_seacher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefresh();
        seacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword must be stored before autoRefresh() runs, because tasks created afterwards
                    // take it from this field.
                    keyword = seacher.getText().toString().trim();
                    // An empty keyword shows a prompt and starts no refresh.
                    if (keyword.equals("")) {
                        showToast("请输入关键字!");
                        return true;
                    }

                    MapUtils.hideKeyboard(CarSeacherActivity.this);
                    pullToRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        // The search button performs the same steps as the keyboard search action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                keyword = seacher.getText().toString().trim();
                if (keyword.equals("")) {
                    showToast("请输入关键字!");
                    return;
                }

                MapUtils.hideKeyboard(CarSeacherActivity.this);
                pullToRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending task is cancelled before the activity is torn down.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        super.onDestroy();
    }


    /**
     * Keeps its own copy of the keyword from construction time, but reads the page counter from
     * the activity when it runs.
     */
    public class SearchTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";
        private String keyword = "";

        public SearchTask(String keyword) {
            super(CarSeacherActivity.this, null);
            this.keyword = keyword;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The body pairs key names with values. For example, keyword "abc" on page 2 gives
                // {"key1":"key_word","key2":"page","value1":"abc","value2":2}; accumulate on a key
                // not yet present simply stores the value.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key1", "key_word");
                jsonObject.put("key2", "page");
                jsonObject.accumulate("value1", keyword);
                jsonObject.accumulate("value2", page);
                return DriverApiClient.post(
                        "auto-car/search-car", jsonObject, false);
            } catch (Exception e) {
                // Any failure, including a network error, produces a null result and this message.
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // Both indicators are stopped because the task may have been started by either refresh
            // or load-more.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();

            if (jsonObject == null) {
                showMessage(errorMessage);
            } else {
                // A missing status reads as 0 and is treated as no result.
                int statusInt = jsonObject.optInt("status");
                if (statusInt == 1) {
                    page++;
                    JSONArray ja = jsonObject.optJSONArray("list");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        CarStoreMode carStoreMode = new CarStoreMode();
                        carStoreMode.setSmall_pic(jo.optString("small_pic"));
                        carStoreMode.setTitle(jo.optString("title"));
                        // The item id is read from the news_id field.
                        carStoreMode.setId(jo.optInt("news_id"));
                        carStoreMode.setPrice(jo.optString("price"));
                        storeList.add(carStoreMode);
                    }
                    showStores(storeList);
                } else {
                    showMessage("未搜索到相关信息");
                }
            }
        }
    }
}
