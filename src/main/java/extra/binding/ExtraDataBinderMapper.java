/*
 * Maps this module's two screen layouts to their generated bindings. Binding a view first
 * translates the layout resource id to a local index. It then checks the view's root tag against
 * the expected "layout/<name>_0" tag before constructing the binding. getLayoutId does the reverse
 * lookup from tag to resource id. The other modules' mappers are listed as dependencies so the
 * framework can reach their layouts too.
 */
package extra.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarotra.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the user screens' layouts (login, send code) to their bindings.
 */
public class ExtraDataBinderMapper extends DataBinderMapper {

    /**
     * Resource id to local index 1 or 2. SparseIntArray.get returns 0 for ids not stored, so 0
     * means the layout is not this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_send_code, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters, app and source mappers so their layouts and ids can be resolved
        // alongside these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.AppDataBinderMapper());
        result.add(new com.drarotra.source.SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The generated tag identifies which layout variant was inflated; without it the right
            // binding cannot be chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new user.databinding.ActivityLoginBindingImpl(component, view);
                    }
                    // A wrong tag on a known layout is an error, not a fall-through to null.
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_send_code_0".equals(tag)) {
                        return new user.databinding.ActivitySendCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
            }
        }
        // null tells the caller that this mapper does not own the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only checks that the first view has a tag; no multi-root binding is ever returned here.
        if (views != null && views.length > 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUT_TAGS.get(tag);
        // Unknown tags map to 0, the same "none" value as the index table.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the framework's "_all"; the id equal to BindingInfo.VERSION names the "handler"
        // variable, and any other id gives null.
        return localId == 0 ? "_all" : localId == app.databinding5.BindingInfo.VERSION ? "handler" : null;
    }

    /**
     * A static field declared after the methods; getLayoutId runs only after class initialization,
     * so the map is already filled.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(2);

    static {
        LAYOUT_TAGS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_TAGS.put("layout/activity_send_code_0", R.layout.activity_send_code);
    }
}
