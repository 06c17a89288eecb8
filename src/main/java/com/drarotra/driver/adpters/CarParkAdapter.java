/*
 * Binds CarParkBean items into rows of a BaseQuickAdapter list, showing name, address, parking
 * type and a distance computed between two coordinate pairs held on each bean. Tapping a row's
 * main area copies its detail address into a TextView passed in by the caller. Tapping the
 * navigation icon stores that item's coordinates in the adapter's fields and opens a bottom
 * dialog. The dialog's actions read those fields to start in-app navigation or to hand off through
 * MapUtils.
 */
package com.drarotra.driver.adpters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.driver.R;
import com.drarotra.driver.bean.CarParkBean;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.DistanceUtil;
import com.drarotra.driver.utils.GeoPoint;
import com.drarotra.driver.utils.MapUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CarParkAdapter extends BaseQuickAdapter<CarParkBean, BaseViewHolder> {

    /**
     * All dialogs this adapter shows share this listener. It reads the latitude and longitude
     * fields last written, which the icon click sets just before the dialog opens. A click on the
     * cancel view matches neither branch, so nothing is started for it.
     */
    View.OnClickListener naviClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(v.getId()==R.id.localnavi)
            {
                Intent intent=new Intent(mContext, NaviActivity.class);
                intent.putExtra("lat",latitude);
                intent.putExtra("lng",longitude);
                mContext.startActivity(intent);
            }
            else if(v.getId()==R.id.gaode)
            {
                MapUtils.openGaodeNavi(mContext,latitude,longitude);
            }

        }
    };

    private String address;
    private double longitude,latitude;
    private TextView addressView;
    /**
     * The layout id and the data go to BaseQuickAdapter; the TextView is kept so it can receive a
     * row's address when that row's area is tapped.
     */
    public CarParkAdapter(int layoutResId, List<CarParkBean> data,TextView address) {
        super(layoutResId, data);

        this.addressView=address;

    }

    @Override
    protected void convert(BaseViewHolder helper, final CarParkBean bean) {
        double d= DistanceUtil.getDistance(new GeoPoint(bean.getLongitudes(),bean.getLatitudes()),new GeoPoint(bean.getLongitude(),bean.getLatitude()));
        // The raw distance is divided by 1000. It is shown in km when the result is at least 1,
        // otherwise it is scaled back and shown in m. For example, 2500 becomes 2.5 and shows
        // "距我2.50km", while 850 becomes 0.85, then 850 again, and shows "距我850m".
        d=d/1000;


        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        DecimalFormat decimalFormat2 = new DecimalFormat("#");



        address=bean.getDetailAddress();
        longitude=bean.getLongitude();
        latitude=bean.getLatitude();
        helper.setText(R.id.tv_name, bean.getDetailAddress())
                .setText(R.id.tv_address, "地址："+bean.getCity()+bean.getAdName()+bean.getText())
                .setText(R.id.tv_type, "停车场类型："+bean.getParkingType())
                .addOnClickListener(R.id.iv_daohang);

        TextView distanceView=(TextView)helper.getView(R.id.tv_jl);
        String dis="";

        if(d>=1)
        {
            dis="距我"+decimalFormat.format(d)+"km";
        }
        else
        {
            d=d*1000;
            dis="距我"+decimalFormat2.format(d)+"m";
        }
        distanceView.setText(dis);
        ((RelativeLayout)helper.getView(R.id.rl_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressView.setText(bean.getDetailAddress());
            }
        });

        ImageView imageView=(ImageView)helper.getView(R.id.iv_daohang);

         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // navigate to the clicked item, not the last bound one
                 longitude=bean.getLongitude();
                 latitude=bean.getLatitude();
                 address="将导航至: "+bean.getDetailAddress();
                 showNaviDialog(address);

             }
         });


    }

    private void showNaviDialog(String addressdailog) {


            BottomDialog dialog = new BottomDialog(mContext);
            dialog.setLayout(R.layout.bottom_navi_dialog);
            dialog.setClickListener(R.id.localnavi, naviClickListener);
            dialog.setClickListener(R.id.gaode, naviClickListener);
            dialog.setClickListener(R.id.cancel, naviClickListener);

            dialog.show(addressdailog);




    }
}
