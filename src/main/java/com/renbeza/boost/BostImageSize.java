/*
 * Static helpers size and place the boost screen's views from MainActivity.width and
 * MainActivity.height and from the window's status and action bar heights. The two image helpers
 * add a share of the screen width to each view's existing layout width and height and record that
 * share in static fields. setlyoutheight sets the top bar to a fixed fraction of the usable
 * display height.
 */
package com.renbeza.boost;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telterio.navation.MainActivity;

public class BostImageSize {

    /**
     * Last computed icon size and circle size; circlesize is only updated for screens 1500 px wide
     * or less.
     */
    public static float CiconPoss,circlesize;

    /**
     * The circle grows by 45% of the screen width on screens wider than 1500 px and by 60%
     * otherwise; a width of 1000 adds 600 px to both sides.
     */
    public static void BostCircelImageSize(ImageView Circelicon, Activity activity) {

        float circelBost;

        if (MainActivity.width > 1500) {
            circelBost = MainActivity.width / 100 * 45;

        } else {
            circelBost = MainActivity.width / 100 * 60;
            circlesize = circelBost;
        }

        ViewGroup.LayoutParams layoutparams = Circelicon.getLayoutParams();

        int circleheight = layoutparams.height + (int) circelBost;
        layoutparams.height = circleheight;

        ViewGroup.LayoutParams layoutparam = Circelicon.getLayoutParams();

        int circelwidth = layoutparam.width + (int) circelBost;
        layoutparam.width = circelwidth;

    }

    /**
     * Adds 15% of the width to the icon, centres it horizontally, and puts its top at 0.3 of the
     * screen height; a height of 2000 gives 1000 - 1000/2.5 = 600.
     */
    public static void iconImageSize(ImageView icon, Activity activity) {


        float ciconposs = MainActivity.width / 100 * 15;
        CiconPoss = ciconposs;

        ViewGroup.LayoutParams layoutparams = icon.getLayoutParams();

        int iconheight = layoutparams.height + (int) ciconposs;
        layoutparams.height = iconheight;

        ViewGroup.LayoutParams layoutparam = icon.getLayoutParams();

        int iconwidth = layoutparam.width + (int) ciconposs;
        layoutparam.width = iconwidth;


        float iconx = MainActivity.width / 2;
        float icony = MainActivity.height / 2;

        icon.setX(iconx - ciconposs / 2);
        icon.setY((float) (icony - icony / 2.5));

    }

    /**
     * On API 22 and above the action bar height is also subtracted; the bar gets the remaining
     * height divided by 4.7, so 1880 px gives 400 px, and the full display width.
     */
    public static void setlyoutheight(RelativeLayout layout, Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            height = display.getHeight() - (getactionBarHeight(activity) + getStatusBarHeight(activity));
        } else {
            height = display.getHeight() - getStatusBarHeight(activity);
        }

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = (int) (height / 4.7);
        params.width = width;
        layout.setLayoutParams(params);

    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Returns the status bar height plus the action bar height, or 0 when the platform
            // dimension is not found.
            result = activity.getResources().getDimensionPixelSize(resourceId) + getactionBarHeight(activity);
        }
        return result;
    }

    public static int getactionBarHeight(Activity activity) {
        int result = 0;
        TypedValue tv = new TypedValue();
        // Converts the theme's actionBarSize into pixels, and gives 0 when the theme does not
        // define it.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return result;
    }

}
