/*
 * Links a RecyclerView to a header view (bg_recycler) inside a CoordinatorLayout. Vertical nested
 * scrolls first slide the header up until only its collapsed height shows, then let the list
 * scroll. Pulling down at the top of the list slides the header back. Whenever the header moves,
 * the list is placed right under it and the header scales and fades. When a drag or fling ends
 * partway, a Scroller and a Handler-posted runnable animate the header to the nearest edge or in
 * the fling direction.
 */
package com.drarotra.kuaiyun.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.kuaiyun.DimenRes;
import com.drarotra.kuaiyun.ViewIds;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    /**
     * Captured in layoutDependsOn; every helper that calls getHeader relies on it having been set
     * first.
     */
    private WeakReference<View> headerRef;
    private Scroller scroller;
    private Handler handler;
    /**
     * True while a snap animation runs, so onStopNestedScroll does not start a second snap over
     * it.
     */
    private boolean animating = false;
    private boolean collapsed;

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, float velocityX, float velocityY) {
        // Returning true consumes the fling while the header snaps. Returning false, when the
        // header is already at an edge, lets the list fling normally.
        return snapToEdge(velocityY);
    }

    /**
     * @return true 如果执行动画 false 如果header已处于展开或折叠的位置
     */
    private boolean snapToEdge(float velocityY) {
        View header = getHeader();
        float headTranslation = header.getTranslationY();
        boolean result = false;
        // The fully collapsed translation is negative: a 600px header with a 200px collapsed
        // height gives -400. The snap targets are 0 and this value.
        float height = getCollapsedHeight() - (float)header.getHeight();
        if (headTranslation != 0 && headTranslation != height){
            float vy = velocityY;
            int direction;
            // A fling of 800 px/s or less snaps to the nearer edge. For example, at translation
            // -150 with edges 0 and -400, the distances are 150 and 250, so it expands.
            if (Math.abs(velocityY) <= 800){
                vy = 800;
                direction = Math.abs(headTranslation) < Math.abs(headTranslation - height) ? 0 : 1;
            }else {
                // A faster fling follows its direction: positive velocity collapses and negative
                // expands.
                direction = velocityY > 0 ? 1 : 0;
            }
            float target = direction == 0 ? 0 : height;
            float distance = target - headTranslation;
            // The duration is inversely proportional to speed: 1e6 / 800 = 1250 ms for slow
            // flings, and 1e6 / 2000 = 500 ms for a 2000 px/s fling.
            int duration = (int) (1e6f / Math.abs(vy));
            scroller.startScroll(0, (int) headTranslation, 0, (int) distance, duration);
            handler.post(scrollRunnable);
            animating = true;
            result = true;
        }
        return result;
    }

    /**
     * On each run it applies the Scroller's current position and reposts itself until the scroll
     * finishes. It then records the end state and clears `animating`.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()){
                float dy = scroller.getCurrY();
                getHeader().setTranslationY(dy);
                handler.post(this);
            }else {
                collapsed = getHeader().getTranslationY() != 0;
                animating = false;
            }
        }
    };

    private float getCollapsedHeight(){
        return getHeader().getResources().getDimension(DimenRes.collapsed_header_height);
    }

    private View getHeader(){
        return headerRef.get();
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        if (dependency != null && dependency.getId() == ViewIds.bg_recycler){
            headerRef = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        Resources res = getHeader().getResources();
        // The factor is 1 when the header is fully shown and falls as it slides up. For example,
        // height 600 with translation -300 gives 0.5.
        float factor = 1f - Math.abs(dependency.getTranslationY() / dependency.getHeight());// 1-进度
        // The list's top follows the header's translated bottom: 600 - 300 = 300 in the same
        // example. At full collapse (-400) it sits at exactly the collapsed height of 200.
        float dy = dependency.getHeight() + dependency.getTranslationY();
        child.setTranslationY(dy);
        // The header grows from scale 1 up to 1.4 as the factor falls to 0, while its alpha fades
        // with the factor. At 0.5 that means scale 1.2 and alpha 0.5.
        float scale = 1f + 0.4f * (1 - factor);
        dependency.setScaleX(scale);
        dependency.setScaleY(scale);
        dependency.setAlpha(factor);
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, int layoutDirection) {
        int h = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).height;
        if (h == CoordinatorLayout.LayoutParams.MATCH_PARENT){
            // The list is made shorter by the collapsed header height. When the header is
            // collapsed, the list is translated down by that same amount, so its bottom meets the
            // parent's bottom.
            child.layout(0, 0, parent.getWidth(), (int)(parent.getHeight() - getCollapsedHeight()));
            return true;
        }else{
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        // Downward drags (negative dy) are left to the list first. The header only comes back
        // through onNestedScroll once the list reaches its top.
        if (dy < 0){
            return;
        }
        View header = getHeader();
        float translationY = header.getTranslationY() - dy;
        float minTranslation = -(float)(header.getHeight() - getCollapsedHeight());
        // A step that would reach or pass the collapsed limit is not applied at all and is left to
        // the list. For example, at -390 with limit -400 and dy 15, the list scrolls instead.
        if (translationY > minTranslation){
            header.setTranslationY(translationY);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only leftover downward scroll, which happens once the list is at its top, moves the
        // header. A move is applied only while the result stays below 0, so the header never goes
        // past fully shown.
        if (dyUnconsumed > 0){
            return;
        }else {
            View header = getHeader();
            float translationY = header.getTranslationY() - dyUnconsumed;
            if (translationY < 0){
                header.setTranslationY(translationY);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Only vertical nested scrolls are taken. Returning false for others means none of the
        // nested callbacks run for them.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // A new drag stops any running snap so the finger takes over. Clearing `animating` lets
        // the end of this drag snap again.
        scroller.abortAnimation();
        animating = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target) {
        // If no fling has started a snap, it snaps at the threshold speed of 800, which always
        // chooses the nearer edge.
        if (!animating){
            snapToEdge(800f);
        }
    }
}
