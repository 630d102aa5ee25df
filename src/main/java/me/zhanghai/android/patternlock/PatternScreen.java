/*
 * Shows a pattern lock screen over a guarded app and unlocks it when the drawn pattern or a
 * fingerprint matches. Each resume builds the lock view in displayAlert and attaches it either to
 * this activity or as a separate window through the static wm and view fields, then starts the
 * fingerprint listen, the intruder camera and native ads. remove() detaches that window and
 * finishes the activity. A drawn pattern is turned into a SHA-1 string and compared with the
 * stored PATTERNLOCK preference; on a match onConfirmed broadcasts ACTION_APPLICATION_PASSED and
 * tears the screen down. Native ads come from Facebook or AdMob, with one fallback to the other
 * network per request, and the loaded ads are cached in UpdateService fields that later screens
 * reuse.
 */
package me.zhanghai.android.patternlock;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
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
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.renbeza.serviceslock.AppCheckServices;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView.Cell;
import me.zhanghai.android.patternlock.PatternView.DisplayMode;

public class PatternScreen extends AppCompatActivity implements PatternView.OnPatternListener, NativeAdListener {

    /**
     * Action of the broadcast sent on unlock by pattern or by fingerprint; EXTRA_PACKAGE_NAME
     * carries DataBaseUnlockapp.pakagename with it.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Delay before a wrong pattern is wiped from the grid, used by postClearPatternRunnable, so a
     * wrong attempt stays shown in red for half a second.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    /**
     * Posted on mPatternView itself, so removeCallbacks on that same view can cancel it before it
     * runs.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mPatternView.clearPattern();
        }
    };
    /**
     * Window manager and lock view are static so the static remove() can detach the window from
     * anywhere. wm is null whenever no attached view is recorded, and remove() and onPause both
     * test it before detaching.
     */
    public static WindowManager wm;
    public static View view;
    protected PatternView mPatternView;
    protected TextView mMessageText;
    protected LinearLayout mButtonContainer;
    protected Button mLeftButton;
    protected Button mRightButton;
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    protected LinearLayout linerlayout;
    WindowManager.LayoutParams params;
    /**
     * Latest instance, set first thing in onCreate; remove(), the fingerprint callbacks and the ad
     * loaders reach the activity through it.
     */
    public static PatternScreen basePatternActivity;
    ImageView circleimage_view;
    static LinearLayout bglayoit;
    FrameLayout frameLayout;
    /**
     * incorrectAttwmpt counts wrong attempts toward the intruder photo; width and height are
     * screen pixels from onCreate and size the lock window.
     */
    int incorrectAttwmpt, width, height;
    RelativeLayout uparlayout;
    public LinearLayout animationlinearLayout;
    public static Bitmap bitmap;
    ImageView moonimage, fingerprint;
    public SurfaceView surfaceView;
    public Preview preview;
    public Camera.PictureCallback jpegCallback;
    MaterialRippleLayout forgotpassRipple;
    ImageView addopenbutton;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_out, pop_in;
    public ActionView actionView;
    TextView appnameC, appnameUper;
    ImageView appiconC, appiconUper;
    Typeface custom_font;
    int counte = 0;
    /**
     * In-flight flags: IsFacebook is set while a Facebook native ad loads and IsAdmobAds while an
     * AdMob one loads. Each loader checks the other's flag, so a new load is normally not started
     * while the other network's request is pending.
     */
    public static boolean IsFacebook,IsAdmobAds;
    private Animation pullanima;
    FrameLayout admobadlayout;
    PopupWindow dialog;
    LinearLayout dialog_layout;
    boolean clickbutton = true;
    String pkganem = "com.telterio.theam";
    long duration = 300;
    long durationS = 160;
    float alpha = 0.3f;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    Drawable icon;
    /**
     * Package of the app being guarded, read from the PAKAGENAME extra in displayAlert. Comparing
     * it with this app's own package decides in-activity view versus separate window, ads, menu
     * and icons.
     */
    static String pkgname = "";
    /**
     * Cancels the current fingerprint listen; it is cancelled on home, back, pause and destroy,
     * and replaced by a fresh signal in fingerprint_chake.
     */
    private CancellationSignal mCancellationSignal;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    static HomeWatcher mHomeWatcher;
    /**
     * Allows one fallback per ad request: a Facebook error loads AdMob and an AdMob failure loads
     * Facebook only while this is true, and the fallback clears it, so two failures never bounce
     * back and forth. callNativeAds and onCreate set it again.
     */
    static boolean IscallOneTime=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Publishes this instance for static callers before anything else; an open Changepincode
        // screen is removed and finished so it does not stay above the lock.
        basePatternActivity = PatternScreen.this;
        Changepincode.remove();
        if (Changepincode.changepincode != null) {
            Changepincode.changepincode.finish();
        }
        // The ad flags are static and may still be set by an earlier instance, so each new lock
        // screen starts with no load in flight and one fallback allowed.
        IsAdmobAds =false;
        IsFacebook =false;
        IscallOneTime=true;
        // Above API 19 the status bar is drawn opaque black instead of translucent.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full screen size in pixels; displayAlert copies it into the window params so the lock
        // view covers the whole display.
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        Firebase f = new Firebase(basePatternActivity);
        f.reddatafrom_firebase();

        AdMobNativeAds.InitializeAdmob(basePatternActivity);
        HomeWatcher watcher = new HomeWatcher(this);
        // A home press or long press ends the fingerprint listen and runs remove(), which detaches
        // the view and finishes this activity, so the lock does not stay behind the launcher.
        watcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {

                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();
            }

            @Override
            public void onHomeLongPressed() {

                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();
            }
        });
        watcher.startWatch();


        // Any exception or out-of-memory error from hiding the framework action bar is ignored and
        // the screen carries on.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception ex) {
        } catch (OutOfMemoryError ex) {
        }

    }

    /**
     * Does nothing unless wm is set, that is, unless displayAlert ran and nothing has cleared it
     * since. The view is detached from the window manager only when it was added there:
     * chake_overlay true and a guarded app other than this one; otherwise it lives in the activity
     * and goes with finish(). Every exception, including one from a null basePatternActivity, is
     * swallowed.
     */
    public static void remove() {
        try {
            if (wm != null) {
                if (ApplockUtility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(basePatternActivity.getApplicationContext().getPackageName())) {
                    wm.removeViewImmediate(view);
                }
                // Cleared before finish(), so a second call, for example a home press after
                // unlock, returns at once.
                wm = null;
                basePatternActivity.finish();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }


    @Override
    public void onBackPressed() {
        // On API 18 and below back is ignored. Above it, the fingerprint listen is cancelled, the
        // launcher is brought up, the activity finishes, the window is removed and
        // KillAllActivity.chake_and_kill_activity runs, so backing out leads to the home screen
        // rather than into the guarded app.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            Intent a = new Intent();
            a.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(a);
            finish();
            remove();
            KillAllActivity.chake_and_kill_activity();
        }

    }

    /**
     * Drops a pending clear; onPatternStart and onPatternCleared call this so a new drawing is not
     * wiped by the timer of the previous wrong one.
     */
    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    /**
     * Removing first keeps at most one clear pending: two wrong patterns 300 ms apart are cleared
     * 500 ms after the second one, not after the first.
     */
    protected void postClearPatternRunnable() {
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    /**
     * Returns the launcher icon of a package. On NameNotFoundException the icon field keeps
     * whatever an earlier call stored, which is null on the first call.
     */
    private Drawable geticonfrompakagename(String pakagename) {
        try {
            icon = getPackageManager().getApplicationIcon("" + pakagename);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Builds and attaches the lock view for the package named in the PAKAGENAME extra. onResume
     * calls it before any other setup, because handellayout, the stealth setting and the pattern
     * listener all use the views it looks up. It throws NameNotFoundException when that package is
     * not installed, and onResume catches and prints it.
     */
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException {
        counte++;
        Bundle extras = getIntent().getExtras();
        // Expects the starting intent to carry extras. pkgname is static, so remove() and the ad
        // code see this value too.
        pkgname = extras.getString("PAKAGENAME");
        System.out.print("pppspppp000==" + pkgname);
        // Takes down any overlay left attached by an earlier resume before building a new one.
        // Unlike remove(), this keeps the activity, which goes on showing the new lock view.
        try {
            if (wm != null && ApplockUtility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(getPackageName())) {
                wm.removeViewImmediate(view);
            }
        } catch (Exception e) {
        }
        // Window manager of the application context, so the separate window is not tied to this
        // activity's window.
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int LAYOUT_FLAG;
        // TYPE_APPLICATION_OVERLAY from API 26 onward, the older system-alert type below it; both
        // window types need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal: key input goes to the window below, and touches
        // outside this window pass through. The size given here is replaced by the full screen
        // size two lines down.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
        // Follows the device's natural orientation, so on a device whose unrotated display is
        // landscape the lock window is held in landscape.
        params.screenOrientation = getDeviceDefaultOrientation(context) == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // Inflated with the application context and no parent; bglayoit, found next, is the
        // container that gets attached, and every other view below is looked up from this tree.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pattanerforall, null);
        forgotpassRipple = (MaterialRippleLayout) view.findViewById(R.id.unhiderapple);
        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
        addopenbutton.setVisibility(View.GONE);
        bglayoit = (LinearLayout) view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
        linerlayout = (LinearLayout) view.findViewById(R.id.top888_area2);
        mMessageText = (TextView) view.findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) view.findViewById(R.id.pl_pattern);
        mButtonContainer = (LinearLayout) view.findViewById(R.id.pl_button_container);
        mLeftButton = (Button) view.findViewById(R.id.pl_left_button);
        mRightButton = (Button) view.findViewById(R.id.pl_right_button);
        moonimage = (ImageView) view.findViewById(R.id.moon);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
        animationlinearLayout = (LinearLayout) view.findViewById(R.id.maintlayout);
        mMessageText.setVisibility(View.VISIBLE);
        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);
        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);
        appiconC.setVisibility(View.VISIBLE);
        // The centre icon and name show first; hide_unhide_option and inflateAd swap in the upper
        // pair once an ad appears.
        appiconUper.setVisibility(View.GONE);
        appnameUper.setVisibility(View.GONE);
        setimageview(appiconC);
        settextview(appnameC, pkgname);
        setimageview(appiconUper);
        settextview(appnameUper, pkgname);
        // Theme colours, the fingerprint listen and the popup menu are all skipped while
        // Settings.ischnagepattner is set.
        if (!Settings.ischnagepattner) {
            SetImageTheam_Buttoncolor();

        }
        // The ad-open button is shown only when the lock guards another app.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // Fingerprint unlock needs the FINGERPRINT setting and API 23 or later.
        if (Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT")) {
            if (!Settings.ischnagepattner) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fingerprint_chake();
                }
            }
        }
        // Intruder photo setup: the camera preview goes into the lock view and jpegCallback exists
        // before any wrong attempt can reach takeselfefromcamera.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);
        }
        // Where the view goes: when this app guards itself, or when chake_overlay is false, it is
        // added to this activity's content; otherwise it becomes a separate window through wm.
        // remove() and onPause repeat the same test before detaching.
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            addContentView(bglayoit, params);
        } else if (!ApplockUtility.chake_overlay(basePatternActivity)) {
            addContentView(bglayoit, params);
        } else {
            wm.addView(bglayoit, params);
        }
        // A NullPointerException while building the menu leaves the screen without it instead of
        // failing the resume.
        try {
            poupmenuslcick();
        } catch (NullPointerException ex) {
        }
        // Full-screen ad pacing: a stored time of 0 only records now, so the first lock shows no
        // ad. Later, once more than AdUtility.fulladstime ms have passed and a network is up,
        // FulladdDisplay starts and the time is stored again; with a 60000 ms gap, locks 30 s
        // apart show that ad at most once a minute.
        if (FulladdDisplay.getLastFullAdsTime(getApplicationContext()) == 0) {
            FulladdDisplay.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());
        } else {

            long time = AdUtility.fulladstime;
            if ((System.currentTimeMillis() - FulladdDisplay.getLastFullAdsTime(getApplicationContext())) > time) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    Launcheractivity.IsShowSplashads = false;
                    startActivity(new Intent(PatternScreen.this, FulladdDisplay.class));
                    FulladdDisplay.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());

                }
            }
        }

    }

    /**
     * For this app's own lock the icon depends on the last saved activity name, and a name that
     * matches none of these leaves the image unchanged. Any other package shows its own launcher
     * icon.
     */
    public void setimageview(ImageView imageview) {
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ClockActivity")) {
                imageview.setImageResource(R.drawable.i1);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("RadioActivity")) {
                imageview.setImageResource(R.drawable.i2);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("NevPrivacyActivity") || Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("Launcheractivity")) {
                imageview.setImageResource(R.drawable.bli);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("WeatherActivity")) {
                imageview.setImageResource(R.drawable.i3);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("CalculaterActivity")) {
                imageview.setImageResource(R.drawable.i4);
            } else if (Saveboolean.get_activityName(getApplicationContext()).equalsIgnoreCase("ConectActivity")) {
                imageview.setImageResource(R.drawable.i5);
            }

        } else {
            imageview.setImageDrawable(geticonfrompakagename(pkgname));
        }
    }

    /**
     * Shows the package's label cut at 12 characters: "Calculator Pro" (14 characters) becomes its
     * first 11 plus "..", giving "Calculator ..", while a 12-character label stays whole. Text
     * size is 17 on screens at most 480 px wide and 20 otherwise. Throws NameNotFoundException for
     * an unknown package.
     */
    public void settextview(TextView appnamee, String pakagename) throws PackageManager.NameNotFoundException {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        ApplicationInfo ai;
        ai = pm.getApplicationInfo(pakagename, PackageManager.GET_META_DATA);
        final String applicationName = (String) pm.getApplicationLabel(ai);
        if (applicationName.length() > 12) {
            appnamee.setText(applicationName.subSequence(0, 11) + "..");
        } else {
            appnamee.setText(applicationName);
        }
        appnamee.setTextColor(Color.parseColor("#ffffff"));
        appnamee.setMaxLines(1);
        if (width <= 480) {
            appnamee.setTextSize(17);
        } else {
            appnamee.setTextSize(20);
        }
        appnamee.setTypeface(custom_font);
    }


    /**
     * Works out the natural orientation: a landscape configuration at rotation 0 or 180, or a
     * portrait one at 90 or 270, means the unrotated display is landscape. A phone upright at
     * rotation 0 in portrait gives portrait; a device at rotation 90 showing portrait gives
     * landscape.
     */
    public int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Configuration config = context.getResources().getConfiguration();

        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Starts one fingerprint listen whose success unlocks just like a correct pattern. Any
     * exception, from the service lookup or from authenticate, is swallowed and leaves pattern
     * unlock as the only way in.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void fingerprint_chake() {

        try {
            FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility f = new Finger_Utility();
            f.icon_visibleinvisible(fingerprintManager, fingerprint,basePatternActivity);
            // A new signal is made for each listen, so one that was cancelled by home or back can
            // be re-armed in onResume. The listen of an earlier resume ends first.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, final CharSequence errString) {

                    // Lockout and missing hardware are shown; any other error changes nothing on
                    // screen, and only the superclass is called.
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        mMessageText.setText(Launcheractivity.getallstring(PatternScreen.this, R.string.To_many_Attempt));

                    } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));

                    }
                    super.onAuthenticationError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that is not recognized counts toward the intruder photo, just like
                    // a wrong pattern.
                    takeselfefromcamera();
                    // The icon and message are red for 500 ms, then the draw prompt and white icon
                    // return; the listen goes on, since a failed match does not end it.
                    int color = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color);
                    mMessageText.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            int color = Color.parseColor("#ffffff");
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(color);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

                    super.onAuthenticationHelp(helpMsgId, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

                    // The icon stays green for 600 ms before lock() and remove() close the screen,
                    // so the success can be seen. The broadcast below goes out at once, before
                    // that delay ends.
                    int color = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color);
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Buttonclick.isadshow = true;
                            AppCheckServices.openscreen = true;
                            lock();
                            PatternScreen.remove();
                        }
                    }, 600);

                    sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename));
                    super.onAuthenticationSucceeded(result);
                }
            };
            // Uses no crypto object and flags 0; the listen lasts until success, an error, or
            // cancellation through mCancellationSignal.
            fingerprintManager.authenticate(null, mCancellationSignal, 0 /* flags */, mAuthenticationCallback, null);
        } catch (Exception ex) {

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // While AppCheckServices.isonpausecall is set, the overlay stays up across pause.
        // Otherwise it is detached, its fingerprint listen ended and wm cleared, so the next
        // resume builds both again.
        if (!AppCheckServices.isonpausecall) {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            try {
                if (wm != null) {
                    if (ApplockUtility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(getPackageName())) {
                        wm.removeViewImmediate(view);
                    }
                    wm = null;
                }

            } catch (Exception ex) {
            }
        }
    }


    @Override
    protected void onResume() {
        try {
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            displayAlert(this.getApplicationContext());
            // Hides both ad containers on every resume, so an ad from an earlier lock stays out of
            // sight until a new one is shown. It is skipped when displayAlert throws.
            handellayout();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Native ads appear only on other apps' locks and not while the pattern is being changed;
        // a NullPointerException from the ad code is ignored.
        try {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                if (!Settings.ischnagepattner && !pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                    callNativeAds();
                }
            }
        } catch (NullPointerException e) {

        }
        // displayAlert has just started a fresh, uncancelled listen when fingerprint is on, so
        // this re-arms only when it did not, yet the last signal was cancelled by home, back or
        // pause.
        if (mCancellationSignal != null&& mCancellationSignal.isCanceled()) {
            fingerprint_chake();
        }
        mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
        // Stealth mode and the listener are set on every resume, after displayAlert has found the
        // new PatternView.
        mPatternView.setInStealthMode(isStealthModeEnabled());
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText(R.string.cancel);

        super.onResume();
    }

    public void resize_circle(ImageView imageview) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        imageview.getLayoutParams().height = width / 100 * 17;
        imageview.getLayoutParams().width = width / 100 * 17;
        circleimage_view.getLayoutParams().height = width / 100 * 29;
        circleimage_view.getLayoutParams().width = width / 100 * 29;
        imageview.setImageDrawable(geticonfrompakagename(pkgname));
    }

    /**
     * Acts only while the menu is showing: the action icon turns back into the more icon, the menu
     * scales out and the dim background is hidden.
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
     * Toggles the menu: when it is open it closes, and when it is closed the action icon becomes a
     * close icon and the menu scales in over a visible background.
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


    /**
     * The menu is built only outside change-pattern mode, and its action icon and the
     * forgot-password ripple show only when the lock guards this app itself.
     */
    private void poupmenuslcick() {
        if (!Settings.ischnagepattner) {
            actionView = (ActionView) view.findViewById(R.id.forgtpass480);
            if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                actionView.setVisibility(View.VISIBLE);
                forgotpassRipple.setVisibility(View.VISIBLE);
            } else {
                actionView.setVisibility(View.GONE);
                forgotpassRipple.setVisibility(View.GONE);

            }
            actionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnClickMore();
                }
            });

            set_uperoptionMenu();
        }
    }


    /**
     * Builds the popup menu from the lock view: two scale animations of durationS ms pivoting on
     * the top-right corner (x 1, y 0 relative to the view), a tap-to-close on the container, and
     * two active rows; the like and contact rows and their ripples are hidden.
     */
    public void set_uperoptionMenu() {
        RelativeLayout sharebutton, rebutton, likbutton, contectusbutton;
        View menuLayout = PatternScreen.view.findViewById(R.id.poupmenulayout);
        popView = menuLayout.findViewById(R.id.layout_pop);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        pop_out = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0f);
        pop_out.setDuration(PatternScreen.this.durationS);
        pop_out.setInterpolator(accelerateInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));
        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accelerateInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));
        pop_background = menuLayout.findViewById(R.id.pop_background);
        // Any tap on the lock container closes an open menu.
        PatternScreen.bglayoit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        pop_background.setVisibility(View.INVISIBLE);
        sharebutton = (RelativeLayout) menuLayout.findViewById(R.id.sharely);
        rebutton = (RelativeLayout) menuLayout.findViewById(R.id.rately);
        likbutton = (RelativeLayout) menuLayout.findViewById(R.id.likelay);
        contectusbutton = (RelativeLayout) menuLayout.findViewById(R.id.contusly);
        TextView texview1 = (TextView) menuLayout.findViewById(R.id.textView1);
        TextView texview2 = (TextView) menuLayout.findViewById(R.id.textView2);
        ImageView imageviw1 = (ImageView) menuLayout.findViewById(R.id.imageView1);
        ImageView imageviw2 = (ImageView) menuLayout.findViewById(R.id.imageView2);
        MaterialRippleLayout r2 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r2);
        MaterialRippleLayout r3 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r3);
        MaterialRippleLayout r4 = (MaterialRippleLayout) menuLayout.findViewById(R.id.r4);
        texview1.setText(getResources().getString(R.string.Forgot_Password));
        texview2.setText(getResources().getString(R.string.Switch_to_password_lock));
        imageviw1.setImageResource(R.drawable.fnew);
        imageviw2.setImageResource(R.drawable.spp);

        likbutton.setVisibility(View.GONE);
        contectusbutton.setVisibility(View.GONE);
        r3.setVisibility(View.GONE);
        r4.setVisibility(View.GONE);
        // With no saved password, an empty string, the row that switches to password lock and its
        // ripple are hidden.
        if (SavePasswordand_emailid.getPassword(this).equalsIgnoreCase("")) {
            rebutton.setVisibility(View.GONE);
            r2.setVisibility(View.GONE);
        }

        sharebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Preview.relasecamera before leaving, opens ForgotPassword in a new task
                // and finishes this screen.
                Preview.relasecamera();
                Intent a = new Intent(getApplicationContext(), ForgotPassword.class);
                a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                a.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(a);
                finish();
                closePopView();
            }});
        rebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears ischnagepattner and opens Changepincode for this app's own package;
                // unlike the forgot-password row it does not finish this screen.
                Settings.ischnagepattner = false;
                Preview.relasecamera();
                Intent a = new Intent(getApplicationContext(), Changepincode.class);
                a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                a.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                a.putExtra("PAKAGENAME", getPackageName());
                startActivity(a);
            }
        });


    }

    /**
     * Set image for background and buttone color
     */
    private void SetImageTheam_Buttoncolor() {
        // Theme TWO picks a background by classic number: 0 to 3 use bundled images, with 1 and 3
        // also tinting button2 and the message text. Any other number uses the custom image,
        // decoded once and cached in Launcheractivity.custamne_im_d; a decoding failure leaves the
        // background as inflated.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            Color.parseColor("#ffffff");
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 1) {
                View v = view.findViewById(R.id.button2);
                int col = Color.parseColor("#5C6971");
                animationlinearLayout.setBackgroundResource(R.drawable.t1);
                v.setBackgroundColor(col);
                mMessageText.setTextColor(col);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 2) {
                animationlinearLayout.setBackgroundResource(R.drawable.t2);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 3) {
                animationlinearLayout.setBackgroundResource(R.drawable.t3);
                View v = view.findViewById(R.id.button2);
                int col = Color.parseColor("#732A33");
                v.setBackgroundColor(col);
                mMessageText.setTextColor(col);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                animationlinearLayout.setBackgroundResource(R.drawable.t0);
                moonimage.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (Launcheractivity.custamne_im_d == null) {
                        Launcheractivity.custamne_im_d = new BitmapDrawable(getResources(), Utility.StringToBitMap(Utility.getImage(basePatternActivity)));
                    }
                    animationlinearLayout.setBackground(Launcheractivity.custamne_im_d);
                } catch (Exception ex) {

                }

            }

        } else {
            // Other themes: a saved colour number of 0 or more indexes three parallel colour
            // arrays to build a top-to-bottom gradient, while a negative number keeps the layout's
            // own background.
            if (Saveboolean.get_color_no_theam(getApplicationContext()) > -1) {
                int ss = Saveboolean.get_color_no_theam(PatternScreen.this);
                int[] gradientColors = {Color.parseColor(Utility.colorname[ss]), Color.parseColor(Utility.colorname2[ss]),
                        Color.parseColor(Utility.colorname3[ss])};

                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        gradientColors);
                animationlinearLayout.setBackground(gradientDrawable);
            }
        }

    }

    @Override
    public void onPatternStart() {
        // Starting a new drawing cancels a pending clear and resets the red display left by the
        // last wrong try.
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(DisplayMode.Correct);
    }

    @Override
    public void onPatternCellAdded(List<Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        // A correct pattern unlocks; a wrong one counts toward the intruder photo, is shown red
        // and is cleared after CLEAR_PATTERN_DELAY_MILLI.
        if (isPatternCorrect(pattern)) {
            onConfirmed();
        } else {
            takeselfefromcamera();
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(DisplayMode.Wrong);
            postClearPatternRunnable();
            // To force an accessibility announcement
            ViewAccessibilityCompat.announceForAccessibility(mMessageText,
                    mMessageText.getText());
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    protected boolean isPatternCorrect(List<Cell> pattern) {
        // Compares the SHA-1 string of the drawn cells with the stored string; TextUtils.equals
        // also returns a result when either side is null.
        String password = getPassword();
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern),
                password);
    }

    public String getPassword() {

        // Stored pattern string from the SplashScreen_sportGuru preferences, or an empty string
        // when none is saved.
        SharedPreferences LoginPrefs = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        String checkLogin = LoginPrefs.getString("PATTERNLOCK", "");
        return checkLogin;
    }

    /**
     * Unlock order: the window is removed first, then the pass broadcast with
     * DataBaseUnlockapp.pakagename goes out, then lock() may restart this app's splash, and the
     * activity finishes last.
     */
    protected void onConfirmed() {
        setResult(RESULT_OK);
        Buttonclick.isadshow = true;
        remove();
        sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename));
        AppCheckServices.openscreen = true;
        lock();
        finish();
    }

    /**
     * Acts only when this app guarded itself, starting its SplashScreen in a new task with
     * CLEAR_TOP. It reads the extra again from the intent rather than using pkgname.
     */
    private void lock() {
        Bundle b = getIntent().getExtras();
        if (b.getString("PAKAGENAME").equalsIgnoreCase(getPackageName())) {
            Intent a = new Intent(getApplicationContext(), SplashScreen.class);
            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(a);
        }
    }

    /**
     * Adds a camera Preview into the lock view's frame and prepares the JPEG callback; each
     * picture's bytes go to SaveImageTask together with the shortened name from getAppname.
     */
    private void GetcameraAll_ID() {
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname());
            }
        };
    }

    /**
     * Short label for photo naming: labels over 10 characters keep their first 8 plus "..", so
     * "Photo Gallery" becomes "Photo Ga.."; an unknown package gives an empty string.
     */
    public String getAppname() {
        String applnamecapture = "";
        try {
            final PackageManager pm = getPackageManager();
            ApplicationInfo ai;
            ai = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            final String applicationName = (String) pm.getApplicationLabel(ai);
            if (applicationName.length() > 10) {
                applnamecapture = applicationName.subSequence(0, 8) + "..";
            } else {
                applnamecapture = applicationName;
            }

        } catch (PackageManager.NameNotFoundException ex) {
        }
        return applnamecapture;
    }

    /**
     * With INTRUDERSELFE on, each call adds one wrong attempt, and the first count above the saved
     * limit starts a TakePicture and sets the count to -99999. With a limit of 2 the third wrong
     * try does it, and another 100002 failures would be needed before the next one on this
     * instance.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt = incorrectAttwmpt + 1;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback, basePatternActivity);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Ends any fingerprint listen and calls Preview.relasecamera as the activity goes away.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        Preview.relasecamera();
        super.onDestroy();
    }

    /**
     * Moves the app icon and name to the upper slots to make room for an ad.
     */
    private void hide_unhide_option() {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
    }

    /**
     * Find the ad containers and hide them
     */
    private void handellayout() {
        admobadlayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout =(NativeAdLayout) view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Facebook ad click: the cached ad is dropped and a new request starts, the lock screen
        // closes, and AppCheckServices has mPackageName_assi cleared and openscreen set to false.
        System.out.println("click222");
        UpdateService.nativeAd = null;
        callNativeAds();
        PatternScreen.remove();
        AppCheckServices.mPackageName_assi = "";
        AppCheckServices.openscreen=false;

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Acts only for the ad currently cached in UpdateService, so a late callback for a
        // replaced ad is ignored; the saved load time feeds the refresh check in callNativeAds.
        if (UpdateService.nativeAd != null && UpdateService.nativeAd == ad) {
            UpdateService.nativeAd.unregisterView();
            hide_unhide_option();
            inflateAd(UpdateService.nativeAd, this);
            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Facebook failed: the cached ad and its in-flight flag are cleared and AdMob is tried, at
        // most once per request.
        UpdateService.nativeAd = null;
        IsFacebook= false;
        if (IscallOneTime) {
            IscallOneTime=false;
            LoadNativeAdsAdmob(basePatternActivity);
        }

    }

    private void facebooknativeadscall() {
        try {
            // Shows the cached Facebook ad when it has loaded, with this activity as its listener;
            // otherwise a new load starts. Exceptions are swallowed so an ad problem leaves the
            // lock usable.
            adView = (LinearLayout) LayoutInflater.from(PatternScreen.this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            pullanima = AnimationUtils.loadAnimation(PatternScreen.this, R.anim.anim_down);

            System.out.println("click" + UpdateService.nativeAd);
            if (UpdateService.nativeAd == null) {

                fb_nativeddload();
            } else {
                if (UpdateService.nativeAd.isAdLoaded()) {
                    hide_unhide_option();

                    UpdateService.nativeAd.setAdListener(this);
                    UpdateService.nativeAd.unregisterView();
                    inflateAd(UpdateService.nativeAd, this);

                } else {

                    fb_nativeddload();
                }
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Load facebook native first time
     */
    private void fb_nativeddload() {

        // Skipped while an AdMob load is in flight; once started, the result arrives in onAdLoaded
        // or onError.
        if (!IsAdmobAds) {

            IsFacebook = true;

            UpdateService.nativeAd = new NativeAd(this, JsonParsing.getFacebookNativeLockScrren());
            UpdateService.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            UpdateService.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);

        }

    }

    public void inflateAd(NativeAd nativeAd, Context con) {

        // Fills a fresh layout from the Facebook ad: the title shows the advertiser, the
        // call-to-action button is invisible when the ad has none, and icon, button, title and
        // media are registered as clickable. The AdMob container is hidden, so only one ad shows.
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        // Unregister last ad
        UpdateService.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adView = (LinearLayout) LayoutInflater.from(PatternScreen.this).inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);
        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.appiconimageview);
        TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponcer = (TextView) adView.findViewById(R.id.textView1);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        ImageView cut = (ImageView) adView.findViewById(R.id.cutaddbutton);
        cut.setVisibility(View.GONE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponcer.setText(nativeAd.getSponsoredTranslation());

        // Register the clickable views with the native ad instance.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdMedia);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        pullanima = AnimationUtils.loadAnimation(PatternScreen.this, R.anim.leftsideanimation);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);

    }

    /**
     * Create admob native ad bject
     *
     * @param activity
     */
    public void LoadNativeAdsAdmob(Activity activity) {
        // A new AdMob ad is loaded when nothing is cached or loading, or when a Facebook ad has
        // already loaded. Otherwise an AdMob ad cached earlier is shown again, and with none
        // cached nothing happens.
        pullanima = AnimationUtils.loadAnimation(PatternScreen.this, R.anim.leftsideanimation);
        if ((UpdateService.unifiedNativeAdPasswordScreen == null && !IsFacebook && UpdateService.nativeAd == null) || ( UpdateService.nativeAd!= null && UpdateService.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAdPasswordScreen) {
                            // Caches the loaded ad for later screens, shows it in place of the
                            // Facebook container and records the time.
                            hide_unhide_option();
                            IsAdmobAds = false;

                            UpdateService.unifiedNativeAdPasswordScreen = unifiedNativeAdPasswordScreen;
                            LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                            AdMobNativeAds.LockScreenShowNativeAdsAdmob(UpdateService.unifiedNativeAdPasswordScreen, unifiedNativeAdView);
                            admobadlayout.removeAllViews();
                            admobadlayout.addView(unifiedNativeAdView);
                            nativeAdLayout.setVisibility(View.GONE);
                            admobadlayout.setVisibility(View.VISIBLE);
                            admobadlayout.startAnimation(pullanima);
                            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                        }
                    });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // AdMob failed: its cached ad and flag are cleared and Facebook is tried, at
                    // most once per request.
                    UpdateService.unifiedNativeAdPasswordScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime=false;
                        facebooknativeadscall();
                    }
                }
                @Override
                public void onAdClicked() {
                    // An AdMob click drops the cached ad, hides the Facebook container, closes the
                    // lock screen and starts a new request.
                    super.onAdClicked();
                    UpdateService.unifiedNativeAdPasswordScreen = null;
                    if (nativeAdLayout != null) {
                        nativeAdLayout.setVisibility(View.GONE);
                    }
                    remove();
                    callNativeAds();

                }

            }).build();

            adLoader.loadAd(new AdRequest.Builder().addTestDevice("A7A28FDB1194D0236AEDBF4003C6F614").build());


        } else if (UpdateService.unifiedNativeAdPasswordScreen != null) {
            hide_unhide_option();
            LinearLayout unifiedNativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(UpdateService.unifiedNativeAdPasswordScreen, unifiedNativeAdView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(unifiedNativeAdView);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);

        }
    }


    /**
     * The drawn path is hidden unless the "visible pattern" setting (VISIBLE_PTNER) is on.
     */
    protected boolean isStealthModeEnabled() {
        return !Saveboolean.getbooleandata(getApplicationContext(), "VISIBLE_PTNER");
    }

    /***
     * Call Native add
     */
    private void callNativeAds() {
        // Reads the configured native ad network. When more than AdUtility.Nativeadstime ms have
        // passed since an ad was last shown and a network is up, both cached ads are dropped so
        // fresh ones load.
        JsonParsing a = new JsonParsing();
        a.jsonparser(basePatternActivity);
        String add_type = a.getNativeAddType();
        long time = AdUtility.Nativeadstime;
        if ((System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext())) > time) {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                UpdateService.unifiedNativeAdPasswordScreen = null;
                UpdateService.nativeAd = null;
            }
        }
        // Prefers a network that already has a cached ad: the Facebook type shows a cached AdMob
        // ad if there is one and Facebook otherwise, the AdMob type shows a cached Facebook ad if
        // there is one and AdMob otherwise, and any other type goes to Facebook. Each request gets
        // its one fallback again.
        if (Rate_Share_Moreapps.isNetworkAvaliable(basePatternActivity, false)) {
            IscallOneTime=true;
            if (add_type.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                if (UpdateService.unifiedNativeAdPasswordScreen != null) {
                    LoadNativeAdsAdmob(basePatternActivity);
                } else {
                    facebooknativeadscall();
                }
            } else if (add_type.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                if (UpdateService.nativeAd != null) {
                    facebooknativeadscall();
                }  else {
                    LoadNativeAdsAdmob(basePatternActivity);
                }

            } else {
                facebooknativeadscall();
            }
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
