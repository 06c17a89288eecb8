/*
 * Wraps a row's root view and caches child lookups. findView checks a SparseArray first and falls
 * back to findViewById on the root, storing each hit so later calls skip the tree search. The
 * text, image and click setters all go through findView.
 */
package app.binding.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.adapter.BaseListAdapter.BaseViewHolder2;

/**
 * 列表项的ViewHolder，缓存已查找过的子视图
 */
public class ViewHolder<Item> extends BaseViewHolder2<Item> {

    private SparseArray<View> views;

    public ViewHolder(View view) {
        super(view);
    }

    public final <V extends View> V findView(int viewId) {
        // The cache is created lazily on the first lookup.
        if (this.views == null) {
            this.views = new SparseArray<View>();
        }
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.getRootView().findViewById(viewId);
            // Misses are not cached, so a missing id is searched again on every call and yields
            // null.
            if (view != null) {
                this.views.put(viewId, view);
            }
        }
        @SuppressWarnings("unchecked")
        V result = (V) view;
        return result;
    }

    public final void setImage(int viewId, int resId) {
        // If viewId is absent, findView returns null and this call throws NullPointerException.
        this.<ImageView>findView(viewId).setImageResource(resId);
    }

    public final void setClickListenerAndTag(int viewId, View.OnClickListener clickListener) {
        setClickListener(viewId, clickListener, true);
    }

    public final void setClickListener(int viewId, View.OnClickListener clickListener, boolean setTag) {
        View view = this.findView(viewId);
        view.setOnClickListener(clickListener);
        if (setTag) {
            // Tagging the clicked view with this holder lets one shared listener get the holder
            // back through getTag.
            view.setTag(this);
        }
    }

    public final void setText(int viewId, CharSequence text) {
        this.<TextView>findView(viewId).setText(text);
    }
}
