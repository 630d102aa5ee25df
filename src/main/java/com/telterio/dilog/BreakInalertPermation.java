/*
 * The dialog's text and the key of its don't-ask flag are fixed at construction. The public
 * constructor supplies the camera text and key, while the package-private constructor together
 * with request() lets a subclass in this package reuse the layout and both buttons for another
 * permission. The flag is read twice, once to label the button in onCreate and again at click
 * time. A flag saved while the dialog is open therefore changes what the button does but not its
 * label.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.PermationChake;
import com.renbeza.security.R;

/**
 * Explains why the break-in alert needs the camera, then asks for it (request code 12, answered
 * in the activity's onRequestPermissionsResult). After a permanent denial
 * ("DONT_ASK_AGAIN_CAMERA_PERMATION") it opens the app's settings page instead.
 * Icon_Hide_PermationDilog asks the same way for other permissions.
 */
public class BreakInalertPermation extends Dialog implements View.OnClickListener {
    Activity activity;
    TextView dilogtext, okbtn, cancelbtn;
    /**
     * String resource id of the explanation shown in dilogtext.
     */
    int text;
    /**
     * Preferences key read through Saveboolean; true means the user has chosen never to be asked
     * again.
     */
    String dontAskKey;

    public BreakInalertPermation(Activity a) {
        this(a, R.string.camera_permation_text, "DONT_ASK_AGAIN_CAMERA_PERMATION");
    }

    BreakInalertPermation(Activity a, int text, String dontAskKey) {
        super(a);
        this.activity = a;
        this.text = text;
        this.dontAskKey = dontAskKey;
    }

    /**
     * Override point: a subclass replaces the camera request with the request for its own
     * permission.
     */
    void request() {
        new PermationChake().requestCameraPermission(activity, 12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breakinalertpermation);
        dilogtext = (TextView) findViewById(R.id.dilogtext);
        okbtn = (TextView) findViewById(R.id.okbtn);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        dilogtext.setText(activity.getResources().getString(text));
        if (Saveboolean.getbooleandata(activity, dontAskKey)) {
            okbtn.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
        } else {
            okbtn.setText(activity.getResources().getString(R.string.GRANT_ACCESS));
        }
        okbtn.setOnClickListener(this);
        cancelbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbtn:
                // Checked again at click time rather than reusing the label choice from onCreate.
                if (Saveboolean.getbooleandata(activity, dontAskKey)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } else {
                    request();
                }
                // The dialog closes whichever way the OK button went.
                dismiss();
                break;
            case R.id.cancelbtn:
                dismiss();
                break;
            // Reached only for views other than the two buttons registered in onCreate.
            default:
                break;
        }
    }
}
