/*
 * Turns each way of reading a device identifier into an object with one method, d, and returns
 * them as a fixed, ordered list so a caller can try each in turn. The first asks TelephonyManager
 * for the device id and maps a SecurityException to b. The second reads Settings.Secure
 * ANDROID_ID. Both treat a null or empty answer as failure, so b is the one signal to move on to
 * the next source.
 */
package com.pribetra.plugin.e;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.b;

import java.util.Arrays;
import java.util.List;

/**
 * A source of the device identifier.
 */
public abstract class d {
    public abstract String d(Context context) throws b;

    /**
     * The sources in the order c.a tries them: the phone's device id, then ANDROID_ID.
     */
    public static List<d> aA() {
        return Arrays.asList(new d() {
            @Override
            public String d(Context context) throws b {
                String value;
                try {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    value = manager.getDeviceId();
                } catch (SecurityException e) {
                    // Refused where READ_PHONE_STATE is not granted.
                    throw new b();
                }
                if (value == null || value.isEmpty()) {
                    throw new b();
                }
                return value;
            }
        }, new d() {
            @Override
            public String d(Context context) throws b {
                String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (value == null || value.isEmpty()) {
                    throw new b();
                }
                return value;
            }
        });
    }
}
