package com.telterio.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.lanbetec.charging.UpdateService;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class SplashScreen extends Activity {

    /**
     * Points at the most recently created instance; assigned in onCreate and used as the Context
     * for stored-value reads and writes.
     */
    public static SplashScreen splashScreen;

    public static NativeAd nativeAd;
    public static NativeBannerAd nativeBannerAd;

    /**
     * The timer task sets isforgotpass, isrefrsh and isratedilosow to true, false and true just
     * before MainActivity starts; ischnagepattner is not written in this class.
     */
    public static boolean isforgotpass;
    public static boolean isrefrsh = false;
    public static boolean isratedilosow = false;
    public static boolean ischnagepattner = false;
    /**
     * Cached native ads for other screens, each reset to null in onCreate.
     */
    public static UnifiedNativeAd unifiedNativeAdForgotpassword;
    public static UnifiedNativeAd unifiedNativeAdMenuscreen;
    public static UnifiedNativeAd unifiedNativeAdAdoutScreen;
    public static UnifiedNativeAd unifiedNativeAdScanDetails;
    public static UnifiedNativeAd unifiedNativeAdFolderpass;
    public static UnifiedNativeAd unifiedNativeAdUnlockFolder;
    public static UnifiedNativeAd unifiedNativeAdAppicon;
    public static UnifiedNativeAd unifiedNativeAdAdUpgreadpro;
    public static UnifiedNativeAd unifiedNativeAdMenuSpace;


    RelativeLayout ralLayout;
    TextView appname_orverson;
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);



        // Drops every cached ad reference on each splash creation, so none from an earlier launch
        // remains.
        unifiedNativeAdForgotpassword = null;
        unifiedNativeAdMenuscreen = null;
        unifiedNativeAdAdoutScreen = null;
        unifiedNativeAdScanDetails = null;
        unifiedNativeAdFolderpass = null;
        unifiedNativeAdUnlockFolder = null;
        unifiedNativeAdAppicon = null;
        unifiedNativeAdAdUpgreadpro = null;
        unifiedNativeAdMenuSpace = null;


        // Closes a PIN screen still held in Changepincode's static field.
        if (Changepincode.changepincode != null) {
            Changepincode.changepincode.finish();

        }

        android.app.ActionBar actionBar = getActionBar();
        System.out.println("click1234" + UpdateService.nativeAd);


        // getActionBar returns null when the theme has no action bar, hence the check.
        if (actionBar != null) {
            actionBar.hide();
        }

        // Must be set before setvisibleWelcomeText, which passes splashScreen as a Context, and
        // before the timer task reads it.
        splashScreen = this;


        startservics();


        ralLayout = (RelativeLayout) findViewById(R.id.sp);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/aqa.otf");
        TextView appname_orverson = (TextView) findViewById(R.id.textView1);
        TextView copyright = (TextView) findViewById(R.id.textView2);


        TextView welcome = (TextView) findViewById(R.id.welcomesmstext);
        setvisibleWelcomeText(welcome);

        copyright.setText("@ Copyright 2018 Acme.example | All \n right reserved");
        copyright.setTypeface(font);
        String appnamewithoversion;

        // Yields the app name, then " V ", then the versionName from getversionname.
        appnamewithoversion = getResources().getString(com.wang.avi.R.string.app_name) + " V " + getversionname();

        SpannableString ss1 = new SpannableString(appnamewithoversion);
        // Both spans cover characters 0 to 11, so the combined text must be at least 11 characters
        // long or setSpan throws.
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, 11, 0);     // set size
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#717171")), 0, 11, 0);// set color

        appname_orverson.setText(ss1);


        // java.util.Timer runs its task on a background thread, so the body posts to the UI thread
        // before touching the counter or starting activities.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The counter cycles: a stored 2 becomes 3, exceeds 2 and is reset to 0,
                        // so starting from 0 successive launches store 1, 2, 0, 1, 2, 0.
                        Saveboolean.SplashAddCount(splashScreen, Saveboolean.get_SplashAddCount(splashScreen) + 1);


                        if (Saveboolean.get_SplashAddCount(getApplicationContext()) > 2) {
                            Saveboolean.SplashAddCount(getApplicationContext(), 0);
                        }

                        // Flags are set before startActivity so their values are already in place
                        // when MainActivity is created.
                        isratedilosow = true;
                        isrefrsh = false;
                        isforgotpass = true;
                        Intent i = new Intent(SplashScreen.this, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                        // Finishes a launcher screen held in Launcheractivity's static field,
                        // after MainActivity has been started.
                        if (Launcheractivity.launcheractivity != null) {
                            Launcheractivity.launcheractivity.finish();
                        }


                    }
                });
            }
        }, 1250);


    }


    /**
     * Looks up this package's own PackageInfo and returns its versionName.
     */
    private String getversionname() {


        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo.versionName;
    }

    /**
     * Finishing on pause keeps the splash out of the back stack once the user leaves it; the timer
     * is cancelled with it, so MainActivity does not open after the user has left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
        finish();
    }



    /**
     * Shows the welcome line only when both the stored password and the stored pattern are empty;
     * otherwise hides it with INVISIBLE, which keeps its layout space.
     */
    private void setvisibleWelcomeText(TextView welcome) {

        if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("") &&
                SampleSetPatternActivity.getPassword(splashScreen).equalsIgnoreCase("")) {
            welcome.setVisibility(View.VISIBLE);
            String loginnobutton_getname = getResources().getString(com.wang.avi.R.string.app_name);

            welcome.setText("Welcome to " + loginnobutton_getname);
            welcome.setTextColor(Color.parseColor("#0083CB"));
        } else {
            welcome.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts UpdateService only when isMyServiceRunning reports no running instance.
     */
    private void startservics() {


        if (!isMyServiceRunning(UpdateService.class)) {
            Intent iupdate = new Intent(this, UpdateService.class);
            startService(iupdate);
        }

    }

    /**
     * Compares the class name against every entry from ActivityManager.getRunningServices; on
     * newer platform versions that list holds only the caller's own services, which still covers a
     * check for this app's service.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs and returns the Base64 SHA-1 digest of each signing certificate; with several
     * certificates, the last one is returned. Returns null if there are none or on any exception.
     * Base64.DEFAULT output ends with a newline.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {


            String packageName = context.getApplicationContext().getPackageName();

            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                // "SHA" selects SHA-1; a fresh digest per signature keeps each certificate's hash
                // separate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }


        return key;
    }


    /**
     * Opens the lock screen for this app: PatternScreen when the stored LOCKTYPE flag is true,
     * otherwise Changepincode; both receive this app's own package name under the PAKAGENAME
     * extra.
     */
    private void blockActivity(String packagename) {


        if (Saveboolean.getbooleandata(getApplicationContext(),"LOCKTYPE")) {
            // Settings.ischnagepattner is cleared before the pattern screen opens.
            Settings.ischnagepattner = false;
            Intent intent = new Intent(getApplicationContext(), PatternScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // REORDER_TO_FRONT brings an existing instance of the target forward instead of
            // creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", getPackageName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", getPackageName());
            startActivity(intent);
        }
    }

}
