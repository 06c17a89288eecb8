/*
 * Shows a list of image URLs in a RecyclerView, one ImageView per row, each filled through the
 * shared ImageLoader2 instance. The field holds the caller's list, so the row count follows that
 * list. A click handler is attached when a row is created, but only if the listener field is
 * already non-null at that moment.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;

public class CarDetailAdapter extends RecyclerView.Adapter<CarDetailAdapter.CarDetailViewHolder>{
    private OnAddressItemClickListener listener;

    private ArrayList<String> imageUrls;
    private Activity activity;

    public CarDetailAdapter(ArrayList<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CarDetailViewHolder holder, int position) {
        // Runs for each row as it is bound: the URL at this position goes into the holder's
        // picture view, and a drawable from the Activity's resources is passed as the last
        // argument.
        ImageLoader2.getInstance().loadImage(activity, imageUrls.get(position), holder.detailPicture,
                activity.getResources().getDrawable(R.drawable.yatulogo));
    }

    @NonNull
    @Override
    public CarDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_detail, viewGroup, false);
        CarDetailViewHolder holder = new CarDetailViewHolder(view);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the click happens, so the click reports the
                    // row's current position rather than its position when the holder was created.
                    listener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    class CarDetailViewHolder extends RecyclerView.ViewHolder{

        ImageView detailPicture;

        public CarDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            detailPicture = (ImageView) itemView.findViewById(R.id.detail_pic);
        }
    }
}
