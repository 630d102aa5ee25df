package com.renbeza.loginscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.applock.Changepincode;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.zhanghai.android.patternlock.PatternScreen;
import me.zhanghai.android.patternlock.PatternView;

/**
 * Issue 4, job 2: after the reset code, the lock type chooser sets a new PIN or pattern, which is
 * what the app's lock screen asks for from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetLockTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SavePasswordand_emailid saved = new SavePasswordand_emailid(app);
        saved.savePassword("1111");
        saved.saveEmail_id("owner@example.com");
        Saveboolean.savebooleandata(app, "LOCKTYPE", false);
    }

    private static void tap(android.view.View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    private static void draw(PatternView view, int... cells) {
        float cw = view.getWidth() / 3f, ch = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            float x = cw * (cells[i + 1] + 0.5f), y = ch * (cells[i] + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        int n = cells.length;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + n, MotionEvent.ACTION_UP,
                cw * (cells[n - 1] + 0.5f), ch * (cells[n - 2] + 0.5f), 0));
    }

    private static void keys(Setpassword screen, String digits) {
        int[] ids = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char c : digits.toCharArray())
            screen.findViewById(ids[c - '0']).performClick();
    }

    @Test
    public void newPinReplacesTheOldOne() {
        Robolectric.buildActivity(ForgotPassword.class).setup();
        LockOptionActivity options = Robolectric.buildActivity(LockOptionActivity.class).setup().get();
        tap(options.findViewById(R.id.passwortype));
        Intent toPin = shadowOf(options).getNextStartedActivity();
        assertEquals("NO", toPin.getStringExtra("ISSETPASSWORD"));

        Setpassword pin = Robolectric.buildActivity(Setpassword.class, toPin).setup().get();
        keys(pin, "2468");
        pin.findViewById(R.id.okbtn).performClick();
        keys(pin, "2468");
        pin.findViewById(R.id.okbtn).performClick();
        assertEquals("2468", SavePasswordand_emailid.getPassword(app));
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertTrue(pin.isFinishing());
        assertTrue(options.isFinishing());
        Intent lock = shadowOf(pin).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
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
        draw(grid, 2, 0, 1, 1, 0, 2, 1, 2, 2, 2);
        draw(grid, 2, 0, 1, 1, 0, 2, 1, 2, 2, 2);
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertEquals(40, SampleSetPatternActivity.getPassword(app).length());
        assertTrue(set.isFinishing());
        Intent lock = shadowOf(set).getNextStartedActivity();
        assertEquals(PatternScreen.class.getName(), lock.getComponent().getClassName());
        assertFalse(Settings.ischnagepattner);
    }
}
