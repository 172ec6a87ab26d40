/*
 * Robolectric tests that drive UserImpl and ChannelSDK against HuosdkManager and the union SDK
 * classes, then read what the plug-in reported from the static fields of HuoUnionAppFetcher,
 * HuoUnionUserFetcher and HuoUnionPayFetcher. All of that state is static or a singleton, so setUp
 * resets it before every test; without that, one test's codes would satisfy the next. The tests
 * show that building a UserImpl runs init, so each test builds one and then checks what login,
 * logout, role submission, the float button or pay passed on.
 */
package com.zenrotor.huounion.huochannel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.listener.OnPaymentListener;
import com.pribetra.plugin.e.c;
import com.pribetra.plugin.exception.b;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ChannelPluginTest {
    /**
     * The two runtime permissions init is checked against; one test denies both to show that init
     * still reports success on API 23 and above.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private Activity activity;
    private HuoUnionUserInfo role;
    private CustomPayParam sent;

    @Before
    public void setUp() throws Exception {
        // Resets every public field of the three fetchers: false for the one boolean, null for the
        // rest. f.set(null, ...) needs each field to be static, and a new primitive field other
        // than boolean would make set throw IllegalArgumentException.
        for (Class<?> k : new Class<?>[] {HuoUnionAppFetcher.class, HuoUnionUserFetcher.class, HuoUnionPayFetcher.class}) {
            for (Field f : k.getFields()) {
                f.set(null, f.getType() == boolean.class ? false : null);
            }
        }
        // c keeps the first identifier it finds, as deviceIdentifier shows, so it is cleared here
        // to stop one test's value answering in another.
        ReflectionHelpers.setStaticField(c.class, "cachedValue", null);
        // A new instance drops the listeners, signed-in account, role and float state left by an
        // earlier test; payPaid swaps in a subclass the same way.
        HuosdkManager.instance = new HuosdkManager();
        // setup() takes the Activity through create, start and resume, so it can show the
        // AlertDialog that the API 22 case checks.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        role = new HuoUnionUserInfo();
        role.serverId = "s1";
        role.roleId = "r1";
        role.roleLevel = 7;
        // Event 3 is level up; submitRole expects it back as role_type 3, and onlineTime 1234 back
        // as rolelevel_ctime "1234".
        role.event = "3";
        role.onlineTime = 1234L;
        HuoUnionSDK.getInstance().setContext(activity);
        HuoUnionSDK.getInstance().setGameRole(role);
        HuoUnionSDK.getInstance().setActivityListener(null);
    }

    /**
     * HuosdkManager.showLogin signs in whatever enteredAccount holds, so the account set here,
     * mem_id m1 and token t1, is what login reports.
     */
    private UserImpl signIn(LogincallBack.AuthInfo authInfo) {
        LogincallBack account = new LogincallBack();
        account.mem_id = "m1";
        account.user_token = "t1";
        account.authInfo = authInfo;
        HuosdkManager.getInstance().enteredAccount = account;
        UserImpl user = new UserImpl(activity);
        user.login();
        return user;
    }

    @Test
    public void initOnLoad() {
        new UserImpl(activity);
        assertEquals(1, (int) HuoUnionAppFetcher.code);
        assertSame(ChannelSDK.getInstance(), HuoUnionSDK.getInstance().activityListener);
    }

    /**
     * Denied permissions still give init code 1. A null context gives -1, and so does API 22,
     * where init never reaches initSdk, loginListener stays null and an AlertDialog shows instead.
     */
    @Test
    public void initWithoutActivityOrPermissions() {
        shadowOf(activity.getApplication()).denyPermissions(PERMISSIONS);
        new UserImpl(activity);
        assertEquals("denied on API 23+ still inits", 1, (int) HuoUnionAppFetcher.code);

        HuoUnionSDK.getInstance().setContext(null);
        new UserImpl(activity);
        assertEquals(-1, (int) HuoUnionAppFetcher.code);

        HuoUnionSDK.getInstance().setContext(activity);
        // Fresh again so the null loginListener check is not met by the listener the previous
        // UserImpl added.
        HuosdkManager.instance = new HuosdkManager();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        new UserImpl(activity);
        assertEquals(-1, (int) HuoUnionAppFetcher.code);
        assertNull("init never runs", HuosdkManager.getInstance().loginListener);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void loginCarriesTheAccount() {
        signIn(null);
        assertEquals("m1", HuoUnionUserFetcher.mem.mem_id);
        assertEquals("t1", HuoUnionUserFetcher.mem.user_token);
        assertNull(HuoUnionUserFetcher.mem.is_auth);
        assertTrue(HuosdkManager.getInstance().floatViewShown);
    }

    /**
     * isAuthentication true is reported as is_auth 2 with the name and id copied, and false as 1;
     * loginCarriesTheAccount shows that a null authInfo leaves is_auth null.
     */
    @Test
    public void loginAuthInfo() {
        LogincallBack.AuthInfo auth = new LogincallBack.AuthInfo();
        auth.isAuthentication = true;
        auth.realname = "Li";
        auth.idNumber = "id9";
        signIn(auth);
        assertEquals(2, (int) HuoUnionUserFetcher.mem.is_auth);
        assertEquals("Li", HuoUnionUserFetcher.mem.real_name);
        assertEquals("id9", HuoUnionUserFetcher.mem.id_card);

        auth.isAuthentication = false;
        signIn(auth);
        assertEquals(1, (int) HuoUnionUserFetcher.mem.is_auth);
    }

    /**
     * A UserImpl built while the context is null has not initialised. Login must run init again,
     * which now succeeds, while that login attempt itself is reported as -1.
     */
    @Test
    public void loginFailures() {
        HuoUnionSDK.getInstance().setContext(null);
        UserImpl user = new UserImpl(activity);
        HuoUnionSDK.getInstance().setContext(activity);
        user.login();
        assertEquals("login before init", -1, (int) HuoUnionUserFetcher.accountCode);
        assertEquals("init runs again", 1, (int) HuoUnionAppFetcher.code);

        // Set true beforehand so the no-account error is seen to reset it to false.
        HuoUnionUserFetcher.switchAccount = true;
        user.login();
        assertEquals("no account entered", -1, (int) HuoUnionUserFetcher.accountCode);
        assertFalse(HuoUnionUserFetcher.switchAccount);
    }

    @Test
    public void switchLogin() {
        UserImpl user = signIn(null);
        // Cleared so the sdkLogin after the switch hits the no-account branch. The test expects
        // the switch to log out first (code 0) and the next failed login to carry switchAccount
        // true.
        HuosdkManager.getInstance().enteredAccount = null;
        user.switchLogin();
        assertEquals(0, (int) HuoUnionUserFetcher.logoutCode);
        ChannelSDK.getInstance().sdkLogin();
        assertEquals(-1, (int) HuoUnionUserFetcher.accountCode);
        assertTrue(HuoUnionUserFetcher.switchAccount);
    }

    @Test
    public void logoutTypes() {
        UserImpl user = signIn(null);
        user.logout();
        assertEquals(0, (int) HuoUnionUserFetcher.logoutCode);
        user.logout();
        assertEquals("logoutError", -1, (int) HuoUnionUserFetcher.logoutCode);
        HuosdkManager.getInstance().logoutListener.logoutSuccess(2, "", "");
        assertEquals(1, (int) HuoUnionUserFetcher.logoutCode);
        // Cleared so the mem_id check below passes only if the type 3 callback opened the login
        // screen again.
        HuoUnionUserFetcher.mem = null;
        HuosdkManager.getInstance().logoutListener.logoutSuccess(3, "", "");
        assertEquals(-1, (int) HuoUnionUserFetcher.logoutCode);
        assertEquals("login screen opens again", "m1", HuoUnionUserFetcher.mem.mem_id);
    }

    @Test
    public void submitRole() {
        // Before sign-in, setRoleInfo answers submitFail, which is reported as -1 with its
        // message.
        UserImpl user = new UserImpl(activity);
        user.submitRoleEvent(role);
        assertEquals("not signed in", -1, (int) HuoUnionUserFetcher.submitCode);
        assertNotNull(HuoUnionUserFetcher.submitMsg);

        user = signIn(null);
        user.submitRoleEvent(role);
        assertEquals(1, (int) HuoUnionUserFetcher.submitCode);
        assertEquals(3, HuosdkManager.getInstance().roleInfo.role_type);
        assertEquals("r1", HuosdkManager.getInstance().roleInfo.role_id);
        assertEquals("1234", HuosdkManager.getInstance().roleInfo.rolelevel_ctime);

        // The event is parsed as a number, so "up" throws NumberFormatException out of
        // submitRoleEvent.
        role.event = "up";
        assertThrows(NumberFormatException.class, () -> new UserImpl(activity).submitRoleEvent(role));

        // Reset so that a null afterwards shows nothing is reported when there is no context.
        HuoUnionUserFetcher.submitCode = null;
        HuoUnionSDK.getInstance().setContext(null);
        user.submitRoleEvent(role);
        assertNull(HuoUnionUserFetcher.submitCode);
    }

    @Test
    public void floatButton() {
        UserImpl user = new UserImpl(activity);
        user.showFloatButton();
        assertTrue(HuosdkManager.getInstance().floatViewShown);
        user.hideFloatButton();
        assertFalse(HuosdkManager.getInstance().floatViewShown);
    }

    /**
     * Builds a union order for count items and pays with a null UserToken; the UserImpl is built
     * only so that init has run.
     */
    private void pay(int count) {
        PayInfoWrapper wrapper = new PayInfoWrapper();
        wrapper.payInfo = new PayInfo();
        wrapper.payInfo.cpOrderId = "cp1";
        wrapper.payInfo.productName = "gems";
        wrapper.payInfo.productCnt = count;
        wrapper.orderInfo = new OrderInfo();
        wrapper.orderInfo.orderId = "u1";
        new UserImpl(activity);
        ChannelSDK.getInstance().showPay(wrapper, null);
    }

    @Test
    public void payUnpaid() {
        pay(2);
        assertEquals(-1, (int) HuoUnionPayFetcher.code);
        assertEquals("unpaid", HuoUnionPayFetcher.msg);
    }

    @Test
    public void payPaid() {
        // Answers success at once and keeps the param, so the fields sent to the channel can be
        // checked.
        HuosdkManager.instance = new HuosdkManager() {
            @Override
            public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
                sent = payParam;
                listener.paymentSuccess(new PaymentCallbackInfo());
            }
        };
        // productCnt 0 goes out as product_count 1, and role_type is 5, the pay event, although
        // the role's event is 3; the server id and level come from the role set in setUp.
        pay(0);
        assertEquals("u1", HuoUnionPayFetcher.orderId);
        assertEquals("gems", sent.product_desc);
        assertEquals(1, sent.product_count);
        assertEquals(5, sent.roleinfo.role_type);
        assertEquals("s1", sent.roleinfo.server_id);
        assertEquals(7, sent.roleinfo.role_level);
    }

    @Test
    public void deviceIdentifier() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "aid");
        assertEquals("aid", c.a(activity, false));
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("imei");
        assertEquals("cached", "aid", c.a(activity, false));
        ReflectionHelpers.setStaticField(c.class, "cachedValue", null);
        assertEquals("imei", c.a(activity, false));
    }

    @Test
    public void deviceIdentifierMissing() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("imei");
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertThrows(b.class, () -> c.a(activity, false));
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(true);
        assertEquals("nothing cached", "imei", c.a(activity, false));
    }
}
