/*
 * Fills ChargeActivity's machine panel from a machine-info reply. It shows the machine id, gun,
 * connection status and price, stores the order number and the pay flag on the activity, and then
 * starts the activity's MQTT connection.
 */
package com.drarotra.charge.ui.activity;

import app.databinding.ColorIds;

import com.drarotra.charge.domain.response.MachineInfoResponse;
import com.drarotra.core.vo.ResourceCallback;

class MachineInfoCallback implements ResourceCallback<MachineInfoResponse> {

    final ChargeActivity activity;

    MachineInfoCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MachineInfoResponse response, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(MachineInfoResponse response) {
        MachineInfoResponse.ListBean bean = response.getList();
        // When the list is missing, nothing is shown, no fields change and connectMqtt is not
        // called.
        if(bean != null) {
            activity.binding.machineId.setText(bean.getMachine_id());
            activity.binding.gunName.setText(bean.getGunid());
            activity.binding.status.setText(bean.getConnect_status_str());
            // The status must match the exact text meaning "connected"; any other text, including
            // null, takes the second colour.
            if("已连接".equals(bean.getConnect_status_str())) {
                activity.binding.status.setTextColor(activity.getResources().getColor(ColorIds._00FF06));
            } else {
                activity.binding.status.setTextColor(activity.getResources().getColor(ColorIds._FA6400));
            }
            activity.binding.princeText.setText(bean.getPrice());
            // Both fields are assigned before connectMqtt runs, so they are already in place when
            // it starts.
            activity.orderNo = bean.getOrder_no();
            activity.chargeType = bean.getIs_show_pay();
            activity.connectMqtt();
        }
    }

}
