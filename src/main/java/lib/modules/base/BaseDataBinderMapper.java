/*
 * Acts as a data binding mapper with no layouts: each lookup answers null or 0, so no binding ever
 * comes from this module.
 */
package lib.modules.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This module has no bound layouts.
 */
public class BaseDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout matches.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
