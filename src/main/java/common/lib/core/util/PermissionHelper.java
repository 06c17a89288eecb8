/*
 * Checks each permission against the current grants first and answers true at once when all are
 * held. Otherwise it hands the permission list to a fragment through its arguments and the
 * callback through a field. The fragment asks in onCreate, folds the results into one boolean,
 * removes itself and then reports.
 */
package common.lib.core.util;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and reports whether all were granted. The system's answer is
 * caught by a view-less fragment, so the activity needs no onRequestPermissionsResult.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onResult(boolean result);
    }

    public void requestPermission(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // Starts true and is ANDed with each check; with no permissions passed, the loop does
        // nothing and the answer is true.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the request go ahead even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissionRequest").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Not kept in the arguments, so a fragment recreated by the system has a null callback;
         * the check before use covers that.
         */
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(requireArguments().getStringArray("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which happens when the request is interrupted, counts as
            // denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before reporting, so a callback that asks again gets a fresh
            // fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
