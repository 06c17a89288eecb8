/*
 * Renders the goods of an order as RecyclerView rows from item_order_goods, one row per
 * OrderDetailMode entry, with title, color, price, quantity and a thumbnail. The context passed to
 * the constructor is used to load the thumbnails and to fetch their placeholder drawable. The list
 * is kept by reference, and getItemCount reads its current size.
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
import com.drarotra.driver.mode.OrderDetailMode;

import java.util.List;

import common.library.base.image.ImageLoader2;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.OrderGoodsHolder> {

    Context context;
    List<OrderDetailMode> items;

    public OrderGoodsAdapter(Context c, List<OrderDetailMode> m) {

        context=c;
        items=m;
    }

    @Override
    public void onBindViewHolder(final OrderGoodsHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getPro_title());
        holder.colorView.setText(items.get(position).getPro_color());
        // Price and quantity get fixed prefixes, so a price of 99 with a quantity of 2 shows as "¥
        // 99" and "x2".
        holder.priceView.setText("¥ "+items.get(position).getPro_price());
        holder.numView.setText("x"+items.get(position).getPro_num());

        // Calls displayImage without size arguments, with yatulogo as the placeholder.
        ImageLoader2.getInstance().displayImage(context,items.get(position).getPro_pic(),
                holder.smallPicView,context.getResources().getDrawable(R.drawable.yatulogo));

    }

    @Override
    public OrderGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false);

        OrderGoodsHolder holder=new OrderGoodsHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets values.
     */
    class OrderGoodsHolder extends RecyclerView.ViewHolder {

        TextView titleView,colorView,priceView,numView;
        ImageView smallPicView;
        Button payButton,cancelButton;

        public OrderGoodsHolder(View itemView) {
            super(itemView);

            titleView=(TextView)itemView.findViewById(R.id.title);
            colorView=(TextView)itemView.findViewById(R.id.color);
            priceView=(TextView)itemView.findViewById(R.id.goods_price);
            numView=(TextView)itemView.findViewById(R.id.num);

            payButton=(Button)itemView.findViewById(R.id.btn_pay);
            cancelButton=(Button)itemView.findViewById(R.id.btn_cancel);

            smallPicView=(ImageView)itemView.findViewById(R.id.small_pic);

        }
    }
}
