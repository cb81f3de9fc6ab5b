/*
 * Exposes the OS release and the device brand and model, both read once in a static block. Also
 * gives the app version name, which is fetched lazily from PackageManager and then cached.
 */
package com.ixlevo.admin.util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.app.AppContext;

public class DeviceUtils {

    public static final String osVersion;
    public static final String deviceModel;
    /**
     * Stays null until a lookup in getVersionName succeeds.
     */
    private static String cachedVersionName;

    static {
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.BRAND + " " + Build.MODEL;
    }

    public static String getVersionName() {
        // A null or empty cache triggers a lookup, so after a failed lookup the next call tries
        // again.
        if (TextUtils.isEmpty(cachedVersionName)) {
            try {
                cachedVersionName = AppContext.getApplication().getPackageManager()
                        .getPackageInfo(AppContext.getApplication().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the cache is left unchanged and null is returned.
                e.printStackTrace();
            }
        }
        return cachedVersionName;
    }
}
