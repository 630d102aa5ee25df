// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.google.android.gms.ads.formats;

/** A loaded native ad; the stand-in's loader never produces one. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();
}
