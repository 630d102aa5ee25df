/*
 * Copies the bundled settings file from the app's assets into the private shared preferences that
 * JsonParsing reads, as one UTF-8 string under JsonParsing.SETTINGS_KEY. Nothing is parsed here,
 * and each call overwrites the stored text with the asset's content.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;

import com.add.com.JsonParsing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the remote ad and update settings where JsonParsing reads them. The settings ship with
 * the app as assets/remote_settings.json.
 */
public class Firebase {
    public static final String SETTINGS_FILE = "remote_settings.json";
    Activity activity;

    public Firebase(Activity activity) {
        this.activity = activity;
    }

    public void reddatafrom_firebase() {
        try {
            InputStream in = activity.getAssets().open(SETTINGS_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at the end of the stream; each pass writes only the bytes just read,
            // so a short last chunk adds no stale bytes from the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            activity.getSharedPreferences(JsonParsing.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(JsonParsing.SETTINGS_KEY, out.toString("UTF-8")).apply();
        } catch (IOException e) {
            // A missing asset or a read error leaves the stored settings as they were, and the
            // caller is not told.
            e.printStackTrace();
        }
    }
}
