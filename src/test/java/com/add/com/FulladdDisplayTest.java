/*
 * Robolectric tests checking that the full-screen ad screen FulladdDisplay closes itself when no
 * ad is to be shown. The first test loads the shipped settings through Firebase and JsonParsing
 * and checks the ad flag and the update value before opening the screen. The second writes
 * settings JSON straight into JsonParsing's preferences with keepSettings, then expects a failed
 * load for both the admob and the facebook types to finish the screen with its ad field still
 * null.
 */
package com.add.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.telterio.allarrylist.Firebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FulladdDisplayTest {

    private static void keepSettings(String json) {
        // commit writes at once, so the activity built right after reads these settings; the whole
        // stored JSON string is replaced.
        RuntimeEnvironment.getApplication().getSharedPreferences(JsonParsing.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(JsonParsing.SETTINGS_KEY, json).commit();
    }

    @Test
    public void shippedSettingsTurnAdsOffAndNameNoUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new Firebase(activity).reddatafrom_firebase();
        JsonParsing.jsonparser(activity);

        // The shipped value "1" is the ads-off setting that the asserts at the end of this test
        // depend on.
        assertEquals("1", new JsonParsing().getIsShowUnderAppAd());
        // UpdateApp is "number/flag"; for example "0/N" splits into "0", which parses to 0, and
        // "N", which is not F.
        String[] update = JsonParsing.getUpdateApp().split("/");
        assertEquals(0, Integer.parseInt(update[0]));
        assertFalse(update[1].equalsIgnoreCase("F"));
        // With ads off the full-screen ad screen closes at once and requests nothing.
        FulladdDisplay display = Robolectric.buildActivity(FulladdDisplay.class).setup().get();
        assertTrue(display.isFinishing());
        // Both static ad fields staying null shows that neither ad type was requested.
        assertNull(FulladdDisplay.interstitialAd);
        assertNull(FulladdDisplay.mInterstitialAd);
    }

    @Test
    public void failedFullScreenAdLoadClosesTheScreen() {
        // IsShowUnderAppAd "0" turns ads on, so the screen tries an admob load instead of closing
        // at once.
        keepSettings("{\"IsShowUnderAppAd\":\"0\",\"FullAddType\":\"admob\",\"UpdateApp\":\"0/N\"}");
        FulladdDisplay display = Robolectric.buildActivity(FulladdDisplay.class).setup().get();
        // Idling the main looper runs the posted load-failure callback before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(display.isFinishing());
        assertNull(FulladdDisplay.mInterstitialAd);

        // This JSON omits UpdateApp, so the screen is expected to run without it.
        keepSettings("{\"IsShowUnderAppAd\":\"0\",\"FullAddType\":\"facebook\"}");
        display = Robolectric.buildActivity(FulladdDisplay.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(display.isFinishing());
        // The facebook path is checked through interstitialAd, the admob one through
        // mInterstitialAd.
        assertNull(FulladdDisplay.interstitialAd);
    }
}
