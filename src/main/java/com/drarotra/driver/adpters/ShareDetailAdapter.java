/*
 * Feeds an AdapterView with ShareDetailMode entries. Each row shows the mobile value, time,
 * message, type and a 300 by 300 image. Row views are reused through convertView, and their child
 * views are cached in a tag holder so the lookups happen once per inflated row.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.ShareDetailMode;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;

public class ShareDetailAdapter extends BaseAdapter {

    private ArrayList<ShareDetailMode> shareDetails;

    private Activity activity;

    public ShareDetailAdapter(ArrayList<ShareDetailMode> shareDetails, Activity activity) {
        this.shareDetails = shareDetails;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return shareDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return shareDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are list positions, so an entry's id changes when entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareDetailViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // resolved against the list.
            convertView = View.inflate(activity, R.layout.item_sharedetail, null);
            holder = new ShareDetailViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.userType = (TextView) convertView.findViewById(R.id.usertype);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.userImage = (ImageView) convertView.findViewById(R.id.user_image);
            convertView.setTag(holder);
        } else {
            // A reused view comes from an earlier call of this method, which stored the holder in
            // its tag.
            holder = (ShareDetailViewHolder) convertView.getTag();
        }
        // Every field is set on each call, so a reused row keeps no text from its previous entry.
        holder.name.setText(shareDetails.get(position).getMobile());
        holder.time.setText(shareDetails.get(position).getTime());
        holder.message.setText(shareDetails.get(position).getMessage());
        holder.userType.setText(shareDetails.get(position).getType());
        ImageLoader2.getInstance().loadResizedImage(activity,shareDetails.get(position).getImgurl(), holder.userImage,
                activity.getResources().getDrawable(R.drawable.yatulogo),300,300);
        return convertView;
    }

    static class ShareDetailViewHolder {

        TextView name;
        TextView userType;
        TextView time;
        TextView message;
        ImageView userImage;
    }

}
