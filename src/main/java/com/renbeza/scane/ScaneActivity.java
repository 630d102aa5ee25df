/*
 * Runs a timed scan screen that counts a percentage from 0 to 100 in five stages and fills one
 * result row per stage. onCreate first works out every result code from media counts,
 * recommended-app lock state and saved switches. It then shuffles the five stage shares and starts
 * the looping circle animations and a 500 ms Timer. Even ticks start a background thread that
 * counts up to the next running total. Each total reached on the UI thread fills the finished row
 * and inserts the next one. The flag isstop is shared by the timer, the counting threads and the
 * row updates; the stop button, back and the final row clear it, and the final row also opens
 * ScanDetailsActivity.
 */
package com.renbeza.scane;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class ScaneActivity extends AppCompatActivity {

	private RecyclerView recyclerView;
	TextView percantage_Text, upertitle_Text;
	String[] scanelist;
	MaterialRippleLayout stopbutton;
	/**
	 * Shuffled copy of percantage. Each entry is one stage's share, and its running sums are the
	 * stage boundaries.
	 */
	int[] sufflingnumber;
	Animation roatateAnimation;
	Animation ZomeAnimation_one;
	Animation ZomeAnimation_two;
	Animation Circel_roatate;
	Animation Corcel_spin;
	ImageView circel_roatate, circel_zome_one, circel_zome_two;
	Animation fade_out_one ;
	Animation fade_out_two ;
	String[] access_row;
	String[] apps_row;
	String[] image_row;
	String[] video_row;
	String[] breakin_row;
	public static ScaneActivity scaneActivity;

	private ScaningAdapter mAdapter;
	private List<String[]> scanList = new ArrayList<String[]>();
	/**
	 * The shares add up to 100, so the last boundary is always 100 whatever order the shuffle
	 * gives.
	 */
	int[] percantage = { 18, 21, 20, 22, 19 };
	int applocklocksize;
	boolean isbreakinalert;
	int breakinalertonoff;
	int Uninstalling_on_off;
	int imagesize = 0;
	int videosize = 0;
	int imagepath_size = 0 ;
	int videopathsize=  0  ;
	/**
	 * Written on the UI thread and read by the timer thread and the counting threads, with no
	 * lock.
	 */
	boolean isstop = true;

	boolean is_uninstalling_protection;
	/**
	 * Running count shared by every counting thread; it is only changed inside runnables on the UI
	 * thread.
	 */
	int per = 0;
	int tick = 0;
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scane_layout);
		// The static flags are cleared each time this screen is created, before any results are
		// worked out.
		ScaneActivity.ISVIDEOHIDE = false;
		ScaneActivity.ISIMAGEHIDE = false;
		ScaneActivity.ISAPPLOCK = false;
		ScaneActivity.ISBREAKINALERT = false;
		ScaneActivity.ISIMAGESKIP = false;
		ScaneActivity.ISVIDEOSKIP = false;
		
		scaneActivity = this;
		KillAllActivity.kill_activity(scaneActivity);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		percantage_Text = (TextView) findViewById(R.id.percantage);
		upertitle_Text = (TextView) findViewById(R.id.applockbutton);
		stopbutton = (MaterialRippleLayout) findViewById(R.id.stopbutton);
		DefaultItemAnimator animator = new DefaultItemAnimator();

		// Set removeDuration & addDuration so we can see animation clearly
		animator.setAddDuration(500);
		animator.setRemoveDuration(500);
		recyclerView.setItemAnimator(animator);

		// For example, the order [20, 18, 22, 21, 19] gives boundaries 20, 38, 60, 81 and 100.
		sufflingnumber = Randomize(percantage);
		percantage_Text.setText("" + 0);

		// Runs on the main thread before the timer starts, so every result code is ready when
		// update_adpter reads it.
		scane_image_vide_brek_etc();
		actiobar();
		Animation_Roatate_Zome();
		set_recyleview();
		stopbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isstop = false;
				finish();

			}
		});
	}

	private void Animation_Roatate_Zome() {
		circel_roatate = (ImageView) findViewById(R.id.scanecircel);
		circel_zome_one = (ImageView) findViewById(R.id.circelzome_one);
		circel_zome_two = (ImageView) findViewById(R.id.circelzome_Two);
		// The second circle stays hidden until the first zoom ends. After that each zoom end fades
		// its circle out and zooms the other one in, so the two alternate until the screen closes.
		circel_zome_two.setVisibility(View.GONE);

		roatateAnimation = AnimationUtils.loadAnimation(scaneActivity, R.anim.roate_scane_image);
		ZomeAnimation_one = AnimationUtils.loadAnimation(scaneActivity, R.anim.zome_in);
		ZomeAnimation_two = AnimationUtils.loadAnimation(scaneActivity, R.anim.zome_in);
		fade_out_one  = AnimationUtils.loadAnimation(scaneActivity, R.anim.fade_out_scaning);
		fade_out_two = AnimationUtils.loadAnimation(scaneActivity, R.anim.fade_out_scaning);

		circel_roatate.startAnimation(roatateAnimation);
		circel_zome_one.startAnimation(ZomeAnimation_one);
		ZomeAnimation_one.setAnimationListener(new AnimationListener() {
			

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				circel_zome_one.clearAnimation();
				circel_zome_one.startAnimation(fade_out_one);
				circel_zome_two.setVisibility(View.VISIBLE);
				circel_zome_two.startAnimation(ZomeAnimation_two);

			}
		});
		ZomeAnimation_two.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				circel_zome_two.clearAnimation();
				circel_zome_two.startAnimation(fade_out_two);
				circel_zome_one.setVisibility(View.VISIBLE);
				circel_zome_one.startAnimation(ZomeAnimation_one);

			}
		});
		fade_out_one.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the circle once it has faded, so it stays invisible until the next zoom
				// makes it visible again.
				circel_zome_one.setVisibility(View.INVISIBLE);
				
			}
		});
		fade_out_two.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				circel_zome_two.setVisibility(View.INVISIBLE) ;
				
			}
		});
	}

	private void actiobar() {
		// The status bar colour is only set on SDK levels above 19.
		if (Build.VERSION.SDK_INT > 19) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}

	}

	public void set_recyleview() {

		// Each row is {label, result code}. The code stays "0" until update_adpter replaces the
		// row when its stage finishes.
		access_row = new String[] { getResources().getString(R.string.Scanning_accesses_required), "" + 0 };
		apps_row = new String[] { getResources().getString(R.string.Scanning_apps_risk), "" + 0 };
		image_row = new String[] { getResources().getString(R.string.Scanning_image_risk), "" + 0 };
		video_row = new String[] { getResources().getString(R.string.Scanning_video_risk), "" + 0 };
		breakin_row = new String[] { getResources().getString(R.string.Break_in_alert_risk), "" + 0 };
		upertitle_Text.setText(access_row[0]);
		// The timer is started last, so the row arrays exist before tick 1 adds access_row.
		timer();
	}

	/**
	 * stage is also the insert index, so rows 0 to stage-1 must already exist. contains()
	 * compares arrays by identity, so it only blocks re-adding the same array instance.
	 */
	public void add_data_Timer(int stage) {
		if (stage == 1) {
			upertitle_Text.setText(apps_row[0]);
			if (!scanList.contains(apps_row)) {
				scanList.add(stage, apps_row);
				mAdapter.notifyItemInserted(stage);
				recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
			}

		} else if (stage == 2) {
			upertitle_Text.setText(image_row[0]);
			if (!scanList.contains(image_row)) {
				scanList.add(stage, image_row);

				mAdapter.notifyItemInserted(stage);
				recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
			}

		} else if (stage == 3) {
			upertitle_Text.setText(video_row[0]);

			if (!scanList.contains(video_row)) {
				scanList.add(stage, video_row);

				mAdapter.notifyItemInserted(stage);
				recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
			}

		} else if (stage == 4) {
			upertitle_Text.setText(breakin_row[0]);

			if (!scanList.contains(breakin_row)) {
				scanList.add(stage, breakin_row);

				mAdapter.notifyItemInserted(stage);
				recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
			}

		}

	}

	/**
	 * Background thread that posts a +1 step every 30 ms until per reaches type or the scan is
	 * stopped. The value is re-read from the text view each step.
	 */
	public void scanningpercantage(final int type) {
		try {
			new Thread() {
				public void run() {
					// Each pass posts one runnable and then sleeps, so several runnables can be
					// queued before per catches up.
					while (isstop && per < type) {
						try {

							runOnUiThread(new Runnable() {
								public void run() {
									if (isstop) {
										// Guards against overshoot. With type 38 and per at 37,
										// two queued runnables can run back to back; the first
										// sets 38 and the second skips the increment.
										if (per < type) {
											// The next value comes from the text shown on screen,
											// not from per, so the display and per stay in step.
											String s = percantage_Text.getText().toString();
											per = Integer.parseInt(s);
											per = per + 1;
											percantage_Text.setText("" + per);
										}
										// Reaching a cumulative boundary fills the finished row
										// and inserts the next one. The same boundary can be hit
										// again by a late runnable, which the contains() guard
										// absorbs; the last one clears isstop, so it opens the
										// details screen once.
										int shown = Integer.parseInt(percantage_Text.getText().toString());
										if (shown == sufflingnumber[0]) {
											update_adpter(0);
											add_data_Timer(1);

										} else if (shown == sufflingnumber[0] + sufflingnumber[1]) {
											add_data_Timer(2);
											update_adpter(1);

										} else if (shown == sufflingnumber[0] + sufflingnumber[1]
												+ sufflingnumber[2]) {
											add_data_Timer(3);
											update_adpter(2);

										} else if (shown == sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2]
												+ sufflingnumber[3]) {
											update_adpter(3);
											add_data_Timer(4);

										} else if (shown == sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2]
												+ sufflingnumber[3] + sufflingnumber[4]) {
											update_adpter(4);

										}

									}

								}
							});
							// At 30 ms per step, a stage of about 20 points takes about 600 ms.
							Thread.sleep(30);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}.start();

		} catch (Exception e) {
		}
	}

	/**
	 * Ticks every 500 ms. Tick 1 builds the list and adapter on the UI thread, and ticks 2, 4, 6,
	 * 8 and 10 each start counting to the next cumulative target. The gap of about 1 s between
	 * stages exceeds the roughly 20 × 30 ms of counting.
	 */
	private void timer() {
		try {
			timer = new Timer();
			TimerTask timertask = new TimerTask() {
				@Override
				public void run() {
					if (isstop) {
						tick++;
						// Tick 1 builds the adapter on the UI thread, because it touches the
						// RecyclerView.
						if (tick == 1) {
							runOnUiThread(new Runnable() {
								public void run() {
									scanList.add(access_row);
									mAdapter = new ScaningAdapter(scanList, scaneActivity);
									LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
									recyclerView.setLayoutManager(mLayoutManager);
									recyclerView.setAdapter(mAdapter);
								}
							});
						} else if (tick == 2) {
							// Odd ticks after 1 do nothing, which gives the pause between stages.
							scanningpercantage(sufflingnumber[0]);

						} else if (tick == 4) {
							scanningpercantage(sufflingnumber[0] + sufflingnumber[1]);
						} else if (tick == 6) {
							scanningpercantage(sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2]);
						} else if (tick == 8) {
							scanningpercantage(sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2]
									+ sufflingnumber[3]);
						} else if (tick == 10) {
							scanningpercantage(
									sufflingnumber[0] + sufflingnumber[1] + sufflingnumber[2] + sufflingnumber[3]
											+ sufflingnumber[4]);
						}
					}
				}

			};
			// The first run has no delay and later runs come every 500 ms. The timer keeps running
			// until onDestroy cancels it.
			timer.schedule(timertask, 0, 500);
		} catch (IndexOutOfBoundsException e) {
		}
	}

	private void update_adpter(final int row) {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (isstop) {
						if (row == 0) {
							// Row 0 shows the uninstall-protection code when usage-stats access is
							// granted, and 2 otherwise.
							access_row = new String[] { getResources().getString(R.string.Scanning_accesses_required),
									(AssibilityServicsDilog.hasUsageStatsPermission(scaneActivity) ? Uninstalling_on_off : 2) + "" };
							// A new array replaces the row, and the field now points to it, so
							// later contains() checks compare against this new instance.
							scanList.set(row, access_row);
							mAdapter.notifyItemChanged(row, scanList);
						} else if (row == 1) {
							apps_row = new String[] { getResources().getString(R.string.Scanning_apps_risk),
									applocklocksize + "" };

							scanList.set(row, apps_row);
							mAdapter.notifyItemChanged(row, scanList);
						} else if (row == 2) {
							image_row = new String[] { getResources().getString(R.string.Scanning_image_risk),
									imagesize + "" };
							scanList.set(row, image_row);
							mAdapter.notifyItemChanged(row, scanList);
						} else if (row == 3) {
							video_row = new String[] { getResources().getString(R.string.Scanning_video_risk),
									videosize + "" };
							scanList.set(row, video_row);
							mAdapter.notifyItemChanged(row, scanList);
						} else {
							breakin_row = new String[] { getResources().getString(R.string.Break_in_alert_risk),
									breakinalertonoff + "" };
							// Every row number other than 0 to 3 writes index 4.
							scanList.set(4, breakin_row);
							mAdapter.notifyItemChanged(row, scanList);
							// Later runnables and ticks do nothing once the details screen is opened.
							isstop = false;
							Intent intent = new Intent(ScaneActivity.this, ScanDetailsActivity.class);
							// Passes the raw media counts, which stay 0 when none were found,
							// rather than the 1/2 codes shown in the rows.
							intent.putExtra("IMAGEPATHSIZE", imagepath_size);
							intent.putExtra("VIDEOPATHSIZE", videopathsize);
							startActivity(intent);
							ScaneActivity.this.finish();
						}
					}
				}
			});
		} catch (IndexOutOfBoundsException e) {
		}
	}

	public static int[] Randomize(int[] ar) {
		// Shuffles a copy so the input array is left unchanged. Swaps only move values, so the
		// total stays the same, 100 for percantage.
		int[] newAr = new int[ar.length];
		System.arraycopy(ar, 0, newAr, 0, ar.length);
		Random rnd = new Random();
		for (int i = 0; i < newAr.length; i++) {
			// Each position is swapped with a random position, which may be the same one.
			int randomPosition = rnd.nextInt(newAr.length);
			int temp = newAr[i];
			newAr[i] = newAr[randomPosition];
			newAr[randomPosition] = temp;
		}
		return newAr;
	}

	private void scane_image_vide_brek_etc() {

		// image
		imagesize = Get_image_video.getAllShownImagesPath(this).size();
		// The count becomes a code: 1 when no images are found, 2 otherwise. The real count is
		// kept in imagepath_size only when it is nonzero.
		if (imagesize == 0) {
			imagesize = 1;
		} else {
			imagepath_size = imagesize ;
			imagesize = 2;
			
		}
		// video
		videosize = Get_image_video.getAllShownVideosPath(this).size();
		// Videos use the same mapping: 1 for none, 2 for some, with the count kept in
		// videopathsize.
		if (videosize == 0) {

			videosize = 1;

		} else {
			videopathsize = videosize ;
			videosize = 2;
			
		}
		// app lock
		
		DataBaseUnlockapp db = new DataBaseUnlockapp(getApplicationContext());
		// The first installed recommended app that is not locked sets 2 and stops the loop.
		// Otherwise the last package checked leaves 1, and an empty list leaves the default 0.
		for (int i = 0; i < Utility.recommended.length; i++) {
		
			if (Utility.appInstalledOrNot(Utility.recommended[i], scaneActivity)) {
				if (!db.is_applocked(Utility.recommended[i])) {
					applocklocksize = 2;
					break;
				}else{
					applocklocksize = 1;
				}
			} else {
				applocklocksize = 1;
			}
		}
		
		isbreakinalert = Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE");
		// The saved break-in switch maps on to 1 and off to 2. Uninstall protection below is
		// mapped the same way.
		if (isbreakinalert) {
			breakinalertonoff = 1;
		} else {
			breakinalertonoff = 2;
		}
		is_uninstalling_protection = Saveboolean.getbooleandata(getApplicationContext(), "PREVENTINSTALLER");
		if (is_uninstalling_protection == true) {
			Uninstalling_on_off = 1;
		} else {
			Uninstalling_on_off = 2;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clearing the flag stops the counting threads, pending row updates and later ticks from
		// doing anything.
		isstop = false;
		ScaneActivity.this.finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer() always runs from onCreate, so the timer is set here. Cancelling it stops further
		// ticks after the screen is gone.
		timer.cancel();
	}

	/**
	 * Public static flags that onCreate sets to false each time this screen starts.
	 */
	public static boolean ISVIDEOHIDE;
	public static boolean ISIMAGEHIDE;
	public static boolean ISAPPLOCK;
	public static boolean ISBREAKINALERT;
	public static boolean ISIMAGESKIP;
	public static boolean ISVIDEOSKIP;
}
