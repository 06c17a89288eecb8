/*
 * Draws a tracking timeline in which each row has a time, a message, a dot and connecting lines.
 * onBindViewHolder colours a row by its data type and hides the lines on the final row.
 * TraceHolder keeps the time view's layout colours so that type 1 rows can restore them. The trace
 * list is held by reference and is read both for the item count and for the last-row test.
 */
package com.drarotra.driver.adpters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.mode.LogisticsData;

import java.util.List;

public class LogisticsTraceAdapter extends RecyclerView.Adapter<LogisticsTraceAdapter.TraceHolder> {

    private List<LogisticsData> traces;

    private LayoutInflater inflater;

    private Context context;

    public LogisticsTraceAdapter(Context context, List<LogisticsData> traces){
        this.context = context;
        this.traces = traces;
        // The inflater comes from the system service once and is reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public TraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TraceHolder(inflater.inflate(R.layout.item_trace, parent, false));

    }

    @Override
    public void onBindViewHolder(TraceHolder holder, int position) {
        LogisticsData data = traces.get(position);
        int type = data.getType();
        // Type 0 colours both time and message with color_c03. Type 1 colours only the message and
        // keeps the layout's time colour.
        // Other types leave the colours unchanged.
        if (type == 0) {
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color_c03));
            holder.stationView.setTextColor(context.getResources().getColor(R.color.color_c03));
            // Both handled types set the same black dot.
            holder.dotView.setImageResource(R.drawable.dot_black);
        } else if (type == 1) {
            holder.timeView.setTextColor(holder.defaultTimeColors);
            holder.stationView.setTextColor(context.getResources().getColor(R.color.color_6));
            holder.dotView.setImageResource(R.drawable.dot_black);
        }
        holder.timeView.setText(data.getAdd_time());
        holder.stationView.setText(data.getMessage());

        // the last entry has no connecting line below it
        if (position == traces.size() - 1){
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            // Both branches are needed because holders are recycled: a holder that drew the last
            // row may later draw a middle one and must show its lines again. With three traces,
            // only position 2 hides them.
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return traces.size();
    }

    public class TraceHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView stationView;
        private ImageView dotView;
        private View dividerView;
        private View timeLineView;
        private ColorStateList defaultTimeColors;

        public TraceHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.accept_time_tv);
            // This is read right after the lookup, before any bind recolours the view, so it holds
            // the layout's own colours.
            defaultTimeColors = timeView.getTextColors();
            stationView = itemView.findViewById(R.id.accept_station_tv);
            dotView = itemView.findViewById(R.id.dot_iv);
            dividerView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
        }
    }
}
