/*
 * A five-star rating dialog. Until a star is tapped, a finger hint loops: each animation start
 * schedules, two seconds later, a reset of all stars to empty and a restart of the animation,
 * while each animation end fills all five stars. Tapping a star records startcount, fills that
 * many stars, stops the hint and enables the button; the button then opens feedback for one to
 * three stars or the store rating for four or five, and dismisses. The rationgbarclick flag keeps
 * the hint running and keeps the button inactive until a star is chosen.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Rate_Share_Moreapps;
import com.renbeza.security.R;

public class RatePoup extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Starts half-transparent white (#80ffffff) until a star is chosen.
	 */
	public TextView ratebutton;
	ImageView fedbackfinger;
	ImageView star1, star2, star3, star4, star5;
	boolean st1 = true, st2 = true, st3 = true, st4 = true, st5 = true;
	RelativeLayout relativeLayout;
	Animation animFadein;
	/**
	 * True until the first star tap; Starhandel clears it and nothing sets it back.
	 */
	boolean rationgbarclick = true;
	/**
	 * Number of stars chosen, 1 to 5, or 0 before any tap.
	 */
	int startcount = 0;
	public Activity activity;
	public Dialog d;

	public RatePoup(Activity a) {
		super(a);
		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratepoup);

		ratebutton = (TextView) findViewById(R.id.textView3);
		fedbackfinger = (ImageView) findViewById(R.id.fedbackfinger1);
		star1 = (ImageView) findViewById(R.id.sp1);
		star2 = (ImageView) findViewById(R.id.sp2);
		star3 = (ImageView) findViewById(R.id.sp3);
		star4 = (ImageView) findViewById(R.id.sp4);
		star5 = (ImageView) findViewById(R.id.sp5);
		relativeLayout = (RelativeLayout) findViewById(R.id.botom);

		ratebutton.setTextColor(Color.parseColor("#80ffffff"));
		ratebutton.setOnClickListener(this);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);

		animFadein = AnimationUtils.loadAnimation(activity, R.anim.fingeranimation);
		fedbackfinger.startAnimation(animFadein);

		animFadein.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				System.out.println();

				// Each start schedules the next cycle, which is what makes the hint loop.
				stopanimatoop();
			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationEnd(Animation animation) {

				// Clearing the hint when a star is chosen also ends it; the chosen stars stay.
				if (rationgbarclick)
					fivestar(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				System.out.println();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView3: {
			// low ratings lead to feedback, high ratings to the store
			if (rationgbarclick != true) {
				// Example: 3 stars gives 3 < 4 and opens feedback; 4 or 5 stars open the store
				// rating.
				if (startcount < 4) {
					Rate_Share_Moreapps.feedback(activity);
					dismiss();

				} else {
					Rate_Share_Moreapps.reteapp(activity);
					dismiss();
				}
			}
			break;
		}

		case R.id.sp3: {
			startcount = 3;
			Starhandel(3);
			break;
		}
		case R.id.sp2: {
			startcount = 2;
			Starhandel(2);
			break;
		}
		case R.id.sp1: {
			startcount = 1;
			Starhandel(1);
			break;
		}
		case R.id.sp4: {
			startcount = 4;
			Starhandel(4);
			break;
		}
		case R.id.sp5: {
			startcount = 5;
			Starhandel(5);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The flag is checked when scheduling and again when the delay ends, since a star may be
	 * tapped within those two seconds; without the second check the chosen stars would be wiped to
	 * empty.
	 */
	private void stopanimatoop() {
		if (rationgbarclick != false) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (rationgbarclick != false) {
						fivestar(true);
						fedbackfinger.startAnimation(animFadein);
					}
				}
			}, 2000);
		}
	}

	/**
	 * All five stars are reset to empty, then the first clakcstar are filled; a value outside 1 to
	 * 5 leaves them all empty. The label is "Feedback" for 1 to 3 and "Rate us" for 4 or 5, the
	 * same split as in onClick.
	 */
	private void Starhandel(int clakcstar) {
		star1.setImageResource(R.drawable.sg);
		star2.setImageResource(R.drawable.sg);
		star3.setImageResource(R.drawable.sg);
		star4.setImageResource(R.drawable.sg);
		star5.setImageResource(R.drawable.sg);
		// Clearing the flag stops both the pending delayed reset and onAnimationEnd from redrawing
		// the stars.
		rationgbarclick = false;
		fedbackfinger.clearAnimation();
		fedbackfinger.setVisibility(View.GONE);
		if (clakcstar == 1) {

			ratebutton.setText("Feedback");
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);

		} else if (clakcstar == 2) {
			ratebutton.setText("Feedback");
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);

		} else if (clakcstar == 3) {
			ratebutton.setText("Feedback");
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);

		} else if (clakcstar == 4) {
			ratebutton.setText("Rate us");
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);

		} else if (clakcstar == 5) {
			ratebutton.setText("Rate us");
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);
			star5.setImageResource(R.drawable.sp);

		}

	}

	/**
	 * True shows all five stars empty (sg); false shows all five filled (sp).
	 */
	private void fivestar(boolean unselected) {
		if (unselected != false) {
			star1.setImageResource(R.drawable.sg);
			star2.setImageResource(R.drawable.sg);
			star3.setImageResource(R.drawable.sg);
			star4.setImageResource(R.drawable.sg);
			star5.setImageResource(R.drawable.sg);

		} else {
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);
			star5.setImageResource(R.drawable.sp);
		}
	}

}
