/*
 * The driver home screen. It shows a paged order list with pull-to-refresh, an income, distance
 * and order-count summary, a side drawer of account entries and a popup of other services. When
 * GPS is on, AMap location updates fill the city label and the app-wide coordinates. On creation
 * it also starts tasks for the driver summary, the most recent order (which can jump to an
 * in-progress trip screen and finish this one) and the version check. Each server call runs in a
 * BaseAsyncTask subclass: doInBackground posts a JSON request through DriverApiClient and
 * onPostExecute updates views from the response. Going online chains three tasks, open cities then
 * auth status then driver status, and each one starts the next only on a matching response.
 */
package com.drarotra.driver.actvitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
// import com.amap.api.col.n3.y1;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.MainActivity;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.TaxiOrderAdapter;
import com.drarotra.driver.common.app.AppVersionHelper;
import com.drarotra.driver.elecar.EleCarListActivity;
import com.drarotra.driver.model.EmptyModel;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.lease.CarLeaseActivity;
import com.drarotra.driver.mode.TaxiOrderMode;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.shop.ShopCartActivity;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.CommonDialog;
import com.drarotra.driver.ui.WebViewActivity;
import com.drarotra.driver.utils.AppManager;
import com.drarotra.driver.zxing.activity.QrCodeActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener itself, so startLocation() registers this instance and every fix
 * arrives in onLocationChanged().
 */
public class TaxiActivity extends BaseActivity implements AMapLocationListener {

	/**
	 * Closes the drawer first, then maps the clicked view's id to a target activity. An id not
	 * listed returns without starting anything. The coupon and invoice entries both open
	 * NoPageActivity.
	 */
	@OnClick
	void clickImg(View v){
		drawerLayout.closeDrawers();
		Intent intent;
		switch (v.getId()){
			case R.id.iv_coupon:
				//优惠卷
				intent = new Intent(currentActivity, NoPageActivity.class);
				break;
			case R.id.iv_collaborate:
				intent = new Intent(currentActivity, BuildStation.class);
				break;
			case R.id.iv_my_invoice:
				//我的发票
				intent = new Intent(currentActivity, NoPageActivity.class);
				break;
			case R.id.iv_shopping_car:
				intent = new Intent(currentActivity, ShopCartActivity.class);
				break;
			case R.id.iv_shopping_mall:
				intent = new Intent(currentActivity, ScoresShoppingMallActivity.class);
				break;
			case R.id.iv_address:
				// Passes the same "isMe" extra of 1 as the rl_7 entry in onClick(), so both routes
				// open the address screen the same way.
				intent = new Intent(TaxiActivity.this, HarvestAddressActivity.class);
				intent.putExtra("isMe", 1);
				break;
			case R.id.iv_recruit:
				intent = new Intent(TaxiActivity.this, RecruitActivity.class);
				break;
			default: return;
		}
		startActivity(intent);
	}


	/**
	 * The task references are static, so every TaxiActivity instance shares them. Each start
	 * stores a new task in the field. Only orderListTask is cancelled before it is replaced.
	 */
	public static TaxiActivity.AuthStatusTask authTask;
	public static TaxiActivity.DriverIndexTask driverIndexTask;
	private static TaxiActivity.OrderListTask orderListTask;
	private static TaxiActivity.ScanCheckTask scanTask;
	private static TaxiActivity.RecentOrderTask recentOrderTask;
	private static TaxiActivity.VersionCheckTask versionTask;
	private static TaxiActivity.ChangeDriverStatusTask changeStatusTask;
	private static TaxiActivity.OpenCitiesTask openCitiesTask;
	TextView updateContentText;

	DrawerLayout drawerLayout;

	CircleImageView driverAvatar;

	CircleImageView userAvatar;

	TextView usernameText;

	TextView driverNameText;

	TextView cityText;

	TextView titleText;

	ImageView moreImage;

	LinearLayout orderInfoLayout;


	TextView shadowText;

	RelativeLayout orderLayout;


	PullToRefreshLayout refreshLayout;
	RecyclerView orderRecyclerView;

	TextView incomeText;

	TextView distanceText;

	TextView robNumText;

	/**
	 * Filled by ScanCheckTask from "info" when the scan check returns status 4, and read by
	 * showBalanceDialog() for its message.
	 */
	double balance;

	/**
	 * Written by AuthStatusTask. The value "2" lets the go-online chain continue to
	 * ChangeDriverStatusTask.
	 */
	String authStatus;
	/**
	 * minVersionCode and remoteVersionCode come from the version response, and localVersionCode
	 * from the installed app. VersionCheckTask compares all three to choose a forced update, an
	 * optional update or nothing.
	 */
	private int minVersionCode = 0;
	private int remoteVersionCode;
	private int localVersionCode;
	private String downloadUrl;
	private String updateTitle;
	private CommonDialog updateDialog;
	TextView newVersionText;
	TextView newVersionSizeText;

	/**
	 * Must be true for onLocationChanged() to update the city, region code and city label.
	 */
	private boolean needLocate = true;

	/**
	 * Starts at 0, so on the first back press now minus 0 is at least 1000 and the exit hint is
	 * always shown first.
	 */
	private long lastBackPressTime = 0;
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;

	/**
	 * Page number sent by OrderListTask. refresh() resets it to 1, and each status-1 response
	 * increments it, so loadMore() asks for the page after the last one loaded.
	 */
	private int pageIndex = 1;

	/**
	 * The same list object is passed to refreshOrderList() every time. The adapter is built from
	 * it on the first call only; later changes to the list are shown through
	 * notifyDataSetChanged().
	 */
	private ArrayList<TaxiOrderMode> orders = new ArrayList<>();
	private TaxiOrderAdapter orderAdapter;


	/**
	 * Sets the layout, runs the GPS check (which starts location updates when GPS is on) and makes
	 * the drawer open only through code.
	 */
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_taxi);
		checkGpsEnabled();
		drawerLayout = findViewById(R.id.drawer_layout);
		// Locked closed, the drawer cannot be swiped open. It is set unlocked in onDrawerOpened() and locked
		// closed again in onDrawerClosed().
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// openDrawer() from the lay100 entry is the only code here that opens the drawer.
		// Unlocking it while open lets the user swipe it shut.
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerOpened(@NonNull View view) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			}

			@Override
			public void onDrawerClosed(@NonNull View view) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}

			@Override
			public void onDrawerStateChanged(int i) {

			}

			@Override
			public void onDrawerSlide(@NonNull View view, float v) {

			}
		});
	}

	/**
	 * Looks up the views, wires the four bottom entries, then starts the order refresh and the
	 * summary, recent-order and version tasks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleText = findViewById(R.id.tv_title);
		moreImage = findViewById(R.id.home_more);
		orderInfoLayout = findViewById(R.id.order_info);
		shadowText = findViewById(R.id.tv_shadow);

		incomeText = findViewById(R.id.tv_income);
		distanceText = findViewById(R.id.tv_distance);
		robNumText = findViewById(R.id.tv_Rob_num);

		driverAvatar = findViewById(R.id.iv_driver);
		userAvatar = findViewById(R.id.user_image);
		usernameText = findViewById(R.id.username);
		driverNameText = findViewById(R.id.driver_name);

		orderRecyclerView = findViewById(R.id.listview);
		refreshLayout = findViewById(R.id.pullToRefreshLayout);
		cityText = findViewById(R.id.tv_city);

		orderLayout = findViewById(R.id.rl_order);

		// The scan entry does not open the scanner directly. ScanCheckTask first checks the
		// account and balance, then picks the screen.
		findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TaxiActivity.scanTask = new TaxiActivity.ScanCheckTask();
				TaxiActivity.scanTask.execute();
			}
		});

		findViewById(R.id.tv_rent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TaxiActivity.this, CarLeaseActivity.class);
				intent.putExtra("isRent", 1);
				startActivity(intent);
			}
		});

		findViewById(R.id.tv_charger).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TaxiActivity.this, MainActivity.class);
				startActivity(intent);
				// Restores full window opacity with alpha 1f.
				setWindowAlpha2(1f);
			}
		});

		findViewById(R.id.tv_cars).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TaxiActivity.this, EleCarListActivity.class);
				startActivity(intent);
				setWindowAlpha2(1f);
			}
		});

		// setupPullRefresh() installs the listener before autoRefresh() is called, so the refresh
		// started there has a handler that loads page 1.
		setStatusBarTransparent();
		setupPullRefresh();
		refreshUserInfo();
		refreshLayout.autoRefresh();

		driverIndexTask = new TaxiActivity.DriverIndexTask();
		driverIndexTask.execute();

		recentOrderTask = new TaxiActivity.RecentOrderTask();
		recentOrderTask.execute();

		versionTask = new TaxiActivity.VersionCheckTask(false);
		versionTask.execute();
		// VersionCheckTask reads this field in its onPostExecute(), so it has to be set before
		// that callback compares versions.
		localVersionCode = AppVersionHelper.getVersionCode(this);
	}


	/**
	 * Handles the header and drawer entries. The three gated entries send a logged-out user to
	 * "/user/login" through ARouter instead of acting. Most drawer entries close the drawer after
	 * starting their screen.
	 */
	@OnClick
	public void onClick(View sender) {
		Intent intent;
		switch (sender.getId()) {
			case R.id.user_image: //头像
			case R.id.username:
				drawerLayout.closeDrawers();
				intent = new Intent(TaxiActivity.this, UserEdit.class);
				startActivity(intent);
				break;

			case R.id.iv_draw_out://车主页
				if (!SessionManager.isLoggedIn()) {
					ARouter.getInstance().build("/user/login").navigation();
				} else {
					// First step of going online: OpenCitiesTask checks the city, then
					// AuthStatusTask checks verification, then ChangeDriverStatusTask opens
					// DriverTakeOrdersActivity on success.
					openCitiesTask = new TaxiActivity.OpenCitiesTask();
					openCitiesTask.execute();
				}
				break;

			case R.id.home_more://多角形
				if (!SessionManager.isLoggedIn()) {
					ARouter.getInstance().build("/user/login").navigation();
				} else {
					// The shadow view is shown before the popup opens, and the popup's dismiss
					// listener hides it again.
					shadowText.setVisibility(View.VISIBLE);
					showMorePopup();
				}
				break;

			case R.id.lay100: //车主
				if (!SessionManager.isLoggedIn()) {
					ARouter.getInstance().build("/user/login").navigation();
				} else {
					drawerLayout.openDrawer(Gravity.START);
				}
				break;

			case R.id.rl_1: //我的钱包----我的资金
				intent = new Intent(TaxiActivity.this, MyWalletActivity.class);
				startActivity(intent);
				drawerLayout.closeDrawers();
				break;

			case R.id.rl_2: //我的订单
				ARouter.getInstance().build("/order/orders").navigation();
				drawerLayout.closeDrawers();
				break;

			case R.id.rl_3://分享链接
				intent = new Intent(TaxiActivity.this, Share.class);
				startActivity(intent);
				drawerLayout.closeDrawers();
				break;

			case R.id.rl_zhinan://操作指南
				intent = new Intent(currentActivity, WebViewActivity.class);
				// The url extra is a site-relative path handed to WebViewActivity. Unlike its
				// neighbours, this entry leaves the drawer open.
				intent.putExtra("url", "site/charge-operate");
				intent.putExtra("title", "充电操作指南");
				startActivity(intent);
				break;

			case R.id.rl_5: //客服中心
				// The number shown and dialled comes from the yatu_call string resource.
				showCallDialog(getResources().getString(R.string.yatu_call));
				drawerLayout.closeDrawers();
				break;

			case R.id.rl_6: //设置
				intent = new Intent(TaxiActivity.this, MeSet.class);
				startActivity(intent);
				drawerLayout.closeDrawers();
				break;

			case R.id.rl_7: //我的地址
				drawerLayout.closeDrawers();
				intent = new Intent(TaxiActivity.this, HarvestAddressActivity.class);
				intent.putExtra("isMe", 1);
				startActivity(intent);
				break;

			default:
				break;
		}
	}


	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null) {
			ChargeApp.setLatitude(amapLocation.getLatitude());
			ChargeApp.setLongitude(amapLocation.getLongitude());
			// Coordinates are stored for every non-null fix. City, region code and the EmptyModel
			// event only change when getErrorCode() is 0, needLocate is true and getCity() is not empty.
			if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && needLocate) {
				// A successful fix with an empty city name is ignored, so the label keeps its last
				// value.
				if (!amapLocation.getCity().equals("")) {
					ChargeApp.city=amapLocation.getCity();
					ChargeApp.regionCode = amapLocation.getCityCode();
					cityText.setText(amapLocation.getCity());
					// Posts an EmptyModel on the default EventBus after ChargeApp.city and
					// regionCode are updated, so any subscriber sees the new values.
					EventBus.getDefault().post(new EmptyModel());
				}
			}
		}
	}

	/**
	 * Coming back to the screen reruns the GPS check, which can start location after the user
	 * enabled GPS in settings. It also redraws user info, re-registers the refresh listener and
	 * reloads page 1 and the summary. The recent-order and version tasks are not rerun.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		checkGpsEnabled();
		refreshUserInfo();
		setupPullRefresh();
		refreshLayout.autoRefresh();
		driverIndexTask = new TaxiActivity.DriverIndexTask();
		driverIndexTask.execute();
	}

	/**
	 * showLatestToast decides whether an up-to-date result gives feedback. onCreate() passes
	 * false, so the automatic check stays silent when no update exists.
	 */
	private class VersionCheckTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";
		private boolean showLatestToast = false;

		public VersionCheckTask(boolean showLatest) {
			super(TaxiActivity.this, null);
			showLatestToast = showLatest;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();

			try {
				JSONObject response = DriverApiClient.post("site/check-vision", request, false);
				return response;
			} catch (Exception e) {
				errorMessage = "网络不佳，请检查";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			System.out.println(result + "uuuuuuu");
			if (result == null) {
				return;
			} else {
				// Worked cases: local 5 with minimum 6 gives a forced dialog; local 7, minimum 6,
				// remote 8 gives an optional one; local 8 and remote 8 shows the toast only when
				// showLatestToast is true.
				minVersionCode = result.optJSONObject("visioninfo").optInt("andro_min_vision");
				remoteVersionCode = result.optJSONObject("visioninfo").optInt("andro_vision");
				downloadUrl = result.optJSONObject("visioninfo").optString("andro_load_url");
				updateTitle = result.optJSONObject("visioninfo").optString("title");
				String versionLog = localVersionCode + "c" + remoteVersionCode + "n" + minVersionCode + "m" + "~~~~~~" + downloadUrl;
				System.out.println(localVersionCode + "c" + remoteVersionCode + "n" + minVersionCode + "m" + downloadUrl);
				if (localVersionCode < minVersionCode) {
					TaxiActivity.this.showUpdateDialog2(true);
				} else if (remoteVersionCode > localVersionCode) {
					TaxiActivity.this.showUpdateDialog2(false);
				} else if (remoteVersionCode <= localVersionCode && showLatestToast) {
					this.showToast("已经是最新版本了");
				}

			}
		}
	}

	/**
	 * Both branches build the same 300x430 dp dialog, with outside touches not cancelling it. The
	 * only difference is setCancelable: a forced update cannot be dismissed with back.
	 * updateDialog then holds the dialog that was built, and its text views are filled from the
	 * version fields.
	 */
	private void showUpdateDialog2(boolean forceUpdate) {


		if (!forceUpdate) {
			CommonDialog.Builder builder = new CommonDialog.Builder(this);
			builder.style(R.style.Dialog);
			builder.cancelTouchOutside(false);
			builder.widthDp(300);
			builder.heightDp(430);
			builder.view(R.layout.dialog_hxb_update);
			builder.addViewOnClick(R.id.dialog_hxb_update_btn_update_now, updateClickListener);
			updateDialog = builder.build();
			updateDialog.setCancelable(true);
			updateDialog.show();
		}
		if (forceUpdate) {
			CommonDialog.Builder builder = new CommonDialog.Builder(this);
			builder.style(R.style.Dialog);
			builder.cancelTouchOutside(false);
			builder.widthDp(300);
			builder.heightDp(430);
			builder.view(R.layout.dialog_hxb_update);
			builder.addViewOnClick(R.id.dialog_hxb_update_btn_update_now, updateClickListener);
			updateDialog = builder.build();
			updateDialog.setCancelable(false);
			updateDialog.show();
		}
		newVersionText = this.updateDialog.findViewById(R.id.dialog_hxb_update_TV_new_version);
		newVersionSizeText = this.updateDialog.findViewById(R.id.dialog_hxb_update_TV_new_version_size);
		updateContentText = this.updateDialog.findViewById(R.id.dialog_hxb_update_TV_update_content);
		// Both labels show raw version codes, not version names.
		newVersionText.setText("最新版本：" + remoteVersionCode);
		newVersionSizeText.setText("当前版本：" + "    " + localVersionCode);
		updateContentText.setText(updateTitle);
	}

	/**
	 * Opens downloadUrl with an ACTION_VIEW intent. The dialog is not dismissed here, so a forced
	 * update dialog stays up when the user returns.
	 */
	View.OnClickListener updateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.dialog_hxb_update_btn_update_now) {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl));
				TaxiActivity.this.startActivity(intent);
			}

		}
	};


	/**
	 * Fills the drawer and header from UserSession when logged in, and shows placeholder names
	 * when not. Every branch displays the launcher icon drawable. driverAvatar is set only when
	 * the stored avatar path is non-empty.
	 */
	private void refreshUserInfo() {
		if (SessionManager.isLoggedIn()) {
			usernameText.setText(UserSession.getInstance().getName());
			driverNameText.setText(UserSession.getInstance().getName());
			String avatarSrc = UserSession.getInstance().getAvatarSrc();
			String avatarStr = avatarSrc + "~~~~";
			if (!avatarSrc.equals("")) {

				ImageLoader2.getInstance().display(this, getResources().getDrawable(R.mipmap.ic_launcher), userAvatar);
				ImageLoader2.getInstance().display(this, getResources().getDrawable(R.mipmap.ic_launcher), driverAvatar);
			} else {

				ImageLoader2.getInstance().display(this, getResources().getDrawable(R.mipmap.ic_launcher), userAvatar);
			}
		} else {
			driverNameText.setText("云帆司机");
			usernameText.setText("尚未登录");

			ImageLoader2.getInstance().display(this, getResources().getDrawable(R.mipmap.ic_launcher), userAvatar);
		}
	}

	/**
	 * The first call creates the adapter and a LinearLayoutManager with orientation 1 (vertical).
	 * Later calls only notify, because the adapter already holds the orders list passed on that
	 * first call.
	 */
	private void refreshOrderList(ArrayList orderList) {
		if (orderAdapter == null) {
			orderAdapter = new TaxiOrderAdapter(orderList, this);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(1);
			orderRecyclerView.setLayoutManager(layoutManager);
			orderRecyclerView.setAdapter(orderAdapter);
			orderAdapter.notifyDataSetChanged();
		} else {
			orderAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * refresh() clears the list, shows it empty, cancels any running order task, resets to page 1
	 * and loads. loadMore() keeps both the list and pageIndex, so its response is appended to what
	 * is shown.
	 */
	private void setupPullRefresh() {

		refreshLayout.setRefreshListener(new BaseRefreshListener() {
			@Override
			public void refresh() {
				orders.clear();
				refreshOrderList(orders);


				if (TaxiActivity.orderListTask != null) {
					TaxiActivity.orderListTask.cancel(true);
					TaxiActivity.orderListTask = null;
				}

				pageIndex = 1;

				TaxiActivity.orderListTask = new TaxiActivity.OrderListTask();
				TaxiActivity.orderListTask.execute();
			}

			@Override
			public void loadMore() {

				if (TaxiActivity.orderListTask != null) {
					TaxiActivity.orderListTask.cancel(true);
					TaxiActivity.orderListTask = null;
				}

				TaxiActivity.orderListTask = new TaxiActivity.OrderListTask();
				TaxiActivity.orderListTask.execute();
			}
		});

	}

	/**
	 * Builds its request as numbered key/value pairs; for keys not yet present, accumulate()
	 * stores the value just as put() would. is_day is always sent as 1.
	 */
	public class OrderListTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public OrderListTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				JSONObject request = new JSONObject();
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				request.put("key2", "page");
				request.accumulate("value2", pageIndex);
				request.put("key3", "is_day");
				request.accumulate("value3", 1);
				return DriverApiClient.post("driver-car-order/get-order-list", request, false);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// finishRefresh() and finishLoadMore() are both called, so whichever gesture started
			// the task has its indicator stopped.
			super.onPostExecute(result);
			// finishRefresh() and finishLoadMore() are called before the null check, so they run when the request failed as
			// well.
			TaxiActivity.this.refreshLayout.finishRefresh();
			TaxiActivity.this.refreshLayout.finishLoadMore();
			if (result == null) {
				return;
			}

			// Only status 1 advances the page and parses items. For example, a refresh sets page
			// 1, its reply moves pageIndex to 2, and the next loadMore() requests page 2. Any
			// other status leaves the list and the visibility of the list and empty views
			// unchanged.
			int status = result.optInt("status");
			if (status == 1) {
				TaxiActivity.this.pageIndex++;
				JSONArray list = result.optJSONArray("list");

				for (int i = 0; i < list.length(); ++i) {
					JSONObject item = list.optJSONObject(i);
					TaxiOrderMode order = new TaxiOrderMode();
					order.setCreate_time(item.optString("create_time"));
					order.setOrder_status_str(item.optString("order_status_str"));
					order.setStart_address(item.optString("start_address"));
					order.setEnd_address((item.optString("end_address")));
					order.setUser_avatar_src(item.optString("user_avatar_src"));
					order.setPrice(item.optString("price"));
					orders.add(order);
				}

				refreshOrderList(TaxiActivity.this.orders);

				// Zero orders hides the list and shows the orderLayout view in its place.
				if (orders.size() == 0) {
					orderRecyclerView.setVisibility(View.GONE);
					orderLayout.setVisibility(View.VISIBLE);
				} else {
					orderRecyclerView.setVisibility(View.VISIBLE);
					orderLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Checks for an order the driver already has. With data.code 0 and status 1, order_status "2"
	 * opens WaitingWelcomeActivity and "3" opens GoingSourceActivity. Both finish this activity so
	 * the trip screen replaces it. Any other status leaves the home screen as it is.
	 */
	public class RecentOrderTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public RecentOrderTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			try {
				JSONObject request = new JSONObject();
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				return DriverApiClient.post("driver-car-order/get-driver-recent-order", request, false);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			}

			if (result.optJSONObject("data").optInt("code") == 0) {
				Intent intent;
				if (result.optInt("status") == 1) {
					// Every extra below is read from the same "list" object of the response.
					if (result.optJSONObject("list").optString("order_status").equals("2")) {
						intent = new Intent(TaxiActivity.this, WaitingWelcomeActivity.class);
						intent.putExtra("end_address", result.optJSONObject("list").optString("end_address"));
						intent.putExtra("order_id", result.optJSONObject("list").optString("order_id"));
						intent.putExtra("start_lat", result.optJSONObject("list").optString("start_lat"));
						intent.putExtra("start_lng", result.optJSONObject("list").optString("start_lng"));
						intent.putExtra("end_lat", result.optJSONObject("list").optString("end_lat"));
						intent.putExtra("end_lng", result.optJSONObject("list").optString("end_lng"));
						intent.putExtra("avatar_src", result.optJSONObject("list").optString("user_avatar_src"));
						intent.putExtra("user_mobile", result.optJSONObject("list").optString("user_mobile"));
						intent.putExtra("start_address", result.optJSONObject("list").optString("start_address"));
						TaxiActivity.this.startActivity(intent);
						TaxiActivity.this.finish();
					} else if (result.optJSONObject("list").optString("order_status").equals("3")) {
						intent = new Intent(TaxiActivity.this, GoingSourceActivity.class);
						intent.putExtra("order_id", result.optJSONObject("list").optString("order_id"));
						intent.putExtra("end_lat", result.optJSONObject("list").optString("end_lat"));
						intent.putExtra("end_lng", result.optJSONObject("list").optString("end_lng"));
						intent.putExtra("end_address", result.optJSONObject("list").optString("end_address"));
						intent.putExtra("aboard_time", result.optJSONObject("list").optString("aboard_time"));
						intent.putExtra("avatar_src", result.optJSONObject("list").optString("driver_avatar_src"));
						intent.putExtra("driver_mobile", result.optJSONObject("list").optString("driver_mobile"));
						intent.putExtra("driver_tid", result.optJSONObject("list").optString("driver_tid"));
						intent.putExtra("true_name", result.optJSONObject("list").optString("true_name"));
						intent.putExtra("car_color", result.optJSONObject("list").optString("car_color"));
						intent.putExtra("car_brand", result.optJSONObject("list").optString("car_brand"));
						intent.putExtra("car_license_plate", result.optJSONObject("list").optString("car_license_plate"));
						TaxiActivity.this.startActivity(intent);
						TaxiActivity.this.finish();
					}
				} else {
					result.optInt("status");
				}

			}
		}
	}

	/**
	 * Chooses where the scan entry leads. Null result: toast the network message. Non-zero
	 * data.code: expired-account toast and login. Status 1: QR scanner. Status 4: "info" is the
	 * balance. Any other status: toast "info" and open RechargeOrderActivity.
	 */
	public class ScanCheckTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public ScanCheckTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();

			try {
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				UserSession.getInstance().getSessionId();
				return DriverApiClient.post("station/is-scan", request, false);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			Intent intent;
			String resultLog=result + "nnnnnnnn";
			if (result == null) {
				this.showToast(this.errorMessage);
			} else if (result.optJSONObject("data").optInt("code") == 0) {
				if (result.optInt("status") == 1) {
					intent = new Intent(TaxiActivity.this, QrCodeActivity.class);
				} else if (result.optInt("status") == 4) {
					TaxiActivity.this.balance = result.optDouble("info");
					// Balance cases: 0.8 opens MyWallet; 15.5 shows the low-balance dialog and
					// returns without starting anything; 25 opens the QR scanner.
					if (result.optDouble("info") <= 1.0D) {
						this.showToast("余额不足1元，请先充值余额");
						intent = new Intent(TaxiActivity.this, MyWallet.class);
					} else {
						if (result.optDouble("info") <= 20.0D) {
							TaxiActivity.this.showBalanceDialog();
							return;
						}

						intent = new Intent(TaxiActivity.this, QrCodeActivity.class);
					}
				} else {
					this.showToast(result.optString("info"));
					intent = new Intent(TaxiActivity.this, RechargeOrderActivity.class);
				}

				TaxiActivity.this.startActivity(intent);
			} else {
				this.showToast("账号已过期");
				ARouter.getInstance().build("/user/login").navigation();
			}

		}
	}

	/**
	 * With GPS on, location updates start at once. With GPS off, a custom dialog either opens
	 * location settings or closes every activity through AppManager. In that branch location is
	 * not started; the later onRestart() repeats this check.
	 */
	private void checkGpsEnabled() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setView(LayoutInflater.from(this).inflate(R.layout.alert_dialog, null));
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			alertDialog.dismiss();
			startLocation();
		} else {
			// 这里写入弹出框的信息
			alertDialog.show();
			// Replaces the dialog window's content with the layout after show(), so the buttons
			// looked up below come from this layout.
			alertDialog.getWindow().setContentView(R.layout.alert_dialog);
			alertDialog.setCanceledOnTouchOutside(false);
			TextView tx_cancel = alertDialog.findViewById(R.id.tx_cancel);
			TextView tx_ok = alertDialog.findViewById(R.id.tx_ok);
			tx_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					// Request code 0 is passed, but this class overrides no onActivityResult();
					// the return is handled through onRestart().
					TaxiActivity.this.startActivityForResult(intent, 0);
					alertDialog.dismiss();
				}
			});
			tx_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppManager.getInstance().finishAll();
					TaxiActivity.this.finish();
				}
			});


		}
	}

	/**
	 * Stops and destroys any existing client first, so repeated calls from setLayout() and
	 * onRestart() leave one active client. The options ask for repeated fixes every 5000 ms in
	 * battery-saving mode, with the address needed for getCity().
	 */
	public void startLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = new AMapLocationClient(this);
		locationOption = new AMapLocationClientOption();
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 设置为低功耗定位模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// 设置定位间隔(毫秒)
		locationOption.setInterval(5000);
		// 设置定位参数
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(false);
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
	}

	/**
	 * Stops and releases the location client before the base class is destroyed, and clears the
	 * field so it is not reused.
	 */
	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroy();
	}


	/**
	 * Warns that charging ends when the balance runs out, quoting balance. For example, 15.5
	 * appears in the text as 15.5. One button opens WalletCharge; the other continues to the QR
	 * scanner anyway.
	 */
	private void showBalanceDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setView(LayoutInflater.from(this).inflate(R.layout.alert_balance, null));
		// 这里写入弹出框的信息
		alertDialog.show();
		alertDialog.getWindow().setContentView(R.layout.alert_balance);
		alertDialog.setCanceledOnTouchOutside(false);
		TextView tx_content = alertDialog.findViewById(R.id.tx_content);
		TextView charge_recharge = alertDialog.findViewById(R.id.btn_chargemoney);
		TextView btn_withdraw = alertDialog.findViewById(R.id.btn_withdraw);
		tx_content.setText("余额仅剩" + balance + "元，余额用完后将结束充电");
		charge_recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				Intent intent = new Intent(TaxiActivity.this, WalletCharge.class);
				startActivity(intent);
			}
		});
		btn_withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				Intent intent = new Intent(TaxiActivity.this, QrCodeActivity.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * getJSONObject() throws when "list" is missing. The catch then only prints the trace, with no
	 * toast and no navigation. Auth status "2" moves to ChangeDriverStatusTask; any other value
	 * shows a toast, opens AuthStatus1Activity and closes the drawer.
	 */
	public class AuthStatusTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public AuthStatusTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();

			try {
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				return DriverApiClient.postWithImages("driver/get-auth-status", request, null);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			}

			JSONObject list;
			try {
				list = result.getJSONObject("list");
				TaxiActivity.this.authStatus = list.optString("auth_status");
				if (TaxiActivity.this.authStatus.equals("2")) {
					TaxiActivity.changeStatusTask = new TaxiActivity.ChangeDriverStatusTask();
					TaxiActivity.changeStatusTask.execute();
				} else {
					Toast.makeText(TaxiActivity.this, "认证未通过，请先进行认证！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(TaxiActivity.this, AuthStatus1Activity.class);
					TaxiActivity.this.startActivity(intent);
					TaxiActivity.this.drawerLayout.closeDrawers();
				}
				String currentStatus = TaxiActivity.this.authStatus;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Last step of going online. data.code 0 with status 1 opens DriverTakeOrdersActivity;
	 * data.code 0 with another status does nothing. A non-zero code sends the user to login and
	 * finishes this screen.
	 */
	public class ChangeDriverStatusTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public ChangeDriverStatusTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();

			try {
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				return DriverApiClient.postWithImages("driver/change-driver-status", request, null);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			} else {
				if (result.optJSONObject("data").optInt("code") == 0) {
					if (result.optInt("status") == 1) {
						Intent intent = new Intent(TaxiActivity.this, DriverTakeOrdersActivity.class);
						TaxiActivity.this.startActivity(intent);
						TaxiActivity.this.drawerLayout.closeDrawers();
					}
				} else {
					this.showToast("账号已过期");
					ARouter.getInstance().build("/user/login").navigation();
					TaxiActivity.this.finish();
				}

			}
		}
	}

	/**
	 * Posts with a null request body. The current city label is compared to each entry of the
	 * "city" array with equals(Object), so only a string entry with exactly the same text matches.
	 * A match starts AuthStatusTask. No match in a non-empty array shows a toast. An empty array
	 * gives no feedback.
	 */
	public class OpenCitiesTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public OpenCitiesTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {

			try {
				return DriverApiClient.post("driver/open-cities", null, false);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			String string = "onPostExecute: " + result;
			if (result == null) {
				return;
			}
			JSONArray jsonArray;
			try {
				jsonArray = result.getJSONArray("city");
				for (int i = 0; i < jsonArray.length(); i++) {
					if (cityText.getText().toString().equals(jsonArray.get(i))) {
						authTask = new TaxiActivity.AuthStatusTask();
						authTask.execute();
						return;
					}
				}
				// 当前城市不在开通列表中
				if (jsonArray.length() > 0) {
					this.showToast("该城市暂未开通出车服务");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Fills the income, distance and Rob_num summary views when data.code is 0 and status is 1. A
	 * non-zero code sends the user to login and finishes this screen.
	 */
	public class DriverIndexTask extends BaseAsyncTask<String, Void, JSONObject> {
		private String errorMessage = "";

		public DriverIndexTask() {
			super(TaxiActivity.this, null);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();

			try {
				request.put("key1", "session_id");
				request.accumulate("value1", UserSession.getInstance().getSessionId());
				return DriverApiClient.postWithImages("driver/index", request, null);
			} catch (Exception e) {
				this.errorMessage = "暂无网络，请检测网络连接";
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			} else {
				if (result.optJSONObject("data").optInt("code") == 0) {
					if (result.optInt("status") == 1) {
						JSONObject list = result.optJSONObject("list");
						incomeText.setText(list.optString("income"));
						distanceText.setText(list.optString("distance"));
						robNumText.setText(list.optString("Rob_num"));
					}
				} else {
					this.showToast("账号已过期");
					ARouter.getInstance().build("/user/login").navigation();
					TaxiActivity.this.finish();
				}
			}
		}
	}

	/**
	 * Sets the window's alpha and adds FLAG_DIM_BEHIND. Every call in this class passes 1f.
	 */
	public void setWindowAlpha2(float alpha) {
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = alpha;
		this.getWindow().setAttributes(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Builds a new popup on each call, anchored below rl_theme. Focusable and outside-touchable,
	 * it closes on back or an outside tap. The title and icon change while it is open, and
	 * onDismiss() restores them. Each item dismisses the popup first, so that reset runs before
	 * the next screen starts.
	 */
	private void showMorePopup() {
		PopupWindow popupWindow = new PopupWindow();
		View view = LayoutInflater.from(this).inflate(R.layout.pop_more, null, true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(view);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(findViewById(R.id.rl_theme));
		titleText.setText("全部服务");
		moreImage.setImageResource(R.drawable.home_fork);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				shadowText.setVisibility(View.GONE);
				titleText.setText("网约车");
				setWindowAlpha2(1f);
				moreImage.setImageResource(R.drawable.home_more);
			}
		});

		view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent(TaxiActivity.this, EleCarListActivity.class);
				intent.putExtra("isRent", 1);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.home_fork).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent(TaxiActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});

		view.findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent(TaxiActivity.this, EleCarListActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 电话回调
	 */

	private void showCallDialog(String driver_mobile) {
		// The callback is registered through onPositive(), and only the POSITIVE action dials.
		// ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
		// the call.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.title("拨打");
		builder.content(driver_mobile);
		builder.positiveText("确定");
		builder.negativeText("取消");
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction action) {
				if (action == DialogAction.NEUTRAL) {
					;
				} else if (action == DialogAction.POSITIVE) {
					Intent intent = new Intent("android.intent.action.DIAL");
					intent.setData(Uri.parse("tel:" + driver_mobile));
					TaxiActivity.this.startActivity(intent);
				} else {
					DialogAction negative = DialogAction.NEGATIVE;
				}

			}
		});
		builder.show();
	}

	/**
	 * Exit needs two presses less than 1000 ms apart. For example, a press at 5000 shows the hint;
	 * a second at 5600 (600 later) closes every activity; a second at 6200 (1200 later) shows the
	 * hint again and resets the time.
	 */
	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		if (now - this.lastBackPressTime >= 1000L) {
			this.showToast("再按一次退出");
			this.lastBackPressTime = now;
		} else {
			AppManager.getInstance().finishAll();
			this.finish();
		}

	}

	/**
	 * Clears the translucent status flag and lets the window draw the system bar background. It
	 * then turns off fitsSystemWindows on the first child of the content frame so that child no
	 * longer takes the system-window insets.
	 */
	private void setStatusBarTransparent() {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		ViewGroup contentView = findViewById(android.R.id.content);
		View statusBarView = contentView.getChildAt(0);
		if (statusBarView != null) {
			androidx.core.view.ViewCompat.setFitsSystemWindows(statusBarView, false);
		}
	}


}
