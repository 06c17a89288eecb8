// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
// A plain view: a status line and an exit button. Exit asks the listener's onNaviBackClick and,
// unless that consumed it, reports onNaviCancel.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    final TextView status;

    public AMapNaviView(Context context) { this(context, null); }
    public AMapNaviView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public AMapNaviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        status = new TextView(context);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Button exit = new Button(context);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> { if (listener != null && !listener.onNaviBackClick()) listener.onNaviCancel(); });
        addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void onCreate(Bundle state) {
        AMapNavi.attach(this);
        post(() -> { if (listener != null) listener.onNaviViewLoaded(); });
    }
    public void onResume() { setKeepScreenOn(options.isScreenAlwaysBright()); }
    public void onPause() { setKeepScreenOn(false); }
    public void onDestroy() { AMapNavi.detach(this); }

    public void setAMapNaviViewListener(AMapNaviViewListener l) { listener = l; }
    public void setViewOptions(AMapNaviViewOptions o) { options = o; setKeepScreenOn(o.isScreenAlwaysBright()); }
    public AMapNaviViewOptions getViewOptions() { return options; }
}
