/*
 * Maps the layouts activity_home and order_activity_order_guide to their binding classes for
 * Android data binding. layoutIds turns a layout resource id into a local index, the root view's
 * tag is checked against the expected tag string, and the matching binding class is then
 * constructed. LAYOUT_TAGS serves the reverse lookup from tag to layout id. Layouts from other
 * modules are reached through the mappers listed in collectDependencies.
 */
package com.drarotra.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.drarotra.driver.binding.ActivityMainBindingImpl;
import com.drarotra.driver.binding.ActivityOrderGuideBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an unknown key, so the local indices start at 1 and
   * getDataBinder treats anything not above 0 as not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_home, 1);
    layoutIds.put(R.layout.order_activity_order_guide, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new lib.modules.base.BaseDataBinderMapper());
    result.add(new app.binding.AppDataBinderMapper());
    result.add(new lib.modules.common.CommonDataBinderMapper());
    result.add(new com.drarotra.kuaiyun.DriverDataBinderMapper());
    result.add(new app.merchant.databinding.MerchantDataBinderMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new com.drarotra.source.SourceDataBinderMapper());
    result.add(new app.databinding3.DataBinderMapperImpl());
    result.add(new wallet.databinding.WalletDataBinderMapper());
    result.add(new com.sunrun.retrofit.RetrofitDataBinderMapper());
    result.add(new extra.binding.ExtraDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
    // Example: R.layout.activity_home gives 1. Its view must then carry the tag
    // "layout/activity_home_0", or an IllegalArgumentException is thrown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/order_activity_order_guide_0".equals(tag)) {
            return new ActivityOrderGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_order_guide is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for any layout id not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Neither layout has a multi-view binding here, so after the tag check this always returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = LAYOUT_TAGS.get(tag);
    // An unknown tag gives 0.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 maps to "_all", 1 maps to "listener" and any other id maps to null.
    return localId == 0 ? "_all" : localId == 1 ? "listener" : null;
  }

  /**
   * Declared after its use in getLayoutId, but its static block fills it during class
   * initialization, before any instance method can run.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(2);

  static {
    LAYOUT_TAGS.put("layout/activity_home_0", R.layout.activity_home);
    LAYOUT_TAGS.put("layout/order_activity_order_guide_0", R.layout.order_activity_order_guide);
  }
}
