/*
 * Lists stations with name, distance, price, address and picture, and offers navigation to any of
 * them. Tapping a row's navi area runs onClick, which stores that station's coordinates in the
 * static lat and lng and then opens a bottom dialog. The dialog's buttons read those fields to
 * start either NaviActivity or external navigation through MapUtils.openGaodeNavi. The coordinates
 * are always stored before the dialog is shown.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.StationMode;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import common.library.base.image.ImageLoader2;

import java.util.ArrayList;

public class NaviStationAdapter extends BaseAdapter implements View.OnClickListener {
    private ArrayList<StationMode> stations;
    // coordinates of the station picked for navigation
    private static double lat, lng;
    private Activity activity;



    public NaviStationAdapter(ArrayList<StationMode> stations, Activity activity){
        this.stations = stations;
        this.activity = activity;
    }

    /**
     * All three buttons share naviClickListener. The cancel id matches neither of its branches, so
     * that listener does nothing for cancel.
     */
    private void showNaviDialog(String title){
        BottomDialog dialog=new BottomDialog(activity);
        dialog.setLayout(R.layout.bottom_navi_dialog);
        dialog.setClickListener(R.id.localnavi, naviClickListener);
        dialog.setClickListener(R.id.gaode, naviClickListener);
        dialog.setClickListener(R.id.cancel, naviClickListener);
        dialog.show(title);
    }

    /**
     * Reads lat and lng as the last onClick set them.
     */
    View.OnClickListener naviClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.localnavi){
                    Intent intent = new Intent(activity, NaviActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    activity.startActivity(intent);

            }else if (v.getId() == R.id.gaode) {
                MapUtils.openGaodeNavi(activity, lat, lng);
            }
        }
    };

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once when the row is inflated and are kept in the row's tag for
        // reuse.
        WashCarHolder holder;
        if (convertView == null){
            convertView = View.inflate(activity, R.layout.item_wash_car, null);
            holder = new WashCarHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.distanceView = convertView.findViewById(R.id.dis);
            holder.readCountView = convertView.findViewById(R.id.dushu);
            holder.imageView = convertView.findViewById(R.id.img);
            holder.addressView = convertView.findViewById(R.id.address);
            holder.naviLayout = convertView.findViewById(R.id.navi);
            convertView.setTag(holder);
        }else {
            holder = (WashCarHolder)convertView.getTag();
        }
        // The position is stored under the R.id.navi key so the single adapter-wide click handler
        // can tell which row was tapped. It is rewritten on each bind because rows are recycled.
        holder.naviLayout.setTag(R.id.navi, position);
        holder.naviLayout.setOnClickListener(this);
        holder.titleView.setText(stations.get(position).getName());
        // The result of formatDistance gets "km" appended.
        holder.distanceView.setText(MapUtils.formatDistance(stations.get(position).getDistance()) + "km");
        holder.readCountView.setText(stations.get(position).getPrice());
        holder.addressView.setText(stations.get(position).getAddress());
        ImageLoader2.getInstance().loadResizedImage(activity, stations.get(position).getImage(), holder.imageView, activity.getResources().getDrawable(R.drawable.yatulogo), 300, 300);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navi){
            // Reads back the position that getView stored.
            int position = (Integer) v.getTag(R.id.navi);
            lat = stations.get(position).getLat();
            lng = stations.get(position).getLng();
            // The dialog title reads "将导航至: " (navigate to) followed by the station name.
            showNaviDialog("将导航至: " + stations.get(position).getName());
        }
    }


    static class WashCarHolder {
        TextView titleView;

        TextView distanceView;

        TextView readCountView;

        TextView addressView;

        ImageView imageView;

        LinearLayout naviLayout;


    }

}
