/*
 * Supplies a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.drarotra.driver.adpters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Only the page at index 5 is passed to the superclass for destruction; every other page
        // skips that call and keeps its fragment attached.
        if (position == 5) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
