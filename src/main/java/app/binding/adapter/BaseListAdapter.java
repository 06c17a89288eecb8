/*
 * Serves as a base for list adapters. It owns the item list, and getView builds a holder through
 * createViewHolder the first time a row view is needed, keeping it as that view's tag. For
 * recycled views, getView reads the holder back from the tag, gives it the position and item, and
 * then calls bindView. setItems and removeItem change the list and call notifyDataSetChanged so
 * the list view redraws.
 */
package app.binding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表数据适配器的基类
 */
public abstract class BaseListAdapter<Item, Holder extends BaseListAdapter.BaseViewHolder2<Item>> extends BaseAdapter {

    /**
     * 填充数据
     */
    public final void setItems(Collection<? extends Item> items) {
        // The list is cleared before addAll. A null collection therefore makes addAll throw after
        // the old items are already gone.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final boolean removeItem(int position) {
        // List.remove(int) throws for out-of-range positions. A null result means the slot held a
        // null item; the list still shrank, so a refresh is sent either way.
        Object object = this.items.remove(position);
        notifyDataSetChanged();
        return object != null;
    }

    @Override
    public boolean hasStableIds() {
        // The superclass result is ignored, so this always reports false.
        super.hasStableIds();
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes once an earlier item is removed.
        return position;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        int itemViewType = getItemViewType(position);
        Item item = getItem(position);
        View view;
        Holder viewHolder;
        // A recycled view is expected to carry the holder stored by the else branch below. The
        // holder is never re-created for it.
        if (convertView != null) {
            viewHolder = (Holder) convertView.getTag();
            view = convertView;
        } else {
            viewHolder = createViewHolder(inflater, parent, itemViewType);
            view = viewHolder.getRootView();
            view.setTag(viewHolder);
        }
        viewHolder.setPosition(position);
        viewHolder.setItem(item);
        bindView(viewHolder, position, item, itemViewType);
        return view;
    }

    @Override
    public final Item getItem(int position) {
        return this.items.get(position);
    }

    /**
     * 创建ViewHolder实例
     */
    protected abstract Holder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * getView passes its getItemViewType result as the fourth argument.
     */
    protected abstract void bindView(Holder holder, int position, Item item, int layoutResId);

    private LayoutInflater inflater;
    private final List<Item> items = new ArrayList<Item>(); //数据源

    /**
     * ViewHolder的基类
     */
    public static abstract class BaseViewHolder2<Item> {

        public BaseViewHolder2(View view) {
            this.rootView = view;
        }

        @SuppressWarnings("unchecked")
        public final <T extends View> T getTypedView() {
            return (T) getRootView();
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final void setItem(Item item) {
            this.item = item;
        }

        public final void setPosition(int position) {
        }

        private final View rootView;
        private Item item;  //列表绑定的实体对象
    }
}
