/*
 * Backs a ViewPager of full-screen zoomable photos, one PhotoView per URL, loaded with Glide.
 * instantiateItem adds the view to the container and returns it as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes it again.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.drarotra.driver.actvitys.ListImageActivity;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;

    public PhotoPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls=imageUrls;
    }

    /**
     * 这个方法用于对页卡进行实例化，用PhotoView加载对应的图片。
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        //Glide加载网络图片
        Glide.with(context).load(imageUrls.get(position)).into(photoView);
        // Each photo fills the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap on any photo finishes ListImageActivity through its static instance. That field
        // must be set while this pager is shown.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //finish掉这个Activity
                ListImageActivity.instance.finish();
            }
        });

        return photoView;
    }

    /**
     * 这个方法用来从容器中删除页卡，也就是将一个图片从ViewPager中移除掉。
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }

    /**
     * 这个方法用来告诉PagerAdapter有多少个页卡
     */
    @Override
    public int getCount() {
        // The page count follows the list passed in. After that list changes, notifyDataSetChanged
        // must be called on this adapter before the pager shows the change.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
