/*
 * Sets up app-wide libraries and keeps process-wide state. attachBaseContext creates the
 * AppInitializer and passes it the base context, so the instance exists when onCreate uses it.
 * onCreate then initializes toasts, window helpers, Stetho, image loading, the session and HTTP
 * clients, the image picker, ARouter, the startup helper, speech and modules, in that order.
 * Static fields hold the last known coordinates and city: MainActivity writes them from its
 * location callback, and other code reads them through the static getters.
 */
package com.drarotra.driver;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.stetho.Stetho;
import com.iflytek.cloud.SpeechUtility;
import com.drarotra.driver.actvitys.choosecity.util.ToastUtils;
import com.drarotra.driver.actvitys.choosecity.util.WindowUtils;
import com.drarotra.driver.image.ImageLoaderHelper;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import lib.modules.core.AppInitializer;
import lib.modules.core.manager.ModuleManager;
import app.module.base.util.UserSession;
import lib.support.startup.StartupHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ChargeApp extends MultiDexApplication {
    /**
     * Set in onCreate, so it is null before the Application is created.
     */
    public static Context appContext;
    protected AppInitializer initializer;
    private static ChargeApp instance;
    public static double longitude; // 经纬度
    public static double latitude; // 经纬度
    public AMapLocation location;
    public static String city;//定位的城市
    public static String regionCode;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Created here because attachBaseContext runs before onCreate, and initializer.onCreate
        // below needs this instance.
        initializer = new AppInitializer(base);
        initializer.attachBaseContext(base);
    }

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    //屏蔽调用Framework中私有API时的警告
    private void disableHiddenApiWarning() {
        try {
            // First attempt: finds the String constructor of PackageParser$Package by reflection
            // and makes it accessible. Any failure is printed, and the second attempt still runs.
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Second attempt: gets the current ActivityThread through its static method and sets
            // its mHiddenApiWarningShown field to true by reflection.
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate() {

        super.onCreate();
        // Assigned before the helpers below run, so getInstance already returns this object while
        // they initialize.
        instance = this;
        initializer.onCreate(this);
        //全局获取Context
        appContext = this;
        ToastUtils.init(this);
        WindowUtils.init(this);
        Stetho.initializeWithDefaults(this);
        ImageLoaderHelper.init(this);
        SessionManager.setContext(this);
        DriverApiClient.init(this);
        initImagePicker();
        UserSession.getInstance().init(this);
        // Glide's ViewTarget then stores its request under R.id.glideIndexTag instead of the
        // view's plain tag, which leaves setTag free for other uses.
        ViewTarget.setTagId(R.id.glideIndexTag);
        initArouter();

        StartupHelper.init(this);
        //解决反射问题限制
        disableHiddenApiWarning();
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        ModuleManager.getInstance().init(this);
    }


    //静态区域,获取唯一对象
    public static ChargeApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }


    public static double getLongitude() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    private void initArouter() {
        ARouter.init(this);
    }

    ///初始化相册插件
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //当前图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        // Up to 9 images per selection. The crop frame is 800x800, and cropped output is saved at
        // 1000x1000.
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);       //设置剪裁框样式  矩形
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    /**
     * Written from MainActivity.onLocationChanged on each successful fix.
     */
    public static void setLongitude(double longitude) {
        ChargeApp.longitude = longitude;
    }

    public static void setLatitude(double latitude) {
        ChargeApp.latitude = latitude;
    }
}
