package com.drarotra.charge.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.charge.domain.bean.MqttBean;
import com.drarotra.charge.domain.response.ChargeOrderDetailResponse;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.core.vo.ResourceCallback;

import app.charge.R;
import app.charge.binding.ChargeInfoBinding;
import app.charge.viewmodel.ChargeStationViewModel;
import app.module.base.util.UserSession;

/**
 * A scanned pile ("qrCode" extra): shows its gun and price, and on start checks the wallet
 * balance, then begins the charge. The view model's argument names are misleading: the first one
 * goes as session_id and the int as is_driver.
 */
@Route(path = "/charge/charge")
public class ChargeActivity extends BaseActivity<ChargeInfoBinding, ChargeStationViewModel> {

    String orderNo;
    /** is_show_pay of the machine info. */
    int chargeType;
    /** The order's latest live readings. */
    MqttBean bean;
    private ReadingsPoller readings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_electricity;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("扫码充电");
    }

    @Override
    protected void initView2() {
        binding.setPresenter(new ChargeStartChecker());
        viewModel.getMachineInfo(UserSession.getInstance().getToken(), 1, getIntent().getStringExtra("qrCode"))
                .observe(this, resource -> resource.handle(new MachineInfoCallback(this)));
    }

    void connectMqtt() {
        if (readings != null) {
            readings.stop();
        }
        readings = new ReadingsPoller(this, viewModel, orderNo, new ResourceCallback<ChargeOrderDetailResponse>() {
            @Override
            public void onSuccess(ChargeOrderDetailResponse response) {
                bean = response.getDetail();
            }

            @Override
            public void onError(ChargeOrderDetailResponse response, String message) {
            }
        });
        readings.start();
    }

    void queryChargeOrder() {
        viewModel.getChargeStatus(UserSession.getInstance().getToken(), 1, orderNo)
                .observe(this, resource -> resource.handle(new ConsumeRecordCallback(this)));
    }

    @Override
    protected void onDestroy() {
        if (readings != null) {
            readings.stop();
        }
        super.onDestroy();
    }

    /** The start button: enough balance (WalletBalanceCallback) leads to queryChargeOrder. */
    public class ChargeStartChecker {
        public void checkAndStart() {
            viewModel.getChargeWallet(UserSession.getInstance().getToken())
                    .observe(ChargeActivity.this, resource -> resource.handle(new WalletBalanceCallback(ChargeActivity.this)));
        }
    }
}
