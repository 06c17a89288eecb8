/*
 * Inflates the same layout for every row and hands each bind to the subclass's setWidget with the
 * row position, which it uses to look up data in list. BaseViewHolder finds child views by id on
 * each setter call and returns itself, so several setters can be chained in one statement.
 */
package com.drarotra.driver.WDUnit.unit;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView adapter over a list (or array) of items, one layout per row; subclasses fill a
 * row in setWidget through the holder's chainable setters. The list is read live, so changes to
 * it show after a notify call.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperAdapter.BaseViewHolder> {
    protected final Context context;
    protected final List<T> list;
    private final int layoutId;

    public SuperAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public SuperAdapter(Context context, T[] items, int layoutId) {
        // Arrays.asList gives a fixed-size view of the array, so add or remove on list fails for
        // adapters built this way, while set writes through to the array.
        this(context, Arrays.asList(items), layoutId);
    }

    protected abstract void setWidget(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        setWidget(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks setWidget to bind one.
        return list == null ? 0 : list.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        private <V extends View> V getView(int id) {
            // The cast is unchecked: asking for a TextView at an id that holds another view type
            // fails with ClassCastException at the caller's line, and an id missing from the row
            // gives null.
            return (V) itemView.findViewById(id);
        }

        public BaseViewHolder setText(int id, CharSequence text) {
            this.<TextView>getView(id).setText(text);
            return this;
        }

        public BaseViewHolder setTextColor(int id, int color) {
            this.<TextView>getView(id).setTextColor(color);
            return this;
        }

        public BaseViewHolder setTextStyle(int id, Typeface typeface) {
            this.<TextView>getView(id).setTypeface(typeface);
            return this;
        }

        public BaseViewHolder setBackGroundResource(int id, int resId) {
            getView(id).setBackgroundResource(resId);
            return this;
        }

        public BaseViewHolder setVisible(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public BaseViewHolder setClickListner(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }

        public BaseViewHolder loadUrlImage(int id, String url) {
            // Glide ties the load to the row view's context and replaces any earlier load into the
            // same ImageView, which matters when rows are recycled.
            Glide.with(itemView.getContext()).load(url).into(this.<ImageView>getView(id));
            return this;
        }
    }
}
