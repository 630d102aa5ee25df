/*
 * Lets the user turn the password on or off for one folder, and fills a native ad slot on the same
 * screen. The folder list and index come from the launching intent. A switch mirrors whether
 * FolderPasswordDatabase holds a password for the folder's key. Tapping the row opens the
 * FolderPassword dialog when there is no password, or deletes the stored one when there is. The ad
 * comes from Facebook or AdMob, picked by MainActivity.Nativeadtype; loaded ads are kept in static
 * SplashScreen fields for reuse. Static flags mark which network has a request in flight and allow
 * a single fallback to the other network after a failure.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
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
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FolderPassword;
import com.telterio.navation.MainActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NativeAdListener so the Facebook ad callbacks below reach this activity whenever it
 * is set as the shared ad's listener.
 */
public class FolderPasswordSetting extends AppCompatActivity implements NativeAdListener {
    /**
     * Set to true by each callNativeAds call; the first failure handler that sees true clears it
     * and tries the other network, so one round of requests falls back at most once.
     */
    static boolean IscallOneTime = true;
    /**
     * True only while a Facebook load started by fb_nativeddload is pending; LoadNativeAdsAdmob
     * will not start a new request while it is set.
     */
    public static boolean IsFacebook = false;
    /**
     * True only while an AdMob request is pending; fb_nativeddload skips loading while it is set,
     * so the two networks do not fill the slot at the same time.
     */
    public static boolean IsAdmobAds = false;
    /**
     * Assigned first in onCreate; used as the dialog owner in AlbumSettings and passed to
     * KillAllActivity.
     */
    public static FolderPasswordSetting folderPasswordSetting;
    /**
     * Second field of the selected folder's entry, used as the key for every password lookup and
     * delete.
     */
    String name_no_name;
    SwitchCompat switchCompat;
    /**
     * Index into folderlist taken from the intent; defaults to -1 when the extra is absent.
     */
    int possition;
    RelativeLayout nativeaddrelativelayout_long;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        folderPasswordSetting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingfolder);
        // The instance is handed to KillAllActivity right after the layout is set.
        KillAllActivity.kill_activity(folderPasswordSetting);
        folderPasswordDatabase = new FolderPasswordDatabase(getApplicationContext());

        // Precondition: the intent must carry FOLDERLIST and a valid FOLDER_POSSITION, otherwise
        // the get on the next line throws.
        folderlist = (ArrayList<String[]>) getIntent().getSerializableExtra("FOLDERLIST");
        possition = getIntent().getIntExtra("FOLDER_POSSITION", -1);
        name_no_name=folderlist.get(possition)[1];

        MaterialRippleLayout onoffbuttonlayout = (MaterialRippleLayout) findViewById(R.id.ripple);
        switchCompat = (SwitchCompat) findViewById(R.id.onoffbutto);
        onoffbuttonlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // ispassword reports "no password" as the text "null" (compared ignoring case);
                // both branches leave the switch unchecked.
                if (folderPasswordDatabase.ispassword(name_no_name).equalsIgnoreCase("null")) {
                    switchCompat.setChecked(false);

                    // No password yet, so the password dialog opens; the switch stays unchecked
                    // here.
                    AlbumSettings();
                } else {
                    switchCompat.setChecked(false);
                    // A password exists, so this tap removes it and the unchecked switch matches
                    // the database again.
                    folderPasswordDatabase.Delete_folder(name_no_name);
                }

            }
        });


        // Starting ad state: the outer container is visible, both network slots are hidden, and
        // the loading image shows until an ad is bound.
        nativeaddrelativelayout_long = (RelativeLayout) findViewById(R.id.nativeaddlay);
        nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        // Ads are requested only with a network connection; without one the loading image stays
        // visible.
        if(Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false)) {
            callNativeAds();
        }


        actiobar();

        // Sets the switch's starting position from the database.
        setchakebutton();
        System.out.println();

    }
    FolderPasswordDatabase folderPasswordDatabase;
    ArrayList<String[]> folderlist;
    ImageView LodingImage;
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like back; every item reports handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = customView.findViewById(R.id.screen_title);
        ImageView imageview = customView.findViewById(R.id.imageView2);
        imageview.setImageResource(R.drawable.settingnv);
        // Field 0 of the entry is the display name shown in the title; field 1 is the database
        // key.
        String folder=folderlist.get(possition)[0];

        // long folder names are cut short for the title
        int nameLength=folder.length();
        // Example: "HolidayPictures" (15 chars) becomes "HolidayPi..." (9 chars plus three dots);
        // names of 12 chars or fewer are shown whole.
        if (nameLength>12)
        {
            String firstpart= folder.substring(0,9);
            textView.setText(firstpart+"...");
        }
        else {
            textView.setText(folderlist.get(possition)[0]);
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The status bar is recolored only when SDK_INT is above 19.
        if (Build.VERSION.SDK_INT > 19){
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }




    private void AlbumSettings() {
        FolderPassword folderPassword = new FolderPassword(folderPasswordSetting, folderlist, true,possition);
        // requestFeature has to come before show(), because a window feature can only be requested
        // before the dialog's content is set.
        folderPassword.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderPassword.show();
        // The dialog can't be dismissed by touching outside it, so the user closes it through its
        // own controls.
        folderPassword.setCanceledOnTouchOutside(false);
        folderPassword.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Checks the switch only when the database returns something other than "null" for this
     * folder's key.
     */
    public void setchakebutton() {
        if (folderPasswordDatabase.ispassword(name_no_name).equalsIgnoreCase("null"))
        {
            switchCompat.setChecked(false);
        }else {
            switchCompat.setChecked(true);
        }
    }
    /**
     * Checks the network again because the ad click handlers also call this method; it re-arms the
     * one-time fallback before each new round of requests.
     */
    private void callNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(this,false)) {

            IscallOneTime = true;

            // Facebook is used for NativeAdsFacebook and for any unrecognized type; AdMob is used
            // only when the type matches NativeAdMobAds.
            if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(FolderPasswordSetting.this);
            }else {

                pandulam_add();
            }


        }
    }
    public void LoadNativeAdsAdmob(final Activity activity) {

        // A new AdMob request starts when no AdMob ad is cached, no Facebook load is pending and
        // no Facebook ad exists, or when the shared Facebook ad is already loaded. Otherwise a
        // cached AdMob ad is shown without a request. If neither holds, for example while a
        // Facebook load is pending, nothing happens.
        if ((SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && SplashScreen.nativeAd == null) || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);

            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            IsAdmobAds = false;
                            // The loaded ad is cached in SplashScreen so later visits can show it
                            // through the else branch without a new request.
                            SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;

                            LinearLayout view = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                            AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, view);
                            admobadlayout.removeAllViews();
                            admobadlayout.addView(view);
                            // Shows the AdMob frame and hides the Facebook slot and the loading
                            // image, so only one ad is visible.
                            nativeAdLayout.setVisibility(View.GONE);
                            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                            admobadlayout.setVisibility(View.VISIBLE);
                            LodingImage.setVisibility(View.GONE);


                        }
                    });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // Clears the cache and the pending flag so a later call can request again.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;

                    // fall back to Facebook once
                    if (IscallOneTime) {

                        IscallOneTime = false;
                        pandulam_add();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // The clicked ad is dropped from the cache, the loader is shown, and a fresh
                    // round of requests starts.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            // Requests from the registered test device get test ads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build();

            // Start loading ads here...
            adLoader.loadAd(adRequest);


        } else if (SplashScreen.unifiedNativeAdAdoutScreen != null) {



            LinearLayout view = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, view);
            admobadlayout.removeAllViews();
            admobadlayout.addView(view);
            nativeAdLayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        }
    }


    /***************************************************************************************************/
    /*****************************************   FackBook Ads   ******************************************/
    /***************************************************************************************************/



    @Override
    public void onAdLoaded(Ad ad) {
        // Reacts only to the ad currently stored in SplashScreen.nativeAd; callbacks from an ad
        // that has since been replaced or cleared are ignored.
        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd == ad) {
            IsFacebook = false;

            SplashScreen.nativeAd.unregisterView();
            inflateAd(SplashScreen.nativeAd, FolderPasswordSetting.this);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Clears the shared ad and the pending flag. The AdMob fallback below then either requests
        // a new ad or shows a cached one.
        SplashScreen.nativeAd = null;
        IsFacebook = false;


        // fall back to AdMob once
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(FolderPasswordSetting.this);
        }

    }

    @Override
    public void onAdClicked(Ad ad) {
        // As with AdMob clicks, the used ad is discarded and a fresh request round starts.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        SplashScreen.nativeAd=null;
        callNativeAds();

    }

    /**
     * Required by NativeAdListener; impressions and media downloads need no handling on this
     * screen.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Puts an empty ad layout in the Facebook slot first. A shared ad that has already loaded is
     * reused, with its listener moved to this activity so click and error callbacks reach this
     * screen; otherwise a new load starts.
     */
    private void pandulam_add() {

        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(FolderPasswordSetting.this);
            inflateAd(SplashScreen.nativeAd, this);

        } else {
            fb_nativeddload();
        }

    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is pending; in that case the slot waits for AdMob's
        // result.
        if (!IsAdmobAds) {
            IsFacebook = true;
            // The new ad replaces the shared one. The listener is set before loadAd so the load
            // result reaches onAdLoaded or onError here.
            SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
            SplashScreen.nativeAd.setAdListener(FolderPasswordSetting.this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            // Initiate a request to load an ad.
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

    }


    /**
     * Unbinds any earlier view registration, inflates a fresh layout and fills it from the ad. A
     * NullPointerException anywhere in the binding is caught and ignored, leaving the slot's
     * visibility as it was.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {
        try {

            // Unregisters the shared ad. Both callers pass SplashScreen.nativeAd as the parameter,
            // so it is the same object.
            SplashScreen.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

            // The ad-choices control is rebuilt each time and added at index 0 of its emptied
            // container.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsortext = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text.
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            sponsortext.setText(nativeAd.getSponsoredTranslation());


            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Only the icon, button, title and media respond to clicks; the body and sponsored
            // text do not.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);

            clickableViews.add(nativeAdMedia);
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIcon, clickableViews);


            // Shows the Facebook slot and hides the AdMob frame and the loading image.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);


        } catch (NullPointerException e) {
        }

    }




}
