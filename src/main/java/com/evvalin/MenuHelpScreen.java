/*
 * Shows a help menu with a version label, a custom toolbar, two buttons and a native ad. The
 * buttons open the HelpMainActivity wizard or MustReadActivity. The ad object is shared through
 * the static SplashScreen.nativeAd. If it is already loaded, it is reused and shown at once.
 * Otherwise a new one is created and loaded, and onAdLoaded fills the views when it arrives.
 * Clicking an ad drops it and starts loading a replacement. inflateAd copies the ad's title, body,
 * action label and media into the slider layout, then shows the containers.
 */
package com.evvalin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.telterio.applock.KillAllActivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.SplashScreen;
import com.renbeza.security.R;

public class MenuHelpScreen extends AppCompatActivity implements AdListener {

    public static MenuHelpScreen menuHelpScreen;
    TextView appnameText, vcodeText;
    LinearLayout nativeaddlay;
    Button introductionbtn, helpbtn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuhelpscreen);
        menuHelpScreen=MenuHelpScreen.this;

        setVersionname();
        actiobar();
        KillAllActivity.kill_activity(menuHelpScreen);

        nativeaddlay=(LinearLayout) findViewById(R.id.nativeaddlay);
        // Kept hidden until inflateAd makes it visible.
        nativeaddlay.setVisibility(View.INVISIBLE);

        // Must run after setContentView, because it looks up the ad views and sets ll, which
        // onAdLoaded later uses.
        pandulam_add();

        introductionbtn=(Button) findViewById(R.id.introduction);
        helpbtn=(Button) findViewById(R.id.help);


        introductionbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(MenuHelpScreen.this,HelpMainActivity.class);
                startActivity(intent);
            }
        });

        helpbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MenuHelpScreen.this, MustReadActivity.class);
                startActivity(intent);

            }
        });



    }


    /**
     * The toolbar's up arrow acts as back. Every item is reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    private void setVersionname() {
        vcodeText = (TextView) findViewById(R.id.vcodeText);
        appnameText = (TextView) findViewById(R.id.appnametext);
        // Example: app name "Lock" and versionName "1.2" give "Lock V 1.2".
        String versionText = getResources().getString(R.string.app_name) + " V " + getversionname();
        vcodeText.setText("" + versionText);
        appnameText.setText(getString(R.string.app_name));
    }

    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns this package's versionName from the PackageManager.
        return pInfo.versionName;
    }

    @SuppressLint("NewApi")
    private void actiobar() {

        Toolbar toolbar;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView screenicon=(ImageView) mCustomView.findViewById(R.id.imageView2);

        screenicon.setImageResource(R.drawable.helpmv);
        mTitleTextView.setText("Help");
        // Replaces the display options with only the custom view, then turns the home and up
        // affordances back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > 19){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    private RelativeLayout ll;
    View includedLayout;

    @Override
    public void onAdClicked(Ad ad) {
        // Clearing the shared reference lets the reload below replace the clicked ad.
        SplashScreen.nativeAd = null;
        fb_nativeddload();
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Ignores callbacks from ad objects that are no longer the shared one, such as a load
        // begun before a click replaced it.
        if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad)
        {
            return;
        }
        // Unregister last ad
        SplashScreen.nativeAd.unregisterView();
        // Inflate Native Ad into Container
        inflateAd(SplashScreen.nativeAd, this.ll, this);

    }

    /**
     * Load errors are ignored, so both ad containers stay hidden.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }
    private void pandulam_add()
    {
        includedLayout = findViewById(R.id.natvielayout);
        ll = (RelativeLayout) includedLayout.findViewById(R.id.slider);
        // The ad slider stays gone until an ad is inflated into it.
        ll.setVisibility(View.GONE);

        ImageView cutaddbutton=(ImageView) includedLayout.findViewById(R.id.cutaddbutton);
        cutaddbutton.setVisibility(View.INVISIBLE);

        if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())
        {
            // Unregister last ad
            SplashScreen.nativeAd.unregisterView();
            // A reused ad still carries its old listener, so it is pointed at this activity before
            // being shown.
            SplashScreen.nativeAd.setAdListener(this);
            // Inflate Native Ad into Container
            inflateAd(SplashScreen.nativeAd,ll,this);
        }
        else
        {
            fb_nativeddload();
        }

    }

   // This is  methoad for how add will we visible in natvi add
    public void inflateAd(NativeAd nativeAd, View adView, Context c) {

        nativeaddlay.setVisibility(View.VISIBLE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        // Set autoplay setting for the media view
        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        // Set autoplay on mobile setting for the media view
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView title = (TextView) adView.findViewById(R.id.title);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        String adbody;
        // Bodies over 50 characters become their first 40 plus "....": a 60-character body shows
        // 44 characters. Bodies of 41 to 50 characters are kept whole.
        if (nativeAd.getAdBody().length() > 50) {
            String shortBody = nativeAd.getAdBody().substring(0, 40);
            adbody = shortBody + "....";
        } else {
            adbody = nativeAd.getAdBody();
        }
        nativeAdSocialContext.setText(adbody);
        // Set the Text.
        String titinename;
        // Titles over 30 characters become their first 25 plus "....": a 31-character title shows
        // 29.
        if (nativeAd.getAdTitle().length() > 30) {
            String shortTitle = nativeAd.getAdTitle().substring(0, 25);
            titinename = shortTitle + "....";
        } else {
            titinename = nativeAd.getAdTitle();
        }
        title.setText(titinename);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdMedia.setNativeAd(nativeAd);
        // Binds the ad to adView so taps on it count as ad clicks. That is why earlier bindings
        // are unregistered before this runs.
        nativeAd.registerViewForInteraction(adView);
        ll.setVisibility(View.VISIBLE);
    }

    private void fb_nativeddload()
    {
        // The placement id comes from a string resource. This activity receives the load and click
        // callbacks.
        SplashScreen.nativeAd = new NativeAd(this, getString(R.string.Native_add_ander));
        SplashScreen.nativeAd.setAdListener(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        SplashScreen.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

}
