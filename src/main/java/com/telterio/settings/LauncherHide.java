/*
 * Settings screen that hides or restores the app's launcher entry, shows the other ways back into
 * the app, and fills a native ad slot. A switch flips the enabled state of the Launcheractivity
 * component, mirrors it in a stored flag, and asks for call permission when the dialer route will
 * be needed. Buttons open the dialer with a code built from the saved password, the system
 * Settings screen, an image viewer or a web page. Ads come from Facebook or AdMob as
 * MainActivity.Nativeadtype selects; loaded ads are shared through static fields on SplashScreen,
 * and IscallOneTime, IsFacebook and IsAdmobAds let a failed request fall back to the other network
 * once.
 */
package com.telterio.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Icon_Hide_PermationDilog;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

public class LauncherHide extends AppCompatActivity implements NativeAdListener {

	ImageView mngspace;
	TextView textbuttonlayoud;
	/**
	 * Set in onCreate and used as the Context for the title, the permission check and the ad
	 * loaders, so those must run after onCreate has assigned it.
	 */
	public static LauncherHide launcherHide;
	SwitchCompat onff;
	/**
	 * Set to true when the dialer button opens the dialer with the unlock code.
	 */
	public static boolean trylauncherhide = false;
	int width;
	int height;
	public MaterialRippleLayout trybutton, managespacebutton, startfromgallery, startfrombrowser;
	private NativeAdLayout nativeAdLayout;
	private LinearLayout adView;
	FrameLayout admobadlayout;
	ImageView LodingImage;
	/**
	 * IsFacebook is true while a Facebook load is pending and blocks a new AdMob request in
	 * LoadNativeAdsAdmob; IsAdmobAds is true while an AdMob load is pending and blocks
	 * fb_nativeddload.
	 */
	public static boolean IsFacebook, IsAdmobAds;
	/**
	 * Reset to true by each callNativeAds; the first failure handler to run clears it and tries
	 * the other network, so a second failure ends the chain instead of bouncing between the two.
	 */
	static boolean IscallOneTime = true;
	RelativeLayout nativeaddlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate and actiobar because actiobar reads its title strings
		// through this static instance.
		launcherHide = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcherhide);
		actiobar();
		Display display = getWindowManager().getDefaultDisplay();
		mngspace = (ImageView) findViewById(R.id.mngspimage);
		textbuttonlayoud = (TextView) findViewById(R.id.mngsbutton);
		LinearLayout phonecard = (LinearLayout) findViewById(R.id.phonecard);

		// Devices without telephony cannot use the dial-code route, so its card is removed.
		if (!chake_phone_functionlaty()) {
			phonecard.setVisibility(View.GONE);
		}
		mngspace.setImageResource(R.drawable.managespace);
		textbuttonlayoud.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive));

		KillAllActivity.kill_activity(launcherHide);
		width = display.getWidth();
		height = display.getHeight();
		// on OFF button
		onff = (SwitchCompat) findViewById(R.id.onoffbutto);
		// Screens whose MainActivity.height is 900 or less get a smaller switch.
		if (MainActivity.height <= 900) {
			onff.setSwitchMinWidth(45);
			onff.setWidth(45);
			onff.setHeight(25);
		}

		// The switch starts from the stored flag, not from the component's real enabled state.
		if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
			onff.setChecked(false);
		} else {
			onff.setChecked(true);
		}
		onff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// set hide
				if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide),
							Toast.LENGTH_LONG).show();
					// DONT_KILL_APP keeps the running process alive while the launcher entry is
					// disabled.
					getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(
							getApplicationContext(), Launcheractivity.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

					Saveboolean.saveiconhidebollan(getApplicationContext(), true);
					// The dial-code way back in needs the call permissions.
					PermationChake permationChake = new PermationChake();
					// Request code 12 is the one onRequestPermissionsResult checks for.
					if (chake_phone_functionlaty() && !permationChake.isCellPhone(getApplicationContext())) {
						permationChake.requestCellphone(launcherHide, 12);
					}

// Unhide 
				} else if (Saveboolean.get_iconhideboolan(getApplicationContext())) {

					Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon),
							Toast.LENGTH_LONG).show();
					getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(
							getApplicationContext(), Launcheractivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

					Saveboolean.saveiconhidebollan(getApplicationContext(), false);
				}

			}
		});

		// dial code button
		trybutton = (MaterialRippleLayout) findViewById(R.id.btn_yes);
		trybutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code is "#*" plus the saved password; for password 1234 the dialer gets
				// "tel:%23*1234", since Uri.encode escapes '#' but leaves '*' as is.
				if (chake_phone_functionlaty()) {
					trylauncherhide = true;
					String password = SavePasswordand_emailid.getPassword(getApplicationContext());
					String number = "#*" + password;
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + Uri.encode(number)));
					startActivity(intent);
				} else {
					alertdilog_nocaling();
				}

			}
		});

		managespacebutton = (MaterialRippleLayout) findViewById(R.id.managespacebutton);
		managespacebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// NEW_TASK starts the system Settings screen in its own task.
				Intent spaceintent = new Intent(android.provider.Settings.ACTION_SETTINGS);
				spaceintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(spaceintent);
			}
		});
		startfromgallery = (MaterialRippleLayout) findViewById(R.id.sfgbutton);
		startfromgallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("image/*");
				startActivity(intent);
			}
		});
		startfrombrowser = (MaterialRippleLayout) findViewById(R.id.sfbbutton);
		startfrombrowser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same address that the copy icon puts on the clipboard.
				Uri weburi = Uri.parse("http://www.galleryunlock.example/opengallerylock.php");
				Intent intent = new Intent(Intent.ACTION_VIEW, weburi);
				startActivity(intent);
			}
		});
		ImageView Copyurl = (ImageView) findViewById(R.id.copyurl);
		Copyurl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Below Honeycomb only the older text clipboard API exists.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText("http://www.galleryunlock.example/opengallerylock.php");
				} else {

					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					android.content.ClipData clip = android.content.ClipData.newPlainText("Copy Web Url",
							"http://www.galleryunlock.example/opengallerylock.php");
					clipboard.setPrimaryClip(clip);
				}

				Toast.makeText(getApplicationContext(), "Url Copy", Toast.LENGTH_SHORT).show();

			}
		});

		// Starting ad state: outer slot visible, both network containers hidden, loading image
		// shown until an ad is bound; without a network nothing is requested and the loading image
		// stays.
		nativeaddlay = (RelativeLayout) findViewById(R.id.nativeaddlay);
		nativeaddlay.setVisibility(View.VISIBLE);
		admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		admobadlayout.setVisibility(View.GONE);
		nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
		nativeAdLayout.setVisibility(View.GONE);
		LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
		LodingImage.setVisibility(View.VISIBLE);
		if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
				callNativeAds();
			}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home goes back; true is returned for every item, so no item is passed on.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	// chake phone functionality
	private boolean chake_phone_functionlaty() {
		// Only PHONE_TYPE_NONE counts as no calling; any other phone type returns true.
		boolean callenable = true;
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			callenable = false;
		}
		return callenable;
	}

	// alertdilog no calling functionality
	private void alertdilog_nocaling() {
		// The OK button only closes the dialog.
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
				this);
		alertDialogBuilder
				.setMessage(
						"Calling functionality is not supported on this device, We recommend you to use Manage Space button to hide icon on your device, you can find it just below the Dailer.")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	// action bar show
	@SuppressLint("NewApi")
	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// set actionbar
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater inflater = LayoutInflater.from(this);
		@SuppressLint("InflateParams")
		View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);

		TextView textTitle = (TextView) v.findViewById(R.id.screen_title);
		ImageView screenicon = (ImageView) v.findViewById(R.id.imageView2);
		screenicon.setImageResource(R.drawable.iconhidev);
		// Long titles are cut to 12 characters: a 15-character title becomes its first 9
		// characters plus "...".
		if (Launcheractivity.getallstring(launcherHide, R.string.Icon_Applock_Hide).length() > 12) {
			textTitle
					.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Applock_Hide).substring(0, 9) + "...");
		} else {
			textTitle.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Applock_Hide));
		}
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// On API levels above 19 the translucent status flag is cleared so the status bar color
		// can be set.
		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}

	}

	private void Permation__dialog() {

		// The dialog cannot be closed by touching outside it, and its window background is made
		// transparent after it is shown.
		Icon_Hide_PermationDilog cdd = new Icon_Hide_PermationDilog(
				launcherHide);
		cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		cdd.show();
		cdd.setCanceledOnTouchOutside(false);
		cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		if (requestCode == 12) {
			// An empty result array, as when the request is cancelled, is treated as a denial.
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(launcherHide, Manifest.permission.CALL_PHONE);
				// A denial with no rationale to show is taken as "don't ask again": that is stored
				// and the app's own permission dialog is shown instead.
				if (!showRationale) {
					// if DONT_ASK_AGAIN set true
					Saveboolean.savebooleandata(launcherHide,
							"DONT_ASK_AGAIN_ICON_HIDE_PERMATION", true);

					Permation__dialog();
				}

			}

		}

	}

	private void callNativeAds() {
		if (Rate_Share_Moreapps.isNetworkAvaliable(launcherHide, false)) {
			// Each new request gets one fallback to the other network again.
			IscallOneTime = true;
			// Any value other than the two known types falls back to Facebook.
			if(MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
				pandulam_add();
			}else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {

				LoadNativeAdsAdmob(launcherHide);
			}else {
				pandulam_add();
			}
		}

	}


	public void LoadNativeAdsAdmob(final Activity activity) {
		// A new AdMob request is made when nothing is cached and no Facebook load is pending, or
		// when a Facebook ad is already loaded; otherwise a cached AdMob ad is reused, and if
		// there is none the loading image stays.
		if ((SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && SplashScreen.nativeAd == null) ||
				(SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
			IsAdmobAds=true;
			AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
			builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
				@Override
				public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAdAdoutScreen) {
					// The loaded ad is cached on SplashScreen so a later call can show it through
					// the else branch without a new request.
					IsAdmobAds=false;
					SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAdAdoutScreen;
					LinearLayout nativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
					AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, nativeAdView);
					admobadlayout.removeAllViews();
					admobadlayout.addView(nativeAdView);
					nativeAdLayout.setVisibility(View.GONE);
					nativeaddlay.setVisibility(View.VISIBLE);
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
					SplashScreen.unifiedNativeAdAdoutScreen = null;
					IsAdmobAds=false;
					if (IscallOneTime) {
						IscallOneTime = false;
						pandulam_add();
					}
				}


				@Override
				public void onAdClicked() {
					super.onAdClicked();
					SplashScreen.unifiedNativeAdAdoutScreen = null;
					admobadlayout.setVisibility(View.GONE);
					LodingImage.setVisibility(View.VISIBLE);
					callNativeAds();
				}
			}).build();

			adLoader.loadAd(new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build());
		} else if (SplashScreen.unifiedNativeAdAdoutScreen != null) {

			LinearLayout nativeAdView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
			AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, nativeAdView);
			admobadlayout.removeAllViews();
			admobadlayout.addView(nativeAdView);
			nativeAdLayout.setVisibility(View.GONE);
			nativeaddlay.setVisibility(View.VISIBLE);
			admobadlayout.setVisibility(View.VISIBLE);
			LodingImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		nativeAdLayout.setVisibility(View.GONE);
		LodingImage.setVisibility(View.VISIBLE);
		SplashScreen.nativeAd = null;
		callNativeAds();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Callbacks for ads that are no longer the shared SplashScreen.nativeAd are ignored, so a
		// stale load cannot replace the current ad.
		if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad) {
			return;
		}
		// Inflate Native Ad into Container
		IsFacebook=false;
		SplashScreen.nativeAd.unregisterView();
		inflateAd(SplashScreen.nativeAd, launcherHide);
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Clearing the shared ad makes the next pandulam_add load a new one; AdMob is tried once
		// as fallback.
		SplashScreen.nativeAd = null;
		IsFacebook=false;
		if (IscallOneTime) {
			IscallOneTime = false;
			LoadNativeAdsAdmob(launcherHide);
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onMediaDownloaded(Ad ad) {

	}

	private void pandulam_add() {
		// A fresh ad layout replaces whatever the container held before.
		adView = (LinearLayout) LayoutInflater.from(launcherHide).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
		nativeAdLayout.removeAllViews();
		nativeAdLayout.addView(adView);
		// An already loaded shared ad is reused, with its listener moved to this activity so its
		// click and error callbacks reach this screen.
		if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {
			SplashScreen.nativeAd.unregisterView();
			SplashScreen.nativeAd.setAdListener(this);
			inflateAd(SplashScreen.nativeAd, this);
		} else {
			fb_nativeddload();
		}
	}

		private void fb_nativeddload() {
			// Skipped while an AdMob load is pending, so only one network loads at a time.
			if(!IsAdmobAds) {
				IsFacebook = true;
				SplashScreen.nativeAd = new NativeAd(launcherHide, JsonParsing.getFacebookNativeAdUnder());
				SplashScreen.nativeAd.setAdListener(this);
				AdSettings.addTestDevice(Launcheractivity.testid);
				// MediaCacheFlag.ALL asks the SDK to cache all of the ad's media.
				SplashScreen.nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
			}
	}

	public void inflateAd(NativeAd nativeAd, Context mContext) {
		try {
			// Unregisters the shared ad, not the parameter; every caller here passes
			// SplashScreen.nativeAd, so both are the same object.
			SplashScreen.nativeAd.unregisterView();
			adView = (LinearLayout) LayoutInflater.from(LauncherHide.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
			nativeAdLayout.removeAllViews();
			nativeAdLayout.addView(adView);

			// Add the AdChoices icon
			LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(LauncherHide.this, nativeAd, nativeAdLayout);
			adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);

			AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
			TextView nativeAdTitle = (TextView) adView.findViewById(R.id.title);
			MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
			TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
			TextView sponsoredLabel = (TextView) adView.findViewById(R.id.textView1);
			Button nativeAdCallToAction = (Button) adView
					.findViewById(R.id.native_ad_call_to_action);

			nativeAd.getAdvertiserName();

			// Setting the Text
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdSocialContext.setText(nativeAd.getAdBodyText());
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

			// Icon, call-to-action, title and media react to clicks; the body text and sponsored
			// label do not.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdCallToAction);
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdMedia);

			nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

			// The Facebook container is shown and the AdMob one hidden, so only one network's ad
			// is visible at a time.
			nativeAdLayout.setVisibility(View.VISIBLE);
			admobadlayout.setVisibility(View.GONE);
			nativeaddlay.setVisibility(View.VISIBLE);
			LodingImage.setVisibility(View.GONE);
		} catch (NullPointerException E) {

		}
	}

}
