package com.zenrotor.huounion.sdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the union SDK that loads this plug-in. */
public class PermissionUtils {
    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** Each permission is checked on the Activity that HuoUnionSDK holds; with none held, none is granted. */
    public static boolean isGranted(String... permissions) {
        return denied(permissions).isEmpty();
    }

    private static List<String> denied(String[] permissions) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity == null || activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports the permissions' state at this moment. */
    public void request() {
        List<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            callback.onGranted(Arrays.asList(permissions));
        } else {
            callback.onDenied(new ArrayList<>(), denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
