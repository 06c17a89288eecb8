/*
 * Confirms a points exchange for one product. onCreate shows the product image, title and points
 * price from the dto extra. The address row opens HarvestAddressActivity, and onActivityResult
 * stores and shows the chosen receiver. The buy button sends the exchange code with the receiver
 * details through ExchangeRequest; on success it returns result 10102 and closes.
 */
package com.drarotra.driver.actvitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.dto.GoodsDetails;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.ExchangeRequest;
import com.sunrun.retrofit.http.base.ResponseCallback;

import common.library.base.image.ImageLoader2;

public class GoodsConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private String exchangeCode;

    private GoodsDetails goodsDetails;

    private String receiverName, receiverPhone, receiverAddress, receiverRegion;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_goods_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("确认商品");
        setBackButton(null);
        exchangeCode = getIntent().getStringExtra("code");
        // The dto extra is required: it is read at once for the image, title and price, with the
        // yatulogo drawable also passed to the loader.
        goodsDetails = (GoodsDetails) getIntent().getSerializableExtra("dto");

        ImageLoader2.getInstance().loadImage(currentActivity, goodsDetails.getImage(),
                ivGoods, currentActivity.getResources().getDrawable(R.drawable.yatulogo));
        tvTitle.setText(goodsDetails.getTitle());
        tvPrice.setText(goodsDetails.getJifen() + "积分");
    }


    @OnClick({R.id.tv_choose_address, R.id.bt_buy, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_address:
            case R.id.ll_address:
                // onActivityResult checks for request code 1 to pick up the chosen address.
                startActivityForResult(new Intent(this, HarvestAddressActivity.class), 1);
                break;
            case R.id.bt_buy:
                submitExchange();
                break;
        }
    }

    private void submitExchange() {
        // Only a returned address sets receiverName, so this blocks the exchange until one has
        // been picked.
        if (receiverName == null || receiverName.isEmpty()) {
            showToast("请先选择地址");
            return;
        }
        ExchangeRequest exchangeRequest = new ExchangeRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO data) {
                showToast("兑换成功");
                // The caller receives result code 10102 after a successful exchange.
                setResult(10102);
                finish();
            }
        }, exchangeCode, receiverName, receiverPhone, receiverAddress, receiverRegion);
        retrofit.execute(exchangeRequest, new CodeMap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 is used. The extras addressee, phone, address and region
        // are kept for submitExchange, and all but region are shown.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                tvChooseAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
            }
            receiverName = data.getStringExtra("addressee");
            receiverPhone = data.getStringExtra("phone");
            receiverAddress = data.getStringExtra("address");
            receiverRegion = data.getStringExtra("region");
            tvName.setText(receiverName);
            tvPhoneNum.setText(receiverPhone);
            tvAddress.setText(receiverAddress);
        }
    }
}
