/*
 * Robolectric tests for the help and first-run flow. MenuHelpScreen's buttons open the intro or
 * the guide, and the older Launcheractivity opens the intro when no password is saved.
 * HelpMainActivity's pager ends on a password page that stores the password and email, or, once a
 * password exists, shows only intro pages. The tests reach the pager through the static
 * HelpMainActivity.viewPager, so each one builds the activity before touching it. findText
 * searches the view tree depth-first for a TextView with a given text.
 */
package com.evvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpMainActivityTest {

    @Test
    public void helpMenuOpensTheIntroAndTheGuide() {
        MenuHelpScreen menu = Robolectric.buildActivity(MenuHelpScreen.class).setup().get();

        menu.findViewById(R.id.introduction).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees the guide's
        // intent and not the intro's again.
        Intent intro = shadowOf(menu).getNextStartedActivity();
        assertEquals(HelpMainActivity.class.getName(), intro.getComponent().getClassName());

        menu.findViewById(R.id.help).performClick();
        Intent guide = shadowOf(menu).getNextStartedActivity();
        assertEquals(MustReadActivity.class.getName(), guide.getComponent().getClassName());
        // Building MustReadActivity with the same intent shows it starts with whatever the menu
        // put in the intent.
        assertNotNull(Robolectric.buildActivity(MustReadActivity.class, guide).setup().get());
    }

    @Test
    public void olderLauncherOpensTheIntroWhenNoPasswordIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Launcheractivity launcher = Robolectric.buildActivity(Launcheractivity.class).setup().get();

        Intent intro = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HelpMainActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void lastPageSavesPasswordAndEmail() {
        HelpMainActivity help = Robolectric.buildActivity(HelpMainActivity.class).setup().get();
        // Without a saved password there are four pages; index 3 is the last one, holding the
        // password fields and the done button.
        assertEquals(4, HelpMainActivity.viewPager.getAdapter().getCount());

        HelpMainActivity.viewPager.setCurrentItem(3);
        // Idling lets the pager finish switching pages before the done button's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, help.findViewById(R.id.donebutton).getVisibility());
        ((EditText) help.findViewById(R.id.enterpass)).setText("4321");
        ((EditText) help.findViewById(R.id.reenterpass)).setText("4321");
        ((EditText) help.findViewById(R.id.emailid)).setText("me@example.com");
        help.findViewById(R.id.donebutton).performClick();

        // A matching pair is saved as the password, the email is saved, MainActivity is opened and
        // the help screen closes.
        assertEquals("4321", SavePasswordand_emailid.getPassword(help));
        assertEquals("me@example.com", SavePasswordand_emailid.get_EmailID(help));
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void mismatchedConfirmationSavesNothing() {
        HelpMainActivity help = Robolectric.buildActivity(HelpMainActivity.class).setup().get();
        HelpMainActivity.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) help.findViewById(R.id.enterpass)).setText("4321");
        ((EditText) help.findViewById(R.id.reenterpass)).setText("4329");
        ((EditText) help.findViewById(R.id.emailid)).setText("me@example.com");
        help.findViewById(R.id.donebutton).performClick();

        // The toast text is compared exactly, and an empty stored password shows nothing was saved
        // while the screen stays open.
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
        assertEquals("", SavePasswordand_emailid.getPassword(help));
        assertFalse(help.isFinishing());
    }

    @Test
    public void withAPasswordOnlyTheIntroPagesShowAndSurviveRecreation() {
        // Saving a password before the activity is built drops the password page, so the count
        // becomes 3 and the next button is invisible.
        new SavePasswordand_emailid(RuntimeEnvironment.getApplication()).savePassword("1111");
        ActivityController<HelpMainActivity> controller = Robolectric.buildActivity(HelpMainActivity.class).setup();
        assertEquals(3, HelpMainActivity.viewPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.nextpage).getVisibility());

        // Pages are rebuilt through the no-argument constructor; page 1 must still be intro1.
        HelpMainActivity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, so the page shown afterwards comes from the
        // rebuilt pages, not the old objects.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HelpMainActivity recreated = controller.get();
        TextView title = findText(recreated.getWindow().getDecorView(), recreated.getString(R.string.intro1_title));
        assertNotNull(title);
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view in this subtree shows the text.
        return null;
    }
}
