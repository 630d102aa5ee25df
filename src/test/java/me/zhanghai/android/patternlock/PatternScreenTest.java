/*
 * Tests PatternScreen under Robolectric by building the lock activity for this app's own package
 * and driving it through patterns, clicks, lifecycle steps and fake fingerprint events. Before
 * each test, setUp stores the SHA-1 of one known pattern as the saved password and resets the
 * static fields that PatternScreen and AppCheckServices share, so state from one test does not
 * carry into the next. Each test reads the screen's widgets through the static PatternScreen.view
 * rather than the activity, so it must call open() or lockScreen() first.
 */
package me.zhanghai.android.patternlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Unlocking the app with its pattern on PatternScreen. */
@RunWith(RobolectricTestRunner.class)
public class PatternScreenTest {
    /**
     * Four cells, so the first three of them (used as the wrong pattern) are a strict prefix that
     * must be rejected.
     */
    private final List<PatternView.Cell> saved = Arrays.asList(PatternView.Cell.of(0, 0),
            PatternView.Cell.of(0, 1), PatternView.Cell.of(1, 1), PatternView.Cell.of(2, 2));
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The pattern is stored as its SHA-1 string, so the screen has to hash what is drawn and
        // compare the hashes.
        SampleSetPatternActivity.savePassword(PatternUtils.patternToSha1String(saved), app);
        AppCheckServices.openscreen = false;
        AppCheckServices.isonpausecall = false;
        PatternScreen.wm = null;
    }

    private PatternScreen open() {
        return lockScreen().get();
    }

    private ActivityController<PatternScreen> lockScreen() {
        // The extra key is spelled "PAKAGENAME", exactly as the screen and Changepincode read it;
        // passing the test app's own package makes it the app being unlocked.
        Intent intent = new Intent(app, PatternScreen.class).putExtra("PAKAGENAME", app.getPackageName());
        // setup() runs create, start and resume, so the lock view is built and on screen before
        // any test acts.
        return Robolectric.buildActivity(PatternScreen.class, intent).setup();
    }

    @Test
    public void rightPatternOpensSplash() {
        PatternScreen screen = open();
        screen.onPatternDetected(saved);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(AppCheckServices.openscreen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPatternShowsMessageAndIsCleared() {
        PatternScreen screen = open();
        PatternView patternView = PatternScreen.view.findViewById(R.id.pl_pattern);
        // Three cells instead of four: the hash differs, so no activity may start.
        screen.onPatternDetected(saved.subList(0, 3));
        TextView message = PatternScreen.view.findViewById(R.id.pl_message_text);
        assertEquals(app.getString(R.string.pl_wrong_pattern), message.getText().toString());
        assertEquals(PatternView.DisplayMode.Wrong, patternView.getDisplayMode());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The wrong pattern is cleared by a delayed post on the main looper, so the test idles for
        // 600 ms before expecting the Correct mode again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(PatternView.DisplayMode.Correct, patternView.getDisplayMode());
    }

    @Test
    public void popupSwitchesToPinOnlyWhenOneIsSaved() {
        open();
        // With no PIN saved yet, the switch to the PIN screen is hidden.
        assertEquals(View.GONE, PatternScreen.view.findViewById(R.id.rately).getVisibility());

        // Saving a PIN before the second open() makes the switch visible, and clicking it must
        // pass the same package on to Changepincode.
        new SavePasswordand_emailid(app).savePassword("2580");
        PatternScreen screen = open();
        PatternScreen.view.findViewById(R.id.rately).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getPackageName(), next.getStringExtra("PAKAGENAME"));
    }

    @Test
    public void patternIsHiddenUnlessVisiblePatternIsOn() {
        open();
        // The pattern is hidden by default; the saved VISIBLE_PTNER flag is read only when a new
        // screen is built, hence the second open().
        assertTrue(((PatternView) PatternScreen.view.findViewById(R.id.pl_pattern)).isInStealthMode());
        Saveboolean.savebooleandata(app, "VISIBLE_PTNER", true);
        open();
        assertFalse(((PatternView) PatternScreen.view.findViewById(R.id.pl_pattern)).isInStealthMode());
    }

    /** A pause that kept the lock view up (a lock on its way), then a return: the lock screen stays. */
    @Test
    public void resumeAfterAPauseThatKeptTheLockViewKeepsTheLockScreen() {
        // Set before the activity is built so the pause below acts as if a new lock were on its
        // way.
        AppCheckServices.isonpausecall = true;
        ActivityController<PatternScreen> lock = lockScreen();
        // After pause and resume, the screen must not finish and its view must still be attached.
        lock.pause().resume();
        assertFalse(lock.get().isFinishing());
        assertNotNull(PatternScreen.view.getParent());
    }

    @Test
    public void fingerprintIsHeardOnlyWhileTheLockScreenIsUp() {
        // Turns on the fingerprint option and fakes hardware with one enrolled fingerprint.
        Saveboolean.savebooleandata(app, "FINGERPRINT", true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ActivityController<PatternScreen> lock = lockScreen();
        lock.pause();
        // The shadow throws when no authentication request is pending, so this proves listening
        // stopped on pause.
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
        lock.resume();
        fingerprints.authenticationSucceeds();
        // Idles 600 ms so that the unlock queued after a successful fingerprint has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(lock.get().isFinishing());
        // Closed while a new lock is on its way: the listen ends with the screen all the same.
        AppCheckServices.isonpausecall = true;
        // Even with isonpausecall set, destroying the screen must end the pending fingerprint
        // request.
        lock.pause().stop().destroy();
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
    }
}
