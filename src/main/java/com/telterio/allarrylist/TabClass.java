package com.telterio.allarrylist;

import android.content.res.Resources;

/**
 * Column counts of the image grids; a tablet (smallest width 600 dp or more) gets one more column.
 */
public class TabClass {

    static boolean istab() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Folder grid.
     */
    public static int Rowandcolum() {
        return istab() ? 4 : 3;
    }

    /**
     * Photo grids inside a folder or an album.
     */
    public static int fiveRowandcolum() {
        return istab() ? 5 : 4;
    }

    /**
     * Folders across the width of the home page.
     */
    public static int first_screen_row() {
        return istab() ? 4 : 3;
    }
}
