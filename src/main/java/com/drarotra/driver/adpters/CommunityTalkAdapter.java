/*
 * Renders community talk entries, one line each: the poster's nickname in teal, then either the
 * decoded content or a reply to another nickname. getView reuses convertView when given one, and
 * on first inflate it saves the layout's original text colours in the view's tag. Every call
 * re-sets the text, colour and listeners. Taps and long presses do no work here; they post events
 * on the default EventBus for whichever subscriber handles them.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarotra.driver.R;
import com.drarotra.driver.model.CommentEvent;
import com.drarotra.driver.model.StringPair;
import com.drarotra.driver.mode.CommunityTalkMode;
import com.drarotra.driver.utils.MapUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityTalkAdapter extends BaseAdapter {
    private List<CommunityTalkMode> talks = new ArrayList<>();

    private Context context;

    private LayoutInflater inflater;

    public CommunityTalkAdapter(Context context, List<CommunityTalkMode> talks) {
        this.talks = talks;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return talks.size();
    }

    @Override
    public Object getItem(int position) {
        return talks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The tag keeps the TextView's layout colours, read before any setTextColor call can
            // change them, so the reply branch can restore them on a recycled view.
            convertView = inflater.inflate(R.layout.item_commuity_talk, null);
            convertView.setTag(((TextView) convertView.findViewById(R.id.onetalk)).getTextColors());
        }

            String info = "";

            // Empty content skips decoding, and info stays empty.
            if (!talks.get(position).getContent().equals("")) {
                info = MapUtils.decodeContent(talks.get(position).getContent());
            }

            TextView tv = convertView.findViewById(R.id.onetalk);
            // Level 0 is a direct post, shown as "name：content". Any other level is a reply, shown
            // as "A：回复B" followed by the content, where A is the poster and B is to_nick_name.
            if (talks.get(position).getLevel() == 0) {
                tv.setText(Html.fromHtml("<font color=\"#009688\">"
                        + talks.get(position).getNick_name() + "：</font>"
                        + info));
            } else {
                tv.setText(Html.fromHtml("<font color=\"#009688\">"
                        + talks.get(position).getNick_name() + "：</font>"
                        +"回复"
                        + talks.get(position).getTo_nick_name() + info));
            }

            String text = tv.getText().toString();

            // highlight the reply marker
            if (text.contains("回复")){
                // The span starts at the first "回" in the plain text and covers two characters,
                // which is the length of the "回复" marker.
                int doc = text.indexOf("回");
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.GREEN);
                builder.setSpan(greenSpan, doc, doc + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(builder);
                tv.setTextColor((ColorStateList) convertView.getTag());
            }else {
                // The reply branch keeps the layout's text colour; this branch sets its own.
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_h_black));
            }

        // Listeners are set again on every call and replace those of a recycled view, so the
        // captured position always matches the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = talks.get(position).getContent_id();
                String name = talks.get(position).getNick_name();
                String cmtId = talks.get(position).getComment_id();
                // CommentEvent carries the content id, comment id and nickname, in that order.
                EventBus.getDefault().post(new CommentEvent(id, cmtId, name));

            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = talks.get(position).getContent_id();
                String cmtId = talks.get(position).getComment_id();
                EventBus.getDefault().post(new StringPair(id, cmtId));

                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });
        return convertView;
    }

}
