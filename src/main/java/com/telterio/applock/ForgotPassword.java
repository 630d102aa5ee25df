/*
 * Runs the forgot-password screen: it emails a one-time six-digit reset code to the stored
 * address, then lets the user type it in within five minutes to reach LockOptionActivity. The code
 * and the moment it was sent live in SharedPreferences ("PASSWORDCODE", with "0" meaning no code
 * is pending, and "FORGOTPASS_TIME"), so a recreated screen picks up the same code and the
 * remaining countdown. Sending runs on a worker thread that hands its result back to the UI thread
 * through a Handler, and After_codeInter_and_timeup switches the buttons between the send state
 * and the enter-code state. Alongside this, the screen shows one native ad, trying the configured
 * network first and the other network once on failure, with loaded ads cached in static fields of
 * SplashScreen.
 */
package com.telterio.applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.add.com.JsonParsing;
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
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.loginscreen.LockOptionActivity;
import com.renbeza.security.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * Implements NativeAdListener so this activity itself receives the Facebook native ad callbacks
 * (onAdLoaded, onError, onAdClicked) that fb_nativeddload and pandulam_add register for.
 */
public class ForgotPassword extends AppCompatActivity implements NativeAdListener {
    MaterialRippleLayout sendcodeButton, entercodeButton;
    TextView GmailText;
    String email;
    /**
     * Caches the last value read by getLastTime; the stored preference remains the source of
     * truth.
     */
    long lastTime;
    TextView TimerText, verifactiontimetext;
    /**
     * The single running countdown; it is kept so onFinish and onDestroy can cancel it.
     */
    CountDownTimer Count;
    EditText codeedittext;
    Time TimeNow;
    /**
     * Static handle to the live instance, used as the Context for string lookups and as the ad
     * listener; it is assigned first thing in onCreate.
     */
    public static ForgotPassword forgotPassword;
    ProgressDialog progress;

    RelativeLayout nativeaddrelativelayout_long;
    ImageView LodingImage;
    /**
     * Each flag is true while that network's native ad request is in flight; fb_nativeddload
     * checks IsAdmobAds and LoadNativeAdsAdmob checks IsFacebook, so only one network loads at a
     * time.
     */
    public static boolean IsAdmobAds, IsFacebook;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    /**
     * Allows exactly one fallback to the other ad network per callNativeAds round; each failure
     * handler clears it before switching, so a second failure stops the chain.
     */
    static boolean IscallOneTime = true;
    String Nativeadtype;
    LinearLayout topds_area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlockfolder);
        // Must be set before actiobar and the ad code run, because both pass this static reference
        // to string lookups and listeners.
        forgotPassword = this;
        KillAllActivity.kill_activity(forgotPassword);
        Changepincode.remove();
        PatternScreen.remove();
        actiobar();

        all_text_idget();
        set_all_data_and_click();
        // A stored code other than "0" means one was sent earlier, so the countdown resumes from
        // the saved send time instead of starting over.
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            resetcodetimer();
        }
        TextView aboutText = (TextView) findViewById(R.id.textView2);
        aboutText.setText(getResources().getString(R.string.enter_the_code_to_resetpassword));

        nativeaddrelativelayout_long = (RelativeLayout) findViewById(R.id.nativeaddlay);
        nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(forgotPassword);
        // The ad type comes from the parsed config and must be set before callNativeAds reads it;
        // a value that is neither network falls back to Facebook.
        Nativeadtype = jsonParsing.getNativeAddType();
        AdMobNativeAds.InitializeAdmob(forgotPassword);
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            callNativeAds();
        }

    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View V = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView maintitle = (TextView) V.findViewById(R.id.screen_title);
        ImageView iCon = (ImageView) V.findViewById(R.id.imageView2);
        iCon.setImageResource(R.drawable.fnew);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title is shown as 12 characters.
        if (Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password).length() > 12) {
            maintitle.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password).substring(0, 9) + "...");
        } else {
            maintitle.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password) + "");
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(V);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The colored status bar is only set when the SDK level is above 19; older devices keep
        // the default window flags.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    private void all_text_idget() {
        GmailText = (TextView) findViewById(R.id.gmailidtext);
        sendcodeButton = (MaterialRippleLayout) findViewById(R.id.sendcodebutton);
        TimerText = (TextView) findViewById(R.id.timertext);
        verifactiontimetext = (TextView) findViewById(R.id.vtime);
        codeedittext = (EditText) findViewById(R.id.inputresetcode);
        entercodeButton = (MaterialRippleLayout) findViewById(R.id.enterbutton);
        // The stored code decides the starting state: "0" opens in the send state with input
        // locked, while any other value opens in the enter-code state with Send disabled.
        if (getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            After_codeInter_and_timeup(false);
            codeedittext.setFocusableInTouchMode(false);
        } else {
            codeedittext.setFocusableInTouchMode(true);
            {
                Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#8acbe0"));
                Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
                codeedittext.setEnabled(true);
                entercodeButton.setEnabled(true);
                sendcodeButton.setEnabled(false);
            }
        }
    }

    private void set_all_data_and_click() {
        // The destination address is read once here and captured by the send click listener.
        final String gmail = SavePasswordand_emailid.get_EmailID(this);
        GmailText.setText(gmail);

        sendcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent without a network connection.
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), true)) {
                    Send_Sode_on_Gmail(gmail);
                }
            }
        });
        entercodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String INputI = codeedittext.getText().toString();
                if (!INputI.equalsIgnoreCase("")) {
                    // Compares the typed text with the stored code, ignoring case; a match opens
                    // LockOptionActivity, anything else shows a mismatch toast.
                    if (INputI.equalsIgnoreCase(getCode(getApplicationContext()))) {
                        Intent intent = new Intent(ForgotPassword.this, LockOptionActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(forgotPassword, R.string.Enter_code_do_not_match), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(forgotPassword, R.string.Please_enter_Reset_Code), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates a new code and saves it right away, so it replaces any earlier code before the mail
     * is even sent.
     */
    private int genrate_randondode() {
        SecureRandom r = new SecureRandom();
        // nextInt(900000) returns 0 to 899999, so adding 100000 always gives six digits, from
        // 100000 to 999999.
        int randomno = r.nextInt(900000) + 100000;
        saveCode(getApplicationContext(), "" + randomno);
        return randomno;
    }

    /**
     * Counts down to five minutes after the saved send time and locks the screen back into the
     * send state when it runs out.
     */
    public void resetcodetimer() {
        long endTime = 0;
        Time t = new Time();
        // A saved time of 0 means the send moment was never stamped, so the current time becomes
        // the start of the five-minute window.
        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            // The window ends 300000 ms after the send time; if the code was sent at T and the
            // screen reopens at T+2 min, 3 minutes remain.
            t.set(getLastTime(getApplicationContext()) + 1000 * 60 * 5);
        } else {
            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.GONE);
            t.set(0);
        }
        t.normalize(true);
        endTime = t.toMillis(true);
        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        // This can be negative when the window already passed while the screen was closed;
        // CountDownTimer then calls onFinish at once, which clears the expired code.
        long finaltime = endTime - TimeNow.toMillis(true);
        Count = new CountDownTimer(finaltime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into minutes and seconds: 185000 ms gives sec
                // 185, min 3 and seconds 5, shown as 3 minutes and 5 seconds with no zero padding.
                long sec = millisUntilFinished / 1000;
                long Days = sec / (60 * 60 * 24 * 7);
                long forTill_Hour = (sec / (60 * 60 * 24));
                int hours = (int) ((sec - (forTill_Hour * (60 * 60 * 24))) / (60 * 60));
                int min = (int) ((sec - ((forTill_Hour * (60 * 60 * 24)) + (hours * (60 * 60)))) / (60));
                int seconds = (int) (sec % 60);
                TimerText.setText(min + Launcheractivity.getallstring(forgotPassword, R.string.Minute) + ":" + seconds + Launcheractivity.getallstring(forgotPassword, R.string.Second));
                TimerText.setVisibility(View.VISIBLE);
                verifactiontimetext.setVisibility(View.VISIBLE);
            }

            // Expiry moves the screen back to the send state, and
            // After_codeInter_and_timeup(false) also overwrites the stored code with "0", so an
            // old code no longer matches.
            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }
                After_codeInter_and_timeup(false);
            }
        }.start();
    }

    /**
     * Both the send time and the code are kept in the private "PROJECT_NAME" preferences; an
     * absent time reads as 0.
     */
    public long getLastTime(Context c) {
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        lastTime = prefs.getLong("FORGOTPASS_TIME", 0);
        return lastTime;
    }

    public void saveLastTime(Context c, long lastTime) {
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putLong("FORGOTPASS_TIME", lastTime);
        e.commit();
    }

    /**
     * Returns "0" when no code is stored, and the rest of the screen treats "0" as "no code
     * pending".
     */
    public String getCode(Context c) {
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        String Code = prefs.getString("PASSWORDCODE", "0");
        return Code;
    }

    public void saveCode(Context c, String Code) {
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putString("PASSWORDCODE", Code);
        e.commit();
    }

    /**
     * Sends the reset mail off the UI thread and reports success (0) or failure (1) back to the UI
     * thread through the Handler.
     */
    public void Send_Sode_on_Gmail(final String gmail) {
        // Built on the thread that calls this method, which is the UI thread from the click
        // listener, so handleMessage may touch views and the dialog.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (codeedittext != null) {
                    codeedittext.setFocusableInTouchMode(true);
                }
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
                if (msg.what == 0) {
                    After_codeInter_and_timeup(true);
                } else {
                    After_codeInter_and_timeup(false);
                    Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(forgotPassword, R.string.Code_not_send), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The network send must run off the main thread; issend stays false unless sendMail
        // returns without throwing.
        final Thread checkupThread = new Thread() {
            boolean issend = false;

            public void run() {
                super.run();
                try {
                    // The sending account's password is a setting, not part of the app.
                    final GMailSender sender = new GMailSender(
                            "app.sender@mail.example",
                            System.getProperty("mailsender.password", ""));
                    // The dialog is posted to the main thread before the result message, and both
                    // go to the same looper in order, so it is created before the handler
                    // dismisses it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress == null) {
                                progress = new ProgressDialog(ForgotPassword.this);
                                progress.setMessage(Launcheractivity.getallstring(forgotPassword, R.string.Please_Wait_V));
                                progress.show();
                                progress.setCancelable(false);
                                progress.setCanceledOnTouchOutside(false);
                            }
                        }
                    });
                    try {
                        // The htmlpage argument is evaluated first, which generates and saves the
                        // new code; if reading the asset throws, issend stays false and the
                        // failure path resets the code to "0".
                        sender.sendMail("Vault Lock Code ",
                                htmlpage(),
                                "app.sender@mail.example",
                                gmail + "");
                        issend = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                } finally {
                    // This runs in finally, so the handler fires whether or not the sender or
                    // sendMail threw. The dialog is dismissed; only a sent mail switches the
                    // screen to the code-entry state, a failed one drops the code.
                    handler.sendEmptyMessage(issend ? 0 : 1);
                }
            }
        };
        checkupThread.start();
    }

    /**
     * Switches between the two screen states: false locks input, enables Send and clears the
     * stored code; true enables input, disables Send and starts a fresh countdown.
     */
    public void After_codeInter_and_timeup(boolean iscodesend) {
        if (!iscodesend) {
            TimerText.setText("0000000");
            codeedittext.setEnabled(false);
            entercodeButton.setEnabled(false);
            sendcodeButton.setEnabled(true);
            Utility.buttoncolor(sendcodeButton).setColor(getResources().getColor(R.color.primary));
            Utility.buttoncolor(entercodeButton).setColor(Color.parseColor("#8acbe0"));
            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.INVISIBLE);
            // Clearing the code here makes timeout, failed sends and the initial state all
            // invalidate any earlier code.
            saveCode(getApplicationContext(), "0");
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(forgotPassword, R.string.Code_Send_Successfully),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
            TimerText.setVisibility(View.VISIBLE);
            verifactiontimetext.setVisibility(View.VISIBLE);
            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);
            // Setting the time to 0 makes resetcodetimer stamp the current time, so every
            // successful send starts a full five-minute window.
            saveLastTime(getApplicationContext(), 0);
            Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#8acbe0"));
            Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
            resetcodetimer();
        }
    }

    /**
     * Loads the mail body from the "forgotpassword.html" asset and fills in a new code.
     */
    private String htmlpage() throws IOException {
        InputStream is = getAssets().open("forgotpassword.html");
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        String css = new String(buffer);
        // The code is generated once and then used for every "####" in the template, so all
        // placeholders show the same number that was saved.
        css = css.replace("####", genrate_randondode() + "");
        return css;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen brings the lock screen back up before this activity finishes, so it
        // cannot be used to step past the lock.
        blockActivity(getApplicationContext().getPackageName(), ForgotPassword.this);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The code's send time is saved, so a new screen starts its own countdown from it.
        if (Count != null) {
            Count.cancel();
        }
        super.onDestroy();
    }

    /**
     * Starts the lock screen that matches the saved lock type and raises the
     * SplashScreen.isforgotpass flag before it opens.
     */
    public static void blockActivity(String pakagename, final Activity activity) {
        // A true "LOCKTYPE" selects the pattern screen; false or absent selects the PIN screen.
        if (Saveboolean.getbooleandata(activity, "LOCKTYPE")) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            Buttonclick.isadshow = false;
            Intent i = new Intent(activity,
                    PatternScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // REORDER_TO_FRONT brings an existing lock-screen instance forward instead of stacking
            // a new one, and NO_ANIMATION skips the transition.
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", activity.getPackageName());
            activity.startActivity(i);
        } else {
            Buttonclick.isadshow = false;
            SplashScreen.isforgotpass = true;

            Intent i = new Intent(activity,
                    Changepincode.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", activity.getPackageName());
            activity.startActivity(i);
        }
    }

    /**
     * Starts one ad round: it resets the single-fallback flag and then asks the configured network
     * first.
     */
    private void callNativeAds() {
        if (!Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            return;
        }
        IscallOneTime = true;
        if (Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
            pandulam_add();
        } else if (Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
            LoadNativeAdsAdmob(this);
        } else {
            pandulam_add();
        }


    }

    //  ADMOB Native Ads
    public void LoadNativeAdsAdmob(final Activity activity) {
        // A new AdMob request is made when nothing is cached and no Facebook load is pending, or
        // when a Facebook ad is already loaded; otherwise a cached AdMob ad is reused, and if
        // neither holds, nothing is done.
        if ((SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && SplashScreen.nativeAd == null) || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
            // Marks the AdMob request as in flight so a Facebook load started meanwhile is
            // skipped.
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    IsAdmobAds = false;
                    // The loaded ad is cached in SplashScreen so later screens can show it without
                    // a new request.
                    SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                    LinearLayout nate1 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, nate1);
                    admobadlayout.removeAllViews();
                    admobadlayout.addView(nate1);
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Drops the cached ad and, if this round has not switched networks yet, tries
                    // Facebook once.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is discarded and a new round starts, showing the loading image
                    // until it arrives.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build());
        } else if (SplashScreen.unifiedNativeAdAdoutScreen != null) {
            LinearLayout nate1 = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, nate1);
            admobadlayout.removeAllViews();
            admobadlayout.addView(nate1);
            nativeAdLayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }
    }

    // Facebook native ads


    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // A clicked Facebook ad is dropped from the cache and a new round starts, with the loading
        // image shown meanwhile.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        SplashScreen.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks from any ad that is not the current cached one, such as an ad replaced
        // after a click.
        if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad) {
            return;
        }
        IsFacebook = false;
        SplashScreen.nativeAd.unregisterView();
        inflateAd(SplashScreen.nativeAd, this);
    }

    @Override
    public void onError(Ad ad, AdError adException) {
        // Drops the failed ad and, if this round has not switched networks yet, tries AdMob once.
        SplashScreen.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(this);
        }
    }

    /**
     * Puts a fresh Facebook ad layout into the container, then renders the cached ad if it is
     * loaded or otherwise starts a new load.
     */
    private void pandulam_add() {
        adView = (LinearLayout) LayoutInflater.from(forgotPassword).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if ((SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
            SplashScreen.nativeAd.unregisterView();
            // A cached ad may still point at another screen's listener, so its callbacks are sent
            // to this activity before rendering.
            SplashScreen.nativeAd.setAdListener(forgotPassword);
            inflateAd(SplashScreen.nativeAd, this);
        } else {
            fb_nativeddload();
        }
    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is in flight; the result arrives later in onAdLoaded or
        // onError.
        if (!IsAdmobAds) {
            IsFacebook = true;
            SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
            SplashScreen.nativeAd.setAdListener(forgotPassword);
            AdSettings.addTestDevice(Launcheractivity.testid);
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Renders a loaded Facebook ad into a newly inflated layout and swaps the visible container
     * from AdMob and the loading image to the Facebook view.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {
        // A NullPointerException anywhere in rendering is swallowed, leaving the screen as it was
        // with the loading image still visible.
        try {
            // Releases the previous view binding before the ad is registered with the new layout.
            SplashScreen.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(forgotPassword).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            // Add the Ad choices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(ForgotPassword.this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            //  Create native UI using the ad metadata.
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView textheader = adView.findViewById(R.id.title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView socialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button AddCallTo_Action_Button = adView.findViewById(R.id.native_ad_call_to_action);
            // Set the Text.
            String advertiserName = nativeAd.getAdvertiserName();
            textheader.setText(nativeAd.getAdvertiserName());
            socialContext.setText(nativeAd.getAdBodyText());
            // The call-to-action button stays in the layout when the ad has none, but it is made
            // invisible.
            AddCallTo_Action_Button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            AddCallTo_Action_Button.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Register the icon, title, media and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(AddCallTo_Action_Button);
            clickableViews.add(textheader);
            clickableViews.add(nativeAdMedia);
            // Only the icon, button, title and media respond to clicks; the body and sponsored
            // text do not.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException ignored) {
        }
    }
}
