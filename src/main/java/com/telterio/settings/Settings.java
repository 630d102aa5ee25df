/*
 * Builds the settings list as title and description pairs and rebuilds it in onResume and after
 * the lock-type dialog, so descriptions follow the values saved through Saveboolean. The static
 * fields setting and adapter expose the live screen and its adapter. actiobar is a shared helper
 * that UnlockAllFolderLock also calls to get the same custom toolbar. Device-admin and lock-type
 * changes are split in two: one method starts a system or setup screen, and a later step reads the
 * outcome and saves it.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.renbeza.loginscreen.Setpassword;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;

import java.util.ArrayList;

/**
 * The settings screen: 26 rows bound by WeatherAdapter, which decides each row's action by its
 * position.
 */
public class Settings extends AppCompatActivity {

    /**
     * Static reference to the newest instance. It is set in onCreate and again in onResume, so it
     * points at the screen in front even after another Settings was created.
     */
    public static Settings setting;
    /**
     * Set before the pattern screen starts to change or set a pattern; the lock screens reset it.
     */
    public static boolean ischnagepattner = false;
    /**
     * Static so the dialog callback in locktypedilog can refresh a single row; every onCreate
     * replaces it.
     */
    public static WeatherAdapter adapter;
    /**
     * The index in this list is the adapter position. setrows clears and refills this same list
     * object, the one passed to WeatherAdapter in onCreate, instead of assigning a new list.
     */
    public ArrayList<Weather> os_versions = new ArrayList<Weather>();

    /**
     * Request code for the device-admin screen; onActivityResult matches on it to tell that result
     * apart from others.
     */
    static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    RecyclerView recyclerView;
    /**
     * Kept from toggleDeviceAdmin so onActivityResult can set the same switch once the system
     * screen returns.
     */
    SwitchCompat adminswitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);
        setting = this;
        KillAllActivity.kill_activity(setting);
        actiobar(this, R.drawable.settingicon, R.string.st_settings);

        // Rows are filled before the adapter is made, so its first layout already sees the filled
        // list.
        setrows();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeatherAdapter(os_versions, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows may have changed elsewhere (lock type set, language chosen): show them again.
        setting = this;
        setrows();
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills os_versions in the order of WeatherAdapter's positions. Rows 0, 4 and 18 are headers.
     */
    private void setrows() {
        // Each inner pair is {title, description}, and its index is the row's position; inserting
        // a row shifts every later one, including position 5, which locktypedilog refreshes. For
        // example, with LOCKTYPE true row 5 reads the pattern label, and row 17 shows
        // language_names at the saved language index.
        String[][] rows = {
                {"", ""},
                {getString(R.string.st_lock_new_app), getString(R.string.st_lock_new_app_d)},
                {getString(R.string.antilostguide_V), getString(R.string.st_antilost_d)},
                {getString(R.string.st_prevent_uninstall), getString(R.string.st_prevent_uninstall_d)},
                {"", ""},
                {getString(R.string.st_lock_type), Saveboolean.getbooleandata(this, "LOCKTYPE")
                        ? getString(R.string.st_pattern) : getString(R.string.st_pin)},
                {getString(R.string.st_fingerprint), getString(R.string.st_fingerprint_d)},
                {getString(R.string.st_change_pin), getString(R.string.st_change_pin_d)},
                {getString(R.string.st_change_pattern), getString(R.string.st_change_pattern_d)},
                {getString(R.string.st_visible_pattern), getString(R.string.st_visible_pattern_d)},
                {getString(R.string.st_vibration), getString(R.string.st_vibration_d)},
                {getString(R.string.Random_Keyboard_Utext), getString(R.string.st_random_keyboard_d)},
                {getString(R.string.st_change_email), getString(R.string.st_change_email_d)},
                {getString(R.string.Time_Delay_Utext), relocktext(this)},
                {getString(R.string.st_unlock_folders), getString(R.string.st_unlock_folders_d)},
                {getString(R.string.st_facedown), getString(R.string.st_facedown_d)},
                {getString(R.string.st_icon_change), getString(R.string.st_icon_change_d)},
                {getString(R.string.st_language), getResources().getStringArray(R.array.language_names)
                        [Saveboolean.get_lan_possition(this)]},
                {"", ""},
                {getString(R.string.st_rate), getString(R.string.st_rate_d)},
                {getString(R.string.st_share), getString(R.string.st_share_d)},
                {getString(R.string.st_feedback), getString(R.string.st_feedback_d)},
                {getString(R.string.st_about), getString(R.string.st_about_d)},
                {getString(R.string.st_update), getString(R.string.st_update_d)},
                {getString(R.string.st_privacy), getString(R.string.st_privacy_d)},
                {getString(R.string.st_terms), getString(R.string.st_terms_d)}};
        // Clearing first keeps the row count fixed when this runs again from onResume or the
        // lock-type dialog; without it each call would append another copy of every row.
        os_versions.clear();
        for (String[] row : rows) {
            Weather weather = new Weather();
            weather.setTitle(row[0]);
            weather.setDiscpration(row[1]);
            os_versions.add(weather);
        }
    }

    /**
     * The saved relock delay as Timerpoup labels it.
     */
    static String relocktext(Activity activity) {
        long time = Saveboolean.get_relocktimer(activity);
        // The saved delay is in milliseconds; this exact value gets the until-locked label rather
        // than a duration.
        if (time == 518400000) {
            return activity.getResources().getString(R.string.Until_the_screen_is_locked);
        } else if (time >= 60000) {
            // Integer division drops the remainder: 90000 ms gives 90000 / 60000 = 1, so 1 and the
            // Minute string, while 5000 ms falls through to 5 and the Second string.
            return (time / 60000) + " " + activity.getResources().getString(R.string.Minute);
        }
        return (time / 1000) + " " + activity.getResources().getString(R.string.Second);
    }

    /**
     * Asks the framework to make AdminReceiver a device administrator, or removes it when it is
     * one. The switch shows the outcome.
     */
    public void toggleDeviceAdmin(SwitchCompat switchCompat) {
        adminswitch = switchCompat;
        ComponentName adminReceiver = new ComponentName(this, AdminReceiver.class);
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // An active admin is removed at once, so the saved flag and the switch change here; adding
        // one needs the user's consent on a system screen.
        if (devicePolicyManager.isAdminActive(adminReceiver)) {
            devicePolicyManager.removeActiveAdmin(adminReceiver);
            Saveboolean.savebooleandata(this, "PREVENTINSTALLER", false);
            switchCompat.setChecked(false);
        } else {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.st_prevent_uninstall_d));
            // The outcome arrives in onActivityResult under ACTIVITY_RESULT_DEVICE_ADMIN.
            startActivityForResult(intent, ACTIVITY_RESULT_DEVICE_ADMIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT_DEVICE_ADMIN) {
            // Anything other than RESULT_OK, such as the user backing out, saves false and leaves
            // the switch off.
            Saveboolean.savebooleandata(this, "PREVENTINSTALLER", resultCode == Activity.RESULT_OK);
            // adminswitch is null if toggleDeviceAdmin never ran on this instance, for example
            // after the activity was recreated.
            if (adminswitch != null) {
                adminswitch.setChecked(resultCode == Activity.RESULT_OK);
            }
        }
    }

    /**
     * PIN or pattern. A type with no code saved yet opens the screen that sets one, which saves
     * the type with the code.
     */
    public void locktypedilog(final Activity activity) {
        String[] types = {getString(R.string.st_pin), getString(R.string.st_pattern)};
        // Preselects 1 (pattern) when LOCKTYPE is true and 0 (PIN) otherwise, matching the order
        // of types.
        int checked = Saveboolean.getbooleandata(activity, "LOCKTYPE") ? 1 : 0;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.st_lock_type)
                .setSingleChoiceItems(types, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            // An empty saved PIN means none was set, so the setup screen opens and
                            // LOCKTYPE is left as it was; otherwise the switch to PIN is saved at
                            // once.
                            if (SavePasswordand_emailid.getPassword(activity).equalsIgnoreCase("")) {
                                Intent setpass = new Intent(activity, Setpassword.class);
                                setpass.putExtra("ISSETPASSWORD", "NO");
                                activity.startActivity(setpass);
                            } else {
                                Saveboolean.savebooleandata(activity, "LOCKTYPE", false);
                            }
                        } else {
                            // The same check for the pattern, reading the saved pattern through
                            // SampleSetPatternActivity.
                            if (SampleSetPatternActivity.getPassword(activity).equalsIgnoreCase("")) {
                                ischnagepattner = true;
                                Intent setpass = new Intent(activity, SampleSetPatternActivity.class);
                                setpass.putExtra("ISSETPASSWORD", "NO");
                                activity.startActivity(setpass);
                            } else {
                                Saveboolean.savebooleandata(activity, "LOCKTYPE", true);
                            }
                        }
                        // Rebuilds the rows and redraws only position 5, the lock-type row. When a
                        // setup screen was started, LOCKTYPE has not changed yet, so onResume
                        // updates this row again when that screen closes.
                        setrows();
                        adapter.notifyItemChanged(5);
                    }
                }).show();
    }

    public static void showtimeDilog(Activity activity) {
        Timerpoup timerpoup = new Timerpoup(activity);
        // The no-title feature has to be requested before show builds the dialog's content; the
        // transparent background is set afterwards on the window show created.
        timerpoup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerpoup.show();
        timerpoup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that actiobar enables is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The screens of the settings share this title bar: the toolbar with an icon and a title. */
    @SuppressLint("NewApi")
    public static void actiobar(AppCompatActivity activity, int icon, int title) {
        // Needs a layout that holds R.id.toolbar, so callers run this after setContentView.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        View v = LayoutInflater.from(activity).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textTitle = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView2);
        imageView.setImageResource(icon);
        textTitle.setText(activity.getString(title));
        // DISPLAY_SHOW_CUSTOM replaces the default title with the inflated view; the two calls
        // after it add the up arrow back.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // On API levels above 19 the translucent status flag is cleared and system bar backgrounds
        // are enabled, which setStatusBarColor needs in order to paint R.color.status.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.status));
        }
    }
}
