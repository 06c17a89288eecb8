/*
 * Searches stations by keyword near the current location and lists them page by page in a
 * pull-to-refresh list. The IME search action and the search button both store the trimmed keyword
 * and start the layout's refresh. Refresh empties the list, resets page to 1 and runs a
 * SearchStationTask, while loading more runs one for the current page. Each successful response
 * appends its stations to the shared list and advances page. Tapping a row opens the station
 * detail with its id and coordinates and closes this screen.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.StationAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.StationMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.MapUtils;
import com.drarotra.driver.widgets.MClearEditText;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Seacher extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.seacher)
    MClearEditText seacher;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    private StationAdapter adapter;
    /**
     * The one list all pages append to; the adapter is built on it, and row clicks index into it.
     */
    private ArrayList<StationMode> stations = new ArrayList<>();
    /**
     * Only one task is tracked at a time; each new search cancels and drops the previous one
     * first.
     */
    private SearchStationTask searchTask;
    /**
     * Next page to request; it starts at 1, is reset by refresh and is raised only after a
     * response with status 1.
     */
    private int page = 1;
    /**
     * Set from the search box only when non-empty, just before a refresh starts; loadMore reuses
     * it.
     */
    private String keyword;

    /**
     * Every call passes the stations field, so the first call builds the adapter on that list and
     * later calls only notify it of changes.
     */
    private void showStations(ArrayList<StationMode> stations) {
        if (adapter == null) {
            adapter = new StationAdapter(stations, Seacher.this);
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void loadMore() {
                // Cancels and drops any running search before starting another for the same
                // keyword; page is not reset, so the request continues from the next page.
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                searchTask = new SearchStationTask(keyword);
                searchTask.execute();
            }

            @Override
            public void refresh() {
                // Clearing and notifying first empties the list on screen before the new first
                // page arrives.
                stations.clear();
                showStations(stations);
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                page = 1;
                searchTask = new SearchStationTask(keyword);
                searchTask.execute();

            }
        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.seacher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listview.setOnItemClickListener(this);
        initRefresh();
        seacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input only shows a toast; otherwise the keyboard is
                    // hidden and autoRefresh hands off to the refresh listener set in initRefresh.
                    keyword = seacher.getText().toString().trim();
                    if (keyword.equals("")) {
                        showToast("请输入关键字!");
                    } else {
                        MapUtils.hideKeyboard(Seacher.this);
                        pullToRefreshLayout.autoRefresh();
                    }
                    // Returns true only for the search action, so other editor actions keep their
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a running search from being left behind once the screen is
        // destroyed.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(Seacher.this, StationDetail.class);
        // arg2 is the row position, used directly as an index into stations.
        intent.putExtra("id", stations.get(arg2).getId());
        intent.putExtra("lat", stations.get(arg2).getLat());
        intent.putExtra("lng", stations.get(arg2).getLng());
        startActivity(intent);
        // Finishing after startActivity removes the search screen, so going back from the detail
        // does not return here.
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // Same keyword check and hand-off as the editor's search action.
                keyword = seacher.getText().toString().trim();
                if (keyword.equals("")) {
                    showToast("请输入关键字!");
                } else {
                    MapUtils.hideKeyboard(Seacher.this);
                    pullToRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    public class SearchStationTask extends BaseAsyncTask<String, Void, JSONObject> {
        /**
         * Filled only when the request throws, then shown in onPostExecute for the null result.
         */
        private String errorMessage = "";
        /**
         * Copied at construction, so changing keyword later does not alter a search already
         * created.
         */
        private String searchKeyword = "";

        public SearchStationTask(String keyword) {
            super(Seacher.this, null);
            searchKeyword = keyword;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The request body pairs names with values: key1 to key4 name lat, lon, page and
                // name, and value1 to value4 carry the matching values.
                JSONObject json = new JSONObject();
                json.put("key1", "lat");
                json.put("key2", "lon");
                json.put("key3", "page");
                json.put("key4", "name");
                json.accumulate("value1", ChargeApp.getLatitude());
                json.accumulate("value2", ChargeApp.getLongitude());
                // page is read when the task runs, so after refresh sets it to 1 the first page is
                // requested.
                json.accumulate("value3", page);
                json.accumulate("value4", searchKeyword);
                return DriverApiClient.post("station/search-station", json, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // The same task serves refresh and load more, so both indicators are stopped whichever
            // one started it.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (result == null) {
                showMessage(errorMessage);
            } else {
                // Any status other than 1 shows the no-results message and leaves page and the
                // list unchanged, so the next load more asks for the same page again.
                if (result.optInt("status") == 1) {
                    page++;
                    JSONArray array = result.optJSONArray("list");
                    // Rows are appended in response order after the existing ones; through the opt
                    // calls, missing fields come out as 0, NaN or an empty string.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        StationMode station = new StationMode();
                        station.setId(json.optInt("id"));
                        station.setName(json.optString("name"));
                        station.setDistance(json.optDouble("distance"));
                        station.setImage(json.optString("image"));
                        station.setPrice(json.optString("price"));
                        station.setAddress(json.optString("address"));
                        station.setLat(json.optDouble("latitude"));
                        station.setLng(json.optDouble("longitude"));
                        stations.add(station);
                    }
                    showStations(stations);
                } else {
                    showMessage("未搜索到相关信息");
                }

            }
        }

    }
}
