/*
 * Turns a version-check result into an update dialog on MainActivity: it compares the server's
 * minimum and latest Android version codes with the installed one and, on confirm, calls the
 * activity's downloadApk.
 */
package com.drarotra.driver.actvitys.kuaiyun;

import com.blankj.utilcode.util.AppUtils;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.home.domain.response.VersionResponse;
import com.drarotra.source.widget.a.UpdateDialogFragment;

class VersionUpdateCallback implements ResourceCallback<VersionResponse> {
    final MainActivity activity;

    VersionUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VersionResponse data, String error) {
        // No response body means nothing to compare, so no dialog is shown.
        if (data == null) {
            return;
        }
        VersionResponse.VisioninfoBean visioninfo = data.getVisioninfo();
        int forceUpdate = 0;
        // Example with min 5 and latest 8: AppUtils.getAppVersionCode() of 4 gives 3, of 6 gives 2, and of 8 or more
        // shows no dialog.
        if (visioninfo.getAndro_min_vision() > AppUtils.getAppVersionCode()) {
            forceUpdate = 3;
        } else if (visioninfo.getAndro_vision() <= AppUtils.getAppVersionCode()) {
            return;
        } else {
            forceUpdate = 2;
        }
        // The dialog is stored on the activity's updateDialog field and shown with the activity's
        // fragment manager under the tag "Show".
        this.activity.updateDialog = UpdateDialogFragment.newInstance(visioninfo.getTitle(), forceUpdate);
        this.activity.updateDialog.setConfirmListener(new UpdateDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmed() {
                // Confirming downloads from the Android load URL of the same visioninfo.
                activity.downloadApk(visioninfo.getAndro_load_url());
            }
        });
        this.activity.updateDialog.show(activity.getSupportFragmentManager(), "Show");
    }

    @Override
    public void onSuccess(VersionResponse response) {

    }
}
