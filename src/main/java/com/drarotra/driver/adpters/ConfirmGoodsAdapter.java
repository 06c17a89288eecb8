/*
 * Lists the goods of an order being confirmed, with title, colour, a price line, quantity and
 * picture per row. GoodsHolder finds the row's views once, and onBindViewHolder fills them from
 * the ResBean at that position. The price wording depends on the item's sale type.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.ConfirmOrderMode;

import common.library.base.image.ImageLoader2;

import java.util.List;

public class ConfirmGoodsAdapter extends RecyclerView.Adapter<ConfirmGoodsAdapter.GoodsHolder> {

    Context context;

    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> goods;

    public ConfirmGoodsAdapter(Context context, List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent,
                false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.titleView.setText(goods.get(position).getTitle());
        holder.colorView.setText(goods.get(position).getColor());
        // Sale type "2" labels the price as a deposit (押金) with the monthly rent paid offline. Any
        // other value labels it a down payment (定金) with the full vehicle cost paid offline. For
        // example, price "500" with type "2" reads "押金：¥ 500（月租线下支付）". A null sale type throws
        // NullPointerException at equals.
        if(goods.get(position).getSale_type().equals("2")) {
            holder.priceView.setText("押金：¥ " + goods.get(position).getPrice() + "（月租线下支付）");
        }else {
            holder.priceView.setText("定金：¥ " + goods.get(position).getPrice() + "（整车费用线下支付）");
        }
        // The quantity gets an "x" prefix, so 2 shows as "x2".
        holder.numView.setText("x" + goods.get(position).getNum());
        // Uses loadImage rather than the resized load used elsewhere, with yatulogo as the
        // placeholder.
        ImageLoader2.getInstance().loadImage(context, goods.get(position).getPro_pic(), holder.picView,
                context.getResources().getDrawable(R.drawable.yatulogo));

    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView colorView;
        TextView priceView;
        TextView numView;
        ImageView picView;
        Button payButton;
        Button cancelButton;

        public GoodsHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            colorView = itemView.findViewById(R.id.color);
            priceView = itemView.findViewById(R.id.goods_price);
            numView = itemView.findViewById(R.id.num);
            picView = itemView.findViewById(R.id.small_pic);
            payButton = itemView.findViewById(R.id.btn_pay);
            cancelButton = itemView.findViewById(R.id.btn_cancel);

        }
    }
}
