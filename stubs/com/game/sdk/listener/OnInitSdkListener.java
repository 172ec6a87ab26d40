package com.game.sdk.listener;

/** Stand-in for the channel SDK that this plug-in adapts to, which can't be had here. */
public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
