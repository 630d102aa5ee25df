package com.add.com;

/**
 * Ad constants shared by the screens: the network names that the remote settings use for the ad
 * types, the ad throttles, and the account ids of the full-screen ad networks.
 */
public class AdUtility {
    // A full-screen ad shows at most once a minute.
    public static long fulladstime = 60000;
    // A cached native ad is dropped after five minutes.
    public static long Nativeadstime = 300000;

    // Native ad types
    public static String NativeAdsFacebook = "facebook";
    public static String NativeAdMobAds = "admob";

    // Full-screen ad types
    public static String FacebookAds = "facebook";
    public static String AdMobAds = "admob";
    public static String StartAppAds = "startapp";
    public static String UnityAds = "unity";

    // Account ids, filled in by the publisher
    public static String StartAppAccountId = "";
    public static String StartAppAppId = "";
    public static String hashid = "";
    public static String unityGameID = "";
    public static String placementId = "video";
    public static boolean testMode = true;
}
