package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

/**
 * Icon and name of an installed app by package name, and the overlay permission check the lock
 * screens need before drawing over other apps.
 */
public class ApplockUtility {
    Activity activity;

    public ApplockUtility(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the package is not installed.
     */
    public Drawable geticonfrompakagename(String pakagename) {
        try {
            return activity.getPackageManager().getApplicationIcon(pakagename);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the package name itself when the package is not installed.
     */
    public String getappnamefrompakagename(String pakagename) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pakagename, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return pakagename;
        }
    }

    public static boolean chake_overlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return Settings.canDrawOverlays(context);
        return true;
    }
}
