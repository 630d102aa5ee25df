/*
 * Robolectric tests of the rating dialog, where choosing a star (sp2 to sp4) and then tapping
 * textView3 sends the user on by rating. Three stars start a mailto SENDTO to the feedback
 * address. Four stars start a VIEW of this package's store page. With no star chosen, the button
 * starts nothing. Each test opens the dialog through showRating on its own activity and then reads
 * the intents that activity started.
 */
package com.telterio.dilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.renbeza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RatePoupTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh activity with an
     * empty queue of started intents.
     */
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RatePoup showRating() {
        RatePoup dialog = new RatePoup(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void threeStarsSendFeedbackMail() {
        RatePoup dialog = showRating();
        // The star is chosen before the button is tapped, because the button's result depends on
        // which star was picked.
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
    public void starChosenDuringTheHintStaysShown() {
        // A paused Choreographer plays the hint in looper time, so it is still running at the tap.
        ShadowChoreographer.setPaused(true);
        RatePoup dialog = showRating();
        // After 500 ms of looper time the hint is still running, so the star tap below lands in
        // the middle of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dialog.findViewById(R.id.sp2).performClick();

        ImageView third = dialog.findViewById(R.id.sp3);
        // After two stars are picked, the third star must hold the sg drawable, so a later hint
        // frame that redrew it would fail this check.
        assertEquals(R.drawable.sg, shadowOf(third.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buttonDoesNothingBeforeAStarIsChosen() {
        RatePoup dialog = showRating();
        // Without a chosen star the tap must start nothing, and getNextStartedActivity then
        // returns null.
        dialog.findViewById(R.id.textView3).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
