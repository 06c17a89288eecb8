/*
 * Shows an order's details from intent extras alone, with nothing fetched. The recipient's name,
 * phone and address go straight into text views. The serialized "pro_msg" product list is copied
 * into OrderDetailMode rows, which a vertical RecyclerView displays. The launching intent must
 * supply pro_msg, because onCreate calls size on it.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.OrderGoodsAdapter;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.mode.OrderDetailMode;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity{
    OrderGoodsAdapter adapter;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    String orderId; //订单id
    String addressee;   //收件人
    String addresseePhone;  //收件人电话
    String address; //收货地址
    /**
     * Rows behind the adapter, built once in onCreate from the product extras.
     */
    ArrayList<OrderDetailMode> details = new ArrayList<OrderDetailMode>();
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> proMsgs;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_stroke);
    }
    /**
     * The first call attaches a vertical LinearLayoutManager and the adapter over the given list.
     * Later calls only notify, so the list must be updated in place.
     */
    private void refreshList(ArrayList<OrderDetailMode> stations_list) {
        if (adapter == null) {
            adapter = new OrderGoodsAdapter(OrderDetailActivity.this, stations_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderDetailActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_shop.setLayoutManager(linearLayoutManager);
            rv_shop.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("订单详情");
        orderId = getIntent().getStringExtra("order_id"); //订单id
        addressee = getIntent().getStringExtra("addressee");   //收件人
        addresseePhone = getIntent().getStringExtra("addressee_phone");  //收件人电话
        address = getIntent().getStringExtra("address"); //收货地址
        tv_name.setText(addressee);
        tv_phone.setText(addresseePhone);
        tv_address.setText(address);
        // Unchecked cast of the serializable extra to the product list; a missing extra leaves
        // proMsgs null.
        proMsgs = (List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean>) getIntent().getSerializableExtra("pro_msg");   //商品信息
        for (int i = 0;i < proMsgs.size();i++){
            OrderDetailMode mode = new OrderDetailMode();
            mode.setPro_title(proMsgs.get(i).getTitle());
            mode.setPro_pic(proMsgs.get(i).getPro_pic());
            // Count and price become strings by concatenation with an empty string, so a count of
            // 2 becomes "2".
            mode.setPro_num(proMsgs.get(i).getNum()+"");
            mode.setPro_price(proMsgs.get(i).getPrice()+"");
            details.add(mode);
        }
        refreshList(details);
        String tag = orderId + "~~~";
    }
}
