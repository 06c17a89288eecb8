/*
 * Lets the user pick a city from a list built from an asset, and returns the choice to the caller
 * through setResult. onCreate styles the window, then initView binds the views and builds the
 * search adapter. initCityList loads allcity.json into the lists and wires the sectioned list, the
 * letter bar and a floating overlay, and initSearchListeners wires live filtering. The sectioned
 * list, the letter bar and the scroll overlay share letterIndex and allCities, while the search
 * list and filterCities share the one searchResults instance. Every pick ends in selectCity, which
 * either finishes at once or asks for confirmation first.
 */
package com.drarotra.driver.actvitys.choosecity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.annotation.FieldResId;
import com.drarotra.driver.actvitys.choosecity.annotation.ViewBinder;
import com.drarotra.driver.actvitys.choosecity.model.CityInfo;
import com.drarotra.driver.actvitys.choosecity.util.AssetReader;
import com.drarotra.driver.actvitys.choosecity.util.WindowUtils;
import com.drarotra.driver.actvitys.choosecity.view.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCityActivity extends AppCompatActivity implements AbsListView.OnScrollListener {
    /**
     * Set once the overlay window has been added; onScroll shows nothing before that.
     */
    private boolean overlayReady = false;
    /**
     * True only while the user drags or flings cityListView, so onScroll updates the overlay only
     * for user scrolling.
     */
    private boolean scrolling = false;

    @FieldResId(R.id.tool_bar_fl)
    private FrameLayout toolBarLayout;
    @FieldResId(R.id.search_locate_content_et)
    private EditText searchEditText;
    @FieldResId(R.id.total_city_lv)
    private ListView cityListView;
    @FieldResId(R.id.total_city_letters_lv)
    private LetterListView letterListView;
    @FieldResId(R.id.search_city_lv)
    private ListView searchResultListView;
    @FieldResId(R.id.no_search_result_tv)
    private TextView noSearchResultView;

    private Handler handler;
    private TextView overlayView;
    private HideOverlayTask hideOverlayTask;
    protected CityAdapter cityAdapter;
    protected SearchResultAdapter searchAdapter;
    /**
     * Maps a section title to the first position of that section in allCities. It is built in the
     * CityAdapter constructor and read by the letter bar listener.
     */
    private HashMap<String, Integer> letterIndex;

    /**
     * hotCities feeds the grid in the second row, and allCities backs the main list, including the
     * two special rows. After loadCities, searchableCities is allCities without the entries keyed
     * "0" and "1".
     */
    protected List<CityInfo> hotCities = new ArrayList<CityInfo>();
    protected List<CityInfo> allCities = new ArrayList<CityInfo>();
    protected List<CityInfo> searchableCities = new ArrayList<CityInfo>();
    /**
     * Shared by reference with searchAdapter, so it is cleared and refilled in place and never
     * replaced.
     */
    protected List<CityInfo> searchResults = new ArrayList<CityInfo>();

    /**
     * Both take ChargeApp.city in initView; picking a city equal to currentCity skips the
     * confirmation dialog.
     */
    private String locatedCity;
    private String currentCity;

    private void initCityList() {
        // allCities must be filled before the adapter is built, because the CityAdapter
        // constructor computes letterIndex from it.
        loadCities();
        cityAdapter = new CityAdapter(this, allCities, hotCities);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnScrollListener(this);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Positions 0 and 1 are the location row and the hot-city grid, which handle taps
                // on their own inner views, so only ordinary city rows select here.
                if (pos > 1) {
                    CityInfo city = allCities.get(pos);
                    // The name passed on is the entry's province, taken from the JSON "name"
                    // field, and the code is its letter, taken from the JSON "code" field.
                    ChooseCityActivity.this.selectCity(city.getProvince(), city.getLetter());
                }
            }
        });

        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());

        initOverlay();
    }

    private void initSearchListeners() {
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long arg3) {
                // Indexes searchResults, the same list searchAdapter shows, so the position
                // matches the tapped row.
                CityInfo city = searchResults.get(pos);
                ChooseCityActivity.this.selectCity(city.getProvince(), city.getLetter());
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the filter with the trimmed, lowercased text, so clearing the
                // box restores the full list.
                String key = ChooseCityActivity.this.searchEditText.getText().toString().trim().toLowerCase();
                ChooseCityActivity.this.filterCities(key);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action also hides the keyboard. Returning true consumes
                // that action, while any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ChooseCityActivity.this.hideKeyboard(ChooseCityActivity.this.searchEditText.getWindowToken());
                    String key = ChooseCityActivity.this.searchEditText.getText().toString().trim().toLowerCase();
                    ChooseCityActivity.this.filterCities(key);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Maps the two special section keys to their headings: "0" gives the location heading and "1"
     * the hot-city heading. Any other key, such as "A", is shown as it is.
     */
    private String getSectionTitle(String code) {
        if (code.equals("0")) {
            return "定位";
        } else if (code.equals("1")) {
            return "热门";
        }
        return code;
    }

    private void initOverlay() {
        overlayReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, because it is added to the WindowManager as its own window
        // rather than to the layout.
        overlayView = (TextView) inflater.inflate(R.layout.overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        // The window wraps its content and is neither focusable nor touchable, so it never takes
        // input focus and touches reach the list beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The view stays in the window manager until onDestroy removes it.
        windowManager.addView(overlayView, lp);
    }

    /**
     * Only the query is trimmed and lowercased, by the callers; the CityInfo fields are matched as
     * stored. Example: the key "be" adds every searchable city whose province, district or code
     * contains "be".
     */
    private void filterCities(String key) {
        searchResults.clear();
        // An empty key brings back the sectioned list and the letter bar and hides both search
        // views, leaving searchResults empty.
        if (TextUtils.isEmpty(key)) {
            cityListView.setVisibility(View.VISIBLE);
            letterListView.setVisibility(View.VISIBLE);
            searchResultListView.setVisibility(View.GONE);
            noSearchResultView.setVisibility(View.GONE);
        } else {
            cityListView.setVisibility(View.GONE);
            letterListView.setVisibility(View.GONE);
            // Scans searchableCities, so the entries keyed "0" and "1" never appear in the
            // results.
            for (int i = 0; i < searchableCities.size(); i++) {
                CityInfo city = searchableCities.get(i);
                if (city.getProvince().contains(key) || city.getDistrict().contains(key) || city.getCode().contains(key)) {
                    searchResults.add(city);
                }
            }
            if (searchResults.size() == 0) {
                noSearchResultView.setVisibility(View.VISIBLE);
                searchResultListView.setVisibility(View.GONE);
            } else {
                noSearchResultView.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.VISIBLE);
            }
            // The adapter holds this same list, so notifying it after the in-place refill is
            // enough.
            searchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Backs cityListView with three row types. Position 0 is the located-city row, position 1 is a
     * grid of hot cities, and every later position is an ordinary city row with an optional
     * section header.
     */
    private class CityAdapter extends BaseAdapter {

        private List<CityInfo> cities;
        private List<CityInfo> recentCities;
        private LayoutInflater inflater;
        private Context context;

        CityAdapter(Context context, List<CityInfo> cities, List<CityInfo> recentCities) {
            super();
            this.context = context;
            this.cities = cities;
            this.recentCities = recentCities;
            this.inflater = LayoutInflater.from(context);
            // Writes the activity's letterIndex as a side effect. A title is recorded wherever an
            // entry's key differs from the previous one, and position 0 is compared with " ".
            // Example: the keys "0", "1", "A", "A", "B" give the location heading at 0, the hot
            // heading at 1, "A" at 2 and "B" at 4.
            letterIndex = new HashMap<String, Integer>();
            for (int i = 0; i < cities.size(); i++) {
                String city = cities.get(i).getCity();
                String key = (i - 1 >= 0 ? ((CityInfo) cities.get(i - 1)).getCity() : " ");
                if (!key.equals(city)) {
                    String name = getSectionTitle(city);
                    letterIndex.put(name, i);
                }
            }
        }

        public int getCount() {
            // A null list counts as empty rather than failing.
            return cities == null ? 0 : cities.size();
        }

        public Object getItem(int index) {
            return cities.get(index);
        }

        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is type 0 and position 1 is type 1, and every position from 2 on shares
            // type 2.
            if (position >= 2) {
                return 2;
            } else {
                return position;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Separate types keep the list from handing a special row back as an ordinary one, so
            // a recycled view reaching the type-2 branch always carries a CityViewHolder tag.
            return 3;
        }

        public View getView(int pos, View convertView, ViewGroup parent) {
            int type = getItemViewType(pos);
            // 定位布局
            if (type == 0) {
                // The location row is inflated fresh on every call and ignores convertView.
                convertView = inflater.inflate(R.layout.select_city_location_item, null);
                LinearLayout noDataLayout = (LinearLayout) convertView.findViewById(R.id.cur_city_no_data_ll);
                TextView reGetLocationTv = (TextView) convertView.findViewById(R.id.cur_city_re_get_location_tv);
                TextView curCityNameTv = (TextView) convertView.findViewById(R.id.cur_city_name_tv);
                // With no located city the row shows its no-data layout in place of the name.
                if (TextUtils.isEmpty(locatedCity)) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    curCityNameTv.setVisibility(View.GONE);
                    reGetLocationTv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                        }
                    });
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    curCityNameTv.setVisibility(View.VISIBLE);
                    curCityNameTv.setText(locatedCity);
                    curCityNameTv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Picking the city that is already current returns ChargeApp.city and
                            // ChargeApp.regionCode as the result and finishes without a dialog.
                            if (locatedCity.equals(currentCity)) {
                                Intent data = new Intent();
                                data.putExtra("curCity", ChargeApp.city);
                                data.putExtra("cityCode", ChargeApp.regionCode);
                                setResult(-1, data);
                                finish();
                                String letter = ChargeApp.city + ChargeApp.regionCode;
                                return;
                            }
                            // Otherwise the code passed on is the letter of the first searchable
                            // entry whose province equals the located name, or "" when none
                            // matches.
                            String letter = "";
                            for (CityInfo cityInfo : searchableCities) {
                                if (cityInfo.getProvince().equals(locatedCity)) {
                                    letter = cityInfo.getLetter();
                                    break;
                                }
                            }
                            selectCity(locatedCity, letter);
                        }
                    });
                }
            }
            // 最近访问城市布局
            else if (type == 1) {
                // Also inflated fresh on each call. The grid shows hotCities through
                // HotCityAdapter, and a tap selects the tapped entry.
                convertView = inflater.inflate(R.layout.recent_city_item, null);
                GridView recentCityGv = (GridView) convertView.findViewById(R.id.recent_city_gv);
                HotCityAdapter adapter = new HotCityAdapter(context, recentCities);
                recentCityGv.setAdapter(adapter);
                recentCityGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long arg3) {
                        CityInfo city = recentCities.get(pos);
                        ChooseCityActivity.this.selectCity(city.getProvince(), city.getLetter());
                    }
                });
            }
            // 普通城市布局
            else {
                final CityViewHolder holder;
                // Ordinary rows are recycled: a new view is inflated and bound once, and later
                // calls reuse the holder stored in its tag.
                if (convertView == null) {
                    holder = new CityViewHolder();
                    convertView = inflater.inflate(R.layout.city_list_item_layout, null);
                    ViewBinder.bind(holder, convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }

                CityInfo city = cities.get(pos);
                // Visibility is reset here because a recycled row may have hidden its header for
                // an earlier position.
                holder.cityKeyTv.setVisibility(View.VISIBLE);
                holder.cityKeyTv.setText(getSectionTitle(city.getCity()));
                holder.cityNameTv.setText(city.getProvince());

                // The header is hidden when the item at pos - 1 has the same section key, so only
                // the first row of each section shows it. In this branch pos is at least 2, so the
                // check always runs.
                if (pos >= 1) {
                    CityInfo nextCity = cities.get(pos - 1);
                    if (nextCity.getCity().equals(city.getCity())) {
                        holder.cityKeyTv.setVisibility(View.GONE);
                    } else {
                        holder.cityKeyTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            return convertView;
        }

        private class CityViewHolder {
            @FieldResId(R.id.city_key_tv)
            TextView cityKeyTv;
            @FieldResId(R.id.city_name_tv)
            TextView cityNameTv;
        }
    }

    /**
     * Lists searchResults as flat rows; the header view is hidden on every row because results are
     * not grouped into sections.
     */
    private class SearchResultAdapter extends BaseAdapter {

        private List<CityInfo> cities;
        private LayoutInflater inflater;

        SearchResultAdapter(Context context, List<CityInfo> cities) {
            super();
            this.cities = cities;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        public Object getItem(int pos) {
            return cities.get(pos);
        }

        public long getItemId(int pos) {
            return pos;
        }

        public View getView(int pos, View convertView, ViewGroup parent) {
            final SearchResultViewHolder holder;
            if (convertView == null) {
                holder = new SearchResultViewHolder();
                convertView = inflater.inflate(R.layout.city_list_item_layout, null);
                ViewBinder.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (SearchResultViewHolder) convertView.getTag();
            }

            CityInfo city = cities.get(pos);
            // Set on every bind, since the shared row layout carries a header view.
            holder.cityKeyTv.setVisibility(View.GONE);
            holder.cityNameTv.setText(city.getProvince());

            return convertView;
        }

        private class SearchResultViewHolder {
            @FieldResId(R.id.city_key_tv)
            TextView cityKeyTv;
            @FieldResId(R.id.city_name_tv)
            TextView cityNameTv;
        }
    }

    /**
     * Fills the hot-city grid inside CityAdapter's second row with one cell per entry, each
     * showing the entry's province name.
     */
    private class HotCityAdapter extends BaseAdapter {
        private List<CityInfo> cities;
        private LayoutInflater inflater;

        HotCityAdapter(Context context, List<CityInfo> cities) {
            super();
            this.cities = cities;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        public Object getItem(int pos) {
            return cities.get(pos);
        }

        public long getItemId(int pos) {
            return pos;
        }

        public View getView(int pos, View convertView, ViewGroup parent) {
            HotCityViewHolder holder;
            if (convertView == null) {
                holder = new HotCityViewHolder();
                convertView = inflater.inflate(R.layout.city_list_grid_item_layout, null);
                ViewBinder.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (HotCityViewHolder) convertView.getTag();
            }

            CityInfo city = cities.get(pos);
            holder.cityNameTv.setText(city.getProvince());

            return convertView;
        }

        private class HotCityViewHolder {
            @FieldResId(R.id.city_list_grid_item_name_tv)
            TextView cityNameTv;
        }
    }

    /**
     * Hides the overlay; it is posted 700 ms after the last letter touch or scroll update.
     */
    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    private class LetterTouchListener implements LetterListView.LetterListener {

        @Override
        public void onTouchingLetterChanged(String letter) {
            // Clearing the flag makes onScroll return early while setSelection moves the list, so
            // the touched letter stays in the overlay.
            scrolling = false;
            // Letters with no entry in letterIndex are ignored. Removing the pending task before
            // posting it restarts the 700 ms countdown, so the overlay stays up while the finger
            // keeps moving.
            if (letterIndex.get(letter) != null) {
                int index = letterIndex.get(letter);
                cityListView.setSelection(index);
                overlayView.setText(letter);
                overlayView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 700);
            }
        }
    }

    private void setStatusBarTransparent() {
        // On API 21 and later the content is laid out behind a transparent status bar. On API 19
        // and 20 the translucent-status flag is used, and older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        ViewBinder.bind(this);
        // Pads the toolbar by the status bar height on the same versions where
        // setStatusBarTransparent lets content draw under the bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            int height = WindowUtils.getStatusBarHeight();
            toolBarLayout.setPadding(0, height, 0, 0);
        }
        // handler, hideOverlayTask and searchAdapter are created here, before any listener set
        // later in onCreate can use them.
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        searchAdapter = new SearchResultAdapter(this, searchResults);
        searchResultListView.setAdapter(searchAdapter);
        locatedCity = ChargeApp.city;
        currentCity = locatedCity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setStatusBarTransparent();
        // Must come before initView, because the annotated view fields are used right after
        // ViewBinder.bind(this).
        setContentView(R.layout.activity_choose_city2);

        initView();

        initCityList();

        initSearchListeners();
    }

    @Override
    protected void onDestroy() {
        // Pending hide tasks are dropped before the overlay is removed, so none runs against a
        // detached view.
        if (handler != null) {
            handler.removeCallbacks(hideOverlayTask);
        }
        // The overlay was added straight to the WindowManager, so it has to be removed here
        // explicitly.
        if (overlayView != null) {
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(overlayView);
        }
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(IBinder token) {
        // A null token, as from a view that is not attached to a window, does nothing.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Clears the lists first so that a reload does not duplicate entries. The JSON field "name" is
     * stored as province, "key" as city (the section key), "full" as district, "first" as code and
     * "code" as letter.
     */
    public void loadCities() {
        hotCities.clear();
        allCities.clear();
        searchableCities.clear();

        String json = AssetReader.readAsset(this, "allcity.json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray cityArray = jsonObject.getJSONArray("City");
            CityInfo cityInfo;
            for (int i = 0; i < cityArray.length(); i++) {
                jsonObject = cityArray.getJSONObject(i);
                String province = jsonObject.getString("name");
                String city = jsonObject.getString("key");
                String district = jsonObject.getString("full");
                String code = jsonObject.getString("first");
                String letter = jsonObject.getString("code");

                cityInfo = new CityInfo();
                cityInfo.setProvince(province);
                cityInfo.setCity(city);
                cityInfo.setDistrict(district);
                cityInfo.setCode(code);
                cityInfo.setLetter(letter);

                List<CityInfo> content;
                // Entries keyed "热门" go only to hotCities. Every other entry goes to allCities,
                // and also to searchableCities unless its key is "0" or "1".
                if (city.equals("热门")) {
                    content = hotCities;
                } else {
                    if (!cityInfo.getCity().equals("0") && !cityInfo.getCity().equals("1")) {
                        searchableCities.add(cityInfo);
                    }
                    content = allCities;
                }
                content.add(cityInfo);
            }
        } catch (JSONException e) {
            // On a parse error the lists keep whatever entries were added before it, which may be
            // none.
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only dragging and flinging count; an idle state turns the flag off.
        scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!scrolling) {
            return;
        }
        if (overlayReady) {
            // Shows the section title of the first visible row. Example: when the first visible
            // item is keyed "B", the overlay reads "B" for 700 ms after the last scroll event.
            String key = allCities.get(firstVisibleItem).getCity();
            String name = getSectionTitle(key);
            overlayView.setText(name);
            overlayView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 700);
        }
    }

    private void selectCity(final String cityName, final String cityCode) {
        // The result code -1 is RESULT_OK. Picking the current city finishes at once, and any
        // other city first asks for confirmation.
        if (cityName.equals(currentCity)) {
            Intent data = new Intent();
            data.putExtra("curCity", cityName);
            data.putExtra("cityCode", cityCode);
            setResult(-1, data);
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("是否设置 " + cityName + " 为您的当前城市？");
        // Only the positive button sets the result and finishes; cancel just dismisses the dialog
        // and leaves the screen open.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent data = new Intent();
                data.putExtra("curCity", cityName);
                data.putExtra("cityCode", cityCode);
                setResult(-1, data);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
