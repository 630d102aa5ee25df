/*
 * Tests the space cleaner. Menu_CleanSpace measures folder sizes in the background and writes
 * "Free Up <size>" into each row. A row's Handle opens Show_all_Files for that folder, where
 * chosen files are deleted. The static AfterDeleteFiles.ISdownload flag is set by the deletion and
 * cleared when the cleaner resumes, so that the cleaner measures again. Expected sizes are
 * formatted with the app's own WhatsappImage.format_long, so the tests do not depend on unit
 * wording.
 */
package com.renbeza.spacecleaner;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.security.R;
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
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    Application app;
    File downloads;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestMediaStore.register();
        // The rows' spinners redraw without end: frames run only if the test moves the clock.
        ShadowChoreographer.setPaused(true);
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        new File(downloads, "old").mkdirs();
        // 2048 bytes at the top and 3072 in a subfolder, so the 5120 total shows that nested files
        // are counted.
        write(new File(downloads, "a.bin"), 2048);
        write(new File(downloads, "old/b.bin"), 3072);
    }

    /**
     * Writes size zero bytes.
     */
    static void write(File file, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
    }

    /** Lets the background measuring finish and its result reach the screen. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsAreMeasuredChosenFileDeletedThenMeasuredAgain() throws Exception {
        ActivityController<Menu_CleanSpace> controller = Robolectric.buildActivity(Menu_CleanSpace.class).setup();
        Menu_CleanSpace menu = controller.get();
        View row = menu.findViewById(R.id.downloadFiles);
        final TextView uptext = row.findViewById(R.id.upertext);
        final String total = WhatsappImage.format_long(5120, app);
        await(() -> uptext.getText().toString().endsWith(total));
        assertEquals(app.getString(R.string.Free_Up) + " " + total, uptext.getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.f5).getVisibility());
        // No chat-app media on this device: that row is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.f1).getVisibility());

        row.findViewById(R.id.Handle).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(Show_all_Files.class.getName(), open.getComponent().getClassName());
        assertEquals("DownloadFiles", open.getStringExtra("OPTIONTYPE"));
        // The row passes its measured total along: 2048 + 3072 = 5120.
        assertEquals(5120, open.getLongExtra("TotalFileSize", 0));

        Show_all_Files files = Robolectric.buildActivity(Show_all_Files.class, open).setup().get();
        ListView list = files.findViewById(R.id.allfileslist);
        // Both files are listed, including b.bin in the subfolder.
        assertEquals(2, list.getAdapter().getCount());
        // Deleting with nothing chosen deletes nothing.
        files.findViewById(R.id.allfilesdelete).performClick();
        assertFalse(files.isFinishing());
        assertTrue(new File(downloads, "a.bin").exists());

        // Creates the row views so that a row can be found by its file name, since the listing
        // order is not fixed.
        shadowOf(list).populateItems();
        View chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.filename);
            if (name.getText().toString().equals("a.bin")) {
                chosen = list.getChildAt(i);
            }
        }
        assertNotNull(chosen);
        chosen.performClick();
        files.findViewById(R.id.allfilesdelete).performClick();
        assertFalse(new File(downloads, "a.bin").exists());
        assertTrue(new File(downloads, "old/b.bin").exists());
        // The deletion sets the flag, and the file in the subfolder is untouched.
        assertTrue(AfterDeleteFiles.ISdownload);
        assertTrue(files.isFinishing());

        // Back on the cleaner, the downloads are measured again.
        controller.pause().resume();
        // Resume consumes the flag and puts the row back to Calculating for a new measurement.
        assertFalse(AfterDeleteFiles.ISdownload);
        View again = menu.findViewById(R.id.downloadFiles);
        assertEquals(app.getString(R.string.Calculating), ((TextView) again.findViewById(R.id.Handle)).getText().toString());
    }

    @Test
    public void chatAppFoldersAreMeasuredListedAndDeleted() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The byte counts differ (1024, 2048, 4096), so each row's expected text is distinct.
        Object[][] cases = {
                // folder, row, card, app named in the label, bytes
                {"WhatsApp/Media", R.id.f1, R.id.whatsappfile, "WhatsApp", 1024},
                {"DCIM/Facebook", R.id.f6, R.id.facebookfiles, "Facebook", 2048},
                {"Pictures/Messenger", R.id.f7, R.id.messangerfiles, "Messenger", 4096},
        };
        for (Object[] c : cases) {
            new File(root, (String) c[0]).mkdirs();
            write(new File(root, c[0] + "/a.jpg"), (Integer) c[4]);
        }
        Menu_CleanSpace menu = Robolectric.buildActivity(Menu_CleanSpace.class).setup().get();
        // Each chat-app row must show its own folder's size, become visible, and name the app. Its
        // list then holds the one file, which is chosen and deleted.
        for (Object[] c : cases) {
            View row = menu.findViewById((Integer) c[2]);
            final TextView uptext = row.findViewById(R.id.upertext);
            final String size = WhatsappImage.format_long((Integer) c[4], app);
            await(() -> uptext.getText().toString().endsWith(size));
            assertEquals(app.getString(R.string.Free_Up) + " " + size, uptext.getText().toString());
            assertEquals(View.VISIBLE, menu.findViewById((Integer) c[1]).getVisibility());
            assertTrue(((TextView) row.findViewById(R.id.foldername)).getText().toString().contains((String) c[3]));

            row.findViewById(R.id.Handle).performClick();
            Show_all_Files files = Robolectric.buildActivity(Show_all_Files.class, shadowOf(menu).getNextStartedActivity()).setup().get();
            ListView list = files.findViewById(R.id.allfileslist);
            assertEquals(1, list.getAdapter().getCount());
            shadowOf(list).populateItems();
            list.getChildAt(0).performClick();
            files.findViewById(R.id.allfilesdelete).performClick();
            assertFalse(new File(root, c[0] + "/a.jpg").exists());
        }
    }
}
