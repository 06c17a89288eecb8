package com.drarotra.kuaiyun;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.f_2;

import java.util.ArrayList;
import java.util.List;

public class DriverDataBinderMapper extends d_2 {

    /**
     * Layout ids map to indexes starting at 1. SparseIntArray.get returns 0 for a missing key, so
     * 0 means the layout is not handled here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray(3);

    static {
        VIEW_IDS.put(DriverLayouts.activity_stoke_finish, 1);
        VIEW_IDS.put(DriverLayouts.activity_stroke, 2);
        VIEW_IDS.put(DriverLayouts.fragment_driver, 3);
    }

    @Override
    public List<d_2> a() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<d_2> result = new ArrayList<d_2>(3);
        result.add(new androidx.databinding.j.b.a_2());
        result.add(new app.modules.core.CoreDataBinder());
        result.add(new com.drarotra.source.SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding b(f_2 component, final View view, final int layoutId) {
        int id = (VIEW_IDS.get(layoutId));
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view has no tag throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Converts the 1-based stored index to the 0-based switch cases.
            id -= 1;
            switch (id) {
                case 0: {
                    // The tag must equal the exact layout string. A known layout with a different
                    // tag throws rather than falling through to null.
                    if ("layout/activity_stoke_finish_0".equals(tag)) {
                        return new com.drarotra.kuaiyun.databinding.MapRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stoke_finish is invalid. Received: " + tag);
                }
                case 1: {
                    if ("layout/activity_stroke_0".equals(tag)) {
                        return new com.drarotra.kuaiyun.databinding.StrokeDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stroke is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_driver_0".equals(tag)) {
                        return new com.drarotra.kuaiyun.databinding.OrderStatisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_driver is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids missing from VIEW_IDS return null.
        return null;
    }

    @Override
    public ViewDataBinding c(f_2 component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = (VIEW_IDS.get(layoutId));
        if (id > 0) {
            // Only the first view's tag is checked. Every path ends in null, except a known layout
            // with an untagged first view, which throws.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
