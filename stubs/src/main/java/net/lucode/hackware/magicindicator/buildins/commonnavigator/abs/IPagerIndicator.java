// Stand-in for MagicIndicator (hackware1993, not served by the registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The title views, laid out in the same frame as the indicator. */
    void onPositionDataProvide(List<View> titles);
}
