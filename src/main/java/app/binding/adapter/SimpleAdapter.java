package app.binding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.adapter.BaseListAdapter.BaseViewHolder2;

/**
 * 单一视图类型的列表适配器
 */
public final class SimpleAdapter {

    private SimpleAdapter() {
    }

    /**
     * Every row has the same view type, so a holder is made by createHolder alone.
     */
    public static abstract class Base<Item, Holder extends BaseViewHolder2<Item>> extends BaseListAdapter<Item, Holder> {

        public abstract Holder createHolder(LayoutInflater inflater, ViewGroup parent);

        @Override
        protected final Holder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return createHolder(inflater, parent);
        }
    }
}
