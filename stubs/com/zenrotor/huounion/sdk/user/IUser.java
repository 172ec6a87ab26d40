package com.zenrotor.huounion.sdk.user;

/** Stand-in for the union SDK that loads this plug-in. */
public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void switchLogin();

    void showAccountCenter();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo userInfo);

    void showFloatButton();

    void hideFloatButton();
}
