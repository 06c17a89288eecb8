/*
 * Shows a list of car comments, each row holding the commenter's avatar, name, product message,
 * comment text, time, star rating and a horizontal strip of the comment's photos.
 * onCreateViewHolder inflates item_car_comment, and CommentHolder looks up its child views once.
 * onBindViewHolder then fills those views from the comment at that position and hands the
 * comment's photo list to a CommentImageAdapter. The comment list is held by reference, so changes
 * to it appear only after the caller notifies the adapter.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.CarCommentModel;

import common.library.base.image.ImageLoader2;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CarCommentAdapter extends RecyclerView.Adapter<CarCommentAdapter.CommentHolder> {

    private ArrayList<CarCommentModel> comments;
    private ArrayList<String> photoUrls;
    private Activity activity;

    public CarCommentAdapter(ArrayList<CarCommentModel> comments, ArrayList<String> photoUrls, Activity activity) {
        this.comments = comments;
        this.photoUrls = photoUrls;
        this.activity = activity;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_comment, parent, false);

        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // The avatar is requested resized to 60 by 60, with the yatulogo drawable as its
        // placeholder.
        ImageLoader2.getInstance().loadResizedImage(activity, comments.get(position).getHead_img(), holder.avatarView, activity.getResources().getDrawable(R.drawable.yatulogo), 60, 60);
        holder.userNameView.setText(comments.get(position).getUser_name());
        holder.proMsgView.setText(comments.get(position).getPro_msg());
        holder.commentView.setText(comments.get(position).getComment());
        holder.addTimeView.setText(comments.get(position).getAdd_time());
        // The star value arrives as a string; Double.parseDouble throws NumberFormatException if
        // it is not a number and NullPointerException if it is null.
        double star = Double.parseDouble(comments.get(position).getStar());
        // The value sets the bar's rating, which fills that many of its stars.
        holder.starBar.setRating((float) star);

        // Each bind builds a fresh image adapter and a horizontal layout manager, so a recycled
        // row never keeps the previous comment's photos.
        CommentImageAdapter adapter = new CommentImageAdapter(comments.get(position).getComment_img(), activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.imageListView.setLayoutManager(layoutManager);
        holder.imageListView.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Caches the row's child views so that binding needs no lookups.
     */
    class CommentHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        TextView userNameView;
        TextView proMsgView;
        TextView commentView;
        RecyclerView imageListView;
        RatingBar starBar;
        TextView addTimeView;



        public CommentHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.user_image);
            userNameView = itemView.findViewById(R.id.user_name);
            proMsgView = itemView.findViewById(R.id.pro_msg);
            commentView = itemView.findViewById(R.id.comment);
            imageListView = itemView.findViewById(R.id.rv_comment_img);
            addTimeView = itemView.findViewById(R.id.add_time);
            starBar = itemView.findViewById(R.id.rb_stars);
        }



    }
}
