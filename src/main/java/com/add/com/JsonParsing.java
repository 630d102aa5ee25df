/*
 * Holds the remotely supplied ad and update settings in static fields, so every JsonParsing
 * instance and the static getters share one copy. jsonparser copies values from a JSON string
 * saved under "settings" in the remote_settings preferences. A missing key keeps its current value
 * through optString's fallback. If nothing is saved, it returns without change. If the JSON is
 * malformed, the constructor throws before any field is set, so all fields stay as they were.
 */
package com.add.com;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad and update settings that the remote settings store keeps. Until jsonparser has read them, ads stay
 * off and no update is named.
 */
public class JsonParsing {
    public static final String PREFS_NAME = "remote_settings";
    public static final String SETTINGS_KEY = "settings";

    /**
     * Defaults to "1", which keeps full-screen ads off until the settings turn them on.
     */
    private static String isShowUnderAppAd = "1";
    private static String fullAddType = "";
    private static String errorAdType = "";
    private static String nativeAddType = "";
    private static String facebookNativeAdUnder = "";
    private static String facebookNativeLockScrren = "";
    private static String facebookFullAdUnder = "";
    // "<versionCode>/<flag>": "F" forces the update
    private static String updateApp = "0/N";

    public static void jsonparser(Activity activity) {
        String settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_KEY, null);
        if (settings == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(settings);
            // Using the current value as the fallback means a partial JSON updates only the keys
            // it contains.
            isShowUnderAppAd = json.optString("IsShowUnderAppAd", isShowUnderAppAd);
            fullAddType = json.optString("FullAddType", fullAddType);
            errorAdType = json.optString("ErrorAdType", errorAdType);
            nativeAddType = json.optString("NativeAddType", nativeAddType);
            facebookNativeAdUnder = json.optString("FacebookNativeAdUnder", facebookNativeAdUnder);
            facebookNativeLockScrren = json.optString("FacebookNativeLockScrren", facebookNativeLockScrren);
            facebookFullAdUnder = json.optString("FacebookFullAdUnder", facebookFullAdUnder);
            updateApp = json.optString("UpdateApp", updateApp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** "0" shows the full-screen ads. */
    public String getIsShowUnderAppAd() {
        return isShowUnderAppAd;
    }

    /**
     * FulladdDisplay sends "admob" to Google and any other value to Facebook.
     */
    public String getFullAddType() {
        return fullAddType;
    }

    public String getErrorAdType() {
        return errorAdType;
    }

    public String getFacebookFullAdUnder() {
        return facebookFullAdUnder;
    }

    /**
     * These getters are static, while the ones above are instance methods; both kinds read the
     * same static fields.
     */
    public static String getNativeAddType() {
        return nativeAddType;
    }

    public static String getFacebookNativeAdUnder() {
        return facebookNativeAdUnder;
    }

    public static String getFacebookNativeLockScrren() {
        return facebookNativeLockScrren;
    }

    /**
     * Returned as the raw string; splitting it into version code and flag is up to the caller.
     */
    public static String getUpdateApp() {
        return updateApp;
    }
}
