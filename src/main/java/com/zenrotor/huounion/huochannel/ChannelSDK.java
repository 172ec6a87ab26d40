/*
 * Connects the Huo channel SDK (HuosdkManager) to the HuoUnion plugin layer through a process-wide
 * singleton. sdkInitWrapper handles the storage and phone-state permissions, then sdkInit
 * initialises HuosdkManager by reflection and registers login and logout listeners. Those
 * listeners pass their outcomes to HuoUnionUserFetcher, and init outcomes go to
 * HuoUnionAppFetcher. showPay turns a PayInfoWrapper into CustomPayParam with a RoleInfo built
 * from the current game role, and pay results go to HuoUnionPayFetcher. The isSwitchAccount flag
 * is set by callers before login or logout and is passed with every login failure this class
 * reports.
 */
package com.zenrotor.huounion.huochannel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.NotProguard;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.MaterialDialogUtil;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Every IActivityListener lifecycle hook below is a no-op, and onBackPressed always returns false.
 */
@NotProguard
public class ChannelSDK implements IActivityListener {
    /**
     * Assigned in sdkInit and null before that; the login listener uses it to show the float view
     * and the logout listener uses it to reopen login.
     */
    private HuosdkManager channelCenter;
    private static final String TAG = ChannelSDK.class.getSimpleName();

    /**
     * UserImpl sets this to false for login and logout and to true for a switch; the current value
     * goes with each accountResult failure.
     */
    private boolean isSwitchAccount = false;
    /**
     * Shown in the settings dialog and sent as the init failure message when permissions are
     * missing below Android M.
     */
    private static String hint = "游戏需要读取手机状态以及SDCard存储权限";

    public ChannelSDK() {
    }

    /**
     * Holder idiom: the instance is created the first time getInstance reads Holder, and JVM class
     * initialisation runs the constructor only once.
     */
    public static class Holder {
        public static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance() {
        return Holder.instance;
    }

    /**
     * On M and above, sdkInit runs whether the permissions are granted or denied. Only below M
     * with permissions missing does init stop: failure (-1) is reported and a settings dialog
     * opens instead. The context argument is used only for that dialog, because sdkInit reads the
     * Activity from HuoUnionSDK.
     */
    public void sdkInitWrapper(final Activity context) {
        HuoUnionSDK.getInstance().setActivityListener(this);
        // 1. 权限处理
        boolean hasPermissionRW = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        if (!hasPermissionRW) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                HuoUnionAppFetcher.onResult(-1, hint);
                MaterialDialogUtil.showAppSettingDialog(context, hint);
            } else {
                PermissionUtils
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                sdkInit();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever,
                                                 List<String> permissionsDenied) {
                                sdkInit();
                            }
                        })
                        .request();
            }
        } else {
            sdkInit();
        }
    }

    /**
     * Maps the channel init outcome to HuoUnionAppFetcher.onResult, with 1 on success and -1 on
     * error; the channel code is logged only on success.
     */
    private OnInitSdkListener initSdkListener = new OnInitSdkListener() {
        @Override
        public void initSuccess(String code, String msg) {
            LogUtils.e(TAG, code);
            LogUtils.e(TAG, "initSdk=" + msg);
            HuoUnionAppFetcher.onResult(1, "初始化成功");
        }

        @Override
        public void initError(String code, String msg) {
            LogUtils.e(TAG, "initSdk=" + msg);
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }
    };

    /**
     * Needs HuoUnionSDK's current Activity; without one it reports init failure and registers no
     * listeners. The listeners are added only after initSdk is invoked. If the reflective call
     * throws (for example an InvocationTargetException wrapping the SDK's error), the catch
     * reports failure and no listeners get registered.
     */
    private void sdkInit() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        } else {
            try {
                channelCenter = HuosdkManager.getInstance();
                Method initSdkMethod = null;
                // 为了兼容Context类型的初始化
                try {
                    initSdkMethod = HuosdkManager.class.getMethod("initSdk", Activity.class, OnInitSdkListener.class);
                } catch (NoSuchMethodException e) {
                    try {
                        initSdkMethod = HuosdkManager.class.getMethod("initSdk", Context.class, OnInitSdkListener.class);
                    } catch (NoSuchMethodException e1) {
                        LogUtils.e("找不到initSdk方法");
                    }
                }

                // If neither overload exists, failure is reported but the login and logout
                // listeners below are still registered.
                if (initSdkMethod != null) {
                    initSdkMethod.invoke(channelCenter, activity, initSdkListener);
                } else {
                    HuoUnionAppFetcher.onResult(-1, "初始化失败");
                }

                OnLoginListener onLoginListener = new OnLoginListener() {
                    @Override
                    public void loginSuccess(LogincallBack logincallBack) {
                        /**在此写登录成功事务*/
                        Gson gson = new Gson();
                        // A JSON round trip copies the callback's fields by name into
                        // HuoLogincallBack so that mem_id, user_token and authInfo can be read
                        // from it.
                        HuoLogincallBack huoCallback = gson.fromJson(gson.toJson(logincallBack), HuoLogincallBack.class);
                        Mem mem = new Mem(huoCallback.mem_id, huoCallback.user_token);

                        if (huoCallback.authInfo != null) {
                            // is_auth becomes 2 when authInfo says authenticated and 1 otherwise;
                            // when authInfo is null, none of the three auth fields are set on mem.
                            mem.setIs_auth(huoCallback.authInfo.isAuthentication ? 2 : 1);
                            mem.setReal_name(huoCallback.authInfo.realname);
                            mem.setId_card(huoCallback.authInfo.idNumber);
                        }

                        HuoUnionUserFetcher.accountSuccess(mem);
                        channelCenter.showFloatView();
                    }

                    @Override
                    public void loginError(LoginErrorMsg errorMsg) {
                        /**在此写登录失败事务*/
                        HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                        LogUtils.e(TAG, " code=" + errorMsg.code + "  msg=" + errorMsg.msg);
                    }
                };

                channelCenter.addLoginListener(onLoginListener);
                OnLogoutListener onLogoutListener = new OnLogoutListener() {
                    @Override
                    public void logoutSuccess(int type, String code, String msg) {
                        /**在此写登出成功的游戏事务*/
                        LogUtils.e(TAG, "登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                        // Logout types map to onLogoutFinished codes: 1 becomes 0, 2 becomes 1,
                        // and 3 becomes -1 and also reopens the login screen. Any other type is
                        // only logged.
                        if (type == 1) {
                            HuoUnionUserFetcher.onLogoutFinished(0);
                        }

                        if (type == 2) {
                            HuoUnionUserFetcher.onLogoutFinished(1);
                        }

                        if (type == 3) {
                            HuoUnionUserFetcher.onLogoutFinished(-1);
                            channelCenter.showLogin(true);
                        }
                    }

                    @Override
                    public void logoutError(int type, String code, String msg) {
                        /**在此写登出失败的游戏事务*/
                        HuoUnionUserFetcher.onLogoutFinished(-1);
                        LogUtils.e(TAG, "登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                    }
                };
                channelCenter.addLogoutListener(onLogoutListener);
            } catch (Exception e) {
                e.printStackTrace();
                HuoUnionAppFetcher.onResult(-1, "初始化失败");
            }
        }
    }

    /**
     * Built from PayInfo. When getProductDesc() is null the product name is used as the
     * description. A count of 0 becomes 1 (0 gives 1, 3 stays 3). On success, HuoUnion is told the
     * order id from its own OrderInfo, not anything from PaymentCallbackInfo. Errors report -1
     * with the channel's message.
     */
    public void showPay(PayInfoWrapper payInfoWrapper, UserToken userTokenInfo) {
        CustomPayParam customPayParam = new CustomPayParam();
        final PayInfo payInfo = payInfoWrapper.payInfo;
        final OrderInfo orderInfo = payInfoWrapper.orderInfo;
        customPayParam.setCp_order_id(payInfo.getCpOrderId());// 设置订单号
        customPayParam.setProduct_name(payInfo.getProductName());// 商品名称
        customPayParam.setCurrency_name(payInfo.getCurrency());// 货币名称
        customPayParam.setExt(payInfo.getExt());// 透传参数
        customPayParam.setProduct_desc(payInfo.getProductDesc());// 产品描述
        if (payInfo.getProductDesc() == null) {
            customPayParam.setProduct_desc(payInfo.getProductName());// 产品描述
        }

        if (payInfo.getProductCnt() == 0) {
            customPayParam.setProduct_count(1);// 商品数量
        } else {
            customPayParam.setProduct_count(payInfo.getProductCnt());// 商品数量
        }
        customPayParam.setCurrency_name(payInfo.getCurrency());// 货币名称
        customPayParam.setProduct_price(payInfo.getProductPrice());// 商品价格
        customPayParam.setProduct_id(payInfo.getProductId());// 商品id
        customPayParam.setExchange_rate(0);// 货币兑换比率
        customPayParam.setRoleinfo(initRoleInfo());
        HuosdkManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                HuoUnionPayFetcher.onChannelPaySuccess(orderInfo.getOrderId());
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                LogUtils.e("error msg", paymentErrorMsg);
                HuoUnionPayFetcher.onChannelPayResult(-1, paymentErrorMsg.msg);
            }
        });
    }

    /**
     * Describes the current game role for a payment event (role_type 5). Creation and upgrade
     * times are both the current Unix time in whole seconds as a string; for example, 12,345,678
     * ms gives "12345".
     */
    private RoleInfo initRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        HuoUnionUserInfo userInfo = HuoUnionSDK.getInstance().getGameRole();
        roleInfo.setRole_type(5); // 角色类型 根据事件类型来 登录事件为1 创建为2 升级为3 退出为4 支付为5
        roleInfo.setServer_id(userInfo.getServerId());// 服务器id
        roleInfo.setServer_name(userInfo.getServerName());// 服务器名称
        roleInfo.setRole_id(userInfo.getRoleId());// 角色id
        roleInfo.setRole_name(userInfo.getRoleName());// 游戏角色名称
        roleInfo.setParty_name("");// 工会名称
        roleInfo.setRole_level(userInfo.getRoleLevel());// 角色等级
        roleInfo.setRole_vip(userInfo.getRoleVip());// vip等级
        roleInfo.setRole_balence(0);// 用户余额
        roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000L + ""); // 角色创建时间

        roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000L + ""); // 角色升级时间
        return roleInfo;
    }

    public void showFloatView() {
        HuosdkManager.getInstance().showFloatView();
    }

    public void hideFloatView() {
        HuosdkManager.getInstance().removeFloatView();
    }

    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }

    /**
     * Reports failure only for a missing Activity or an exception from showLogin; the real login
     * result arrives later through the listener registered in sdkInit.
     */
    public void sdkLogin() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
        } else {
            try {
                HuosdkManager.getInstance().showLogin(true);
            } catch (Exception e) {
                e.printStackTrace();
                HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The outcome arrives asynchronously through the logout listener registered in sdkInit, not
     * through this call.
     */
    public void sdkLogout() {
        HuosdkManager.getInstance().logout();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
