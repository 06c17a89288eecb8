/*
 * Maps three layouts to their generated binding classes. getDataBinder looks the layout id up in
 * VIEW_IDS, then checks the view's tag against the expected layout tag before building the
 * binding, and a missing or mismatched tag throws. getLayoutId does the reverse lookup through
 * LAYOUT_TAGS. convertBrIdToString names binding ids 0 and 1, and collectDependencies lists three
 * other mappers to include as dependencies.
 */
package com.drarotra.kuaiyun;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DriverDataBinderMapper extends DataBinderMapper {

    /**
     * Values 1 to 3 are offset by one because SparseIntArray.get returns 0 for a missing key, so 0
     * has to mean that the layout is not handled here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray(3);

    static {
        VIEW_IDS.put(DriverLayouts.activity_stoke_finish, 1);
        VIEW_IDS.put(DriverLayouts.activity_stroke, 2);
        VIEW_IDS.put(DriverLayouts.fragment_driver, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.AppDataBinderMapper());
        result.add(new com.drarotra.source.SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int layoutId) {
        int id = (VIEW_IDS.get(layoutId));
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Shifts back to a zero-based case index; for example, activity_stroke is stored as 2
            // and lands in case 1.
            id -= 1;
            switch (id) {
                case 0: {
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view variant only checks that the first view has a tag, and it returns null
        // for every layout.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = (VIEW_IDS.get(layoutId));
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUT_TAGS.get(tag);
        // Unknown tags map to 0 rather than null, since the return type is a primitive int.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Binding id 0 names all variables, and id 1, the value of ENABLED_FLAG, names the handler
        // variable; any other id gives null.
        return localId == 0 ? "_all" : localId == AppConstants.ENABLED_FLAG ? "handler" : null;
    }

    /**
     * Declared after the first static block, but both run in textual order during class
     * initialization, before any method can read them.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(3);

    static {
        LAYOUT_TAGS.put("layout/activity_stoke_finish_0", DriverLayouts.activity_stoke_finish);
        LAYOUT_TAGS.put("layout/activity_stroke_0", DriverLayouts.activity_stroke);
        LAYOUT_TAGS.put("layout/fragment_driver_0", DriverLayouts.fragment_driver);
    }
}
