/*
 * Shows the user's redeemed prizes in a RecyclerView, loaded once on create through a
 * GetMyGoodsListRequest run by the inherited retrofit helper. The anonymous SuperAdapter reads
 * rows from the goods field. The success callback refills that same list and notifies the adapter,
 * so the list must be changed in place rather than reassigned.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.MyGoodsDTO;
import com.drarotra.driver.WDUnit.http.dto.MyGoodsListDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetMyGoodsListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.sunrun.retrofit.http.base.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private SuperAdapter goodsAdapter;
    /**
     * The adapter holds this instance and setWidget reads it by position, so it is only ever
     * cleared and refilled.
     */
    private List<MyGoodsDTO> goods = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);
        setTitleText("我的奖品");
        setBackButton(null);


        // setWidget fills one row from goods: title, price in points, consignee name, phone and
        // address, status text, and an image loaded from its URL.
        goodsAdapter = new SuperAdapter(currentActivity, goods, R.layout.item_my_goods) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                MyGoodsDTO item = goods.get(position);
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_price, item.getJifen() + "积分")
                        .setText(R.id.tv_name, item.getConsignee_name())
                        .setText(R.id.tv_phoneNum, item.getConsignee_mobile())
                        .setText(R.id.tv_address, item.getConsignee_address())
                        .setText(R.id.tv_status, item.getStatus_desc())
                        .loadUrlImage(R.id.iv_goods, item.getImage());
            }
        };

        rv.setAdapter(goodsAdapter);
        // RecyclerView draws nothing until a layout manager is set; here it is a vertical linear
        // list.
        rv.setLayoutManager(new LinearLayoutManager(currentActivity));

        loadGoods();
    }

    private void loadGoods() {
        GetMyGoodsListRequest request = new GetMyGoodsListRequest(currentActivity, new ResponseCallback<MyGoodsListDTO>() {
            @Override
            public void onSuccess(MyGoodsListDTO data) {
                // Clearing before addAll replaces the rows instead of appending, so a second load
                // does not duplicate them.
                goods.clear();
                goods.addAll(data.getList());
                goodsAdapter.notifyDataSetChanged();
            }
        });
        retrofit.execute(request, new CodeMap());
    }
}
