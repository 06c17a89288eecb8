/*
 * Lists nearby stations (NearMode items) in an AdapterView, showing name, distance in km, last
 * charging time, address and a picture, and reuses recycled rows through a tagged holder. The
 * adapter is itself the click listener for each row's navigation area. A tap looks up the row's
 * position from a view tag, stores that station's coordinates in static fields and opens a bottom
 * dialog. The dialog's listener then reads those fields either to start NaviActivity, using the
 * current location from ChargeApp as the start point, or to hand off through MapUtils.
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

import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.mode.NearMode;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;

public class NearStationAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<NearMode> items;
    private Activity activity;

    /**
     * These fields are static, so every instance of this adapter shares the destination. onClick
     * must write them before the dialog is shown, and the last tap in any instance wins.
     */
    private static double destLat,destLng;



    /**
     * A click on the cancel view matches neither branch, so this listener starts nothing for it.
     */
    View.OnClickListener naviClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(v.getId()==R.id.localnavi)
            {
                Intent intent=new Intent(activity, NaviActivity.class);
                intent.putExtra("slat", ChargeApp.getLatitude());
                intent.putExtra("slng", ChargeApp.getLongitude());
                intent.putExtra("lat",destLat);
                intent.putExtra("lng",destLng);
                activity.startActivity(intent);
            }
            else if(v.getId()==R.id.gaode)
            {
                MapUtils.openGaodeNavi(activity,destLat,destLng);
            }

        }
    };

    public NearStationAdapter(ArrayList<NearMode> items, Activity activity) {
        this.items = items;
        this.activity = activity;

    }

    private void showNaviDialog(String addressdailog) {


        BottomDialog dialog = new BottomDialog(activity);
        dialog.setLayout(R.layout.bottom_navi_dialog);
        dialog.setClickListener(R.id.localnavi, naviClickListener);
        dialog.setClickListener(R.id.gaode, naviClickListener);
        dialog.setClickListener(R.id.cancel, naviClickListener);

        dialog.show(addressdailog);




    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearStationHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent; its holder is then attached as the tag so that
            // later calls with this convertView skip the lookups.
            convertView = View.inflate(activity, R.layout.item_nearstation, null);
            holder = new NearStationHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.distanceView = (TextView) convertView.findViewById(R.id.dis);
            holder.addtimeView = (TextView) convertView.findViewById(R.id.addtime);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.naviLayout = (LinearLayout) convertView.findViewById(R.id.navi);
            convertView.setTag(holder);
        } else {
            holder = (NearStationHolder) convertView.getTag();
        }

        // The row position is stored under the key R.id.navi because recycled rows reuse the same
        // view. onClick reads it back with the same key, so both places must use one id.
        holder.naviLayout.setTag(R.id.navi, position);
        holder.naviLayout.setOnClickListener(this);
        holder.titleView.setText(items.get(position).getName());
        // The stored distance is shown with a km suffix, so 3.2 becomes "3.2km"; the time line is
        // prefixed with a last-charging-time label.
        holder.distanceView.setText(items.get(position).getDistance()+"km");
        holder.addtimeView.setText("上次充电时间:"+items.get(position).getAddtime());
        holder.addressView.setText(items.get(position).getAddress());

        // Requests the picture at 300 by 300, with yatulogo as the placeholder.
        ImageLoader2.getInstance().displayImageWithSize(activity, items.get(position).getImage(), holder.imageView,
                activity.getResources().getDrawable(R.drawable.yatulogo), 300, 300);

        return convertView;
    }

    static class NearStationHolder {
         TextView titleView;
         TextView distanceView;
         TextView addtimeView;
         TextView addressView;
         ImageView imageView;
         LinearLayout naviLayout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navi)
        {
            // The tag holds the position set by the latest getView for this row, so a recycled row
            // reports the item it shows now.
            int index=(int)v.getTag(R.id.navi);


            destLat=items.get(index).getLat();
            destLng=items.get(index).getLng();

            String address="将导航至: "+items.get(index).getName();
            showNaviDialog(address);

        }

    }

}
