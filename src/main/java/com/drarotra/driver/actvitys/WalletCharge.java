/*
 * Lets a driver choose a top-up amount and a payment channel, in either wallet top-up or charging
 * prepayment mode as set by the chargeType extra. onCreate reads the mode, and RechargeDetailTask
 * then fetches the amount options and fills a three-column grid; tapping an item sets
 * selectedIndex and money. The pay button needs both a payment type and an amount before
 * CreateRechargeTask creates an order, stores its log id in PayLogStore and launches payAlipay or
 * payWechat. When onPaySuccess fires, PayStatusTask looks up that log id and closes the screen
 * with result 8888 if the payment is confirmed.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.OnPositionListener;
import com.drarotra.driver.adpters.SelectableItemAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.ItemModel;
import com.drarotra.driver.ui.BaseAsyncTask;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/recharge/recharge")
public class WalletCharge extends BaseActivity {

    /**
     * Set to the most recently created instance in onCreate.
     */
    public static WalletCharge instance4;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    private SelectableItemAdapter adapter;
    /**
     * Stays 0 until a radio is tapped. The value 1 leads to payAlipay and 2 to payWechat, and the
     * same number is sent as paytype.
     */
    private int payType;
    /**
     * Amount string of the selected grid item, taken from its money1 and sent as money.
     */
    private String money;
    /**
     * Holds the grid position plus one, so 0 means nothing is chosen yet; tapping the first item
     * gives 1.
     */
    private int selectedIndex = 0;
    private ArrayList<ItemModel> itemList;
    private RechargeDetailTask detailTask;
    /**
     * The value 1 selects charging prepayment; any other value, including a missing extra (0),
     * selects wallet top-up.
     */
    private int chargeType;
    private String orderNo;
    /**
     * Sent as for_use: 9 in prepayment mode and 1 in wallet mode.
     */
    private int forUse;


    /**
     * Must run before any task starts, because both RechargeDetailTask and CreateRechargeTask
     * branch on chargeType and forUse. orderNo is only sent in prepayment mode.
     */
    private void initChargeType() {
        chargeType = getIntent().getIntExtra("chargeType", 0);
        orderNo = getIntent().getStringExtra("orderNo");

        if (chargeType == 1) {
            setTitleText("充电预付金额");
            forUse = 9;
        } else {
            setTitleText("钱包充值");
            forUse = 1;
        }
    }
    /**
     * Creates a new adapter on each call. The selection listener reads from the itemList field,
     * which is the same list RechargeDetailTask passes in here.
     */
    private void showChargeItems(ArrayList<ItemModel> itemList) {
        adapter = new SelectableItemAdapter();

        recylerview.setAdapter(adapter);
        adapter.updateItems(itemList);

        // Tapping position 2, for example, sets selectedIndex to 3 and money to the third item's
        // money1.
        adapter.setListener(new OnPositionListener() {
            @Override
            public void onSelect(int position) {
                // 选中一个
                selectedIndex = position + 1;
                money = WalletCharge.this.itemList.get(position).getMoney1();
            }
        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.walletcharge);
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // The query depends on the log id that CreateRechargeTask saved in PayLogStore.
        new PayStatusTask().execute();
    }


    @BindView(R.id.radio_wei)
    RadioButton radioWei;
    @BindView(R.id.radio_zhi)
    RadioButton radioZhi;
    @BindView(R.id.btn_pay)
    Button btnPay;

    @OnClick({R.id.radio_wei, R.id.radio_zhi, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_wei:
                payType = 2;
                break;
            case R.id.radio_zhi:
                payType = 1;
                break;
            case R.id.btn_pay:
                // The payment type is checked first, then the amount, so a user missing both only
                // sees the payment type message.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                // The order is created only once both checks pass.
                if (selectedIndex == 0) {
                    showToast("请选择充值金额");
                    return;
                }
                // 生成订单
                new CreateRechargeTask().execute();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChargeType();

        instance4 = this;
        setBackButton(null);

        // Stays visible until RechargeDetailTask reaches onPostExecute.
        progressBar.setVisibility(View.VISIBLE);
        recylerview.setHasFixedSize(true);
        // Amount options are laid out three per row.
        recylerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The list must exist before RechargeDetailTask appends to it.
        itemList = new ArrayList<>();


        detailTask = new RechargeDetailTask();
        detailTask.execute();
    }

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask skips onPostExecute, so the task will not touch views after the
        // activity is gone.
        if (detailTask != null) {
            detailTask.cancel(true);
            detailTask = null;
        }
        super.onDestroy();
    }

    /*******************************************充值详情***************************************************************/
    public class RechargeDetailTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public RechargeDetailTask() {
            super(WalletCharge.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Prepayment mode fetches its options from a different endpoint.
            String url = "driver/recharge-detail";
            if (chargeType == 1) {
                url = "driver/charge-pay-fee";
            }

            try {
                // The request carries no parameters.
                return DriverApiClient.postWithImages(url, null, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            // A null result tells onPostExecute to show errorMessage.
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            progressBar.setVisibility(View.GONE);
            if (jsonObject == null) {
                showMessage(errorMessage);
                return;
            }

            // The options arrive as the recharge_val array.
            JSONArray json = jsonObject.optJSONArray("recharge_val");

            for (int i = 0; i < json.length(); i++) {
                ItemModel item = new ItemModel();
                // In prepayment mode each element is a plain number, so 50 gives money1 "50" and
                // an empty money2. In wallet mode each element is a pair, so [100, 20] gives
                // money1 "100" and money2 "20".
                if (chargeType == 1) {
                    // 充电预付费金额
                    item.setMoney1("" + json.optInt(i));
                    item.setMoney2("");
                } else {
                    JSONArray jsonNumb = json.optJSONArray(i);

                    item.setMoney1("" + jsonNumb.optInt(0));
                    item.setMoney2("" + jsonNumb.optInt(1));
                }

                itemList.add(item);
            }

            showChargeItems(itemList);
        }
    }

    /*******************************************微信支付宝接口**********************************************************/
    public class CreateRechargeTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public CreateRechargeTask() {
            super(WalletCharge.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Parameters are sent as numbered pairs: keyN holds a field name and valueN holds its
            // value. accumulate on a key that is not yet set just stores the value.
            JSONObject json = new JSONObject();
            try {
                json.put("key1", "session_id");
                json.put("key2", "paytype");
                json.put("key3", "money");
                json.put("key4", "for_use");

                json.accumulate("value1", UserSession.getInstance().getSessionId());
                json.accumulate("value2", payType);
                json.accumulate("value3", money);
                json.accumulate("value4", forUse);

                // The order number is attached only when prepaying for a charge.
                if (chargeType == 1) {
                    json.put("key5", "order_no[]");
                    json.accumulate("value5", orderNo);
                }

                return DriverApiClient.postWithImages("driver/recharge", json, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            if (jsonObject == null) {
                showMessage(errorMessage);
                return;
            }

            // code is read from the nested data object, while status, log_id and str are read from
            // the top level.
            JSONObject json = jsonObject.optJSONObject("data");

            int responCode = json.optInt("code");

            // Code 0 with status 1 starts payment. Code 0 with any other status reports that order
            // creation failed. Any nonzero code is treated as an expired session and sends the
            // user to login.
            if (responCode == 0) {
                if (jsonObject.optInt("status") == 1) {
                    // The log id is saved so PayStatusTask can query it after onPaySuccess.
                    PayLogStore.setLogId(jsonObject.optString("log_id"));
                    PayLogStore.setPayFlag(1);
                    // 成功
                    if (payType == 1) {
                        // 支付宝支付
                        payAlipay(jsonObject.optString("str"));
                    } else {
                        // 微信支付
                        JSONObject jsonStr = jsonObject.optJSONObject("str");
                        // For payWechat, str is an object whose six fields are passed through
                        // unchanged.
                        payWechat(
                                jsonStr.optString("prepayid"),
                                jsonStr.optString("sign"),
                                jsonStr.optString("noncestr"),
                                jsonStr.optString("partnerid"),
                                jsonStr.optString("appid"),
                                jsonStr.optString("timestamp")
                        );
                    }
                } else {
                    showMessage("生成订单失败");
                }
            } else {
                // session 异常，退出
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                finish();
            }
        }
    }

    /*******************************************支付状态查询接口****************************************************/
    public class PayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public PayStatusTask() {
            super(WalletCharge.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Uses the same numbered key and value format as CreateRechargeTask.
            JSONObject json = new JSONObject();
            try {
                json.put("key1", "session_id");
                json.put("key2", "log_id");

                json.accumulate("value1", UserSession.getInstance().getSessionId());
                json.accumulate("value2", PayLogStore.getLogId());

                return DriverApiClient.postWithImages("driver/query-pay-status", json, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            if (jsonObject == null) {
                showMessage(errorMessage);
                return;
            }

            int resultCode = jsonObject.optInt("code");

            // Code 0 with status 1 reports success and sets result 8888. Status 0 reports a failed
            // payment, and any other status reports that no such order exists; both of these
            // return and keep the screen open.
            if (resultCode == 0) {
                // 成功
                if (jsonObject.optInt("status") == 1) {
                    showMessage("支付成功");
                    WalletCharge.this.setResult(8888);
                } else {
                    if (jsonObject.optInt("status") == 0) {
                        showMessage("支付失败");
                    } else {
                        showMessage("没有此单据");
                    }
                    return;
                }
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            // Reached only after a confirmed payment or an expired session.
            finish();
        }
    }

}
