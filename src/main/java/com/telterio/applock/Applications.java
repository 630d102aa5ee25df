/*
 * Holds the name, package, icon and recommended flag of one app for the app-lock list; the
 * constructor sets them once and they are only read afterwards.
 */
package com.telterio.applock;

import android.graphics.drawable.Drawable;

/**
 * One launchable app in the app-lock list.
 */
public class Applications {
    private String name;
    private String pakagename;
    private Drawable icon;
    private boolean recommended;

    public Applications(String name, String pakagename, Drawable icon, boolean recommended) {
        this.name = name;
        this.pakagename = pakagename;
        this.icon = icon;
        this.recommended = recommended;
    }

    public String getName() {
        return name;
    }

    public String getPakagename() {
        return pakagename;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isRecommended() {
        return recommended;
    }
}
