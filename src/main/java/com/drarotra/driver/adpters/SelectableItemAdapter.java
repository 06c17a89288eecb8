/*
 * Shows amount options, each a recharge amount plus an optional credited amount, and tracks one
 * selected position. Tapping a row toggles selectedPosition, redraws every row and reports the
 * tapped position to the listener. bind then styles each row as selected or not by comparing its
 * adapter position with selectedPosition. Items enter only through updateItems, which copies them
 * into the adapter's own list.
 */
package com.drarotra.driver.adpters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.ItemModel;

import java.util.ArrayList;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ModelHolder> {
    private ArrayList<ItemModel> items = new ArrayList<>();
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    OnPositionListener listener;

    public void setListener(OnPositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ModelHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is an ItemHolder, since getItemViewType returns the same value for all
        // positions.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chongzhi_item, parent, false));
    }

    /**
     * Replaces the items and refreshes the list.
     */
    public void updateItems(ArrayList<ItemModel> data) {
        // The elements are copied, so later changes to the caller's list do not reach the adapter.
        // A null or empty argument leaves the list empty.
        items.clear();
        if (null != data && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    public class ModelHolder extends RecyclerView.ViewHolder {

        public ModelHolder(View itemView) {
            super(itemView);
        }

        /**
         * The base version does nothing; ItemHolder overrides it.
         */
        void bind(ItemModel item) {

        }
    }

    private class ItemHolder extends ModelHolder {
        private TextView moneyView;
        private TextView money2View;
        private LinearLayout container;

        public ItemHolder(View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.txt);
            money2View = itemView.findViewById(R.id.txt1);
            container = itemView.findViewById(R.id.lay);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's position at tap time, not a value
                    // captured at bind.
                    int position = getAdapterPosition();
                    // clicking the selected item again clears the selection
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    // A full refresh makes the previously selected row lose its highlight as well.
                    // The listener gets the tapped position even when the tap cleared the
                    // selection. It must be set through setListener before any tap, since it is
                    // called without a null check.
                    notifyDataSetChanged();
                    listener.onSelect(position);
                }
            });
        }

        @Override
        void bind(ItemModel item) {
            if (null != item) {
                // For example, money1 "50" shows "50元" and money2 "55" shows "到账:55元" (credited).
                // An empty money2 clears the text, so a recycled row shows nothing stale there.
                moneyView.setText(item.getMoney1() + "元");
                if (!TextUtils.isEmpty(item.getMoney2())) {
                    money2View.setText("到账:" + item.getMoney2() + "元");
                } else {
                    money2View.setText("");
                }
                // Selected rows get white text and the selected state, and other rows get the
                // normal colours. Both branches set every view, so a recycled row never keeps an
                // old style.
                if (getAdapterPosition() == selectedPosition) {
                    moneyView.setSelected(true);
                    money2View.setSelected(true);
                    container.setSelected(true);
                    moneyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    money2View.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                } else {
                    container.setSelected(false);
                    moneyView.setSelected(false);
                    money2View.setSelected(false);
                    moneyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_m_black));
                    money2View.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ok_btn));
                }
            }

        }
    }
}
