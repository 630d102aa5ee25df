// Stand-in for the StartApp SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String accountId;
    private static String appId;
    private static boolean returnAds;

    public static void init(Context context, String developerId, String applicationId, boolean enableReturnAds) {
        accountId = developerId;
        appId = applicationId;
        returnAds = enableReturnAds;
    }
}
