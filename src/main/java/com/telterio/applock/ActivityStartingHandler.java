/*
 * Decides, each time an app comes to the front, whether to let it through or open a lock screen. A
 * receiver registered in the constructor records each pass broadcast with
 * ACTION_APPLICATION_PASSED in the static tempAllowedPackages map. It also clears that map on
 * screen off when the until-screen-off option is on. onActivityStarting reads the map, removes
 * expired passes, and otherwise opens the PIN or pattern screen for the package.
 */
package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.telterio.settings.Settings;

import java.util.HashMap;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * Opens the lock screen for a locked app that comes to the front. An app passed by a right PIN,
 * pattern or finger stays allowed for the relock delay (Saveboolean.get_relocktimer), or until the
 * screen turns off when that option is chosen.
 */
public class ActivityStartingHandler implements ActivityStartingListener {
    /**
     * Package name to the elapsed-realtime at which it was let through.
     */
    public static HashMap<String, Long> tempAllowedPackages = new HashMap<>();
    Context context;

    public ActivityStartingHandler(Context context) {
        // The receiver is registered on the application context, so it is not tied to any one
        // activity.
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Changepincode.ACTION_APPLICATION_PASSED);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    if (Saveboolean.get_untilscreenoff(context)) {
                        // With the option off, screen off leaves the passes in place, and only the
                        // relock delay ends them.
                        tempAllowedPackages.clear();
                    }
                } else {
                    String pakage = intent.getStringExtra(Changepincode.EXTRA_PACKAGE_NAME);
                    if (pakage != null) {
                        // Elapsed realtime keeps counting in deep sleep and ignores wall-clock
                        // changes.
                        tempAllowedPackages.put(pakage, SystemClock.elapsedRealtime());
                    }
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the receiver is not exported, so other apps cannot send it the
            // pass broadcast.
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onActivityStarting(String packageName, String className) {
        Long allowedAt = tempAllowedPackages.get(packageName);
        if (allowedAt != null) {
            // For example, with a 5000 ms delay and a pass at 100000: at 103000 the gap is 3000,
            // below 5000, so the app is let through; at 106000 the pass is removed and the lock
            // screen opens. With until-screen-off on, a pass holds until screen off clears the
            // map.
            if (Saveboolean.get_untilscreenoff(context)
                    || SystemClock.elapsedRealtime() - allowedAt < Saveboolean.get_relocktimer(context)) {
                return;
            }
            tempAllowedPackages.remove(packageName);
        }
        DataBaseUnlockapp.pakagename = packageName;
        Intent intent;
        if (Saveboolean.getbooleandata(context, "LOCKTYPE")) {
            Settings.ischnagepattner = false;
            intent = new Intent(context, PatternScreen.class);
        } else {
            intent = new Intent(context, Changepincode.class);
        }
        // NEW_TASK is required to start an activity from a non-activity context; REORDER_TO_FRONT
        // brings an existing lock screen forward instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PAKAGENAME", packageName);
        context.startActivity(intent);
    }
}
