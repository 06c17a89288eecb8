/*
 * Backs the grid of chosen pictures in an evaluation row, with an extra add cell at the end while
 * fewer than maxCount pictures are chosen. Each cell reports taps to a single listener, passing -1
 * for the add cell and the picture index otherwise.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<ImageItem> items;
    private int maxCount;
    private boolean hasAddButton;
    private OnImageItemClickListener listener;

    public SelectedImageAdapter(Context context, List<ImageItem> items, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setImages(items);
    }

    public List<ImageItem> getSelectedImages() {
        // When an add cell is present, a copy without the last item is returned; otherwise the
        // adapter's own list is returned.
        return hasAddButton ? new ArrayList<>(items.subList(0, items.size() - 1)) : items;
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedImageViewHolder(inflater.inflate(R.layout.list_item_image, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final SelectedImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setImages(List<ImageItem> images) {
        // The caller's list is copied so adding the placeholder does not change it. The count is
        // taken before that add: with a max of 3, two pictures give three cells with the last as
        // the add cell, while three pictures give no add cell.
        items = new ArrayList<>(images);
        hasAddButton = getItemCount() < maxCount;

        if (hasAddButton) {
            items.add(new ImageItem());  // add button
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageItemClickListener {
        void onItemClick(View v, int position);

    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;

        private int position;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);

            ImageItem item = items.get(position);
            // The add cell is always the last cell and shows the add drawable; its reported
            // position is -1.
            if (hasAddButton && position == getItemCount() - 1) {  // last item
                image.setImageResource(R.drawable.addimg);
                position = -1;
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage(
                        (Activity) context, item.path, image, 0, 0);

            }

            // Saved for onClick, which fires later and uses the value from the latest bind.
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        }

    }
}
