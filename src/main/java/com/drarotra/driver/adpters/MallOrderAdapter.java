/*
 * Lists mall orders as cards with shop name, total, status and a nested goods list, and sets the
 * two bottom buttons according to order status. Tapping a card opens the order detail screen with
 * address and product data. The pay and cancel buttons report the holder's current adapter
 * position to listeners set by the caller, while some statuses replace those actions with opening
 * logistics or the evaluation screen. onCreateViewHolder only attaches listeners already set, but
 * every bind attaches them again.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.LogisticsActivty;
import com.drarotra.driver.actvitys.MallEvaluateActivity;
import com.drarotra.driver.actvitys.OrderDetailActivity;
import com.drarotra.driver.mode.ConfirmOrderMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallOrderAdapter extends RecyclerView.Adapter<MallOrderAdapter.OrderViewHolder> {
    List<ConfirmOrderMode.ListBean.ProMsgBean> orders;
    /**
     * Gets pay button taps together with the holder's current adapter position.
     */
    private OnAddressItemClickListener payClickListener;
    private OnDeleteClickListener cancelClickListener;

    Context context;

    public MallOrderAdapter(Context context, List<ConfirmOrderMode.ListBean.ProMsgBean> orders, List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resList) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * 由于RecyclerView也是使用ViewHolder设计模式的，所以我们创建一个内部类，
     * 去继承RecyclerView.ViewHolder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout orderLayout;
        TextView storeName;
        TextView status;
        TextView totalSum;
        RecyclerView goodsList;
        Button cancelButton;
        Button payButton;
        RelativeLayout bottomBar;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderLayout = (LinearLayout) itemView.findViewById(R.id.ll_order);
            storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            totalSum = (TextView) itemView.findViewById(R.id.tv_all_sum);
            goodsList = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            cancelButton = (Button) itemView.findViewById(R.id.btn_cancel);
            payButton = (Button) itemView.findViewById(R.id.btn_pay);
            bottomBar = (RelativeLayout) itemView.findViewById(R.id.rl_bottom1);

        }
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //创建渲染我们之前创建的item的布局文件(也就是连接item的布局文件)，
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_order, parent, false);
        //创建ViewHolder。
        final OrderViewHolder holder = new OrderViewHolder(v);

        //接下来给item布局文件中的控件设置监听：
        if (payClickListener != null) {
            // Attached here only if a listener exists when the holder is made. onBindViewHolder
            // sets both listeners again, so setters called later still take effect on the next
            // bind.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payClickListener.onItemClick(holder.payButton, holder.getAdapterPosition());

                }
            });
        }
        if (cancelClickListener != null) {
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelClickListener.onItemClick(holder.cancelButton, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    public void setPayClickListener(OnAddressItemClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }
    public void setCancelClickListener(OnDeleteClickListener listener) {
        this.cancelClickListener = listener;
    }
    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {

        // The card click reads the position captured at bind time. Id and contact fields are
        // turned into strings by concatenating with an empty string.
        holder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_id",""+orders.get(position).getOrder_id());
                intent.putExtra("addressee",""+orders.get(position).getAddressee());
                intent.putExtra("addressee_phone",""+orders.get(position).getAddressee_phone());
                intent.putExtra("address",""+orders.get(position).getAddress());
                intent.putExtra("store_name", orders.get(position).getStore_name());
                Bundle bundle = new Bundle();
                // The product list is cast to Serializable, so the list held by the order must be
                // a serializable type such as ArrayList.
                bundle.putSerializable("pro_msg", (Serializable) (orders.get(position).getRes()));
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });


        // A fresh goods adapter is built on each bind to show this order's products vertically
        // inside the card.
        OrderGoodsAdapter2 adapter = new OrderGoodsAdapter2(context, orders.get(position).getRes());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.goodsList.setLayoutManager(manager);
        holder.goodsList.setAdapter(adapter);

        holder.totalSum.setText(""+ orders.get(position).getSum());


        holder.storeName.setText(orders.get(position).getStore_name());

        // Refund status decides the label: 0 shows the order status message from the bean, and 1
        // to 3 show fixed refund texts (applying, refunded, refund cancelled).
        if (orders.get(position).getRefund_status()  ==0){
            holder.status.setText(orders.get(position).getOrder_status_msg());
        }else if(orders.get(position).getRefund_status()  ==1){
            holder.status.setText("退款申请中");
        }else if(orders.get(position).getRefund_status()  ==2){
            holder.status.setText("已退款");
        }else if(orders.get(position).getRefund_status()  ==3){
            holder.status.setText("退款取消");
        }

        // Status 5 hides the button bar. Statuses 0, 2, 3 and 4 set it visible again below, which
        // matters because holders are reused.
        if (orders.get(position).getOrder_status() == 5) {
            holder.bottomBar.setVisibility(View.GONE);

        }


        // Both button listeners are reset on each bind, before the status branches, so a recycled
        // holder does not keep the logistics or evaluate action of the order it showed before. A
        // null listener clears the click handler.
        holder.payButton.setOnClickListener(payClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payClickListener.onItemClick(holder.payButton, holder.getAdapterPosition());
            }
        });
        holder.cancelButton.setOnClickListener(cancelClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClickListener.onItemClick(holder.cancelButton, holder.getAdapterPosition());
            }
        });

        // Status 0 shows both buttons as cancel order and pay order. Status 4 hides cancel, and
        // the pay button reads delete order while still calling the pay listener.
        if (orders.get(position).getOrder_status() == 0) {

            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("取消订单");
            holder.payButton.setText("支付订单");
        } else if (orders.get(position).getOrder_status() == 4) {

            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setText("删除订单");
        }
        if (orders.get(position).getOrder_status() == 2) {
            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("查看物流");
            // For status 2 the cancel button opens the logistics screen for this order instead of
            // calling the cancel listener. The pay button, labelled confirm receipt, still calls
            // the pay listener.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, LogisticsActivty.class);
                    intent.putExtra("order_id",""+orders.get(position).getOrder_id());
                    context.startActivity(intent);
                }
            });
            holder.payButton.setText("确认收货");
        }
        if (orders.get(position).getOrder_status() == 3) {
            holder.cancelButton.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setText("评价");
            // For status 3 the pay button opens the evaluation screen instead, passing the order
            // id and each product's pro_no in list order.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> list=new ArrayList<>();
                    Intent intent=new Intent(context, MallEvaluateActivity.class);
                    for (int i=0;i<orders.get(position).getRes().size();i++){
                        list.add(orders.get(position).getRes().get(i).getPro_no());
                    }
                    intent.putExtra("order_id",""+orders.get(position).getOrder_id());
                    intent.putExtra("pro_list", (Serializable) (list));
                    String.valueOf(orders.get(position).getOrder_id());
                    context.startActivity(intent);
                }
            });
        }
        // Status 1 shows no button bar.
        if (orders.get(position).getOrder_status() == 1) {
            holder.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

}
