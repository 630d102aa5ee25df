/*
 * Robolectric tests for Break_in_Alert_Toutrial, the screen that turns on the intruder picture
 * feature. With ISBUTTON true the try button is shown; tapping it shows BreakInalertPermation,
 * whose OK asks for CAMERA with request code 12. A granted result sets INTRUDERSELFE and
 * ScaneActivity.ISBREAKINALERT, opens PhotoListActivity and finishes the screen. A denied result
 * records DONT_ASK_AGAIN_CAMERA_PERMATION, leaves the feature off and shows a dialog whose OK
 * opens the app's system settings page. tap clicks the ripple's first child because that is where
 * the listener sits.
 */
package com.mivino.perchestoutrial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.BreakInalertPermation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Turning the break-in alert on from its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class BreakInAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** MaterialRippleLayout hands its click listener to its only child. */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void tryAsksForTheCameraThenTurnsItOnAndOpensTheList() {
        Intent intent = new Intent(app, Break_in_Alert_Toutrial.class).putExtra("ISBUTTON", true);
        Break_in_Alert_Toutrial screen = Robolectric.buildActivity(Break_in_Alert_Toutrial.class, intent).setup().get();
        tap(screen.findViewById(R.id.eccessbutton));

        // getLatestDialog returns the dialog shown most recently, which the try button is expected
        // to have opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BreakInalertPermation);
        dialog.findViewById(R.id.okbtn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Code 12 must match the one passed back to onRequestPermissionsResult below.
        assertEquals(12, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The grant is made before the result is delivered, so any permission check in the handler
        // agrees with the result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(12, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));
        assertTrue(ScaneActivity.ISBREAKINALERT);
        assertEquals(PhotoListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permanentDenialLeadsToTheAppSettingsAndLeavesItOff() {
        Break_in_Alert_Toutrial screen = Robolectric.buildActivity(Break_in_Alert_Toutrial.class).setup().get();
        // Opened without ISBUTTON (as a plain guide) the try button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.eccessbutton).getVisibility());

        // A denial delivered directly, with no request made first, is enough for the screen to
        // record the permission as not to be asked again.
        screen.onRequestPermissionsResult(12, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(Saveboolean.getbooleandata(app, "DONT_ASK_AGAIN_CAMERA_PERMATION"));
        assertFalse(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView ok = dialog.findViewById(R.id.okbtn);
        // The dialog's OK now reads GOTOSETTINGS instead of a retry.
        assertEquals(app.getString(R.string.GOTOSETTINGS), ok.getText().toString());
        ok.performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app's own package through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
