/*
 * Lists the user's coupons, one row each, showing the amount and an expiry line built from the
 * coupon time. The adapter keeps the list it is given and answers the count and item calls from
 * it. Rows are recycled through a holder cached in the view tag, so getView only rebinds the two
 * text views.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.MyCouponMode;

import java.util.ArrayList;

public class CouponAdapter2 extends BaseAdapter {
    private ArrayList<MyCouponMode> couponList;
    private Activity activity;

    public CouponAdapter2(ArrayList<MyCouponMode> activities, Activity activity) {
        this.couponList = activities;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so it follows the row, not the coupon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // Only a fresh row is inflated and searched for its two text views; a recycled row reuses
        // its cached holder.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_my_coupon, null);
            holder = new CouponViewHolder();
            holder.moneyView = convertView.findViewById(R.id.money);
            holder.dateView = convertView.findViewById(R.id.date);

            convertView.setTag(holder);

        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        // The time is followed by the word for expires, so a time value T shows as T到期.
        holder.dateView.setText(couponList.get(position).getTime() + "到期");
        // Concatenating turns the amount into a String, so setText shows it as text and never
        // reads a number as a resource id.
        holder.moneyView.setText(couponList.get(position).getMoney() + "");


        return convertView;
    }

    static class CouponViewHolder {
        TextView moneyView, dateView;
    }


}
