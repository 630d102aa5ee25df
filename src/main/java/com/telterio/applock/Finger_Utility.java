package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbeza.security.R;

/**
 * Fingerprint checks for the lock type chooser, the settings row and the lock screens.
 */
public class Finger_Utility {
    /**
     * Set by fingerprint_notifaction: true when the device has a sensor with at least one
     * fingerprint enrolled, so the fingerprint option can be offered.
     */
    public static boolean ispoupshoe = false;

    /**
     * Sets ispoupshoe before it returns. With isshowmessage, tells the user why fingerprint cannot
     * be used.
     */
    public void fingerprint_notifaction(Activity activity, boolean isshowmessage) {
        ispoupshoe = false;
        FingerprintManager fingerprintManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        if (!has_sensor(fingerprintManager)) {
            if (isshowmessage)
                Toast.makeText(activity, activity.getResources().getString(R.string.no_fingerprint_sensor), Toast.LENGTH_SHORT).show();
        } else if (!has_fingerprint(fingerprintManager)) {
            if (isshowmessage)
                Toast.makeText(activity, activity.getResources().getString(R.string.no_fingerprint_enrolled), Toast.LENGTH_SHORT).show();
        } else {
            ispoupshoe = true;
        }
    }

    /**
     * The lock screen's fingerprint icon shows only while fingerprint unlock can work.
     */
    public void icon_visibleinvisible(FingerprintManager fingerprintManager, ImageView imageView, Activity activity) {
        if (has_sensor(fingerprintManager) && has_fingerprint(fingerprintManager)
                && Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private boolean has_sensor(FingerprintManager fingerprintManager) {
        try {
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    private boolean has_fingerprint(FingerprintManager fingerprintManager) {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
