/*
 * Lets the user choose which launcher icon and label the app shows, and fills a banner slot on the
 * same screen with a native ad. onCreate builds a cover-flow carousel from two parallel arrays and
 * restores the saved choice. A tap saves the index and calls setAppIcon, which hands
 * AppIconNameChanger one component to activate and the other six to disable. callNativeAds picks
 * the Facebook path (pandulam_add, fb_nativeddload, inflateAd) or the AdMob path
 * (LoadNativeAdsAdmob). Each path's failure handler falls back to the other once. Loaded ads are
 * kept in static SplashScreen fields so a later call can reuse them without a new request.
 */
package com.mivino.appiconchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.mivino.perchestoutrial.Icon_Change_Tutorial;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

public class AppIconChange extends AppCompatActivity implements NativeAdListener {

	private FancyCoverFlow fancyCoverFlow;
	FancyCoverFlowSampleAdapter fancyCoverFlowSampleAdapter;
	/**
	 * Drawable ids for the carousel, index-aligned with iconname; index i is also the index
	 * setAppIcon maps to a launcher component.
	 */
	private int[] images;
	/**
	 * Rebuilt on each setAppIcon call: the six component names to disable for the chosen index.
	 */
	List<String> disableNames;
	String activeName;
	TextView appiconnem;
	String[] iconname;
	TextView selectappicon;
	/**
	 * Static, so it is shared by every instance. callNativeAds sets it to true and the first
	 * failure handler to fall back clears it, so each round makes at most one switch to the other
	 * ad network.
	 */
	static boolean IscallOneTime = true;
	ImageView LodingImage;
	LinearLayout topds_area;
	/**
	 * Set in onCreate to the instance most recently created.
	 */
	public static AppIconChange appIconChange;
	int width;
	FrameLayout admobadlayout;
	/**
	 * True while an AdMob request is pending; fb_nativeddload starts no Facebook load while it is
	 * set.
	 */
	public static boolean IsAdmobAds = false;
	/**
	 * True while a Facebook load is pending; it blocks the new-request branch of
	 * LoadNativeAdsAdmob unless a loaded Facebook ad already exists.
	 */
	public static boolean IsFacebook = false;
	private NativeAdLayout nativeAdLayout;
	private LinearLayout adView;
	RelativeLayout nativeaddrelativelayout_long;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appIconChange = AppIconChange.this;
		KillAllActivity.kill_activity(appIconChange);
		setContentView(R.layout.appiconchange);
		actiobar();
		// Screen width in pixels; the carousel gap is one ninth of it, e.g. 1080 px gives 120 px
		// between items.
		width = getWindowManager().getDefaultDisplay().getWidth();
		int spacing = width / 9;
		fancyCoverFlow = (FancyCoverFlow) this.findViewById(R.id.fancyCoverFlow);
		fill_icon_and_appname_arry();
		appiconnem = (TextView) findViewById(R.id.iconname);
		selectappicon = (TextView) findViewById(R.id.textView1);
		fancyCoverFlowSampleAdapter = new FancyCoverFlowSampleAdapter(iconname, images, AppIconChange.this, width);
		fancyCoverFlow.setAdapter(fancyCoverFlowSampleAdapter);
		// Unselected items are fully transparent and scaled to 70%, so only the centred icon is
		// visible.
		fancyCoverFlow.setUnselectedAlpha(0.0f);
		fancyCoverFlow.setUnselectedSaturation(0.0f);
		fancyCoverFlow.setUnselectedScale(0.7f);
		fancyCoverFlow.setMaxRotation(360);
		fancyCoverFlow.setScaleDownGravity(0.5f);
		fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
		fancyCoverFlow.setSelected(true);
		// Opens the carousel on the saved index, so the adapter's tick and the centred item agree.
		fancyCoverFlow.setSelection(Saveboolean.get_iconchange_no(getApplicationContext()));
		fancyCoverFlow.setSpacing(spacing);
		fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(
					AdapterView<?> parent, View view, int pos, long id) {
				appiconnem.setText(iconname[pos]);
				// Index 2 is the entry built from app_name, which setAppIcon maps to
				// NevPrivacyActivity, so it gets the default-icon hint text.
				if (pos == 2) {
					selectappicon.setText(getResources().getString(R.string.DefaultIcon));
				} else {
					selectappicon.setText(getResources().getString(R.string.selectappicon));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int pos, long id) {
				// The redraw this requests runs after the handler returns, so the adapter's tick
				// reads the index saved on the next line.
				fancyCoverFlowSampleAdapter.notifyDataSetChanged();
				// The index is saved before the launcher switch, which is what onCreate and the
				// adapter read back later.
				Saveboolean.save_iconchange_no(getApplicationContext(), pos);
				setAppIcon(pos);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.iconchange_Tost), Toast.LENGTH_SHORT).show();
				if (pos == 2) {
					selectappicon.setText(getResources().getString(R.string.DefaultIcon));
				} else {
					selectappicon.setText(getResources().getString(R.string.selectappicon));
				}
			}
		});
		MaterialRippleLayout but = (MaterialRippleLayout) findViewById(R.id.eccessbutton);
		Utility.buttoncolor(but).setColor(getResources().getColor(R.color.primary));
		but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppIconChange.this, Icon_Change_Tutorial.class);
                startActivity(intent);
            }
        });
		nativeaddrelativelayout_long = (RelativeLayout) findViewById(R.id.nativeaddlay);
		nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
		admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		admobadlayout.setVisibility(View.GONE);
		nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
		nativeAdLayout.setVisibility(View.GONE);
		LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
		LodingImage.setVisibility(View.VISIBLE);
		// Ads load only with a network and when MainActivity.height is over 800; otherwise both ad
		// containers stay hidden and only the loading image shows.
		if (Rate_Share_Moreapps.isNetworkAvaliable(AppIconChange.this, false) && MainActivity.height > 800) {
			callNativeAds();
		}
	}

	/**
	 * Both arrays must keep the same length and order: the adapter counts images, onItemSelected
	 * indexes iconname by the same position, and setAppIcon's branches 0 to 5 assume this order.
	 */
	private void fill_icon_and_appname_arry() {
		String appname = getResources().getString(R.string.app_name);
		iconname = new String[]{getResources().getString(R.string.Clok), getResources().getString(R.string.radio), appname,
				getResources().getString(R.string.weather), getResources().getString(R.string.calculator), getResources().getString(R.string.contact)
				};
		images = new int[]{R.drawable.i1, R.drawable.i2,
				R.drawable.i6, R.drawable.i3, R.drawable.i4, R.drawable.i5,
				};
	}

	@SuppressLint("NewApi")
	private void actiobar() {
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
		TextView screentitle = (TextView) mCustomView.findViewById(R.id.screen_title);
		ImageView image = (ImageView) mCustomView.findViewById(R.id.imageView2);
		// A title longer than 12 characters is cut to its first 9 plus "...", e.g. a 15-character
		// title shows as 12 characters.
		if (getResources().getString(R.string.Appicon).length() > 12) {
			screentitle.setText(getResources().getString(R.string.Appicon).substring(0, 9) + "...");
		} else {
			screentitle.setText(getResources().getString(R.string.Appicon));
		}
		image.setImageResource(R.drawable.iconchange);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// On SDK levels above 19 the status bar gets its colour; the translucent flag is cleared
		// and the bar-background flag added because the colour set here only shows with those
		// flags.
		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}

	/**
	 * Maps a carousel index to one launcher component and disables the other five alternatives
	 * plus Launcheractivity, then records the short name of the active one. For an index outside 0
	 * to 5 no branch runs, and the fields keep the values from the previous call.
	 */
	private void setAppIcon(int pos) {
		if (pos == 0) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.ClockActivity";
			disableNames.add("com.mivino.appiconchange.RadioActivity");
			disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
			disableNames.add("com.mivino.appiconchange.WeatherActivity");
			disableNames.add("com.mivino.appiconchange.CalculaterActivity");
			disableNames.add("com.mivino.appiconchange.ConectActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "ClockActivity");
		} else if (pos == 1) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.RadioActivity";
			disableNames.add("com.mivino.appiconchange.ClockActivity");
			disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
			disableNames.add("com.mivino.appiconchange.WeatherActivity");
			disableNames.add("com.mivino.appiconchange.CalculaterActivity");
			disableNames.add("com.mivino.appiconchange.ConectActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "RadioActivity");
		} else if (pos == 2) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.NevPrivacyActivity";
			disableNames.add("com.mivino.appiconchange.ClockActivity");
			disableNames.add("com.mivino.appiconchange.RadioActivity");
			disableNames.add("com.mivino.appiconchange.WeatherActivity");
			disableNames.add("com.mivino.appiconchange.CalculaterActivity");
			disableNames.add("com.mivino.appiconchange.ConectActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "NevPrivacyActivity");
		} else if (pos == 3) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.WeatherActivity";
			disableNames.add("com.mivino.appiconchange.ClockActivity");
			disableNames.add("com.mivino.appiconchange.RadioActivity");
			disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
			disableNames.add("com.mivino.appiconchange.CalculaterActivity");
			disableNames.add("com.mivino.appiconchange.ConectActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "WeatherActivity");
		} else if (pos == 4) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.CalculaterActivity";
			disableNames.add("com.mivino.appiconchange.ClockActivity");
			disableNames.add("com.mivino.appiconchange.RadioActivity");
			disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
			disableNames.add("com.mivino.appiconchange.WeatherActivity");
			disableNames.add("com.mivino.appiconchange.ConectActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "CalculaterActivity");
		} else if (pos == 5) {
			disableNames = new ArrayList<String>();
			activeName = "com.mivino.appiconchange.ConectActivity";
			disableNames.add("com.mivino.appiconchange.ClockActivity");
			disableNames.add("com.mivino.appiconchange.RadioActivity");
			disableNames.add("com.mivino.appiconchange.NevPrivacyActivity");
			disableNames.add("com.mivino.appiconchange.WeatherActivity");
			disableNames.add("com.mivino.appiconchange.CalculaterActivity");
			disableNames.add("com.renbeza.loginscreen.Launcheractivity");
			Saveboolean.save_activityName(getApplicationContext(), "ConectActivity");
		}
		Saveboolean.saveiconhidebollan(getApplicationContext(), false);
		// setNow applies the component change immediately with the package name of this app.
		new AppIconNameChanger.Builder(this)
				.activeName(activeName)
				.disableNames(disableNames)
				.packageName(getApplicationContext().getPackageName())
				.build()
				.setNow();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves like the back button.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Starts one ad round. Any Nativeadtype other than the AdMob value goes to the Facebook path,
	 * and the one-fallback flag is re-armed for this round.
	 */
	private void callNativeAds() {
		if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
			IscallOneTime = true;

			if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook))
				pandulam_add();
			else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds))
				LoadNativeAdsAdmob(AppIconChange.this);
			else
				pandulam_add();
		}
	}

	public void LoadNativeAdsAdmob(final Activity activity) {
		// A new request is made when no AdMob ad is cached, no Facebook load is pending and no
		// Facebook ad object exists, or when a Facebook ad is already loaded. && binds tighter
		// than ||, so those are the two alternatives.
		if (SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && SplashScreen.nativeAd == null || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
			// Set before the request so a fallback in the meantime starts no competing Facebook
			// load.
			IsAdmobAds = true;
			AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
			builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
				@Override
				public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
					// Show the ad.
					IsAdmobAds = false;
					// Cached in a static field so the else-if branch below can show it again
					// without a new request.
					SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAd;
					LayoutInflater inflater = activity.getLayoutInflater();
					LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.admobnativeads, null);
					AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adContainer);
					admobadlayout.removeAllViews();
					admobadlayout.addView(adContainer);
					// Hides the Facebook container and the loading image and shows the AdMob
					// container in the shared slot.
					nativeAdLayout.setVisibility(View.GONE);
					nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
					admobadlayout.setVisibility(View.VISIBLE);
					LodingImage.setVisibility(View.GONE);
				}
			});
			// Video ads start muted.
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
					SplashScreen.unifiedNativeAdAdoutScreen = null;
					admobadlayout.setVisibility(View.GONE);
					LodingImage.setVisibility(View.VISIBLE);
					callNativeAds();
				}
			}).build();
			adLoader.loadAd(new AdRequest.Builder().addTestDevice("C07E95313A9BF87E92154870AB6E7F81").build());
		} else if (SplashScreen.unifiedNativeAdAdoutScreen != null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.admobnativeads, null);
			AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adContainer);
			admobadlayout.removeAllViews();
			admobadlayout.addView(adContainer);
			nativeAdLayout.setVisibility(View.GONE);
			nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
			admobadlayout.setVisibility(View.VISIBLE);
			LodingImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Ignores callbacks for any ad other than the one currently cached, e.g. one replaced by a
		// reload after a click.
		if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad) {
			return;
		}
		IsFacebook = false;
		// Unregisters the views from any earlier binding so inflateAd can register the new ones.
		SplashScreen.nativeAd.unregisterView();
		inflateAd(SplashScreen.nativeAd, AppIconChange.this);
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		SplashScreen.nativeAd = null;
		IsFacebook = false;
		if (IscallOneTime) {
			IscallOneTime = false;
			LoadNativeAdsAdmob(AppIconChange.this);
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
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onMediaDownloaded(Ad ad) {

	}

	/**
	 * Puts an empty ad layout in place first. A cached, loaded Facebook ad is re-pointed to this
	 * activity's listener and shown; otherwise a new load starts.
	 */
	private void pandulam_add() {
		adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
		nativeAdLayout.removeAllViews();
		nativeAdLayout.addView(adView);
		if (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded()) {
			SplashScreen.nativeAd.unregisterView();
			SplashScreen.nativeAd.setAdListener(this);
			inflateAd(SplashScreen.nativeAd, AppIconChange.this);
		} else {
			fb_nativeddload();
		}
	}

	private void fb_nativeddload() {
		// Skipped while an AdMob request is pending, leaving the loading image in the slot.
		if (!IsAdmobAds) {
			IsFacebook = true;
			// Stored in the shared static field so onAdLoaded's identity check matches this
			// request.
			SplashScreen.nativeAd = new NativeAd(this, MainActivity.FacebookNativeAdUnder);
			SplashScreen.nativeAd.setAdListener(this);
			AdSettings.addTestDevice(Launcheractivity.testid);
			SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
		}
	}

	/**
	 * Builds a fresh ad view on each call and fills it from the ad. A NullPointerException
	 * anywhere, e.g. with no cached ad at the first line, ends the method with the slot's
	 * visibility unchanged.
	 */
	public void inflateAd(NativeAd nativeAd, Context mcontext) {
		try {
			SplashScreen.nativeAd.unregisterView();
			adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
			nativeAdLayout.removeAllViews();
			nativeAdLayout.addView(adView);
			LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
			// The ad-choices control goes first in its container, tinted with a fixed colour.
			AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
			adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);
			AdIconView nativeAdIcon = adView.findViewById(R.id.adicon);
			TextView nativeAdTitle = adView.findViewById(R.id.title);
			MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
			TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
			TextView sponsoredLabel = adView.findViewById(R.id.textView1);
			Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdSocialContext.setText(nativeAd.getAdBodyText());
			// With no call to action the button stays invisible but keeps its space.
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
			// Only the icon, button, title and media take clicks; the body text and sponsored
			// label do not.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdCallToAction);
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdMedia);
			nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
			nativeAdLayout.setVisibility(View.VISIBLE);
			admobadlayout.setVisibility(View.GONE);
			nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
			LodingImage.setVisibility(View.GONE);
		} catch (NullPointerException e) {
		}
	}
}
