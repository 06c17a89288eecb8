/*
 * Fills a list of news items, each with a title, author, time and a picture loaded through
 * ImageLoader2 with a placeholder.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.HomeNewsMode;
import common.library.base.image.ImageLoader2;

import java.util.ArrayList;

public class HomeNewsAdapter extends BaseAdapter {
	
	private ArrayList<HomeNewsMode> news;
	private Activity activity;
	
	public HomeNewsAdapter(ArrayList<HomeNewsMode> news, Activity activity){
		this.news = news;
		this.activity =activity;
	}

	@Override
	public int getCount() {
		return this.news.size();
	}

	@Override
	public Object getItem(int position) {
		return this.news.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		HomeNewsViewHolder holder ;
		// A new row is inflated and its views looked up once, with the holder stored in the view's
		// tag. A recycled row reuses that holder and skips findViewById.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_homenews, null);
			holder = new HomeNewsViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.author = (TextView) convertView.findViewById(R.id.authoer);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.image = (ImageView) convertView.findViewById(R.id.newsimg);
		  	convertView.setTag(holder);
		}else{
			holder = (HomeNewsViewHolder) convertView.getTag();
		}
		holder.title.setText(news.get(position).getTitle());
		holder.author.setText(news.get(position).getAuthor());
		holder.time.setText(news.get(position).getTime());
		// Loads the image URL at 300 by 300, showing the yatulogo drawable as the placeholder.
		ImageLoader2.getInstance().loadImage(activity , news.get(position).getImgur(), holder.image, activity.getResources()
                .getDrawable(R.drawable.yatulogo),300,300);
		return convertView;
	}
	   
	static class HomeNewsViewHolder {
		TextView  title;
		TextView  author;
		TextView  time;
		ImageView image;
	}
}
