/*
 * Dialog that reads the face-down web address, prefilling the field only when option 3 is the
 * saved choice, and on OK saves both the address and option 3 before closing. onCreate, which runs
 * when the dialog is first shown, must come before any onClick, since it finds the views and sets
 * this object as the listener of both buttons. After saving, it refreshes the settings list
 * through the static FaceDownSettings.faceDownSettings when that is set, then calls
 * MainActivity.full_add.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

/**
 * Dialog asking for the web address that face-down lock opens (option 3). An empty address is
 * refused; an address without a scheme gets "http://".
 */
public class Websiteurldilog extends Dialog implements View.OnClickListener {
    Activity activity;
    EditText urledittext;
    TextView okbtn, cancelbtn;

    public Websiteurldilog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.websiteurldilog);
        urledittext = (EditText) findViewById(R.id.weburl);
        okbtn = (TextView) findViewById(R.id.okbtn);
        cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        // The same saved value holds a package name under option 2 and an address under option 3,
        // so it is shown only when option 3 is saved and the field starts empty otherwise.
        String url = Saveboolean.get_url_pkgname(activity);
        if (Saveboolean.get_option_fd(activity) == 3) {
            urledittext.setText(url);
        }
        okbtn.setOnClickListener(this);
        cancelbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelbtn:
                dismiss();
                break;
            case R.id.okbtn:
                // Trimmed first, so input of only spaces counts as empty; the break leaves the
                // dialog open for another try.
                String url = urledittext.getText().toString().trim();
                if (url.length() == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_web_url), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Saveboolean.save_url_pkgname(activity, url);
                Saveboolean.save_option_fd(activity, 3);
                dismiss();
                if (FaceDownSettings.faceDownSettings != null) {
                    FaceDownSettings.faceDownSettings.Setadpter();
                }
                MainActivity.full_add(activity);
                break;
            default:
                break;
        }
    }
}
