/*
 * Robolectric tests of the media vault across its activities and dialogs: setting, asking for and
 * removing a folder password, and hiding camera files into a vault folder and unhiding them again.
 * setUp registers TestMediaStore, empties the hidden-file table and resets two static values the
 * screens share. cell drains the main looper and lays a RecyclerView out in a phone-sized box
 * before returning the holder at a position, and enter fills the password dialog's two fields and
 * presses ok, returning the dialog so a test can see whether it stayed open. Activities are built
 * from the intents the previous screen started, so each step checks where the real flow leads.
 */
package com.telterio.showhideimage;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.settings.FolderPasswordSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMediaStore.register();
        // The hidden-file table lives in external storage, which outlasts a test.
        new Hide_and_Unhide_DB(app).clear_allunlockapp();
        // Static list of folders unlocked for the session; reset so an unlock from an earlier test
        // does not skip the password prompt.
        Utility.openfolerlist_handel = new ArrayList<>();
        // Set directly because these tests never start MainActivity.
        MainActivity.width = 1080;
    }

    private static RecyclerView.ViewHolder cell(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Zero specs mean unspecified size; the layout that follows fixes the box at 1080 by 1920.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static Dialog enter(String password, String confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folderpasswordedit)).setText(password);
        ((EditText) dialog.findViewById(R.id.folderpasswordconfirm)).setText(confirm);
        // With a mismatched confirmation the dialog stays open, which callers check through the
        // returned dialog.
        dialog.findViewById(R.id.folderok).performClick();
        return dialog;
    }

    @Test
    public void folderPasswordIsSetThenAskedRightAndWrongThenRemoved() {
        FolderNmaeDatabase folders = new FolderNmaeDatabase(app);
        // Position 0 is the default "My Image" folder; position 1 is "Private", stored under key
        // k1.
        folders.insertApp_Data("My Image", "My Image", "imagefolder");
        folders.insertApp_Data("Private", "k1", "imagefolder");
        FolderPasswordDatabase passwords = new FolderPasswordDatabase(app);
        assertEquals("null", passwords.ispassword("k1"));

        ActivityController<GalleryVaultActivityMain> vaultscreen = Robolectric.buildActivity(GalleryVaultActivityMain.class).setup();
        GalleryVaultActivityMain vault = vaultscreen.get();
        RecyclerView rv = (RecyclerView) vault.findViewById(R.id.vaultrecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        // A long press opens FolderOption; renaming changes the folder's name in the database
        // while the key stays k1.
        cell(rv, 1).itemView.performLongClick();
        Dialog option = ShadowDialog.getLatestDialog();
        assertTrue(option instanceof FolderOption);
        option.findViewById(R.id.renamefolder).performClick();
        ((EditText) option.findViewById(R.id.foldernameedit)).setText("Secret");
        option.findViewById(R.id.folderok).performClick();
        assertEquals("Secret", folders.get_allfoldername("imagefolder").get(1)[0]);
        cell(rv, 1).itemView.performLongClick();
        // The password option opens FolderPasswordSetting for that folder.
        ShadowDialog.getLatestDialog().findViewById(R.id.folderpassword).performClick();
        Intent intent = shadowOf(vault).getNextStartedActivity();
        assertEquals(FolderPasswordSetting.class.getName(), intent.getComponent().getClassName());
        FolderPasswordSetting setting = Robolectric.buildActivity(FolderPasswordSetting.class, intent).setup().get();
        SwitchCompat onoff = (SwitchCompat) setting.findViewById(R.id.onoffbutto);
        assertFalse(onoff.isChecked());
        ((ViewGroup) setting.findViewById(R.id.ripple)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FolderPassword);
        // Different password and confirmation keep the dialog open and store nothing.
        assertTrue(enter("1234", "4321").isShowing());
        assertEquals("null", passwords.ispassword("k1"));
        // Matching entries close the dialog, store the password and turn the switch on.
        assertFalse(enter("1234", "1234").isShowing());
        assertEquals("1234", passwords.ispassword("k1"));
        assertTrue(onoff.isChecked());

        // Pausing and resuming makes the vault reload its folders, so it now sees the password.
        vaultscreen.pause().resume();
        cell(rv, 1).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FolderPassword);
        // A wrong password keeps the dialog open, opens nothing and does not mark the folder as
        // unlocked; in this mode only the first field is checked.
        assertTrue(enter("0000", "").isShowing());
        assertNull(shadowOf(vault).getNextStartedActivity());
        assertFalse(Utility.isPassword_give_alreay("k1"));
        assertFalse(enter("1234", "").isShowing());
        Intent opened = shadowOf(vault).getNextStartedActivity();
        assertEquals(Show_Hide_image_Gridview.class.getName(), opened.getComponent().getClassName());
        assertEquals("k1", opened.getStringExtra("FOLDERNAME"));
        // Unlocked for the session: the next tap opens it straight away.
        cell(rv, 1).itemView.performClick();
        assertEquals("k1", shadowOf(vault).getNextStartedActivity().getStringExtra("FOLDERNAME"));

        ((ViewGroup) setting.findViewById(R.id.ripple)).getChildAt(0).performClick();
        assertEquals("null", passwords.ispassword("k1"));
        assertFalse(onoff.isChecked());
    }

    @Test
    public void hideMovesFilesIntoTheVaultAndUnhidePutsThemBack() throws Exception {
        // Two camera files share bucket 77 and a third is in bucket 88, so the album picker shows
        // two albums.
        File photo = TestMediaStore.put("DCIM/Camera", "p1.jpg", "77", false);
        File video = TestMediaStore.put("DCIM/Camera", "v1.mp4", "77", true);
        TestMediaStore.put("Pictures", "other.jpg", "88", false);
        new FolderNmaeDatabase(app).insertApp_Data("My Image", "My Image", "imagefolder");

        Intent intent = new Intent(app, Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "My Image").putExtra("FOLDERORIGNALNAME", "My Image");
        ActivityController<Show_Hide_image_Gridview> grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class, intent).setup();
        RecyclerView gridrv = (RecyclerView) grid.get().findViewById(R.id.vaultrecyclerView);
        assertEquals(0, gridrv.getAdapter().getItemCount());
        // The add button opens the album picker.
        grid.get().findViewById(R.id.vaultadd).performClick();
        Intent next = shadowOf(grid.get()).getNextStartedActivity();
        assertEquals(All_Album_Image.class.getName(), next.getComponent().getClassName());

        All_Album_Image albums = Robolectric.buildActivity(All_Album_Image.class, next).setup().get();
        RecyclerView albumrv = (RecyclerView) albums.findViewById(R.id.albumrecyclerView);
        assertEquals(2, albumrv.getAdapter().getItemCount());
        // Position 0 is bucket 77, as the FOLDER_ID check shows.
        cell(albumrv, 0).itemView.performClick();
        next = shadowOf(albums).getNextStartedActivity();
        assertEquals(Show_All_Album_Image.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("FOLDER_ID"));

        Show_All_Album_Image pick = Robolectric.buildActivity(Show_All_Album_Image.class, next).setup().get();
        RecyclerView pickrv = (RecyclerView) pick.findViewById(R.id.vaultrecyclerView);
        assertEquals(2, pickrv.getAdapter().getItemCount());
        // Hide with nothing selected does nothing: the photo stays and the picker stays open.
        pick.findViewById(R.id.vaulthide).performClick();
        assertTrue(photo.exists());
        // After both files are selected, hide closes both the picker and the album list.
        cell(pickrv, 0).itemView.performClick();
        cell(pickrv, 1).itemView.performClick();
        pick.findViewById(R.id.vaulthide).performClick();
        assertTrue(pick.isFinishing());
        assertTrue(albums.isFinishing());

        assertFalse(photo.exists());
        assertFalse(video.exists());
        // Both files now live in the vault folder under Utility.pathdata, with one table row each.
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image");
        assertEquals(2, rows.size());
        for (HidendataStore row : rows) {
            File hidden = new File(row.getHiden_folder_path());
            assertTrue(hidden.exists());
            assertEquals(new File(Utility.pathdata + "/" + Utility.fldername + "My Image").getAbsolutePath(), hidden.getParent());
        }
        // The untyped files URI sees every kind of media, so a count of 1 shows the index rows for
        // both hidden files were deleted.
        Cursor left = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null);
        assertEquals(1, left.getCount());
        left.close();

        // Resuming reloads the grid from the hidden-file table.
        grid.pause().resume();
        assertEquals(2, gridrv.getAdapter().getItemCount());
        // The hidden photo's thumbnail is decoded from its file in the vault, then faded in.
        ImageView thumb = cell(gridrv, 0).itemView.findViewById(R.id.vaultthumb);
        // The thumbnail is decoded off the main thread; this polls up to 200 times at 10 ms, about
        // two seconds, laying out again each time so the main looper delivers the result.
        for (int i = 0; i < 200 && !(thumb.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(10);
            cell(gridrv, 0);
        }
        // Layer 1 of the fade is the decoded bitmap.
        assertTrue(((TransitionDrawable) thumb.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        cell(gridrv, 0).itemView.performClick();
        cell(gridrv, 1).itemView.performClick();
        // Unhide moves both files back, drops their table rows and empties the grid.
        grid.get().findViewById(R.id.vaultunhide).performClick();
        assertTrue(photo.exists());
        assertTrue(video.exists());
        assertEquals(0, new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image").size());
        assertEquals(0, gridrv.getAdapter().getItemCount());
    }
}
