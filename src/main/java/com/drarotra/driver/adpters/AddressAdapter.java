/*
 * Binds a list of AddressMode entries to RecyclerView rows built from item_shipping_address, each
 * inside a SwipeListLayout that exposes a delete view. Callers register an
 * OnAddressItemClickListener for taps on the row and an OnDeleteClickListener for taps on the
 * delete view; both receive the tapped view and a position. The row click is wired once per
 * holder, when the holder is created, while the delete click is wired on every bind. The row
 * listener must therefore be set before the RecyclerView creates holders, or those holders get no
 * row click.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.AddressMode;
import com.drarotra.driver.ui.SwipeListLayout;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    private OnAddressItemClickListener primaryClickListener;
    private OnDeleteClickListener deleteClickListener;


    List<AddressMode> addresses;
    /**
     * Keeps the caller's list itself rather than a copy, so changes to it appear after the
     * RecyclerView is notified; getItemCount reads its size directly.
     */
    public AddressAdapter(List<AddressMode> list, Context c) {
        addresses = list;
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, final int position) {

        // The handler captures the bind-time position, so it reports that index even if items
        // shift before the tap; after reporting, it sets the swipe layout to Close.
        if (deleteClickListener != null) {
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteClickListener.onItemClick(holder.deleteView, position);
                    holder.swipeLayout.setStatus(SwipeListLayout.Status.Close,true);
                }
            });
        }
        // Only the exact string "1" shows the default button; any other value hides it, and a null
        // value would throw a NullPointerException here.
        if(addresses.get(position).getIs_default().equals("1"))
        {
            holder.defaultButton.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.defaultButton.setVisibility(View.GONE);
        }

        holder.nameView.setText(addresses.get(position).getAddressee());
        holder.phoneView.setText(addresses.get(position).getPhone());
        holder.addressView.setText(addresses.get(position).getAddress());

    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipping_address, parent, false);

        final AddressHolder holder = new AddressHolder(view);

        // The handler is attached once per holder and reads getAdapterPosition at click time, so
        // the index follows the item after inserts or removals; it can be NO_POSITION (-1) while
        // the item is being removed.
        if (primaryClickListener != null) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    primaryClickListener.onItemClick(holder.rootLayout, holder.getAdapterPosition());

                }
            });
        }



        return holder;
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }



    class AddressHolder extends RecyclerView.ViewHolder {

        SwipeListLayout swipeLayout;
        TextView deleteView,nameView,phoneView,addressView;
        Button defaultButton;
        RelativeLayout rootLayout;

        public AddressHolder(View itemView) {
            super(itemView);

            swipeLayout=(SwipeListLayout)itemView.findViewById(R.id.sll_main);
            deleteView=(TextView)itemView.findViewById(R.id.tv_delete);
            defaultButton=(Button)itemView.findViewById(R.id.btn_def);
            nameView=(TextView)itemView.findViewById(R.id.tv_name);
            phoneView=(TextView)itemView.findViewById(R.id.tv_phone);
            addressView=(TextView)itemView.findViewById(R.id.tv_address);
            rootLayout=(RelativeLayout)itemView.findViewById(R.id.rl_all);

        }


    }


}
