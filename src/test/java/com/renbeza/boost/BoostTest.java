/*
 * Robolectric tests of the boost flow. setUp installs six launchable packages, makes the first one
 * the home app too, and fixes memory at 4 GB total with 1 GB free. The first test runs
 * BostActivity on the main looper and follows its intent into BostDetailsActivity. It then checks
 * the cooldown deadline kept in Saveboolean and the home card that reads that deadline. Each step
 * depends on state the step before it stored, so the steps must stay in this order. RamInfo's
 * formatting and its memory readings are also checked directly.
 */
package com.renbeza.boost;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * Bytes in one gigabyte: 1024³ = 1,073,741,824. All memory figures below are multiples of it.
     */
    static final long GB = 1024L * 1024 * 1024;
    Application app;
    /**
     * Names of the packages installed in setUp, used to check which package the activity manager
     * was asked to end.
     */
    List<String> apps = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Six launchable apps besides this one.
        for (int i = 0; i < 6; i++) {
            String pkg = "com.example.app" + i;
            apps.add(pkg);
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            pm.installPackage(info);
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
            if (i == 0) {
                // The first is the device's home screen.
                pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), ri);
            }
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 4 GB total and 1 GB free, the details screen later shows 3 GB used. Nothing in
        // these tests changes these numbers.
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setMemoryInfo(memory);
    }

    @Test
    public void boostEndsBackgroundAppsShowsMemoryAndStartsCooldown() throws Exception {
        // No deadline is stored yet (0), so opening BostActivity runs the boost rather than going
        // straight to the details.
        assertEquals(0, Saveboolean.getBostTime(app));
        BostActivity boost = Robolectric.buildActivity(BostActivity.class).setup().get();
        // Each app's icon flies to the centre in 400 ms, then its processes are ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        // getBackgroundPackage holds the last package passed to killBackgroundProcesses. It is
        // also the assert message, so a failure prints the name.
        assertTrue(am.getBackgroundPackage(), apps.contains(am.getBackgroundPackage()));
        Intent next = shadowOf(boost).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BostDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Free memory did not change here, so nothing was freed.
        assertEquals("0 MB", next.getStringExtra("CLEANDRAM"));
        // The boost screen finishes itself once it has started the details.
        assertTrue(boost.isFinishing());

        // Read before the details screen is built, so the stored deadline has a lower bound.
        long before = System.currentTimeMillis();
        BostDetailsActivity details = Robolectric.buildActivity(BostDetailsActivity.class, next).setup().get();
        assertEquals("1 GB", ((TextView) details.findViewById(R.id.freeram)).getText().toString());
        assertEquals("3 GB", ((TextView) details.findViewById(R.id.usedram)).getText().toString());
        assertEquals("4 GB", ((TextView) details.findViewById(R.id.totalram)).getText().toString());
        // Only the start of the text is fixed; more text follows "0 MB ".
        assertTrue(((TextView) details.findViewById(R.id.mbclened)).getText().toString().startsWith("0 MB "));
        long deadline = Saveboolean.getBostTime(app);
        // Any cooldown between 10 and 60 seconds after the start passes; the exact length is not
        // fixed by the test.
        assertTrue(deadline >= before + 10000 && deadline <= before + 60000);

        // During the cooldown the card opens the details straight away: the phone is already optimized.
        BostDetailsActivity again = Robolectric.buildActivity(BostDetailsActivity.class).setup().get();
        assertEquals(app.getString(R.string.phone_already_optimized),
                ((TextView) again.findViewById(R.id.mbclened)).getText().toString());
        // Opening the details during the cooldown leaves the stored deadline as it was.
        assertEquals(deadline, Saveboolean.getBostTime(app));

        // So the home page's boost card opens the details, not the boost.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tries up to 50 times, sleeping 20 ms of real time and idling the looper each time, until
        // the card view exists. This gives any work that doesn't run on the main looper time to
        // finish.
        View card = null;
        for (int i = 0; i < 50 && card == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            card = main.findViewById(R.id.fetuew_bost);
        }
        assertNotNull(card);
        ViewGroup ripple = card.findViewById(R.id.ripple);
        // The ripple layout passes its click listener to its first child, so the click must go to
        // that child.
        ripple.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BostDetailsActivity.class.getName(), opened.getComponent().getClassName());

    }

    @Test
    public void fewerThanFiveLauncherAppsAreAllBoosted() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Removes the launcher entries of packages 2 to 5, so app0 and app1 are the only
        // launchable apps left.
        for (int i = 2; i < 6; i++) {
            shadowOf(app.getPackageManager()).removeResolveInfosForIntent(launcher, apps.get(i));
        }
        BostActivity boost = Robolectric.buildActivity(BostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The label ends with done/total. "2/2" shows that both remaining apps were boosted and
        // the count is not raised to five.
        assertTrue(((TextView) boost.findViewById(R.id.appanme)).getText().toString().endsWith("2/2"));
        assertEquals(BostDetailsActivity.class.getName(), shadowOf(boost).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formatLongGivesNumberSpaceUnit() {
        ActivityController<BostDetailsActivity> c = Robolectric.buildActivity(BostDetailsActivity.class);
        // The activity is only built, not set up; RamInfo just needs it as a context.
        RamInfo ramInfo = new RamInfo(c.get(), false);
        assertEquals("512 B", ramInfo.format_long(512));
        // 3 GB / 2 = 1,610,612,736 bytes, shown with one decimal as "1.5 GB".
        assertEquals("1.5 GB", ramInfo.format_long(3 * GB / 2));
        // 300 × 1024² bytes is exactly 300 MB, shown with no decimal.
        assertEquals("300 MB", ramInfo.format_long(300L * 1024 * 1024));
        // Memory taken up meanwhile reads as nothing freed, still "number unit".
        assertEquals("0 MB", ramInfo.format_long(0));
        // A negative change of −5 MB is shown as "0 MB", the same as zero.
        assertEquals("0 MB", ramInfo.format_long(-5 * 1024 * 1024));
        // Reading twice gives the change in free memory.
        ramInfo.getRaminfo();
        ramInfo.getRaminfo();
        // Free memory stays at 1 GB, so both readings are equal and their difference is zero.
        assertEquals(0, ramInfo.FreeramCurrent - ramInfo.FreeramPrivaous);
        assertEquals(GB, ramInfo.FreeramCurrent);
    }
}
