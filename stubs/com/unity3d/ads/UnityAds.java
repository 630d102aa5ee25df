// Stand-in for the Unity Ads SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.SdkProperties;

/** No placement ever becomes ready: initialising and showing answer the listener with onUnityAdsError. */
public class UnityAds {
    public enum FinishState {ERROR, SKIPPED, COMPLETED}

    public enum UnityAdsError {NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR}

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        SdkProperties.setInitialized(true);
        sendError(UnityAdsError.INITIALIZE_FAILED, "No ads available for game " + gameId);
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        sendError(SdkProperties.isInitialized() ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED,
                "Placement " + placementId + " is not ready");
    }

    private static void sendError(final UnityAdsError error, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsError(error, message);
                }
            }
        });
    }
}
