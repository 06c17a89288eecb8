/*
 * Shows after-sale refund records as RecyclerView rows from item_after_sale: store name, a refund
 * status label, product picture, title, color and refund amount. Each bind also sets a button that
 * opens AfterSaleDetailActivity for that record and passes the record's id as the string extra
 * refund_id. The Activity given to the constructor is the context for image loading, resources and
 * starting the detail screen.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.AfterSaleDetailActivity;
import com.drarotra.driver.mode.AfterSaleMode;

import java.util.List;

import common.library.base.image.ImageLoader2;

public class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.AfterSaleHolder> {

    private Activity activity;
    List<AfterSaleMode> items;

    public AfterSaleAdapter(Activity a,  List<AfterSaleMode> m) {

        activity=a;
        items=m;
    }

    @Override
    public void onBindViewHolder(final AfterSaleHolder holder, final int position) {
        holder.storeNameView.setText(items.get(position).getStore_name());

        // Status codes map to labels: 1 means a refund has been requested, 2 refunded, 3 refund
        // cancelled and 4 request failed; for any other value this bind sets no text on the status
        // view.
        if(items.get(position).getRefund_status()==1)
        {
            holder.refundStatusView.setText("退款申请中");
        }
        else if(items.get(position).getRefund_status()==2)
        {
            holder.refundStatusView.setText("已退款");
        }
        else if(items.get(position).getRefund_status()==3)
        {
            holder.refundStatusView.setText("退款取消");
        }
        else if(items.get(position).getRefund_status()==4)
        {
            holder.refundStatusView.setText("申请失败");
        }

        // Requests the picture at 60 by 60, with the yatulogo drawable as the placeholder.
        ImageLoader2.getInstance().displayImageWithSize(activity, items.get(position).getPro_pic(), holder.proPicView,
                activity.getResources().getDrawable(R.drawable.yatulogo), 60, 60);

        holder.proTitleView.setText(items.get(position).getPro_title());
        holder.proColorView.setText(items.get(position).getPro_color());
        // The price gets a yuan sign and a space in front, so a value of 12.5 shows as "¥ 12.5".
        holder.refundPriceView.setText("¥ "+items.get(position).getRefund_price());


        // A new listener is set on every bind. It captures the bind-time position and turns the id
        // into a string by concatenation, so an id of 42 is sent as "42".
        holder.lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(activity, AfterSaleDetailActivity.class);
                intent.putExtra("refund_id",""+items.get(position).getId());
                activity.startActivity(intent);

            }
        });





    }

    @Override
    public AfterSaleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sale, parent, false);

        AfterSaleHolder holder=new AfterSaleHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AfterSaleHolder extends RecyclerView.ViewHolder {

        TextView storeNameView,refundStatusView,proTitleView,proColorView,refundPriceView;
        ImageView proPicView;
        Button lookButton;

        public AfterSaleHolder(View itemView) {
            super(itemView);

            storeNameView=(TextView)itemView.findViewById(R.id.tv_store_name);
            refundStatusView=(TextView)itemView.findViewById(R.id.tv_refund_status);
            proPicView=(ImageView)itemView.findViewById(R.id.pro_pic);
            proTitleView=(TextView)itemView.findViewById(R.id.pro_title);
            proColorView=(TextView) itemView.findViewById(R.id.pro_color);
            refundPriceView=(TextView) itemView.findViewById(R.id.tv_refund_price);
            lookButton= (Button) itemView.findViewById(R.id.btn_look);

        }

    }
}
