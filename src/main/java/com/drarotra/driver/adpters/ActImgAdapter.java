/*
 * Feeds an AdapterView list from a list of ActImgMode items, one row per item, built from the
 * item_img_list layout. getView reuses recycled rows through a tagged holder, sets a state badge
 * chosen from each item's status, and passes the picture URL to ImageLoader2 with a placeholder
 * drawable.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.ActImgMode;

import java.util.ArrayList;

import common.library.base.image.ImageLoader2;

public class ActImgAdapter extends BaseAdapter{

	private ArrayList<ActImgMode> items;
	private Activity activity;;
	
	public ActImgAdapter(ArrayList<ActImgMode> items, Activity activity) {
		
		this.items = items;
		this.activity = activity;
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
	
	/**
	 * Caches the two image views of a row so that recycled rows skip findViewById; it is stored as
	 * the row's tag.
	 */
	static class ActImgHolder {
		
		ImageView advImage;
		ImageView stateImage;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ActImgHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder attached; otherwise the holder comes back from the tag set in this branch.
		if (convertView == null) {

			convertView = View.inflate(activity, R.layout.item_img_list, null);
			holder = new ActImgHolder();
			holder.advImage = (ImageView) convertView.findViewById(R.id.advimg);
			holder.stateImage=(ImageView) convertView.findViewById(R.id.state);
			

			convertView.setTag(holder);

		} else {
			holder = (ActImgHolder) convertView.getTag();
		}
		
		// Status 1 picks the act_in badge; every other value, including 0 or a negative, falls to
		// act_end.
		if(items.get(position).getStatus()==1)
		{
			holder.stateImage.setBackgroundResource(R.drawable.act_in);
		}
		else
		{
			holder.stateImage.setBackgroundResource(R.drawable.act_end);
		}
		
		ImageLoader2.getInstance().displayImage(activity, items.get(position).getImgurl(), 
				holder.advImage, activity.getResources().getDrawable(R.drawable.act_p));
		
		
		return convertView;
	}

}
