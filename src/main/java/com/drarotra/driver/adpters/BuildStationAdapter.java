/*
 * Shows the user's station-build applications as list rows, each with a name, address, submission
 * time, an application-status label and a thumbnail. It uses the same row layout and holder
 * pattern as the review list. The constructor keeps the list and activity, and the count and item
 * methods read from that list. getView recycles rows through a holder kept in the view's tag and,
 * unlike the review list, asks for a resized image.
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

public class BuildStationAdapter extends BaseAdapter {
    private ArrayList<MybuildMode> buildList;
    private Activity activity;

    public  BuildStationAdapter(ArrayList<MybuildMode> activities, Activity activity ) {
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
        // Positions double as ids, so ids are not stable when records are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuildStationAdapter.BuildStationViewHolder holder;
        // Only a fresh row is inflated and searched; all five holder fields are filled before
        // setTag, because a recycled row brings this holder back through getTag and is bound
        // without any lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_my_buildstation, null);
            holder = new BuildStationAdapter.BuildStationViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.addressView = convertView.findViewById(R.id.address);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.stateView = convertView.findViewById(R.id.state);
            holder.imageView = convertView.findViewById(R.id.img);
            convertView.setTag(holder);

        } else {
            holder = (BuildStationAdapter.BuildStationViewHolder) convertView.getTag();
        }


        holder.titleView.setText(buildList.get(position).getName());
        holder.addressView.setText(buildList.get(position).getAddress());
        holder.timeView.setText("提交时间: "+buildList.get(position).getTime());
        // Status 1 reads as build succeeded, 2 as under review, and every other value as
        // application failed.
        if (buildList.get(position).getStatus() == 1){
            holder.stateView.setText("建站成功");
        }else if (buildList.get(position).getStatus() == 2){
            holder.stateView.setText("正在审核");
        }else {
            holder.stateView.setText("申请失败");
        }

        // Requests the image at 300 by 300, with the app logo drawable shown as the placeholder.
        ImageLoader2.getInstance().loadResizedImage(activity,buildList.get(position).getImgurl(),holder.imageView,activity.getResources().getDrawable(R.drawable.yatulogo),300,300);
        return convertView;
    }

    /**
     * Caches the four text views and the image view of one row.
     */
    static class BuildStationViewHolder {
        TextView titleView, addressView, timeView, stateView;
        ImageView imageView;
    }


}
