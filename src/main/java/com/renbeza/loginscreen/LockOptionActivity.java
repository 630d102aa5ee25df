/*
 * Standalone lock type chooser that shows the same locktype_layout as the chooser in
 * Launcheractivity. It offers the one-time fingerprint switch and opens password or pattern setup
 * with "ISSETPASSWORD" set to "NO", where the first-run chooser passes "YES". Back leads to
 * ForgotPassword instead of the previous screen.
 */
package com.renbeza.loginscreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.ForgotPassword;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Settings;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

public class LockOptionActivity extends AppCompatActivity {
	LinearLayout uplayou_locktype, botttom_locktype;
	ImageView cirelImageview_locktype;
	TextView welcomTextview_locktype;
	MaterialRippleLayout fngrMaterialRippleLayout, patternMaterialRippleLayout,
	passMaterialRippleLayout;
	Finger_Utility faFinger_Utility;
	/**
	 * Static reference set in onCreate before locktype_option, which passes it as the Context for
	 * the fingerprint check, the saved flags and the toast.
	 */
	public static LockOptionActivity	lockOptionActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before locktype_option so its findViewById lookups find the views.
		setContentView(R.layout.locktype_layout);
		lockOptionActivity=this;
		KillAllActivity.kill_activity(LockOptionActivity.this);
		locktype_option();
		actiobar();
	}
	private void locktype_option() {
		uplayou_locktype = (LinearLayout) findViewById(R.id.l1);
		botttom_locktype = (LinearLayout) findViewById(R.id.l2);
		cirelImageview_locktype = (ImageView) findViewById(R.id.imageView12);
		welcomTextview_locktype = (TextView) findViewById(R.id.textView2);
		patternMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.patterntype);
		passMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.passwortype);
		fngrMaterialRippleLayout = (MaterialRippleLayout) findViewById(R.id.fingerprint);
		((LinearLayout)findViewById(R.id.multiop)).setBackgroundResource(R.color.loginscrencolor);
		faFinger_Utility = new Finger_Utility();
		faFinger_Utility.fingerprint_notifaction(lockOptionActivity, false);
		// The fingerprint option is shown only when ispoupshoe is true after
		// fingerprint_notifaction and "FINGERPRINT" is not yet saved.
		if (Finger_Utility.ispoupshoe) {
			if (!Saveboolean.getbooleandata(lockOptionActivity, "FINGERPRINT")) {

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
					// Enabling fingerprint is one-time: the flag is saved and the option is
					// removed with GONE.
					fngrMaterialRippleLayout.setVisibility(View.GONE);
					Saveboolean.savebooleandata(lockOptionActivity, "FINGERPRINT", true);
					Toast.makeText(lockOptionActivity, getResources().getString(R.string.fingerprintenable), Toast.LENGTH_SHORT).show();

				}
			}
		});
		passMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LockOptionActivity.this, Setpassword.class);
				intent.putExtra("ISSETPASSWORD", "NO");
				startActivity(intent);
			}
		});
		patternMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set true before the pattern setup screen opens, as in the first-run chooser.
				Settings.ischnagepattner=true;
				Intent intent = new Intent(LockOptionActivity.this, SampleSetPatternActivity.class);
				intent.putExtra("ISSETPASSWORD", "NO");
				startActivity(intent);
			}
		});
	}
	/**
	 * On API levels above 19, the translucent status flag is cleared and the status bar is painted
	 * loginscrencolor.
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
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(LockOptionActivity.this,
				ForgotPassword.class);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
}
