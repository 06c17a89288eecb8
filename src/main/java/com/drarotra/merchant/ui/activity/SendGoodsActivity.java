/*
 * Ships an order: the order number comes from the intent, typing a tracking number of seven or
 * more characters queries express companies for it, and submit sends the number with
 * expressCompany and the expressNo field to startExpress.
 */
package com.drarotra.merchant.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.module.base.util.UserSession;
import app.shop.merchant.R;
import app.databinding2.SendGoodsBinding;
import app.viewmodel2.ExpressViewModel;

/**
 * @desc 订单发货
 */
@Route(path = "/merchant/sendGoods")
public class SendGoodsActivity extends BaseActivity<SendGoodsBinding, ExpressViewModel> {

    /**
     * Read from the "orderNo" extra once, in initView2.
     */
    private String orderNo;
    String expressCompany;
    String expressNo;

    private void searchOrder(String courierNumber) {
        // Each qualifying keystroke starts its own lookup and observer; earlier lookups are not
        // cancelled.
        viewModel.getExpressCompanies(courierNumber)
                .observe(this, result -> result.handle(new ExpressCompanyCallback(this)));
    }

    private void readIntentExtras() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void sendGoods() {
        // This local shadows the expressNo field: startExpress gets the trimmed input first and
        // the field, this.expressNo, last.
        String expressNo = binding.courierNumberInput.getText().toString().trim();
        viewModel.startExpress(UserSession.getInstance().getToken(), orderNo, expressNo, expressCompany, this.expressNo)
                .observe(this, result -> result.handle(new StartExpressCallback(this)));
    }

    private void initView() {
        binding.courierNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged sees the text after the edit: a typed or pasted number of 7 or more
                // characters is looked up as it stands.
                if (s.length() > 6) {
                    searchOrder(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_activity_send_goods;
    }

    @Override
    protected void initView2() {
        // Callbacks are bound before the extras are read and the watcher is attached.
        binding.setCallbacks(new SubmitHandler());
        readIntentExtras();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("订单发货");
    }

    public class SubmitHandler {
        public void onSubmitClick() {
            String number = binding.courierNumberInput.getText().toString().trim();
            // The number is trimmed, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(number)) {
                showToast("请输入单号");
                return;
            }
            // sendGoods reads and trims the input again rather than taking this value.
            sendGoods();
        }
    }
}
