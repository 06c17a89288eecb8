/*
 * Binds one card per shop on an order confirmation list: shop name, sum with a ¥ prefix, delivery
 * type, an editable buyer message, and a nested vertical list of the shop's goods. Each typed
 * message is written back into the matching order bean, so the caller can read it from the same
 * list after editing.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.ConfirmOrderMode;

import java.util.List;

public class ConfirmOrderShopAdapter extends RecyclerView.Adapter<ConfirmOrderShopAdapter.ShopViewHolder> {
    List<ConfirmOrderMode.ListBean.ProMsgBean> orders;
     Context context;


    public ConfirmOrderShopAdapter(Context context, List<ConfirmOrderMode.ListBean.ProMsgBean> orders, List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resList) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * 由于RecyclerView也是使用ViewHolder设计模式的，所以我们创建一个内部类，
     * 去继承RecyclerView.ViewHolder
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {

        TextView storeName;
        RecyclerView goodsList;
        TextView sum;
        EditText message;
        TextView distributionType;
        TextWatcher watcher;

        public ShopViewHolder(View itemView) {
            super(itemView);
            storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
            goodsList = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            sum = (TextView) itemView.findViewById(R.id.tv_reporter);
            message = (EditText) itemView.findViewById(R.id.et_message);
            distributionType = (TextView) itemView.findViewById(R.id.tv_distribution_type);

        }
    }


    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //创建渲染我们之前创建的item的布局文件(也就是连接item的布局文件)，
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_shop, parent, false);
        //创建ViewHolder。
        final ShopViewHolder holder = new ShopViewHolder(v);
        // The item view's tag holds the message field. The field's own tag is set to the bound
        // position in onBindViewHolder.
        v.setTag(holder.message);

        return holder;
    }


    @Override
    public void onBindViewHolder(final ShopViewHolder holder, final int position) {

        holder.storeName.setText(orders.get(position).getStore_name());
        holder.sum.setText("¥ " + orders.get(position).getSum());
        holder.distributionType.setText(orders.get(position).getDistribution_type());

        // The watcher from an earlier binding must be removed before the setText below. Otherwise,
        // loading this row's text would fire it and write into the row the holder showed before.
        if (holder.watcher != null) {
            holder.message.removeTextChangedListener(holder.watcher);
        }
        holder.message.setTag(position);
        holder.message.setText(orders.get(position).getMessage());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field has focus and still carries this position are
                // saved. This way, programmatic setText calls and recycled holders do not
                // overwrite another order's message.
                if ((Integer) holder.message.getTag() == position && holder.message.hasFocus()) {
                             orders.get(position).setMessage(s.toString());
                }
            }
        };
        holder.message.addTextChangedListener(holder.watcher);

        // A new goods adapter and layout manager are created on every bind, showing this shop's
        // products stacked vertically.
        ConfirmGoodsAdapter adapter = new ConfirmGoodsAdapter(context, orders.get(position).getRes());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.goodsList.setLayoutManager(manager);
        holder.goodsList.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        // Counts shops, not goods; each shop's goods are counted by its nested adapter.
        return orders.size();
    }

}
