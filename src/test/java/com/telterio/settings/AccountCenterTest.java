/*
 * Robolectric tests of two screens, GmailId_Info and Change_Emial_id. On GmailId_Info, the share
 * ripple must start UpGread_Pro, and each of three buttons must start a VIEW of a page URL held in
 * a string resource. Change_Emial_id opens with the stored address filled in. It refuses an empty
 * address and a malformed one with toasts, leaving the stored address and the screen as they were,
 * and a valid address replaces the stored one and finishes the screen.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.security.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The account center's buttons and the recovery e-mail change.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The ids found are ripple wrappers; the clickable view is their first child, so the tap goes
     * there.
     */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    @Test
    public void accountCenterButtonsOpenTheirPages() {
        GmailId_Info screen = Robolectric.buildActivity(GmailId_Info.class).setup().get();
        tap(screen.findViewById(R.id.shareripple));
        assertEquals(UpGread_Pro.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // buttons and pages are parallel arrays: button i must open the URL held in the string
        // resource pages[i].
        int[] buttons = {R.id.frambtn, R.id.savebtn, R.id.sharebtn};
        int[] pages = {R.string.like_page, R.string.second_page, R.string.third_page};
        for (int i = 0; i < buttons.length; i++) {
            tap(screen.findViewById(buttons[i]));
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(app.getString(pages[i]), page.getDataString());
        }
    }

    @Test
    public void changeEmailReplacesTheRecoveryAddressAfterTheSameChecks() {
        // The old address is stored first, so the test can show that the screen fills in the field
        // from it and that refused inputs leave it in place.
        new SavePasswordand_emailid(app).saveEmail_id("old@example.com");
        Change_Emial_id screen = Robolectric.buildActivity(Change_Emial_id.class).setup().get();
        EditText field = screen.findViewById(R.id.emailid);
        assertEquals("old@example.com", field.getText().toString());

        field.setText("");
        tap(screen.findViewById(R.id.savebtn));
        assertEquals(app.getString(R.string.Enter_Email_ID), ShadowToast.getTextOfLatestToast());
        // An address with no suffix after its domain, new@example, must be refused with
        // Please_input_valid_id.
        field.setText("new@example");
        tap(screen.findViewById(R.id.savebtn));
        assertEquals(app.getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        // Neither refusal writes the store or finishes the screen.
        assertEquals("old@example.com", SavePasswordand_emailid.get_EmailID(app));
        assertFalse(screen.isFinishing());

        // Only a valid address is saved, and saving it finishes the screen.
        field.setText("new@example.com");
        tap(screen.findViewById(R.id.savebtn));
        assertEquals("new@example.com", SavePasswordand_emailid.get_EmailID(app));
        assertTrue(screen.isFinishing());
    }
}
