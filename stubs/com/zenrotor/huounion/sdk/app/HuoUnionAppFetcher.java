package com.zenrotor.huounion.sdk.app;

/** Stand-in for the union SDK that loads this plug-in. */
public class HuoUnionAppFetcher {
    /** The last init result, as the game would be told it. */
    public static Integer code;
    public static String msg;

    public static void onResult(int code, String msg) {
        HuoUnionAppFetcher.code = code;
        HuoUnionAppFetcher.msg = msg;
    }

    public static boolean isSDKInitialized() {
        return code != null && code == 1;
    }
}
