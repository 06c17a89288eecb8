package com.drarotra.driver.elecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;

/**
 * Entry of the e-car shop, opened from CarStore, TaxiActivity and the older home's banner. Nothing
 * else hands EleCarClassifyListActivity its prod_type: one row per type opens that list with it
 * (1 to 3 publish through EleCarReleaseActivity, 4, second-hand, through EleSecondCarReleaseActivity).
 */
public class EleCarListActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] TYPE_ROWS = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4};

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_ele_car_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("电动汽车");
        for (int id : TYPE_ROWS)
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TYPE_ROWS.length; i++)
            if (view.getId() == TYPE_ROWS[i])
                startActivity(new Intent(currentActivity, EleCarClassifyListActivity.class).putExtra("prod_type", i + 1));
    }
}
