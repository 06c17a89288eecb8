/*
 * Shows one evaluation row per product: product image and title, a comment box, a five-star
 * rating, and a grid of up to three attached pictures. Typed text and star changes are stored
 * straight into the matching EvaluateMode, so the activity reads the results from the same list.
 * Taps in the picture grid go to EvaluateImageClickListener, which reports the row through the
 * static selection listener and then opens the picker or the preview, whose results return to the
 * activity.
 */
package com.drarotra.driver.adpters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.MallEvaluateActivity;
import com.drarotra.driver.mode.EvaluateMode;
import com.drarotra.driver.ui.ListDialog;
import common.library.base.image.ImageLoader2;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateViewHolder> {
    List<EvaluateMode> items;
   MallEvaluateActivity activity;
    private SelectedImageAdapter imageAdapter;

    /**
     * Static, so it is shared by every instance. It must be set before a picture cell is tapped,
     * because the click listener calls it without checking for null.
     */
    static OnPositionSelectedListener selectionListener;
    public static void setSelectionListener(OnPositionSelectedListener listener) {
        selectionListener = listener;
    }
    public EvaluateAdapter(List<EvaluateMode> orders, MallEvaluateActivity activity) {
        this.items = orders;
        this.activity = activity;
    }

    /**
     * Builds the menu dialog on the activity and shows it only while the activity is not
     * finishing; the dialog is returned either way.
     */
    final ListDialog showListDialog(ListDialog.ChoiceItemClickListener listener, List<String> list) {
        ListDialog listDialog = new ListDialog(activity, R.style.transparentFrameWindowStyle, listener, list);
        if (!activity.isFinishing()) {
            listDialog.show();
        }
        return listDialog;
    }

    /**
     * 由于RecyclerView也是使用ViewHolder设计模式的，所以我们创建一个内部类，
     * 去继承RecyclerView.ViewHolder
     */
    class EvaluateViewHolder extends RecyclerView.ViewHolder {
         ImageView image;
         TextView title;
         EditText editText;
        RelativeLayout imageContainer;
        RecyclerView imageList;
        XLHRatingBar ratingBar;
        TextWatcher textWatcher;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.small_pic);
            title = (TextView) itemView.findViewById(R.id.title);
            editText = (EditText) itemView.findViewById(R.id.edit);
            imageList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            ratingBar = (XLHRatingBar) itemView.findViewById(R.id.ratingBar);
            imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_img);
        }
    }


    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //创建渲染我们之前创建的item的布局文件(也就是连接item的布局文件)，
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_evaluate, parent, false);
        //创建ViewHolder。
        final EvaluateViewHolder holder = new EvaluateViewHolder(v);

        return holder;
    }


    @Override
    public void onBindViewHolder(final EvaluateViewHolder holder, final int position) {
        ImageLoader2.getInstance().loadImage(activity, items.get(position).getImg(), holder.image, activity.getResources().getDrawable(R.drawable.yatulogo), 40, 40);
        holder.title.setText(items.get(position).getTitle());

        holder.editText.setTag(position);
        // Detach the old watcher first, so that setText for this row does not fire it and copy
        // this text into the row the holder showed before.
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        holder.editText.setText(items.get(position).getMessage());
        holder.editText.addTextChangedListener(holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores only focused user edits, and only for the position this holder still
                // carries.
                if ((Integer) holder.editText.getTag() == position && holder.editText.hasFocus()) {
                    items.get(position).setMessage(s.toString());
                }
            }
        });


        // Every row starts at 5 of 5 stars until the user rates it; a rated row shows its own value
        // again when it is bound.
        holder.ratingBar.setCountNum(5);//设置星星个数。
        holder.ratingBar.setCountSelected(items.get(position).getStart() == 0 ? 5 : items.get(position).getStart());//设置默认选中的星星个数。
        holder.ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int RatingCount) {
                // The chosen star count is saved into the row, and the next bind reads it back; a
                // stored 0 counts as not yet rated.
                items.get(position).setStart(RatingCount);
            }
        });


        // The row's picture list is wrapped with a limit of 3, so an add cell shows while fewer
        // than 3 are chosen. The field is replaced on each bind and ends up holding the last bound
        // row's adapter.
        imageAdapter = new SelectedImageAdapter(activity, items.get(holder.getAdapterPosition()).getSelImageList(), 3);
        imageAdapter.setOnItemClickListener(new EvaluateImageClickListener(this, holder));

        // Four columns leave room for three pictures plus the add cell on one line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        holder.imageList.setLayoutManager(gridLayoutManager);
        holder.imageList.setHasFixedSize(true);
        holder.imageList.setAdapter(imageAdapter);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
