/*
 * Builds feed rows in code and fills them with one post each. createHolder returns a RowHolder
 * whose constructor lays out all the views. bindView sets every view for the current post, hiding
 * sections the post lacks, so a holder bound again keeps nothing from its previous post. The three
 * click handlers read the adapter's listener fields when clicked, not when bound. As a result, a
 * setter called after binding still takes effect, and clicks do nothing while a listener is unset.
 */
package com.drarotra.driver.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.driver.adpters.CommunityTalkAdapter;
import com.drarotra.driver.adpters.ImageGridAdapter;
import com.drarotra.driver.mode.CommunityModel;
import com.drarotra.driver.ui.NoScrollGridView;
import com.drarotra.driver.ui.NoScrollListView;

import app.binding.adapter.SimpleAdapter;
import app.binding.adapter.ViewHolder;
import common.library.base.image.ImageLoader2;

import java.util.ArrayList;

/**
 * Makes and binds the rows of the community feed: author, text, pictures, like, comment and
 * delete actions, and the comments. The actions report the post's content_id.
 */
public class CommunityItemAdapter extends SimpleAdapter.Base<CommunityModel, CommunityItemAdapter.RowHolder> {

    public interface OnDeleteListener {
        void onDelete(int content_id);
    }

    public interface OnZanListener {
        void onZan(int content_id);
    }

    public interface OnTalkListener {
        void onTalk(int content_id);
    }

    /**
     * Optional receivers for the row actions; each stays null until its setter is called.
     */
    private OnDeleteListener onDeleteListener;
    private OnZanListener onZanListener;
    private OnTalkListener onTalkListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setOnZanListener(OnZanListener listener) {
        this.onZanListener = listener;
    }

    public void setOnTalkListener(OnTalkListener listener) {
        this.onTalkListener = listener;
    }

    @Override
    public RowHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RowHolder(inflater.getContext());
    }

    @Override
    protected void bindView(RowHolder holder, int position, final CommunityModel item, int layoutResId) {
        Context context = holder.getRootView().getContext();
        ImageLoader2.getInstance().loadImage(context, item.getAvatar_src(), holder.avatar);
        holder.nickName.setText(item.getNick_name());
        holder.time.setText(item.getAddtime());
        holder.word.setText(item.getWord());
        // A null or empty image list hides the grid and removes its adapter.
        boolean hasImages = item.getImage() != null && !item.getImage().isEmpty();
        holder.images.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        // The grid gets a copy of the post's image list rather than the list itself.
        holder.images.setAdapter(hasImages ? new ImageGridAdapter(context, new ArrayList<>(item.getImage())) : null);
        // The delete action appears only when isown is non-empty, and its label is that isown text
        // as sent by the server.
        boolean own = item.getIsown() != null && !item.getIsown().isEmpty();
        holder.delete.setVisibility(own ? View.VISIBLE : View.GONE);
        holder.delete.setText(item.getIsown());
        holder.zan.setText("赞 " + item.getCount());
        // Only iszan equal to 1 marks the like action selected; any other value leaves it
        // unselected.
        holder.zan.setSelected(item.getIszan() == 1);
        // Comments show only when havetalk is true and talklist is non-null; otherwise the list is
        // hidden and its adapter removed.
        boolean hasTalk = item.isHavetalk() && item.getTalklist() != null;
        holder.talks.setVisibility(hasTalk ? View.VISIBLE : View.GONE);
        holder.talks.setAdapter(hasTalk ? new CommunityTalkAdapter(context, item.getTalklist()) : null);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final item pins each handler to the post of this bind, reporting that post's
                // content_id.
                if (onDeleteListener != null) onDeleteListener.onDelete(item.getContent_id());
            }
        });
        holder.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZanListener != null) onZanListener.onZan(item.getContent_id());
            }
        });
        holder.talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTalkListener != null) onTalkListener.onTalk(item.getContent_id());
            }
        });
    }

    public static class RowHolder extends ViewHolder<CommunityModel> {
        final ImageView avatar;
        final TextView nickName, time, word, delete, zan, talk;
        final NoScrollGridView images;
        final NoScrollListView talks;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) getRootView();
            root.setOrientation(LinearLayout.VERTICAL);
            // Twelve dp in pixels, reused for all spacing. For example, density 3.0 gives pad 36,
            // so the avatar is 108 px square.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout head = new LinearLayout(context);
            avatar = new ImageView(context);
            head.addView(avatar, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            LinearLayout names = new LinearLayout(context);
            names.setOrientation(LinearLayout.VERTICAL);
            // Left padding only, separating the name and time column from the avatar.
            names.setPadding(pad, 0, 0, 0);
            nickName = new TextView(context);
            time = new TextView(context);
            names.addView(nickName);
            names.addView(time);
            head.addView(names);
            root.addView(head);
            word = new TextView(context);
            root.addView(word);
            images = new NoScrollGridView(context, null);
            // Pictures are laid out three per row.
            images.setNumColumns(3);
            root.addView(images);
            LinearLayout actions = new LinearLayout(context);
            delete = new TextView(context);
            zan = new TextView(context);
            talk = new TextView(context);
            talk.setText("评论");
            for (TextView action : new TextView[]{delete, zan, talk}) {
                // Vertical padding is half the horizontal; with pad 36 that is 18 px above and
                // below.
                action.setPadding(pad, pad / 2, pad, pad / 2);
                actions.addView(action);
            }
            root.addView(actions);
            talks = new NoScrollListView(context, null);
            root.addView(talks);
        }
    }
}
