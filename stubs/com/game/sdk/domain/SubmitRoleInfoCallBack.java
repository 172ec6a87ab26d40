package com.game.sdk.domain;

/** Stand-in for the channel SDK. */
public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String errorMsg);
}
