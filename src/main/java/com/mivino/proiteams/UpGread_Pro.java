/*
 * Shows a screen offering the pro version, with a button that opens it, and fills a native ad slot
 * below it with either a Facebook or an AdMob native ad. onCreate sets up the toolbar and the
 * button, then calls callNativeAds, which picks a network from MainActivity.Nativeadtype. A
 * failure on one network falls back to the other at most once per round, through the IscallOneTime
 * flag. Loaded ads are kept in the static SplashScreen fields nativeAd and
 * unifiedNativeAdAdoutScreen, so later visits reuse them instead of requesting again. The
 * IsAdmobAds and IsFacebook flags mark a request in flight so the other network does not start a
 * competing load, and clicking an ad clears its cache and starts a new load.
 */
package com.mivino.proiteams;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

public class UpGread_Pro  extends AppCompatActivity implements NativeAdListener{

    /**
     * Static reference to the most recently created instance; onCreate sets it first so that
     * actiobar and the button listener can pass it as a Context.
     */
    public static UpGread_Pro upGread_Pro;
    private LinearLayout adView;
    RelativeLayout nativeaddrelativelayout_long;
    ImageView LodingImage;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    /**
     * Allows one cross-network fallback: callNativeAds sets it to true, and the first failure
     * handler that sees true clears it and tries the other network, so a failure on both networks
     * stops there instead of looping.
     */
    static boolean IscallOneTime = true;
    /**
     * True while an AdMob request is in flight; fb_nativeddload does nothing while it is set.
     */
    public static boolean IsAdmobAds = false;
    /**
     * True while a Facebook request is in flight; while it is set, LoadNativeAdsAdmob starts a
     * request only if a Facebook ad is already loaded.
     */
    public static boolean IsFacebook = false;
    LinearLayout topds_area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before actiobar, which reads string resources through this
        // reference.
        upGread_Pro=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_recyleview);

        actiobar();

        MaterialRippleLayout upgrade=findViewById(R.id.upgradetopro);
        Utility.buttoncolor(upgrade).setColor(Color.parseColor("#FFD206"));
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.open_proapp(upGread_Pro);
            }
        });

        // Start state: the ad area shows only the loading image, and each ad container stays
        // hidden until its network delivers an ad.
        nativeaddrelativelayout_long=findViewById(R.id.nativeaddlay);
        nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
        admobadlayout=findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage=findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        // No ad is requested offline or when MainActivity.height is 800 or less, so in those cases
        // the loading image simply remains.
        if (Rate_Share_Moreapps.isNetworkAvaliable(this,false)){
            if (MainActivity.height>800){
                callNativeAds();
            }
        }
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView)mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.rate);


        // Long titles are shortened: a 15-character string becomes its first 9 characters plus
        // "...", 12 characters in total, while a 12-character string is shown whole.
        if (Launcheractivity.getallstring(upGread_Pro, R.string.proversion).length() > 12) {
            mTitleTextView.setText(Launcheractivity.getallstring(upGread_Pro,R.string.proversion).substring(0, 9) + "...");
        } else {
            mTitleTextView.setText(Launcheractivity.getallstring(upGread_Pro, R.string.proversion));
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // Setting the status bar colour needs API 21 or above, hence the check for anything newer
        // than KitKat and the NewApi suppression.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
    /**
     * The toolbar up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(this,false)) {
            // Re-arms the single fallback for this round of loading.
            IscallOneTime=true;
            // Any type other than the AdMob constant, including the Facebook one, goes to Facebook
            // first.
            if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            }
            else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(this);
            }
            else   pandulam_add();
        }
    }


    /**
     * Shows an AdMob native ad in admobadlayout and hides the Facebook container. A new request is
     * made when nothing is cached and no Facebook request is pending, or when a Facebook ad is
     * already loaded; otherwise a cached AdMob ad is shown again, and if neither holds nothing
     * happens. Example: after a Facebook error, onError clears nativeAd and IsFacebook, so with no
     * AdMob ad cached the first condition holds and a request starts.
     */
    public void LoadNativeAdsAdmob(Activity activity) {
        if ((SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && (SplashScreen.nativeAd == null))
                || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())){
            IsAdmobAds=true;
            AdLoader.Builder builder =  new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID );

            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                         @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // The request is finished, so Facebook loads are allowed again, and
                            // the ad is cached for later screens.
                            IsAdmobAds=false;
                             SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                            LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                            AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, unifiedNativeAdView);
                            // Old content is removed first so only one ad view is ever in the
                            // container.
                            admobadlayout.removeAllViews();
                             admobadlayout.addView(unifiedNativeAdView);
                            nativeAdLayout.setVisibility(View.GONE);
                            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                            admobadlayout.setVisibility(View.VISIBLE);
                            LodingImage.setVisibility(View.GONE);
                        }
                    });

             // Video ads start muted.
             VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // On failure Facebook is tried instead, but only if this round has not
                            // already fallen back once.
                            SplashScreen.unifiedNativeAdAdoutScreen = null;
                            IsAdmobAds=false;
                            if (IscallOneTime) {
                                IscallOneTime=false;
                                pandulam_add();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // A clicked ad is dropped from the cache and a new one is requested,
                            // so the slot does not keep showing it.
                            SplashScreen.unifiedNativeAdAdoutScreen=null;
                            admobadlayout.setVisibility(View.GONE);
                            LodingImage.setVisibility(View.VISIBLE);
                            callNativeAds();
                        }
                    }).build().loadAd(new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build());
        }else if (SplashScreen.unifiedNativeAdAdoutScreen != null){
            // Reuses the cached AdMob ad without a network request, with the same view setup as
            // the load callback.
            LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, unifiedNativeAdView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(unifiedNativeAdView);
            nativeAdLayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }
    }


    /**
     * Facebook click: hide the used ad, show the loading image, clear the cache and start a new
     * round.
     */
    @Override
    public void onAdClicked(Ad ad) {
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        SplashScreen.nativeAd=null;
        callNativeAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for an ad that is no longer the cached one, for example a request that
        // a newer NativeAd replaced before it finished.
        if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad)return;
        IsFacebook=false;
        // Drops any earlier view registration before inflateAd binds the ad to new views.
        SplashScreen.nativeAd.unregisterView();
        inflateAd(SplashScreen.nativeAd, this);

    }

    /**
     * A Facebook error clears the cache and, once per round, falls back to AdMob.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        SplashScreen.nativeAd=null;
        IsFacebook=false;
        if (IscallOneTime) {
            IscallOneTime=false;
            LoadNativeAdsAdmob(this);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
    /**
     * Puts a fresh Facebook layout into the container, then either shows an already loaded cached
     * ad or requests a new one.
     */
    private void pandulam_add() {
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {

            SplashScreen.nativeAd.unregisterView();
            // The cached ad may still report to the listener of an earlier instance, so this
            // activity takes over its callbacks.
            SplashScreen.nativeAd.setAdListener(this);

            // Reuse the already loaded ad.
            inflateAd(SplashScreen.nativeAd, this);

        } else {
            fb_nativeddload();

        }
    }
    private void fb_nativeddload() {
        // Skipped while an AdMob request is pending, so the two networks do not load at the same
        // time.
        if (!IsAdmobAds) {
            IsFacebook=true;
            // The new ad replaces the cache at once, which lets onAdLoaded tell this request apart
            // from older ones.
            SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
            SplashScreen.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            // Asks the SDK to cache all media of the ad along with its metadata.
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }
    /**
     * Builds the Facebook ad view from the ad's metadata, registers it for clicks and impressions,
     * and switches the visible container from AdMob or the loading image to it. It is called both
     * for a freshly loaded ad and for a cached one.
     */
    public  void inflateAd(NativeAd nativeAd, Context context) {
        try {
            SplashScreen.nativeAd.unregisterView();
            // Add the Ad view into the ad container.
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Create native UI using the ad metadata.
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices icon is placed first in its container.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_social_context);
            TextView textView1 = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAd.getAdvertiserName();
            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            textView1.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the icon, button, title and media react to taps; the body and sponsored label
            // do not.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdMedia);

            // Register the clickable views to listen for clicks.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

            // The Facebook container is shown last, after all fields are bound.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException ne) {
        }
    }
}
