/*
 * Tests pattern set-up on SampleSetPatternActivity. A pattern is drawn twice, and then the
 * recovery e-mail is saved through SetLoginGmail. Short patterns and unequal pairs are refused.
 * draw feeds real touch events through a laid-out PatternView, and cells builds the matching cell
 * list so the expected SHA-1 can be computed. draw is public and static, and the reset tests use
 * it on other grids.
 */
package com.sm.mallowpattnerlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.loginscreen.SetLoginGmail;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/**
 * Setting a pattern (drawn twice on the grid) and its recovery e-mail, and the
 * rules that refuse a short or unequal pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPatternTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Draws through the given dots (row, column pairs) with a finger on a pattern grid. */
    public static void draw(PatternView view, int... cells) {
        assertTrue("grid laid out", view.getWidth() > 0 && view.getHeight() > 0);
        float cw = view.getWidth() / 3f, ch = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i += 2) {
            x = cw * (cells[i + 1] + 0.5f);
            y = ch * (cells[i] + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void draw(SampleSetPatternActivity screen, int... cells) {
        draw((PatternView) screen.findViewById(R.id.pl_pattern), cells);
    }

    /**
     * Turns (row, column) pairs into cells in the same order draw visits them.
     */
    static List<PatternView.Cell> cells(int... cells) {
        List<PatternView.Cell> list = new ArrayList<>();
        for (int i = 0; i < cells.length; i += 2)
            list.add(PatternView.Cell.of(cells[i], cells[i + 1]));
        return list;
    }

    private static String message(SampleSetPatternActivity screen) {
        return ((TextView) screen.findViewById(R.id.pl_message_text)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsSavedWithTheEmail() {
        // Seven dots: the top row, the centre, then the bottom row.
        int[] z = {0, 0, 0, 1, 0, 2, 1, 1, 2, 0, 2, 1, 2, 2};
        Saveboolean.savebooleandata(app, "ISTC", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Launcheractivity chooser = Robolectric.buildActivity(Launcheractivity.class).setup().get();
        ((ViewGroup) chooser.findViewById(R.id.patterntype)).getChildAt(0).performClick();
        Intent toPattern = shadowOf(chooser).getNextStartedActivity();
        // "YES" marks first-time set-up, unlike "NO" on the reset path.
        assertEquals("YES", toPattern.getStringExtra("ISSETPASSWORD"));
        SampleSetPatternActivity screen = Robolectric.buildActivity(SampleSetPatternActivity.class, toPattern).setup().get();
        draw(screen, z);
        // The first draw only asks for confirmation and saves nothing yet.
        assertEquals(app.getString(R.string.pl_redraw_pattern_to_confirm), message(screen));
        draw(screen, z);
        Intent toEmail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetLoginGmail.class.getName(), toEmail.getComponent().getClassName());
        assertEquals("Pattern", toEmail.getStringExtra("LOCK_TYPE"));

        SetLoginGmail email = Robolectric.buildActivity(SetLoginGmail.class, toEmail).setup().get();
        ((EditText) email.findViewById(R.id.emailid)).setText("owner@example.com");
        ((ViewGroup) email.findViewById(R.id.savebtn)).getChildAt(0).performClick();
        // What is saved is what PatternScreen compares: the SHA-1 of the pattern under PATTERNLOCK.
        String sha1 = PatternUtils.patternToSha1String(cells(z));
        // Preferences file "SplashScreen_sportGuru", mode 0 (private), key PATTERNLOCK.
        assertEquals(sha1, app.getSharedPreferences("SplashScreen_sportGuru", 0).getString("PATTERNLOCK", null));
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertEquals("owner@example.com", SavePasswordand_emailid.get_EmailID(app));
        assertTrue(screen.isFinishing());
        // Both the pattern screen and the launcher chooser finish once the e-mail is saved.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void shortOrUnequalPatternIsRefused() {
        SampleSetPatternActivity screen = Robolectric.buildActivity(SampleSetPatternActivity.class,
                new Intent(app, SampleSetPatternActivity.class).putExtra("ISSETPASSWORD", "YES")).setup().get();
        PatternView view = screen.findViewById(R.id.pl_pattern);
        // Three dots are refused as too short, and the grid shows Wrong.
        draw(screen, 0, 0, 1, 1, 2, 2);
        assertEquals(app.getString(R.string.pl_pattern_too_short), message(screen));
        assertEquals(PatternView.DisplayMode.Wrong, view.getDisplayMode());
        // The wrong pattern is cleared only after time passes on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the wrong pattern is cleared", view.getPattern().isEmpty());

        // Four dots pass the length check, since the second draw is compared instead of refused as
        // short. The two four-dot patterns differ, so nothing is started or saved.
        draw(screen, 0, 0, 0, 1, 0, 2, 1, 2);
        draw(screen, 0, 0, 1, 0, 2, 0, 2, 1);
        assertEquals(app.getString(R.string.pl_pattern_not_match), message(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", SampleSetPatternActivity.getPassword(app));
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));
    }
}
