/*
 * Shows the signed-in user's invoices in a ListView, fetched page by page from
 * order/get-my-invoice-list with pull-to-refresh and load-more. Each gesture cancels any running
 * InvoiceListTask before starting a new one. Pull-to-refresh empties the shared bills list and
 * restarts at page 1, while load-more raises the page counter. The task posts the session id and
 * page in the background, then on the UI thread stops the matching spinner, appends parsed rows to
 * bills and hands them to the adapter. A non-zero code in the response's data object sends the
 * user to the login route and closes the screen.
 */
package com.drarotra.driver.actvitys;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.MyBillAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.MyBillMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyBill extends BaseActivity {
    /**
     * The adapter is built once over this same instance, so rows are added here in place and the
     * adapter is only told to redraw.
     */
    private ArrayList<MyBillMode> bills=new ArrayList<MyBillMode>();
    private MyBillAdapter billAdapter;
    private InvoiceListTask invoiceTask;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Page last requested: reset to 1 on refresh, raised on load-more, and lowered again when a
     * load-more request fails.
     */
    private int page=1;

    /**
     * The first call creates the adapter over the given list and attaches it; later calls only
     * notify it, so they rely on the same list instance being passed each time.
     */
    private void refreshList(ArrayList bills) {
        if(billAdapter==null) {
            billAdapter=new MyBillAdapter(bills,this);
            listview.setAdapter(billAdapter);
        }
        else{
            billAdapter.notifyDataSetChanged();
        }
    }

    private void initPullRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() { //页面下拉刷新的时候执行操作
                // Emptying and redrawing first keeps stale rows from mixing with the page 1
                // results.
                bills.clear();
                refreshList(bills);
                if(invoiceTask!=null){
                    invoiceTask.cancel(true);
                    invoiceTask=null;
                }
                page=1;
                // Mode 1 makes onPostExecute end the refresh spinner rather than the load-more
                // one.
                invoiceTask=new InvoiceListTask(page,1);
                invoiceTask.execute();
            }

            @Override
            public void loadMore() {
                if(invoiceTask!=null){
                    if(invoiceTask.getStatus()!=AsyncTask.Status.FINISHED){
                        // An unfinished task never loaded its page, so page is set one below it
                        // and the increment below asks for that page again. Example: a task for
                        // page 3 is still running, page becomes 2, then 3 again.
                        page=invoiceTask.pageNumber-1;
                    }
                    invoiceTask.cancel(true);
                    invoiceTask=null;
                }
                page++;
                invoiceTask=new InvoiceListTask(page,2);
                invoiceTask.execute();

            }


        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.list_gary_ground);
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);
        setTitleText("我的发票");
        setBackButton(null);
        initPullRefresh();
        // Fires the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the in-flight task keeps its result from reaching views and the list after
        // the screen is gone.
        if(invoiceTask!=null){
            invoiceTask.cancel(true);
            invoiceTask=null;
        }
        super.onDestroy();
    }



    public class InvoiceListTask extends BaseAsyncTask<String,Void, JSONObject> {
        private String errorMessage = "";
        /**
         * loadMore reads this to roll page back when it replaces the task before it finishes.
         */
        private int pageNumber;
        // 1: pull-to-refresh, 2: load more
        private int loadMode;



        public InvoiceListTask(int pageNumber,int loadMode){
            super(MyBill.this, null);
            this.pageNumber=pageNumber;
            this.loadMode=loadMode;

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postData = new JSONObject();
            try{
                // The body pairs names with values: key1/value1 carry the session id and
                // key2/value2 the page. On a fresh object, accumulate stores each value as is.
                postData.put("key1", "session_id");
                postData.put("key2", "page");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                postData.accumulate("value2", pageNumber);
                return DriverApiClient.post("order/get-my-invoice-list", postData,false);
            }catch (Exception e){
                // Any exception while building or sending the request yields null, which
                // onPostExecute shows as this network message.
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            super.onPostExecute(result);

            // Only the spinner for the gesture that started this task is stopped.
            if(loadMode==1){
                pullToRefreshLayout.finishRefresh();
            }
            else if(loadMode==2){
                pullToRefreshLayout.finishLoadMore();
            }
            System.out.println(result+"aaa");
            if (result != null) {
                JSONObject data = result.optJSONObject("data");
                // Code 0 in data counts as a valid session, and top-level status 1 means list
                // holds rows. Rows are appended, so a load-more of page 2 adds to page 1 already
                // shown.
                if(data.optInt("code")==0){
                    if(result.optInt("status")==1){
                        JSONArray list = result.optJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.optJSONObject(i);
                            MyBillMode mode=new MyBillMode();
                            mode.setOrderno(item.optString("order_no"));
                            mode.setStation(item.optString("station_name"));
                            mode.setMoney(item.optDouble("pay_money"));
                            mode.setState(item.optInt("check_status"));

                            bills.add(mode);

                        }
                        refreshList(bills);
                    }
                    else {
                        showToast("暂无数据");
                    }
                }
                else {

                    // Any non-zero code is treated as an expired session: the user is routed to
                    // login and this screen closes.
                    showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();


                }

            } else {
                showToast(errorMessage);
                // A failed load-more undoes its increment, so the next load-more asks for the same
                // page again.
                if(loadMode==2)
                    page--;
            }

        }

    }

}
