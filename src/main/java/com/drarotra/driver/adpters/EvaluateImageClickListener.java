/*
 * Reacts to taps in an evaluation row's picture grid. It first tells the static selection listener
 * which row was tapped, so results returning to the activity can be matched to that row.
 */
package com.drarotra.driver.adpters;

import android.content.Intent;
import android.view.View;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

class EvaluateImageClickListener implements SelectedImageAdapter.OnImageItemClickListener {
       final EvaluateAdapter    adapter;
        final EvaluateAdapter.EvaluateViewHolder holder;

        EvaluateImageClickListener(EvaluateAdapter adapter, EvaluateAdapter.EvaluateViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onItemClick(View view, int position) {
            // -1 is the add cell: offer a camera or album choice, handled by AddImageMenuListener.
            if (position == -1) {
                EvaluateAdapter.selectionListener.onPositionSelected(holder.getAdapterPosition());

                List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("相册");
                adapter.showListDialog(new AddImageMenuListener(this), list);

            } else {
                EvaluateAdapter.selectionListener.onPositionSelected(holder.getAdapterPosition());
                //打开预览
                Intent intentPreview = new Intent(adapter.activity, ImagePreviewDelActivity.class);

                // The preview gets the row's whole picture list and the tapped index, and its
                // result comes back under request code 101.
                intentPreview.putExtra("extra_image_items", adapter.items.get(holder.getAdapterPosition()).getSelImageList());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                adapter.activity.startActivityForResult(intentPreview, 101);
            }
        }
    }
