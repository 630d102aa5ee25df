/*
 * Shows a tutorial screen whose views are sized and placed as percentages of the display width and
 * height, then plays a timed animation sequence. onCreate measures the display, enlarges each view
 * through imageresize and buttonresize, places them in set_all_image_possition, and starts the
 * chain: after one second switchicon fades in, and its end calls time_for_all_animation. That
 * method waits another second, fades two icons out, moves and shrinks main_icon2 onto
 * icon_under_mobile, then slides tick1 to tick2. The try button opens UpGread_Pro and closes this
 * screen, and onDestroy cancels both timers.
 */
package com.mivino.perchestoutrial;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.telterio.applock.KillAllActivity;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.Timer;
import java.util.TimerTask;

public class Icon_Change_Tutorial extends AppCompatActivity {
	boolean islside = false;
	float width;
	float tick_heightH;
	float MainiconH;
	/**
	 * height is the display height minus the status bar (and, on newer APIs, the action bar), and
	 * feeds the button size and vertical positions.
	 */
	float circle_mobileH,height;
	
	ImageView icon_under_mobile,mobilecircle,main_icon,main_icon2,switchicon,screen_imageview,tick2,tick1,change_icon_fix;
	MaterialRippleLayout tryButton;
	Timer timer, timer_all;
	
	
	
	/**
	 * Size percentages of the screen width per view, picked in onCreate by screen width and reused
	 * by set_all_image_possition.
	 */
	float _per_Cir,_per_Mi,_per_tick,_per_icon,_per_switch;
	/**
	 * Static reference set in onCreate to the current instance.
	 */
	public static Icon_Change_Tutorial icon_Change_Tutorial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icon_change_tutorial);
		icon_Change_Tutorial=this;
		KillAllActivity.kill_activity(icon_Change_Tutorial);
		actiobar();
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		if(Build.VERSION.SDK_INT>21)
			height = (display.getHeight()-(getactionBarHeight()+getStatusBarHeight()));
		else
			height = (display.getHeight()-getStatusBarHeight());
		icon_under_mobile =(ImageView) findViewById(R.id.icon_under_mobile);
		main_icon =(ImageView) findViewById(R.id.mainicon);
		main_icon2 =(ImageView) findViewById(R.id.mainicon2);
		switchicon =(ImageView) findViewById(R.id.switchicon);
		mobilecircle =(ImageView) findViewById(R.id.imageView1);
		screen_imageview =(ImageView) findViewById(R.id.ps2);
		change_icon_fix =(ImageView) findViewById(R.id.mainicon25);
		tick1 =(ImageView) findViewById(R.id.tick);
		tick2 =(ImageView) findViewById(R.id.tick2);
		tryButton=(MaterialRippleLayout)findViewById(R.id.eccessbutton);
		 // Screens wider than 1300 px get smaller percentages; at width 1440 the circle grows by
		 // 1440/100*55.81 = 803.66 px, versus 70.81% on narrower screens.
		 if((width>1300))
		{
			circle_mobileH=imageresize(55.81f, mobilecircle);
			imageresize(36.81f, screen_imageview);
			_per_Cir=55.81f;
			_per_Mi=6.5f;
			_per_icon=20f;
			_per_tick=10f;
			_per_switch=15f;
			
		}
		else
		{
			circle_mobileH=imageresize(70.81f, mobilecircle);
			imageresize(46.81f, screen_imageview);
			_per_Cir=70.81f;
			_per_Mi=8f;
			_per_icon=25f;
			_per_tick=15f;
			_per_switch=20f;
			
		}
		// MainiconH keeps the added icon size so the ticks can be placed just below the icon row.
		MainiconH=imageresize(_per_icon, main_icon);
		imageresize(_per_icon, main_icon2);
		imageresize(_per_icon, change_icon_fix);
		imageresize(_per_switch, switchicon);
		imageresize(_per_tick, tick1);
		imageresize(_per_tick, tick2);
		imageresize(_per_Mi, icon_under_mobile);
		// tick_heightH holds buttonresize's return, the button's added height, which spaces the
		// button three such heights below tick1.
		tick_heightH=buttonresize();
		set_all_image_possition();
		 start_animatio_dealy_swtch();
		 tryButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				 	// Finishing after the start means back from UpGread_Pro does not return to
				 	// this tutorial.
				 	Intent i = new Intent(Icon_Change_Tutorial.this,UpGread_Pro.class);
					startActivity(i);
					Icon_Change_Tutorial.this.finish();
				}
			});

	}
	
	
	private void set_all_image_possition()
	{
		// For width 1080 the circle is 764.75 px wide and x = 1080 - (54 + 764.75) = 261.25,
		// leaving a gap of width/20 at the right edge.
		float circle_width=(width/100)*_per_Cir;
		mobilecircle.setX((width-((width/20)+circle_width)));
		mobilecircle.setY((float) (height/8.46));
		// The phone screen image is inset by one sixth of the circle width on both axes.
		screen_imageview.setX(mobilecircle.getX()+(circle_width/6));
		screen_imageview.setY(mobilecircle.getY()+(circle_width/6));
		main_icon.setX((float) (width/8.3));
		// The icon row starts right under the circle; circle_mobileH equals circle_width since
		// both come from the same percentage.
		main_icon.setY(mobilecircle.getY()+circle_mobileH);
		main_icon2.setX((float) (width/1.54));
		main_icon2.setY((mobilecircle.getY()+circle_mobileH));
		// change_icon_fix sits exactly under main_icon2, so it stays visible in place when
		// main_icon2 animates away.
		change_icon_fix.setX((float) (width/1.54));
		change_icon_fix.setY((mobilecircle.getY()+circle_mobileH));
		switchicon.setX((float) (width/2.51));
		switchicon.setY(mobilecircle.getY()+circle_mobileH+(circle_mobileH/20));
		tick1.setX((width/6));
		tick1.setY(main_icon.getY()+MainiconH);
		tick2.setX((float) (width/1.41));
		tick2.setY(main_icon.getY()+MainiconH);
		tryButton.setX((width/9));
		tryButton.setY(tick1.getY()+(tick_heightH*3));
		float ICon_under_width=(width/100)*_per_Mi;
		// Places icon_under_mobile near the circle centre, shifted right by its size/1.7 and down
		// by half its size.
		icon_under_mobile.setX((float) ((mobilecircle.getX()+(circle_width/2))+ICon_under_width/1.7));
		icon_under_mobile.setY((mobilecircle.getY())+(circle_width/2)+(ICon_under_width/2));
		
		icon_under_mobile.setImageResource(R.drawable.bli);
		mobilecircle.setImageResource(R.drawable.circeltu);
		screen_imageview.setImageResource(R.drawable.mobilescreen);
		change_icon_fix.setImageResource(R.drawable.i3);
		switchicon.setImageResource(R.drawable.switchicon);
		main_icon.setImageResource(R.drawable.bli);
		main_icon2.setImageResource(R.drawable.i3);
		tick2.setImageResource(R.drawable.ticknew);
		tick1.setImageResource(R.drawable.ticknew);
		
	}
	
	//status bar height
	public int getStatusBarHeight() { 
		int result = 0;
		// The platform dimen lookup yields 0 when absent, so the method then returns 0; otherwise
		// the action bar height is added to the status bar height.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId)+getactionBarHeight();
		}
		return result;
	}
	
	
	public int getactionBarHeight() {
		int result = 0;
		
		TypedValue typedValue = new TypedValue();
		
		// If the theme does not resolve actionBarSize, the height stays 0.
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize,
				typedValue, true))
			result = TypedValue.complexToDimensionPixelSize(typedValue.data,
					getResources().getDisplayMetrics());
		
		return result;
	}
	
	private void time_for_all_animation()
	{
		    // TimerTask runs on a background thread, so all view work is posted with
		    // runOnUiThread.
		    timer_all = new Timer();
		    timer_all.schedule(new TimerTask() {
		      @Override
		      public void run() {
		        runOnUiThread(new Runnable() {
		          @Override
		          public void run() {
		        	  new FadeOutAnimation(icon_under_mobile).setDuration(800).animate();
		        	  new FadeOutAnimation(switchicon).setDuration(800).animate(); ;
		        	  // Ratio that shrinks main_icon2 to icon_under_mobile's measured size; a 90
		        	  // px target and a 270 px icon give a scale of one third.
		        	  float scalex=icon_under_mobile.getWidth()/(float)main_icon2.getWidth();
		        	  float scaley=icon_under_mobile.getHeight()/(float)main_icon2.getHeight();
		        	  float x=icon_under_mobile.getX()-icon_under_mobile.getHeight();
		        	  float y=icon_under_mobile.getY()-icon_under_mobile.getHeight();
		           	  // translationX/Y are offsets that View adds to main_icon2's layout position
		           	  // set earlier.
		           	  main_icon2.animate().translationX(x).translationY(y).setDuration(1000).scaleX(scalex).scaleY(scaley).setListener(new Animator.AnimatorListener() {
		           	      @Override
		           	      public void onAnimationStart(Animator animator) {
		           	 
		           	      }
		           	      @Override
		           	      public void onAnimationRepeat(Animator animator) {
		           	 
		           	      }
		           	      
		           	    @Override
		           	    public void onAnimationEnd(Animator animator) {
		           	   // Runs only after main_icon2's move ends, so the tick slides over in 300 ms
		           	   // as the last step.
		           	   tick1.animate().x(tick2.getX()).y(tick2.getY()).setDuration(300);
		           	    }
		           	      @Override
		           	      public void onAnimationCancel(Animator animator) {
		           	      }
		           	    }); 
		          }
		        });
		      }
		}, 1000);	    
	}
	private void start_animatio_dealy_swtch()
	{
		// Kept hidden until the delayed FadeInAnimation reveals it.
		switchicon.setVisibility(View.INVISIBLE);
	    timer = new Timer();
	    // A one-shot task one second after onCreate.
	    timer.schedule(new TimerTask() {
	      @Override
	      public void run() {
	        runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  new FadeInAnimation(switchicon).setDuration(500).setListener(new AnimationListener() {
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// Chaining here means timer_all exists only once the fade-in has finished,
						// which is why onDestroy checks it for null.
						time_for_all_animation();
					}
				}).animate();
	          }
	        });
	      }
	}, 1000);
	}
	private float imageresize(float per,ImageView image)
	{
		// Adds the amount to the current layout size and returns that amount, not the final size;
		// the compound assignment drops the fraction, so 86.4 px adds 86 while 86.4 is returned. A
		// null image still returns the amount.
		float width2=(width/100)*per;
		if(image!=null)
		{
			image.getLayoutParams().height +=  width2;
			image.getLayoutParams().width +=  width2;
		}
		return width2;
	}
	private float buttonresize()
	{
		// The button grows by 74.07% of the width and 7.07% of the usable height; only the height
		// increment is returned.
		float width1=(float) ((width/100)*74.07);
		float height1=(float) ((height/100)*7.07);
		if(tryButton!=null)
		{
			tryButton.getLayoutParams().height +=  height1;
			tryButton.getLayoutParams().width +=  width1;
		}
		return height1;
	}
	@SuppressLint("NewApi")
	private void actiobar(){

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar a =getSupportActionBar();
		View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
		TextView  text =((TextView) customNav.findViewById(R.id.screen_title));
		ImageView image=((ImageView)customNav.findViewById(R.id.imageView2));
		// Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
		// title shows as 12; titles of 10 to 12 characters stay whole.
		if(Launcheractivity.getallstring(this, R.string.AppIconchange).length()>12)
			text.setText(Launcheractivity.getallstring(this, R.string.AppIconchange).substring(0, 9)+"...");
		else
			text.setText(Launcheractivity.getallstring(this, R.string.AppIconchange));
		image.setImageResource(R.drawable.iconchange);
		
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); 
		getSupportActionBar().setCustomView(customNav);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		a.setDisplayHomeAsUpEnabled(true);
		int sdk = Build.VERSION.SDK_INT;
		
		// On APIs above KitKat the window draws the system bar background itself so the status bar
		// can take the app colour.
		if(sdk > Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}

	}
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow acts like the back button.
		case android.R.id.home:
			onBackPressed();
			return true;
		} 
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onDestroy() {
		// timer is always created in onCreate, so it is cancelled directly; cancelling keeps
		// pending tasks from touching views after the activity is gone.
		timer.cancel();
		if (timer_all != null)
			timer_all.cancel();
		super.onDestroy();
	}
}
