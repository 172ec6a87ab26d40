package com.game.sdk.listener;

/** Stand-in for the channel SDK that this plug-in adapts to, which can't be had here. */
public interface OnLogoutListener {
    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
