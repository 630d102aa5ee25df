/*
 * Enables multidex and keeps a count of started activities. When that count falls to zero, meaning
 * none of the app's activities is started, it destroys or drops the interstitial ad objects that
 * MainActivity and FulladdDisplay hold in static fields. It also finishes the loading-dialog and
 * ad activities if they are present.
 */
package com.renbeza.loginscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.add.com.FulladdDisplay;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.navation.MainActivity;

public class MyApplication extends Application {
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it equals the
     * number of activities that have started but not stopped.
     */
    private int numRunningActivities = 0;

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);

        // The callbacks are registered in attachBaseContext, before any activity exists, so the
        // count starts at zero and never misses the first start.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
               ++numRunningActivities;
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {

                --numRunningActivities;
                // When one activity opens another, the new one starts (count 2) before the old one
                // stops (count 1). The count therefore reaches zero only when the app leaves the
                // foreground, not during in-app navigation.
                if (numRunningActivities == 0) {
                    // No activity is visible any more: release the interstitial ads.
                    try {
                        if (MainActivity.interstitialAd != null)
                            MainActivity.interstitialAd.destroy();
                        // mInterstitialAd is only set to null, while interstitialAd objects are
                        // destroyed first. FulladdDisplay's interstitialAd is also nulled so it is
                        // not destroyed twice.
                        if (MainActivity.mInterstitialAd != null)
                            MainActivity.mInterstitialAd = null;
                        if (LodingAdsDilog.lodingAdsDilog != null)
                            LodingAdsDilog.lodingAdsDilog.finish();
                        if (FulladdDisplay.mInterstitialAd != null)
                            FulladdDisplay.mInterstitialAd = null;
                        if (FulladdDisplay.interstitialAd != null) {
                            FulladdDisplay.interstitialAd.destroy();
                            FulladdDisplay.interstitialAd = null;
                        }
                        if (FulladdDisplay.fulladdDisplay != null)
                            FulladdDisplay.fulladdDisplay.finish();
                    } catch (NullPointerException e) {

                    }

                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
