/*
 * Robolectric tests for the ad area of the UpGread_Pro page. Each test builds the activity through
 * setup and drains the main looper so that work queued during setup has run. It then checks the
 * static ad fields and the visibility of the ad views. MainActivity.height and Nativeadtype are
 * static and shared between tests, so every test sets them before building, and tearDown puts
 * height back to zero.
 */
package com.mivino.proiteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.add.com.AdUtility;
import com.facebook.ads.NativeAd;
import com.renbeza.security.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpGread_ProAdsTest {

    @After
    public void tearDown() {
        // Puts the static height back so the tall-screen value set here does not carry into later
        // tests.
        MainActivity.height = 0;
    }

    @Test
    public void failedNativeAdsOfBothNetworksLeaveThePageWithoutAd() {
        // A tall screen and the first network's type: the page asks that network first, then the other once.
        MainActivity.height = 1000;
        MainActivity.Nativeadtype = AdUtility.NativeAdsFacebook;
        UpGread_Pro activity = Robolectric.buildActivity(UpGread_Pro.class).setup().get();
        // Idling runs everything posted to the main looper so far, so callbacks queued during
        // setup finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Both requests have failed here. No ad object is kept, all three flags stay false, both
        // ad containers stay hidden and the loading view stays shown.
        assertNull(SplashScreen.nativeAd);
        assertNull(SplashScreen.unifiedNativeAdAdoutScreen);
        assertFalse(UpGread_Pro.IsFacebook);
        assertFalse(UpGread_Pro.IsAdmobAds);
        assertFalse(UpGread_Pro.IscallOneTime);
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeadsloding).getVisibility());
        // The page stays open with its upgrade button.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upgradetopro).getVisibility());
    }

    @Test
    public void loadedFacebookAdFillsItsContainerOnce() {
        MainActivity.height = 1000;
        MainActivity.Nativeadtype = AdUtility.NativeAdsFacebook;
        UpGread_Pro activity = Robolectric.buildActivity(UpGread_Pro.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The page's request is answered with an ad (the stand-in itself never fills one).
        SplashScreen.nativeAd = new NativeAd(activity, MainActivity.FacebookNativeAdUnder);
        // Calling onAdLoaded directly runs the page's fill path on this ad object.
        activity.onAdLoaded(SplashScreen.nativeAd);

        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // A single child shows that the container was filled one time.
        assertEquals(1, container.getChildCount());
    }
}
