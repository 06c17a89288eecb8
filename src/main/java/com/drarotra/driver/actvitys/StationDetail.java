/*
 * Shows the details of one station, loaded from the server by id together with the app's current
 * position, and offers navigation, a call dialog and a share screen. onCreate reads id, lat and
 * lng from the intent and starts StationInfoTask, whose result fills the text views and image. The
 * navigation choices use the intent coordinates, not the server response, whether they open
 * NaviActivity or the Gaode app. Taps on navilay and moblie act only after a successful load,
 * because they check for empty text first.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import common.library.base.image.ImageLoader2;

import org.json.JSONObject;

public class StationDetail extends BaseActivity  {
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sname)
    TextView sname;
    @BindView(R.id.saddres)
    TextView saddres;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.navilay)
    LinearLayout navilay;
    @BindView(R.id.dushu)
    TextView dushu;
    @BindView(R.id.opentime)
    TextView opentime;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Each instance holds its own load task and the coordinates that its navigation listener
     * reads.
     */
    private StationDetail.StationInfoTask detailTask;
    private double latitude;
    private double longitude;
    private int stationId;
    /**
     * Shared by all three buttons of the bottom dialog; the cancel id matches neither branch, so
     * this listener takes no action for it.
     */
    View.OnClickListener naviListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.localnavi) {
                Intent intent = new Intent(StationDetail.this, NaviActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startActivity(intent);
            } else if (v.getId() == R.id.gaode) {
                MapUtils.openGaodeNavi(StationDetail.this, latitude, longitude);
            }
        }
    };

    @Override
    public void setLayout() {
        setContentView(R.layout.station_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to id 1 and coordinates 0.
        stationId = getIntent().getIntExtra("id", 1);
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lng", 0);
        setTitleText("电站详情");
        setBackButton(null);
        detailTask = new StationDetail.StationInfoTask();
        detailTask.execute();
    }

    public class StationInfoTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public StationInfoTask() {
            super(StationDetail.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // The query values are appended straight into the path, and no body is sent.
            String path = "station/station-detail?lat=" + ChargeApp.getLatitude() + "&lon=" + ChargeApp.getLongitude() + "&id=" + stationId;

            try {
                return DriverApiClient.post(path, null, false);
            } catch (Exception e) {
                this.errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);
            System.out.println(s + "ddddddddd");
            if (s == null) {
                this.showMessage(this.errorMessage);
            } else if (s.optInt("status") == 1) {
                // The station fields sit in an object under the key list.
                JSONObject jsonObject = s.optJSONObject("list");
                sname.setText(jsonObject.optString("name"));
                saddres.setText(jsonObject.optString("address"));
                // The formatted distance has km appended for display.
                dis.setText(MapUtils.formatDistance(jsonObject.optDouble("distance")) + "km");
                dushu.setText(jsonObject.optString("price"));
                opentime.setText(jsonObject.optString("open_time"));
                phone.setText(jsonObject.optString("tel"));
                owner.setText(jsonObject.optString("owner"));
                // The last argument gives the loader a default drawable for the image view.
                ImageLoader2.getInstance().display(StationDetail.this, jsonObject.optString("image"), img,getResources().getDrawable(R.drawable.yatulogo));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the detail load if it is still running before the activity goes away.
        if (detailTask != null) {
            detailTask.cancel(true);
            detailTask = null;
        }

        super.onDestroy();
    }

    @OnClick({R.id.navilay, R.id.du, R.id.moblie, R.id.actlay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.actlay:
                startActivityIfLoggedIn(StationDetail.this, Share.class);
                break;
            case R.id.navilay:
                // The name is filled only after a successful load, so a tap before then does
                // nothing.
                if (!sname.getText().toString().equals("")) {
                    showNaviDialog("将导航至: " + sname.getText().toString());
                }
                break;
            // This id is bound to the handler but has no action.
            case R.id.du:
                break;
            case R.id.moblie:
                if (!phone.getText().toString().equals("")) {
                    showCallDialog(phone.getText().toString());
                }
                break;
        }
    }
    private void showCallDialog(final String number) {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new  com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.title("拨打");
        builder.content(number);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + number));
                        startActivity(intent);
                    case NEGATIVE:
                        break;
                    case NEUTRAL:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Without a session this goes to the login route instead of target; otherwise context starts
     * target.
     */
    private void startActivityIfLoggedIn(Context context, Class target) {
        if (!SessionManager.isLoggedIn()) {
            ARouter.getInstance().build("/user/login").navigation();
        } else {
            context.startActivity(new Intent(context, target));
        }
    }

    /**
     * The dialog shows the title and routes its three buttons to naviListener.
     */
    private void showNaviDialog(String title) {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setLayout(R.layout.bottom_navi_dialog);
        bottomDialog.setClickListener(R.id.localnavi, naviListener);
        bottomDialog.setClickListener(R.id.gaode, naviListener);
        bottomDialog.setClickListener(R.id.cancel, naviListener);
        bottomDialog.show(title);
    }
}
