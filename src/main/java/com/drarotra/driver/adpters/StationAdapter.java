/*
 * Lists StationMode entries with name, distance, price, address and image, and offers navigation
 * to a station from each row. The adapter itself handles a tap on a row's navigation area. It
 * reads the row index from the view tag, copies that station's coordinates into static fields, and
 * opens a bottom dialog titled with the station name. The dialog's listener then reads those
 * fields, either to start NaviActivity with the current position from ChargeApp or to pass the
 * target to MapUtils. The coordinates must therefore be stored before the dialog is shown.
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
import com.drarotra.driver.mode.StationMode;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import java.util.ArrayList;

public class StationAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<StationMode> stations;

    private Activity activity;

    public StationAdapter(ArrayList<StationMode> stations, Activity activity) {
        this.stations = stations;
        this.activity = activity;
    }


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
        StationViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_station, null);
            holder = new StationViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.distance = (TextView) convertView.findViewById(R.id.dis);
            holder.sales = (TextView) convertView.findViewById(R.id.dushu);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.naviButton = (LinearLayout) convertView.findViewById(R.id.navi);
            convertView.setTag(holder);

        } else {
            holder = (StationViewHolder) convertView.getTag();
        }
        // The position is stored under R.id.navi and reset on every bind. Without that, a reused
        // row's button would keep the index of its earlier station.
        holder.naviButton.setTag(R.id.navi, position);
        holder.naviButton.setOnClickListener(this);

        holder.title.setText(stations.get(position).getName());
        // The distance text is MapUtils.formatDistance applied to the raw distance, with "km"
        // appended.
        String km = MapUtils.formatDistance(stations.get(position).getDistance()) + "km";
        holder.distance.setText(km);
        holder.sales.setText(stations.get(position).getPrice());
        holder.address.setText(stations.get(position).getAddress());
        common.library.base.image.ImageLoader2.getInstance().loadResizedImage(activity, stations.get(position).getImage(), holder.image,
                activity.getResources().getDrawable(R.drawable.yatulogo),300,300);
        return convertView;
    }

    private void showNaviDialog(String title) {
        BottomDialog dialog = new BottomDialog(activity);
        dialog.setLayout(R.layout.bottom_navi_dialog);
        // One listener serves all three dialog buttons and tells them apart by view id. Cancel
        // matches neither branch, so this listener starts nothing for it.
        dialog.setClickListener(R.id.localnavi, naviListener);
        dialog.setClickListener(R.id.gaode, naviListener);
        dialog.setClickListener(R.id.cancel, naviListener);
        dialog.show(title);
    }

    View.OnClickListener naviListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.localnavi) {
                Intent intent = new Intent(activity, NaviActivity.class);
                intent.putExtra("slat", ChargeApp.getLatitude());
                intent.putExtra("slng", ChargeApp.getLongitude());
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                activity.startActivity(intent);
            } else if (view.getId() == R.id.gaode) {

                MapUtils.openGaodeNavi(activity, latitude, longitude);


            }


        }
    };

    /**
     * These are static, so every StationAdapter instance shares them, and the last navigation tap
     * on any instance decides where the dialog navigates.
     */
    private static double latitude;
    private static double longitude;

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.navi) {
            // getView stored the tag as an int position, so the cast unboxes it back to the row
            // index.
            int postion = (int) view.getTag(R.id.navi);

            latitude = stations.get(postion).getLat();
            longitude = stations.get(postion).getLng();

            showNaviDialog("将导航至: " + stations.get(postion).getName());


        }

    }

    static class StationViewHolder {

        TextView title;
        TextView distance;
        TextView sales;
        TextView address;
        ImageView image;
        LinearLayout naviButton;
    }
}
