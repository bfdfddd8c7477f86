// Stand-in for XXPermissions (not served): checks the permissions and asks the system for the
// missing ones through the activity's result registry, then answers through OnPermission.
package com.hjq.permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Unlike XXPermissions, which works from any Activity through its own fragment, this stub
        // casts to ComponentActivity, so a plain Activity throws ClassCastException; it also asks
        // the system even when every permission is already granted.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : permissions) {
                        if (Boolean.TRUE.equals(result.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            never |= !activity.shouldShowRequestPermissionRationale(p);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.hasPermission(granted, denied.isEmpty());
                    } else {
                        callback.noPermission(denied, never);
                    }
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }
}
