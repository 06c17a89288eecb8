/*
 * Shows charging orders as rows with the order number, start time, duration, address, fee, a
 * status label, an invoice state and an optional selection checkbox. getView builds every row anew
 * and picks the row's tap action and label from the order status. In edit mode it shows a checkbox
 * for orders with no invoice, and that checkbox's state lives in checkedList at the same position.
 * toggleEditMode flips the shared edit flag and redraws. Each checkbox change writes into
 * checkedList and reports the whole list to the selection listener, so setSelectionListener has to
 * be called before the user can check anything.
 */
package com.drarotra.driver.adpters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BillApply;
import com.drarotra.driver.mode.MyOrderMode;

import java.util.ArrayList;
import java.util.List;

import app.modules.base.util.PriceFormatter;

public class OrderAdapter2 extends BaseAdapter implements View.OnClickListener {
    private ArrayList<MyOrderMode> orderList;
    private Activity activity;
    private OnAddressItemClickListener itemClickListener;

    /**
     * Static, so every OrderAdapter2 instance shares this single edit flag.
     */
    public static boolean editMode = false;
    /**
     * Loaded once in the constructor and started on each checkbox that edit mode makes visible.
     */
    Animation slideInAnimation;
    /**
     * Selection flags indexed like orderList; it needs at least as many entries as there are
     * orders, since getView reads and writes it by position.
     */
    private List<Boolean> checkedList;
    private SelectionListener selectionListener;

    // 接口用于设置回调
    public interface SelectionListener {
        void onSelectionChanged(List<Boolean> checkedList);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The checked list is kept by reference, so the caller and this adapter see and change the
     * same flags.
     */
    public OrderAdapter2(ArrayList<MyOrderMode> activities, Activity activity, List<Boolean> checkedList) {
        this.checkedList = checkedList;
        this.orderList = activities;
        this.activity = activity;
        this.slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.left_in);


    }


    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so the listeners set
        // below only ever belong to this position.
        final View itemView = View.inflate(activity, R.layout.item_myorder, null);
        TextView orderNoView = itemView.findViewById(R.id.order_no);
        TextView orderTimeView = itemView.findViewById(R.id.order_time);
        TextView orderAddressView = itemView.findViewById(R.id.order_address);
        TextView orderFeeView = itemView.findViewById(R.id.order_fee);
        TextView orderLongView = itemView.findViewById(R.id.order_long);
        TextView billStateView = itemView.findViewById(R.id.bill_state);
        TextView orderPayView = itemView.findViewById(R.id.order_pay);
        CheckBox checkBox = itemView.findViewById(R.id.check);
        orderNoView.setText("订单编号" + orderList.get(position).getOrder_no());
        orderTimeView.setText(orderList.get(position).getStart_time());
        orderLongView.setText(orderList.get(position).getOrder_time());
        orderAddressView.setText(orderList.get(position).getAddress());
        orderFeeView.setText(PriceFormatter.getPricePrefix() + orderList.get(position).getPay_money());


        // The generic item click is set only when a listener is registered; for statuses 2, 12 and
        // 13 the branches below replace it with navigation to the charging screen.
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(itemView, position);
                }
            });
        }
        // Statuses 2 (in use), 12 (prepaid) and 13 (prepaid charging) open the charging route with
        // this order number; 3, 14 and 4 only set a label and a colour; any other status keeps the
        // label the layout defines.
        if (orderList.get(position).getOrder_status() == 2) {       //使用中
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/charge/charging")
                            .withString("order_no", orderList.get(position).getOrder_no()).navigation();
                }
            });
            orderPayView.setText("使用中");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_s_new));
        } else if (orderList.get(position).getOrder_status() == 3) {         //未支付
            orderPayView.setText("未支付");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_s_new));
        } else if (orderList.get(position).getOrder_status() == 12) {  //预支付
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/charge/charging")
                            .withString("order_no", orderList.get(position).getOrder_no()).navigation();
                }
            });
            orderPayView.setText("预支付");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_s_new));
        } else if (orderList.get(position).getOrder_status() == 13) {  //预充电中
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/charge/charging")
                            .withString("order_no", orderList.get(position).getOrder_no()).navigation();
                }
            });
            orderPayView.setText("预付充电中");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_pay));
        } else if (orderList.get(position).getOrder_status() == 14) {  //预付充电完成
            orderPayView.setText("预付充电完成");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_s_new));
        } else if (orderList.get(position).getOrder_status() == 4) {
            orderPayView.setText("已支付");
            orderPayView.setTextColor(ContextCompat.getColor(activity, R.color.text_pay));
        }

        // The checkbox shows only when edit mode is on and is_invoice is 0, so an order with
        // is_invoice 1 stays hidden even in edit mode.
        if (editMode && orderList.get(position).getIs_invoice() == 0) {
            checkBox.setVisibility(View.VISIBLE);
            // The checked state is restored before the change listener is attached below, so
            // restoring it does not fire that listener.
            checkBox.setChecked(checkedList.get(position));
            checkBox.startAnimation(slideInAnimation);
        } else {
            checkBox.setVisibility(View.GONE);
        }


        // Only orders with no invoice get the not-applied label and a tap that opens BillApply
        // with the order number; other orders keep the layout's text.
        if (orderList.get(position).getIs_invoice() == 0) {
            billStateView.setText("未申请");
            //开具发票
            billStateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BillApply.class);
                    intent.putExtra("order_no", orderList.get(position).getOrder_no());
                    orderList.get(position).getOrder_no();
                    activity.startActivity(intent);
                }
            });
        }

        // Stores the new state at this row's position, then hands the whole list to the selection
        // listener.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedList.set(position, isChecked);
                selectionListener.onSelectionChanged(checkedList);
            }
        });

        return itemView;
    }

    /**
     * Flips the shared flag and asks the list to redraw, so every row shows or hides its checkbox;
     * returns the new state.
     */
    public boolean toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
        return editMode;
    }

    /**
     * Replaces the flags without a redraw, so rows already on screen keep their old check state
     * until the list redraws.
     */
    public void setCheckedList(List<Boolean> checkedList) {
        this.checkedList = checkedList;
    }

    /**
     * Takes effect only for rows built after this call; rows already built keep the click action
     * they had.
     */
    public void setItemClickListener(OnAddressItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
