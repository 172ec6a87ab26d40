package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;

/** Stand-in for the union SDK that loads this plug-in. */
public class HuoUnionUserFetcher {
    /** What the game would be told, kept for the game to read. */
    public static Mem mem;
    public static Integer accountCode;
    public static String accountMsg;
    public static boolean switchAccount;
    public static Integer logoutCode;
    public static Integer submitCode;
    public static String submitMsg;

    public static void accountSuccess(Mem mem) {
        HuoUnionUserFetcher.mem = mem;
        accountCode = 1;
        accountMsg = null;
    }

    public static void accountResult(int code, String msg, boolean switchAccount) {
        accountCode = code;
        accountMsg = msg;
        HuoUnionUserFetcher.switchAccount = switchAccount;
    }

    public static void onLogoutFinished(int code) {
        logoutCode = code;
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        submitCode = code;
        submitMsg = msg;
    }
}
