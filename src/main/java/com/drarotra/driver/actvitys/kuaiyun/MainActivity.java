/*
 * Hosts the main screen: four fragments in a pager driven by a bottom navigation bar, plus
 * background links set up at start. initView2 binds the views, builds the fragments, pager and
 * navigation, connects the socket client, binds the location service and starts a version check
 * whose result VersionUpdateCallback may turn into a call to downloadApk. Socket commands arrive
 * as sticky EventBus events on the main thread, and a second back press within two seconds runs
 * AppCleaner and exits. Navigation taps and page changes drive each other, so menu item order must
 * match the fragment list.
 */
package com.drarotra.driver.actvitys.kuaiyun;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.util.ToastUtils;
import com.drarotra.driver.binding.ActivityMainBinding;
import com.drarotra.driver.net.NettyClient;
import com.drarotra.driver.net.event.Command;
import com.drarotra.driver.net.protocol.MessageEncoder;
import com.drarotra.driver.service.LocationService;
import com.drarotra.kuaiyun.home.DriverHomeFragment;
import com.drarotra.driver.utils.StatusBarUtil;
import com.drarotra.source.widget.NoScrollViewPager;
import com.drarotra.source.widget.a.UpdateDialogFragment;

import lib.download.core.DownloadListener;
import lib.download.core.DownloadManager;
import lib.download.core.DownloadTask;
import lib.modules.base.util.AppCleaner;
import app.modules.core.data.CacheStore;
import lib.modules.base.util.ToastManager;
import app.module.base.util.UserSession;
import app.charge.fragment.ChargeFragment;
import app.viewmodel.VersionViewModel;
import app.merchant.fragment.MerchantIndexFragment;
import app.modules.mine.event.message.UnusedStub;
import app.modules.mine.ui.fragment.MineFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.DialogLayer;

import statusbar.util.StatusBarColor;

/**
 * 首页
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<ActivityMainBinding, VersionViewModel>
        implements BottomNavigationView.OnNavigationItemSelectedListener {


    /**
     * Resolved once when the class loads; downloadApk puts its apk_cache folder under this
     * external storage root.
     */
    public static final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Kept apart from the list so a timeout command can reload its orders.
     */
    private DriverHomeFragment driverFragment;


    private BottomNavigationView bottomNavigation;
    /**
     * List order sets pager positions: 0 driver home, 1 charge, 2 merchant, 3 mine, matching the
     * indices used in onNavigationItemSelected.
     */
    private List<Fragment> fragments;

    private ChargeFragment chargeFragment;
    private MerchantIndexFragment merchantFragment;
    private MineFragment mineFragment;
    /**
     * Time of the last unconfirmed back press in milliseconds; starting at 0 makes the first press
     * always show the exit hint.
     */
    private long lastBackPressTime = 0;
    private NoScrollViewPager viewPager;


    /**
     * Both callbacks are empty; the object is held so onDestroy can unbind the same connection
     * that initService bound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void initView2() {
        // The pager starts on position 0, the driver page, so the status bar starts with the same
        // settings onPageSelected gives that page.
        StatusBarColor.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(this, true, false);
        initService();
        // The binding views are stored before the init methods below, which read viewPager and
        // bottomNavigation.
        viewPager = binding.viewpager;
        bottomNavigation = binding.navigation;
        initFragments();
        initViewPager();
        initBottomNav();
        initEmpty();
        initService();
        observeData();
    }

    private void initEmpty() {

    }

    /**
     * Gives the singleton client the application context, reconnects only when it is not already
     * connected, then binds LocationService, creating it if needed through BIND_AUTO_CREATE.
     */
    private void initService() {
        NettyClient.getInstance().initService(getApplicationContext());
        if (!NettyClient.getInstance().connected) {
            NettyClient.getInstance().reconnect("203.0.113.10", 9110);
        }
        bindService(new Intent(MainActivity.this, LocationService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Set by VersionUpdateCallback when it shows an update prompt.
     */
    UpdateDialogFragment updateDialog;

    /**
     * Requests the version info with the session token and hands each result to a new
     * VersionUpdateCallback, observed with this activity as owner.
     */
    private void observeData() {
        viewModel.checkVersion(UserSession.getInstance().getToken()).observe(this,
                listResource -> listResource.dispatchWithEvent(new VersionUpdateCallback(this), false));
    }


    /**
     * Creates each page once; the adapter returns these same instances instead of building new
     * ones.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        driverFragment = DriverHomeFragment.newInstance();
        merchantFragment = MerchantIndexFragment.newInstance();
        chargeFragment = ChargeFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragments.add(driverFragment);
        fragments.add(chargeFragment);
        fragments.add(merchantFragment);
        fragments.add(mineFragment);
    }

    private void initViewPager() {
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // fragments are not torn down while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new androidx.fragment.app.FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All icons are reset to their _grey images first, so only the selected item ends
                // up with its _green image.
                resetNavIcons();
                // getItem(position) maps the page to a menu item by index, so the menu must list
                // its items in the fragment order.
                switch (bottomNavigation.getMenu().getItem(position).getItemId()) {
                    case R.id.nv_driver:
                        StatusBarColor.setColor(MainActivity.this, getResources().getColor(R.color.white));
                        StatusBarUtil.setStatusBarLightMode(MainActivity.this, true, false);

                        bottomNavigation.getMenu().getItem(position).setIcon(R.mipmap.app_licationbar_driver_green);
                        break;
                    case R.id.nv_charge:

                        StatusBarColor.setColor(MainActivity.this, getResources().getColor(R.color.white));
                        StatusBarUtil.setStatusBarLightMode(MainActivity.this, true, false);

                        bottomNavigation.getMenu().getItem(position).setIcon(R.mipmap.app_licationbar_charge_green);

                        break;
                    case R.id.nv_merchant:
                        StatusBarColor.setColor(MainActivity.this, getResources().getColor(R.color.white));
                        StatusBarUtil.setStatusBarLightMode(MainActivity.this, true, false);

                        bottomNavigation.getMenu().getItem(position).setIcon(R.mipmap.app_licationbar_shop_green);

                        break;
                    case R.id.nv_mine:
                        // The mine page uses the _2CCA6E colour, the same one checked tab text
                        // uses; the other three pages use white.
                        StatusBarColor.setColor(MainActivity.this, getResources().getColor(R.color._2CCA6E));
                        StatusBarUtil.setStatusBarLightMode(MainActivity.this, true, false);
                        bottomNavigation.getMenu().getItem(position).setIcon(R.mipmap.app_licationbar_my_green);
                        break;
                }

                // Checking the item keeps the bar in sync when the page changes from code, such as
                // setCurrentItem in onNavigationItemSelected.
                bottomNavigation.getMenu().getItem(position).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBottomNav() {
        // Clearing the tint makes the bar draw the icon images as they are, so the _grey and
        // _green images keep their own colours.
        bottomNavigation.setItemIconTintList(null);
        //    去除选中项,图片颜色选择
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        // Unchecked text gets _B4B4B4 and checked text _2CCA6E, in the same order as the two
        // states above.
        int[] color = new int[]{
                getResources().getColor(R.color._B4B4B4),
                getResources().getColor(R.color._2CCA6E)
        };
        ColorStateList colorList = new ColorStateList(state, color);
        bottomNavigation.setItemTextColor(colorList);
        // Taps come to onNavigationItemSelected, which moves the pager.
        bottomNavigation.setOnNavigationItemSelectedListener(this);

    }

    /**
     * Only sets icons; onPageSelected picks the selected image afterwards.
     */
    private void resetNavIcons() {
        Menu menu = bottomNavigation.getMenu();
        menu.findItem(R.id.nv_driver).setIcon(R.mipmap.app_licationbar_driver_grey);
        menu.findItem(R.id.nv_merchant).setIcon(R.mipmap.app_licationbar_shop_grey);
        menu.findItem(R.id.nv_charge).setIcon(R.mipmap.app_licationbar_charge_grey);
        menu.findItem(R.id.nv_mine).setIcon(R.mipmap.app_licationbar_my_grey);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // A tap on the item already checked keeps the selection without moving the pager.
        if (item.isChecked()) {
            return true;
        }
        // Each case moves to that tab's fragment index; onPageSelected then updates the icons,
        // status bar and checked item.
        switch (item.getItemId()) {
            case R.id.nv_driver:
                viewPager.setCurrentItem(0);
                break;

            case R.id.nv_merchant:
                viewPager.setCurrentItem(2);
                break;
            case R.id.nv_charge:
                viewPager.setCurrentItem(1);
                break;
            case R.id.nv_mine:
                viewPager.setCurrentItem(3);
                break;
        }


        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes initService: unbinds the location service and disconnects the socket client.
        unbindService(serviceConnection);
        NettyClient.getInstance().disconnect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Sticky, so a command posted before this activity registers is still delivered; it runs on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Command event) {
        String text = "SocketEvent-->" + event.code;

        // Removing the sticky copy keeps the same command from being delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.code) {
            case 1:

                // Code 1 sends a client upload message with 105, the numeric user id and "driver";
                // parseInt throws NumberFormatException if the stored user id is not an integer.
                NettyClient.getInstance().sendMessage(MessageEncoder.encodeUploadClient(105,
                        Integer.parseInt(UserSession.getInstance().getUserId()),
                        "driver"));


                break;
            case 2:
                // Code 2 only shows a new-order toast.
                ToastManager.getInstance().showToast("您有新的快运订单");
                break;
            case 3:

                ToastManager.getInstance().showToast("您的订单已经超时取消了");
                // Code 3 toasts the timeout and, when the driver fragment exists, reloads its
                // orders with argument 1.
                if (driverFragment != null) {
                    driverFragment.loadOrders(1);
                }
                break;
            default:

        }
    }

    @Subscribe
    public void onEvent(UnusedStub data) {
        // The dialog appears at most once: any button click stores "authshow", and later events
        // return here.
        if (CacheStore.of(this).contains("authshow")) {
            return;
        }
        DialogLayer layer = per.goweii.anylayer.AnyLayer.dialog(this);

        // A centered dialog with the default dim that does not close on an outside touch, zooming
        // and fading in and out.
        layer.contentView(R.layout.layout_car_auth);
        layer.backgroundDimDefault();
        layer.gravity(Gravity.CENTER);
        layer.cancelableOnTouchOutside(false);
        layer.contentAnimator(new per.goweii.anylayer.Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {

                return per.goweii.anylayer.AnimatorHelper.createZoomAlphaInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {

                return per.goweii.anylayer.AnimatorHelper.createZoomAlphaOutAnim(target);
            }
        });
        layer.onClick(new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer layer, View v) {

                // The flag is saved before the clicked button is checked, so closing counts the
                // same as agreeing.
                CacheStore.of(MainActivity.this).put("authshow", true);
                layer.dismiss();
                switch (v.getId()) {
                    case R.id.close:

                        break;
                    case R.id.agree:
                        // 跳转到认证车辆
                        ARouter.getInstance()
                                .build("/cert/car")
                                .navigation();
                        break;
                }

            }
        }, R.id.close, R.id.agree);
        layer.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses less than 2000 ms apart exit: a press at 5000 after one at 3500 exits,
        // while one at 6000 after 3500 only stores the time and shows the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                // 退出时执行的操作
                AppCleaner.clearAll();
                AppCleaner.clearCache();
                finish();
                System.exit(0);
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast("再次点击退出");
                return false;
            }
        }
        // Other keys, like the hint path, return false, so the event is not marked as handled
        // here.
        return false;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Downloads the APK at url behind a blocking progress dialog, checks that it has this app's
     * package name and signatures, and only then launches the system installer.
     */
    final void downloadApk(String url) {


        File apkFolder = new File(externalPath + "/apk_cache");
        if (!apkFolder.exists()) {
            apkFolder.mkdirs();
        }

        // The current time in milliseconds prefixes the name, so each download writes a new file.
        File apkfile = new File(apkFolder.getAbsoluteFile() + "/" + System.currentTimeMillis() + "temp1.apk");

        ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setTitle("下载更新");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        // The dialog cannot be cancelled by touch or back; it closes only on completion or error.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        DownloadTask task = DownloadManager.getInstance().create(url);
        task.setPath(apkfile.getAbsolutePath(), false);
        task.setListener(new DownloadListener() {
            @Override
            protected void onBlockCompleted(DownloadTask task2) {

            }

            @Override
            protected void onWarn(DownloadTask task2) {

            }

            @Override
            protected void onProgress(DownloadTask task2, int soFarBytes, int totalBytes) {
                // Percent of bytes received: 512 of 2048 bytes gives 0.25 * 100 = 25.
                progressDialog.setProgress((int) (((float) soFarBytes / totalBytes) * 100));

            }

            @Override
            protected void onError(DownloadTask task2, Throwable e) {
                progressDialog.dismiss();
                com.blankj.utilcode.util.ToastUtils.showShort("更新出错");
            }

            @Override
            protected void onCompleted(DownloadTask task2) {

                progressDialog.setProgress(100);
                progressDialog.dismiss();
                if (apkfile.exists()) {
                    // A file that fails the package name or signature check is deleted and the
                    // install is not started.
                    if (!isSignedLikeThisApp(apkfile)) {
                        apkfile.delete();
                        com.blankj.utilcode.util.ToastUtils.showShort("更新出错");
                        return;
                    }

                    Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= 24) {
                        data = FileProvider.getUriForFile(MainActivity.this, "com.drarotra.driver.fileprovider", apkfile);
                    } else {
                        data = Uri.parse("file://" + apkfile.getAbsolutePath());
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    startActivityForResult(intent, 999);
                }
            }

            @Override
            protected void onPaused(DownloadTask task2, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void onPending(DownloadTask task2, int soFarBytes, int totalBytes) {
                progressDialog.setMessage("连接中...");
            }

            @Override
            protected void onRetry(DownloadTask task2, Throwable e, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void onConnected(DownloadTask task2, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            }
        });
        task.start();
    }

    /**
     * True only when the archive's package name equals this app's and both signature sets are
     * non-empty and equal as sets, so order and duplicates do not matter; missing info or a failed
     * lookup gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
