/*
 * Shows a PIN lock screen for the package named in the "PAKAGENAME" extra: the lockscreen layout
 * is inflated into a full-screen view and added as a system overlay through the WindowManager, or
 * as content of this activity when the locked package is this app or overlays are not allowed.
 * onCreate resets static state and starts a home-key watcher, and each onResume rebuilds the
 * overlay in displayAlert, then wires the popup menu, hides the ad containers and may request a
 * native ad. Digit presses are handled by Buttonclick, and a fingerprint match runs lock() and
 * then the static remove(), which takes the overlay down, clears wm and finishes the activity. The
 * static fields changepincode, wm, view, pkgname and mCancellationSignal are shared by all
 * instances and by the static remove(). Native ads come from a Facebook or an AdMob loader, and
 * IscallOneTime lets each failed request fall back to the other network once.
 */
package com.telterio.applock;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.add.com.FulladdDisplay;
import com.add.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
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
import com.lanbetec.charging.UpdateService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.allarrylist.Firebase;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

//** Lock screen with PIN keypad

public class Changepincode extends AppCompatActivity implements NativeAdListener {
    /**
     * The C views show the locked app's icon and name in the centre; the Uper copies are filled at
     * the same time and only shown by hide_unhide_option once an ad takes the space.
     */
    TextView appnameC, appnameUper;
    ImageView appiconC, appiconUper;
    /**
     * Set to the newest instance in onCreate; the static remove() finishes whichever instance is
     * stored here, and onDestroy compares against it so an older instance does not cancel a newer
     * one's fingerprint session.
     */
    public static Changepincode changepincode;
    /**
     * Static so the home watcher, onBackPressed, onPause and onDestroy can all cancel the running
     * session; fingerprint_chake replaces it for each new session.
     */
    public static CancellationSignal mCancellationSignal;
    ApplockUtility applockUtility;
    WindowManager.LayoutParams params;
    public static View view;
    /**
     * Counts failed fingerprint attempts for the intruder photo; takeselfefromcamera sets it to
     * -99999 after a photo is taken.
     */
    int incorrectAttwmpt = 0;
    /**
     * durationS is the length in milliseconds of the popup menu's scale animations.
     */
    long duration = 300, durationS = 160;
    /**
     * Non-null means an overlay may be attached; remove() and onPause only act while it is set and
     * reset it to null afterwards.
     */
    static WindowManager wm;
    Typeface custom_font;
    public static Bitmap Bitmap;
    /**
     * The ten digit keys, which RandumKeyboard relabels so their order on screen may differ from
     * their field names.
     */
    TextView button0, button1, button2,
            button3, button4, button5,
            button6, button7, button8,
            button9;
    TextView attemptinfo, textViewhint;
    ImageView button_cler, moonimage, fingerprint;
    EditText pass;
    float alpha = 0.3f;
    Buttonclick buttonclick;
    boolean issetcolor = false;
    /**
     * height and width hold the screen size in pixels; they become the overlay's size, and width
     * 480 or less selects the smaller label text.
     */
    int height;
    boolean clickbutton = true;
    int width;
    FingerprintManager fingerprintManager;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    private LinearLayout adView;
    public SurfaceView surfaceView;
    public Preview preview;
    public Camera.PictureCallback jpegCallback;
    /**
     * Keys and action for the broadcast sent on fingerprint success, which carries the unlocked
     * package under EXTRA_PACKAGE_NAME.
     */
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    FrameLayout frameLayout;
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    private Animation pullanima;
    FrameLayout admobadlayout;
    /**
     * Allows one switch to the other ad network per request; onCreate and callNativeAds set it to
     * true, and each failure handler clears it before it falls back.
     */
    static boolean IscallOneTime = true;
    /**
     * The package being locked, read from the "PAKAGENAME" extra in displayAlert; many checks
     * compare it with this app's own package to choose between overlay and activity content.
     */
    static String pkgname = "";
    /**
     * fulllayout is the root that gets attached to the window; layout receives the theme
     * background.
     */
    public static LinearLayout layout, uperlayout, fulllayout;
    LinearLayout dialog_layout;
    /**
     * The digit keys in field order, filled in displayAlert before RandumKeyboard indexes it.
     */
    TextView[] img;
    PopupWindow dialog;
    public ActionView actionView;
    ImageView addopenbutton;
    MaterialRippleLayout forgotpassRipple;
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;
    private android.view.View popView, pop_background;
    private NativeAdLayout nativeAdLayout;//** Facebook
    /**
     * IsAdmobAds is true while an AdMob request is pending, and IsFacebook once a Facebook load
     * has started; each loader checks the other's flag so the two do not run at once.
     */
    public static boolean IsAdmobAds = false, IsFacebook = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {//**  lock screen
        super.onCreate(savedInstanceState);
        // Stored first because the helpers created below and the static remove() work through this
        // reference.
        changepincode = this;
        // These are static, so values left by an earlier lock screen are cleared before this one
        // requests ads.
        IsAdmobAds = false; IsFacebook = false; IscallOneTime=true;
        // Any pattern lock screen still open is closed so only this screen asks for the secret.
        PatternScreen.remove();
        if (PatternScreen.basePatternActivity != null) {
            PatternScreen.basePatternActivity.finish();
        }
        applockUtility = new ApplockUtility(changepincode);
        // The display size read here is later given to the overlay params as its width and height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Only API 21 and up has setStatusBarColor, which is why the check is for above KITKAT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {  //status bar color
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Any exception from hiding the framework action bar, for example when there is none, is
        // ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception e) {

        }
        Firebase firebase = new Firebase(changepincode);
        firebase.reddatafrom_firebase();
        AdMobNativeAds.InitializeAdmob(changepincode);

        // A home press or long press cancels the fingerprint session and removes the overlay;
        // without this a system overlay would stay over the launcher.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }

                remove();

            }

            @Override
            public void onHomeLongPressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                remove();
            }
        });
        mHomeWatcher.startWatch();


    }


    /**
     * Key events are passed on unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // On API 18 and below back is ignored, so the screen cannot be left this way there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            // Sending the user to the home screen rather than back into the locked app keeps that
            // app covered.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // remove() takes the overlay down; finish() above does not remove a view added through
            // wm.
            remove();
            KillAllActivity.chake_and_kill_activity();
        }

    }


    /**
     * Reads the saved pattern under "PATTERNLOCK"; an empty string means no pattern has been set.
     */
    public String getPassword(Context context) {
        SharedPreferences ad = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return ad.getString("PATTERNLOCK", "");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Removal is skipped while AppCheckServices.isonpausecall is set; the overlay then stays
        // up until remove() runs. Otherwise the fingerprint session ends with it.
        if (!AppCheckServices.isonpausecall) {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            try {
                if (wm != null) {
                    // Same test displayAlert uses to choose wm.addView: the view is only removed
                    // from the window manager when it was added there.
                    if (ApplockUtility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                        wm.removeViewImmediate(view);
                    }
                    // Cleared so that neither a later remove() nor displayAlert tries to remove
                    // the view again.
                    wm = null;
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    protected void onResume() {
        try
        {
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            // The whole overlay is rebuilt on every resume; displayAlert first removes the one
            // from an earlier resume.
            displayAlert(getApplicationContext());

            // Both calls look up views in the view just inflated by displayAlert, so they must
            // follow it.
            poupmenuslcick();
            handellayout();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When the FINGERPRINT setting is on, displayAlert has just started a session with a fresh
        // signal, so this branch only runs when a cancelled signal is still stored.
        if (mCancellationSignal != null && mCancellationSignal.isCanceled()) {
            fingerprint_chake();
        }

        try
        {
            // Ads are only requested for other apps' lock screens and when a network is available.
            if(Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false) && !pkgname.equalsIgnoreCase(getApplicationContext().getPackageName()))
            {
                callNativeAds();

            }
        }catch (NullPointerException e){}


        super.onResume();

    }

    public void displayAlert(Context context) throws PackageManager.NameNotFoundException, IOException {
        // Clears the overlay of an earlier call before wm and view are replaced; this only acts
        // when wm is still set. Unlike remove(), this keeps the activity open.
        try {
            if (wm != null && ApplockUtility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(getPackageName())) {
                wm.removeViewImmediate(view);
            }
        } catch (Exception e) {
        }
        int LAYOUT_FLAG;
        // The application context's window manager is used so the overlay is not tied to this
        // activity's window.
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // API 26 and up only accepts TYPE_APPLICATION_OVERLAY for overlays; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        }
        // The window never takes focus, so input comes through the on-screen digit keys rather
        // than a soft keyboard; the WRAP_CONTENT size is replaced right after with the full screen
        // size.
        params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        // Reset because a new view has just been made for this resume.
        issetcolor= false;
        view = layoutInflater.inflate(R.layout.lockscreen, null);
        layout = view.findViewById(R.id.maintlayout);
        uperlayout = view.findViewById(R.id.upercolorlayout);
        fulllayout = view.findViewById(R.id.multiop);
        // getExtras() must not be null here, so the intent that starts this activity must carry
        // the "PAKAGENAME" extra.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");
        addopenbutton=view.findViewById(R.id.addclickbutton);
        // Hidden at first; shown further down only when the locked package is another app.
        addopenbutton.setVisibility(View.GONE);
        forgotpassRipple=view.findViewById(R.id.unhiderapple);
        buttonclick = new Buttonclick();
        button0 = view.findViewById(R.id.pin_btn0);
        button1 = view.findViewById(R.id.pin_btn1);
        button2 = view.findViewById(R.id.pin_btn2);
        button3 = view.findViewById(R.id.pin_btn3);
        button4 = view.findViewById(R.id.pin_btn4);
        button5 = view.findViewById(R.id.pin_btn5);
        button6 = view.findViewById(R.id.pin_btn6);
        button7 = view.findViewById(R.id.pin_btn7);
        button8 = view.findViewById(R.id.pin_btn8);
        button9 = view.findViewById(R.id.pin_btn9);
        button_cler = view.findViewById(R.id.number_button_clear);
        moonimage = view.findViewById(R.id.moon);
        pass = view.findViewById(R.id.passcode);
        attemptinfo = view.findViewById(R.id.attempt);
        textViewhint = view.findViewById(R.id.textViewhint);
        fingerprint = view.findViewById(R.id.fingerprint);
        pass.setTransformationMethod(new CustomTextWatcher());
        appiconC = view.findViewById(R.id.appiconset);
        appnameC = view.findViewById(R.id.appname);
        appiconUper= view.findViewById(R.id.appiconuper);
        appnameUper= view.findViewById(R.id.appnameuper);
        // Both icon and name pairs are filled now, so hide_unhide_option can swap them later
        // without loading again.
        appiconC.setVisibility(View.VISIBLE);
        appiconUper.setVisibility(View.GONE);
        appnameUper.setVisibility(View.GONE);
        // settextview throws NameNotFoundException when the package is not installed; it
        // propagates to onResume, which catches it and skips the rest of this setup.
        setimageview(appiconC);
        settextview(appnameC, pkgname);
        setimageview(appiconUper);
        settextview(appnameUper, pkgname);
        img = new TextView[]{button0, button1, button2, button3, button4, button5, button6, button7,
                button8, button9};

        // img must be filled first, since RandumKeyboard writes a label to each of its entries.
        RandumKeyboard();


        // Buttonclick gets every key, the PIN field and the message views, and the "Changepincode"
        // tag identifies this screen to it.
        buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5, button6, button7,
                button8, button9, button_cler, pass, changepincode, "Changepincode", attemptinfo, textViewhint);
        SetImageTheam_Buttoncolor();


        // The first lock only stores the current time; afterwards the full-screen ad opens when
        // more than AdUtility.fulladstime ms have passed and a network is available, e.g. 90000 ms
        // since the last one against a 60000 ms limit opens it and stores the new time.
        if (FulladdDisplay.getLastFullAdsTime(getApplicationContext()) == 0) {
            FulladdDisplay.saveLastFullAdsTime(changepincode, System.currentTimeMillis());
        } else {
            long FulladsStoredInMillis = AdUtility.fulladstime;
            if (System.currentTimeMillis() - FulladdDisplay.getLastFullAdsTime(getApplicationContext()) > FulladsStoredInMillis && (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false))) {
                Launcheractivity.IsShowSplashads = false;
                Intent changepin = new Intent(changepincode, FulladdDisplay.class);
                startActivity(changepin);
                FulladdDisplay.saveLastFullAdsTime(changepincode, System.currentTimeMillis());

            }

        }

        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        }else
        {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // Fingerprint login needs both the FINGERPRINT setting and API 23 or later.
        if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprint_chake();
        }


        //** set intruder selfie
        if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
            // The preview must exist before CameraUtility.setCamera receives it, so the order
            // matters.
            GetcameraAll_ID();
            CameraUtility.setCamera(Changepincode.this, preview);
        }


        // This app's own lock screen, or any screen without overlay access, is placed in the
        // activity window; other apps get the system overlay, which wm holds until remove().
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            addContentView(fulllayout, params);
        } else {
            if (!ApplockUtility.chake_overlay(changepincode)) {
                addContentView(fulllayout, params);
            } else {
                wm.addView(fulllayout, params);
            }
        }

    }


    /**
     * Does nothing while wm is null, so calling it twice is harmless; otherwise it removes the
     * overlay when it was added through wm and finishes the stored instance.
     */
    public static void remove() {


        try {
            if (wm != null) {
                if (ApplockUtility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(changepincode.getPackageName())) {
                    wm.removeViewImmediate(view);
                }

                wm = null;
                changepincode.finish();


            }

        } catch (Exception e) {
            System.out.println();
        }

    }


    //** set image theme
    public void setimageview(ImageView imageView) {
        // For this app's own screen the icon follows the activity name saved by
        // Saveboolean.get_activityName; a name that matches no branch leaves the image as the
        // layout set it.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ClockActivity")) {
                imageView.setImageResource(R.drawable.i1);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("RadioActivity")) {
                imageView.setImageResource(R.drawable.i2);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("NevPrivacyActivity") || Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("Launcheractivity")) {
                imageView.setImageResource(R.drawable.bli);


            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("WeatherActivity")) {
                imageView.setImageResource(R.drawable.i3);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("CalculaterActivity")) {
                imageView.setImageResource(R.drawable.i4);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ConectActivity")) {
                imageView.setImageResource(R.drawable.i5);
            }
        } else {
            imageView.setImageDrawable(applockUtility.geticonfrompakagename(pkgname));
        }

    }

    /**
     * The screen size is read again here, so width is current when it selects the text size.
     */
    public void settextview(TextView textView, String pkgname) throws PackageManager.NameNotFoundException {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        // Throws NameNotFoundException if pkgname is not installed, which displayAlert passes on
        // to onResume.
        ApplicationInfo applicationInformation = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
        final String applicationName = (String) pm.getApplicationLabel(applicationInformation);
        // Labels over 12 characters keep their first 11 plus "...", e.g. a 15-character name shows
        // 11 characters and the dots; a 12-character name is shown whole.
        if (applicationName.length() > 12) {
            textView.setText(applicationName.subSequence(0, 11) + "...");
        } else {
            textView.setText(applicationName);
        }

        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);

        // Screens 480 px wide or narrower get 15 sp text, others 18 sp.
        if (width <= 480) {
            textView.setTextSize(15);
        } else {
            textView.setTextSize(18);
        }

        textView.setTypeface(custom_font);
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void fingerprint_chake() {
        try {
            fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility finger_utility = new Finger_Utility();
            // Finger_Utility decides whether the fingerprint icon is shown.
            finger_utility.icon_visibleinvisible(fingerprintManager, fingerprint, changepincode);
            // A new signal is made for each session and kept static so the home watcher and
            // onBackPressed can cancel it. The session of an earlier resume ends first.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // Only lockout and missing hardware change the screen; any other error is
                    // just passed on.
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        // A lockout hides the PIN field and shows the too-many-attempts message;
                        // the field is not shown again in this session.
                        attemptinfo.setText(Launcheractivity.getallstring(changepincode, R.string.To_many_Attempt));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.INVISIBLE);
                        pass.setText("");
                    } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.INVISIBLE);
                        pass.setText("");
                    }

                    super.onAuthenticationError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {

                    // A rejected finger counts toward the intruder photo limit before the error is
                    // shown.
                    takeselfefromcamera();
                    int color = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color);
                    attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    attemptinfo.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.INVISIBLE);
                    textViewhint.setVisibility(View.INVISIBLE);
                    // After 500 ms the icon turns white again and the PIN field comes back; the
                    // "Wrong Finger" text is set but left hidden.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color = Color.parseColor("#ffffff");
                            fingerprint.setColorFilter(color);
                            attemptinfo.setText("Wrong Finger");
                            attemptinfo.setVisibility(View.INVISIBLE);
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                            pass.setText("");
                        }
                    }, 500);

                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

                    int color = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color);
                    // The 600 ms delay lets the green icon be seen before the overlay goes; lock()
                    // runs before remove() because remove() finishes the activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           Buttonclick.isadshow=true;
                            AppCheckServices.openscreen = true;
                            lock();
                            remove();
                        }
                    }, 600);


                    // The broadcast goes out at once, before the delayed removal, and names
                    // DataBaseUnlockapp.pakagename rather than pkgname.
                    sendBroadcast(new Intent()
                            .setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename));
                    super.onAuthenticationSucceeded(result);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };


            // With no crypto object and a null handler, callbacks arrive on the main thread, so
            // they can change views directly.
            fingerprintManager.authenticate(null, mCancellationSignal, 0/* flags */, mAuthenticationCallback, null);
        } catch (Exception ee) {
            System.out.println("");
        }
    }

    //**set random  according to sequence
    static void shuffleArray(int[] ar) {
        // Fisher–Yates shuffle in place: for each i from the last index down to 1 it swaps ar[i]
        // with a random index in 0..i, so every order is equally likely; for length 10 the first
        // pick is from 0..9.
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /**
     * Per instance, so every new lock screen starts from 0..9 before any shuffle.
     */
    int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * With RANDOM_KEYBOARD off, key i shows digit i; with it on, the shuffled array relabels the
     * keys.
     */
    private void RandumKeyboard() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }

        // Key img[i] gets the label numbers[i], e.g. if numbers starts {3, 0, ...} then button0
        // shows "3" and button1 shows "0".
        for (int i = 0; i < numbers.length; i++) {

            System.out.print(numbers[i] + " ");
            if (numbers[i] == 0) {
                img[i].setText("0");
            } else if (numbers[i] == 1) {
                img[i].setText("1");
            } else if (numbers[i] == 2) {
                img[i].setText("2");
            } else if (numbers[i] == 3) {
                img[i].setText("3");
            } else if (numbers[i] == 4) {
                img[i].setText("4");
            } else if (numbers[i] == 5) {
                img[i].setText("5");
            } else if (numbers[i] == 6) {
                img[i].setText("6");
            } else if (numbers[i] == 7) {
                img[i].setText("7");
            } else if (numbers[i] == 8) {
                img[i].setText("8");
            } else if (numbers[i] == 9) {
                img[i].setText("9");
            }

        }

    }


    /**
     * Only acts while the menu is open; it turns the action icon back to MoreAction and plays the
     * shrink animation. popView must have been set by set_uperoptionMenu.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the menu: opening shows the close icon, grows the popup and shows its dimmed
     * background.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }


    //** popupmenu

    private void poupmenuslcick() {
        // Must run first so popView and the animations exist before the action view can be
        // clicked.
        set_uperoptionMenu();
        actionView = view.findViewById(R.id.forgtpass480);
        // The forgot-password menu is only offered when this app itself is locked.
        if(pkgname.equalsIgnoreCase(getApplicationContext().getPackageName()))
        {
            actionView.setVisibility(View.VISIBLE);
            forgotpassRipple.setVisibility(View.VISIBLE);
        }else
        {
            actionView.setVisibility(View.GONE);
            forgotpassRipple.setVisibility(View.GONE);
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnClickMore();
            }
        });
    }

    //** for option menu item
    public void set_uperoptionMenu() {
        // Looks up views in the static view inflated by displayAlert, so it can only run after
        // that.
        android.view.View newView = Changepincode.view.findViewById(R.id.poupmenulayout);
        popView = newView.findViewById(R.id.layout_pop);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // The pivot (1, 0) relative to the view is its top-right corner, so the menu grows from
        // and shrinks into that corner.
        pop_out = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(interpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(interpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        pop_background = newView.findViewById(R.id.pop_background);
        // Any tap on the lock screen outside a key closes an open menu.
        fulllayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePopView();
            }
        });

        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout sharely = (RelativeLayout) newView.findViewById(R.id.sharely);
        RelativeLayout rately = (RelativeLayout) newView.findViewById(R.id.rately);
        RelativeLayout homely = (RelativeLayout) newView.findViewById(R.id.likelay);
        RelativeLayout contusly = (RelativeLayout) newView.findViewById(R.id.contusly);
        TextView textView1 = (TextView) newView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) newView.findViewById(R.id.textView2);
        ImageView imageView1 = (ImageView) newView.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) newView.findViewById(R.id.imageView2);
        MaterialRippleLayout r2 = (MaterialRippleLayout) newView.findViewById(R.id.r2);
        MaterialRippleLayout r3 = (MaterialRippleLayout) newView.findViewById(R.id.r3);
        MaterialRippleLayout r4 = (MaterialRippleLayout) newView.findViewById(R.id.r4);

        // The share and rate rows are reused as "Forgot Password" and "Switch to Pattern lock";
        // the other rows are hidden below.
        textView1.setText(getResources().getString(R.string.Forgot_Password));
        textView2.setText(getResources().getString(R.string.Switch_to_Pattern_lock));
        imageView1.setImageResource(R.drawable.fnew);
        imageView2.setImageResource(R.drawable.spp);

        homely.setVisibility(View.GONE);
        contusly.setVisibility(View.GONE);
        r3.setVisibility(View.GONE);
        r4.setVisibility(View.GONE);

        // With no saved pattern, the switch-to-pattern row and its ripple are hidden.
        if(SampleSetPatternActivity.getPassword(changepincode).equalsIgnoreCase(""))
        {
            rately.setVisibility(View.GONE);
            r2.setVisibility(View.GONE);
        }


        sharely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera is released before leaving for the password recovery screen, and this
                // lock screen is then finished.
                Preview.relasecamera();
                Intent intent = new Intent(getApplicationContext(), ForgotPassword.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                closePopView();

            }
        });

        rately.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Preview.relasecamera();
                // Opens the pattern screen for this app's own package with ischnagepattner
                // cleared.
                Settings.ischnagepattner = false;
                Intent intent = new Intent(getApplicationContext(), PatternScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("PAKAGENAME", getPackageName());
                startActivity(intent);
            }

        });


    }

    private void SetImageTheam_Buttoncolor() {
        // Theme type "TWO" chooses a background image by the saved number (0 to 3, any other value
        // a custom image); any other type draws a gradient from the saved colour number.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 1) {
                int color = Color.parseColor("#5C6971");
                // This local view is the divider found by R.id.button2, and it hides the static
                // view field inside this branch.
                View view = Changepincode.view.findViewById(R.id.button2);

                layout.setBackgroundResource(R.drawable.t1);
                button0.setTextColor(color);
                button1.setTextColor(color);
                button2.setTextColor(color);
                button3.setTextColor(color);
                button4.setTextColor(color);
                button5.setTextColor(color);
                button6.setTextColor(color);
                button7.setTextColor(color);
                button8.setTextColor(color);
                button9.setTextColor(color);
                button0.setTextColor(color);

                button_cler.setColorFilter(color);
                textViewhint.setTextColor(color);
                view.setBackgroundColor(color);
                pass.setTextColor(color);
                attemptinfo.setTextColor(color);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 2) {

                layout.setBackgroundResource(R.drawable.t2);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 3) {
                int color = Color.parseColor("#732A33");
                View view = Changepincode.view.findViewById(R.id.button2);

                // Theme 3 recolours like theme 1, and its final background is t3, set at the end
                // of this branch.
                layout.setBackgroundResource(R.drawable.t1);
                button0.setTextColor(color);
                button1.setTextColor(color);
                button2.setTextColor(color);
                button3.setTextColor(color);
                button4.setTextColor(color);
                button5.setTextColor(color);
                button6.setTextColor(color);
                button7.setTextColor(color);
                button8.setTextColor(color);
                button9.setTextColor(color);
                button0.setTextColor(color);

                button_cler.setColorFilter(color);
                textViewhint.setTextColor(color);
                view.setBackgroundColor(color);
                pass.setTextColor(color);
                attemptinfo.setTextColor(color);
                layout.setBackgroundResource(R.drawable.t3);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {

                layout.setBackgroundResource(R.drawable.t0);
                moonimage.setVisibility(View.VISIBLE);
            } else {
                try {
                    // The custom image is decoded once and cached in
                    // Launcheractivity.custamne_im_d for later lock screens; any decoding error
                    // leaves the layout's default background.
                    if (Launcheractivity.custamne_im_d == null) {
                        Launcheractivity.custamne_im_d = new BitmapDrawable(getResources(), Utility.StringToBitMap(Utility.getImage(changepincode)));

                    }
                    layout.setBackground(Launcheractivity.custamne_im_d);
                } catch (Exception e) {

                }
            }

        } else {

            // A colour number below 0 keeps the default background; otherwise the same number
            // indexes all three colour tables for the top-to-bottom gradient.
            if (Saveboolean.get_color_no_theam(getApplicationContext()) > -1) {
                int theamcolor = Saveboolean.get_color_no_theam(changepincode);
                int[] color = {Color.parseColor(Utility.colorname[theamcolor]), Color.parseColor(Utility.colorname2[theamcolor]),
                        Color.parseColor(Utility.colorname3[theamcolor])};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
                layout.setBackground(gd);

            }
        }


    }


    /**
     * Only when this app itself was locked does success open SplashScreen in a new task with the
     * stack above it cleared; other apps are simply uncovered by remove().
     */
    private void lock() {
        if (getIntent().getExtras().getString("PAKAGENAME").equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    private void GetcameraAll_ID() {
        // The camera preview is placed inside the overlay's frame layout, since the overlay is
        // what the user sees.
        surfaceView = view.findViewById(R.id.surfaceView);

        preview = new Preview(Changepincode.this, surfaceView);

        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        frameLayout = view.findViewById(R.id.layout);

        frameLayout.addView(preview);

        preview.setKeepScreenOn(true);



        // Each JPEG taken is handed to SaveImageTask with the shortened app name from getAppname.
        jpegCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname());

            }
        };
    }

    /**
     * Labels over 10 characters keep their first 8 plus "..", e.g. a 14-character name gives 10
     * characters; an unknown package gives an empty string.
     */
    public String getAppname() {
        String filename = "";

        try {


            final PackageManager pm = getPackageManager();
            ApplicationInfo applicationInformation = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            final String applicationName = (String) pm.getApplicationLabel(applicationInformation);
            if (applicationName.length() > 10) {
                filename = applicationName.subSequence(0, 8) + "..";
            } else {
                filename = applicationName;
            }


        } catch (PackageManager.NameNotFoundException e) {

        }


        return filename;
    }

    /**
     * Counts only while INTRUDERSELFE is on; with a limit of 2 the third failure takes a photo,
     * and the jump to -99999 stops further photos from this instance.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                TakePicture takePicture = new TakePicture(jpegCallback, changepincode);

            }
        }

    }


    @Override
    protected void onDestroy() {
        // Releases the camera so another app or the next lock screen can use it, and ends the
        // fingerprint session unless a newer lock screen has taken it over.
        if (changepincode == this && mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        Preview.relasecamera();
        super.onDestroy();


    }

    /**
     * Moves the icon and name to the top area so the ad can use the centre.
     */
    private void hide_unhide_option(){
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);

    }

    /**
     * Both ad containers start hidden and are only shown when an ad has loaded; they live in the
     * view from displayAlert.
     */
    private void handellayout() {
        admobadlayout = view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = view.findViewById(R.id.native_ad_container);//** facebook native ads
        nativeAdLayout.setVisibility(View.GONE);

    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Only the shared UpdateService.nativeAd is shown, so callbacks for a replaced ad are
        // ignored; the saved time is what callNativeAds uses to expire cached ads.
        if (UpdateService.nativeAd != null && UpdateService.nativeAd == ad) {
            UpdateService.nativeAd.unregisterView();
            hide_unhide_option();
            inflateAd(UpdateService.nativeAd,Changepincode.this);
            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed ad is dropped, and AdMob is tried once if no fallback has happened yet for
        // this request.
        UpdateService.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(changepincode);
        }
    }


    private void  facebooknativeadscall() {

        try
        {
            // An empty ad layout is added before loading; inflateAd puts the filled one in its
            // place when the ad arrives.
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
            System.out.println("click" + UpdateService.nativeAd);
            // No shared ad starts a load, a loaded one is shown right away with this screen as
            // listener, and one still loading is replaced by a new load.
            if (UpdateService.nativeAd == null)
            {
                fb_nativeddload();
            } else if (UpdateService.nativeAd.isAdLoaded())
            {
                hide_unhide_option();
                UpdateService.nativeAd.setAdListener(this);
                UpdateService.nativeAd.unregisterView();
                inflateAd(UpdateService.nativeAd,Changepincode.this);
            } else {
                fb_nativeddload();
            }
        }catch (Exception e){}

    }

    private void fb_nativeddload() {

        // Skipped while an AdMob request is pending; the ad is stored in UpdateService.nativeAd so
        // later lock screens can reuse it.
        if(!IsAdmobAds)
        {
            IsFacebook = true;
            UpdateService.nativeAd = new NativeAd(this, JsonParsing.getFacebookNativeLockScrren());
            UpdateService.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            UpdateService.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    /**
     * Renders the passed ad into a fresh copy of the ad layout and registers its views, replacing
     * whatever the container held.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {


        hide_unhide_option();
        UpdateService.nativeAd.unregisterView();
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);

        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // The ad options icon goes first in its container.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.appiconimageview);
        TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.textView1);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        ImageView addcutbutton = (ImageView) adView.findViewById(R.id.cutaddbutton);
        addcutbutton.setVisibility(View.GONE);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Icon, call-to-action button, title and media are the views that respond to taps on the
        // ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdMedia);


        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // The AdMob container is hidden so only one ad shows.
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);

    }

    public void LoadNativeAdsAdmob(final Activity activity){
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        // && binds tighter than ||, so a new request starts either when neither network has an ad
        // and no Facebook load is running, or when a Facebook ad has already loaded; otherwise a
        // cached AdMob ad is shown again.
        if(UpdateService.unifiedNativeAdPasswordScreen==null && !IsFacebook && UpdateService.nativeAd==null ||
                UpdateService.nativeAd!=null && UpdateService.nativeAd.isAdLoaded())
        {
            // Set so fb_nativeddload stays out of the way until this request succeeds or fails.
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity,AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    hide_unhide_option();
                    IsAdmobAds = false;
                    // The ad is stored statically so later lock screens can show it through the
                    // else-if branch without a new request.
                    UpdateService.unifiedNativeAdPasswordScreen = unifiedNativeAd;
                    LinearLayout admobadsview = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                    AdMobNativeAds.LockScreenShowNativeAdsAdmob(UpdateService.unifiedNativeAdPasswordScreen, admobadsview);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(admobadsview);
                    nativeAdLayout.setVisibility(View.GONE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    admobadlayout.startAnimation(pullanima);
                    Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                }
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure Facebook is tried once, unless a fallback already happened for
                    // this request.
                    UpdateService.unifiedNativeAdPasswordScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        facebooknativeadscall();
                    }

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    UpdateService.unifiedNativeAdPasswordScreen =null;
                    if(nativeAdLayout!=null)
                    {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                    remove();
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addTestDevice("A7A28FDB1194D0236AEDBF4003C6F614").build());

        }else if (UpdateService.unifiedNativeAdPasswordScreen != null)
        {
            hide_unhide_option();
            LinearLayout admobadsview = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(UpdateService.unifiedNativeAdPasswordScreen, admobadsview);
            admobadlayout.removeAllViews();
            admobadlayout.addView(admobadsview);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);
        }
    }



    private void callNativeAds(){
        // The ad settings are parsed again on each call, so the network chosen follows the latest
        // configuration.
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(changepincode);
        String NativeAddtype= JsonParsing.getNativeAddType();
        long NativeStoredInMillis = AdUtility.Nativeadstime;
        // Cached ads of both networks are discarded once AdUtility.Nativeadstime ms have passed
        // since one was last shown, e.g. a 3600000 ms limit and a two-hour gap clears both.
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > NativeStoredInMillis && (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false))) {
            UpdateService.unifiedNativeAdPasswordScreen=null;
            UpdateService.nativeAd=null;
        }
        if(Rate_Share_Moreapps.isNetworkAvaliable(changepincode,false))
        {
            // Each new request gets one fallback to the other network.
            IscallOneTime=true;
            // The configured network is tried unless the other one already has a cached ad, which
            // is shown instead; an unknown type uses Facebook.
            if(NativeAddtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook))//call facebook native
            {
                if(UpdateService.unifiedNativeAdPasswordScreen !=null)
                {
                    LoadNativeAdsAdmob(changepincode);
                }else
                {
                    facebooknativeadscall();
                }
            }else if(NativeAddtype.equalsIgnoreCase(AdUtility.NativeAdMobAds))//call admobnative ads
            {
                if(UpdateService.nativeAd!=null)
                {
                    facebooknativeadscall();
                }else
                {
                    LoadNativeAdsAdmob(changepincode);
                }

            }else
            {
                facebooknativeadscall();
            }
        }
    }


    @Override
    public void onAdClicked(Ad ad) {
        System.out.println("click222");
        UpdateService.nativeAd=null;
        callNativeAds();
        remove();
        AppCheckServices.mPackageName_assi="";
        AppCheckServices. openscreen=false;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
