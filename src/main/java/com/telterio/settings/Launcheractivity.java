/*
 * Entry screen that gates the app on read-storage permission and then routes the user: with no
 * saved password to the help flow, otherwise to a pattern or PIN lock screen. When permission is
 * missing it shows a permission layout whose button either asks the system or opens the app's
 * settings page. Both return paths, onRequestPermissionsResult and onActivityResult with code 7,
 * repeat the same routing once access is granted. A persisted DONT_ASK_AGAIN flag and the button's
 * own label decide which of the two requests a tap makes. Static helpers pick a random color from
 * a fixed palette.
 */
package com.telterio.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvalin.HelpMainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.PermationChake;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

public class Launcheractivity extends Activity {

    PermationChake permationChake;
    /**
     * Static handle to the latest created instance; the permission and flag calls below use it as
     * their context.
     */
    public static Launcheractivity launcheractivity;
    int STORAGE_PERMISSION_CODE = 23;
    Button assessbutton;

    /**
     * Four entries, reached by the indexes 0 to 3 that getcolorcode draws.
     */
    public static String colorname[] = {"#60C95B", "#d32439", "#d32439", "#37a7f3"};

    Saveboolean saveboolean;
    public static int addbg[] = {R.drawable.adbg1, R.drawable.adbg2, R.drawable.adbg3, R.drawable.adbg5, R.drawable.adbg4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launcheractivity = this;
        permationChake = new PermationChake();

        // Each launch starts this shared Utility field with an empty list.
        Utility.openfolerlist_handel = new ArrayList<>();

        if (permationChake.isReadStorageAllowed(getApplicationContext())) {
            // An empty saved password marks a first run, which goes to the help flow instead of a
            // lock screen.
            if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                Intent intent = new Intent(this, HelpMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                finish();
            } else {
                blockActivity(getPackageName());
            }
        } else {
            setContentView(R.layout.permationlayout);
            permation_Button_Handler();
        }

        // The watcher is registered whichever branch ran above; pressing or long-pressing Home
        // finishes the activity.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                finish();
            }

            @Override
            public void onHomeLongPressed() {
                finish();
            }
        });
        mHomeWatcher.startWatch();

    }

    /**
     * Starts the lock screen chosen by the LOCKTYPE flag: true gives PatternScreen, false gives
     * Changepincode. Both paths set SplashScreen.isforgotpass and clear Buttonclick.isadshow
     * first, and only the pattern path also clears Settings.ischnagepattner. The intent carries
     * this app's own package name under PAKAGENAME, whatever packageName was passed in.
     */
    private void blockActivity(String packageName) {
        if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            Buttonclick.isadshow = false;
            Intent lockIntent = new Intent(getApplicationContext(), PatternScreen.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", getPackageName());
            startActivity(lockIntent);
        } else {
            Buttonclick.isadshow = false;
            SplashScreen.isforgotpass = true;
            Intent lockIntent = new Intent(getApplicationContext(), Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", getPackageName());
            startActivity(lockIntent);
        }
    }

    private void permation_Button_Handler() {
        assessbutton = (Button) findViewById(R.id.eccessbutton2);
        // The label doubles as state: the click handler compares it with "GRANT ACCESS" to choose
        // between asking again and opening settings, so the texts set here and in
        // onRequestPermissionsResult must match that check.
        if (Saveboolean.getbooleandata(launcheractivity, "DONT_ASK_AGAIN")) {
            assessbutton.setText("GO TO SETTINGS");
        } else {
            assessbutton.setText("GRANT ACCESS");
        }

        assessbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (assessbutton.getText().toString().equalsIgnoreCase("GRANT ACCESS")) {
                    permationChake.requestStoragePermission(launcheractivity, STORAGE_PERMISSION_CODE);
                } else {
                    Intent intent = new Intent();
                    // Opens this app's system details page; the outcome comes back to
                    // onActivityResult under request code 7.
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", launcheractivity.getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 7);
                }
            }
        });

        TextView exittext = (TextView) findViewById(R.id.exittext);
        exittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Granted: the same first-run-or-lock routing as onCreate.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, HelpMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    finish();
                } else {
                    blockActivity(getPackageName());
                }
            } else {
                // A denial with no rationale to show is treated as a lasting refusal, so later
                // taps open settings and the flag is saved for future launches.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(launcheractivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    assessbutton.setText("GO TO SETTINGS");
                    Saveboolean.savebooleandata(launcheractivity, "DONT_ASK_AGAIN", true);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The permission is rechecked directly rather than read from resultCode; if it is now
        // granted, the flag is cleared so a later prompt asks the system again.
        if (requestCode == 7) {
            if (permationChake.isReadStorageAllowed(getApplicationContext())) {
                Saveboolean.savebooleandata(launcheractivity, "DONT_ASK_AGAIN", false);
                if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, HelpMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    finish();
                } else {
                    blockActivity(getPackageName());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the color at a random palette index; randam(0, 4) yields 0 to 3, so any of the four
     * entries can be picked.
     */
    public static int getcolorcode() {
        int pos = randam(0, 4);
        String colString = colorname[pos];
        return Color.parseColor(colString);
    }

    /**
     * Adds to st the absolute value of a random int modulo end - st. With st 0, end 4 and nextInt
     * giving -7: abs gives 7, 7 % 4 is 3, so the result is 3. An end equal to st divides by zero
     * and throws ArithmeticException.
     */
    public static int randam(int st, int end) {
        int Start = st;
        int Range = end;
        Random r = new Random();
        return Start + (Math.abs(r.nextInt()) % (Range - Start));
    }
}
