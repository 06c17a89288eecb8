/*
 * Base page that mirrors BaseActivity for fragments and uses its typeArgument and hasSubscriber
 * helpers. onAttach keeps the context and host activity. onCreateView inflates the binding and
 * gets the view model. onViewCreated runs initData before registering on EventBus. onDestroyView
 * unregisters, so a page whose view is rebuilt registers again each time.
 */
package com.drarotra.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

/**
 * A page whose layout is bound to B, with a view model of the class given as VM. The view is
 * built in onCreateView; onViewCreated calls initData, then registers the page on EventBus if it
 * has @Subscribe methods.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    public B binding;
    public VM viewModel;
    public Context context;
    public Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Tied to the view's lifecycle rather than the fragment's, so bound LiveData stops
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to this fragment, so the same view model survives a rebuild of the view while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(BaseActivity.<VM>typeArgument(getClass(), 1));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // The isRegistered check matters because EventBus throws when an object is registered
        // twice.
        if (BaseActivity.hasSubscriber(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public void showToast(String message) {
        // context is set in onAttach, so toasts work only once the page is attached.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showMapChooser(LatLng from, LatLng to, String name) {
        BaseActivity.showMapChooser(context, from, to, name);
    }
}
