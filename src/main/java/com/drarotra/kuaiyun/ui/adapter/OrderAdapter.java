/*
 * Binds order list rows: note, carry tag, addresses, amount and an action button whose text
 * depends on the order status. Status 1 orders also get a per-row countdown to the acceptance
 * deadline. Each timer is kept in two places: in the row view's tag, so convert can cancel the old
 * timer when a recycled row is rebound, and in countdownTimers, so cancelCountdowns can stop every
 * running timer at once.
 */
package com.drarotra.kuaiyun.ui.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarotra.kuaiyun.ColorRes;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;
import com.drarotra.kuaiyun.DrawableIds;
import com.drarotra.kuaiyun.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrdersResponse.ListBean, BaseViewHolder> {

    /**
     * Every timer started and not yet cancelled, so that cancelCountdowns can stop them all
     * together.
     */
    private List<CountDownTimer> countdownTimers = new ArrayList<>();
    /**
     * Shared by all timers, but each onTick replaces it before use, so it only ever holds the text
     * of the latest tick.
     */
    private StringBuilder countdownText;

    public OrderAdapter(int layoutResId, @Nullable List<OrdersResponse.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Counts down `time` seconds in the row's countdown view as "mm:ss" and shows "超时" when it
     * reaches zero.
     */
    private void startCountdown(final BaseViewHolder holder, final long time){
        // A negative value means the deadline has already passed, so the timeout text is shown and
        // no timer is created or tagged.
        if (time < 0){
            holder.setText(ViewIds.countdown, "超时");
            return;
        }
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onFinish() {
                holder.setText(ViewIds.countdown, "超时");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText = new StringBuilder();
                // The remaining milliseconds become whole seconds. For example, 125000 ms gives
                // 125 s, which is minute 2 and second 5, shown as "02:05". Minutes have no upper
                // limit, so 3700 s shows "61:40".
                millisUntilFinished = (int)millisUntilFinished / 1000;
                int minute = (int)millisUntilFinished / 60;
                int second = (int)millisUntilFinished % 60;
                if (minute < 10){
                    countdownText.append(0);
                }
                countdownText.append(minute);
                countdownText.append(":");
                if (second < 10){
                    countdownText.append(0);
                }
                countdownText.append(second);
                holder.setText(ViewIds.countdown, countdownText.toString());
            }
        };
        countDownTimer.start();
        countdownTimers.add(countDownTimer);
        // The tag is what convert reads to cancel this timer when the row is reused for another
        // order.
        holder.getView(ViewIds.countdown).setTag(countDownTimer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersResponse.ListBean item) {
        // 备注信息
        TextView remarkView = (TextView) helper.getView(ViewIds.remark);
        // TextUtils.isEmpty covers both null and "", so an order without a note hides the remark
        // view entirely.
        if (!TextUtils.isEmpty(item.getNote())){
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(item.getNote());
        }else {
            remarkView.setVisibility(View.GONE);
        }

        // 是否需要协助搬运
        if (item.getIs_carry() == 0){
            helper.setVisible(ViewIds.need_help, false);
        }else {
            helper.setVisible(ViewIds.need_help, true);
        }

        helper.setText(ViewIds.send_address, item.getSend_point())
              .setText(ViewIds.receive_address, item.getReceive_point())
              .setText(ViewIds.money, item.getMoney());
        // The button click is reported through the adapter's item-child click listener, not as a
        // row click.
        helper.addOnClickListener(ViewIds.accept_order);

        // A recycled row may still run the timer of the order it showed before.
        View countdownView = helper.getView(ViewIds.countdown);
        Object previousTimer = countdownView.getTag();
        if (previousTimer instanceof CountDownTimer){
            ((CountDownTimer) previousTimer).cancel();
            // The timer is also dropped from the list so that cancelCountdowns does not keep
            // holding it.
            countdownTimers.remove(previousTimer);
            countdownView.setTag(null);
        }

        switch (item.getStatus()){
            case 1:
                helper.setText(ViewIds.accept_order, "立即接单");
                // Only the status values 1, 3 and 6 are handled. For any other status, the button
                // text and countdown visibility stay as the recycled row last set them.
                long current = System.currentTimeMillis();
                long create = TimeUtils.string2Millis(item.getPush_order_time());
                // Remaining seconds are the allowed acceptance seconds minus the seconds elapsed
                // since the push time. For example, an allowance of 300 with a push 120000 ms ago
                // gives 300 - 120 = 180, which starts at "03:00".
                long time = item.getDriver_recepit_out_time() - ((current - create) / 1000L);
                startCountdown(helper, time);
                helper.setVisible(ViewIds.countdown, true);
                break;
            case 3:
                helper.setText(ViewIds.accept_order, "前往发货地");
                helper.setVisible(ViewIds.countdown, false);
                break;
            case 6:
                helper.setText(ViewIds.accept_order, "前往收货地");
                helper.setVisible(ViewIds.countdown, false);
                break;
        }
        // An empty appointment time marks an immediate order: the row shows the creation time, the
        // non-"pre" icons and the _2CCA6E button colour. A scheduled order shows the appointment
        // time, the "pre" icons and _FA6400.
        if (TextUtils.isEmpty(item.getAppoint_at())){
            helper.setImageResource(ViewIds.send_address_img, DrawableIds.driver_home_list_icon_starting);
            helper.setText(ViewIds.time, item.getCreated_at());
            helper.setImageResource(ViewIds.order_type_img, DrawableIds.driver_home_list_icon_realtime);
            helper.setImageResource(ViewIds.need_help, DrawableIds.driver_home_list_tag_carry);
            helper.setBackgroundColor(ViewIds.accept_order, mContext.getResources().getColor(ColorRes._2CCA6E));
        }else{
            helper.setImageResource(ViewIds.send_address_img, DrawableIds.driver_home_list_icon_starting_pre);
            helper.setText(ViewIds.time, item.getAppoint_at());
            helper.setImageResource(ViewIds.order_type_img, DrawableIds.driver_home_list_icon_pre);
            helper.setImageResource(ViewIds.need_help, DrawableIds.driver_home_list_tag_carry_pre);
            helper.setBackgroundColor(ViewIds.accept_order, mContext.getResources().getColor(ColorRes._FA6400));
        }
    }

    /**
     * Stops every tracked timer and empties the list. The row tags still point at the cancelled
     * timers, and cancelling them again in convert has no further effect.
     */
    public void cancelCountdowns(){
        if (countdownTimers.size() == 0){
            return;
        }
        for (CountDownTimer timer : countdownTimers){
            timer.cancel();
        }
        countdownTimers.clear();
    }
}
