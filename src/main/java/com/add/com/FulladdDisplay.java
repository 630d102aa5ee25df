/*
 * An activity that exists only to show one interstitial. onCreate reads the remote settings
 * through JsonParsing and then either finishes at once, loads a Google interstitial, or loads a
 * Facebook Audience Network interstitial. Each network's listener shows the ad as soon as it loads
 * and finishes the activity when loading fails or the ad is closed, so the screen does not stay
 * open with nothing to show. The running instance and both ads sit in static fields, and the
 * last-shown time is kept in the fullads preferences through the two static helpers.
 */
package com.add.com;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.renbeza.security.R;

/**
 * Shows one full-screen ad of the network the remote settings name, while they turn ads on. It
 * finishes when there is no ad to show or the ad is closed.
 */
public class FulladdDisplay extends Activity implements InterstitialAdListener {
    private static final String PREFS_NAME = "fullads";
    private static final String LAST_FULL_ADS_TIME = "LASTFULLADSTIME";

    /**
     * Set to the live instance in onCreate, and cleared in onDestroy only while it still points at
     * that instance, so an older instance's teardown cannot wipe a newer one.
     */
    public static FulladdDisplay fulladdDisplay;
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Returns 0 when no time has been saved yet.
     */
    public static long getLastFullAdsTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(LAST_FULL_ADS_TIME, 0);
    }

    public static void saveLastFullAdsTime(Context context, long time) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(LAST_FULL_ADS_TIME, time).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fulladdDisplay = this;
        JsonParsing jsonParsing = new JsonParsing();
        // The static parser has to run before the getters. When no settings are saved, the
        // defaults stay, IsShowUnderAppAd is "1", and the activity finishes at once.
        JsonParsing.jsonparser(this);
        // Any value other than "0" (case-insensitive) turns full-screen ads off.
        if (!jsonParsing.getIsShowUnderAppAd().equalsIgnoreCase("0")) {
            finish();
        } else if (jsonParsing.getFullAddType().equalsIgnoreCase(AdUtility.AdMobAds)) {
            admobFullAds();
        } else {
            interstitialAd = new InterstitialAd(this, jsonParsing.getFacebookFullAdUnder());
            interstitialAd.setAdListener(this);
            // Registers AdUtility.hashid as a test device before the load request is made.
            AdSettings.addTestDevice(AdUtility.hashid);
            interstitialAd.loadAd();
        }
    }

    private void admobFullAds() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Admobfullads_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as loading finishes, with no further step needed.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Clearing the static reference before finishing keeps a failed ad from being
                // reused.
                mInterstitialAd = null;
                finish();
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd = null;
                finish();
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Drops the loaded ads and closes the screen. */
    public void distroyAds() {
        // The Facebook ad is destroyed to free its resources; the Google ad has no such call here
        // and is only dereferenced before the screen closes.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        mInterstitialAd = null;
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores a load callback for any ad other than the one currently held.
        if (interstitialAd != null && interstitialAd == ad) {
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        interstitialAd = null;
        finish();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        interstitialAd = null;
        finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    protected void onDestroy() {
        if (fulladdDisplay == this) {
            fulladdDisplay = null;
        }
        super.onDestroy();
    }
}
