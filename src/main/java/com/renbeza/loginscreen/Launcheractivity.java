/*
 * Entry screen of the lock app that decides, on each launch, which setup step or unlock screen to
 * show. onCreate applies the saved language, builds slide animations, clears the HackAppPakageDB
 * records and saved files when no app is locked, and schedules a background job. It then picks a
 * screen: terms acceptance, a storage permission request, the lock type chooser, or a jump
 * straight to the pattern or PIN screen when a password or pattern is already saved. Accepting
 * terms, granting permission or coming back from app settings restarts this same activity, so each
 * branch re-runs that choice with the updated "ISTC", "DONT_ASK_AGAIN" and permission state.
 */
package com.renbeza.loginscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.add.com.FulladdDisplay;
import com.balysv.materialripple.MaterialRippleLayout;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.telterio.allarrylist.Firebase;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.navation.PermationChake;
import com.telterio.settings.MyJobService;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SimpleEula;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

public class Launcheractivity extends Activity {
	/**
	 * Public static flag, set back to true on every onCreate.
	 */
	public static boolean IsShowSplashads = true;
	/**
	 * Static reference to the newest instance, assigned early in onCreate; the listeners and
	 * helpers in this class pass it as their Context or Activity, so it must be set before any of
	 * them runs.
	 */
	public static Launcheractivity launcheractivity;
	/**
	 * Vertical slides built by loadAnimation from the screen height; the two privacy ones move
	 * views off screen, and the end listener on privacy_up_to_down drives the next step.
	 */
	TranslateAnimation up_to_down, down_to_up, privacy_down_to_up,
	privacy_up_to_down;
	LinearLayout uplayou_locktype, botttom_locktype, botttom, botttom_per;
	ImageView cirelImageview_locktype, cirelImageview, cirelImageview_per;
	TextView welcomTextview_locktype, welcomTextview;
	MaterialRippleLayout fngrMaterialRippleLayout, patternMaterialRippleLayout,
	passMaterialRippleLayout;
	/**
	 * Screen height in pixels, stored by loadAnimation and used as the slide distance.
	 */
	int height;
	Finger_Utility faFinger_Utility;
	Saveboolean saveboolean;
	PermationChake permationChake;
	public static String testid="YOUR_TEST_DEVICE_ID";
	Button assessbutton;
	/**
	 * Static drawable cleared to null on every onCreate.
	 */
	public static Drawable custamne_im_d = null;

	/**
	 * Returns an int from min up to but excluding max, as the remainder of a random int over the
	 * range width. For min 2 and max 5 the remainder is 0, 1 or 2, so the result is 2, 3 or 4.
	 * Requires max greater than min; equal values divide by zero.
	 */
	public static int randam(int min, int max) {
		Random rand = new Random();
		return min + (Math.abs(rand.nextInt()) % (max - min));
	}
	/**
	 * Request code sent with the storage permission request and matched again in
	 * onRequestPermissionsResult.
	 */
	int STORAGE_PERMISSION_CODE = 23;
	/**
	 * Looks the string up through the activity's resources, so it follows the locale set by
	 * Change_language_app.
	 */
	public static String getallstring(Activity activity, int resname) {
		return activity.getResources().getString(resname);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs first so every layout and string loaded below uses the chosen locale.
		Change_language_app();

		// Set before the helpers below, which receive this static reference.
		launcheractivity = this;
		IsShowSplashads = true;
		// Destroys any full-screen ad still held from an earlier screen.
		if (FulladdDisplay.fulladdDisplay != null) {
			FulladdDisplay.fulladdDisplay.distroyAds();
		}
		// The animations must exist before any of the layout methods below start them.
		loadAnimation();

		deletesavefile();

		createJob();
		actiobar();
		Firebase firebase=new Firebase(launcheractivity);
		firebase.reddatafrom_firebase();
		permationChake = new PermationChake();
		Utility.openfolerlist_handel = new ArrayList<>();
		AssibilityServicsDilog.startservices(launcheractivity);
		custamne_im_d = null;
		KillAllActivity.kill_activity(Launcheractivity.this);

		// Without storage permission, the user either still has to accept the terms ("ISTC" unset)
		// or has accepted them and now gets the permission screen.
		if (!permationChake.isReadStorageAllowed(getApplicationContext())) {

			if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {
				setContentView(R.layout.permationlayout);
				permation_Button_Handler();
			} else {

				setContentView(R.layout.terme_and_condation);
				privacy_policy_layout();
			}
		} else if (!SavePasswordand_emailid.getPassword(getApplicationContext())
				.equalsIgnoreCase("")
				|| !SampleSetPatternActivity.getPassword(
						launcheractivity)
				.equalsIgnoreCase("")) {
			// A saved password or a saved pattern means a lock is already set, so the user goes to
			// the matching unlock screen instead of any setup layout.
			blockActivity(getPackageName());
		} else {
			// Permission is granted but no lock is set, so the lock type chooser is shown once the
			// terms are accepted.
			if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {
				setContentView(R.layout.locktype_layout);
				locktype_option();
			} else {

				setContentView(R.layout.terme_and_condation);
				privacy_policy_layout();
			}
		}
				// Pressing or long-pressing Home finishes this screen instead of leaving it
				// behind.
				HomeWatcher mHomeWatcher = new HomeWatcher(this);
				mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						finish();
					}

					@Override
					public void onHomeLongPressed() {
						finish();
					}
				});
				mHomeWatcher.startWatch();
	}

	/**
	 * Opens the unlock screen for this app: the pattern screen when "LOCKTYPE" is saved true,
	 * otherwise the PIN screen. Each gets this app's own package name in the "PAKAGENAME" extra.
	 * Both branches set SplashScreen.isforgotpass and turn Buttonclick.isadshow off before
	 * starting; only the pattern branch also clears Settings.ischnagepattner.
	 */
	private void blockActivity( String packageName) {
		if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
			Settings.ischnagepattner = false;
			SplashScreen.isforgotpass = true;
			Buttonclick.isadshow = false;
			Intent i = new Intent(getApplicationContext(),
					PatternScreen.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// REORDER_TO_FRONT brings an existing instance of the unlock screen forward rather
			// than stacking a new one.
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("PAKAGENAME", getPackageName());
			startActivity(i);
		} else {

			Buttonclick.isadshow = false;
			SplashScreen.isforgotpass = true;
			Intent i = new Intent(getApplicationContext(),
					Changepincode.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("PAKAGENAME", getPackageName());
			startActivity(i);
		}
	}

	/**
	 * Sets up the storage permission screen. The button label records the mode: GRANT_ACCESS asks
	 * for the permission in the app, while GOTOSETTINGS, shown once "DONT_ASK_AGAIN" is saved,
	 * opens this app's system details page with request code 7.
	 */
	private void permation_Button_Handler() {
		botttom_per = (LinearLayout) findViewById(R.id.l2);
		cirelImageview_per = (ImageView) findViewById(R.id.imageView12);
		TextView term=(TextView) findViewById(R.id.textView3);
		// Lets the long permission text scroll inside its TextView.
		term.setMovementMethod(new ScrollingMovementMethod());
		cirelImageview_per.setImageResource(R.drawable.circelahap_tc_acces);
		cirelImageview_per.startAnimation(up_to_down);
		botttom_per.startAnimation(down_to_up);
		assessbutton = (Button) findViewById(R.id.eccessbutton2);
		MaterialRippleLayout materialRippleLayout=(MaterialRippleLayout) findViewById(R.id.eccessbutton);
		if (Saveboolean.getbooleandata(launcheractivity,
				"DONT_ASK_AGAIN"))
			assessbutton.setText(getallstring(launcheractivity,
					R.string.GOTOSETTINGS));
		else
			assessbutton.setText(getallstring(launcheractivity,
					R.string.GRANT_ACCESS));

		materialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The click action is chosen by comparing the current label, which
				// onRequestPermissionsResult switches to GOTOSETTINGS after a permanent denial.
				if (assessbutton.getText().toString()
						.equalsIgnoreCase(
								getallstring(launcheractivity,
										R.string.GRANT_ACCESS))) {
					permationChake.requestStoragePermission(launcheractivity,
							STORAGE_PERMISSION_CODE);

				}else{
					Intent intent = new Intent();
					// The system will not prompt again after a permanent denial, so the user has
					// to turn the permission on from the app details page.
					intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package",
							launcheractivity.getPackageName(), null);
					intent.setData(uri);
					startActivityForResult(intent, 7);


				}
			}
		});

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// An empty grantResults array, as returned when the request is interrupted, counts as a
		// denial.
		if (requestCode == STORAGE_PERMISSION_CODE) {

			// If permission is granted
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// With no saved password the screen slides out and the activity restarts, so
				// onCreate re-runs its choice now that permission is granted. With a saved
				// password the unlock screen opens directly.
				if (SavePasswordand_emailid.getPassword(
						getApplicationContext()).equalsIgnoreCase("")) {

					botttom_per.startAnimation(privacy_up_to_down);
					cirelImageview_per.startAnimation(privacy_down_to_up);
					// The listener is attached just after the animation starts; it still fires
					// because the animation only ends 700 ms later.
					privacy_up_to_down
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation arg0) {

								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation arg0) {

									// Hiding the views keeps them from snapping back to their
									// start position between the animation's end and the restart.
									botttom_per.setVisibility(View.INVISIBLE);
									cirelImageview_per
											.setVisibility(View.INVISIBLE);
									Intent intent = new Intent(
											Launcheractivity.this,
											Launcheractivity.class);
									startActivity(intent);
									finish();
								}
							});
				} else {
					blockActivity(
							getPackageName());
				}

			} else {
				// If no rationale should be shown after a denial, the user chose not to be asked
				// again. The button then switches to the settings route, and that choice is saved
				// for the next launch.
				if (!ActivityCompat
						.shouldShowRequestPermissionRationale(
								launcheractivity,
								Manifest.permission.READ_EXTERNAL_STORAGE)) {
					assessbutton.setText(getallstring(launcheractivity,
							R.string.GOTOSETTINGS));
					Saveboolean.savebooleandata(launcheractivity,
							"DONT_ASK_AGAIN", true);

				}

			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // After returning from settings, a granted permission clears "DONT_ASK_AGAIN" and this
	    // activity restarts, so onCreate leads on to the lock screen or the lock type chooser.
	    if (requestCode == 7) {
			if (permationChake.isReadStorageAllowed(getApplicationContext())) {
				Saveboolean.savebooleandata(launcheractivity,
						"DONT_ASK_AGAIN", false);
				startActivity(new Intent(Launcheractivity.this, Launcheractivity.class));
				finish();

			}
	    }
	    super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Applies the saved language to this activity's resources. Position 0 means follow the device,
	 * with language and country read from the system configuration. "ptBR" and "zh", matched
	 * ignoring case, map to pt-BR and zh-CN. Any other saved code becomes a language-only locale,
	 * so "FR" becomes "fr".
	 */
	private void Change_language_app() {
		Locale locale;
		if (Saveboolean.get_lan_possition(getApplicationContext()) == 0) {
			locale = new Locale(getDevicelanguage(), getDevicecountery());
		} else if (Saveboolean.get_language(getApplicationContext())
				.equalsIgnoreCase("ptBR")) {
			locale = new Locale("pt", "BR");
		} else if (Saveboolean.get_language(getApplicationContext())
				.equalsIgnoreCase("zh")) {
			locale = new Locale("zh", "CN");
		} else {
			locale = new Locale(
					Saveboolean.get_language(getApplicationContext())
					.toLowerCase());
		}
		// Also sets the process default locale, so Locale-dependent formatting follows the same
		// choice.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updating the configuration before setContentView makes the inflated layouts use the new
		// locale.
		getResources().updateConfiguration(config,
				getApplicationContext().getResources().getDisplayMetrics());
	}

	/**
	 * Reads the language from the resources of the "android" system package, which reflect the
	 * device setting rather than this app's overridden configuration. Falls back to "en" if that
	 * package cannot be found.
	 */
	private String getDevicelanguage() {
		String langauage ="en";

		PackageManager packageManager = getPackageManager();
		Resources resources;
		try {
			resources = packageManager
					.getResourcesForApplication("android");

			Configuration configuration = resources.getConfiguration();
			langauage = configuration.locale.getLanguage();
			System.out.println();
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return langauage;
	}
	/**
	 * Same lookup as getDevicelanguage but for the country code, falling back to "US".
	 */
	private String getDevicecountery() {
		String countery ="US";

		PackageManager packageManager = getPackageManager();
		Resources resources;
		try {
			resources = packageManager
					.getResourcesForApplication("android");

			Configuration configuration = resources.getConfiguration();
			countery = configuration.locale.getCountry();
			System.out.println();
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return countery;
	}
	/**
	 * Wires up the terms screen. Both terms controls show the SimpleEula dialog, both privacy
	 * controls open the privacy policy page in a browser, and exit closes the activity. Accept
	 * slides the views off screen; when that slide ends, "ISTC" is saved and the activity
	 * restarts, so onCreate skips this screen from then on.
	 */
	private void privacy_policy_layout() {
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		int hight = display.getHeight();
		botttom = (LinearLayout) findViewById(R.id.l2);
		cirelImageview = (ImageView) findViewById(R.id.imageView12);
		welcomTextview = (TextView) findViewById(R.id.textView2);
		// The welcome text is shown only on displays taller than 900 pixels: a height of 1920
		// shows it, and 800 hides it.
		if (hight>900)
		welcomTextview.setVisibility(View.VISIBLE);
		else {
			welcomTextview.setVisibility(View.INVISIBLE);
		}
		TextView exit=(TextView)findViewById(R.id.exittext);
		MaterialRippleLayout eccessbutton=(MaterialRippleLayout) findViewById(R.id.eccessbutton);
		TextView tc=(TextView)findViewById(R.id.tc);
		TextView pp=(TextView)findViewById(R.id.pp);
		View bp=findViewById(R.id.bpp);
		View btc=findViewById(R.id.btc);
		btc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SimpleEula	simpleAppRater = new SimpleEula(launcheractivity);
				simpleAppRater.show();
			}
		});
		tc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SimpleEula	simpleAppRater = new SimpleEula(launcheractivity);
				simpleAppRater.show();
			}
		});
		pp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/privacy-policy.aspx"));
            	startActivity(intent);
			}
		});
        bp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/privacy-policy.aspx"));
            	startActivity(intent);
			}
		});


		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		eccessbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only privacy_up_to_down carries the end listener, so the bottom panel's slide
				// triggers the restart; the other two views slide up over the same 700 ms.
				botttom.startAnimation(privacy_up_to_down);
				cirelImageview.startAnimation(privacy_down_to_up);
				welcomTextview.startAnimation(privacy_down_to_up);

			}
		});

		privacy_up_to_down
		.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Saved before the restart, so the next onCreate goes to the permission screen or
				// the lock type chooser instead of this one.
				Saveboolean.savebooleandata(
						getApplicationContext(),
						"ISTC", true);

				Intent intent = new Intent(
						Launcheractivity.this,
						Launcheractivity.class);
				startActivity(intent);
				finish();
				botttom.setVisibility(View.INVISIBLE);
				cirelImageview.setVisibility(View.INVISIBLE);
				welcomTextview.setVisibility(View.INVISIBLE);

			}
		});


	}

	/**
	 * Schedules a one-off MyJobService run through the job dispatcher. It may start from 0 to 60
	 * seconds after scheduling, but only while the device is charging. It survives reboots and
	 * retries with exponential backoff. Because setReplaceCurrent is false, a pending job with the
	 * same tag is kept rather than replaced on every launch.
	 */
	public void createJob(){    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext()));

	Job myJob = dispatcher.newJobBuilder()
			.setService(MyJobService.class)
			.setTag("my-unique-tag")
			.setRecurring(false)
			.setLifetime(Lifetime.FOREVER)
			.setTrigger(Trigger.executionWindow(0, 60))
			.setReplaceCurrent(false)
			.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
			.setConstraints(
					Constraint.DEVICE_CHARGING
					)
					.build();

					dispatcher.schedule(myJob);
	}
	/**
	 * On API levels above 19, the window draws its own status bar background and the translucent
	 * flag is cleared, so the solid loginscrencolor set here is visible.
	 */
	@SuppressLint("NewApi")
	private void actiobar() {
		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(getResources()
					.getColor(R.color.loginscrencolor));
		}
	}

	/**
	 * Builds four 700 ms vertical slides from the screen height in pixels. For a height of 1920,
	 * up_to_down enters from 1920 px above and down_to_up enters from 960 px below. The two
	 * privacy slides leave by moving 1920 px up or down.
	 */
	private void loadAnimation() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		up_to_down = new TranslateAnimation(0.0f, 0.0f, -height, 0.0f);
		down_to_up = new TranslateAnimation(0.0f, 0.0f, height / 2, 0.0f);
		up_to_down.setDuration(700);
		down_to_up.setDuration(700);
		privacy_down_to_up = new TranslateAnimation(0.0f, 0.0f, 0.0f, -height);
		privacy_down_to_up.setDuration(700);

		privacy_up_to_down = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
		privacy_up_to_down.setDuration(700);
	}
	/**
	 * Sets up the lock type chooser with views sliding in. The password option opens Setpassword
	 * and the pattern option opens SampleSetPatternActivity, each with "ISSETPASSWORD" set to
	 * "YES".
	 */
	private void locktype_option() {
		uplayou_locktype = (LinearLayout) findViewById(R.id.l1);
		botttom_locktype = (LinearLayout) findViewById(R.id.l2);
		cirelImageview_locktype = (ImageView) findViewById(R.id.imageView12);
		welcomTextview_locktype = (TextView) findViewById(R.id.textView2);
		patternMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.patterntype);
		passMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.passwortype);
		fngrMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.fingerprint);
		botttom_locktype.startAnimation(down_to_up);
		cirelImageview_locktype.startAnimation(up_to_down);
		welcomTextview_locktype.startAnimation(up_to_down);

		faFinger_Utility = new Finger_Utility();
		// Runs before the Finger_Utility.ispoupshoe checks that follow.
		faFinger_Utility.fingerprint_notifaction(Launcheractivity.launcheractivity, false);
		// The fingerprint option is visible only when ispoupshoe is true and "FINGERPRINT" has not
		// been saved yet.
		if (Finger_Utility.ispoupshoe) {
			if (!Saveboolean.getbooleandata(Launcheractivity.launcheractivity, "FINGERPRINT")) {

				fngrMaterialRippleLayout.setVisibility(View.VISIBLE);
			} else {
				fngrMaterialRippleLayout.setVisibility(View.INVISIBLE);
			}

		} else {
			fngrMaterialRippleLayout.setVisibility(View.INVISIBLE);
		}
		fngrMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Finger_Utility.ispoupshoe) {
					// Enabling fingerprint is a one-time action: the flag is saved and the option
					// is removed with GONE.
					fngrMaterialRippleLayout.setVisibility(View.GONE);
					Saveboolean.savebooleandata(launcheractivity, "FINGERPRINT", true);
					Toast.makeText(launcheractivity, getResources().getString(R.string.fingerprintenable), Toast.LENGTH_SHORT).show();

				}
			}
		});
		passMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Launcheractivity.this, Setpassword.class);
				intent.putExtra("ISSETPASSWORD", "YES");
				intent.putExtra("ISSETPASSWORD", "YES");
				startActivity(intent);

			}
		});
		patternMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set true here, whereas blockActivity sets it false before opening the unlock
				// screen.
				Settings.ischnagepattner=true;
				Intent intent = new Intent(Launcheractivity.this, SampleSetPatternActivity.class);
				intent.putExtra("ISSETPASSWORD", "YES");
				startActivity(intent);
			}
		});
	}
	/**
	 * When HackAppPakageDB holds no locked apps, clears that database and deletes each entry
	 * directly inside the Utility.pathdata_selfe directory, without descending into subfolders. If
	 * the path is not a directory, no file is deleted. Any RuntimeException from the database or
	 * file calls is swallowed, so onCreate continues.
	 */
	private void deletesavefile() {
		try {
			HackAppPakageDB hackAppPakageDB=new HackAppPakageDB(getApplicationContext());
			if(hackAppPakageDB.getAllLockedapp().size()==0){
				hackAppPakageDB.clearDatabase();
			File dir = new File(Utility.pathdata_selfe);
			if (dir.isDirectory())
			{
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++)
				{
					new File(dir, children[i]).delete();
				}
			}
			}
		} catch (RuntimeException E) {
			System.out.println();
		}
	}
}
