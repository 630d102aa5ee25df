/*
 * Robolectric tests of the static helpers in Rate_Share_Moreapps. shareapp must start a chooser
 * that wraps a plain-text SEND whose text ends with this package's Play Store link.
 * isNetworkAvaliable reports whether an active network exists. When offline it shows the
 * no_internet toast only if its second argument is true; the one-argument form and false stay
 * silent.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renbeza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Rate_Share_MoreappsTest {

    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shareSendsTheStoreLink() {
        Rate_Share_Moreapps.shareapp(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // endsWith allows any message text before the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void offlineIsReportedAndToldOnlyWhenAsked() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with an active network, so the check returns true and no toast
        // appears, even with the flag set.
        assertTrue(Rate_Share_Moreapps.isNetworkAvaliable(activity, true));
        assertNull(ShadowToast.getLatestToast());

        // Clearing the active network makes the device look offline to isNetworkAvaliable.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Rate_Share_Moreapps.isNetworkAvaliable(activity));
        assertFalse(Rate_Share_Moreapps.isNetworkAvaliable(activity, false));
        assertNull(ShadowToast.getLatestToast());

        // Only the call with the flag set to true produces the no_internet toast.
        assertFalse(Rate_Share_Moreapps.isNetworkAvaliable(activity, true));
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
