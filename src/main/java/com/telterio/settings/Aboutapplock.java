/*
 * onCreate stores the screen in the static aboutapplock and passes it to
 * KillAllActivity.kill_activity. It then sets the action bar through Settings.actiobar and fills
 * in the name and version. The up arrow acts as back.
 */
package com.telterio.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.applock.KillAllActivity;

/**
 * Shows the app's name and version.
 */
public class Aboutapplock extends AppCompatActivity {

    public static Aboutapplock aboutapplock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutapplock);
        aboutapplock = this;
        KillAllActivity.kill_activity(aboutapplock);
        Settings.actiobar(this, R.drawable.abapp, R.string.st_about);

        TextView appname = (TextView) findViewById(R.id.appname);
        TextView version = (TextView) findViewById(R.id.appversion);
        appname.setText(getString(R.string.app_name));
        try {
            // Read from the installed package at runtime, so it always matches the running build.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(getString(R.string.st_version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version line is left blank instead of
            // showing the label alone.
            version.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
