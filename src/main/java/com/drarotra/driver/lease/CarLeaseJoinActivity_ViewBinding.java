/*
 * Connects CarLeaseJoinActivity to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores it in the activity field or keeps it privately, and attaches
 * click listeners that forward to the activity's onClick or click methods. unbind undoes this by
 * clearing the activity fields, detaching every listener and dropping the kept views; calling it a
 * second time throws.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class CarLeaseJoinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private CarLeaseJoinActivity target;

    /**
     * Views that carry listeners are kept here so unbind can remove them. Five of them
     * (lay_zhifubao, lay_weixin, rl_img, radio_wallet, tv_pay) have no matching field in the
     * activity.
     */
    private View viewLayoutType1;
    private View viewLayoutType2;

    private View viewRadioZhi;
    private View viewRadioWei;
    private View viewLayZhifubao;

    private View viewLayWeixin;
    private View viewRlImg;

    private View viewRadioWallet;
    private View viewTvPay;

    public CarLeaseJoinActivity_ViewBinding(CarLeaseJoinActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has another type, so a layout edit fails at bind time instead of later.
        target.tvTableTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.tvTableTag1 = Utils.findRequiredViewAsType(source, R.id.tv_table_tag1, "field 'tvTableTag1'", TextView.class);
        target.tvTableCon1 = Utils.findRequiredViewAsType(source, R.id.tv_table_con1, "field 'tvTableCon1'", TextView.class);
        target.tvTableTag2 = Utils.findRequiredViewAsType(source, R.id.tv_table_tag2, "field 'tvTableTag2'", TextView.class);
        target.tvTableCon2 = Utils.findRequiredViewAsType(source, R.id.tv_table_con2, "field 'tvTableCon2'", TextView.class);
        target.tvTableTag3 = Utils.findRequiredViewAsType(source, R.id.tv_table_tag3, "field 'tvTableTag3'", TextView.class);
        target.tvTableCon3 = Utils.findRequiredViewAsType(source, R.id.tv_table_con3, "field 'tvTableCon3'", TextView.class);
        target.tvTableTag4 = Utils.findRequiredViewAsType(source, R.id.tv_table_tag4, "field 'tvTableTag4'", TextView.class);
        target.tvTableCon4 = Utils.findRequiredViewAsType(source, R.id.tv_table_con4, "field 'tvTableCon4'", TextView.class);
        // Found once as a plain View for the listener, then cast for the field; the description
        // string names both uses for the error message.
        viewLayoutType1 = Utils.findRequiredView(source, R.id.layout_type1, "field 'layoutType1' and method 'onClick'");
        target.layoutType1 = Utils.castView(viewLayoutType1, R.id.layout_type1, "field 'layoutType1'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeat taps, which matters most for tv_pay,
        // whose handler sends the join request.
        viewLayoutType1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLayoutType2 = Utils.findRequiredView(source, R.id.layout_type2, "field 'layoutType2' and method 'onClick'");
        target.layoutType2 = Utils.castView(viewLayoutType2, R.id.layout_type2, "field 'layoutType2'", LinearLayout.class);
        viewLayoutType2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRadioZhi = Utils.findRequiredView(source, R.id.radio_zhi, "field 'radioZhi' and method 'onClick'");
        target.radioZhi = Utils.castView(viewRadioZhi, R.id.radio_zhi, "field 'radioZhi'", RadioButton.class);
        viewRadioZhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRadioWei = Utils.findRequiredView(source, R.id.radio_wei, "field 'radioWei' and method 'onClick'");
        target.radioWei = Utils.castView(viewRadioWei, R.id.radio_wei, "field 'radioWei'", RadioButton.class);
        viewRadioWei.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // etCompanyName is bound to the id tv_table_con5 even though the field is an EditText; the
        // types must agree or the lookup throws.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_table_con5, "field 'etCompanyName'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        // Only the method is bound here; tapping the row checks radioZhi through the activity's
        // click method.
        viewLayZhifubao = Utils.findRequiredView(source, R.id.lay_zhifubao, "method 'click'");
        viewLayZhifubao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        viewLayWeixin = Utils.findRequiredView(source, R.id.lay_weixin, "method 'click'");
        viewLayWeixin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        viewRlImg = Utils.findRequiredView(source, R.id.rl_img, "method 'click'");
        viewRlImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        // The wallet radio feeds onClick, which sets payType to 3; the activity keeps no field for
        // it.
        viewRadioWallet = Utils.findRequiredView(source, R.id.radio_wallet, "method 'onClick'");
        viewRadioWallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });

        // The pay button runs the payment-method check, form validation and the join request
        // through onClick.
        viewTvPay = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewTvPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
    }

    @Override
    public void unbind() {
        CarLeaseJoinActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise fail on the already-nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so this binding no longer refers to the activity after
        // unbinding.
        this.target = null;

        target.tvTableTitle = null;
        target.tvTableTag1 = null;
        target.tvTableCon1 = null;
        target.tvTableTag2 = null;
        target.tvTableCon2 = null;
        target.tvTableTag3 = null;
        target.tvTableCon3 = null;
        target.tvTableTag4 = null;
        target.tvTableCon4 = null;
        target.layoutType1 = null;
        target.layoutType2 = null;
        target.radioZhi = null;
        target.radioWei = null;
        target.tvMoney = null;
        target.etCompanyName = null;
        target.ivImage = null;
        target.llCompany = null;

        // Each listener is detached before its reference is dropped, so the views stop holding
        // listeners that point back into the activity.
        viewLayoutType1.setOnClickListener(null);
        viewLayoutType1 = null;
        viewLayoutType2.setOnClickListener(null);
        viewLayoutType2 = null;
        viewRadioZhi.setOnClickListener(null);
        viewRadioZhi = null;
        viewRadioWei.setOnClickListener(null);
        viewRadioWei = null;

        viewLayZhifubao.setOnClickListener(null);
        viewLayZhifubao = null;
        viewLayWeixin.setOnClickListener(null);
        viewLayWeixin = null;
        viewRlImg.setOnClickListener(null);
        viewRlImg = null;

        viewRadioWallet.setOnClickListener(null);
        viewRadioWallet = null;

        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
