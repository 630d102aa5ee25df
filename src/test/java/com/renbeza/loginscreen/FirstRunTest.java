/*
 * Robolectric tests of the first run. Launcheractivity moves from the terms, through the storage
 * permission, to the lock type chooser. Setpassword then takes a PIN twice, and SetLoginGmail
 * saves it with a recovery e-mail address. Progress is stored in Saveboolean and
 * SavePasswordand_emailid, so each new Launcheractivity opens on the step that these stored values
 * and the granted permissions lead to. The tests drive the real screens by clicking views and
 * passing on each intent a screen starts.
 */
package com.renbeza.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Terms, storage permission, lock type chooser, and setting a PIN with its
 * recovery e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void grantStorage() {
        // Grants both storage permissions in the shadow application, so a new Launcheractivity
        // goes past the permission step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** MaterialRippleLayout hands its click listener to its only child. */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /**
     * Clicks the matching key for each character. ids is indexed by c − '0', so '2' clicks
     * pin_btn2, and any non-digit would fall outside 0–9 and throw.
     */
    static void keys(Setpassword screen, String digits) {
        int[] ids = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char c : digits.toCharArray())
            screen.findViewById(ids[c - '0']).performClick();
    }

    @Test
    public void termsThenPermissionThenLockTypes() {
        Launcheractivity terms = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        // With ISTC not set, the terms layout is shown.
        assertNotNull("terms screen shows first", terms.findViewById(R.id.tc));
        tap(terms.findViewById(R.id.eccessbutton));
        // Idles for two seconds so that anything posted with a delay after the terms are accepted
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Saveboolean.getbooleandata(app, "ISTC"));
        Intent restart = shadowOf(terms).getNextStartedActivity();
        assertEquals(Launcheractivity.class.getName(), restart.getComponent().getClassName());

        // Storage not granted yet: the permission screen asks for it.
        Launcheractivity permission = Robolectric.buildActivity(Launcheractivity.class, restart).setup().get();
        Button button = permission.findViewById(R.id.eccessbutton2);
        assertEquals(app.getString(R.string.GRANT_ACCESS), button.getText().toString());
        tap(permission.findViewById(R.id.eccessbutton));
        // The tap asks for storage, with READ_EXTERNAL_STORAGE as the first permission requested.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // A permanent denial (no rationale) turns the button into the way to the settings page.
        permission.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.GOTOSETTINGS), button.getText().toString());
        // The permanent denial is also stored as DONT_ASK_AGAIN.
        assertTrue(Saveboolean.getbooleandata(app, "DONT_ASK_AGAIN"));
        tap(permission.findViewById(R.id.eccessbutton));
        // In this state the button opens the app's details settings page and waits for a result.
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Granted there: back from the settings page the app goes on.
        grantStorage();
        // The result code is RESULT_CANCELED, yet the screen checks the permission again. This
        // clears DONT_ASK_AGAIN and starts Launcheractivity again.
        shadowOf(permission).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(Saveboolean.getbooleandata(app, "DONT_ASK_AGAIN"));
        assertEquals(Launcheractivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());

        // The lock type chooser, with fingerprint only where a sensor has a finger enrolled.
        Launcheractivity chooser = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.passwortype).getVisibility());
        // The fingerprint option is INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, chooser.findViewById(R.id.fingerprint).getVisibility());
        // The option only appears once the shadow sensor reports hardware and has a fingerprint
        // enrolled.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // A new screen is built because the sensor is checked when the screen is created.
        Launcheractivity withSensor = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        assertEquals(View.VISIBLE, withSensor.findViewById(R.id.fingerprint).getVisibility());
        tap(withSensor.findViewById(R.id.fingerprint));
        // Picking fingerprint stores FINGERPRINT as true.
        assertTrue(Saveboolean.getbooleandata(app, "FINGERPRINT"));
    }

    @Test
    public void setPinAndRecoveryEmail() {
        // Presetting the terms flag and storage permission skips straight to the chooser.
        Saveboolean.savebooleandata(app, "ISTC", true);
        grantStorage();
        Launcheractivity chooser = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        tap(chooser.findViewById(R.id.passwortype));
        Intent toPin = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Setpassword.class.getName(), toPin.getComponent().getClassName());
        // The chooser passes ISSETPASSWORD as the string "YES", not as a boolean.
        assertEquals("YES", toPin.getStringExtra("ISSETPASSWORD"));

        Setpassword pin = Robolectric.buildActivity(Setpassword.class, toPin).setup().get();
        keys(pin, "2580");
        // The first OK keeps the entry and switches the hint to the confirm prompt; the same
        // digits again then move on.
        pin.findViewById(R.id.okbtn).performClick();
        assertEquals(app.getString(R.string.conformpassword), ((TextView) pin.findViewById(R.id.textViewhint)).getText().toString());
        keys(pin, "2580");
        pin.findViewById(R.id.okbtn).performClick();
        Intent toEmail = shadowOf(pin).getNextStartedActivity();
        assertEquals(SetLoginGmail.class.getName(), toEmail.getComponent().getClassName());
        // The PIN reaches the e-mail screen as an intent extra; nothing is saved until a valid
        // address is given.
        assertEquals("2580", toEmail.getStringExtra("PASSWORD"));

        SetLoginGmail email = Robolectric.buildActivity(SetLoginGmail.class, toEmail).setup().get();
        EditText field = email.findViewById(R.id.emailid);
        // An empty address is refused with the Enter_Email_ID toast.
        tap(email.findViewById(R.id.savebtn));
        assertEquals(app.getString(R.string.Enter_Email_ID), ShadowToast.getTextOfLatestToast());
        // "owner@example" has no dot after the @, so it is refused as not valid.
        field.setText("owner@example");
        tap(email.findViewById(R.id.savebtn));
        assertEquals(app.getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        // After a refused address nothing is stored, and the password reads as an empty string.
        assertEquals("", SavePasswordand_emailid.getPassword(app));
        field.setText("owner@example.com");
        tap(email.findViewById(R.id.savebtn));
        assertEquals("2580", SavePasswordand_emailid.getPassword(app));
        assertEquals("owner@example.com", SavePasswordand_emailid.get_EmailID(app));
        // LOCKTYPE is false after a PIN is saved.
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertEquals(MainActivity.class.getName(), shadowOf(email).getNextStartedActivity().getComponent().getClassName());
        // By this point the chooser built at the start of the test is finishing.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void addressWithPlusAndHyphenatedDomainIsSaved() {
        Robolectric.buildActivity(Launcheractivity.class).setup();
        SetLoginGmail email = Robolectric.buildActivity(SetLoginGmail.class,
                new Intent(app, SetLoginGmail.class).putExtra("PASSWORD", "1234").putExtra("LOCK_TYPE", "Password")).setup().get();
        ((EditText) email.findViewById(R.id.emailid)).setText("owner+lock@my-mail.example.com");
        tap(email.findViewById(R.id.savebtn));
        assertEquals("owner+lock@my-mail.example.com", SavePasswordand_emailid.get_EmailID(app));
    }

    @Test
    public void pinRulesRefuseShortAndUnequalEntries() {
        Setpassword pin = Robolectric.buildActivity(Setpassword.class,
                new Intent(app, Setpassword.class).putExtra("ISSETPASSWORD", "YES")).setup().get();
        // Three digits are below the four-digit minimum, so the screen refuses them with a toast.
        keys(pin, "123");
        pin.findViewById(R.id.okbtn).performClick();
        assertEquals(app.getString(R.string.Please_enter_atleast_4_digit), ShadowToast.getTextOfLatestToast());

        // The refused "123" is still entered, so adding "4" makes 1234, which OK accepts. Then
        // 4321 does not match it.
        keys(pin, "4");
        pin.findViewById(R.id.okbtn).performClick();
        keys(pin, "4321");
        pin.findViewById(R.id.okbtn).performClick();
        assertEquals(app.getString(R.string.Password_not_match), ShadowToast.getTextOfLatestToast());
        // After a mismatch, no screen is started.
        assertEquals(null, shadowOf(pin).getNextStartedActivity());
        // The clear key takes the last digit away, so the second entry can be corrected.
        for (int i = 0; i < 4; i++)
            pin.findViewById(R.id.number_button_clear).performClick();
        keys(pin, "1234");
        pin.findViewById(R.id.okbtn).performClick();
        // The corrected second entry matches 1234 and is passed on as PASSWORD.
        assertEquals("1234", shadowOf(pin).getNextStartedActivity().getStringExtra("PASSWORD"));
    }

    @Test
    public void accountPickerFillsTheAddressWhenNoAccountHasOne() {
        // With GET_ACCOUNTS granted and no account offering an address, setup opens the account
        // picker for a result.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ActivityController<SetLoginGmail> controller = Robolectric.buildActivity(SetLoginGmail.class,
                new Intent(app, SetLoginGmail.class).putExtra("PASSWORD", "1234").putExtra("LOCK_TYPE", "Password")).setup();
        SetLoginGmail email = controller.get();
        Intent picker = shadowOf(email).getNextStartedActivityForResult().intent;
        shadowOf(email).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "picked@example.com"));
        // The screen is paused and resumed after the result, before the field is read.
        controller.pause().resume();
        assertEquals("picked@example.com", ((EditText) email.findViewById(R.id.emailid)).getText().toString());
        tap(email.findViewById(R.id.savebtn));
        assertEquals("picked@example.com", SavePasswordand_emailid.get_EmailID(app));
    }
}
