/*
 * Lazily computes a string once per process and keeps it in a volatile static field, using
 * double-checked locking so later calls return without taking the lock. The value comes from the
 * first provider in d.aA() whose call returns non-null, and a provider that throws b is skipped.
 */
package com.pribetra.plugin.e;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribetra.plugin.exception.b;

public class c {
    private static volatile String cachedValue = null;

    /**
     * Throws b when every provider throws or returns null; the cache then stays null, so the next
     * call tries all providers again.
     */
    public static String a(Context context, boolean same) throws b {
        String result = cachedValue;
        if (result == null) {
            synchronized (c.class) {
                result = cachedValue;
                if (result == null) {
                    // Take the first source that yields a value
                    for (d provider : d.aA()) {
                        try {
                            result = provider.d(context);
                            cachedValue = result;
                        } catch (b ignored) {
                        }

                        if (result != null) {
                            break;
                        }
                    }

                    if (result == null) {
                        throw new b();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Throws SecurityException unless this app's own package has been granted the named
     * permission.
     */
    private static void checkPermission(Context context, String permission) {
        if (context.getPackageManager().checkPermission(
                permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission " + permission + " is required");
        }
    }
}
