/*
 * Feeds a grid of image thumbnails from a URL list, and tapping one opens ListImageActivity at
 * that image with the whole list. getView reuses convertView when one is given. It reloads the
 * image on every call and replaces the click listener so that the listener captures the current
 * position.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.ListImageActivity;

import common.library.base.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<String> imageUrls = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;


    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
        inflater=LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The layout is inflated without a parent, so its root layout parameters from XML are
            // not applied.
            convertView = inflater.inflate(R.layout.community_img_lay, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // Thumbnails are requested at 200 by 200, with yatulogo as the placeholder.
        ImageLoader2.getInstance().loadResizedImage(context, imageUrls.get(position), img, context.getResources().getDrawable(R.drawable.yatulogo), 200, 200);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ListImageActivity.class);
                intent.putExtra("position", position);
                // The cast requires the list passed to the constructor to be an ArrayList, or the
                // tap throws ClassCastException.
                intent.putStringArrayListExtra("list", (ArrayList)imageUrls);
                context.startActivity(intent);

            }
        });


        return convertView;
    }


}
