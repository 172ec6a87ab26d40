package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

/** Stand-in for the channel SDK. */
public class HuosdkManager {
    /** The one instance; a test may swap it. */
    public static HuosdkManager instance = new HuosdkManager();

    public OnLoginListener loginListener;
    public OnLogoutListener logoutListener;
    /** The account that the player entered on the login screen, if any. */
    public LogincallBack enteredAccount;
    public LogincallBack signedIn;
    public boolean floatViewShown;
    public RoleInfo roleInfo;

    public static HuosdkManager getInstance() {
        return instance;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        listener.initSuccess("200", "init success");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    /** Signs in the account entered on the login screen. */
    public void showLogin(boolean isShowQuikLogin) {
        if (enteredAccount == null) {
            loginListener.loginError(new LoginErrorMsg(-1, "no account entered"));
        } else {
            signedIn = enteredAccount;
            loginListener.loginSuccess(signedIn);
        }
    }

    public void logout() {
        if (signedIn == null) {
            logoutListener.logoutError(1, "-1", "not signed in");
        } else {
            signedIn = null;
            logoutListener.logoutSuccess(1, "200", "logout success");
        }
    }

    public void showFloatView() {
        floatViewShown = true;
    }

    public void removeFloatView() {
        floatViewShown = false;
    }

    public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        if (signedIn == null) {
            callBack.submitFail("not signed in");
        } else {
            this.roleInfo = roleInfo;
            callBack.submitSuccess();
        }
    }

    /** A billing stand-in: it always answers unpaid. */
    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        listener.paymentError(new PaymentErrorMsg("unpaid"));
    }
}
