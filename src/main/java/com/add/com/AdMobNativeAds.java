/*
 * Starts the Google Mobile Ads SDK and fills a loaded unified native ad into a layout that holds
 * an ad view with headline, body and call-to-action children. InitializeAdmob has to run first, so
 * that the SDK is started and ADMOB_NATIVE_AD_UNIT_ID holds the string resource. Both public show
 * methods pass the ad and the layout to the same private filler, so they differ only in which
 * layout the caller inflated.
 */
package com.add.com;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renbeza.security.R;

/**
 * Native ads of the second ad network: starts the SDK and draws a loaded ad into the admobnativeads or
 * admobnative_lockscreen layout.
 */
public class AdMobNativeAds {
    /**
     * Stays empty until InitializeAdmob copies the native ad unit id from the string resources.
     */
    public static String ADMOB_NATIVE_AD_UNIT_ID = "";

    public static void InitializeAdmob(Activity activity) {
        MobileAds.initialize(activity, activity.getString(R.string.ads_app_id));
        ADMOB_NATIVE_AD_UNIT_ID = activity.getString(R.string.native_ad_unit_id);
    }

    /** Draws the ad into the admobnativeads layout. */
    public static void ShowNativeAdsAdmob(UnifiedNativeAd nativeAd, LinearLayout adLayout) {
        populateNativeAdView(nativeAd, adLayout);
    }

    /** Draws the ad into the smaller admobnative_lockscreen layout of the lock screens. */
    public static void LockScreenShowNativeAdsAdmob(UnifiedNativeAd nativeAd, LinearLayout adLayout) {
        populateNativeAdView(nativeAd, adLayout);
    }

    private static void populateNativeAdView(UnifiedNativeAd nativeAd, LinearLayout adLayout) {
        // The views are looked up inside adLayout, so both layouts must contain these ids. A
        // missing ad view gives null and a NullPointerException on the next line.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) adLayout.findViewById(R.id.unified_native_ad_view);
        TextView headline = (TextView) adView.findViewById(R.id.ad_headline);
        TextView body = (TextView) adView.findViewById(R.id.ad_body);
        Button callToAction = (Button) adView.findViewById(R.id.ad_call_to_action);
        // Registering the asset views maps each view to its asset for the SDK, and this happens
        // before setNativeAd at the end.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);

        headline.setText(nativeAd.getHeadline());
        // A missing body or button becomes INVISIBLE rather than GONE, so the layout keeps its
        // size.
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        // The ad is bound last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
