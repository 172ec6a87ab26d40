package com.zenrotor.huounion.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Stand-in for the union SDK that loads this plug-in. */
public class MaterialDialogUtil {
    /** Shows the hint with a button that opens this app's settings screen. */
    public static void showAppSettingDialog(final Activity activity, String hint) {
        new AlertDialog.Builder(activity)
                .setMessage(hint)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }
}
