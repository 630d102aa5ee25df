// Stand-in for the StartApp SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** A full-screen ad; every load is answered on the main thread with onFailedToReceiveAd. */
public class StartAppAd extends Ad {
    private static boolean splashEnabled = true;

    public StartAppAd(Context context) {
        super(context);
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    /** Nothing loaded, so nothing is shown. */
    public boolean showAd() {
        return false;
    }
}
