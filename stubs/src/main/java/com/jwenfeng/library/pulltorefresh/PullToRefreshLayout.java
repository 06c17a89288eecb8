// Stand-in for PullToRefreshLayout (jwenfeng, not served by the registry): only the members this app calls.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view. Pulling down while the content is at its top calls refresh(); pulling up
 * while it is at its bottom calls loadMore(). A bar shows each state until finishRefresh/finishLoadMore.
 */
public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener listener;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float trigger;
    private boolean refreshing, loading;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
        header = bar(context, "正在刷新...", Gravity.TOP);
        footer = bar(context, "正在加载...", Gravity.BOTTOM);
    }

    private TextView bar(Context context, String text, int gravity) {
        TextView bar = new TextView(context);
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.WHITE);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) trigger, gravity));
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        new Handler(Looper.getMainLooper()).post(() -> startRefresh(true));
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    private void startRefresh(boolean auto) {
        if (!auto && (refreshing || loading)) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) listener.refresh();
    }

    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.loadMore();
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom, else 0. */
    private int pull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null || content == header) return 0;
        if (dy > touchSlop && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            // Nothing moves while the finger drags: a pull counts only if the finger is lifted at
            // least 60dp from where it went down, and the bar then appears at full height at once,
            // whereas in the library the header and footer stretch with the finger.
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) >= trigger) {
                    int direction = pull(dy);
                    if (direction > 0) startRefresh(false);
                    else if (direction < 0) startLoadMore();
                }
                break;
        }
        return true;
    }
}
