/*
 * Fills a list of bills, each showing an order number, station name, processing state and amount.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.MyBillMode;
import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;

public class MyBillAdapter extends BaseAdapter {

	private ArrayList<MyBillMode> bills;
	private Activity activity;
	
	public MyBillAdapter(ArrayList<MyBillMode> bills, Activity activity){
		this.bills = bills;
		this.activity =activity;
	}

	@Override
	public int getCount() {
		return this.bills.size();
	}

	@Override
	public Object getItem(int position) {
		return this.bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift when bills are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		BillViewHolder holder ;
		// Views are looked up only when a row is first inflated; recycled rows get the same holder
		// back from the view's tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_mybill, null);
			holder = new BillViewHolder();
			holder.orderNo = (TextView) convertView.findViewById(R.id.order_no);
			holder.station = (TextView) convertView.findViewById(R.id.station_name);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.money = (TextView) convertView.findViewById(R.id.money);
		  	convertView.setTag(holder);
		}else{
			holder = (BillViewHolder) convertView.getTag();
		}
		holder.orderNo.setText(bills.get(position).getOrderno());
		holder.station.setText(bills.get(position).getStation());
		// State 1 reads as processed; every other value, including 0, reads as still being
		// processed.
		if(bills.get(position).getState() == 1){
			holder.state.setText("已经处理");
		}else{
			holder.state.setText("正在处理");
		}
		// The amount is shown after the currency symbol from PriceFormatter, with no further
		// formatting here.
		holder.money.setText(PriceFormatter.getCurrencySymbol()+bills.get(position).getMoney());
		
		return convertView;
	}
	   
	static class BillViewHolder {
		TextView orderNo;
		TextView station;
		TextView state;
		TextView money;
	}
}
