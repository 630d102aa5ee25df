/*
 * Robolectric test that the upgrade button on UpGread_Pro starts a view intent for the store page
 * of the package named in the pro_package string resource.
 */
package com.mivino.proiteams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.renbeza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpGread_ProTest {

    @Test
    public void upgradeButtonOpensTheProAppInTheStore() {
        UpGread_Pro activity = Robolectric.buildActivity(UpGread_Pro.class).setup().get();

        // The ripple layout hands its click listener to its child, the button text.
        ((ViewGroup) activity.findViewById(R.id.upgradetopro)).getChildAt(0).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URI is built from the same resource, so this check still holds if the
        // package name there changes.
        assertEquals("market://details?id=" + activity.getString(R.string.pro_package), store.getData().toString());
    }
}
