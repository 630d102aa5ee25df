/*
 * Robolectric tests of LauncherHide and of the ways into the app while its launcher icon is
 * hidden. The switch disables or enables Launcheractivity's component and records the choice with
 * Saveboolean. Buttons start a dial intent made of #* and the saved PIN, and gallery or browser
 * intents that only StartFromSharing answers. Further tests cover the CALL_PHONE permission dialog
 * under request code 12, and an ad reload that must leave a single ad layout. The last test covers
 * an outgoing-call receiver: once the PIN is dialed, it clears the call's number and starts
 * StartFromSharing, which then opens Changepincode.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Icon_Hide_PermationDilog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Hiding the launcher icon and the ways back in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void switchHidesAndShowsTheLauncherIcon() {
        LauncherHide screen = Robolectric.buildActivity(LauncherHide.class).setup().get();
        SwitchCompat onoff = screen.findViewById(R.id.onoffbutto);
        // The switch is off on a fresh start.
        assertFalse(onoff.isChecked());
        PackageManager pm = app.getPackageManager();

        // The switch's listener acts at once: the launcher component becomes DISABLED and the hide
        // flag is stored. Unchecking the switch reverses both.
        onoff.setChecked(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, Launcheractivity.class)));
        assertTrue(Saveboolean.get_iconhideboolan(app));

        onoff.setChecked(false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, Launcheractivity.class)));
        assertFalse(Saveboolean.get_iconhideboolan(app));
    }

    @Test
    public void waysBackInReachTheAppWhileItsIconIsHidden() {
        new SavePasswordand_emailid(app).savePassword("2580");
        LauncherHide screen = Robolectric.buildActivity(LauncherHide.class).setup().get();
        ((SwitchCompat) screen.findViewById(R.id.onoffbutto)).setChecked(true);

        // With PIN 2580 saved, the yes button starts ACTION_DIAL, and the number part of its data
        // is #* followed by the PIN, here #*2580.
        tap(screen.findViewById(R.id.btn_yes));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("#*2580", dial.getData().getSchemeSpecificPart());

        PackageManager pm = app.getPackageManager();
        tap(screen.findViewById(R.id.sfgbutton));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        tap(screen.findViewById(R.id.sfbbutton));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        // Each intent must resolve to exactly one activity, StartFromSharing, so these routes
        // reach the app while its icon is hidden.
        for (Intent way : new Intent[]{gallery, browser}) {
            List<ResolveInfo> found = pm.queryIntentActivities(way, 0);
            assertEquals(1, found.size());
            assertEquals(StartFromSharing.class.getName(), found.get(0).activityInfo.name);
        }

        // StartFromSharing runs the app as the launcher does: no storage yet, so terms come first.
        Activity shared = Robolectric.buildActivity(StartFromSharing.class, browser).setup().get();
        assertNotNull(shared.findViewById(R.id.tc));
    }

    @Test
    public void callPermissionDialogAsksThenSendsToSettingsAfterAPermanentDenial() {
        LauncherHide screen = Robolectric.buildActivity(LauncherHide.class).setup().get();
        // The dialog is shown by hand; its OK button requests CALL_PHONE under request code 12.
        Icon_Hide_PermationDilog ask = new Icon_Hide_PermationDilog(screen);
        ask.show();
        ask.findViewById(R.id.okbtn).performClick();
        assertEquals(12, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // The denial is reported through onRequestPermissionsResult. The screen then stores
        // DONT_ASK_AGAIN_ICON_HIDE_PERMATION and shows the dialog again, with its button changed
        // to GOTOSETTINGS, which opens the app's details settings.
        screen.onRequestPermissionsResult(12, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Saveboolean.getbooleandata(app, "DONT_ASK_AGAIN_ICON_HIDE_PERMATION"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Icon_Hide_PermationDilog);
        TextView ok = dialog.findViewById(R.id.okbtn);
        assertEquals(app.getString(R.string.GOTOSETTINGS), ok.getText().toString());
        ok.performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void anAdClickReloadKeepsOneAdLayout() {
        LauncherHide screen = Robolectric.buildActivity(LauncherHide.class).setup().get();
        // Idling first runs the ad work posted during setup. After onAdClicked starts a reload and
        // that work also runs, the container must hold one child, not an old layout and a new one.
        shadowOf(Looper.getMainLooper()).idle();
        screen.onAdClicked(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
    }

    /** The number the call goes on with, once every receiver of the outgoing call has had it. */
    private String dial(String number) {
        // A one-slot array lets the anonymous receiver hand its result back to this method.
        final String[] result = new String[1];
        // The ordered broadcast starts with the dialed number as its result data. Each receiver
        // may rewrite or clear that data, and the final receiver given here reads what is left.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        // Idling delivers the broadcast to every receiver and then to the final one, so result[0]
        // is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void dialingHashStarAndThePinOpensTheLockScreenWhileTheIconIsHidden() {
        new SavePasswordand_emailid(app).savePassword("2580");
        // Unlike the earlier StartFromSharing check, storage is granted here, so StartFromSharing
        // can go past the terms step to the lock screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LauncherHide screen = Robolectric.buildActivity(LauncherHide.class).setup().get();
        ((SwitchCompat) screen.findViewById(R.id.onoffbutto)).setChecked(true);
        // Turning the switch on without call permissions requests CALL_PHONE and
        // PROCESS_OUTGOING_CALLS together under code 12.
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        assertEquals(12, ask.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS),
                Arrays.asList(ask.requestedPermissions));
        // The grants are made before the result is reported, so any permission check the screen
        // makes afterwards passes.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // Intents started so far are cleared, so a null below means that dialing started nothing.
        shadowOf(app).clearNextStartedActivities();
        screen.onRequestPermissionsResult(12, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // An ordinary number passes through unchanged and starts nothing.
        assertEquals("5550100", dial("5550100"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // #* plus the saved PIN comes back as null result data, which takes the number off the
        // call. The receiver also starts StartFromSharing with FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when an activity is started from a context that is not an activity.
        assertNull(dial("#*2580"));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartFromSharing.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Running StartFromSharing with that intent makes it start Changepincode, with this
        // package's name in PAKAGENAME.
        Robolectric.buildActivity(StartFromSharing.class, start).setup();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
    }
}
