/*
 * Adapts a row presenter to a list adapter: this class keeps the items through BaseListAdapter,
 * while the presenter builds each holder and fills each row. Both row calls go straight to the
 * presenter, so the presenter decides what every row looks like.
 */
package app.binding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.adapter.BaseListAdapter.BaseViewHolder2;

/**
 * List adapter that keeps the items and leaves making and binding the rows to a presenter.
 */
public class ListBindingAdapter<Item, Holder extends BaseViewHolder2<Item>> extends BaseListAdapter<Item, Holder> {

    /**
     * Used only for its createHolder and bindView methods.
     */
    private final SimpleAdapter.Base<Item, Holder> presenter;

    public ListBindingAdapter(SimpleAdapter.Base<Item, Holder> presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Holder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The viewType is dropped, so every row gets the same kind of holder.
        return presenter.createHolder(inflater, parent);
    }

    @Override
    protected void bindView(Holder holder, int position, Item item, int layoutResId) {
        // layoutResId is passed on unchanged for the presenter to use.
        presenter.bindView(holder, position, item, layoutResId);
    }
}
