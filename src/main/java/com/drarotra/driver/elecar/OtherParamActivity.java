/*
 * Screen that collects a vehicle's other parameters: it fills its inputs from an OtherParamDTO
 * passed in under the "dto" extra, lets the user pick the tv_bs text from a fixed wheel list, and
 * on confirm checks that the required fields are non-empty before returning a new OtherParamDTO to
 * the caller. The "type" extra decides both whether the second-car section is shown and whether
 * its six fields are required. Data flows one way: onCreate writes view text, submit reads it back
 * into the string fields and packs them in the constructor's order, then finishes with result code
 * 10102.
 */
package com.drarotra.driver.elecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.OtherParamDTO;
import com.drarotra.driver.WDUnit.unit.OneWheelPickDialog;
import com.drarotra.driver.actvitys.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherParamActivity extends BaseActivity {


    @BindView(R.id.et_l)
    EditText etL;
    @BindView(R.id.et_w)
    EditText etW;
    @BindView(R.id.et_h)
    EditText etH;
    @BindView(R.id.et_max_speed)
    EditText etMaxSpeed;
    @BindView(R.id.et_qg)
    EditText etQg;
    @BindView(R.id.et_bqg)
    EditText etBqg;
    @BindView(R.id.et_wb)
    EditText etWb;
    @BindView(R.id.et_fg)
    EditText etFg;
    @BindView(R.id.et_tr)
    EditText etTr;
    @BindView(R.id.tv_bs)
    TextView tvBs;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.et_vlc)
    EditText etVlc;
    @BindView(R.id.et_gp)
    EditText etGp;
    @BindView(R.id.et_cs)
    EditText etCs;
    @BindView(R.id.et_sm)
    EditText etSm;
    @BindView(R.id.et_ai)
    EditText etAi;
    @BindView(R.id.ll_second_car_info)
    LinearLayout llSecondCarInfo;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_module_number)
    EditText etModuleNumber;
    @BindView(R.id.et_million)
    EditText etMillion;
    @BindView(R.id.et_fast_recharge_time)
    EditText etFastRechargeTime;
    @BindView(R.id.et_slow_recharge_time)
    EditText etSlowRechargeTime;
    @BindView(R.id.et_max_power)
    EditText etMaxPower;
    @BindView(R.id.et_min_clearance)
    EditText etMinClearance;
    @BindView(R.id.et_car_weight)
    EditText etCarWeight;

    /**
     * Prefill source, read once in onCreate; when null the inputs start blank, and submit always
     * builds a new DTO instead of updating this one.
     */
    private OtherParamDTO paramDto;
    /**
     * Choices for the tv_bs picker, filled in onCreate; the picker callback indexes into this
     * list, so the index it reports must fall within its six entries.
     */
    private List<String> carTypes = new ArrayList<>();

    /**
     * Trimmed text of the matching inputs, overwritten at the start of each submit call.
     */
    private String l;
    private String width;
    private String height;
    private String maxSpeed;
    private String qg;
    private String bqg;
    private String wb;
    private String fg;
    private String tr;
    private String bs;
    private String sn;
    private String vlc;
    private String gp;
    private String cs;
    private String sm;
    private String ai;
    private String factory;
    private String moduleNumber;
    private String million;
    private String fastRechargeTime;
    private String slowRechargeTime;
    private String maxPower;
    private String minClearance;
    private String carWeight;
    /**
     * Read from the "type" extra with default 0, so a caller that omits it gets the form without
     * the second-car section.
     */
    private int type;//0 首次购车 1.二次购车

    /**
     * Reads every input trimmed, so whitespace-only entries count as empty. The eighteen
     * always-required fields are checked first, and only when all pass and type is 1 are the six
     * second-car fields checked too. Either failure shows a toast and returns without finishing.
     * With type 0 the second-car fields are passed on even when blank.
     */
    private void submit() {
        l = etL.getText().toString().trim();
        width = etW.getText().toString().trim();
        height = etH.getText().toString().trim();
        maxSpeed = etMaxSpeed.getText().toString().trim();
        qg = etQg.getText().toString().trim();
        bqg = etBqg.getText().toString().trim();
        wb = etWb.getText().toString().trim();
        fg = etFg.getText().toString().trim();
        tr = etTr.getText().toString().trim();
        // bs is read from the picker-driven TextView rather than an EditText; the user fills it
        // through chooseBs, not by typing.
        bs = tvBs.getText().toString().trim();
        sn = etSn.getText().toString().trim();
        vlc = etVlc.getText().toString().trim();
        gp = etGp.getText().toString().trim();
        cs = etCs.getText().toString().trim();
        sm = etSm.getText().toString().trim();
        ai = etAi.getText().toString().trim();
        factory = etFactory.getText().toString().trim();
        moduleNumber = etModuleNumber.getText().toString().trim();
        million = etMillion.getText().toString().trim();
        fastRechargeTime = etFastRechargeTime.getText().toString().trim();
        slowRechargeTime = etSlowRechargeTime.getText().toString().trim();
        maxPower = etMaxPower.getText().toString().trim();
        minClearance = etMinClearance.getText().toString().trim();
        carWeight = etCarWeight.getText().toString().trim();

        if (l.isEmpty() || width.isEmpty() || height.isEmpty() || maxSpeed.isEmpty() || qg.isEmpty() ||
                bqg.isEmpty() || wb.isEmpty() || fg.isEmpty() || tr.isEmpty() || bs.isEmpty() || sn.isEmpty()
                || vlc.isEmpty() || gp.isEmpty() || cs.isEmpty() || sm.isEmpty() || ai.isEmpty()
                || minClearance.isEmpty() || carWeight.isEmpty()) {
            showToast("请将信息填写完整");
            return;
        }else if(type==1){
            if(factory.isEmpty()||moduleNumber.isEmpty()||million.isEmpty()||fastRechargeTime.isEmpty()||slowRechargeTime.isEmpty()||maxPower.isEmpty()){
                showToast("请将信息填写完整");
                return;
            }
        }

        // The constructor takes the strings positionally, so this argument order must match
        // OtherParamDTO's parameter order; a swap would silently store values under the wrong
        // getters.
        OtherParamDTO otherParamDTO = new OtherParamDTO(l, width, height, maxSpeed, qg, bqg, wb, fg, tr, bs, sn, vlc, gp,
                cs, sm, ai,factory,moduleNumber,million,fastRechargeTime,slowRechargeTime,maxPower,minClearance,carWeight);
        Intent intent = new Intent();
        intent.putExtra("dto", otherParamDTO);
        // Result code 10102 and the "dto" extra key are what a receiving onActivityResult must
        // match to get the new values.
        setResult(10102, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("其他参数");
        // getSerializableExtra returns null when no "dto" extra was sent, which skips the prefill
        // below.
        paramDto = (OtherParamDTO) getIntent().getSerializableExtra("dto");
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 makes the second-car section visible; any other value leaves it at its
        // layout visibility.
        if (type == 1) {
            llSecondCarInfo.setVisibility(View.VISIBLE);
        }
        if (paramDto != null) {
            etL.setText(paramDto.getL());
            etW.setText(paramDto.getW());
            etH.setText(paramDto.getH());
            etMaxSpeed.setText(paramDto.getMaxSpeed());
            etQg.setText(paramDto.getQg());
            etBqg.setText(paramDto.getBqg());
            etWb.setText(paramDto.getWb());
            etFg.setText(paramDto.getFg());
            etTr.setText(paramDto.getTr());
            tvBs.setText(paramDto.getBs());
            etSn.setText(paramDto.getSn());
            etVlc.setText(paramDto.getVlc());
            etGp.setText(paramDto.getGp());
            etCs.setText(paramDto.getCs());
            etSm.setText(paramDto.getSm());
            etAi.setText(paramDto.getAi());
            // The second-car inputs are filled regardless of type, so a hidden section can still
            // carry prefilled values into submit.
            etFactory.setText(paramDto.getFactory());
            etModuleNumber.setText(paramDto.getCar_level());
            etMillion.setText(paramDto.getBattery_life());
            etFastRechargeTime.setText(paramDto.getBattery_kc_time());
            etSlowRechargeTime.setText(paramDto.getBattery_mc_time());
            etMaxPower.setText(paramDto.getBattery_max_power());
            etMinClearance.setText(paramDto.getMin_clearance());
            etCarWeight.setText(paramDto.getCar_weight());
        }

        // Added in onCreate, giving the picker six choices in this order; chooseBs maps the chosen
        // index straight back to this text.
        carTypes.add("微型车");
        carTypes.add("小轿车");
        carTypes.add("SUV");
        carTypes.add("MPV");
        carTypes.add("面包车");
        carTypes.add("小货车");

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_other_param);
    }

    @OnClick(R.id.tv_bs)
    void chooseBs() {
        // The picker receives the list and reports the chosen position; afterChoose looks it up in
        // carTypes, so index 2, for example, sets the text to the third entry.
        OneWheelPickDialog.showWheelPick("请选择车身结构", carTypes, new OneWheelPickDialog.ChooseWheel() {
            @Override
            public void afterChoose(int index) {
                tvBs.setText(carTypes.get(index));
            }
        }, currentActivity);
    }

    /**
     * Confirm button handler; all validation and result delivery live in submit.
     */
    @OnClick(R.id.bt_confirm)
    void click() {
        submit();
    }
}
