/*
 * The button's mode is read from the saved "DONT_ASK_AGAIN_ACCOUNT_PERMATION" flag when the dialog
 * is created, and update_button_text can switch it while the dialog is open. The allow button
 * either opens the system's app-details page or calls PermationChake.requestAccount with request
 * code 12, whose answer goes to the activity. Both buttons close the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.PermationChake;

/**
 * Asks for the accounts permission so the recovery e-mail can be filled in from the device's
 * accounts. After a permanent denial its button opens the app's settings page instead.
 */
public class Account_Permation_Dialog extends Dialog {
    Activity activity;
    TextView allowbutton;
    /**
     * True means the allow button opens the settings page instead of asking again; it is set in
     * onCreate and by update_button_text.
     */
    boolean isgotosettings;

    public Account_Permation_Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_permation_dialog);
        allowbutton = (TextView) findViewById(R.id.allowbutton);
        TextView cancelbutton = (TextView) findViewById(R.id.cancelbutton);
        // Re-read on every creation, so a value set by an earlier update_button_text call is
        // replaced by the saved flag.
        isgotosettings = Saveboolean.getbooleandata(activity, "DONT_ASK_AGAIN_ACCOUNT_PERMATION");
        allowbutton.setText(activity.getResources().getString(isgotosettings ? R.string.GOTOSETTINGS : R.string.GRANT_ACCESS));
        allowbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgotosettings) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } else {
                    // Request code 12 comes back to the activity's onRequestPermissionsResult, not
                    // to this dialog.
                    new PermationChake().requestAccount(activity, 12);
                }
                dismiss();
            }
        });
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Called after a permanent denial: the button now leads to the settings page.
     */
    public void update_button_text() {
        isgotosettings = true;
        // The button is null until onCreate has run, so before that only the field changes.
        if (allowbutton != null)
            allowbutton.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
    }
}
