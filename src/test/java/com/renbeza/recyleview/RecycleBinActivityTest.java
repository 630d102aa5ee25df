/*
 * Checks the recycle bin screen. Each binned item is a real file under the vault path, plus a bin
 * row holding its original location. Restore into an existing folder writes a hidden-item row and
 * leaves the file where it is. Restore from a folder key with no registered folder first asks for
 * a folder, then moves the file. Delete removes both the file and the bin row. The list adapter
 * shrinks after each action.
 */
package com.renbeza.recyleview;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {
    Application app;
    /**
     * Bin database shared by the helper and the assertions.
     */
    RecyleViewDataBase bin;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears earlier hidden rows, so the restore counts below start from zero.
        new Hide_and_Unhide_DB(app).clear_allunlockapp();
        bin = new RecyleViewDataBase(app);
        FolderNmaeDatabase folders = new FolderNmaeDatabase(app);
        // Registers two image folders. Their second values, "My Image" and "k2", are the keys that
        // appear in vault paths and hidden-row lookups below.
        folders.insertApp_Data("My Image", "My Image", "imagefolder");
        folders.insertApp_Data("Trips", "k2", "imagefolder");
    }

    /**
     * Creates a three-byte file at pathdata/(fldername + folderkey)/name and records it in the bin
     * as an image. There is no separator between fldername and the key. For example, binned("My
     * Image", "111") records original path "/sdcard/DCIM/111.jpg".
     */
    private File binned(String folderkey, String name) throws Exception {
        File file = new File(Utility.pathdata + "/" + Utility.fldername + folderkey, name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        bin.insertApp_Data(file.getAbsolutePath(), "image", "/sdcard/DCIM/" + name + ".jpg");
        return file;
    }

    private static void click(ListView list, int row, int id) {
        // Runs pending main-thread work first, so adapter changes reach the list before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A ListView creates row views only when laid out, so the list is given a full screen
        // size. Row indexes are then child indexes from the top.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(id).performClick();
    }

    @Test
    public void restoreGoesBackToItsFolderAndDeleteRemovesTheFile() throws Exception {
        // Inserted first, this one is row 0 in the list, as the restore assertions confirm.
        File kept = binned("My Image", "111");
        File gone = binned("My Image", "222");
        RecycleBinActivity activity = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.recyclelist);
        assertEquals(2, list.getAdapter().getCount());

        click(list, 0, R.id.recyclerestore);
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image");
        assertEquals(1, rows.size());
        // Restore keeps the vault path unchanged and files the item under the "My Image" key.
        assertEquals(kept.getAbsolutePath(), rows.get(0).getHiden_folder_path());
        assertEquals("/sdcard/DCIM/111.jpg", rows.get(0).getImage_orignal_path());
        assertTrue(kept.exists());
        assertEquals(1, list.getAdapter().getCount());

        // After the restore, the remaining "222" has moved up to row 0.
        click(list, 0, R.id.recycledelete);
        assertFalse(gone.exists());
        assertEquals(0, bin.get_all("image").size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void restoreFromADeletedFolderAsksForTheFolder() throws Exception {
        // No folder is registered under "k9", so restore cannot pick a folder itself.
        File file = binned("k9", "333");
        RecycleBinActivity activity = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        click((ListView) activity.findViewById(R.id.recyclelist), 0, R.id.recyclerestore);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists the two folders registered in setUp. The bin row stays until one is
        // chosen.
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertTrue(chooser.getListView().getAdapter() instanceof FolderListAdpter);
        assertEquals(1, bin.get_all("image").size());

        // Item 1 is the second registered folder, the one with key "k2". The file is moved under
        // that key.
        shadowOf(chooser).clickOnItem(1);
        File moved = new File(Utility.pathdata + "/" + Utility.fldername + "k2", "333");
        assertTrue(moved.exists());
        assertFalse(file.exists());
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "k2");
        assertEquals(1, rows.size());
        assertEquals(moved.getAbsolutePath(), rows.get(0).getHiden_folder_path());
        assertEquals(0, bin.get_all("image").size());
    }
}
