/*
 * Data-binding mapper for one layout, dialog_app_update. It maps that layout id to local index 1
 * and its tag back to the layout id. A correctly tagged view produces AppUpdateBindingImpl, and
 * the base adapters mapper is listed as its only dependency.
 */
package com.drarotra.source;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class SourceDataBinderMapper extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so local indices start at 1 and a value
     * above 0 marks a known layout.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(SourceLayoutIds.dialog_app_update, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must match exactly; any other tag on this layout throws an
                    // IllegalArgumentException that includes the received tag. Unknown layout ids
                    // return null.
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new com.drarotra.source.g.AppUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null. For a known layout only the first view's tag is
        // checked for null, and null is still returned.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUT_TAGS.get(tag);
        // An unknown tag maps to 0.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Static initialisers run in textual order when the class loads, before any method call, so
     * declaring this map after the methods is still safe.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(1);

    static {
        LAYOUT_TAGS.put("layout/dialog_app_update_0", SourceLayoutIds.dialog_app_update);
    }
}
