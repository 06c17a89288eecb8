/*
 * Lists ParaInfo entries as single text rows that show each entry's name. The background
 * alternates between two color resources by the parity of the entry's type value, not by its
 * position, so consecutive rows of the same type share a color.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.entity.ParaInfo;

import java.util.List;

public class ParaAdapter extends RecyclerView.Adapter<ParaAdapter.ParaViewHolder>{

    List<ParaInfo> paraList;

    Context context;

    public ParaAdapter(List<ParaInfo> paraList, Context context) {
        this.paraList = paraList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ParaViewHolder holder, int position) {
        // Even types, including 0, take beijing1 and odd types take beijing2. For a negative odd
        // type, % 2 gives -1, which is not 0, so it also takes beijing2.
        if (paraList.get(position).getType() % 2 == 0) {
            holder.paraText.setBackgroundColor(context.getResources().getColor(R.color.beijing1));
        } else {
            holder.paraText.setBackgroundColor(context.getResources().getColor(R.color.beijing2));
        }
        holder.paraText.setText(paraList.get(position).getParaName());
    }

    @NonNull
    @Override
    public ParaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_para, viewGroup, false);
        ParaViewHolder holder = new ParaViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return paraList.size();
    }

    class ParaViewHolder extends RecyclerView.ViewHolder{
        //类型
        TextView paraText;
        //类型的container
        LinearLayout container;

        public ParaViewHolder(@NonNull View itemView) {
            super(itemView);
            //类型属性
            paraText = (TextView) itemView.findViewById(R.id.tv_para);
            //父布局
            container = (LinearLayout) itemView.findViewById(R.id.ll_para);
        }
    }
}
