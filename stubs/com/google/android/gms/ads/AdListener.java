// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.google.android.gms.ads;

/** Callbacks of an ad request; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
