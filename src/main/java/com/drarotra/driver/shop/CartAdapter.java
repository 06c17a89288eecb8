/*
 * Binds cart lines to rows built in code, keeping per-line and per-store selection flags in the
 * caller's list objects. A tap on a line or store check changes those flags, then selectionChanged
 * recomputes every store flag, rebinds all rows and informs the listener; delete and body taps are
 * only forwarded with the current position. The list is held by reference, so a caller that adds
 * or removes lines must notify the adapter itself.
 */
package com.drarotra.driver.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.OnAddressItemClickListener;

import common.library.base.image.ImageLoader2;

import java.util.List;

/**
 * Shopping cart lines grouped by store. A line with itemType 1 also shows its store's header,
 * whose check mark selects the whole store. Every change of the selection is reported with
 * whether all lines are now selected.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> {

    /**
     * Receives the delete tap with the row's current position and the line's cart id.
     */
    public interface OnItemPositionClickListener {
        void onItemPositionClick(View view, int position, int id);
    }

    /**
     * Receives true only when the list is non-empty and every line is selected.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean selected);
    }

    private final Context context;
    /**
     * The caller's list, not a copy; selection flags are written straight into its items.
     */
    private final List<CartItem> items;
    /**
     * Each listener may be null; a tap then changes selection state only, or does nothing.
     */
    private OnItemPositionClickListener deleteListener;
    private OnSelectionChangedListener selectionListener;
    private OnAddressItemClickListener itemClickListener;

    public CartAdapter(Context context, List<CartItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemPositionClickListener(OnItemPositionClickListener listener) {
        this.deleteListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public void setOnItemClickListener(OnAddressItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one view type and is built without XML, so viewType is ignored.
        return new CartHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final CartHolder holder, int position) {
        final CartItem item = items.get(position);
        // The header shows only for a line whose itemType is 1, taken from the data, not from the
        // row position.
        holder.header.setVisibility(item.getItemType() == 1 ? View.VISIBLE : View.GONE);
        holder.storeName.setText(item.getStoreName());
        // Shows storeSelected as last computed, which until the first tap is whatever the data
        // set.
        showCheck(holder.storeCheck, item.isStoreSelected());
        showCheck(holder.check, item.isSelected());
        ImageLoader2.getInstance().loadImage(context, item.getProPic(), holder.pic);
        holder.title.setText(item.getProTitle());
        holder.color.setText(item.getProColor());
        // A price of 99.0 with saleType "2" shows "¥ 99.0/月"; any other sale type, null included,
        // shows "¥ 99.0".
        holder.price.setText("¥ " + item.getProPrice() + ("2".equals(item.getSaleType()) ? "/月" : ""));
        holder.num.setText("x" + item.getProNum());
        // Listeners are set again on every bind, replacing those for the item a recycled holder
        // showed before.
        holder.storeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the tapped store's flag and goes to every line
                // with the same store id; store flags are then recomputed, not set here.
                boolean selected = !item.isStoreSelected();
                for (CartItem line : items) {
                    if (line.getStoreId() == item.getStoreId()) {
                        line.setSelected(selected);
                    }
                }
                selectionChanged();
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line tap flips only that line; selectionChanged then updates its store's flag.
                item.setSelected(!item.isSelected());
                selectionChanged();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right after
                    // earlier rows move; it is -1 when the row is no longer in the adapter.
                    deleteListener.onItemPositionClick(v, holder.getAdapterPosition(), item.getCartId());
                }
            }
        });
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Same tap-time position rule as the delete button.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * A store counts as selected when all its lines are.
     */
    private void selectionChanged() {
        // Starts true and is cleared by any unselected line.
        boolean all = true;
        for (CartItem line : items) {
            boolean store = true;
            // For each line, scans the whole list for an unselected line of the same store, so the
            // work grows with the square of the list size; a store with one selected and one
            // unselected line sets both store flags false.
            for (CartItem other : items) {
                if (other.getStoreId() == line.getStoreId() && !other.isSelected()) {
                    store = false;
                }
            }
            line.setStoreSelected(store);
            all &= line.isSelected();
        }
        // Rebinds every row because one tap can change the header checks of several lines.
        notifyDataSetChanged();
        if (selectionListener != null) {
            // An empty list leaves all true, so the isEmpty test is what makes it report false.
            selectionListener.onSelectionChanged(all && !items.isEmpty());
        }
    }

    /**
     * Picks the selected or unselected cart drawable for a check image.
     */
    private static void showCheck(ImageView view, boolean selected) {
        view.setImageResource(selected ? R.drawable.shopcart_selected : R.drawable.shopcart_unselected);
    }

    static class CartHolder extends RecyclerView.ViewHolder {
        final LinearLayout header, body;
        final ImageView storeCheck, check, pic;
        final TextView storeName, title, color, price, num, delete;

        CartHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 10 dp in pixels; at density 2 it is 20 px.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            header = new LinearLayout(context);
            storeCheck = new ImageView(context);
            storeName = new TextView(context);
            header.addView(storeCheck);
            header.addView(storeName);
            header.setPadding(pad, pad, pad, pad);
            root.addView(header);
            body = new LinearLayout(context);
            body.setPadding(pad, pad, pad, pad);
            check = new ImageView(context);
            pic = new ImageView(context);
            body.addView(check);
            // The picture is 8 padding units square, 80 dp, for example 160 px at density 2.
            body.addView(pic, new LinearLayout.LayoutParams(pad * 8, pad * 8));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            title = new TextView(context);
            color = new TextView(context);
            price = new TextView(context);
            num = new TextView(context);
            delete = new TextView(context);
            delete.setText("删除");
            // This order fixes the vertical stack: title, color, price, count, then the delete
            // label.
            for (TextView text : new TextView[]{title, color, price, num, delete}) {
                texts.addView(text);
            }
            body.addView(texts);
            root.addView(body);
        }
    }
}
