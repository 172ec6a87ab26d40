package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

/** Stand-in for the union SDK that loads this plug-in. */
public class HuoUnionSDK {
    private static final HuoUnionSDK instance = new HuoUnionSDK();
    private Activity context;
    private HuoUnionUserInfo gameRole = new HuoUnionUserInfo();
    public IActivityListener activityListener;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    public Activity getContext() {
        return context;
    }

    /** The game hands its Activity. */
    public void setContext(Activity context) {
        this.context = context;
    }

    public HuoUnionUserInfo getGameRole() {
        return gameRole;
    }

    /** The game hands its current role. */
    public void setGameRole(HuoUnionUserInfo gameRole) {
        this.gameRole = gameRole;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }
}
