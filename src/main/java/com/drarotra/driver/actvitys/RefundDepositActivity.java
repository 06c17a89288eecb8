/*
 * Deposit refund form for a rental order. It reads the order number from the intent and requires
 * both text fields to be non-empty after trimming. It then sends a RefundDepositRequest carrying
 * the session id and the order number through the shared retrofit helper. On success it sets
 * result code 10102 and closes. The two fields are only checked; their text isn't passed to the
 * request.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.RefundDepositRequest;

import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;

public class RefundDepositActivity extends BaseActivity{
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_number)
    EditText etNumber;

    /**
     * Read from the order_no intent extra and stays null if the caller didn't supply it.
     */
    private String orderNo;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_refund_deposit);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("汽车租赁");
        orderNo = getIntent().getStringExtra("order_no");

    }

    private void submitRefund(){
        // Only onSuccess is overridden, so this screen adds nothing of its own for a failed
        // request.
        RefundDepositRequest request = new RefundDepositRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO codeDTO) {
                // 10102 is the result code the launching screen receives on success.
                setResult(10102);
                finish();
            }
        }, UserSession.getInstance().getSessionId(), orderNo);
        retrofit.execute(request,new CodeMap());
    }


    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String nickName = etNickName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // Both values are trimmed first, so fields holding only spaces count as empty.
        if (nickName.isEmpty() || number.isEmpty()) {
            showToast("请将信息填写完整哦");
        } else {
            // 提交
            submitRefund();
        }

    }



}
