package com.zenrotor.huounion.sdk.util;

import android.util.Log;

/** Stand-in for the union SDK that loads this plug-in. */
public class LogUtils {
    private static final String TAG = "HuoUnion";

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
