/*
 * Lists CarStoreMode entries as rows with a thumbnail and a title. Each row's small picture is
 * requested at 300 by 300 and shown with the entry's title. setListener has to be called before
 * the RecyclerView creates its rows, because onCreateViewHolder attaches the click handler only
 * when a listener is already set. Rows created earlier get no handler.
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

public class CarLikeAdapter extends RecyclerView.Adapter<CarLikeAdapter.CarLikeViewHolder>{

    private OnAddressItemClickListener listener;


    private ArrayList<CarStoreMode> cars;

    private Activity activity;

    public CarLikeAdapter(ArrayList<CarStoreMode> cars, Activity activity) {
        this.cars = cars;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CarLikeViewHolder holder, int position) {
        // The small picture URL is loaded resized to 300 by 300 into the thumbnail view.
        ImageLoader2.getInstance().loadResizedImage(activity,cars.get(position).getSmall_pic(), holder.smallPic,
                activity.getResources().getDrawable(R.drawable.yatulogo),300,300);
        holder.title.setText(cars.get(position).getTitle());
    }

    @NonNull
    @Override
    public CarLikeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_like, viewGroup, false);
        CarLikeViewHolder holder = new CarLikeViewHolder(view);
        // The check runs once per holder at creation, not on each bind, so a listener set after
        // this holder exists is never attached to it.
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

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class CarLikeViewHolder extends RecyclerView.ViewHolder{
        ImageView smallPic;
        TextView title;

        public CarLikeViewHolder(@NonNull View itemView) {
            super(itemView);
            smallPic = (ImageView) itemView.findViewById(R.id.small_pic);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Affects only holders created after this call; existing rows keep whatever handler they
     * already have.
     */
    public void setListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }
}
