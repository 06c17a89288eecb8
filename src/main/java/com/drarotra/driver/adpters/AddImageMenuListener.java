/*
 * Handles the camera-or-album choice for one evaluation row. It caps how many more pictures the
 * image picker may return, then starts the picker grid from the adapter's activity with request
 * code 100.
 */
package com.drarotra.driver.adpters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drarotra.driver.ui.ListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

class AddImageMenuListener implements ListDialog.ChoiceItemClickListener {
        final EvaluateImageClickListener outer;

        AddImageMenuListener(EvaluateImageClickListener outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            switch (position) {

                case 0:// 直接调起相机
                    //打开选择,本次允许选择的数量
                    ImagePicker.getInstance().setSelectLimit(3 - outer.adapter.items.get(outer.holder.getAdapterPosition()).getSelImageList().size());
                    intent = new Intent(outer.adapter.activity, ImageGridActivity.class);
                    //0拍照 1相册
                    intent.putExtra("TAKE", true);
                    outer.adapter.activity.startActivityForResult(intent, 100);
                    break;
                case 1:// 打开相册

                    ImagePicker.getInstance().setSelectLimit(3 - outer.adapter.items.get(outer.holder.getAdapterPosition()).getSelImageList().size());

                    intent = new Intent(outer.adapter.activity, ImageGridActivity.class);
                    outer.adapter.activity.startActivityForResult(intent, 100);
                    break;
            }
        }
    }
