/*
 * Tests the PIN lock screen on its own, opened for this app's package. On a right PIN it moves to
 * SplashScreen and then MainActivity. Keys are found through the static Changepincode.view, which
 * the shared type helper also uses from AppLockTest. Other cases cover the wrong-PIN message and
 * clear key, the shuffled keypad, switching to a saved pattern, key vibration, and a pause
 * followed by a resume.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhanghai.android.patternlock.PatternScreen;

/** Unlocking the app with its PIN on Changepincode. */
@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new SavePasswordand_emailid(app).savePassword("2580");
        // These statics are set by a right PIN or by pausing, and are reset here so each test
        // starts from the default flow.
        AppCheckServices.openscreen = false;
        AppCheckServices.isonpausecall = false;
    }

    private Changepincode open() {
        // Naming this app's own package means a right PIN goes on into the app (SplashScreen)
        // instead of just finishing.
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName());
        return Robolectric.buildActivity(Changepincode.class, intent).setup().get();
    }

    /** Presses the keys that show these digits, wherever the keypad put them. */
    public static void type(String digits) {
        for (char digit : digits.toCharArray()) {
            for (int id : new int[]{R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                    R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9}) {
                TextView key = Changepincode.view.findViewById(id);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void rightPinOpensSplashThenHome() throws InterruptedException {
        Changepincode lock = open();
        type("2580");
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // A right PIN is expected to set both of these statics as well as start the splash.
        assertTrue(Buttonclick.isadshow);
        assertTrue(AppCheckServices.openscreen);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        assertTrue(lock.isFinishing());
        // SplashScreen waits on a java.util.Timer thread, so real time has to pass.
        Thread.sleep(1500);
        // Runs whatever the Timer thread posted to the main looper during the sleep, which is how
        // MainActivity gets started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() throws InterruptedException {
        // Pausing right after setup must finish the splash, and its timer firing later must start
        // nothing.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().get();
        assertTrue(splash.isFinishing());
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void wrongPinShowsAttemptAndClearsEntry() {
        Changepincode lock = open();
        type("2581");
        TextView attempt = Changepincode.view.findViewById(R.id.attempt);
        EditText pass = Changepincode.view.findViewById(R.id.passcode);
        assertEquals(View.VISIBLE, attempt.getVisibility());
        // The message is formatted with the attempt count, which is 1 after the first wrong entry.
        assertEquals(app.getString(R.string.Wrong_pin_attempt, 1), attempt.getText().toString());
        assertEquals("", pass.getText().toString());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());

        // The next key hides the message; clear takes the last digit off.
        type("25");
        assertEquals(View.INVISIBLE, attempt.getVisibility());
        Changepincode.view.findViewById(R.id.number_button_clear).performClick();
        assertEquals("2", pass.getText().toString());
        type("580");
        assertEquals(SplashScreen.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shuffledKeypadStillTakesTheDigitsItShows() {
        // RANDOM_KEYBOARD shuffles the digit labels across the ten key ids.
        Saveboolean.savebooleandata(app, "RANDOM_KEYBOARD", true);
        Changepincode lock = open();
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9}) {
            labels.add(((TextView) Changepincode.view.findViewById(id)).getText().toString());
        }
        // After sorting, the labels must read 0 to 9 once each: a reordering of the digits, with
        // none lost or repeated.
        Collections.sort(labels);
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", labels.toString());
        type("2580");
        assertEquals(SplashScreen.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popupSwitchesToPatternOnlyWhenOneIsSaved() {
        open();
        // With no pattern saved, the option to switch to a pattern is not shown at all.
        assertEquals(View.GONE, Changepincode.view.findViewById(R.id.rately).getVisibility());

        SampleSetPatternActivity.savePassword("abc", app);
        Changepincode lock = open();
        assertEquals(View.VISIBLE, Changepincode.view.findViewById(R.id.rately).getVisibility());
        // Clicking it opens the pattern screen for the same package the PIN screen was guarding.
        Changepincode.view.findViewById(R.id.rately).performClick();
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(PatternScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getPackageName(), next.getStringExtra("PAKAGENAME"));
    }

    @Test
    public void keysVibrateOnlyWithVibrationOn() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        open();
        type("1");
        // Vibration is off by default, so a key press must not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());
        Saveboolean.savebooleandata(app, "VIBRATION_ON_OFF", true);
        type("2");
        // With the setting on, each key press is expected to vibrate for 30 ms.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    /** A pause that kept the lock view up (a lock on its way), then a return: the lock screen stays. */
    @Test
    public void resumeAfterAPauseThatKeptTheLockViewKeepsTheLockScreen() {
        AppCheckServices.isonpausecall = true;
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName());
        ActivityController<Changepincode> lock = Robolectric.buildActivity(Changepincode.class, intent).setup();
        // pause() runs with isonpausecall set, and resume() must then leave the screen open.
        lock.pause().resume();
        assertFalse(lock.get().isFinishing());
    }
}
