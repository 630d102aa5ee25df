/*
 * The Enable button picks one of three paths from how the dialog was built. A non-null switch
 * sends control to Settings.toggleDeviceAdmin. A ScanDetailsActivity host gets its
 * set_uninstalling_pro. Any other activity starts the framework's ACTION_ADD_DEVICE_ADMIN screen
 * naming AdminReceiver. Cancel only dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.renbeza.scane.ScanDetailsActivity;
import com.renbeza.security.R;
import com.telterio.settings.Settings;

/**
 * Explains uninstall protection, then turns it on: from the Settings row through
 * Settings.toggleDeviceAdmin, from the scan through ScanDetailsActivity.set_uninstalling_pro,
 * elsewhere (the drawer) by asking the framework directly; AdminReceiver saves the outcome.
 * The boolean form is the one used where no switch shows the state; its callers pass true.
 */
public class PreventUninstallerDialog extends Dialog {

    Activity activity;
    /**
     * Null when built through the boolean constructor, and that null is what routes Enable away
     * from Settings.toggleDeviceAdmin.
     */
    SwitchCompat switchbutton;

    public PreventUninstallerDialog(Activity activity, SwitchCompat switchbutton) {
        super(activity);
        this.activity = activity;
        this.switchbutton = switchbutton;
    }

    /**
     * The enable argument is never stored and switchbutton stays null, so the click chooses
     * between the scan screen and the framework request by the activity's type alone.
     */
    public PreventUninstallerDialog(Activity activity, boolean enable) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prevent_uninstaller_dilog);

        TextView cancel = (TextView) findViewById(R.id.cancelbutton);
        TextView enable = (TextView) findViewById(R.id.enablebutton);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before whichever path runs, so each path starts with it
                // already gone.
                dismiss();
                if (switchbutton != null) {
                    Settings.setting.toggleDeviceAdmin(switchbutton);
                } else if (activity instanceof ScanDetailsActivity) {
                    ((ScanDetailsActivity) activity).set_uninstalling_pro();
                } else {
                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    // The system's confirmation screen asks the user to activate this receiver,
                    // and the explanation string below is shown on that screen.
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(activity, AdminReceiver.class));
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            activity.getString(R.string.st_prevent_uninstall_d));
                    activity.startActivity(intent);
                }
            }
        });
    }
}
