/*
 * Robolectric tests for the app-lock flow from choosing apps to unlocking them, built on a fake
 * package manager with three launchable apps and a usage-stats shadow that reports which app is in
 * front. The checking service or the accessibility service is expected to start a lock screen
 * whose "PAKAGENAME" extra names the locked package. setUp resets the static fields that the
 * services and screens share, so a test never starts with a running app, an allowed package or an
 * open lock view left by another test. Each watching test calls startWatching before inFront,
 * because foreground events only matter to a service that is already running with usage access.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.zhanghai.android.patternlock.PatternScreen;

/** Choosing apps, the lock screen over a locked app, relock and locking new apps. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String NOTES = "com.example.notes";
    private static final String HOME = "com.example.home";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Packages in this set are let through after a right PIN; one left over here would let a
        // locked app open without its lock screen.
        ActivityStartingHandler.tempAllowedPackages.clear();
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.runningApp = "";
        AppCheckServices.openscreen = false;
        Changepincode.wm = null;
        DetectorService.mPackageName_assi = "";
        ScaneActivity.ISAPPLOCK = false;
        // The order of install calls does not decide list order: tappingAnAppLocksAndUnlocksIt
        // expects com.whatsapp first, then Home, then Notes.
        install(NOTES, "Notes");
        install(HOME, "Home");
        install("com.whatsapp", "WhatsApp");
        // Every test that unlocks types this PIN, through ChangepincodeTest.type.
        new SavePasswordand_emailid(app).savePassword("2580");
    }

    /**
     * Registers each app twice: as an installed package and as an answer to the MAIN/LAUNCHER
     * intent query. The label is set as nonLocalizedLabel so it loads without string resources.
     */
    private void install(String pkg, String label) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = pkg;
        applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = pkg;
        resolveInfo.activityInfo.name = pkg + ".Main";
        resolveInfo.activityInfo.applicationInfo = applicationInfo;
        resolveInfo.nonLocalizedLabel = label;
        // Each call adds another answer for the same launcher intent, so after setUp that query
        // returns three apps.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
    }

    /** Usage access granted and the service watching. */
    private void startWatching() {
        // Grants the usage-stats app-op to this app's own uid, without which the service cannot
        // read foreground events.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // idle(600) runs whatever the new service posts to the main looper before any foreground
        // event is added.
        Robolectric.buildService(AppCheckServices.class).create().startCommand(0, 1);
        idle(600);
    }

    private void inFront(String pkg) {
        // The event is stamped with the current time, and the 1.1 s of main-looper time that
        // follows lets the service see it before the test asserts.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        idle(1100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Removes and returns the oldest started activity, so every call consumes one. Null means
     * nothing more was started.
     */
    private Intent nextLockScreen() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappingAnAppLocksAndUnlocksIt() {
        // The "ACTIVITY" extra opens the list as it is reached from the scan, which is why
        // ScaneActivity.ISAPPLOCK is checked below.
        Installapplication screen = Robolectric.buildActivity(Installapplication.class,
                new Intent(app, Installapplication.class).putExtra("ACTIVITY", "ScanActivity")).setup().get();
        ListView list = screen.findViewById(R.id.applistview);
        assertEquals(3, MainActivity.arrlist.size());
        assertEquals("com.whatsapp", MainActivity.arrlist.get(0).getPakagename());
        assertEquals("Home", MainActivity.arrlist.get(1).getName());

        // Position 2 is Notes given the order asserted above: com.whatsapp 0, Home 1, Notes 2.
        int notes = 2;
        // getView builds a fresh row for the position, and performItemClick runs the list's click
        // listener with that position, much as a tap would.
        list.performItemClick(list.getAdapter().getView(notes, null, list), notes, notes);
        DataBaseUnlockapp db = new DataBaseUnlockapp(app);
        assertTrue(db.is_applocked(NOTES));
        // A freshly built row is checked, so the tick comes from the stored lock state and not
        // from the clicked view.
        assertTrue(((CheckBox) list.getAdapter().getView(notes, null, list).findViewById(R.id.lockcheck)).isChecked());
        // The recommended app is still open, so the scan's card stays.
        assertFalse(ScaneActivity.ISAPPLOCK);

        // Locking the app at position 0, com.whatsapp, is what sets ISAPPLOCK. Locking Notes did
        // not.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(ScaneActivity.ISAPPLOCK);
        // A second tap on a locked row removes it from the lock database: tapping toggles.
        list.performItemClick(list.getAdapter().getView(notes, null, list), notes, notes);
        assertFalse(db.is_applocked(NOTES));
    }

    @Test
    public void lockedAppInFrontOpensPinScreenAndRightPinLetsItThroughUntilTheDelay() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        // Relock delay of 15000 ms, which decides which of the later returns to Notes is let
        // through.
        Saveboolean.save_relocktimer(app, 15000);
        startWatching();
        inFront(NOTES);
        Intent lockIntent = nextLockScreen();
        assertEquals(Changepincode.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(NOTES, lockIntent.getStringExtra("PAKAGENAME"));

        // The lock screen is built from the exact intent the service started, so it carries the
        // package NOTES.
        Changepincode lock = Robolectric.buildActivity(Changepincode.class, lockIntent).setup().get();
        ChangepincodeTest.type("2580");
        idle(10);
        assertTrue(lock.isFinishing());
        // After a right PIN for another app, the lock screen only finishes and opens none of this
        // app's own screens, unlike in ChangepincodeTest.
        assertNull(shadowOf(lock).getNextStartedActivity());

        // Back within the delay: let through.
        inFront(HOME);
        inFront(NOTES);
        assertNull(nextLockScreen());

        // After the delay: locked again.
        idle(15000);
        inFront(HOME);
        inFront(NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));
    }

    @Test
    public void wrongPinKeepsTheAppLocked() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        Saveboolean.save_relocktimer(app, 15000);
        startWatching();
        inFront(NOTES);
        Changepincode lock = Robolectric.buildActivity(Changepincode.class, nextLockScreen()).setup().get();
        ChangepincodeTest.type("1111");
        idle(10);
        assertFalse(lock.isFinishing());
        // A wrong PIN adds nothing to the allowed set, so switching away and back locks again.
        assertTrue(ActivityStartingHandler.tempAllowedPackages.isEmpty());
        inFront(HOME);
        inFront(NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));
    }

    @Test
    public void appNotLockedOrNoUsageAccessNeverLocks() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        // MODE_IGNORED leaves the service without usage access, so even a locked Notes in front
        // must start nothing.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Robolectric.buildService(AppCheckServices.class).create().startCommand(0, 1);
        inFront(NOTES);
        assertNull(nextLockScreen());

        inFront(HOME);
        // With access now granted, com.whatsapp still starts nothing because this test never adds
        // it to the lock database.
        startWatching();
        inFront("com.whatsapp");
        assertNull(nextLockScreen());
    }

    @Test
    public void untilScreenOffKeepsTheAppOpenUntilTheScreenTurnsOff() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        // A delay of 0 together with until-screen-off means only the screen-off broadcast ends the
        // allowance.
        Saveboolean.save_relocktimer(app, 0);
        Saveboolean.saveuntilscreenoff(app, true);
        startWatching();
        // The broadcast marks Notes as passed, the same signal a right PIN gives. idle(10) lets
        // the main looper deliver it to the service's receiver.
        app.sendBroadcast(new Intent(Changepincode.ACTION_APPLICATION_PASSED).putExtra(Changepincode.EXTRA_PACKAGE_NAME, NOTES));
        idle(10);
        inFront(NOTES);
        assertNull(nextLockScreen());

        // Screen off clears the allowance, so the next return to Notes locks despite the earlier
        // pass.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        inFront(HOME);
        inFront(NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));
    }

    @Test
    public void accessibilityEventOpensPatternScreenWhenLockTypeIsPattern() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        // LOCKTYPE set to true selects the pattern screen over the PIN screen.
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        DetectorService service = Robolectric.setupService(DetectorService.class);
        service.onServiceConnected();
        inWindow(service, NOTES);
        Intent lockIntent = nextLockScreen();
        assertEquals(PatternScreen.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(NOTES, lockIntent.getStringExtra("PAKAGENAME"));
        // The accessibility path also records the locked package in this static field.
        assertEquals(NOTES, DataBaseUnlockapp.pakagename);

        // A window change that names no class locks all the same.
        new DataBaseUnlockapp(app).insertApp_Data("com.whatsapp");
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.whatsapp");
        service.onAccessibilityEvent(event);
        assertEquals("com.whatsapp", nextLockScreen().getStringExtra("PAKAGENAME"));
    }

    /**
     * The first package arrives before Lock_new_App is set and stays unlocked. The second arrives
     * after and is locked. NOTES arrives with EXTRA_REPLACING, marking an update, and stays
     * unlocked even with the setting on.
     */
    @Test
    public void newAppIsLockedOnlyWithLockNewApp() {
        startWatching();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.first")));
        idle(10);
        Saveboolean.savebooleandata(app, "Lock_new_App", true);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.second")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + NOTES))
                .putExtra(Intent.EXTRA_REPLACING, true));
        idle(10);
        DataBaseUnlockapp db = new DataBaseUnlockapp(app);
        assertFalse(db.is_applocked("com.example.first"));
        assertTrue(db.is_applocked("com.example.second"));
        assertFalse(db.is_applocked(NOTES));
    }

    /** The app opened from its launcher and unlocked with its PIN. */
    private void unlockTheAppItself() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(Launcheractivity.class).setup();
        Intent lockIntent = nextLockScreen();
        assertEquals(app.getPackageName(), lockIntent.getStringExtra("PAKAGENAME"));
        Robolectric.buildActivity(Changepincode.class, lockIntent).setup();
        ChangepincodeTest.type("2580");
        idle(10);
        // The app's own screens that follow.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * The class name pkg + ".Main" matches the launcher activity name that install registers.
     */
    private static void inWindow(DetectorService service, String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".Main");
        service.onAccessibilityEvent(event);
    }

    @Test
    public void unlockingTheAppItselfLetsNoLockedAppThrough() {
        new DataBaseUnlockapp(app).insertApp_Data(NOTES);
        Saveboolean.save_relocktimer(app, 15000);
        startWatching();
        // The locked app's lock screen, left with Home instead of the PIN.
        inFront(NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));
        inFront(HOME);
        unlockTheAppItself();
        inFront(app.getPackageName());
        inFront(NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));

        // The same through the accessibility service.
        DetectorService service = Robolectric.setupService(DetectorService.class);
        service.onServiceConnected();
        inWindow(service, HOME);
        unlockTheAppItself();
        inWindow(service, NOTES);
        assertEquals(NOTES, nextLockScreen().getStringExtra("PAKAGENAME"));
    }

    @Test
    public void usageAccessGuideNamesTheAppAndCloses() {
        // The usage-access guide must name the app in its text and close on its button.
        SettingsLollipop guide = Robolectric.buildActivity(SettingsLollipop.class).setup().get();
        String text = ((TextView) guide.findViewById(R.id.guidetext)).getText().toString();
        assertTrue(text.contains(app.getString(R.string.app_name)));
        guide.findViewById(R.id.gotit).performClick();
        assertTrue(guide.isFinishing());
    }
}
