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
 * Explains why opening the hidden app by dialling #* and the PIN needs the call permissions, then
 * asks for them (request code 12, answered in LauncherHide's onRequestPermissionsResult). After a
 * permanent denial ("DONT_ASK_AGAIN_ICON_HIDE_PERMATION") it opens the app's settings page instead.
 */
public class Icon_Hide_PermationDilog extends Dialog implements View.OnClickListener {
    Activity activity;
    TextView dilogtext, okbtn, cancelbtn;

    public Icon_Hide_PermationDilog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_hide_permationdilog);
        dilogtext = (TextView) findViewById(R.id.dilogtext);
        okbtn = (TextView) findViewById(R.id.okbtn);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        dilogtext.setText(activity.getResources().getString(R.string.call_permation_text));
        if (Saveboolean.getbooleandata(activity, "DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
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
                if (Saveboolean.getbooleandata(activity, "DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } else {
                    new PermationChake().requestCellphone(activity, 12);
                }
                dismiss();
                break;
            case R.id.cancelbtn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
