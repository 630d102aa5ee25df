/*
 * Checks the lock reset path end to end in Robolectric. The tests start from a saved PIN, open the
 * lock type chooser, set a new PIN or pattern on the screen it starts, and then build the lock
 * screen from the intent that screen starts. A wrong code must leave the lock screen in place, and
 * the new code must start SplashScreen. The PIN lock screen and the pattern lock screen are
 * reached through their static view fields. So each check reads whichever screen was built last.
 */
package com.renbeza.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.sm.mallowpattnerlock.SetPatternTest;
import com.telterio.applock.Changepincode;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.zhanghai.android.patternlock.PatternScreen;
import me.zhanghai.android.patternlock.PatternView;

/**
 * After the reset code, the lock type chooser sets a new PIN or pattern, which is
 * what the app's lock screen asks for from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetLockTest {
    /**
     * The test application, set again before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Seeds the starting state for both tests: PIN "1111", a recovery e-mail, and LOCKTYPE
        // false. The old PIN can then be tried and refused, and the pattern test can see LOCKTYPE
        // turn true.
        SavePasswordand_emailid saved = new SavePasswordand_emailid(app);
        saved.savePassword("1111");
        saved.saveEmail_id("owner@example.com");
        Saveboolean.savebooleandata(app, "LOCKTYPE", false);
    }

    /**
     * The option views are containers, so the click is sent to their first child and not to the
     * container itself.
     */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void newPinReplacesTheOldOne() {
        // ForgotPassword is created and left running before the chooser, as on the reset path.
        Robolectric.buildActivity(ForgotPassword.class).setup();
        LockOptionActivity options = Robolectric.buildActivity(LockOptionActivity.class).setup().get();
        tap(options.findViewById(R.id.passwortype));
        Intent toPin = shadowOf(options).getNextStartedActivity();
        // "NO" marks the reset path. First run sends "YES", as the pattern set-up test shows.
        assertEquals("NO", toPin.getStringExtra("ISSETPASSWORD"));

        Setpassword pin = Robolectric.buildActivity(Setpassword.class, toPin).setup().get();
        // The new PIN is entered twice, with OK after each entry. The first entry is the new code
        // and the second confirms it; only after the second is it saved.
        FirstRunTest.keys(pin, "2468");
        pin.findViewById(R.id.okbtn).performClick();
        FirstRunTest.keys(pin, "2468");
        pin.findViewById(R.id.okbtn).performClick();
        assertEquals("2468", SavePasswordand_emailid.getPassword(app));
        // LOCKTYPE stays false for a PIN, while a new pattern turns it true.
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertTrue(pin.isFinishing());
        // Both the PIN screen and the chooser that opened it are finished.
        assertTrue(options.isFinishing());
        Intent lock = shadowOf(pin).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        // The lock screen is told which package it guards: here the app's own.
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));

        // The lock screen now refuses the old PIN and takes the new one.
        Changepincode screen = Robolectric.buildActivity(Changepincode.class, lock).setup().get();
        // The old PIN "1111" shows the attempt notice and starts nothing.
        type("1111");
        assertEquals(View.VISIBLE, Changepincode.view.findViewById(R.id.attempt).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type("2468");
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the keys of the PIN lock screen built last, one digit at a time. For each digit it
     * scans all ten keys and clicks the one whose label equals it, so the keys are matched by
     * their text and not by their place in the array. For "2468" it makes four clicks; a character
     * that matches no label clicks nothing.
     */
    private static void type(String digits) {
        int[] ids = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char digit : digits.toCharArray())
            for (int id : ids) {
                // Changepincode.view is static, so this reads the view of the most recently
                // created lock screen.
                TextView key = Changepincode.view.findViewById(id);
                if (key.getText().toString().equals(String.valueOf(digit)))
                    key.performClick();
            }
    }

    @Test
    public void newPatternReplacesThePin() {
        Robolectric.buildActivity(ForgotPassword.class).setup();
        LockOptionActivity options = Robolectric.buildActivity(LockOptionActivity.class).setup().get();
        tap(options.findViewById(R.id.patterntype));
        Intent toPattern = shadowOf(options).getNextStartedActivity();
        assertEquals(SampleSetPatternActivity.class.getName(), toPattern.getComponent().getClassName());
        assertEquals("NO", toPattern.getStringExtra("ISSETPASSWORD"));

        SampleSetPatternActivity set = Robolectric.buildActivity(SampleSetPatternActivity.class, toPattern).setup().get();
        PatternView grid = set.findViewById(R.id.pl_pattern);
        // The pattern goes through (row, column) cells 2,0 → 1,1 → 0,2 → 1,2 → 2,2. It is drawn a
        // second time to confirm it.
        SetPatternTest.draw(grid, 2, 0, 1, 1, 0, 2, 1, 2, 2, 2);
        SetPatternTest.draw(grid, 2, 0, 1, 1, 0, 2, 1, 2, 2, 2);
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        // 40 characters is the length of a SHA-1 written as hex: 20 bytes at two digits each.
        assertEquals(40, SampleSetPatternActivity.getPassword(app).length());
        assertTrue(set.isFinishing());
        Intent lock = shadowOf(set).getNextStartedActivity();
        assertEquals(PatternScreen.class.getName(), lock.getComponent().getClassName());
        // The change-pattern flag stays false on this reset path.
        assertFalse(Settings.ischnagepattner);

        // The pattern lock screen takes the new pattern drawn on its grid, and no other.
        PatternScreen screen = Robolectric.buildActivity(PatternScreen.class, lock).setup().get();
        PatternView lockgrid = PatternScreen.view.findViewById(R.id.pl_pattern);
        // A different four-dot pattern, 0,0 → 1,1 → 2,2 → 2,1, turns the grid to Wrong and starts
        // nothing.
        SetPatternTest.draw(lockgrid, 0, 0, 1, 1, 2, 2, 2, 1);
        assertEquals(PatternView.DisplayMode.Wrong, lockgrid.getDisplayMode());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Only the pattern saved above unlocks, starting SplashScreen.
        SetPatternTest.draw(lockgrid, 2, 0, 1, 1, 0, 2, 1, 2, 2, 2);
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
