/*
 * Full-screen pager over a list of image URLs passed in the intent. It opens at a given index and
 * shows a current/total counter. The static instance field lets other code reach the live viewer.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.PhotoPagerAdapter;

import java.util.List;

public class ListImageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nowpage)
    TextView nowpage;
    @BindView(R.id.totalpage)
    TextView totalpage;


    /**
     * Static; points at the most recently created instance until that instance is destroyed.
     */
    public static ListImageActivity instance;
    private List<String> imageUrls;
    private int position;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_list_image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Both extras come from the caller's intent; position defaults to 0 when it is absent.
        imageUrls = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        // The counter is one-based: position 2 in a list of 5 shows "3" and "/5".
        nowpage.setText((position + 1) + "");
        totalpage.setText(String.valueOf("/" + imageUrls.size()));
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imageUrls);
        viewpager.setAdapter(adapter);
        // Set after the adapter so the pager has pages to move to.
        viewpager.setCurrentItem(position);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Updates the counter from the page position reported while scrolling, again
                // one-based.
                nowpage.setText((i + 1) + "");
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if no newer viewer has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
