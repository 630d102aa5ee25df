/*
 * Robolectric tests of the theme pickers: the color and classic fragments are hosted in a bare
 * FragmentActivity, and the tests check the theme type and numbers saved through Saveboolean and
 * the user's own pictures kept in DataBaseImage. host adds a fragment and commits it at once so
 * its views can be clicked, and savePicture inserts a 4x4 PNG row directly and returns its bytes
 * for comparison.
 */
package com.telterio.theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;

import com.renbeza.security.R;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TheamTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh activity.
     */
    private FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private <T extends Fragment> T host(T fragment) {
        // commitNow runs the transaction before returning, so the fragment's view exists when host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private byte[] savePicture(String name) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put(DataBaseImage.KEY_NAME, name);
        values.put(DataBaseImage.KEY_IMAGE, out.toByteArray());
        // Each call adds one row through the helper's own database, skipping the fragment's code.
        new DataBaseImage(activity).getWritableDatabase().insert(DataBaseImage.TABLE_IMAGE, null, values);
        return out.toByteArray();
    }

    @Test
    public void colorPickSavesTheColorThemeTheLockScreenDraws() {
        ColorTheams colors = host(new ColorTheams());

        // Swatch c5 is saved as color number 4, with theme type "ONE", classic number 10000 and
        // tick t5 shown.
        colors.getView().findViewById(R.id.c5).performClick();

        assertEquals("ONE", Saveboolean.get_theamtype(activity));
        assertEquals(4, Saveboolean.get_color_no_theam(activity));
        assertEquals(10000, Saveboolean.get_classic_no_theam(activity));
        assertEquals(View.VISIBLE, colors.getView().findViewById(R.id.t5).getVisibility());
    }

    @Test
    public void classicPickSavesTheBuiltInOrTheOwnPicture() {
        byte[] picture = savePicture("mine.png");
        host(new CalassicTheams());
        GridView grid = activity.findViewById(R.id.gridView1);
        // With one saved picture the grid has 5 items, and the picture is at position 4.
        assertEquals(5, grid.getAdapter().getCount());

        // Built-in position 2 saves type "TWO", classic number 2 and color -1.
        grid.performItemClick(null, 2, 2);
        assertEquals("TWO", Saveboolean.get_theamtype(activity));
        assertEquals(2, Saveboolean.get_classic_no_theam(activity));
        assertEquals(-1, Saveboolean.get_color_no_theam(activity));

        grid.performItemClick(null, 4, 4);
        assertEquals("TWO", Saveboolean.get_theamtype(activity));
        assertEquals(4, Saveboolean.get_classic_no_theam(activity));
        // The stored string is the Base64 form of the picture's PNG bytes, and it decodes back
        // into a bitmap.
        String stored = Utility.getImage(activity);
        assertTrue(Arrays.equals(picture, Base64.decode(stored, Base64.DEFAULT)));
        assertNotNull(Utility.StringToBitMap(stored));
    }

    @Test
    public void longPressDeletesOnlyTheOwnPicture() {
        savePicture("first.png");
        savePicture("second.png");
        host(new CalassicTheams());
        GridView grid = activity.findViewById(R.id.gridView1);
        // button1 is visible in this test, where two pictures are saved.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button1).getVisibility());

        // Position 1 is a built-in theme, so a long press shows no dialog.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With two pictures the grid has 6 items; position 5 is "second.png", and confirming
        // deletes it.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 5, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteyes).performClick();

        // The grid reloads to 5 items, and the database keeps only "first.png", whose name
        // getAllContacts leaves in imagename.
        assertEquals(5, activity.<GridView>findViewById(R.id.gridView1).getAdapter().getCount());
        DataBaseImage db = new DataBaseImage(activity);
        assertEquals(1, db.getAllContacts().size());
        assertEquals(Arrays.asList("first.png"), db.imagename);
    }
}
