/*
 * Supplies holders to SimpleAdapter.Base by inflating the layout resource given to the constructor
 * and wrapping its root view in a ViewHolder. Subclasses only need to fill the views.
 */
package app.binding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * 基于layout布局文件的数据适配器基类
 */
public abstract class LayoutListAdapter<Item> extends SimpleAdapter.Base<Item, ViewHolder<Item>> {

    public LayoutListAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.viewClass = null;
    }

    private int layoutResId;
    private final Class<? extends View> viewClass;

    @Override
    public final ViewHolder<Item> createHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = null;
        // With attachToRoot false, the parent's layout params apply but the view is not added to
        // the parent, which the list does itself. A layoutResId of 0 or below skips inflation.
        if(this.layoutResId > 0) {
            view = inflater.inflate(this.layoutResId, parent, false);
        }
        else if (this.viewClass != null) {
            try {
                Constructor<? extends View> c = this.viewClass.getConstructor(Context.class);
                view = c.newInstance(inflater.getContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if(view != null) {
            return new ViewHolder<Item>(view);
        }
        // This is reached when no view could be produced, for example when layoutResId is not
        // positive.
        throw new IllegalStateException("无法实例化项目视图");
    }
}
