/*
 * Maps three home screen layouts to their generated bindings. getDataBinder translates the
 * resource id to a local index 1 to 3 and requires a root tag. It builds the binding only when the
 * tag is exactly that layout's "_0" tag and throws for any other tag. getLayoutId answers the
 * reverse question from LAYOUT_TAGS. convertBrIdToString names the two binding variable ids it
 * knows. The base adapters, app and source mappers are declared as dependencies so their layouts
 * resolve through the same lookup.
 */
package lib.modules.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarotra.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the home screens' layouts (splash, protocol, close account) to their bindings.
 */
public class CommonDataBinderMapper extends DataBinderMapper {

    /**
     * Absent ids read back as 0 from SparseIntArray, which getDataBinder treats as not owned here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.activity_splash, 1);
        layoutIds.put(R.layout.home_activity_close_account, 2);
        layoutIds.put(R.layout.home_activity_protocol, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.AppDataBinderMapper());
        result.add(new com.drarotra.source.SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.home_activity_protocol gives index 3, which selects
        // ProtocolBinding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked before the switch, so a missing tag fails even for a known
            // layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new app.ui.binding.LottieBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 2:
                    if ("layout/home_activity_close_account_0".equals(tag)) {
                        return new app.ui.binding.CloseAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_close_account is invalid. Received: " + tag);
                case 3:
                    if ("layout/home_activity_protocol_0".equals(tag)) {
                        return new app.ui.binding.ProtocolBinding(component, view);
                    }
                    // Known layout with a foreign tag is rejected instead of returning null.
                    throw new IllegalArgumentException("The tag for home_activity_protocol is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts outside the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only validates the first view's tag and then returns null in every case.
        if (views != null && views.length > 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUT_TAGS.get(tag);
        // Tags not in the map give 0.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is "_all"; the id equal to BindingKeys.model is "model"; any other id gives null.
        return localId == 0 ? "_all" : localId == app.modules.home.BindingKeys.model ? "model" : null;
    }

    /**
     * Declared below its users but filled during class initialization, before any method call.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(3);

    static {
        LAYOUT_TAGS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_TAGS.put("layout/home_activity_close_account_0", R.layout.home_activity_close_account);
        LAYOUT_TAGS.put("layout/home_activity_protocol_0", R.layout.home_activity_protocol);
    }
}
