package com.telterio.dilog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access, which the app-lock service needs to see the app in front, and the start of that
 * service.
 */
public class AssibilityServicsDilog {
    static final String APPCHECKSERVICES = "com.renbeza.serviceslock.AppCheckServices";

    public static void startservices(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), APPCHECKSERVICES);
        activity.startService(intent);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        else
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Opens the system's usage-access list; the result comes back with request code 121.
     */
    public static void requestUsageStatsPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        activity.startActivityForResult(intent, 121);
    }
}
