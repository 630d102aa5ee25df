package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;

/**
 * Drives the lock screen's keypad. Each key adds the digit it shows (the keypad may be shuffled);
 * once as many digits as the saved PIN has are in, the entry is checked: a right one unlocks, a
 * wrong one shows the attempt text and clears the entry.
 */
public class Buttonclick {
    /**
     * Set on every unlock; the screens that open a lock screen clear it first.
     */
    public static boolean isadshow = false;
    EditText passwordField;
    Activity activity;
    String activityuNmae = "";
    TextView attempttextview, hinttextview;
    int incorrectAttwmpt = 0;

    public void allbuttonclick(TextView button0, TextView button1, TextView button2, TextView button3, TextView button4,
                               TextView button5, TextView button6, TextView button7, TextView button8, TextView button9,
                               ImageView button_cler, EditText passwordField, Activity activity, String activityuNmae,
                               TextView attempttextview, TextView hinttextview) {
        this.passwordField = passwordField;
        this.activity = activity;
        this.activityuNmae = activityuNmae;
        this.attempttextview = attempttextview;
        this.hinttextview = hinttextview;
        passwordField.setText("");
        View.OnClickListener digitclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordcode(((TextView) view).getText().toString());
            }
        };
        TextView[] buttons = {button0, button1, button2, button3, button4, button5, button6, button7, button8, button9};
        for (TextView button : buttons) {
            button.setOnClickListener(digitclick);
        }
        button_cler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                int length = Buttonclick.this.passwordField.length();
                if (length > 0) {
                    Buttonclick.this.passwordField.getText().delete(length - 1, length);
                }
                hinttext_visible();
            }
        });
    }

    private void passwordcode(String digit) {
        if (Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
        }
        attempttextview.setVisibility(View.INVISIBLE);
        passwordField.setVisibility(View.VISIBLE);
        passwordField.append(digit);
        hinttext_visible();
        String password = SavePasswordand_emailid.getPassword(activity);
        String entry = passwordField.getText().toString();
        if (entry.length() >= password.length()) {
            if (entry.equals(password)) {
                unlock();
            } else {
                wrongpassword();
            }
        }
    }

    private void wrongpassword() {
        incorrectAttwmpt++;
        passwordField.setText("");
        hinttextview.setVisibility(View.INVISIBLE);
        attempttextview.setText(activity.getResources().getString(R.string.Wrong_pin_attempt, incorrectAttwmpt));
        attempttextview.setVisibility(View.VISIBLE);
        // One picture, on the first wrong entry past the allowed number.
        if (activityuNmae.equalsIgnoreCase("Changepincode") && Saveboolean.getbooleandata(activity, "INTRUDERSELFE")
                && incorrectAttwmpt == Saveboolean.get_incorrectpass(activity) + 1) {
            new TakePicture(((Changepincode) activity).jpegCallback, activity);
        }
    }

    /**
     * The same steps as the lock screen's fingerprint unlock; the pass names the app whose lock
     * screen this is, so unlocking the app itself lets no other app through.
     */
    private void unlock() {
        isadshow = true;
        AppCheckServices.openscreen = true;
        lock();
        Changepincode.remove();
        activity.sendBroadcast(new Intent()
                .setAction(Changepincode.ACTION_APPLICATION_PASSED)
                .putExtra(Changepincode.EXTRA_PACKAGE_NAME, activity.getIntent().getExtras().getString("PAKAGENAME")));
    }

    private void lock() {
        final String Packagename = activity.getIntent().getExtras().getString("PAKAGENAME");
        if (Packagename.equalsIgnoreCase(activity.getPackageName())) {
            Intent intent = new Intent(activity, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    private void hinttext_visible() {
        if (passwordField.length() > 0) {
            hinttextview.setVisibility(View.INVISIBLE);
        } else {
            hinttextview.setVisibility(View.VISIBLE);
        }
    }
}
