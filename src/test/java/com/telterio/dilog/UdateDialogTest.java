/*
 * Robolectric tests of the update prompt that MenuScreen opens from the remote UpdateApp setting,
 * written as a version code, a slash and a letter. openMenuWith stores that setting where
 * JsonParsing reads it and attaches MenuScreen to a new FragmentActivity; the tests then inspect
 * ShadowDialog's latest dialog. With F, a newer version gives a prompt that cannot be cancelled,
 * hides the later button and opens the store. With N, the prompt can be dismissed. A version that
 * is not newer shows nothing. The After method stores 0/N and parses it again so that the next
 * test starts from that value.
 */
package com.telterio.dilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.add.com.JsonParsing;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;
import com.telterio.showhideimage.MenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UdateDialogTest {

    private Context context = RuntimeEnvironment.getApplication();

    /** Publishes the remote update setting as the remote settings store would, then opens the main page. */
    private FragmentActivity openMenuWith(String updateApp) throws Exception {
        // commit() writes synchronously, so the setting is in place before MenuScreen reads it
        // during commitNow.
        context.getSharedPreferences(JsonParsing.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(JsonParsing.SETTINGS_KEY, "{\"UpdateApp\":\"" + updateApp + "\"}").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's lifecycle at once, so any dialog it shows already exists
        // when the caller queries ShadowDialog.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MenuScreen()).commitNow();
        return activity;
    }

    @After
    public void publishNoUpdateAgain() {
        // JsonParsing keeps what it read in static fields; later tests must not see this update.
        context.getSharedPreferences(JsonParsing.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(JsonParsing.SETTINGS_KEY, "{\"UpdateApp\":\"0/N\"}").commit();
        // Parsing again, with an activity that has not been started, reloads the static values
        // from the 0/N setting just written.
        JsonParsing.jsonparser(Robolectric.buildActivity(FragmentActivity.class).get());
    }

    private int versionCode() throws Exception {
        // This is the installed version code. The tests add 1 to get a newer version, or use it
        // unchanged: with code 5, "6/F" prompts and "5/F" does not.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndOpensTheStore() throws Exception {
        FragmentActivity activity = openMenuWith((versionCode() + 1) + "/F");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UdateDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        // The later button is removed from the layout, so a forced prompt offers only the update.
        assertEquals(View.GONE, dialog.findViewById(R.id.updatelater).getVisibility());

        dialog.findViewById(R.id.updatenow).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
    }

    @Test
    public void optionalUpdateShowsOnItsTurnAndCanBeLeft() throws Exception {
        // The optional prompt depends on a stored update count. The test sets the count to 2, so
        // that this opening of the menu is one on which the prompt shows.
        Saveboolean.saveUpdateCount(context, 2);
        openMenuWith((versionCode() + 1) + "/N");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UdateDialog);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.updatelater).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPromptWithoutANewerVersion() throws Exception {
        Saveboolean.saveUpdateCount(context, 2);
        // The count is set as in the optional case, so only the version that is not newer can
        // explain why no dialog appears.
        openMenuWith(versionCode() + "/F");

        assertNull(ShadowDialog.getLatestDialog());
    }
}
