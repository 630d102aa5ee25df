package com.telterio.applock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in the "SplashScreen_sportGuru" preferences: on/off flags by key, and the
 * numbers and names the screens save (theme, icon, face-down action, scan score, timers).
 */
public class Saveboolean {
    static final String PREFS = "SplashScreen_sportGuru";

    private static SharedPreferences pref(Context con) {
        return con.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getbooleandata(Context con, String key) {
        return pref(con).getBoolean(key, false);
    }

    public static void savebooleandata(Context con, String key, boolean value) {
        pref(con).edit().putBoolean(key, value).commit();
    }

    /**
     * 0 follows the device language; any other position uses get_language.
     */
    public static int get_lan_possition(Context con) {
        return pref(con).getInt("LAN_POSSITION", 0);
    }

    public static void save_lan_possition(Context con, int possition) {
        pref(con).edit().putInt("LAN_POSSITION", possition).commit();
    }

    public static String get_language(Context con) {
        return pref(con).getString("LANGUAGE", "en");
    }

    public static void save_language(Context con, String language) {
        pref(con).edit().putString("LANGUAGE", language).commit();
    }

    /**
     * Simple class name of the launcher entry in use; "Launcheractivity" until the icon is changed.
     */
    public static String get_activityName(Context con) {
        return pref(con).getString("ACTIVITYNAME", "Launcheractivity");
    }

    public static void save_activityName(Context con, String name) {
        pref(con).edit().putString("ACTIVITYNAME", name).commit();
    }

    /**
     * Position in the icon picker; 2 is the app's own icon.
     */
    public static int get_iconchange_no(Context con) {
        return pref(con).getInt("ICONCHANGE_NO", 2);
    }

    public static void save_iconchange_no(Context con, int no) {
        pref(con).edit().putInt("ICONCHANGE_NO", no).commit();
    }

    public static boolean get_iconhideboolan(Context con) {
        return pref(con).getBoolean("ICONHIDE", false);
    }

    public static void saveiconhidebollan(Context con, boolean hide) {
        pref(con).edit().putBoolean("ICONHIDE", hide).commit();
    }

    /**
     * "ONE" is a colour theme, "TWO" a wallpaper theme.
     */
    public static String get_theamtype(Context con) {
        return pref(con).getString("THEAMTYPE", "ONE");
    }

    public static void savetheamtype(Context con, String type) {
        pref(con).edit().putString("THEAMTYPE", type).commit();
    }

    /**
     * 0 to 3 are the built-in wallpapers, 10000 means a colour was picked, anything else the
     * user's own picture.
     */
    public static int get_classic_no_theam(Context con) {
        return pref(con).getInt("CLASSIC_NO", 10000);
    }

    public static void saveclassic_no_theam(Context con, int no) {
        pref(con).edit().putInt("CLASSIC_NO", no).commit();
    }

    /**
     * Index into the colour arrays; -1 means no colour theme.
     */
    public static int get_color_no_theam(Context con) {
        return pref(con).getInt("COLOR_NO", -1);
    }

    public static void savecolor_no_theam(Context con, int no) {
        pref(con).edit().putInt("COLOR_NO", no).commit();
    }

    public static long getnative_add(Context con) {
        return pref(con).getLong("NATIVE_ADD", 0);
    }

    public static void save_nativeadd(Context con, long time) {
        pref(con).edit().putLong("NATIVE_ADD", time).commit();
    }

    /**
     * Wrong entries allowed before a break-in picture is taken.
     */
    public static int get_incorrectpass(Context con) {
        return pref(con).getInt("INCORRECTPASS", 2);
    }

    public static long get_relocktimer(Context con) {
        return pref(con).getLong("RELOCKTIMER", 0);
    }

    public static void save_relocktimer(Context con, long time) {
        pref(con).edit().putLong("RELOCKTIMER", time).commit();
    }

    public static boolean get_untilscreenoff(Context con) {
        return pref(con).getBoolean("UNTILSCREENOFF", false);
    }

    public static void saveuntilscreenoff(Context con, boolean value) {
        pref(con).edit().putBoolean("UNTILSCREENOFF", value).commit();
    }

    public static int get_SplashAddCount(Context con) {
        return pref(con).getInt("SPLASHADDCOUNT", 0);
    }

    public static void SplashAddCount(Context con, int count) {
        pref(con).edit().putInt("SPLASHADDCOUNT", count).commit();
    }

    /**
     * End of the boost cooldown in ms; 0 when none runs.
     */
    public static long getBostTime(Context con) {
        return pref(con).getLong("BOSTTIME", 0);
    }

    public static void saveBostTime(Context con, long time) {
        pref(con).edit().putLong("BOSTTIME", time).commit();
    }

    /**
     * Face-down action: 1 close the app, 2 open an app, 3 open a web address.
     */
    public static int get_option_fd(Context con) {
        return pref(con).getInt("OPTION_FD", 1);
    }

    public static void save_option_fd(Context con, int option) {
        pref(con).edit().putInt("OPTION_FD", option).commit();
    }

    public static String get_url_pkgname(Context con) {
        return pref(con).getString("URL_PKGNAME", "");
    }

    public static void save_url_pkgname(Context con, String value) {
        pref(con).edit().putString("URL_PKGNAME", value).commit();
    }

    public static int get_scan_percantage(Context con) {
        return pref(con).getInt("SCAN_PERCANTAGE", 0);
    }

    public static void save_acan_percantage(Context con, int value) {
        pref(con).edit().putInt("SCAN_PERCANTAGE", value).commit();
    }

    public static int get_update_count(Context con) {
        return pref(con).getInt("UPDATE_COUNT", 0);
    }

    public static void saveUpdateCount(Context con, int count) {
        pref(con).edit().putInt("UPDATE_COUNT", count).commit();
    }
}
