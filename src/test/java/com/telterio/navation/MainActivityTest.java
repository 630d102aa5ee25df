/*
 * Robolectric tests of MainActivity, the home screen: a timer puts MenuScreen into its pager, and
 * the screen has a navigation drawer, a double-back exit and an image-folder list. setUp clears
 * locked-app rows, resets MenuScreen's static hide_ImageAlbumActivity, which the tests later use
 * to reach the fragment, and registers a launcher for the HOME intent. home() builds the activity
 * and pumps the main looper until MenuScreen has a view. The folder tests check the
 * FolderNmaeDatabase rows behind the list, the recycle-bin copy of a deleted folder's files, and
 * that the last folder cannot be deleted.
 */
package com.telterio.navation;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivino.appiconchange.AppIconChange;
import com.mivino.perchestoutrial.Break_in_Alert_Toutrial;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.boost.BostActivity;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.recyleview.RecycleBinActivity;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.applock.Installapplication;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.dilog.RatePoup;
import com.telterio.settings.GmailId_Info;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.GalleryVaultActivityMain;
import com.telterio.showhideimage.MenuScreen;
import com.telterio.showhideimage.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMediaStore.register();
        new Hide_and_Unhide_DB(app).clear_allunlockapp();
        // Resetting this reference means each test reaches only the MenuScreen its own activity
        // created, not one left over from an earlier test.
        MenuScreen.hide_ImageAlbumActivity = null;
        // The device's launcher, which answers the HOME intent.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
    }

    /** Starts the home screen and lets its timer put MenuScreen into the pager. */
    private MainActivity home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The timer runs on a real clock, so each pass sleeps 20 ms and then idles the looper to
        // run what was posted. After 50 passes (about a second) the loop gives up, and the callers
        // assert menuShown themselves.
        for (int i = 0; i < 50 && !menuShown(activity); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * The fragment counts as shown once the fragment manager holds a MenuScreen whose view has
     * been created.
     */
    private static boolean menuShown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuScreen && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsMenuScreenAndEachDrawerItemOpensWhatItNames() throws Exception {
        MainActivity activity = home();
        assertTrue(menuShown(activity));
        ListView drawer = (ListView) activity.findViewById(R.id.lv_drawer);
        // The drawer has 15 rows. Rows 0 to 11 are tapped in order below; rows 5 and 10 are null
        // in the array because they open dialogs, and rows 12 to 14 are checked after the loop.
        assertEquals(15, drawer.getAdapter().getCount());
        Class<?>[] screens = {Settings.class, Installapplication.class, GalleryVaultActivityMain.class, BostActivity.class,
                Break_in_Alert_Toutrial.class, null, AppIconChange.class, LauncherHide.class, RecycleBinActivity.class,
                FaceDownSettings.class, null, MustReadActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // With a null convertView the adapter inflates a fresh row, which performItemClick can
            // then pass to the listener.
            View row = drawer.getAdapter().getView(i, null, drawer);
            drawer.performItemClick(row, i, i);
            // Null entries are still tapped, but what they open is checked after the loop.
            if (screens[i] != null) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals("item " + i, screens[i].getName(), next.getComponent().getClassName());
            }
        }
        // Intents left over from the loop are cleared, so the reads below see only the later taps.
        shadowOf(activity).clearNextStartedActivities();
        // These taps pass no row view, so they rely on the drawer choosing its action by position
        // alone.
        drawer.performItemClick(null, 5, 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PreventUninstallerDialog);
        drawer.performItemClick(null, 10, 10);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatePoup);
        // Row 12 starts a SENDTO, row 13 a VIEW, and row 14 a chooser whose wrapped EXTRA_INTENT
        // is a SEND.
        drawer.performItemClick(null, 12, 12);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        drawer.performItemClick(null, 13, 13);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        drawer.performItemClick(null, 14, 14);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        ((ViewGroup) MenuScreen.hide_ImageAlbumActivity.getView().findViewById(R.id.ripple)).getChildAt(0).performClick();
        // Ripple containers wrap the clickable view as child 0, so the taps go to that child. The
        // gallery tile, the deripple button and the noads button each start one named screen.
        assertEquals(GalleryVaultActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) activity.findViewById(R.id.deripple)).getChildAt(0).performClick();
        assertEquals(GmailId_Info.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.noads).performClick();
        assertEquals(UpGread_Pro.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnceWarnsAndTwiceLeavesToTheHomeScreen() throws Exception {
        MainActivity activity = home();
        // Other keys, such as volume, go on to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first press must leave the activity running and show a toast. The second press
        // finishes the activity and starts the HOME intent, which the launcher registered in setUp
        // answers.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeFolderIsCreatedAndAnEmptyNameRefused() throws Exception {
        MainActivity activity = home();
        MenuScreen menu = MenuScreen.hide_ImageAlbumActivity;
        RecyclerView folders = (RecyclerView) menu.getView().findViewById(R.id.recyclerView);
        // A fresh start has exactly one image folder, My Image, and the list shows it as its only
        // item.
        assertEquals(1, folders.getAdapter().getItemCount());
        // Each folder row is a String array whose index 0 holds the display name; the Trips check
        // below relies on this too.
        assertEquals("My Image", new FolderNmaeDatabase(app).get_allfoldername("imagefolder").get(0)[0]);

        menu.getView().findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FolderDilog);
        ((EditText) dialog.findViewById(R.id.foldernameedit)).setText("   ");
        // A name made only of spaces counts as empty: the dialog stays open and no row is added.
        dialog.findViewById(R.id.folderok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(1, new FolderNmaeDatabase(app).get_allfoldername("imagefolder").size());

        ((EditText) dialog.findViewById(R.id.foldernameedit)).setText("Trips");
        // A real name closes the dialog and appends a row at index 1, and the list then shows both
        // folders.
        dialog.findViewById(R.id.folderok).performClick();
        assertFalse(dialog.isShowing());
        ArrayList<String[]> list = new FolderNmaeDatabase(app).get_allfoldername("imagefolder");
        assertEquals(2, list.size());
        assertEquals("Trips", list.get(1)[0]);
        // The list is looked up again so the check reads it as it stands after the insert.
        folders = (RecyclerView) menu.getView().findViewById(R.id.recyclerView);
        assertEquals(2, folders.getAdapter().getItemCount());
    }

    @Test
    public void deletingAFolderSendsItsFilesToTheRecycleBinButTheLastFolderStays() throws Exception {
        FolderNmaeDatabase names = new FolderNmaeDatabase(app);
        // The second value is the folder's key, the one hidden files are filed under. The default
        // folder uses its name as its key, while Trips and Pets use k1 and k2.
        names.insertApp_Data("My Image", "My Image", "imagefolder");
        names.insertApp_Data("Trips", "k1", "imagefolder");
        names.insertApp_Data("Pets", "k2", "imagefolder");
        // One hidden file sits in Trips: its original path, vault path, type and folder key k1.
        new Hide_and_Unhide_DB(app).insertApp_Data("/sdcard/DCIM/a.jpg", "/vault/k1/1", "image", "k1");
        MainActivity activity = home();
        MenuScreen menu = MenuScreen.hide_ImageAlbumActivity;

        RecyclerView folders = (RecyclerView) menu.getView().findViewById(R.id.recyclerView);
        // The RecyclerView makes view holders only when it is laid out, so it is measured and laid
        // out by hand before position 1 can be found.
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 400);
        // Long-pressing position 1, which is Trips, opens that folder's FolderOption dialog.
        folders.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Dialog option = ShadowDialog.getLatestDialog();
        assertTrue(option instanceof FolderOption);
        option.findViewById(R.id.deletefolder).performClick();
        // Deletion finishes asynchronously, so the loop sleeps and idles up to 100 times (about 2
        // s) until the folder count falls from 3 to 2.
        for (int i = 0; i < 100 && names.get_allfoldername("imagefolder").size() > 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, names.get_allfoldername("imagefolder").size());
        // The deleted folder's file goes to the recycle bin with both its vault path and its
        // original path, and no hidden-file row for k1 remains.
        ArrayList<HidendataStore> binned = new RecyleViewDataBase(app).get_all("image");
        assertEquals(1, binned.size());
        assertEquals("/vault/k1/1", binned.get(0).getHiden_folder_path());
        assertEquals("/sdcard/DCIM/a.jpg", binned.get(0).getImage_orignal_path());
        assertEquals(0, new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "k1").size());

        // The folder after it moved up: its option button opens its own options.
        folders.measure(0, 0);
        // Laying out again rebinds position 1 to Pets. The assertNotSame and title checks would
        // fail if the button still opened the earlier dialog or item.
        folders.layout(0, 0, 1080, 400);
        folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.optionmenubutton).performClick();
        Dialog moved = ShadowDialog.getLatestDialog();
        assertNotSame(option, moved);
        assertEquals("Pets", ((TextView) moved.findViewById(R.id.folderoptiontitle)).getText().toString());
        moved.findViewById(R.id.deletefolder).performClick();
        // The test waits until one folder remains; the one left must be the default folder.
        for (int i = 0; i < 100 && names.get_allfoldername("imagefolder").size() > 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("My Image", names.get_allfoldername("imagefolder").get(0)[0]);

        // This opens the options of the last remaining folder directly. Deleting it must keep the
        // row and show the "can not delete" toast.
        menu.option_dilog_Call(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.deletefolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, names.get_allfoldername("imagefolder").size());
        assertEquals("can not delete", ShadowToast.getTextOfLatestToast());
    }
}
