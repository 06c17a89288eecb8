/*
 * Shows a row of color swatches, one per color string, and marks one position as selected. The
 * selected index starts at 0. setSelectedIndex rebinds every row so only the new index shows the
 * selection image. The click handler is set in onBindViewHolder, so a listener set later applies
 * to rows bound after that.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;

import java.util.List;

public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.ColorViewHolder>{
    //用于显示颜色
    List<String> colors;
    private int selectedIndex = 0;

    public void setListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }

    Activity activity;

    private OnAddressItemClickListener listener;

    /**
     * notifyDataSetChanged rebinds all rows, not just the old and new selection.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public ColorAdapter2(List<String> colors, Activity activity) {
        this.colors = colors;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, final int position) {

        if (colors != null && colors.size() > 1)
        {
            // Each string must be in a form Color.parseColor accepts, such as "#FF0000", or it
            // throws IllegalArgumentException. The background is set only when the list has more
            // than one entry, so with a single color this code does not tint the swatch.
            holder.colorImage.setBackgroundColor(Color.parseColor(colors.get(position)));


        }
        // The image resource is drawn over the background color set above, and it is reset on
        // every bind so recycled rows drop a stale selection mark.
        if (selectedIndex == position) {
            holder.colorImage.setImageResource(R.drawable.select_color);

        } else {
            holder.colorImage.setImageResource(R.drawable.btn_gray222);
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }

    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_color, viewGroup, false);
        ColorViewHolder holder = new ColorViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder{
        //用于显示颜色的图片，里面set的是颜色背景
        ImageView colorImage;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorImage = (ImageView) itemView.findViewById(R.id.color_img);
        }
    }
}
