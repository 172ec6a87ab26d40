package com.game.sdk.listener;

/** Stand-in for the channel SDK. */
public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
