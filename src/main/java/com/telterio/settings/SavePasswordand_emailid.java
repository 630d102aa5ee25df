/*
 * All four methods open the same private preferences file on each call, under the keys PASSWORD
 * and EMAILID. The writers need an instance holding a Context, while the readers are static and
 * take one. OutgoingCallReceiver compares "#*" plus getPassword with the dialled number, and
 * Change_Emial_id reads and writes the e-mail.
 */
package com.telterio.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's PIN and the recovery e-mail, in the "SplashScreen_sportGuru" preferences. An empty
 * string means none is saved.
 */
public class SavePasswordand_emailid {
    /**
     * Every stored value lives under this file name; a different name finds none of them and
     * returns the empty defaults.
     */
    static final String PREFS = "SplashScreen_sportGuru";
    Context context;

    public SavePasswordand_emailid(Context context) {
        this.context = context;
    }

    public void savePassword(String password) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // commit writes synchronously, so a read made right after sees the new value.
        pref.edit().putString("PASSWORD", password).commit();
    }

    public void saveEmail_id(String email) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        pref.edit().putString("EMAILID", email).commit();
    }

    public static String getPassword(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref.getString("PASSWORD", "");
    }

    public static String get_EmailID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return pref.getString("EMAILID", "");
    }
}
