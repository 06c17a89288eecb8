/*
 * Lists taxi orders with the passenger avatar, fare, status, creation time and start and end
 * addresses. onCreateViewHolder builds each holder and, when a listener is present, attaches a
 * click handler that reports the row view and its current adapter position. onBindViewHolder fills
 * in the texts and loads the avatar with Glide.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.mode.TaxiOrderMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaxiOrderAdapter extends RecyclerView.Adapter<TaxiOrderAdapter.OrderHolder> {

    private ArrayList<TaxiOrderMode> orders;
    private Activity activity;



    /**
     * This is read only in onCreateViewHolder, so it applies only to holders created while it is
     * non-null.
     */
    private OnAddressItemClickListener listener;

    public TaxiOrderAdapter(ArrayList<TaxiOrderMode> orders, Activity activity){
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        final OrderHolder holder = new OrderHolder(v);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickview) {

                    // getAdapterPosition is read at click time, so the reported position stays
                    // correct after items move.
                    listener.onItemClick(holder.itemView, holder.getAdapterPosition());

                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // The fare reads "乘车费用：¥" (ride fee) followed by the price, for example "乘车费用：¥25".
        holder.priceView.setText("乘车费用：¥" + orders.get(position).getPrice());
        holder.statusView.setText(orders.get(position).getOrder_status_str());
        holder.createTimeView.setText(orders.get(position).getCreate_time());
        holder.startAddressView.setText(orders.get(position).getStart_address());
        holder.endAddressView.setText(orders.get(position).getEnd_address());
        // Glide ties the load to the activity's lifecycle and draws the image into the circular
        // avatar view.
        Glide.with(activity).load(orders.get(position).getUser_avatar_src()).into(holder.avatarView);

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    class OrderHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;

        TextView priceView;

        TextView statusView;

        TextView createTimeView;

        TextView startAddressView;

        TextView endAddressView;


        public OrderHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_price);
            statusView = itemView.findViewById(R.id.tv_order_status_str);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            startAddressView = itemView.findViewById(R.id.tv_start_address);
            endAddressView = itemView.findViewById(R.id.tv_end_address);
            avatarView = itemView.findViewById(R.id.user_image);
        }
    }


}
