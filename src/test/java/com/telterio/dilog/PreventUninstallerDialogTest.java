/*
 * Robolectric test of the prevent-uninstall dialog's enable path. Tapping the enable button must
 * start a device-admin request that names AdminReceiver, and it must close the dialog. The test
 * then drives the receiver's callbacks itself and checks that enabling and disabling set and clear
 * the PREVENTINSTALLER flag read through Saveboolean.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;

import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreventUninstallerDialogTest {

    @Test
    public void withoutASwitchItAsksTheFrameworkAndTheReceiverKeepsTheFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreventUninstallerDialog dialog = new PreventUninstallerDialog(activity, true);
        dialog.show();
        dialog.findViewById(R.id.enablebutton).performClick();

        // The shadow records the request instead of showing it to a user, so its action and admin
        // extra can be read directly.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(new ComponentName(activity, AdminReceiver.class),
                ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertFalse(dialog.isShowing());

        AdminReceiver receiver = new AdminReceiver();
        // The test calls the callbacks with the framework's actions, as the system would after
        // admin rights are granted or revoked.
        receiver.onEnabled(activity, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        assertTrue(Saveboolean.getbooleandata(activity, "PREVENTINSTALLER"));
        // The literal is the value of DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED.
        receiver.onDisabled(activity, new Intent("android.app.action.DEVICE_ADMIN_DISABLED"));
        assertFalse(Saveboolean.getbooleandata(activity, "PREVENTINSTALLER"));
    }
}
