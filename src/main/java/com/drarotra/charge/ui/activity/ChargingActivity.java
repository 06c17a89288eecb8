/*
 * Shows the live readings of one charging order and lets the user stop it. initView2 reads the
 * order number before connectMqtt, because the ReadingsPoller keeps that value for every fetch and
 * hands each result to OrderDetailCallback. updateChargingView copies bean into the views, so bean
 * must be set before it runs. The stop button sends its request to ChargeStopCallback.
 * createSettleDialog shows a waiting dialog and restarts polling. onDestroy stops the poller and
 * closes that dialog.
 */
package com.drarotra.charge.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.charge.domain.bean.MqttBean;
import com.drarotra.core.ui.BaseActivity;

import app.charge.R;
import app.charge.binding.ChargingBinding;
import app.charge.viewmodel.ChargeStationViewModel;
import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

/**
 * The live readings of the charging order ("order_no" extra); the button stops the charge, and
 * once the order reads as ended OrderDetailCallback moves on to payment.
 */
@Route(path = "/charge/charging")
public class ChargingActivity extends BaseActivity<ChargingBinding, ChargeStationViewModel> {

    String orderNo;
    MqttBean bean;
    private ReadingsPoller readings;
    private AlertDialog settleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electricity_charging;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("充电中");
    }

    @Override
    protected void initView2() {
        // Must be set before connectMqtt, since the poller copies it at construction.
        orderNo = getIntent().getStringExtra("order_no");
        binding.setPresenter(new ChargingRefresher());
        connectMqtt();
    }

    void connectMqtt() {
        readings = new ReadingsPoller(this, viewModel, orderNo, new OrderDetailCallback(this));
        readings.start();
    }

    void updateChargingView() {
        binding.progressDonut.setProgress((float) bean.getNow_soc());
        // The cast truncates, so a reading of 57.8 shows as "57%" while the donut gets 57.8.
        binding.progressNumText.setText((int) bean.getNow_soc() + "%");
        binding.chargingElectricity.setText(bean.getDc_electricity() + "A");
        binding.chargingVoltage.setText(bean.getDc_voltage() + "V");
        binding.chargingAmount.setText(bean.getTotal_chargeing_elequantity() + "度");
        binding.orderNoText.setText(bean.getOrder_no());
        binding.chargingTime.setText(bean.getTotal_chargeing_date() + "分钟");
        // The face value is formatted by PriceFormatter and prefixed with its currency symbol.
        binding.chargingFace.setText(PriceFormatter.getSymbol() + PriceFormatter.format(bean.getCharging_face()));
    }

    /** The charge is stopped: wait for the order to read as ended (asked at once). */
    void createSettleDialog() {
        // show() builds and displays the dialog at once; the reference is kept only so onDestroy
        // can dismiss it.
        settleDialog = new AlertDialog.Builder(this).setMessage("充电已停止，正在结算…").show();
        // start() removes any queued fetch before posting a new one, so the order is asked at once
        // rather than after the 5 s wait, and polling stays a single chain.
        readings.start();
    }

    @Override
    protected void onDestroy() {
        // Removes queued fetches so none is posted after the screen is gone.
        readings.stop();
        if (settleDialog != null) {
            settleDialog.dismiss();
        }
        super.onDestroy();
    }

    /** The stop button. */
    public class ChargingRefresher {
        public void refresh() {
            viewModel.getActionResult(UserSession.getInstance().getToken(), 1, orderNo)
                    .observe(ChargingActivity.this, resource -> resource.handle(new ChargeStopCallback(ChargingActivity.this)));
        }
    }
}
