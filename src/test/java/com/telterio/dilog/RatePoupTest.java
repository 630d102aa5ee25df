package com.telterio.dilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renbeza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatePoupTest {

    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RatePoup showRating() {
        RatePoup dialog = new RatePoup(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void threeStarsSendFeedbackMail() {
        RatePoup dialog = showRating();
        dialog.findViewById(R.id.sp3).performClick();
        dialog.findViewById(R.id.textView3).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.getData().toString());
    }

    @Test
    public void fourStarsOpenTheStorePage() {
        RatePoup dialog = showRating();
        dialog.findViewById(R.id.sp4).performClick();
        dialog.findViewById(R.id.textView3).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getData().toString());
    }

    @Test
    public void buttonDoesNothingBeforeAStarIsChosen() {
        RatePoup dialog = showRating();
        dialog.findViewById(R.id.textView3).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
