package com.telterio.dilog;

import android.app.Activity;

import com.telterio.navation.PermationChake;
import com.renbeza.security.R;

/**
 * Explains why opening the hidden app by dialling #* and the PIN needs the call permissions, then
 * asks for them (request code 12, answered in LauncherHide's onRequestPermissionsResult). After a
 * permanent denial ("DONT_ASK_AGAIN_ICON_HIDE_PERMATION") it opens the app's settings page instead.
 */
public class Icon_Hide_PermationDilog extends BreakInalertPermation {

    public Icon_Hide_PermationDilog(Activity a) {
        super(a, R.string.call_permation_text, "DONT_ASK_AGAIN_ICON_HIDE_PERMATION");
    }

    @Override
    void request() {
        new PermationChake().requestCellphone(activity, 12);
    }
}
