/*
 * Lets the user pick a place by typing a keyword, in one of two modes chosen by the title extra.
 * Each text change sends an asynchronous input-tips request to the AMap search service for the
 * current city. A reply is dropped unless its text is still the current keyword; otherwise it
 * replaces tipList and the list adapter. Tapping a row starts the taxi screen with start and end
 * coordinates in destination mode, and in pick-up mode it returns the chosen coordinates to the
 * caller.
 */
package com.drarotra.driver.actvitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.utils.CoordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiKeywordSearchActivity extends BaseActivity implements TextWatcher,
        PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener{
    private ListView resultListView;
    private AutoCompleteTextView keyWordView;
    /**
     * Always holds the latest trimmed input; request callbacks compare against it to drop stale
     * replies.
     */
    private String keyword = "";
    private PoiResult poiResult;
    private PoiSearch.Query query;
    private ProgressDialog progressDialog = null;

    Double startLatitude;
    Double startLongitude;
    /**
     * One map per usable tip, with keys id, name, address, latitude and longitude; the adapter and
     * both click handlers read it by row position, so rows and entries must stay aligned.
     */
    List<HashMap<String, String>> tipList = new ArrayList<HashMap<String, String>>();
    String title3;

    public PoiKeywordSearchActivity() {
    }

    private void dismissProgressDialog() {
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    private void initViews() {
        this.bindViews();
    }

    /**
     * Registering this activity as the text watcher makes onTextChanged run on every edit of the
     * keyword field.
     */
    private void bindViews() {
        this.resultListView =  findViewById(R.id.lv_search);

        this.keyWordView =  findViewById(R.id.keyWord);
        this.keyWordView.addTextChangedListener(this);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.poikeywordsearch_activity);
        this.initViews();
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title extra must be present, because title3 is dereferenced below to choose the
        // mode.
        title3 = getIntent().getStringExtra("title");
        // A caller that passes no start coordinates gets 0.0 for both.
        startLatitude = getIntent().getDoubleExtra("startLat", 0.0);
        startLongitude = getIntent().getDoubleExtra("startLon", 0.0);

        setBackButton(null);
        setTitleText(title3);

        // Only the exact destination title selects destination mode; any other title is treated as
        // pick-up.
        if (title3.equals("目的地")){
            keyWordView.setHint("您要去哪里");
        }else {
            keyWordView.setHint("您在哪儿上车");
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {

        // Other codes leave the previous list and click listener unchanged.
        if (rCode == 1000) {// 正确返回
            tipList.clear();
            for (int i=0; i<list.size(); i++){
                // Tips without a point are skipped, so row positions count only tips with
                // coordinates; if three tips arrive and the second has no point, row 1 is the
                // third tip.
                if(list.get(i).getPoint() != null){
                    HashMap<String, String> mLocationMap = new HashMap<>();
                    mLocationMap.put("id", list.get(i).getPoiID());
                    mLocationMap.put("name", list.get(i).getName());
                    mLocationMap.put("address", list.get(i).getAddress());
                    // The map holds strings, so coordinates are turned into text here and parsed
                    // back with Double.parseDouble on click.
                    mLocationMap.put("latitude", list.get(i).getPoint().getLatitude()+"");
                    mLocationMap.put("longitude", list.get(i).getPoint().getLongitude()+"");
                    tipList.add(mLocationMap);
                }
            }
            // A new adapter is built for each reply; only name and address are shown, in the row
            // layout's two text views.
            SimpleAdapter aAdapter = new SimpleAdapter(
                    getApplicationContext(),
                    tipList,
                    R.layout.item_taxi_address,
                    new String[] {"name","address" },
                    new int[] { R.id.tv_address,R.id.tv_address_details});
            resultListView.setAdapter(aAdapter);

            // The click listener is replaced on each reply and reads tipList at click time, so it
            // always uses the latest list.
            if (title3.equals("目的地")){
                resultListView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(PoiKeywordSearchActivity.this, StartTakeTaxiActivity.class);
                                Bundle bundle = new Bundle();
                                // The start point is the one passed in through the launching
                                // intent's extras.
                                bundle.putDouble("startLat", startLatitude);
                                bundle.putDouble("startLon", startLongitude);
                                bundle.putDouble("endLat", Double.parseDouble(tipList.get(position).get("latitude")));
                                bundle.putDouble("endLon", Double.parseDouble(tipList.get(position).get("longitude")));
                                // All four coordinates travel together in one Bundle under the
                                // data extra.
                                intent.putExtra("data",bundle);
                                startActivity(intent);
                            }
                        });
            }else {
                resultListView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Reuses the launching intent as the result, overwriting its start
                                // coordinates with the chosen tip, then finishes with RESULT_OK.
                                Intent intent = getIntent();
                                intent.putExtra("startLat", Double.parseDouble(tipList.get(position).get("latitude")));
                                intent.putExtra("startLon", Double.parseDouble(tipList.get(position).get("longitude")));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
            }

            aAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
            // A result is kept only when its query equals one rebuilt from the current keyword and
            // city, so answers to older keywords are not stored.
            this.dismissProgressDialog();
            if(rcode == 1000) {
                this.query = new PoiSearch.Query(this.keyword, "", ChargeApp.city);
                if(result != null && result.getQuery() != null) {
                    if(result.getQuery().equals(this.query)) {
                        this.poiResult = result;
                        List poiItems = this.poiResult.getPois();
                        List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();

                        if((poiItems == null || poiItems.size() <= 0) && suggestionCities != null) {
                            suggestionCities.size();
                        }
                    }
                }
            }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is updated before any request is sent, so replies to older text fail the
        // check in the listener below.
        final String newText = s.toString().trim();
        this.keyword = newText;
        // When CoordUtils.isEmpty reports the text empty, no request is made and the last list
        // stays shown.
        if (!CoordUtils.isEmpty(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText,ChargeApp.city);
            // Each keystroke gets its own Inputtips object; if text goes from ab to abc and the
            // reply for ab arrives afterwards, ab no longer equals keyword and that reply is
            // discarded.
            Inputtips inputTips = new Inputtips(PoiKeywordSearchActivity.this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int rCode) {
                    // Only the response for the text currently entered is shown.
                    if (newText.equals(keyword)) {
                        PoiKeywordSearchActivity.this.onGetInputtips(list, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        }
    }
}
