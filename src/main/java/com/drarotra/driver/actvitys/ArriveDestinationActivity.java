/*
 * Shows a finished trip's passenger, route and fare details, all read from string extras on the
 * launching Intent, with the passenger avatar loaded by Glide. The back key and the continue
 * button both start DriverTakeOrdersActivity and finish this screen, so the driver goes on to take
 * new orders instead of returning to the previous screen.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 到达目的地
 */
public class ArriveDestinationActivity extends BaseActivity {


    @BindView(R.id.lay100)
    LinearLayout lay100;
    @BindView(R.id.iv_drivers)
    CircleImageView iv_drivers;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;

    @BindView(R.id.tv_end_address)
    TextView tv_end_address;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_start_step_price)
    TextView tv_start_step_price;
    @BindView(R.id.tv_mileage_price)
    TextView tv_mileage_price;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_arrive_destination);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs; this screen is replaced by
        // a new order-taking screen.
        startActivity(new Intent(ArriveDestinationActivity.this, DriverTakeOrdersActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButton(null);
        setTitleText("到达目的地");
        // Hidden on entry; nothing in this class shows it again.
        lay100.setVisibility(View.GONE);


        tv_name.setText(getIntent().getStringExtra("user_nick_name"));
        tv_phone.setText(getIntent().getStringExtra("user_mobile"));
        tv_start_address.setText(getIntent().getStringExtra("start_address"));
        tv_end_address.setText(getIntent().getStringExtra("end_address"));
        // A missing extra comes back as null, and string concatenation turns it into "null元"; for
        // example, an extra of "10" displays as "10元".
        tv_start_step_price.setText(getIntent().getStringExtra("start_step_price") + "元");
        tv_mileage_price.setText(getIntent().getStringExtra("mileage_price") + "元");
        tv_price.setText(getIntent().getStringExtra("price") + "元");
        tv_info.setText(getIntent().getStringExtra("aboard_time"));


        Glide.with(this)
                .load(getIntent().getStringExtra("user_avatar_src"))
                .into(iv_drivers);

    }

    @OnClick({R.id.btn_go_on})
    public void onClick(View v) {
        // btn_go_on is the only id registered through @OnClick, so this is the only case that can
        // arrive.
        switch (v.getId()) {
            case R.id.btn_go_on:
                startActivity(new Intent(ArriveDestinationActivity.this, DriverTakeOrdersActivity.class));
                finish();
                break;
        }
    }
}
