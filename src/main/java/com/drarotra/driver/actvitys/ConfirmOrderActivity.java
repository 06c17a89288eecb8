/*
 * Drives a checkout screen for products chosen on an earlier screen. onCreate reads the quantities
 * and product ids from the Intent, and PurchaseTask turns them into an address, a total and a
 * per-store product list. The confirm button runs ConfirmOrderTask, which stores the returned
 * order numbers and opens the payment popup, whose pay button starts RechargeTask. When
 * onPaySuccess is invoked, QueryPayStatusTask checks the payment using the log id that
 * RechargeTask saved in PayLogStore. addressId, totalMoney, orderIds, orderNos and payType are
 * written by one step and read by a later one, so the requests depend on running in this order.
 */
package com.drarotra.driver.actvitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.ConfirmOrderShopAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.tv_all_sum)
    TextView tv_all_sum;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;//添加收货地址
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;//收货地址

    /**
     * Set from the purchase response's all_sum and later sent as money by RechargeTask, so it
     * stays 0.0 unless PurchaseTask succeeded.
     */
    double totalMoney;
    ConfirmOrderShopAdapter adapter;
    /**
     * PurchaseTask assigns a fresh list for each store it parses, and the adapter receives
     * whatever list is held here when refreshShopList first creates it.
     */
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resBeans;
    /**
     * Static handle assigned in onCreate; it points at the most recently created instance until
     * another onCreate replaces it.
     */
    public static ConfirmOrderActivity currentInstance;
    ArrayList<String> proNums = new ArrayList<>();//商品数量
    ArrayList<String> proNos = new ArrayList<>();//商品id
    ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> proMsgs = new ArrayList<>();
    /**
     * Filled either from the purchase response's address or from the HarvestAddressActivity
     * result, and sent as address_id by ConfirmOrderTask.
     */
    int addressId;
    /**
     * One entry per store, appended in pro_msg order, so index i matches proMsgs.get(i) and
     * messages.get(i).
     */
    List<String> orderIds = new ArrayList<>();//订单id,多个订单
    /**
     * Rebuilt from proMsgs on every confirm click, so the notes follow the same store order as
     * orderIds.
     */
    List<String> messages=new ArrayList<>();//订单id和备注一一对应
    /**
     * Cleared and refilled from the confirm-order response's order_no array, then sent as
     * order_no[] by RechargeTask.
     */
    List<String> orderNos=new ArrayList<>();//订单
    /**
     * Also sent as paytype by RechargeTask, and read again in its onPostExecute to decide which
     * payment handoff runs.
     */
    private int payType = 0;//0未选择，1支付宝，2微信，3余额
    /**
     * The first call builds the adapter with a vertical LinearLayoutManager and attaches it to
     * rv_shop. Later calls only notify, so the adapter keeps the list objects it was given at
     * creation and ignores mList from then on.
     */
    private void refreshShopList(ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> mList) {
        if (adapter == null) {
            adapter = new ConfirmOrderShopAdapter(ConfirmOrderActivity.this, mList, resBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_shop.setLayoutManager(layoutManager);
            rv_shop.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Comes from the Intent extra "flag", and only the value 1 triggers the purchase request.
     */
    int sourceFlag = 0;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_order);
    }

    /**
     * Runs after the base class handling and asks the server about the log id that RechargeTask
     * stored, so it relies on a recharge having succeeded first.
     */
    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        new QueryPayStatusTask().execute();
    }

    /**
     * The radio buttons only set payType; nothing is sent until btn_pay. Each popup starts with no
     * method chosen, as its radio buttons show.
     */
    private void showPaymentPopup() {
        payType = 0;
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_payment, null, false);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is anchored to the bottom of ll_order. Because it is outside-touchable and
        // focusable, a tap outside it dismisses it.
        popupWindow.showAtLocation((View) this.findViewById(R.id.ll_order), Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.radio_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 3;

            }
        });
        view.findViewById(R.id.radio_wei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
            }
        });
        view.findViewById(R.id.radio_zhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
            }
        });
        // With no method chosen, the popup stays open and only a toast appears. Otherwise it is
        // dismissed before RechargeTask starts.
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            if (payType == 0) {
                showToast("请选择支付方式");
            } else {
                popupWindow.dismiss();
                rechargeTask = new RechargeTask();
                rechargeTask.execute();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            String address;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Swapping these views matters because the confirm button treats a visible
                    // rl_address_info as "an address exists".
                    tv_add_address.setVisibility(View.GONE);
                    rl_address_info.setVisibility(View.VISIBLE);
                }
                addressId = data.getIntExtra("address_id", -1);
                tv_name.setText(data.getStringExtra("addressee"));
                tv_phone.setText(data.getStringExtra("phone"));
                tv_address.setText(data.getStringExtra("address"));
                address = data.getStringExtra("addressee") + "~~~~" + data.getStringExtra("phone");

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
        setBackButton(null);
        setTitleText("确认订单");
        proNums.clear();
        proNos.clear();
        // Quantities and product ids arrive as two separate lists, and PurchaseTask sends them in
        // this order.
        proNums = getIntent().getStringArrayListExtra("selectedPro_numList");
        proNos = getIntent().getStringArrayListExtra("selectedPro_noList");
        sourceFlag = getIntent().getIntExtra("flag", 0);
        // Any flag other than 1 skips the request, leaving the address, total and list at their
        // layout defaults.
        if (sourceFlag == 1) {
            purchaseTask = new PurchaseTask();
            purchaseTask.execute();
        }
    }


    private PurchaseTask purchaseTask;//购买商品，返回商品列表，地址列表等

    /**
     * Sends the session and the selected products. On status 1 it fills the address block, the
     * total and proMsgs/orderIds, then shows the list.
     */
    public class PurchaseTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public PurchaseTask() {
            super(ConfirmOrderActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The body encodes form fields as keyN/valueN pairs: key1 is session_id, then one
                // pro_num[] per quantity, then one pro_no[] per id. For example, two quantities
                // and two ids give key2 and key3 as pro_num[], and key4 and key5 as pro_no[].
                JSONObject postData = new JSONObject();
                postData.put("key1", "session_id");
                // accumulate acts like put here because each valueN key is new in this object.
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                for (int i = 0; i < proNums.size(); i++) {
                    postData.put("key" + (i + 2), "pro_num[]");
                    postData.accumulate("value" + (i + 2), proNums.get(i));
                }
                for (int i = 0; i < proNos.size(); i++) {
                    postData.put("key" + (i + 2 + proNums.size()), "pro_no[]");
                    postData.accumulate("value" + (i + 2 + proNums.size()), proNos.get(i));
                }
                JSONObject response = DriverApiClient.post("mall-order/purchase", postData,false);
                return response;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // Only status 1 is handled; any other status leaves the screen unchanged without a
            // message.
            if (result.optInt("status") == 1) {
                JSONObject list = result.optJSONObject("list");
                JSONObject address = list.optJSONObject("address");
                totalMoney = list.optDouble("all_sum");
                // optDouble gives NaN when all_sum is absent. An all_sum of 12.5 shows as "¥
                // 12.5".
                tv_all_sum.setText("¥ " + totalMoney);
                if (address != null) {
                    addressId = address.optInt("id");
                    tv_name.setText(address.optString("addressee"));
                    tv_phone.setText(address.optString("phone"));
                    tv_address.setText(address.optString("region") + address.optString("address"));
                } else {
                    // With no address in the response, the add-address prompt replaces the address
                    // block, which keeps confirm from submitting until one is picked.
                    tv_add_address.setVisibility(View.VISIBLE);
                    rl_address_info.setVisibility(View.GONE);
                }

                try {
                    // getJSONArray, getDouble and getString throw JSONException when a field is
                    // missing. That stops the loop before refreshShopList runs, though stores
                    // parsed so far stay in proMsgs and orderIds.
                    JSONArray jsonArray = list.getJSONArray("pro_msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ConfirmOrderMode.ListBean.ProMsgBean proMsgBean = new ConfirmOrderMode.ListBean.ProMsgBean();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        proMsgBean.setStore_name(jsonObject.optString("store_name"));
                        proMsgBean.setSum(jsonObject.getDouble("sum"));
                        proMsgBean.setDistribution_type(jsonObject.optString("distribution_type"));
                        JSONArray resList = jsonObject.getJSONArray("res");
                        // order_id is collected in the same loop as proMsgs, which keeps the two
                        // lists index-aligned.
                        orderIds.add(jsonObject.optString("order_id"));

                        // A new list for each store keeps every ProMsgBean's items separate.
                        resBeans = new ArrayList<>();
                        resBeans.clear();
                        for (int j = 0; j < resList.length(); j++) {
                            JSONObject object = resList.optJSONObject(j);
                            ConfirmOrderMode.ListBean.ProMsgBean.ResBean resBean = new ConfirmOrderMode.ListBean.ProMsgBean.ResBean();
                            resBean.setColor(object.optString("color"));
                            resBean.setTitle(object.optString("title"));
                            resBean.setNum(object.optString("num"));
                            resBean.setPrice(object.optDouble("price"));
                            resBean.setPro_pic(object.getString("pro_pic"));
                            resBean.setSale_type(object.optString("sale_type"));
                            resBeans.add(resBean);
                        }
                        proMsgBean.setRes(resBeans);
                        proMsgs.add(proMsgBean);
                    }
                    refreshShopList(proMsgs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Submits the chosen address together with every store order and its note. On status 1 it
     * records the order numbers and opens the payment popup.
     */
    public class ConfirmOrderTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public ConfirmOrderTask() {
            super(ConfirmOrderActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // Pairs are numbered key1 session_id, key2 address_id, then order_id[] from key3,
                // then message[] after those. For example, two orders give key3 and key4 as
                // order_id[], and key5 and key6 as message[].
                JSONObject postData = new JSONObject();
                postData.put("key1", "session_id");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                postData.put("key2", "address_id");
                postData.accumulate("value2", addressId);
                for (int i = 0; i < orderIds.size(); i++) {
                    postData.put("key" + (i + 3), "order_id[]");
                    postData.accumulate("value" + (i + 3), orderIds.get(i));
                }
                String str = String.valueOf(orderIds);
                for (int i = 0; i < messages.size(); i++) {
                    postData.put("key" + (i + 3 + orderIds.size()), "message[]");
                    postData.accumulate("value" + (i + 3 + orderIds.size()), messages.get(i));
                }
                JSONObject response = DriverApiClient.post("mall-order/confirm-order", postData,false);
                return response;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            if (result.optInt("status") == 1) {
                // The popup opens before order_no is read. Its pay click is handled on the main
                // thread only after this method returns, so orderNos is filled by then.
                showPaymentPopup();
                // Clearing first means a repeated confirm replaces, rather than appends to, the
                // numbers from an earlier response.
                orderNos.clear();
                JSONArray orderNOs=result.optJSONArray("order_no");
                for(int i=0;i<orderNOs.length();i++){
                    try {
                        // String.valueOf turns each entry into text whether the server sent a
                        // number or a string.
                        orderNos.add(String.valueOf(orderNOs.get(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnClick({R.id.rl_address_info, R.id.tv_add_address, R.id.btn_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_add_address:
                intent=new Intent(this,HarvestAddressActivity.class);
                break;
            case R.id.rl_address_info:
                intent=new Intent(this,HarvestAddressActivity.class);
                break;
            case R.id.btn_confirm:
                // Reads each store's current message in proMsgs order, matching the order of
                // orderIds.
                messages.clear();
                for(int i=0;i<proMsgs.size();i++){
                    messages.add(proMsgs.get(i).getMessage());
                }
                // Visibility of the address block acts as the "address chosen" check. It is hidden
                // when the purchase returned no address and shown after a result from the address
                // screen.
                if (rl_address_info.getVisibility()==View.VISIBLE){
                    confirmOrderTask=new ConfirmOrderTask();
                    confirmOrderTask.execute();
                }else{
                    showToast("请先添加收货地址");
                }
                return;
                default:return;
        }
        startActivityForResult(intent,1);

    }
    private ConfirmOrderTask confirmOrderTask;//提交订单

    /**
     * Requests payment for totalMoney over the confirmed order numbers using the chosen payType,
     * then hands off to Alipay or WeChat, or reports a balance payment.
     */
    public class RechargeTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public RechargeTask() {
            super(ConfirmOrderActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Pairs are key1 session_id, key2 paytype, key3 money, key4 for_use fixed at 2, then
            // order_no[] from key5. For example, three order numbers occupy key5 to key7.
            JSONObject postData = new JSONObject();
            try {
                postData.put("key1", "session_id");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                postData.put("key2", "paytype");
                postData.accumulate("value2", payType);
                postData.put("key3","money");
                postData.accumulate("value3",totalMoney);
                postData.put("key4", "for_use");
                postData.accumulate("value4", 2);
                for (int i = 0; i < orderNos.size(); i++) {
                    postData.put("key" + (i + 5), "order_no[]");
                    postData.accumulate("value" + (i + 5), orderNos.get(i));
                }
                JSONObject response = DriverApiClient.postWithImages("driver/recharge", postData, null);
                return response;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            JSONObject jsonObject = result.optJSONObject("data");
            // data.code is checked before status, and any non-zero code is treated as an expired
            // session that routes to login and closes this screen.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                if (result.optInt("status") == 1) {
                    // The log id and for_use 2 are stored so that QueryPayStatusTask can later ask
                    // about this payment.
                    PayLogStore.setLogId(result.optString("log_id"));
                    PayLogStore.setForUse(2);
                    // Alipay takes str as a string, WeChat reads str as an object of signing
                    // fields, and balance (3) has no handoff, so success is shown directly.
                    if (payType == 1) {
                        payAlipay(result.optString("str"));
                    } else if (payType == 2) {
                        JSONObject wechat = result.optJSONObject("str");
                        payWechat(wechat.optString("prepayid"), wechat.optString("sign"), wechat.optString("noncestr"),
                                wechat.optString("partnerid"), wechat.optString("appid"), wechat.optString("timestamp"));
                    } else {
                        showMessage("余额支付成功");
                    }
                } else {
                    showMessage(result.optString("info"));
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                ConfirmOrderActivity.this.finish();
            }
        }
    }

    private RechargeTask rechargeTask;

    /**
     * Asks the server for the outcome of the payment identified by the log id that RechargeTask
     * stored.
     */
    public class QueryPayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public QueryPayStatusTask() {
            super(ConfirmOrderActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject postData = new JSONObject();
            try {
                postData.put("key1", "session_id");
                postData.put("key2", "log_id");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                postData.accumulate("value2", PayLogStore.getLogId());
                JSONObject response = DriverApiClient.postWithImages("driver/query-pay-status", postData, null);
                return response;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // Code 0 maps status 1 to success, 2 to no such record and anything else to failure,
            // and closes the screen in all three cases. Code 1 stays on screen, code 2 routes to
            // login without finishing, and other codes do nothing.
            if (result.optInt("code") == 0) {
                if (result.optInt("status") == 1) {
                    showMessage("支付成功");
                } else if (result.optInt("status") == 2) {
                    showMessage("没有此单据");
                } else {
                    showMessage("支付失败");
                }
                ConfirmOrderActivity.this.finish();

            } else if (result.optInt("code") == 1) {
                showMessage("账号不存在");
            } else if (result.optInt("code") == 2) {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }

        }
    }
}
