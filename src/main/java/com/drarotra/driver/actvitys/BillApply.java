/*
 * Collects invoice title fields, checks them for the chosen type and posts them, with the order
 * numbers, to order/apply-invoice. The two type buttons switch which field group is visible and
 * set invoiceType, which both the validation and the request body depend on. The apply button
 * first copies all eight inputs into the string fields, so the background task reads the values as
 * they were at that moment. It then starts InvoiceApplyTask and closes the screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.Validator;
import com.drarotra.driver.widgets.MClearEditText;

import app.module.base.util.UserSession;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Invoice title form for one or more orders. Personal (type 1) needs a name and ID card number;
 * company (type 2) needs six company fields. The order numbers come from the "selectedList" extra
 * of the order history, or the single "order_no" extra of a row.
 */
public class BillApply extends BaseActivity {
    @BindView(R.id.pname)
    MClearEditText pname;
    @BindView(R.id.idcard)
    MClearEditText idcard;
    @BindView(R.id.cname)
    MClearEditText cname;
    @BindView(R.id.shuihao)
    MClearEditText shuihao;
    @BindView(R.id.caddress)
    MClearEditText caddress;
    @BindView(R.id.cphone)
    MClearEditText cphone;
    @BindView(R.id.cbank)
    MClearEditText cbank;
    @BindView(R.id.cbankuser)
    MClearEditText cbankuser;
    @BindView(R.id.apply)
    Button apply;
    @BindView(R.id.person)
    LinearLayout person;
    @BindView(R.id.company)
    LinearLayout company;
    /**
     * The request started below, just before finish() closes the screen.
     */
    private InvoiceApplyTask currentTask;
    /**
     * Never null after onCreate; when only order_no was passed, it holds that one entry, which may
     * itself be null.
     */
    private ArrayList<String> orderNos;
    /**
     * 1 for personal, 2 for company; the form starts as personal.
     */
    private int invoiceType = 1;
    /**
     * This and the seven fields below are filled on apply and read by the task's background
     * thread.
     */
    String trueName;
    String idCard;
    String companyName;
    String taxNumber;
    String address;
    String phone;
    String bank;
    String bankAccount;
    /**
     * Set by the task when the request fails and shown by onPostExecute.
     */
    String errorMessage;

    @Override
    public void setLayout() {
        setContentView(R.layout.billapply);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("发票抬头");
        // The list extra takes priority; order_no is read only when no list was passed.
        orderNos = getIntent().getStringArrayListExtra("selectedList");
        if (orderNos == null) {
            orderNos = new ArrayList<String>();
            orderNos.add(getIntent().getStringExtra("order_no"));
        }

    }

    @OnClick({R.id.bill_person, R.id.bill_company, R.id.apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bill_person:
                // Switching type hides the other group without clearing it; only the fields of the
                // current type are checked and sent.
                company.setVisibility(View.GONE);
                person.setVisibility(View.VISIBLE);
                invoiceType = 1;
                break;
            case R.id.bill_company:
                person.setVisibility(View.GONE);
                company.setVisibility(View.VISIBLE);
                invoiceType = 2;
                break;
            case R.id.apply:

                // All eight inputs are read whatever the type; the branches below decide which
                // ones matter.
                trueName = pname.getText().toString().trim();
                idCard = idcard.getText().toString().trim();
                companyName = cname.getText().toString().trim();
                taxNumber = shuihao.getText().toString().trim();
                address = caddress.getText().toString().trim();
                phone = cphone.getText().toString().trim();
                bank = cbank.getText().toString().trim();
                bankAccount = cbankuser.getText().toString().trim();

                if (invoiceType == 1) {
                    // Personal: name and ID card are required, then the ID card format is checked.
                    if (TextUtils.isEmpty(trueName) || TextUtils.isEmpty(idCard)) {
                        showToast("请补全正确信息");
                        return;
                    }
                    if (!Validator.isIdCard(idCard)) {
                        showToast("身份证号码格式不正确");
                        return;
                    }
                } else {
                    // Company: all six fields are required, and only the phone number is
                    // format-checked.
                    if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(taxNumber) || TextUtils.isEmpty(address)
                            || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankAccount)) {
                        showToast("请补全正确信息");
                        return;
                    }
                    if (!Validator.isPhone(phone)) {
                        showToast("手机号码格式不正确");
                        return;
                    }
                }


                // The task is started just before finish(), and its onPostExecute reports the
                // outcome through showMessage.
                currentTask = new InvoiceApplyTask();
                currentTask.execute();
                finish();
                break;
        }
    }

    public class InvoiceApplyTask extends BaseAsyncTask<String, Void, JSONObject> {

        public InvoiceApplyTask() {
            super(BillApply.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject param = new JSONObject();
                // The personal body uses pairs 1 to 4, and order numbers start at pair 5; with two
                // orders, key5 and key6 both name order_no[] and carry the first and second order
                // number.
                if (invoiceType == 1) {
                    param.put("key1", "session_id");
                    param.accumulate("value1", UserSession.getInstance().getSessionId());
                    param.put("key2", "invoice_type");
                    param.accumulate("value2", "1");
                    param.put("key3", "truename");
                    param.accumulate("value3", trueName);
                    param.put("key4", "id_card");
                    param.accumulate("value4", idCard);
                    // order_no[] is sent once per order number from the intent, as the last pairs
                    // for both types.
                    for (int i = 0; i < orderNos.size(); i++) {
                        param.put("key" + (i + 5), "order_no[]");
                        param.accumulate("value" + (i + 5), orderNos.get(i));
                    }
                    param.toString();
                } else {
                    // The company body uses pairs 1 to 8, so its order numbers start at pair 9.
                    param.put("key1", "session_id");
                    param.accumulate("value1", UserSession.getInstance().getSessionId());
                    param.put("key2", "invoice_type");
                    param.accumulate("value2", "2");
                    param.put("key3", "company");
                    param.accumulate("value3", companyName);
                    param.put("key4", "tax_num");
                    param.accumulate("value4", taxNumber);
                    param.put("key5", "address");
                    param.accumulate("value5", address);
                    param.put("key6", "phone");
                    param.accumulate("value6", phone);
                    param.put("key7", "bank");
                    param.accumulate("value7", bank);
                    param.put("key8", "bank_account");
                    param.accumulate("value8", bankAccount);
                    for (int i = 0; i < orderNos.size(); i++) {
                        param.put("key" + (i + 9), "order_no[]");
                        param.accumulate("value" + (i + 9), orderNos.get(i));
                    }
                }
                JSONObject rsp = DriverApiClient.post("order/apply-invoice", param, false);
                return rsp;
            } catch (Exception e) {
                // Any error while building the body or posting returns null with this message.
                errorMessage = "暂无网络，请检测网络连接";
                errorMessage.toString();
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
            // Any status other than 1, including a missing one (read as 0), is shown as no data.
            int status = result.optInt("status");

            if (status == 1) {
                showMessage("申请成功");
            } else {
                showMessage("暂无数据");
            }
        }
    }
}
