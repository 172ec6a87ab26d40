package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the union SDK that loads this plug-in. */
public class HuoUnionPayFetcher {
    /** What the game would be told, kept for the game to read. */
    public static String orderId;
    public static Integer code;
    public static String msg;

    public static void onChannelPaySuccess(String orderId) {
        HuoUnionPayFetcher.orderId = orderId;
        code = 1;
        msg = null;
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionPayFetcher.code = code;
        HuoUnionPayFetcher.msg = msg;
    }
}
