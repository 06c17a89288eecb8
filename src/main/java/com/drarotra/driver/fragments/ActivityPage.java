/*
 * Shows a pull-to-refresh list of activity images fetched from the server, and opens a detail web
 * page when an entry whose status is 1 is tapped. onCreateView binds the views and calls loadData,
 * which starts a LoadActivitiesTask. The task posts to the activity list endpoint off the main
 * thread. Back on the main thread it appends the parsed entries to activityList and passes that
 * same list to updateList. A refresh clears the shared list and starts a new task, and
 * onDestroyView cancels any running task and drops the adapter so the next view gets a fresh one.
 */
package com.drarotra.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.ActImgAdapter;
import com.drarotra.driver.mode.ActImgMode;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.WebViewActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityPage extends BasePayFragment  implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;

    private LoadActivitiesTask loadTask ;
    /**
     * Shared by the adapter, the loader task and item clicks, and only ever cleared or appended
     * to, never replaced, so the adapter always reads the current entries.
     */
    private ArrayList<ActImgMode> activityList = new ArrayList<>();


    private ActImgAdapter adapter ;


    /**
     * The adapter keeps the list it was built with, so later calls for the same list view only
     * notify it. Callers must pass that same activityList instance.
     */
    private void updateList(ArrayList<ActImgMode> activityList) {
        // The identity check covers a recreated view: after onDestroyView the adapter is null or
        // the new ListView holds none, so a new adapter is built and attached.
        if (adapter == null || listview.getAdapter() != adapter) {
            adapter = new ActImgAdapter(activityList,getActivity());
            listview.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.ok_btn));
        // The spinner starts here and is stopped in onPostExecute whether or not the request
        // succeeded.
        swipeRefreshLayout.setRefreshing(true);
        // Cleared before the task runs so entries left from an earlier view are not listed twice.
        activityList.clear();
        loadTask = new LoadActivitiesTask() ;
        loadTask.execute();
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Emptying the list before refetching clears the screen at once, while the swipe gesture
        // has already shown the spinner.
        activityList.clear();
        updateList(activityList);
        loadTask = new LoadActivitiesTask();
        loadTask.execute();
    }

    public class LoadActivitiesTask extends BaseAsyncTask<String,Void,JSONObject> {
        /**
         * Set only when the request throws, and shown in onPostExecute for a null result.
         */
        private String errorMessage = "" ;
        public LoadActivitiesTask() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... param) {
            try {
                // Any exception, including a network failure, becomes a null result carrying the
                // stored message.
                return ApiClient.postWithImages("activity/get-act-list",null,null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接" ;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            // Stopped before the result is checked so the spinner also ends on failure.
            swipeRefreshLayout.setRefreshing(false);
            if(json == null) {
                showMessage(errorMessage);
                return ;
            }
            // optInt gives 0 for a missing status, so such a reply leaves the list untouched and
            // shows no message.
            int status = json.optInt("status");
            if (status == 1) {
                JSONArray array = json.optJSONArray("list");
                // Each element's id, image URL and status are copied into an ActImgMode; missing
                // fields default to 0 or "" through the opt getters.
                for (int i = 0; i < array.length(); i++) {
                    ActImgMode mode = new ActImgMode();
                    JSONObject json1 = array.optJSONObject(i);
                    mode.setId(json1.optInt("id"));
                    mode.setImgurl(json1.optString("image"));
                    mode.setStatus(json1.optInt("status"));
                    activityList.add(mode);
                }
                // Because onRefresh and loadData clear the list first, it now holds only the
                // latest response.
                updateList(activityList);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_actvity, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a late reply
            // never touches views that are being unbound.
            loadTask.cancel(true);
            loadTask = null ;
        }
        super.onDestroyView();
        // Nulled so updateList builds a new adapter for the next view instead of notifying a stale
        // one.
        adapter = null;
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activityList directly, which matches the rows because the adapter shows
        // this same list; an entry with id 7 opens "activity/get-act-page?act_id=7", and any
        // status other than 1 shows a toast instead.
        if (activityList.get(position).getStatus() == 1) {
            Intent intent = new Intent(getActivity(),WebViewActivity.class);
            intent.putExtra("url","activity/get-act-page?act_id="+activityList.get(position).getId());
            intent.putExtra("chargeFlag",1);
            intent.putExtra("title","详情");
            getActivity().startActivity(intent);
        }else {
            showToast("活动已结束");
        }

    }
}
