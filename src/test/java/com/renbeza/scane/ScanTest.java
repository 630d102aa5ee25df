/*
 * Tests the security scan flow. ScaneActivity runs timed steps on its own threads and then starts
 * ScanDetailsActivity with image and video counts. The details screen shows one card per risk, and
 * each card flips to a done side when its action succeeds. Static ScaneActivity flags carry those
 * results from other screens back to the details on resume, and the details clear them once used.
 * Because real timers and an animated view are involved, the tests alternate real sleeps with
 * advancing the paused main-looper clock.
 */
package com.renbeza.scane;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.perchestoutrial.Break_in_Alert_Toutrial;
import com.renbeza.security.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the fake media store that supplies the photos and videos the scan finds.
        TestMediaStore.register();
        new Hide_and_Unhide_DB(app).clear_allunlockapp();
        // Sets the static screen width that the scan screens are built against.
        MainActivity.width = 1080;
        // Every test starts with usage access off; the card test turns it on itself.
        usageAccess(false);
        // The scan screen's circles turn without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Sets this app's usage-stats app-op for its own uid. MODE_IGNORED stands for not granted.
     */
    void usageAccess(boolean granted) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Moves the clock frame by frame, so animations run to their end. */
    static void idle(long ms) {
        // Advances in 16 ms steps, one frame each, for ms/16 + 1 steps. So idle(0) runs one frame,
        // idle(20) runs two (32 ms), and idle(1000) runs 63 frames, which is 1008 ms.
        for (long t = 0; t <= ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void unhiddenPhotoShowsRiskCardAndHideMovesItIntoVault() throws Exception {
        // One photo, not yet hidden, in DCIM.
        File photo = TestMediaStore.put("DCIM", "me.jpg", "b1", false);

        ScaneActivity scan = Robolectric.buildActivity(ScaneActivity.class).setup().get();
        Intent details = null;
        // The scan steps on a real timer, about five seconds in all.
        for (int i = 0; i < 600 && details == null; i++) {
            Thread.sleep(20);
            idle(20);
            details = shadowOf(scan).getNextStartedActivity();
        }
        assertNotNull(details);
        assertEquals(ScanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details learn the counts through extras: one image and no videos.
        assertEquals(1, details.getIntExtra("IMAGEPATHSIZE", -1));
        assertEquals(0, details.getIntExtra("VIDEOPATHSIZE", -1));

        ActivityController<ScanDetailsActivity> controller = Robolectric.buildActivity(ScanDetailsActivity.class, details).setup();
        ScanDetailsActivity card = controller.get();
        // With one unhidden image, f4 and f1 are shown and the safe icon is hidden.
        assertEquals(View.VISIBLE, shown(card, R.id.f4));
        assertEquals(View.GONE, shown(card, R.id.f5));
        assertEquals(View.VISIBLE, shown(card, R.id.f1));
        assertEquals(View.GONE, shown(card, R.id.safeiconlyout));

        card.findViewById(R.id.imagepro).findViewById(R.id.trybutton).performClick();
        Intent hide = shadowOf(card).getNextStartedActivity();
        assertEquals(Show_Image_Video_Cleaner.class.getName(), hide.getComponent().getClassName());
        assertEquals("image", hide.getStringExtra("ACTIVITYNAME"));

        Show_Image_Video_Cleaner cleaner = Robolectric.buildActivity(Show_Image_Video_Cleaner.class, hide).setup().get();
        RecyclerView grid = cleaner.findViewById(R.id.cleanerrecyclerView);
        // One frame lets the adapter's posted work run. Laying out the grid then creates the
        // holder clicked below.
        idle(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Selects the photo first; hiding with nothing selected would not be the path under test.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        cleaner.findViewById(R.id.cleanerhide).performClick();

        assertFalse(photo.exists());
        ArrayList<HidendataStore> hidden = new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image");
        assertEquals(1, hidden.size());
        assertEquals(photo.getAbsolutePath(), hidden.get(0).getImage_orignal_path());
        File inVault = new File(hidden.get(0).getHiden_folder_path());
        assertTrue(inVault.exists());
        // The hidden copy lives under the vault root, and its row keeps the original path for
        // unhiding.
        assertTrue(inVault.getPath().startsWith(Utility.pathdata));
        assertEquals(0, Get_image_video.getAllShownImagesPath(cleaner).size());
        assertTrue(cleaner.isFinishing());

        // Back on the details, the photo card flips to its done side.
        controller.pause().resume();
        idle(1000);
        assertEquals(View.GONE, shown(card, R.id.imagepro));
        assertEquals(View.VISIBLE, shown(card, R.id.image_hide_Successfully));
        assertFalse(ScaneActivity.ISIMAGEHIDE);
    }

    @Test
    public void backWhileCountingEndsTheScansThreads() throws Exception {
        // Threads that were alive before the scan started; only threads created after this
        // snapshot are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<ScaneActivity> controller = Robolectric.buildActivity(ScaneActivity.class).setup();
        TextView percent = controller.get().findViewById(R.id.percantage);
        // Waits, up to 200 rounds, until the percentage has moved past "0", so the counting thread
        // is surely running when back is pressed.
        for (int i = 0; i < 200 && percent.getText().toString().equals("0"); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertFalse(percent.getText().toString().equals("0"));
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Real time for the stopped threads to end.
        Thread.sleep(300);
        // Neither the step timer nor the counting thread is left running.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String kind = thread.getClass().getName();
            // java.util.TimerThread is the worker class of java.util.Timer. Classes whose names
            // start with ScaneActivity's name include its nested and anonymous classes.
            boolean scans = kind.equals("java.util.TimerThread") || kind.startsWith(ScaneActivity.class.getName());
            assertFalse(kind, scans && !before.contains(thread));
        }
    }

    @Test
    public void skippingTheVideosMarksTheCardProcessed() {
        Intent hide = new Intent(app, Show_Image_Video_Cleaner.class).putExtra("ACTIVITYNAME", "video");
        Show_Image_Video_Cleaner cleaner = Robolectric.buildActivity(Show_Image_Video_Cleaner.class, hide).setup().get();
        // Skip sets both video flags and leaves the image flag off.
        cleaner.findViewById(R.id.cleanerskip).performClick();
        assertTrue(ScaneActivity.ISVIDEOHIDE);
        assertTrue(ScaneActivity.ISVIDEOSKIP);
        assertFalse(ScaneActivity.ISIMAGEHIDE);

        // Two videos and no images, so only the video card is affected by the flags set above.
        Intent details = new Intent(app, ScanDetailsActivity.class).putExtra("IMAGEPATHSIZE", 0).putExtra("VIDEOPATHSIZE", 2);
        ScanDetailsActivity card = Robolectric.buildActivity(ScanDetailsActivity.class, details).setup().get();
        idle(1000);
        View done = card.findViewById(R.id.video_hide_Successfully);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.fname2).getVisibility());
        // After a skip, the done side shows fname2 instead of fname.
        assertEquals(View.GONE, done.findViewById(R.id.fname).getVisibility());
    }

    @Test
    public void onlyTheirOwnResultFlipsUsageAndUninstallCardsAndBreakInFlipsOnce() {
        Intent details = new Intent(app, ScanDetailsActivity.class).putExtra("IMAGEPATHSIZE", 0).putExtra("VIDEOPATHSIZE", 0);
        ActivityController<ScanDetailsActivity> controller = Robolectric.buildActivity(ScanDetailsActivity.class, details).setup();
        ScanDetailsActivity card = controller.get();

        // Usage access still off: nothing flips, above all not the uninstall card.
        card.onActivityResult(121, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(View.VISIBLE, shown(card, R.id.assibilitpro));
        assertEquals(View.VISIBLE, shown(card, R.id.uninstallerpro));
        assertEquals(View.GONE, shown(card, R.id.uninstallingSuccessfully));

        usageAccess(true);
        card.onActivityResult(121, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(View.VISIBLE, shown(card, R.id.assibilitSuccessfully));
        assertEquals(View.VISIBLE, shown(card, R.id.uninstallerpro));

        // Request 808 flips the uninstall card only with RESULT_OK, and not with RESULT_CANCELED.
        card.onActivityResult(808, Activity.RESULT_CANCELED, null);
        idle(1000);
        assertEquals(View.VISIBLE, shown(card, R.id.uninstallerpro));
        card.onActivityResult(808, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(View.VISIBLE, shown(card, R.id.uninstallingSuccessfully));

        // The break-in card, with the alert off, leads through the tutorial's "try" to the alert on.
        ((ViewGroup) card.findViewById(R.id.brealinalertpro).findViewById(R.id.ripple)).getChildAt(0).performClick();
        // With the break-in alert off, PhotoListActivity finishes at once and opens the tutorial
        // with its try button shown.
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertTrue(list.isFinishing());
        Intent tutorial = shadowOf(list).getNextStartedActivity();
        assertTrue(tutorial.getBooleanExtra("ISBUTTON", false));
        // The camera permission is granted, so the try button can turn the alert on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Break_in_Alert_Toutrial help = Robolectric.buildActivity(Break_in_Alert_Toutrial.class, tutorial).setup().get();
        ((ViewGroup) help.findViewById(R.id.eccessbutton)).getChildAt(0).performClick();
        assertTrue(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));
        assertEquals(PhotoListActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        // Resume flips the break-in card once and then clears ISBREAKINALERT.
        controller.pause().resume();
        idle(1000);
        assertEquals(View.VISIBLE, shown(card, R.id.break_in_Successfully));
        assertFalse(ScaneActivity.ISBREAKINALERT);
    }

    @Test
    public void headerFollowsTheScore() {
        Intent details = new Intent(app, ScanDetailsActivity.class).putExtra("IMAGEPATHSIZE", 3).putExtra("VIDEOPATHSIZE", 0);
        // The issue count is 6 minus the score: score 1 gives "5", 3 gives "3", 5 gives "1". The
        // header needs both score 5 and uninstall protection to read safe.
        String[][] cases = {
                // score, uninstall protection, header, issue line
                {"1", "false", app.getString(R.string.InDanger), "5 " + app.getString(R.string.moreissufound)},
                {"3", "false", app.getString(R.string.optimizable), "3 " + app.getString(R.string.moreissufound)},
                {"5", "false", app.getString(R.string.optimizable), "1 " + app.getString(R.string.moreissufound)},
                {"5", "true", app.getString(R.string.safe), "1 " + app.getString(R.string.moreissufound)},
        };
        for (String[] c : cases) {
            Saveboolean.save_acan_percantage(app, Integer.parseInt(c[0]));
            Saveboolean.savebooleandata(app, "PREVENTINSTALLER", Boolean.parseBoolean(c[1]));
            // A new details screen for each case, since the score and the protection flag are read
            // when it is set up.
            ScanDetailsActivity card = Robolectric.buildActivity(ScanDetailsActivity.class, details).setup().get();
            // The score is the assertion message, so a failure names its case.
            assertEquals(c[0], c[2], ((TextView) card.findViewById(R.id.applockbutton)).getText().toString());
            assertEquals(c[0], c[3], ((TextView) card.findViewById(R.id.issu)).getText().toString());
        }
    }
}
