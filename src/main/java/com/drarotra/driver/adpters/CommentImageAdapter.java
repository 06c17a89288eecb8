/*
 * Shows one comment's photos as 300 by 300 thumbnails and opens ListImageActivity when one is
 * tapped. CarCommentAdapter creates one of these for each comment row. The URL list it receives is
 * both what the rows show and what is passed to the viewer.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.ListImageActivity;

import common.library.base.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ImageHolder> {

    List<String> imageUrls;

    Activity activity;

    public CommentImageAdapter(List<String> imageUrls,  Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_comment_img, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        // yatulogo is passed as the placeholder drawable for the thumbnail.
        ImageLoader2.getInstance().loadResizedImage(activity, imageUrls.get(position), holder.imageView, activity.getResources().getDrawable(R.drawable.yatulogo), 300, 300);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the tapped index under "position" and the whole list under
                // "list". The cast needs the list to be an ArrayList at run time, or the tap
                // throws ClassCastException.
                Intent intent = new Intent(activity, ListImageActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("list", (ArrayList)imageUrls);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.comment_img);
        }
    }



}
