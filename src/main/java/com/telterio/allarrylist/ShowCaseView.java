/*
 * Shows tutorial overlays from the MaterialShowcaseView library around a given ImageView, and
 * keeps flags in SharedPreferences that record whether a hint was shown. ShowOnCleaner checks and
 * sets its own flag, so its hint appears once until that preference is reset. ShowOnButton and
 * ShowOnIteam show on every call. The int flags live in the "SplashScreen_sportGuru" file and the
 * boolean flag in "PROJECT_NAME", and each getter falls back to a default when its key is absent.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;

import com.renbeza.security.R;

import materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {
    /**
     * Shows the folder-creation hint on every call, with a padding of 30, wider than the 12 used
     * by the other two hints.
     */
    public static void ShowOnButton(ImageView imageView, Activity ctx) {
        // The mask colour #BF000000 is black at alpha 0xBF, about 75% opaque, dimming everything
        // except the target.
        new MaterialShowcaseView.Builder(ctx)
                .setTarget(imageView)
                .setShapePadding(30)
                .setDismissText(ctx.getResources().getString(R.string.GOT_It))
                .setContentText(ctx.getResources().getString(R.string.Tap_to_create_folders))
                .setContentTextColor(ctx.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    /**
     * Same overlay as ShowOnButton but with a tighter padding of 12 and the long-press hint text,
     * shown on every call.
     */
    public static void ShowOnIteam(ImageView imageView, Activity ctx) {
        new MaterialShowcaseView.Builder(ctx)
                .setTarget(imageView)
                .setShapePadding(12)
                .setDismissText(ctx.getResources().getString(R.string.GOT_It))
                .setContentText(ctx.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
                .setContentTextColor(ctx.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    public static void ShowOnCleaner(ImageView imageView, Activity ctx) {
        // A value of 0 means the hint has not been shown. The default of 0 covers the first run,
        // when the key does not exist yet.
        int shown = get_shoocaseview_on_spacecleaner(ctx);
        if (shown == 0) {
            // The flag is written before the overlay appears, so the hint is not repeated even if
            // it is never dismissed.
            save_shocaseview_spacecleaner(ctx, 1);
            new MaterialShowcaseView.Builder(ctx)
                    .setTarget(imageView)
                    .setShapePadding(12)
                    .setDismissText(ctx.getResources().getString(R.string.GOT_It))
                    .setContentText(ctx.getResources().getString(R.string.Long_press_to_play))
                    .setContentTextColor(ctx.getResources().getColor(R.color.whitecolor))
                    .setMaskColour(Color.parseColor("#BF000000"))
                    .show();
        }
    }

    /**
     * Reads the general showcase flag, returning 0 when nothing was ever saved.
     */
    public static int get_shoocaseview(Context con) {

        SharedPreferences pref;

        pref = con.getSharedPreferences(
                "SplashScreen_sportGuru", Context.MODE_PRIVATE);

        return pref.getInt("SHOWCASEVIEW", 0);
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded. That result is
     * ignored here.
     */
    public static void save_shocaseview(Context con, int count) {

        SharedPreferences.Editor editor;
        SharedPreferences pref;

        pref = con.getApplicationContext().getSharedPreferences(
                "SplashScreen_sportGuru", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt("SHOWCASEVIEW", count);
        editor.commit();
    }

    /**
     * Returns true until some value has been saved under SHOWVIEW.
     */
    public static boolean get_butonShocse(Context con) {

        SharedPreferences pref;

        pref = con.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);

        return pref.getBoolean("SHOWVIEW", true);
    }

    public static void saveButtonshowcase(Context con, boolean first) {

        SharedPreferences.Editor editor;
        SharedPreferences pref;

        pref = con.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("SHOWVIEW", first);
        editor.commit();
    }

    /**
     * Reads the flag that ShowOnCleaner checks, in the same file as the general flag but under its
     * own key.
     */
    public static int get_shoocaseview_on_spacecleaner(Context con) {

        SharedPreferences pref;

        pref = con.getSharedPreferences(
                "SplashScreen_sportGuru", Context.MODE_PRIVATE);

        return pref.getInt("SHOWCASEVIEW_CL", 0);
    }

    /**
     * Stores the flag ShowOnCleaner reads. Saving 0 lets the cleaner hint show once more.
     */
    public static void save_shocaseview_spacecleaner(Context con, int count) {

        SharedPreferences.Editor editor;
        SharedPreferences pref;

        pref = con.getApplicationContext().getSharedPreferences(
                "SplashScreen_sportGuru", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt("SHOWCASEVIEW_CL", count);
        editor.commit();
    }
}
