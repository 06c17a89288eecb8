/*
 * Takes a loaded order and copies it onto StrokeActivity's screen and fields. It stores the order,
 * fills the header views and parses the sender and receiver coordinates into the activity's
 * fields, which ClickHandler later reads for distance checks and navigation. The order status then
 * decides the action label, the title, the contact label and which leg of the trip drawRoute
 * plots. The contact label set here is also the key that callContact switches on, so the two texts
 * must stay identical.
 */
package com.drarotra.kuaiyun.ui.activity;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.kuaiyun.DriverApp;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;

import common.library.base.image.ImageLoader2;

class OrderDetailCallback implements ResourceCallback<OrderDetailResponse> {
    final StrokeActivity activity;

    OrderDetailCallback(StrokeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OrderDetailResponse response, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onSuccess(OrderDetailResponse response) {
        // The activity keeps this object. ClickHandler reads its status and phone numbers, so the
        // buttons depend on a successful load having happened first.
        activity.order = response.getList();

        ImageLoader2.getInstance().loadImage(activity.activity, activity.order.getUser_avatar_src(), activity.binding.avatar);
        activity.binding.sendName.setText(activity.order.getUser_nick_name());
        activity.binding.sendAddress.setText(activity.order.getSend_point());
        activity.binding.receiveAddress.setText(activity.order.getReceive_point());
        activity.binding.time.setText(activity.order.getCreated_at());
        activity.binding.remark.setText(activity.order.getNote());
        // The help row is shown for any is_carry value other than 0.
        if (activity.order.getIs_carry() == 0) {
            activity.binding.needHelp.setVisibility(View.GONE);
        } else {
            activity.binding.needHelp.setVisibility(View.VISIBLE);
        }

        // The driver's current position comes from the app-wide location. It is used as the route
        // start only for statuses 3 and 6.
        LatLng currentLatLng = new LatLng( DriverApp.getInstance().location.getLatitude(),
                DriverApp.getInstance().location.getLongitude());

        // locations are "longitude,latitude"
        activity.sendLat = Double.parseDouble(activity.order.getSend_location().split(",")[1]);
        // The longitude is the part before the comma. For "120.15,30.28" sendLat becomes 30.28 and
        // sendLng 120.15. A value without a comma has no element at index 1 and throws
        // ArrayIndexOutOfBoundsException.
        activity.sendLng = Double.parseDouble(activity.order.getSend_location().split(",")[0]);
        activity.receiveLat = Double.parseDouble(activity.order.getReceive_location().split(",")[1]);
        activity.receiveLng = Double.parseDouble(activity.order.getReceive_location().split(",")[0]);

        // Status 1 shows the whole sender-to-receiver trip. Status 3 routes from the driver to the
        // sender, and status 6 from the driver to the receiver. Any other status shows the whole
        // trip and leaves callText with whatever text it already had.
        switch (activity.order.getStatus()) {
            case 1: {
                activity.binding.callText.setText("接单");
                activity.titleView.setText("接单中");
                activity.binding.contact.setText("联系发货人");
                activity.drawRoute(activity.sendLat, activity.sendLng, activity.receiveLat, activity.receiveLng);
                break;
            }
            case 3:{
                activity.binding.callText.setText("到达发货地");
                activity.titleView.setText("行程中");
                activity.binding.contact.setText("联系发货人");
                activity.drawRoute(currentLatLng.latitude, currentLatLng.longitude, activity.sendLat, activity.sendLng);
                break;
            }
            case 6: {
                activity.drawRoute(currentLatLng.latitude, currentLatLng.longitude, activity.receiveLat, activity.receiveLng);
                activity.binding.callText.setText("到达收货地");
                activity.binding.contact.setText("联系收货人");
                activity.titleView.setText("行程中");
                break;
            }
            default:
                activity.binding.contact.setText("联系发货人");
                activity.drawRoute(activity.sendLat, activity.sendLng, activity.receiveLat, activity.receiveLng);
                activity.titleView.setText("行程中");
                break;
        }
    }
}
