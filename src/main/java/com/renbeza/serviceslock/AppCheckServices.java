package com.renbeza.serviceslock;

import android.app.KeyguardManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.ActivityStartingListener;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.NewAppReceiver;
import com.telterio.dilog.AssibilityServicsDilog;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * Watches which app comes to the front, through the usage events, while usage access is granted,
 * and brings up the lock screen (through ActivityStartingHandler) when a locked app does. The
 * static fields are state shared with the lock screens. While it runs it also hears new installs
 * (NewAppReceiver), which a receiver declared in the manifest no longer does on newer Android.
 */
public class AppCheckServices extends Service {
    public static boolean isonpausecall = false;
    public static boolean openscreen = false;
    public static String mPackageName_assi = "";
    public static String runningApp = "";
    static final long CHECK_TIME = 500;
    Handler handler;
    ActivityStartingListener mListener;
    private NewAppReceiver newAppReceiver;
    /**
     * Usage events before this time have been looked at; the last app handled and the time it
     * came to the front, so an event read again is not handled twice.
     */
    long lastcheck, lasttime;
    String lastpakage = "";

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkRunningApp();
            handler.postDelayed(this, CHECK_TIME);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        mListener = new ActivityStartingHandler(getApplicationContext());
        lastcheck = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        newAppReceiver = new NewAppReceiver();
        registerReceiver(newAppReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(checkRunnable);
        handler.post(checkRunnable);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkRunnable);
        unregisterReceiver(newAppReceiver);
        super.onDestroy();
    }

    private void checkRunningApp() {
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            return;
        }
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Up to and including this millisecond; the next look starts at it again.
        UsageEvents events = usageStatsManager.queryEvents(lastcheck, now + 1);
        lastcheck = now;
        String pakage = null;
        String classname = null;
        long time = 0;
        UsageEvents.Event event = new UsageEvents.Event();
        // The last app moved to the front in this period is the one in front now.
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pakage = event.getPackageName();
                classname = event.getClassName();
                time = event.getTimeStamp();
            }
        }
        if (pakage != null && !(time == lasttime && pakage.equals(lastpakage))) {
            lasttime = time;
            lastpakage = pakage;
            onAppInFront(pakage, classname == null ? "" : classname);
        }
    }

    /**
     * The same rules as DetectorService: this app's own screens and "android" are ignored, but for
     * clearing openscreen, which an unlock of this app itself sets; a locked app is locked unless
     * it is the one just handled or was just let through.
     */
    private void onAppInFront(String pakage, String classname) {
        runningApp = pakage;
        if (runningApp.equalsIgnoreCase(getPackageName())) {
            openscreen = false;
        }
        if (runningApp.equalsIgnoreCase("android") || runningApp.equalsIgnoreCase(getPackageName())) {
            return;
        }
        if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
            openscreen = false;
        }
        DataBaseUnlockapp dp = new DataBaseUnlockapp(getApplicationContext());
        if (dp.is_applocked(runningApp)) {
            if (!openscreen && !runningApp.equalsIgnoreCase(mPackageName_assi)) {
                KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                if (!myKM.inKeyguardRestrictedInputMode()) {
                    isonpausecall = true;
                    Changepincode.remove();
                    PatternScreen.remove();
                    mListener.onActivityStarting(pakage, classname);
                    mPackageName_assi = pakage;
                }
            }
        } else {
            if (!runningApp.equalsIgnoreCase("com.android.systemui")) {
                isonpausecall = false;
                PatternScreen.remove();
                Changepincode.remove();
            }
            mPackageName_assi = pakage;
            openscreen = false;
        }
    }
}
