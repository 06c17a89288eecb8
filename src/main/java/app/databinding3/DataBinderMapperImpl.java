/*
 * Maps layout resource ids and view tags to binding classes for four layouts. A layout resource id
 * is first turned into a local id through layoutIds. The root view's tag is then checked against
 * the exact expected string, and only then is the matching binding built. LAYOUT_TAGS runs the
 * other way, from tag to resource id, and convertBrIdToString names the ids held in BR. Both
 * lookup tables are filled once in static blocks before any method can run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.CarCertBindingImpl;
import app.databinding4.MineFragmentBinding;
import app.databinding4.RefreshListBindingImpl;
import app.databinding4.TabPagerBindingImpl;

import com.drarotra.source.SourceDataBinderMapper;

import app.binding.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds.get returns 0 for a resource id it does not hold, and 0
   * marks an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCARCERT = 1;

  private static final int LAYOUT_ACTIVITYEXPRESS = 2;

  private static final int LAYOUT_FRAGMENTEXPRESS = 3;

  private static final int LAYOUT_FRAGMENTMINE = 4;

  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_car_cert, LAYOUT_ACTIVITYCARCERT);
    layoutIds.put(R.layout.activity_express, LAYOUT_ACTIVITYEXPRESS);
    layoutIds.put(R.layout.fragment_express, LAYOUT_FRAGMENTEXPRESS);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three further mappers are returned, in this order, and the list capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new SourceDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout yields 0, skips every branch and returns null, so another mapper can
    // handle it.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched, so this throws before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARCERT: {
          // The tag must equal this string exactly; any other tag, even on the right layout,
          // throws instead of returning a binding.
          if("layout/activity_car_cert_0".equals(tag)) {
            return new CarCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESS: {
          if("layout/activity_express_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESS: {
          if("layout/fragment_express_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = LAYOUT_TAGS.get(tag);
    // A tag not in the table gives 0 rather than null.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Checks 0 first, then each BR id in turn; for example 2 gives presenter and 3 gives null.
    return localId == 0 ? "_all" : localId == BR.all ? "all" : localId == BR.presenter ? "presenter" : null;
  }

  private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(4);

  static {
    LAYOUT_TAGS.put("layout/activity_car_cert_0", R.layout.activity_car_cert);
    LAYOUT_TAGS.put("layout/activity_express_0", R.layout.activity_express);
    LAYOUT_TAGS.put("layout/fragment_express_0", R.layout.fragment_express);
    LAYOUT_TAGS.put("layout/fragment_mine_0", R.layout.fragment_mine);
  }
}
