/*
 * Shows the result of a device scan as a column of cards, one per check: usage access, uninstall
 * protection, images and videos to hide, break-in alerts and recommended apps to lock. Each card
 * is built in onCreate, is hidden when its check already passes, and is paired with a success
 * view. A vertical flip animation swaps in the success view once the user finishes the action,
 * detected either in onActivityResult or through static flags on ScaneActivity read in onResume.
 * The header summarises the same checks plus a stored scan score. When online and not every check
 * passes, a native ad is loaded from Facebook or AdMob, with one fallback to the other network,
 * and cached in static fields on SplashScreen.
 */
package com.renbeza.scane;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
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
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Installapplication;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.applock.SettingsLollipop;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.MenuScreen;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FlipVerticalToAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the NativeAdListener for Facebook native ads, so load, error and click callbacks for the
 * shared SplashScreen.nativeAd come back to this screen.
 */
public class ScanDetailsActivity extends AppCompatActivity implements NativeAdListener {
    public static final int ACTIVITY_RESULT_ASSIBILITY = 101;
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    /**
     * Set in onCreate before any card is built, because the card builders and the ad and dialog
     * code use this static reference as their Context or Activity.
     */
    public static ScanDetailsActivity scanDetailsActivity;
    /**
     * True while an AdMob request started here is pending. fb_nativeddload checks it so a Facebook
     * load is not started at the same time. Being static, it is shared across instances.
     */
    public static boolean IsAdmobAds = false;
    /**
     * True while a Facebook load started by fb_nativeddload is pending, and cleared on load or
     * error. LoadNativeAdsAdmob starts a new AdMob request only while this is false, or when a
     * Facebook ad is already loaded.
     */
    public static boolean IsFacebook = false;
    View enableViewsuccefly;
    View uninstaler_enable_Viewsuccefly;
    View BrekaIn_Viewsuccefly;
    View videohide_view;
    View imagehide_view;
    View BreakIn_view;
    View uninstaller_view;
    View recommenapps_view;
    View Assibility_view;
    RelativeLayout enable_privantUn_succefly_layout;
    RelativeLayout enable_assb_succefly_layout;
    RelativeLayout BreakIn_succefly_layout;
    RelativeLayout hide_image_succefly_layout;
    RelativeLayout Recommapps_succefly_layout;
    TextView description_video;
    TextView title_video;
    TextView title_video_center;
    TextView description_image;
    TextView title_image;
    TextView title_image_center;
    RelativeLayout hide_video_succefly_layout;
    View image_hide_Viewsuccefly;
    View video_hide_Viewsuccefly;
    View recommapps_Viewsuccefly;
    /**
     * Image and video counts from the launching intent. Zero hides the matching card and is one of
     * the conditions for the safe state.
     */
    int imasize;
    int videosize;
    ImageView backbutton;
    ComponentName adminReceiver;
    DevicePolicyManager devicePolicyManager;
    RelativeLayout uninstallerLayout;
    RelativeLayout assibilityLayout;
    RelativeLayout imageHideLayout;
    RelativeLayout videoHideLayout;
    RelativeLayout breakInAlertLayout;
    RelativeLayout recommendedAppsLayout;
    /**
     * Set by Recommended_apps when at least one recommended app is installed and not yet locked.
     * safe_icon_hide_unhide and top_layout_colorchange read it, so Recommended_apps must run
     * before them.
     */
    boolean isrecomend =false;
    /**
     * Becomes true only when safe_icon_hide_unhide finds every check passing; onCreate then skips
     * loading ads.
     */
    boolean ISsafe =false;
    /**
     * Guards the fallback between ad networks. callNativeAds sets it to true, and the first
     * failure on either network clears it while trying the other, so a second failure stops
     * instead of switching back again.
     */
    static boolean IscallOneTime=true;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    LinearLayout nativeaddrelativelayout_long;
    ImageView LodingImage;
    LinearLayout topds_area;
    FrameLayout admobadlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scan_details_activity);
        // Must be assigned before the card builders below, which use this static reference as a
        // Context.
        scanDetailsActivity = this;

        KillAllActivity.kill_activity(scanDetailsActivity);

        // The launching intent must carry extras. A missing IMAGEPATHSIZE or VIDEOPATHSIZE key
        // reads as 0, which hides that card.
        Bundle extras=getIntent().getExtras();
        imasize=extras.getInt("IMAGEPATHSIZE");
        videosize=extras.getInt("VIDEOPATHSIZE");

        // Order matters. imasize and videosize are read before this point, and Recommended_apps
        // sets isrecomend; safe_icon_hide_unhide needs all three to decide whether to show the
        // safe icon and set ISsafe.
        assibility_enable_disable();
        uninstaller_enable_disable();
        Image_hide(imasize);
        Video_hide(videosize);
        Break_in_alert_enable();
        Recommended_apps();
        safe_icon_hide_unhide();

        backbutton=(ImageView)findViewById(R.id.backbutton);

        // The header back arrow behaves like the system back key.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The ad area starts with only the loading image visible. Whichever network delivers an ad
        // makes its own container visible and hides the loader.
        nativeaddrelativelayout_long = (LinearLayout) findViewById(R.id.nativeaddlay);

        nativeaddrelativelayout_long.setVisibility(View.VISIBLE);

        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);

        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);

        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);


        // Ads are requested only when online and when safe_icon_hide_unhide did not mark the
        // screen as safe; otherwise the loading image stays.
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false))
        {
            if(!ISsafe) {
                callNativeAds();
            }
        }


    }
    /**
     * Tints the status bar with the given ARGB colour, and only on levels above API 19.
     * Translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set so the colour
     * passed to setStatusBarColor is drawn.
     */
    @SuppressLint("NewApi")
    private void actiobar(int colore)
    {
        if (Build.VERSION.SDK_INT > 19) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colore);
        }
    }

    /**
     * Builds the usage-access card, which is hidden when hasUsageStatsPermission already holds.
     * The success view is prepared here but is shown only when onActivityResult sees request code
     * 121 with the permission granted.
     */
    private void assibility_enable_disable()
    {
       Assibility_view=findViewById(R.id.assibilitpro);
        assibilityLayout=(RelativeLayout)findViewById(R.id.f1);
        if(AssibilityServicsDilog.hasUsageStatsPermission(this))
        {
            assibilityLayout.setVisibility(View.GONE);
        }
        // Every card include reuses the same child ids (slider, detaildis, fname, trybutton,
        // appicon, ripple). Lookups therefore go through the card's own root view rather than the
        // activity, or they would hit the first card in the layout.
        RelativeLayout assibilitSlider =(RelativeLayout)Assibility_view.findViewById(R.id.slider);

        TextView detail_dis =(TextView)assibilitSlider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)assibilitSlider.findViewById(R.id.fname);
        TextView assibilit_trybutton =(TextView)assibilitSlider.findViewById(R.id.trybutton);
        ImageView asssisius_icon =(ImageView)assibilitSlider.findViewById(R.id.appicon);
        MaterialRippleLayout assibilit_materialRippleLayout = (MaterialRippleLayout)assibilitSlider. findViewById(R.id.ripple);

        assibilit_trybutton.setText(getResources().getString(R.string.Enable_btn));
        detail_dis.setText(getResources().getString(R.string.enableAssibility_L_Text));
        detail_fname.setText(getResources().getString(R.string.Applock_access_error));
        asssisius_icon.setImageResource(R.drawable.scan_access_req);
        // setTextSize with a single argument takes sp units.
        assibilit_trybutton.setTextSize(15);

        enableViewsuccefly=findViewById(R.id.assibilitSuccessfully);

        enable_assb_succefly_layout =(RelativeLayout)enableViewsuccefly.findViewById(R.id.slider);
        TextView description_number =    (TextView)enable_assb_succefly_layout.findViewById(R.id.detaildis);
        TextView title_number =    (TextView)enable_assb_succefly_layout.findViewById(R.id.fname);
        description_number.setText(getResources().getString(R.string.Do_not_disable_this_access));
        title_number.setText(getResources().getString(R.string.successfully_Enabled));
        // A tap asks for the permission through AssibilityServicsDilog, then 500 ms later opens
        // SettingsLollipop from a Handler on the main thread, so the two launches happen in that
        // order.
        assibilit_materialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssibilityServicsDilog.requestUsageStatsPermission(scanDetailsActivity);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent=new Intent(ScanDetailsActivity.this,SettingsLollipop.class);
                        startActivity(intent);
                    }
                },500);
            }


        });
    }
    /**
     * Builds the uninstall-protection card, which is hidden when the stored PREVENTINSTALLER flag
     * is true. A tap opens PreventUninstallerDialog. The success flip runs from onActivityResult
     * when the device-admin request returns RESULT_OK.
     */
    private void uninstaller_enable_disable()
    {
        uninstaller_view=findViewById(R.id.uninstallerpro);
        uninstallerLayout=(RelativeLayout)findViewById(R.id.f2);
        if(Saveboolean.getbooleandata(getApplicationContext(),"PREVENTINSTALLER"))
        {
            uninstallerLayout.setVisibility(View.GONE);
        }
        RelativeLayout uninstaller_Slider =(RelativeLayout)uninstaller_view.findViewById(R.id.slider);

        TextView detail_dis =(TextView)uninstaller_Slider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)uninstaller_Slider.findViewById(R.id.fname);
        TextView uninstaller_trybutton =(TextView)uninstaller_Slider.findViewById(R.id.trybutton);
        ImageView appicon =(ImageView)uninstaller_Slider.findViewById(R.id.appicon);
        MaterialRippleLayout uniastaller_ripple = (MaterialRippleLayout)uninstaller_Slider. findViewById(R.id.ripple);

        uninstaller_trybutton.setText(getResources().getString(R.string.Enable_btn));
        detail_dis.setText(getResources().getString(R.string.enable_it_toprevent_f_o));
        detail_fname.setText(getResources().getString(R.string.unistaller_protection_not_enable));
        appicon.setImageResource(R.drawable.uninstallprot);
        uninstaller_trybutton.setTextSize(15);

        uninstaler_enable_Viewsuccefly=findViewById(R.id.uninstallingSuccessfully);
        enable_privantUn_succefly_layout =(RelativeLayout)uninstaler_enable_Viewsuccefly.findViewById(R.id.slider);
        TextView description_number =    (TextView)enable_privantUn_succefly_layout.findViewById(R.id.detaildis);
        TextView title_number =    (TextView)enable_privantUn_succefly_layout.findViewById(R.id.fname);
        description_number.setText(getResources().getString(R.string.Do_not_disable_this_access_uninstalling));
        title_number.setText(getResources().getString(R.string.successfully_Enabled));
        uniastaller_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privent_unstaller();
            }
        });
    }

    /**
     * Builds the image card from the count passed in. 0 hides the card; otherwise the title is the
     * count, a space, then the to-be-processed text, so 12 gives "12 " plus that string. A tap
     * opens Show_Image_Video_Cleaner with ACTIVITYNAME set to image.
     */
    private void Image_hide(int size)
    {
        imagehide_view=findViewById(R.id.imagepro);
        imageHideLayout=(RelativeLayout)findViewById(R.id.f4);
        if(size==0)
        {
            imageHideLayout.setVisibility(View.GONE);
        }
        RelativeLayout image_Slider =(RelativeLayout)imagehide_view.findViewById(R.id.slider);

        TextView detail_dis =(TextView)image_Slider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)image_Slider.findViewById(R.id.fname);
        TextView scane_trybutton =(TextView)image_Slider.findViewById(R.id.trybutton);
        ImageView appicon =(ImageView)image_Slider.findViewById(R.id.appicon);
        MaterialRippleLayout scane_ripple = (MaterialRippleLayout)image_Slider. findViewById(R.id.ripple);

        scane_trybutton.setText(getResources().getString(R.string.Hide));
        detail_dis.setText(getResources().getString(R.string.hide_your_most_private_image));
        detail_fname.setText(size+" "+getResources().getString(R.string.Image_to_be_processed));
        appicon.setImageResource(R.drawable.imscn);
        scane_trybutton.setTextSize(15);

        image_hide_Viewsuccefly=findViewById(R.id.image_hide_Successfully);
        hide_image_succefly_layout =(RelativeLayout)image_hide_Viewsuccefly.findViewById(R.id.slider);
        description_image =    (TextView)hide_image_succefly_layout.findViewById(R.id.detaildis);
        title_image =    (TextView)hide_image_succefly_layout.findViewById(R.id.fname);
        title_image_center=(TextView)hide_image_succefly_layout.findViewById(R.id.fname2);

        title_image.setText(getResources().getString(R.string.Successfully_hide));
        description_image.setText(getResources().getString(R.string.Check_hide_images_in_Nev_Privacy));
        title_image_center.setText(getResources().getString(R.string.processed));
        // The centred title stays hidden until onResume sees ISIMAGESKIP, which swaps it in for
        // the normal title and description.
        title_image_center.setVisibility(View.GONE);
        scane_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScanDetailsActivity.this,Show_Image_Video_Cleaner.class);
                intent.putExtra("ACTIVITYNAME","image");
                startActivity(intent);
            }
        });
    }

    /**
     * Mirrors Image_hide for videos. A count of 0 hides the card, the title shows the count, and a
     * tap opens Show_Image_Video_Cleaner with ACTIVITYNAME set to video. The hidden centred title
     * is used in the ISVIDEOSKIP case in onResume.
     */
    private void Video_hide(int size)
    {
        videohide_view=findViewById(R.id.videopro);
        videoHideLayout=(RelativeLayout)findViewById(R.id.f5);
        if(size==0)
        {
            videoHideLayout.setVisibility(View.GONE);
        }
        RelativeLayout video_Slider =(RelativeLayout)videohide_view.findViewById(R.id.slider);

        TextView detail_dis =(TextView)video_Slider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)video_Slider.findViewById(R.id.fname);
        TextView scane_trybutton =(TextView)video_Slider.findViewById(R.id.trybutton);
        ImageView appicon =(ImageView)video_Slider.findViewById(R.id.appicon);
        MaterialRippleLayout scane_ripple = (MaterialRippleLayout)video_Slider. findViewById(R.id.ripple);

        scane_trybutton.setText(getResources().getString(R.string.Hide));
        detail_dis.setText(getResources().getString(R.string.hide_your_most_private_video));
        detail_fname.setText(size+" "+getResources().getString(R.string.video_to_be_processed));
        appicon.setImageResource(R.drawable.vscan);
        scane_trybutton.setTextSize(15);

        video_hide_Viewsuccefly=findViewById(R.id.video_hide_Successfully);

        hide_video_succefly_layout=(RelativeLayout)video_hide_Viewsuccefly.findViewById(R.id.slider);
        description_video =    (TextView)hide_video_succefly_layout.findViewById(R.id.detaildis);
        title_video =    (TextView)hide_video_succefly_layout.findViewById(R.id.fname);
        title_video_center=(TextView)hide_video_succefly_layout.findViewById(R.id.fname2);

        title_video.setText(getResources().getString(R.string.Successfully_hide));
        description_video.setText(getResources().getString(R.string.Check_hide_video_in_Nev_Privacy));
        title_video_center.setText(getResources().getString(R.string.processed));
        title_video_center.setVisibility(View.GONE);
        scane_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScanDetailsActivity.this,Show_Image_Video_Cleaner.class);
                intent.putExtra("ACTIVITYNAME","video");
                startActivity(intent);
            }
        });
    }
    /**
     * Builds the break-in alert card, which is hidden when the stored INTRUDERSELFE flag is true.
     * A tap opens PhotoListActivity. Its success flip is driven by ScaneActivity.ISBREAKINALERT in
     * onResume.
     */
    private void Break_in_alert_enable()
    {
        BreakIn_view=findViewById(R.id.brealinalertpro);
        breakInAlertLayout=(RelativeLayout)findViewById(R.id.f6);
        if(Saveboolean.getbooleandata(getApplicationContext(),"INTRUDERSELFE"))
        {
            breakInAlertLayout.setVisibility(View.GONE);
        }
        RelativeLayout ALERT_Slider =(RelativeLayout)BreakIn_view.findViewById(R.id.slider);

        TextView detail_dis =(TextView)ALERT_Slider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)ALERT_Slider.findViewById(R.id.fname);
        TextView scane_trybutton =(TextView)ALERT_Slider.findViewById(R.id.trybutton);
        ImageView appicon =(ImageView)ALERT_Slider.findViewById(R.id.appicon);
        MaterialRippleLayout scane_ripple = (MaterialRippleLayout)ALERT_Slider. findViewById(R.id.ripple);

        scane_trybutton.setText(getResources().getString(R.string.Enable_btn));
        detail_dis.setText(getResources().getString(R.string.Enable_break_in_alert_to_snapshot));
        detail_fname.setText(getResources().getString(R.string.Break_in_alrt_not_enabled));
        appicon.setImageResource(R.drawable.break_in_f);
        scane_trybutton.setTextSize(15);

        BrekaIn_Viewsuccefly=findViewById(R.id.break_in_Successfully);
        BreakIn_succefly_layout =(RelativeLayout)BrekaIn_Viewsuccefly.findViewById(R.id.slider);
        TextView description_number =    (TextView)BreakIn_succefly_layout.findViewById(R.id.detaildis);
        TextView title_number =    (TextView)BreakIn_succefly_layout.findViewById(R.id.fname);
        description_number.setText(getResources().getString(R.string.From_now_on_just_waiting_for_snooper));
        title_number.setText(getResources().getString(R.string.successfully_Enabled));
        scane_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScanDetailsActivity.this,PhotoListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the recommended-apps card. It starts hidden, with isrecomend false and every icon
     * slot hidden. It becomes visible only if at least one package in Utility.recommended is
     * installed and not already locked in DataBaseUnlockapp.
     */
    private void Recommended_apps()
    {
        recommenapps_view=findViewById(R.id.applockpro);
        recommendedAppsLayout=(RelativeLayout)findViewById(R.id.f3);
        recommendedAppsLayout.setVisibility(View.GONE);
        isrecomend=false;
        RelativeLayout recommended_Slider =(RelativeLayout)recommenapps_view.findViewById(R.id.slider);


        TextView detail_dis =(TextView)recommended_Slider.findViewById(R.id.detaildis);
        TextView detail_fname =(TextView)recommended_Slider.findViewById(R.id.fname);
        TextView Lock_now =(TextView)recommended_Slider.findViewById(R.id.trybutton);
        ImageView appicon =(ImageView)recommended_Slider.findViewById(R.id.appicon);
        MaterialRippleLayout scane_ripple = (MaterialRippleLayout)recommended_Slider. findViewById(R.id.ripple);

        ImageView icon1 =(ImageView)recommended_Slider.findViewById(R.id.app1);
        ImageView icon2 =(ImageView)recommended_Slider.findViewById(R.id.app2);
        ImageView icon3 =(ImageView)recommended_Slider.findViewById(R.id.app3);
        ImageView icon4 =(ImageView)recommended_Slider.findViewById(R.id.app4);
        ImageView icon5 =(ImageView)recommended_Slider.findViewById(R.id.app5);
        ImageView icon6 =(ImageView)recommended_Slider.findViewById(R.id.app6);


        // Six fixed icon slots, which matching apps fill in list order.
        ImageView Image_Array[]={icon1,icon2,icon3,icon4,icon5,icon6};
        for(int i=0;i<Image_Array.length;i++)
        {
            Image_Array[i].setVisibility(View.GONE);
        }

        DataBaseUnlockapp dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
        int recommended_size=0;
        int icon_arraycount=0;
        // Every match is counted, but only the first six get icons. With eight matches, slots 0 to
        // 5 show icons and the title reads 8 followed by the apps-recommended text. A new
        // ApplockUtility is created on each pass to fetch the icon by package name.
        for(int j=0;j<Utility.recommended.length;j++)
        {
            ApplockUtility applockUtility=new ApplockUtility(ScanDetailsActivity.this);
            if((Utility.appInstalledOrNot(Utility.recommended[j],scanDetailsActivity))&&(!dataBaseUnlockapp.is_applocked(Utility.recommended[j])))
            {
                recommended_size++;
                if(icon_arraycount<6) {
                    Image_Array[icon_arraycount].setImageDrawable(applockUtility.geticonfrompakagename(Utility.recommended[j]));
                    Image_Array[icon_arraycount].setVisibility(View.VISIBLE);
                    icon_arraycount++;
                }
                recommendedAppsLayout.setVisibility(View.VISIBLE);
                isrecomend=true;
            }
        }

        Lock_now.setText(getResources().getString(R.string.Lock_Now));
        detail_dis.setText(getResources().getString(R.string.Prevent_personal_information_leaking));
        detail_fname.setText(recommended_size+" "+getResources().getString(R.string.Apps_recommended_to_lock));
        appicon.setImageResource(R.drawable.apprecoscan);
        Lock_now.setTextSize(15);

        recommapps_Viewsuccefly=findViewById(R.id.applockSuccessfully);

        Recommapps_succefly_layout =(RelativeLayout)recommapps_Viewsuccefly.findViewById(R.id.slider);
        TextView description_number =    (TextView)Recommapps_succefly_layout.findViewById(R.id.detaildis);
        TextView title_number =    (TextView)Recommapps_succefly_layout.findViewById(R.id.fname);
        description_number.setText(getResources().getString(R.string.Check_locked_apps_in_Applock));
        title_number.setText(getResources().getString(R.string.Successfully_lock));
        // A tap opens Installapplication with ACTIVITY set to ScanActivity. The flip to the
        // success view happens later, in onResume, when ScaneActivity.ISAPPLOCK is set.
        scane_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScanDetailsActivity.this,Installapplication.class);
                intent.putExtra("ACTIVITY","ScanActivity");
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 121 the permission is checked again instead of reading resultCode. The
        // card flips to its success view only if access is granted; otherwise the card stays as it
        // is.
        switch (requestCode) {
            case 121:
                if(AssibilityServicsDilog.hasUsageStatsPermission(this))
                {
                    // When the flip ends, the listener changes visibility on the UI thread: the
                    // success view becomes visible and the original card is set to GONE.
                    FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(Assibility_view);
                    flp.setFlipToView(enableViewsuccefly).setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    enableViewsuccefly.setVisibility(View.VISIBLE);
                                    Assibility_view.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).setInterpolator(new LinearInterpolator()).animate();
                }
                return;
            case ACTIVITY_RESULT_DEVICE_ADMIN:
                break;
            // Only ACTIVITY_RESULT_DEVICE_ADMIN reaches the RESULT_OK check below.
            default:
                // other request codes are not handled here
                return;
        }

        // Reached for the device-admin result. RESULT_OK swaps the uninstall-protection card
        // for its success view.
        if (resultCode == Activity.RESULT_OK){
            // The same flip as the usage-access card, here from the uninstall-protection card to
            // its success view.
            FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(uninstaller_view);
            flp.setFlipToView(uninstaler_enable_Viewsuccefly).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            uninstaler_enable_Viewsuccefly.setVisibility(View.VISIBLE);
                            uninstaller_view.setVisibility(View.GONE);
                        }
                    });
                }
            }).setInterpolator(new LinearInterpolator()).animate();
        }
    }
    /**
     * Toggles the device-admin state of AdminReceiver. When it is active, it is removed from the
     * active admins. When it is inactive, the system add-admin screen opens with the app_message
     * explanation and request code ACTIVITY_RESULT_DEVICE_ADMIN, whose RESULT_OK onActivityResult
     * handles.
     */
    public void set_uninstalling_pro(){
        adminReceiver = new ComponentName(scanDetailsActivity, AdminReceiver.class);
        devicePolicyManager = (DevicePolicyManager)scanDetailsActivity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean active = devicePolicyManager.isAdminActive(adminReceiver);
        if (active) {
            List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
            // getActiveAdmins returns null when no admin is active, so the loop is skipped in that
            // case.
            if (activeAdmins != null) {
                for (ComponentName admin : activeAdmins) {
                    if (admin.equals(adminReceiver)) {
                        devicePolicyManager.removeActiveAdmin(admin);
                    }
                }
            }

        } else {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.app_message));
            startActivityForResult(intent, ACTIVITY_RESULT_DEVICE_ADMIN);
        }
    }

    /**
     * Consumes one-shot static flags on ScaneActivity that another screen sets while this one is
     * in the background. Each flag is cleared before its flip starts, so coming back to this
     * screen again does not replay the animation.
     */
    @Override
    protected void onResume() {
        if(ScaneActivity.ISIMAGEHIDE)
        {
            ScaneActivity.ISIMAGEHIDE=false;
            // A skip result changes the success text before the flip reveals it: description and
            // title are hidden and the centred processed title is shown instead.
            if(ScaneActivity.ISIMAGESKIP)
            {
                ScaneActivity.ISIMAGESKIP=false;
                description_image.setVisibility(View.GONE);
                title_image.setVisibility(View.GONE);
                title_image_center.setVisibility(View.VISIBLE);
            }
            FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(imagehide_view);
            flp.setFlipToView(image_hide_Viewsuccefly).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            image_hide_Viewsuccefly.setVisibility(View.VISIBLE);
                            imagehide_view.setVisibility(View.GONE);
                        }
                    });
                }
            }).setInterpolator(new LinearInterpolator()).animate();
        }
        if(ScaneActivity.ISVIDEOHIDE)
        {
            ScaneActivity.ISVIDEOHIDE=false;
            if(ScaneActivity.ISVIDEOSKIP)
            {
                ScaneActivity.ISVIDEOSKIP=false;
                description_video.setVisibility(View.GONE);
                title_video.setVisibility(View.GONE);
                title_video_center.setVisibility(View.VISIBLE);
            }
            FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(videohide_view);
            flp.setFlipToView(video_hide_Viewsuccefly).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            video_hide_Viewsuccefly.setVisibility(View.VISIBLE);
                            videohide_view.setVisibility(View.GONE);
                        }
                    });
                }
            }).setInterpolator(new LinearInterpolator()).animate();
        }
        // ISAPPLOCK flips the recommended-apps card, and ISBREAKINALERT below flips the break-in
        // card, in the same way.
        if(ScaneActivity.ISAPPLOCK)
        {
            ScaneActivity.ISAPPLOCK=false;
            FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(recommenapps_view);
            flp.setFlipToView(recommapps_Viewsuccefly).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            recommapps_Viewsuccefly.setVisibility(View.VISIBLE);
                            recommenapps_view.setVisibility(View.GONE);
                        }
                    });
                }
            }).setInterpolator(new LinearInterpolator()).animate();
        }
        if(ScaneActivity.ISBREAKINALERT)
        {
            ScaneActivity.ISBREAKINALERT=false;
            FlipVerticalToAnimation flp=  new FlipVerticalToAnimation(BreakIn_view);
            flp.setFlipToView(BrekaIn_Viewsuccefly).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            BrekaIn_Viewsuccefly.setVisibility(View.VISIBLE);
                            BreakIn_view.setVisibility(View.GONE);
                        }
                    });
                }
            }).setInterpolator(new LinearInterpolator()).animate();
        }
        // Runs on every resume, so the header follows permissions or flags changed while this
        // screen was hidden. super.onResume is called after this.
        top_layout_colorchange();

        super.onResume();
    }
    /**
     * Shows the safe icon and a plain background only when all checks pass: usage access granted,
     * PREVENTINSTALLER and INTRUDERSELFE stored as true, no images or videos counted, and no
     * recommended app left to lock. Only then does ISsafe become true, which stops onCreate from
     * loading ads.
     */
    private void safe_icon_hide_unhide()
    {
        RelativeLayout safeicon=(RelativeLayout)findViewById(R.id.safeiconlyout);
        RelativeLayout mainlay=(RelativeLayout)findViewById(R.id.mainlayout);

        // Hidden first, so any failed check below leaves it hidden.
        safeicon.setVisibility(View.GONE);
        if(AssibilityServicsDilog.hasUsageStatsPermission(this)&&Saveboolean.getbooleandata(getApplicationContext(),"PREVENTINSTALLER"))
        {

            if(imasize ==0)
            {
                if(videosize ==0)
                {
                    if (Saveboolean.getbooleandata(getApplicationContext(),"INTRUDERSELFE")){
                        if(!isrecomend) {
                            safeicon.setVisibility(View.VISIBLE);
                            mainlay.setBackgroundColor(Color.parseColor("#ffffff"));
                            ISsafe = true;
                        }
                    }

                }
            }
        }
    }
    /**
     * Sets the header colour, status-bar colour and texts. The first branch checks the same
     * all-pass conditions as safe_icon_hide_unhide and shows the safe text. If usage access and
     * PREVENTINSTALLER hold but another check fails, the header is left unchanged. Otherwise the
     * stored scan score decides the state.
     */
    private void top_layout_colorchange ()
    {
        TextView headerText = (TextView) findViewById(R.id.applockbutton);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.action_layout);
        TextView issueText=(TextView)findViewById(R.id.issu);
        if(AssibilityServicsDilog.hasUsageStatsPermission(this)&&Saveboolean.getbooleandata(getApplicationContext(),"PREVENTINSTALLER"))
        {

            if(imasize ==0)
            {
                if(videosize ==0)
                {
                    if (Saveboolean.getbooleandata(getApplicationContext(),"INTRUDERSELFE")){
                        if(!isrecomend) {
                            headerLayout.setBackgroundColor(Color.parseColor("#3C8EDA"));
                            actiobar(Color.parseColor("#3C8EDA"));
                            headerText.setText(getResources().
                                    getString(R.string.safe));
                            issueText.setText(getResources().
                                    getString(R.string.noissufound));
                        }
                    }
                }
            }
        }
        else
        {
            // A NullPointerException anywhere in this block is caught and discarded, leaving
            // whatever header state was set up to that point.
            try
            {
                // When MenuScreen's static hide_ImageAlbumActivity is present, its
                // scane_image_vide_brek_etc runs before the score is read.
                if( MenuScreen.hide_ImageAlbumActivity != null)
                {
                    MenuScreen.hide_ImageAlbumActivity.scane_image_vide_brek_etc();
                }
                // The score is read as progress out of six, and the issue text shows 6 minus the
                // score. A score of 2 gives "4 " plus the more-issues text.
                int persent = Saveboolean.get_scan_percantage(scanDetailsActivity);
                // A score of 2 or 3 gives the optimizable state with the #ED8D00 colour.
                if ((Saveboolean.get_scan_percantage(scanDetailsActivity) == 2) || (Saveboolean.get_scan_percantage(scanDetailsActivity) == 3))
                {
                    headerLayout.setBackgroundColor(Color.parseColor("#ED8D00"));
                    headerText.setText(getResources().getString(R.string.optimizable));
                    actiobar(Color.parseColor("#ED8D00"));
                    if(issueText !=null)
                    {
                        issueText.setText((6-persent)+" "+getResources().getString(R.string.moreissufound));
                    }
                }
                else if (Saveboolean.get_scan_percantage(scanDetailsActivity) >= 4)
                {
                    // A score of 4 or more counts as safe only when PREVENTINSTALLER is stored as
                    // true. A score of 6 then shows the no-issue text, while 4 or 5 still shows 2
                    // or 1 issues. Without the flag the header shows the optimizable state.
                    if(Saveboolean.getbooleandata(scanDetailsActivity, "PREVENTINSTALLER"))
                    {
                        headerLayout.setBackgroundColor(Color.parseColor("#3C8EDA"));
                        actiobar(Color.parseColor("#3C8EDA"));
                        headerText.setText(getResources().getString(R.string.safe));
                        if(issueText !=null)
                        {
                            if(persent ==6)
                            {
                                issueText.setText(getResources().
                                        getString(R.string.noissufound));
                            }
                            else
                            {
                                issueText.setText((6-persent)+" "+getResources().getString(R.string.moreissufound));
                            }
                        }
                    }
                    else
                    {
                        headerLayout.setBackgroundColor(Color.parseColor("#ED8D00"));
                        headerText.setText(getResources().getString(R.string.optimizable));
                        actiobar(Color.parseColor("#ED8D00"));
                        if(issueText !=null)
                        {
                            issueText.setText((6-persent)+" "+getResources().getString(R.string.moreissufound));
                        }
                    }
                }
                else
                {
                    // Any other score, including 0, 1 or a negative value, gives the in-danger
                    // state; a score of 0 shows 6 issues.
                    headerLayout.setBackgroundColor(Color.parseColor("#e63f3f"));
                    headerText.setText(getResources().getString(R.string.InDanger));
                    actiobar(Color.parseColor("#e63f3f"));
                    if(issueText !=null)
                    {
                        issueText.setText((6-persent)+" "+getResources().getString(R.string.moreissufound));
                    }
                }
            }catch (NullPointerException e){}


        }
    }
    /**
     * Opens PreventUninstallerDialog, constructed with true, with no title and a transparent
     * window background; a tap outside does not dismiss it. requestFeature is called before show,
     * because Android accepts window features only before the window content is set.
     */
    private  void privent_unstaller()
    {
        PreventUninstallerDialog pvun=new PreventUninstallerDialog(scanDetailsActivity,true);
        pvun.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        pvun.show();
        pvun.setCanceledOnTouchOutside(false);
        pvun.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Picks the ad network from MainActivity.Nativeadtype, ignoring case. The Facebook value or
     * any unrecognised value goes to pandulam_add, and the AdMob value goes to LoadNativeAdsAdmob.
     * Resetting IscallOneTime gives each call one fallback. It is also called after an ad click to
     * load a replacement.
     */
    private void callNativeAds()
    {
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false))
        {
            IscallOneTime=true;
            if(MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook))
            {
                pandulam_add();
            }
            else if(MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds))
            {
                LoadNativeAdsAdmob(this);
            }else
            {
                pandulam_add();
            }
        }
    }

    public void LoadNativeAdsAdmob(final Activity activity) {
        // Since && binds before ||, a new AdMob request starts in two cases. One is when no AdMob
        // ad is cached, no Facebook load is pending and no Facebook ad exists; the other is when a
        // Facebook ad is already loaded. Otherwise a cached AdMob ad, if any, is shown without a
        // request, and with nothing cached nothing changes.
        if (SplashScreen.unifiedNativeAdAdoutScreen == null && IsFacebook == false && SplashScreen.nativeAd==null || SplashScreen.nativeAd !=null && SplashScreen.nativeAd.isAdLoaded()) {

            // Marks the request as pending, so fb_nativeddload will not start a Facebook load
            // alongside it.
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    IsAdmobAds = false;
                    // The ad is stored in SplashScreen so later visits can show it through the
                    // else branch without a new request. The AdMob frame then replaces the loader,
                    // and the Facebook container is hidden.
                    SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adView);

                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adView);
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);


                }
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the cached ad is cleared. If no fallback has happened since
                    // callNativeAds, Facebook is tried once.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if(IscallOneTime){
                        IscallOneTime =false;
                        pandulam_add();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click discards the cached ad and shows the loader while callNativeAds
                    // fetches a replacement, so the clicked ad is not reused.
                    SplashScreen.unifiedNativeAdAdoutScreen=null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();


            AdRequest adRequest = new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build();
            adLoader.loadAd(adRequest);
        }
        else
        {
            if(SplashScreen.unifiedNativeAdAdoutScreen !=null)
            {
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                        .inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adView);

                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);

                nativeAdLayout.setVisibility(View.GONE);
                nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }

        }
    }
    /**
     * A Facebook click follows the same pattern as the AdMob click handler: the shared
     * SplashScreen.nativeAd is dropped and a new ad is loaded.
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
        // Ignores callbacks for any ad that is not the current SplashScreen.nativeAd, such as one
        // replaced after a click or an error.
        if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad) {
            return;
        }
        IsFacebook =false;
        SplashScreen.nativeAd.unregisterView();
        inflateAd(SplashScreen.nativeAd,this);
    }

    /**
     * A Facebook failure clears the shared ad and falls back to AdMob once per callNativeAds call.
     * Since the guard is then already cleared, a later AdMob failure does not come back here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        SplashScreen.nativeAd=null;
        IsFacebook = false;
        if(IscallOneTime){
            IscallOneTime =false;
            LoadNativeAdsAdmob(this);
        }
    }
    /**
     * Puts a fresh Facebook ad layout into nativeAdLayout. If SplashScreen.nativeAd is already
     * loaded it is reused, with its listener pointed at this activity so clicks and errors reach
     * this screen; otherwise a new load starts.
     */
    private void pandulam_add() {

        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        if (SplashScreen.nativeAd !=null && SplashScreen.nativeAd.isAdLoaded()) {
            // unregisterView detaches the ad from any views it was bound to before it is bound
            // here.
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(this);
            inflateAd(SplashScreen.nativeAd, this);
        }
        else
        {
            fb_nativeddload();

        }
    }
    /**
     * Starts a Facebook load only when no AdMob request is pending. The new NativeAd replaces the
     * shared one, and IsFacebook marks it pending until onAdLoaded or onError. MediaCacheFlag.ALL
     * asks the SDK to cache all media with the ad.
     */
    private void fb_nativeddload() {
        if(!IsAdmobAds) {
            IsFacebook =true;
            SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
            SplashScreen.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Binds a loaded Facebook ad into a newly inflated layout. The AdOptionsView goes first in the
     * ad-choices container, and the advertiser name, body text, call to action and sponsored label
     * fill the text fields. Icon, button, title and media are registered as click targets. The
     * Facebook container then replaces the loader and the AdMob frame is hidden.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {

        try {
            SplashScreen.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponsored_textView = (TextView) adView.findViewById(R.id.textView1);

            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // With no call to action the button is made INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            sponsored_textView.setText(nativeAd.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdMedia);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

            // These visibility changes come last, so if a NullPointerException is caught earlier
            // in the block the loading image stays visible.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);

        } catch (NullPointerException e) {

        }
    }
}
