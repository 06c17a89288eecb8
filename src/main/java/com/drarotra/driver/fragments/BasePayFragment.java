/*
 * Starts WeChat and Alipay payments for the fragments that extend it, and turns Alipay outcomes
 * into a success callback or a toast. Alipay runs on a worker thread because PayTask.pay blocks.
 * Its raw result string is posted to payHandler, which parses the status and either calls the
 * onPaySuccess hook or shows a message. The class also provides a view lookup and a toast helper
 * that tolerate a missing view or activity.
 */
package com.drarotra.driver.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.drarotra.driver.pay.PayResult2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BasePayFragment extends Fragment {

	private IWXAPI wxApi;

	public static void resetPayState(BasePayFragment f) {

	}

	@SuppressLint("HandlerLeak")
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// 支付宝来源
					PayResult2 payResult = new PayResult2((String) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();

					// resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						onPaySuccess();
					} else {
						// 8000 代表支付结果还在等待确认
						if (TextUtils.equals(resultStatus, "8000")) {
							showToast("支付结果确认中");
						} else {
							// 其他值视为支付已取消
							showToast("支付已经取消");
						}
					}
					break;
			}
		}

	};

	// 微信支付
	public void wechatPay(String prepayid, String sign, String noncestr,
							 String partnerid, String appid, String timestamp) {
		PayReq req = new PayReq();
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = partnerid;
		req.prepayId = prepayid;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.packageValue = "Sign=WXPay";
		req.sign = sign;

		wxApi = WXAPIFactory.createWXAPI(getActivity(), appid);
		wxApi.registerApp(appid);
		wxApi.sendReq(req);
	}

	// 支付宝支付
	public void alipayPay(String orderInfo) {
		Runnable payRunnable = () -> {
			// 构造PayTask 对象
			PayTask alipay = new PayTask(getActivity());
			// 调用支付接口，获取支付结果
			String result = alipay.pay(orderInfo, true);

			// The result goes back through the handler so that the toast and onPaySuccess do not
			// run on this worker thread.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			payHandler.sendMessage(msg);
		};

		// 在子线程中调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// 支付成功
	public void onPaySuccess() {

	}

	
	public <T extends View> T findViewSafely(int id) {
        try {
            // getView() is null before onCreateView and after the view is destroyed; the exception
            // that follows is caught below and null is returned. The cast is unchecked, so a wrong
            // view type fails at the caller's assignment instead of here.
            T v = (T) getView().findViewById(id);
            if (v == null) {
                v = (T) getActivity().findViewById(id);
            }
            return v;
        } catch (Exception e) {
            return null;
        }
    }
	public void showToast(String msg) {
		// A payment result can arrive after the fragment has detached; in that case there is no
		// context and the toast is skipped.
		if (getActivity() == null) {
			return;
		}
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

}
