/*
 * Builds the app's main screen: a navigation drawer holding a feature list and an account header,
 * next to a one-page ViewPager that shows MenuScreen. It also runs a static interstitial-ad
 * dispatcher that other screens call. onCreate saves the default home launcher package on first
 * run, loads ad settings through JsonParsing, sizes the drawer from the display width, and
 * initializes StartApp and Unity Ads. full_add picks a network from those settings, and each
 * loader's success callback hands the ad to ShowAdsDialog. ShowAdsDialog opens LodingAdsDilog,
 * then 800 ms later closes it and shows the ad. The static helpers read mainActivity and
 * jsonParsing, so they depend on onCreate having run.
 */
package com.telterio.navation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.add.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telterio.applock.Applications;
import com.telterio.applock.Changepincode;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.settings.GmailId_Info;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.MenuScreen;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * The activity is its own listener for Facebook interstitials, attached in facebookFullAds, and
 * for Unity Ads, passed to UnityAds.initialize, so those SDK callbacks arrive in the overrides
 * below.
 */
public class MainActivity extends AppCompatActivity implements InterstitialAdListener,IUnityAdsListener{

	private ListView lv_drawer;
	private DrawerListAdapter drawerListAdapter;
	/**
	 * Set first thing in onCreate; statuscolor, the ad loaders and ShowAdsDialog's UI-thread hop
	 * all go through this static reference.
	 */
	public static MainActivity mainActivity;
	public static DrawerLayout mDrawerLayout;
	public static boolean iscloseapp=true;
	private Toast msg;
	/**
	 * Raw display size in pixels, read in onCreate before listview_drwaer, which uses width to
	 * size the drawer.
	 */
	public static int height;
	public static int width;
	/**
	 * Assigned by account_center; set_sidebg does nothing while it is still null.
	 */
	public static RelativeLayout drawermainlayour;
	public static int privas_pro_video;
	public static int privas_pro_imag;
	boolean ISforceupdate=false;
	/**
	 * Recreated on every admobfull_ads call and set to null when loading fails.
	 */
	public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	/**
	 * Counts back presses toward the two-press exit; it is reset when the drawer closes or when
	 * the toast window ends.
	 */
	int countonbackpress=0;
	public static StartAppAd startAppAd;
	public static String Nativeadtype="";
	/**
	 * Static so the static ad helpers can read it; onCreate replaces it with a fresh parser and
	 * calls jsonparser before any getter is read.
	 */
	static JsonParsing jsonParsing = new JsonParsing();
	public static String FacebookNativeAdUnder="";
	public static InterstitialAd interstitialAd;
	public static ArrayList<Applications> arrlist= new ArrayList<Applications>();
	ArrayList<String > navigation_items;
	private int STORAGE_PERMISSION_CODE = 23;
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navationlayout);
		mainActivity=MainActivity.this;
		KillAllActivity.kill_activity(mainActivity);
		// Remember the current home launcher package the first time
		Intent in = new Intent(Intent.ACTION_MAIN);
		in.addCategory(Intent.CATEGORY_HOME);
		// MATCH_DEFAULT_ONLY resolves only activities marked default, so this yields the launcher
		// the system would open for a Home intent.
		ResolveInfo rezInfo = getPackageManager().resolveActivity(in,   PackageManager.MATCH_DEFAULT_ONLY);
		String currentHomePackage = rezInfo.activityInfo.packageName;
		String launcher=get_home_pkg(mainActivity);
		// get_home_pkg returns "" when the key was never written, so the launcher is stored once
		// and later changes of default launcher are not saved.
		if (launcher.equalsIgnoreCase("")) {
			save_home_pkg(currentHomePackage);
		}

		AdMobNativeAds.InitializeAdmob(mainActivity);
		jsonParsing=new JsonParsing();
		jsonParsing.jsonparser(mainActivity);
		Nativeadtype=jsonParsing.getNativeAddType();
		FacebookNativeAdUnder=jsonParsing.getFacebookNativeAdUnder();
		try {
			Ratedilog();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// width and height must be set before listview_drwaer runs, because it reads width to size
		// the drawer.
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		listview_drwaer();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Fills the drawer header once at startup; the drawer listener below refills it on every
		// open and close.
		account_center(false);
		final View view = findViewById(R.id.drawer_layout);

		if (view != null && view instanceof DrawerLayout) {
			mDrawerLayout = (DrawerLayout) view;
			mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
				@Override
				public void onDrawerSlide(View drawerView, float slideOffset) {
					// On API 20 and up, turning off the translucent status flag and letting the
					// window draw the system bar background means a color set through statuscolor
					// actually shows.
					if (Build.VERSION.SDK_INT > 19) {
						Window window = getWindow();
						window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					}
				}
				@Override
				public void onDrawerOpened(View drawerView) {
					// Refreshing on open makes the header show the e-mail saved most recently,
					// even if it changed while the drawer was closed.
					account_center(true);

				}
				@Override
				public void onDrawerClosed(View drawerView) {
					if (Build.VERSION.SDK_INT > 19) {
						Window window = getWindow();
						window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					}
					account_center(false);
				}
				@Override public void onDrawerStateChanged(int newState) {

				}
			});

		}
		// A Timer task runs on its own background thread, so the adapter has to be attached
		// through runOnUiThread; the 10 ms delay pushes fragment creation past this point in
		// onCreate.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DesignDemoPagerAdapter d_adapter = new DesignDemoPagerAdapter(getSupportFragmentManager());
						ViewPager vp_pages = (ViewPager) findViewById(R.id.viewpager);
						vp_pages.setAdapter(d_adapter);
					}
				});
			}
		},10);

		// StartApp is started with the account and app ids from AdUtility; disableSplash stops the
		// SDK from showing its own splash ad.
		StartAppSDK.init(this, AdUtility.StartAppAccountId, AdUtility.StartAppAppId, false);
		StartAppAd.disableSplash();

		// Uses the static helper, which skips the call when the Unity SDK is already initialized.
		intilizeUnityAd(this);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home button opens the drawer instead of navigating up.
		if (item.getItemId() == android.R.id.home) {
			mDrawerLayout.openDrawer(Gravity.START);
			System.out.println("");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is routed to the double-press logic and consumed; other keys, such as volume, go
		// on to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Example: the first press makes the count 1 and shows the toast. A second press within 1500
	 * ms makes it 2, which sends the user to the home screen and finishes. If no second press
	 * comes, the delayed task cancels the toast and resets the count to 0.
	 */
	@Override
	public void onBackPressed() {
		countonbackpress=countonbackpress+1;
		// With the drawer open, back only closes it and resets the count, so the exit sequence
		// starts over.
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			countonbackpress=0;
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			if (countonbackpress==2) {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				finish();
			}
			else {
				// The toast and its reset task are created only when no toast is pending, so
				// presses inside the window do not queue more tasks.
				if (msg==null){
					msg =Toast.makeText(getApplicationContext(),Launcheractivity.getallstring(mainActivity,R.string.Press_again_to_exit), Toast.LENGTH_LONG);
					msg.show();
					// The Handler is made on the main thread, so the reset runs there and touches
					// msg and the count without racing the press handler.
					new Handler().postDelayed(new Runnable() {
						@Override public void run() {
							msg.cancel();
							msg =null;
							countonbackpress=0;

						}
					}, 1500);
				}
			}
		}
	}
	/**
	 * Fills the drawer header: e-mail text, background layout kept for set_sidebg, and click
	 * targets for the account info and upgrade screens. Each call sets the listeners again,
	 * replacing the old ones, so repeated calls from the drawer listener do not stack handlers.
	 */
	private void account_center(boolean menu_open) {
		final View view = findViewById(R.id.uperlayout_dra);
		MaterialRippleLayout deripple=(MaterialRippleLayout)view.findViewById(R.id.deripple);
		TextView Gmailidtext=(TextView)view.findViewById(R.id.Gmailidtext);
		// Concatenating with "" turns a null address into the text "null" instead of throwing.
		Gmailidtext.setText(""+SavePasswordand_emailid.get_EmailID(mainActivity));
		drawermainlayour=(RelativeLayout)view.findViewById(R.id.drawermain);
		TextView noads=(TextView)view.findViewById(R.id.noads);
		noads.setSelected(true);
		AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_dow_animation);
		deripple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, GmailId_Info.class);
				startActivity(intent);
			}
		});
		noads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, UpGread_Pro.class);
				startActivity(intent);
			}
		});

	}


	@Override
	protected void onPause() {
		super.onPause();
	}


	private void blockActivity(String pkg){
		if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
			Settings.ischnagepattner=false;
			Intent phoneIntent = new Intent(getApplicationContext(),PatternScreen.class);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			phoneIntent.putExtra("PAKAGENAME",getPackageName());
			startActivity(phoneIntent);
		}
		else {
			Intent phoneIntent = new Intent(getApplicationContext(),
					Changepincode.class);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			phoneIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			phoneIntent.putExtra("PAKAGENAME",getPackageName());
			startActivity(phoneIntent);
		}

	}

	private void Ratedilog() throws PackageManager.NameNotFoundException {
		if (Saveboolean.getbooleandata(MainActivity.this,"RATE_DILOG")) {
			if (SplashScreen.isratedilosow){
			}
		}
	}

	/**
	 * Writes to the private "PROJECT_NAME" preferences file; commit writes synchronously, so the
	 * value is on disk before onCreate goes on.
	 */
	public void save_home_pkg(String lauchre){
		String APP_PREFS = "PROJECT_NAME";
		SharedPreferences sharedPref = getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		System.out.println("game coin here save" + lauchre);
		editor.putString("LAUNCHERPKG", lauchre);
		editor.commit();
	}


	/**
	 * Static and given a Context, so other classes can read the saved launcher without this
	 * activity; returns "" when nothing was saved.
	 */
	public static String get_home_pkg(Context c) {
		String APP_PREFS = "PROJECT_NAME";
		SharedPreferences sharedPref = c.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
		return sharedPref.getString("LAUNCHERPKG", "");
	}
	/**
	 * The list order here sets the row positions the drawer shows, from settings at the top down
	 * to share at the bottom.
	 */
	public void listview_drwaer() {
		navigation_items =new ArrayList<String>();

		navigation_items.add(getResources().getString(R.string.action_settings));
		navigation_items.add(getResources().getString(R.string.Applock));
		navigation_items.add(getResources().getString(R.string.galleryvault));
		navigation_items.add(getResources().getString(R.string.Boost));
		navigation_items.add(getResources().getString(R.string.induderselfr));
		navigation_items.add(getResources().getString(R.string.privantuninstaller));
		navigation_items.add(getResources().getString(R.string.Appicon));
		navigation_items.add(getResources().getString(R.string.Icon_Hide));
		navigation_items.add(getResources().getString(R.string.Recycle_Bin));
		navigation_items.add(getResources().getString(R.string.Facedownlock_Utext));
		navigation_items.add(getResources().getString(R.string.rate));
		navigation_items.add(getResources().getString(R.string.antilostguide_V));
		navigation_items.add(getResources().getString(R.string.Contact_US));
		navigation_items.add(getResources().getString(R.string.moreapps));
		navigation_items.add(getResources().getString(R.string.share));
		lv_drawer = (ListView) findViewById(R.id.lv_drawer);
		RelativeLayout drwalayout = (RelativeLayout) findViewById(R.id.drwalayout);
		drawerListAdapter = new DrawerListAdapter(MainActivity.this,navigation_items,null,lv_drawer);
		lv_drawer.setAdapter(drawerListAdapter);
		// Integer math gives three quarters of the screen; for example, a width of 1080 gives 540
		// + 270 = 810 px.
		drwalayout.getLayoutParams().width = width / 2+ width / 4;
	}
	/**
	 * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
	 * IllegalArgumentException on anything it cannot parse; the body runs only above API 19.
	 */
	public static void statuscolor(String color){
		if (Build.VERSION.SDK_INT > 19) {
			Window window = mainActivity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor(color));
		}
	}
	/**
	 * The color is an int such as one from Color.parseColor; nothing happens until account_center
	 * has stored the layout or on API 16 and below.
	 */
	public static void set_sidebg(int color){
		if (drawermainlayour!=null){
			if (Build.VERSION.SDK_INT > 16) {
				drawermainlayour.setBackgroundColor(color);
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}



	/**
	 * Ads show only when getIsShowUnderAppAd is "0". An unknown type falls back to the Facebook
	 * interstitial. Until onCreate has read the ad settings, ads stay off.
	 */
	public static  void full_add(Context context){
		if(jsonParsing.getIsShowUnderAppAd().equalsIgnoreCase("0")) {
			// Type matching is case-insensitive against the AdUtility constants, and the first
			// match wins.
			String ADDShowType=jsonParsing.getFullAddType();
			if(ADDShowType.equalsIgnoreCase(AdUtility.FacebookAds))
			{
				facebookFullAds(context);
			}
			else if(ADDShowType.equalsIgnoreCase(AdUtility.AdMobAds))
			{
				admobfull_ads(context);
			}
			else if(ADDShowType.equalsIgnoreCase(AdUtility.StartAppAds))
			{
				StartAppsFullADs(context);
			}
			else if(ADDShowType.equalsIgnoreCase(AdUtility.UnityAds))
			{
				ShowUnityFullAds();
			}
			else
			{
				facebookFullAds(context);
			}
		}
	}
	/**
	 * Fallback network taken from getErrorAdType, reached when Unity is not ready. There is no
	 * Unity or default branch, so an unmatched type shows nothing.
	 */
	public static  void CallOnErrorFullAds(Context context){
		String ADDShowType=jsonParsing.getErrorAdType();
		if(ADDShowType.equalsIgnoreCase(AdUtility.FacebookAds))
		{
			facebookFullAds(context);
		}
		else if(ADDShowType.equalsIgnoreCase(AdUtility.AdMobAds))
		{
			admobfull_ads(context);
		}
		else if(ADDShowType.equalsIgnoreCase(AdUtility.StartAppAds))
		{
			StartAppsFullADs(context);
		}
	}
	/**
	 * Each call builds a new interstitial for the configured placement. Load results come back to
	 * onAdLoaded and onError on mainActivity, which read the static interstitialAd.
	 */
	public static void facebookFullAds(Context context){
		String placementId=jsonParsing.getFacebookFullAdUnder();
		interstitialAd = new InterstitialAd(context, placementId);
		interstitialAd.setAdListener(mainActivity);
		// Registers the hashed device id from AdUtility as a test device, so this device receives
		// test ads.
		AdSettings.addTestDevice(AdUtility.hashid);
		interstitialAd.loadAd();
	}

	/**
	 * The ad is built on mainActivity while its unit id is read from the passed context's
	 * resources. A successful load goes straight to ShowAdsDialog, and a failed load clears the
	 * static reference.
	 */
	public static void admobfull_ads(final Context context){
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mainActivity);
		mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.Admobfullads_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mainActivity.ShowAdsDialog(mInterstitialAd,null,null,false);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				mInterstitialAd= null;

			}
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdLeftApplication() {
			}
			@Override
			public void onAdOpened() {
			}
		});
	}
	/**
	 * The isReady check in onReceiveAd keeps the loading dialog from opening for an ad that cannot
	 * be shown; a failed load shows nothing.
	 */
	public static void StartAppsFullADs(Context context){
		startAppAd = new StartAppAd(context);
		startAppAd.loadAd(new AdEventListener()
		{
			@Override
			public void onReceiveAd(Ad ad) {
				if (startAppAd.isReady()){
					mainActivity.ShowAdsDialog(null,null,startAppAd,false);
				}
			}
			@Override
			public void onFailedToReceiveAd(Ad ad) {
			}
		});
	}
	@Override
	public void onAdLoaded(com.facebook.ads.Ad ad) {
		// An IllegalStateException from starting the dialog or timer is swallowed, so a failed
		// show just drops this ad.
		try {
			ShowAdsDialog(null,interstitialAd,null,false);
		} catch (IllegalStateException e) {

		}
	}
	@Override
	public void onError(com.facebook.ads.Ad ad, AdError adError) {
		interstitialAd= null;
	}
	@Override
	public void onAdClicked(com.facebook.ads.Ad ad) {

	}
	@Override
	public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

	}
	@Override
	public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

	}
	@Override
	public void onLoggingImpression(com.facebook.ads.Ad ad) {

	}

	public static void intilizeUnityAd(Activity activity){
		// The guard keeps repeated calls, such as each onCreate, from initializing the SDK a
		// second time.
		if(!SdkProperties.isInitialized()){
			UnityAds.initialize(activity, AdUtility.unityGameID,mainActivity, AdUtility.testMode);
		}
	}
	public static void ShowUnityFullAds(){
		// Only a placement that is ready is shown through the dialog; otherwise the configured
		// error network is tried.
		if(UnityAds.isReady(AdUtility.placementId)){
			mainActivity.ShowAdsDialog(null,null,null,true);
		}else{
			CallOnErrorFullAds(mainActivity);
		}
	}
	@Override
	public void onUnityAdsReady(String s) {
		System.out.println("Test Add=="+s);
	}
	@Override
	public void onUnityAdsStart(String s) {
		System.out.println("Test Add=="+"onUnityAdsStart");
	}
	@Override
	public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
		System.out.println("Test Add=="+"onUnityAdsFinish");
	}
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
		System.out.println("Test Add=="+"onUnityAdsError");
	}

	// Shows the loading dialog, then the given ad after a short delay
	private  void ShowAdsDialog(final com.google.android.gms.ads.InterstitialAd mInterstitialAd, final InterstitialAd fabookAd
			, final StartAppAd startAppsAd, final boolean unityaddShow){

		// Every caller shown passes exactly one ad or sets the Unity flag, so the timer task shows
		// one ad. The 800 ms gap keeps the loading screen visible before the ad covers it.
		try {
			Intent showdilo = new Intent(MainActivity.this,LodingAdsDilog.class);
			showdilo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			showdilo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			showdilo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(showdilo);
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The dialog is reached through its static instance, which may still
							// be null if it has not started or already closed, hence the check.
							if (LodingAdsDilog.lodingAdsDilog != null) {
								LodingAdsDilog.lodingAdsDilog.finish();
							}
							if (mInterstitialAd!=null){
								mInterstitialAd.show();
							}
							if (fabookAd!=null){
								fabookAd.show();
							}
							if (startAppsAd!=null){
								startAppsAd.showAd();
							}
							if (unityaddShow){
								UnityAds.show(MainActivity.this,AdUtility.placementId);
							}
						}
					});
				}
			},800);

		}catch (NullPointerException e){
			// On a NullPointerException while starting, the loading dialog is closed, if it
			// exists, so it is not left open with no ad behind it.
			if (LodingAdsDilog.lodingAdsDilog != null) {
				LodingAdsDilog.lodingAdsDilog.finish();
			}
		}
	}
	/**
	 * Supplies the main pager's only page. getCount returns 1, so the pager asks only for position
	 * 0, and every position gets a new MenuScreen.
	 */
	static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {

		public DesignDemoPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return new MenuScreen();
				default:
					break;
			}
			return new MenuScreen();
		}
		@Override
		public int getCount() {
			return 1;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are built from the index, so the single page is titled "Tab 0".
			return "Tab " + position;
		}
	}
}
