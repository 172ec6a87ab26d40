/*
 * Runs one game session through the plug-in: init, login with real-name data, role submission, the
 * float button, payment, logout and the device identifier. After each step it prints what
 * HuoUnionAppFetcher, HuoUnionUserFetcher and HuoUnionPayFetcher hold; it asserts nothing, so the
 * output is read by hand. The steps share the HuoUnionSDK and HuosdkManager singletons, so their
 * order matters: the context and role go in before UserImpl is built, and login comes before role
 * submission and logout.
 */
package com.zenrotor.huounion.huochannel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.LogincallBack;
import com.pribetra.plugin.e.c;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the part of the game and the union SDK that loads this plug-in, and prints what
 * the union SDK is told after each step. Run with {@code mvn -B test -Dtest=ExampleGame}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        // 1. The game's Activity, with the permissions the player allows, and its role.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // With no device id set on the TelephonyManager shadow, the first source in d.aA has
        // nothing. So, with nothing cached in c, this value is what the last step should print.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        HuoUnionUserInfo role = new HuoUnionUserInfo();
        role.serverId = "s1";
        role.roleId = "r100";
        role.roleName = "Hero";
        role.roleLevel = 12;
        // Event "1" is login; submitRoleEvent parses it as a number, so it must stay numeric.
        role.event = "1";
        HuoUnionSDK.getInstance().setContext(activity);
        HuoUnionSDK.getInstance().setGameRole(role);

        // 2. The union SDK loads the plug-in, which starts init.
        UserImpl user = new UserImpl(activity);
        System.out.println("init: " + HuoUnionAppFetcher.code + " " + HuoUnionAppFetcher.msg);

        // 3. The player enters an account on the channel's login screen.
        LogincallBack account = new LogincallBack();
        account.mem_id = "10086";
        account.user_token = "token-abc";
        account.authInfo = new LogincallBack.AuthInfo();
        account.authInfo.isAuthentication = true;
        account.authInfo.realname = "Zhang San";
        account.authInfo.idNumber = "110101199001011234";
        // HuosdkManager.showLogin signs in whatever enteredAccount holds, so this is the account
        // that login reports; isAuthentication true should print is_auth=2.
        HuosdkManager.getInstance().enteredAccount = account;
        user.login();
        Mem mem = HuoUnionUserFetcher.mem;
        System.out.println("login: " + HuoUnionUserFetcher.accountCode + " mem_id=" + mem.mem_id
                + " user_token=" + mem.user_token + " is_auth=" + mem.is_auth
                + " real_name=" + mem.real_name + " id_card=" + mem.id_card);

        // Succeeds only because login came first; before it, setRoleInfo answers submitFail.
        user.submitRoleEvent(role);
        System.out.println("submit role: " + HuoUnionUserFetcher.submitCode + " " + HuoUnionUserFetcher.submitMsg);

        user.showFloatButton();
        System.out.println("float button shown: " + HuosdkManager.getInstance().floatViewShown);
        user.hideFloatButton();
        System.out.println("float button shown: " + HuosdkManager.getInstance().floatViewShown);

        PayInfoWrapper wrapper = new PayInfoWrapper();
        wrapper.payInfo = new PayInfo();
        wrapper.payInfo.cpOrderId = "cp-1";
        wrapper.payInfo.productName = "60 gems";
        // productCnt stays 0, which is sent as a count of 1. The default HuosdkManager answers
        // unpaid, so this prints -1 unpaid with a null order id.
        wrapper.payInfo.productPrice = 6f;
        wrapper.orderInfo = new OrderInfo();
        wrapper.orderInfo.orderId = "union-1";
        ChannelSDK.getInstance().showPay(wrapper, new UserToken());
        System.out.println("pay: " + HuoUnionPayFetcher.code + " " + HuoUnionPayFetcher.msg
                + " order id=" + HuoUnionPayFetcher.orderId);

        // The account is still signed in, so this logout succeeds and prints 0.
        user.logout();
        System.out.println("logout: " + HuoUnionUserFetcher.logoutCode);

        // 4. The device identifier.
        System.out.println("device id: " + c.a(activity, false));
    }
}
