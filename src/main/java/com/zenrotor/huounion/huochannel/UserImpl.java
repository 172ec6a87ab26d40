/*
 * Implements the HuoUnion IUser contract by delegating to the ChannelSDK singleton, and sends role
 * events to HuosdkManager directly. Constructing it starts channel initialisation. While HuoUnion
 * reports the SDK as uninitialised, login retries initialisation instead of logging in. Switch and
 * logout both call a channel logout and differ only in the isSwitchAccount flag they set first.
 */
package com.zenrotor.huounion.huochannel;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class UserImpl implements IUser {
    public UserImpl(Activity activity) {
        ChannelSDK.getInstance().sdkInitWrapper(activity);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Every method name is reported as unsupported.
        return false;
    }

    @Override
    public void login() {
        // When not initialised, login failure is reported at once with the switch flag false. Init
        // then re-runs with the current Activity, or a resource-load failure is reported if there
        // is none. No login follows the re-init, so login has to be called again.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
            } else {
                ChannelSDK.getInstance().sdkInitWrapper(activity);
            }
        } else {
            // Clears any earlier switch flag so that failures from this login are reported as a
            // plain login.
            ChannelSDK.getInstance().setSwitchAccount(false);
            ChannelSDK.getInstance().sdkLogin();
        }
    }

    @Override
    public void switchLogin() {
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().sdkLogout();
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void logout() {
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogout();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        // Returns without submitting or reporting anything when there is no Activity.
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }

        RoleInfo roleInfo = new RoleInfo();
        // The event string is parsed as an int, so a non-numeric event throws
        // NumberFormatException before anything is submitted.
        roleInfo.setRole_type(Integer.parseInt(userInfo.getEvent())); // 角色类型 根据事件类型来 登录事件为1 创建为2 升级为3 退出为4 支付为5
        roleInfo.setServer_id(userInfo.getServerId());// 服务器id
        roleInfo.setRole_id(userInfo.getRoleId());// 角色id
        roleInfo.setRole_name(userInfo.getRoleName());// 游戏角色名称
        roleInfo.setServer_name(userInfo.getServerName());// 服务器名称
        roleInfo.setParty_name("");// 工会名称
        roleInfo.setRole_level(userInfo.getRoleLevel());// 角色等级
        roleInfo.setRole_vip(userInfo.getRoleVip());// vip等级
        roleInfo.setRole_balence(0);// 用户余额
        // Creation time is taken from the role's online time, while upgrade time is the current
        // Unix time in seconds.
        roleInfo.setRolelevel_ctime(userInfo.getOnlineTime() + ""); // 角色创建时间
        roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000L + ""); // 角色升级时间
        // The outcome goes to onSubmitRoleEventResult: 1 on success, -1 with the channel's error
        // message on failure.
        HuosdkManager.getInstance().setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                LogUtils.d("submit role", "提交成功");
                HuoUnionUserFetcher.onSubmitRoleEventResult(1, "提交成功");
            }

            @Override
            public void submitFail(String errorMsg) {
                LogUtils.d("submit role", errorMsg);
                HuoUnionUserFetcher.onSubmitRoleEventResult(-1, errorMsg);
            }
        });
    }

    @Override
    public void showFloatButton() {
        ChannelSDK.getInstance().showFloatView();
    }

    @Override
    public void hideFloatButton() {
        ChannelSDK.getInstance().hideFloatView();
    }
}
