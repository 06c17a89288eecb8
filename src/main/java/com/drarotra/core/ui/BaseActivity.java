/*
 * Base screen that builds its view in code: a vertical LinearLayout holding the toolbar, with the
 * data-bound layout below it, then hands over to the subclass hooks. binding and viewModel are set
 * before initToolbar and initView2 run, so both hooks can use them. EventBus registration comes
 * last, and onDestroy undoes it. The static helpers typeArgument, hasSubscriber and showMapChooser
 * are also used by BaseFragment.
 */
package com.drarotra.core.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * A screen whose layout is bound to B, under a toolbar (back arrow and titleView), with a view
 * model of the class given as VM. onCreate builds both, then calls initToolbar and initView2,
 * then registers the screen on EventBus if it has @Subscribe methods.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    public B binding;
    public VM viewModel;
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * The same object as this, set first in onCreate.
     */
    public AppCompatActivity activity;

    protected abstract int getLayoutId();

    protected abstract void initView2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The toolbar is added in code, so no subclass layout declares one and each sits below it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(Color.WHITE);
        titleView = new TextView(this);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        toolbar.addView(titleView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not attached on inflate; the root is added by hand below with height 0 and weight 1, so
        // it fills the space left under the toolbar.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), root, false);
        // Lets LiveData used in the layout's binding expressions update the views while this
        // screen is started.
        binding.setLifecycleOwner(this);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Index 1 picks VM from BaseActivity<B, VM>. The subclass must name a concrete class
        // there, for example ChargeStationViewModel, or the cast to Class fails. ViewModelProvider
        // keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(this).get(BaseActivity.<VM>typeArgument(getClass(), 1));
        initToolbar();
        initView2();
        // Registering only when @Subscribe methods exist avoids the exception EventBus throws for
        // a subscriber that has none.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The toolbar's back arrow closes the screen. Subclasses set the title or hide the toolbar.
     */
    public void initToolbar() {
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(this);
        // Progress 1 draws the drawer icon fully turned into a back arrow.
        arrow.setProgress(1f);
        arrow.setColor(Color.BLACK);
        toolbar.setNavigationIcon(arrow);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMapChooser(LatLng from, LatLng to, String name) {
        showMapChooser(this, from, to, name);
    }

    @Override
    protected void onDestroy() {
        // Guarded because only screens with subscriber methods were registered in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> type, int index) {
        // Walks up from the runtime class to the first superclass declared with type arguments.
        // For ChargingActivity that is BaseActivity<ChargingBinding, ChargeStationViewModel>,
        // where index 1 names the view model.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[index];
    }

    static boolean hasSubscriber(Object subscriber) {
        // getMethods lists public methods only, inherited ones included, so only a public
        // @Subscribe method counts here.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers the map apps a route from one point to another can be planned in, and opens the one
     * picked; without it installed, a toast says so.
     */
    static void showMapChooser(Context context, LatLng from, LatLng to, String name) {
        // apps and uris share indexes: the tapped row picks both the label for the toast and the
        // URI template.
        String[] apps = {"高德地图", "百度地图", "腾讯地图"};
        String[] uris = {
                "amapuri://route/plan/?slat=%1$s&slon=%2$s&dlat=%3$s&dlon=%4$s&dname=%5$s&dev=0&t=0",
                "baidumap://map/direction?origin=%1$s,%2$s&destination=latlng:%3$s,%4$s|name:%5$s&coord_type=gcj02&mode=driving",
                "qqmap://map/routeplan?type=drive&fromcoord=%1$s,%2$s&tocoord=%3$s,%4$s&to=%5$s"};
        new AlertDialog.Builder(context).setItems(apps, (dialog, which) -> {
            // Placeholders 1 to 4 take the start and end latitude and longitude; placeholder 5
            // takes the URI-encoded name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(uris[which],
                    from.latitude, from.longitude, to.latitude, to.longitude, Uri.encode(name))));
            // Null when no installed app handles the URI; then a toast is shown instead of calling
            // startActivity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "未安装" + apps[which], Toast.LENGTH_SHORT).show();
            }
        }).show();
    }
}
