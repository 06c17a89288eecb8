/*
 * Lists CarStoreMode entries as shop rows with a picture, a title, an original price with the
 * PriceFormatter prefix, and a price whose wording depends on the sale type. Each holder remembers
 * its two label texts as they were inflated from the layout. This lets onBindViewHolder restore
 * them when a recycled row moves from a type "2" entry to another type. The listener is attached
 * only to holders created after setListener is called.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.CarStoreMode;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;
import app.modules.base.util.PriceFormatter;

public class CarStoreAdapter extends RecyclerView.Adapter<CarStoreAdapter.CarStoreViewHolder>{

    private OnAddressItemClickListener listener;

    //车辆集合
    private ArrayList<CarStoreMode> stores;

    private Activity activity;

    public CarStoreAdapter(ArrayList<CarStoreMode> stores, Activity activity) {
        this.stores = stores;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CarStoreViewHolder holder, int position) {
        ImageLoader2.getInstance().loadImage(activity, stores.get(position).getSmall_pic(), holder.picture,
                activity.getResources().getDrawable(R.drawable.yatulogo));
        holder.describe.setText(stores.get(position).getTitle());
        // The original price is the prefix string followed directly by the value, with no
        // separator added here.
        holder.originalPrice.setText(PriceFormatter.getPricePrefix() + stores.get(position).getOriginal_price());
        // Sale type "2" replaces both labels with the deposit and rent wording and adds a
        // per-month suffix to the price, e.g. a price of 1500 shows as "¥ 1500/月". equals is
        // called on the stored type, so a null sale type throws here.
        if (stores.get(position).getSale_type().equals("2")) {
            holder.depositLabel.setText("押金：");
            holder.rentLabel.setText("租金：");
            holder.price.setText("¥ " +stores.get(position).getPrice() + "/月");
        } else {
            // The labels get back their layout text and the price is set without "/月".
            holder.depositLabel.setText(holder.depositLabelText);
            holder.rentLabel.setText(holder.rentLabelText);
            holder.price.setText("¥ " + stores.get(position).getPrice());
        }
    }

    @NonNull
    @Override
    public CarStoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_store, viewGroup, false);
        CarStoreViewHolder holder = new CarStoreViewHolder(view);
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    public void setListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    class CarStoreViewHolder extends RecyclerView.ViewHolder{
        //车辆图片
        ImageView picture;
        //描述
        TextView describe;
        //价格
        TextView price;
        //原价
        TextView originalPrice;

        TextView depositLabel;

        TextView rentLabel;

        /**
         * Read once in the constructor from the freshly inflated label, before any bind changes
         * it. The else branch restores this value.
         */
        CharSequence depositLabelText;

        CharSequence rentLabelText;

        public CarStoreViewHolder(@NonNull View itemView) {
            super(itemView);
            //展示图片的控件
            picture = (ImageView) itemView.findViewById(R.id.iv_car_store);
            describe = (TextView) itemView.findViewById(R.id.tv_describe);
            price = (TextView) itemView.findViewById(R.id.tv_prince);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
            //押金标签
            depositLabel = (TextView) itemView.findViewById(R.id.tv_01);
            //租金标签
            rentLabel = (TextView) itemView.findViewById(R.id.tv_02);
            depositLabelText = depositLabel.getText();
            rentLabelText = rentLabel.getText();
        }
    }
}
