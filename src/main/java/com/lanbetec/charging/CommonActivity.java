/*
 * Shows a charging screen over the lock screen: a clock refreshed every minute, a battery wave
 * with level, temperature, health, RAM use and an estimated charge time, plus an optional native
 * ad. The labels are static fields bound in onCreate, so the static Setbattery_Info can refresh
 * them without an instance and skips any label still null. onCreate registers a BatterReceiver for
 * battery-change broadcasts, starts the minute timer and home-key watcher, and loads the ad when a
 * network is up. The ad object lives in UpdateService.nativeAd so a loaded ad can be reused across
 * screens. Closing via home, back or destroy sets BatterReceiver.isactivitycall to true.
 */
package com.lanbetec.charging;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DetectorService;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Rate_Share_Moreapps;
import com.renbeza.security.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class CommonActivity extends SwipeBackActivity implements AdListener {
    /**
     * Static so that Setbattery_Info, which has no instance, can reach them; they stay null until
     * getall_layout_id runs, and every use checks for null first, except in setvisibiliy.
     */
    static TextView timetext, remongtimeHrs, remongtimeMint, textH, textM, datetext, remingtimelongText, tempratureText, RamTextview, HelthText, batterypercText;
    /**
     * Returned by getTotalRAM_per as is until a memory reading replaces it, so 54 shows whenever
     * activityManager is still null.
     */
    public static int percentagecalculate = 54;
    private static WaveView waveView;
    static Wave mWave;
    static CommonActivity commonActivity;
    static ActivityManager activityManager;
    /**
     * Hours and minutes text of the estimated charge time, rebuilt by each charging call to
     * Setbattery_Info.
     */
    static String ori_hrs, ori_min;
    static long availableMegs, total, freememory;
    View includedLayout;
    public Shimmer shimmer;
    ShimmerTextView slidetounlock;
    boolean handelupanddown = true;
    private RelativeLayout ll;
    Timer timer;
    BroadcastReceiver breReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getall_layout_id, or findViewById returns null for every
        // label.
        setContentView(R.layout.charginglayout);
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        commonActivity = CommonActivity.this;
        DetectorService.openscreen = false;
        DetectorService.mPackageName_assi = "";
        mWave = new Wave(getApplicationContext(), null);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Changepincode.remove();
        PatternScreen.remove();
        getall_layout_id();
        Setdate_And_Time();
        register_battercha();
        // Lets the window appear above the keyguard, dismiss it, wake the display and keep it on
        // while this screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );

        /** Refresh date and time every minute **/

        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so the refresh is posted to the UI thread,
        // where views may be changed.
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                CommonActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Setdate_And_Time();
                    }
                });
            }
        };
        // The first run is immediate, then the task repeats every 60000 ms (one minute) until
        // onDestroy cancels the timer.
        timer.scheduleAtFixedRate(timertask, 0, 60000);

        /** Load the native ad when a network is available **/
        try {
            // A NullPointerException from the network check is swallowed, and then no ad is
            // loaded.
            boolean isNetAvaliable = Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext());
            if (isNetAvaliable) {
                pandulam_add();
            }
        } catch (NullPointerException e) {
        }

        // Close the screen on home press or home long press
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        // Both a home press and a long press close the screen and set the same flag as back and
        // destroy do.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                finish();
                BatterReceiver.isactivitycall=true;
            }
            @Override
            public void onHomeLongPressed() {
                finish();
                BatterReceiver.isactivitycall=true;
            }
        });
        mHomeWatcher.startWatch();

    }

    /**
     * Binds every label used by the static update methods and starts the slide-to-unlock shimmer,
     * which repeats its sweep with a 300 ms delay and 3500 ms duration.
     */
    private void getall_layout_id() {
        timetext = (TextView) findViewById(R.id.timetext);
        datetext = (TextView) findViewById(R.id.datetext);
        remongtimeHrs = (TextView) findViewById(R.id.rhrs);
        remongtimeMint = (TextView) findViewById(R.id.mintreming);
        remingtimelongText = (TextView) findViewById(R.id.remingtimelongtext);
        waveView = (WaveView) findViewById(R.id.wave_view);
        tempratureText = (TextView) findViewById(R.id.temptextview);
        RamTextview = (TextView) findViewById(R.id.useramText);
        HelthText = (TextView) findViewById(R.id.helttext);
        batterypercText = (TextView) findViewById(R.id.batterypertext);
        slidetounlock = (ShimmerTextView) findViewById(R.id.textView2);
        textH = (TextView) findViewById(R.id.textView6);
        textM = (TextView) findViewById(R.id.textView7);
        shimmer = new Shimmer();
        slidetounlock.setReflectionColor(Color.parseColor("#A8A8A8"));
        shimmer.setDuration(3500);
        shimmer.setStartDelay(300);
        shimmer.start(slidetounlock);
    }

    /**
     * The formatted text has the form "day-name, dd/MM, HH:mm"; splitting on commas gives three
     * parts, the first two are joined back into the date, and the third, which keeps its leading
     * space, is the time.
     */
    private void Setdate_And_Time() {
        String getdate;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd/MM, HH:mm");
        String getCurrentTime = sdf.format(cal.getTime());
        String[] separated = getCurrentTime.split(",");
        getdate = separated[0] + "," + separated[1];
        String getTime = separated[2];

        if (timetext != null) {
            timetext.setText("" + getTime);
        }
        if (datetext != null) {
            datetext.setText("" + getdate);
        }
    }

    /**
     * Refreshes all battery labels from one reading; the estimate assumes a full charge takes 1.2
     * × 4.2 = 5.04 hours, scaled by the missing percent, so level 0 gives about 5.04 and level 100
     * gives 0.
     */
    public static void Setbattery_Info(int blev, float temperature, int helt, boolean ischarging) {
        /** Controll Battery Wave Progress **/
        if (waveView != null) {
            waveView.setProgress(blev);
        }

        if (tempratureText != null) {
            tempratureText.setText(temperature + "f");
        }
        if (RamTextview != null) {
            RamTextview.setText(getTotalRAM_per() + "%");
        }
        if (HelthText != null) {
            HelthText.setText("" + CommonActivity.getHealthString(helt));

        }
        if (batterypercText != null) {
            batterypercText.setText(blev + "%");
        }

        double battercapciyt = 1.2;
        double phonetotalRemainchargin = battercapciyt * (100 - blev) / 100.0;
        Double intPhonedisplaychargein = phonetotalRemainchargin * 4.2;
        if (ischarging) {
            int hrs = 0;
            String min = "";
            if (intPhonedisplaychargein != 0) {
                // The whole hours are kept, and the first two digits after the decimal point of
                // the fraction are read as minutes; a fraction printed as "0.52" gives "52", while
                // a one-digit "0.5" gives "05".
                hrs = intPhonedisplaychargein.intValue();
                min = String.valueOf((intPhonedisplaychargein * 10 - hrs * 10) / 10);
                if (min.length() < 4) {
                    min = "0" + min.substring(2, 3);
                } else {
                    min = min.substring(2, 4);
                }
            } else {
                min = String.valueOf(0);
            }
            // Two decimal digits can reach 99, so values of 60 or more carry one hour, and a
            // remainder below 10 is padded to two digits.
            if (Integer.parseInt(min) >= 60) {
                hrs = hrs + 1;
                min = String.valueOf(Integer.parseInt(min) - 60);
                if (Integer.parseInt(min) < 10) {
                    min = "0" + min;
                }
            }
            /** Finding Orginal Hrs and min or Convert minuts to Hrs **/
            double totalmintinphone = (Integer.parseInt(min) + (hrs * 60)) / 2;
            if (totalmintinphone >= 60) {
                // The whole part of the hour count becomes the hours text, and the minutes left
                // over become the minutes text. For example, 86 / 60 = 1.4333… shows as "1" and
                // "26".
                double r = totalmintinphone / (double) 60;
                String[] mintandhrsfixformat = String.valueOf(r).split("\\.");
                String m = String.valueOf((int) totalmintinphone % 60);
                ori_hrs = mintandhrsfixformat[0];
                if (m.length() > 3) {
                    ori_min = m.substring(0, 2);
                } else {
                    ori_min = m;
                }
            } else {
                // Below 60 the value has no fraction, so "43.0" splits into "43", used as the
                // minutes, and "0", used as the hours.
                String[] mintandhrsfixformat = String.valueOf(totalmintinphone).split("\\.");
                String m = mintandhrsfixformat[0];
                ori_hrs = mintandhrsfixformat[1];

                if (m.length() > 3) {
                    ori_min = m.substring(0, 2);
                } else {
                    ori_min = m;
                }
            }

            if (remongtimeHrs != null) {
                remongtimeHrs.setText("" + ori_hrs);
            }
            if (remongtimeMint != null) {
                remongtimeMint.setText("" + ori_min);
            }

            if (remingtimelongText != null) {

                // At 100 percent the estimate is zero, so setvisibiliy(true) hides the hour and
                // minute labels and only the message is shown; below 100 they are shown.
                if (blev == 100) {
                    setvisibiliy(true);
                    remingtimelongText.setText("Battery fully charged");
                } else {
                    setvisibiliy(false);
                    remingtimelongText.setText("Remaining charging time");
                }
            }
        } else {
            // When not charging the estimate is always zeros and the time labels are hidden,
            // whatever the level.
            if (remongtimeHrs != null) {
                remongtimeHrs.setText("0");
            }
            if (remongtimeMint != null) {
                remongtimeMint.setText("0");
            }
            if (remingtimelongText != null) {
                if (blev == 100) {
                    remingtimelongText.setText("Battery fully charged");
                    setvisibiliy(true);
                } else {
                    setvisibiliy(true);

                    remingtimelongText.setText("please connect a charger");
                }
            }

        }


        System.out.println();
    }

    /**
     * Maps BatteryManager health codes to short labels; any code not listed, such as cold or
     * unknown, gives "Unknown".
     */
    public static String getHealthString(int health) {
        String healthString = "Unknown";

        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "OH";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "OV";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = "Fail..";
                break;
        }

        return healthString;
    }

    /**
     * Returns used memory as a whole percentage of total, both in megabytes: with 3000 MB total
     * and 1200 MB available, 1800 MB are used and the result is 60.
     */
    public static int getTotalRAM_per() {
        if (activityManager != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            availableMegs = mi.availMem / 1048576L;
            total = mi.totalMem / 1048576L;
            freememory = total - availableMegs;
            percentagecalculate = (int) (100 * freememory / total);
            System.out.println("");
        }

        return percentagecalculate;
    }

    /**
     * Keeps the receiver in a field so onDestroy can unregister the same object.
     */
    private void register_battercha() {
        IntentFilter filter = new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED);

        breReceiver = new BatterReceiver();

        registerReceiver(breReceiver, filter);

    }

    /**
     * A click drops the shown ad and starts loading a fresh one with this activity as listener, so
     * onAdLoaded will display it in the same slot.
     */
    @Override
    public void onAdClicked(Ad ad) {
        System.out.println("click222");
        UpdateService.nativeAd = null;
        if (UpdateService.nativeAd == null) {
            UpdateService.nativeAd = new NativeAd(this, getString(R.string.Native_add_lockscreen));
            UpdateService.nativeAd.setAdListener(this);
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            UpdateService.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);

        }
    }

    /** Shows the native ad once it has loaded **/
    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores a load callback from an ad that has since been replaced in
        // UpdateService.nativeAd.
        if (UpdateService.nativeAd != null && UpdateService.nativeAd == ad) {
            UpdateService.nativeAd.unregisterView();
            inflateAd(UpdateService.nativeAd, ll, this);
            // The stored load time is what pandulam_add compares against to decide whether the
            // cached ad is too old.
            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
            includedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }


    /**
     * Requires includedLayout and ll, which it sets first, because both display methods and
     * onAdLoaded write into them; any exception aborts silently and leaves the ad hidden.
     */
    private void pandulam_add() {

        try {

            includedLayout = findViewById(R.id.natvielayout);
            ll = (RelativeLayout) includedLayout.findViewById(R.id.slider);
            System.out.println("click" + UpdateService.nativeAd);


            long currentTime = System.currentTimeMillis();
            // 900000 ms is 15 minutes; an older ad is dropped, but only when a network is up to
            // fetch another.
            long adMaxAgeMillis =  900000;
            if ((currentTime - Saveboolean.getnative_add(getApplicationContext())) > adMaxAgeMillis) {


                boolean isNetAvaliable = Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext());
                if (isNetAvaliable) {
                    UpdateService.nativeAd = null;
                }
            }


            // With no ad it loads a new one; with a loaded ad it shows it at once; with an ad
            // still pending it starts a fresh load and replaces it.
            if (UpdateService.nativeAd == null) {
                UpdateService.nativeAd = new NativeAd(this, getString(R.string.Native_add_lockscreen));
                UpdateService.nativeAd.setAdListener(this);
                AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
                UpdateService.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
            } else if (UpdateService.nativeAd.isAdLoaded()) {
                UpdateService.nativeAd.setAdListener(this);
                UpdateService.nativeAd.unregisterView();
                after_native_add_load(UpdateService.nativeAd, ll, this);
            } else {
                UpdateService.nativeAd = new NativeAd(this, getString(R.string.Native_add_lockscreen));
                UpdateService.nativeAd.setAdListener(this);
                UpdateService.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
            }
        } catch (Exception e) {
        }


    }

    /** Shows a native ad that is
     * already loaded in memory **/

    public void after_native_add_load(NativeAd nativeAd, View adView, Context context) {
        includedLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) includedLayout.findViewById(R.id.buttonlay);
        String intitle = "";

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());

        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView title = (TextView) adView.findViewById(R.id.title);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


        // Bodies longer than 50 characters are cut to 35 plus "....", so a 60-character body shows
        // as 39 characters; titles over 30 become 25 plus "....".
        if (nativeAd.getAdBody().length() > 50) {
            intitle = nativeAd.getAdBody().substring(0, 35) + "....";
        } else {
            intitle = nativeAd.getAdBody();
        }

        nativeAdSocialContext.setText(intitle);

        if (nativeAd.getAdTitle().length() > 30) {
            intitle = nativeAd.getAdTitle().substring(0, 25) + "....";
        } else {
            intitle = nativeAd.getAdTitle();
        }
        title.setText(intitle);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) nativeAdMedia.getLayoutParams();
        // The media view takes half the screen width, and the button row below is sized to the
        // full width and height / 11.42, about 168 px on a 1920 px tall display.
        lllp.width = width / 2;
        nativeAdMedia.setLayoutParams(lllp);
        nativeAdMedia.setNativeAd(nativeAd);
        nativeAd.registerViewForInteraction(adView);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height / 11.42)));
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onAdLoaded, which makes includedLayout visible after this returns.
     */
    public void inflateAd(NativeAd nativeAd, View adView, Context context) {


        RelativeLayout relativeLayout = (RelativeLayout) includedLayout.findViewById(R.id.buttonlay);
        String intitle = "";

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());

        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView title = (TextView) adView.findViewById(R.id.title);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        if (nativeAd.getAdBody().length() > 50) {
            intitle = nativeAd.getAdBody().substring(0, 35) + "....";
        } else {
            intitle = nativeAd.getAdBody();
        }

        nativeAdSocialContext.setText(intitle);

        if (nativeAd.getAdTitle().length() > 30) {
            intitle = nativeAd.getAdTitle().substring(0, 25) + "....";
        } else {
            intitle = nativeAd.getAdTitle();
        }
        title.setText(intitle);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) nativeAdMedia.getLayoutParams();
        lllp.width = width / 2;
        nativeAdMedia.setLayoutParams(lllp);
        nativeAdMedia.setNativeAd(nativeAd);
        nativeAd.registerViewForInteraction(adView);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height / 11.42)));
        ll.setVisibility(View.VISIBLE);


    }


    @Override
    protected void onDestroy() {
        finish();
        BatterReceiver.isactivitycall=true;
        // Cancelling the timer stops further posts to a destroyed activity, and unregistering the
        // receiver pairs with register_battercha in onCreate.
        timer.cancel();
        unregisterReceiver(breReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        BatterReceiver.isactivitycall=true;
        super.onBackPressed();
    }

    /**
     * A true argument hides the hour and minute values and their labels, and false shows them; it
     * uses the static labels without null checks, so it relies on getall_layout_id having run.
     */
    private static void setvisibiliy(boolean isv) {
        if (isv) {

            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);
            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
        } else {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);
            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
        }
    }
}
