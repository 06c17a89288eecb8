/*
 * Shows build-station review records as list rows, each with a name, address, submission time, a
 * review-status label and a thumbnail. The constructor keeps the list and activity it is given.
 * getCount, getItem and getItemId read straight from that list. getView fills a row from the
 * record at the same position and reuses rows through a holder stored in the row's tag.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.MybuildMode;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;

public class BuildAuditAdapter extends BaseAdapter {
    /**
     * Backing records, read on every call, so changes to this list appear once the list view
     * redraws.
     */
    private ArrayList<MybuildMode> buildList;
    private Activity activity;

    public BuildAuditAdapter(ArrayList<MybuildMode> activities, Activity activity) {
        this.buildList = activities;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return buildList.size();
    }

    @Override
    public Object getItem(int position) {
        return buildList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id moves to another record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuildAuditViewHolder holder;
        // A row is inflated only when no recycled view is passed in; its child views are looked up
        // once and cached in the holder stored as the tag, so recycled rows skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_my_buildstation, null);
            holder = new BuildAuditViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.addressView = convertView.findViewById(R.id.address);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.stateView = convertView.findViewById(R.id.state);
            holder.imageView = convertView.findViewById(R.id.img);
            convertView.setTag(holder);

        } else {
            holder = (BuildAuditViewHolder) convertView.getTag();
        }

        holder.titleView.setText(buildList.get(position).getName());
        holder.addressView.setText(buildList.get(position).getAddress());
        holder.timeView.setText("提交时间: "+buildList.get(position).getTime());
        // Status 1 shows review succeeded, 2 shows under review, and any other value, such as 0 or
        // 3, shows review failed.
        if (buildList.get(position).getStatus() == 1){
            holder.stateView.setText("审核成功");
        }else if(buildList.get(position).getStatus() == 2){
            holder.stateView.setText("正在审核");
        }else {
            holder.stateView.setText("审核失败");
        }

        // Loads the record's image into the thumbnail, with the app logo drawable as the
        // placeholder.
        ImageLoader2.getInstance().loadImage(activity,buildList.get(position).getImgurl(),holder.imageView,activity.getResources().getDrawable(R.drawable.yatulogo));
        return convertView;
    }

    /**
     * Holds a row's child views so a recycled row can be rebound without searching its layout
     * again.
     */
    static class BuildAuditViewHolder {
        TextView titleView, addressView, timeView, stateView;
        ImageView imageView;
    }


}
