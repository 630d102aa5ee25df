/*
 * Static guide screen: it shows a fixed layout under a custom toolbar with a title and icon and
 * keeps both native ad containers hidden. The static instance is set before actiobar runs because
 * the title strings are read through it.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

public class MustReadActivity extends AppCompatActivity {

	public static MustReadActivity mustReadActivity;

	LinearLayout nativeaddlayout;
	private RelativeLayout nativeBannerAdContainer;

	private LinearLayout adView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dontuseclean);
		// Assigned before actiobar, which reads its title strings through this instance.
		mustReadActivity = this;
		KillAllActivity.kill_activity(mustReadActivity);
		actiobar();

		nativeaddlayout = (LinearLayout) findViewById(R.id.nativeaddlayout);
		// Both ad containers are hidden at start and nothing in this class shows them again.
		nativeaddlayout.setVisibility(View.GONE);
		nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
		nativeBannerAdContainer.setVisibility(View.GONE);

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home goes back; true is returned for every item.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	@SuppressLint("NewApi")
	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// set actionbar
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater inflater = LayoutInflater.from(this);
		@SuppressLint("InflateParams") View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);

		TextView textTitle = (TextView) v.findViewById(R.id.screen_title);
		ImageView screenicon = (ImageView) v.findViewById(R.id.imageView2);
		screenicon.setImageResource(R.drawable.about);
		// Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
		// title shows as 12 characters.
		if (Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V).length() > 12) {
			textTitle.setText(Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V).substring(0, 9) + "...");
		} else {
			textTitle.setText(Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V));
		}
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}

}
