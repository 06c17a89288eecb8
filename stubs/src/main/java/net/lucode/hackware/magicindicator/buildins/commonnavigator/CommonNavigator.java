// Stand-in for MagicIndicator (hackware1993, not served by the registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** A row of titles from the adapter with the adapter's indicator drawn over it; adjust mode shares the width evenly. */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<View> titles = new ArrayList<>();
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (getParent() != null) onAttachToMagicIndicator();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        FrameLayout root = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        root.addView(titleContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View title = (View) adapter.getTitleView(getContext(), i);
                titles.add(title);
                // In adjust mode every title gets weight 1, while CommonNavigator takes each
                // title's weight from the adapter's getTitleWeight.
                titleContainer.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                indicator.onPositionDataProvide(titles);
                root.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        }
        if (adjustMode) {
            addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(root, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        onPageSelected(selected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * The scroll view is never moved to bring the selected title into view, which CommonNavigator
     * does as pages change.
     */
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) title.onSelected(i, titles.size());
            else title.onDeselected(i, titles.size());
        }
        onPageScrolled(position, 0, 0);
    }
}
