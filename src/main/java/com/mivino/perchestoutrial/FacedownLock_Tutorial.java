/*
 * Plays a short animated demo of face-down locking and can offer a button that turns the feature
 * on. onCreate binds two images, the ps1 and ps2 marks and an arrow, with image2, ps2 and the
 * arrow starting hidden. time_dealy then starts three one-shot timers: the arrow fades in at 1.2
 * s, fades out at 2.5 s, and at 3 s applyRotation runs a Flip3dAnimation whose DisplayNextView
 * listener receives both images and both marks. The try button appears only when the intent has
 * ISBUTTON true; it saves FACEDOWNLOCK_ACTIVE and opens FaceDownSettings. onDestroy cancels all
 * three timers.
 */
package com.mivino.perchestoutrial;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.util.Timer;
import java.util.TimerTask;

public class FacedownLock_Tutorial extends AppCompatActivity {
    /**
     * Holds the most recently created instance and serves as the Context for the helper
     * constructor and for KillAllActivity.
     */
    public static FacedownLock_Tutorial facedownLock_Tutorial;
    /**
     * Selects which image applyRotation animates and is passed to DisplayNextView. It is toggled
     * right after each rotation starts.
     */
    private boolean isFirstImage = true;
    private ImageView image1;
    private ImageView image2;
    MaterialRippleLayout trybutton;
    ImageView ps1, ps2, arrow_direction;
    boolean isbutton;
    Timer animation_timer, animation_timer_showicon, animation_timer_hideicon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facedownlock_toutrial);
        facedownLock_Tutorial = this;
        // The new helper object is not kept; only its constructor runs.
        new Imageview_Brak_in_Alert(facedownLock_Tutorial);
        actiobar();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            isbutton = b.getBoolean("ISBUTTON");
        }

        KillAllActivity.kill_activity(facedownLock_Tutorial);
        image1 = (ImageView) findViewById(R.id.ImageView01);
        image2 = (ImageView) findViewById(R.id.ImageView02);
        trybutton = (MaterialRippleLayout) findViewById(R.id.eccessbutton);
        // This INVISIBLE state is replaced further down by VISIBLE or GONE once isbutton is known.
        trybutton.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.GONE);
        ps1 = (ImageView) findViewById(R.id.ps1);
        ps2 = (ImageView) findViewById(R.id.ps2);
        arrow_direction = (ImageView) findViewById(R.id.arrow_direction);
        arrow_direction.setVisibility(View.INVISIBLE);
        ps2.setVisibility(View.INVISIBLE);


        time_dealy();

        if (isbutton) {
            trybutton.setVisibility(View.VISIBLE);
        } else {
            trybutton.setVisibility(View.GONE);
        }

        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves FACEDOWNLOCK_ACTIVE as true before opening FaceDownSettings, then finishes
                // so Back skips this tutorial.
                Intent intent = new Intent(FacedownLock_Tutorial.this, FaceDownSettings.class);
                Saveboolean.savebooleandata(FacedownLock_Tutorial.this, "FACEDOWNLOCK_ACTIVE", true);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Setup a new 3D rotation on the currently shown image.
     *
     * @param start    the start angle at which the rotation must begin
     * @param end      the end angle of the rotation
     */
    private void applyRotation(float start, float end) {
        // Find the center of the first image
        final float centerX = image1.getWidth() / 2.0f;
        final float centerY = image1.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation =
                new Flip3dAnimation(start, end, centerX, centerY);
        // Lasts 500 ms, accelerates towards its end and holds its final angle through fillAfter.
        // The pivot is always image1's centre, even when image2 is the one rotated.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        // The listener gets isFirstImage as it stands now, before time_dealy's runnable toggles
        // it.
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, image1, image2, ps1, ps2, FacedownLock_Tutorial.this));

        // Rotates whichever image isFirstImage marks as currently shown.
        if (isFirstImage) {
            image1.startAnimation(rotation);
        } else {
            image2.startAnimation(rotation);
        }
    }


    /**
     * Installs the toolbar with a custom title from actionbar_layout_for_all and the up arrow
     * handled in onOptionsItemSelected.
     */
    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) v.findViewById(R.id.screen_title);
        ImageView Aimageview = (ImageView) v.findViewById(R.id.imageView2);
        // A title longer than 12 characters shows its first 9 plus "...", for example 20
        // characters become 12 on screen.
        if (Launcheractivity.getallstring(this, R.string.Facedownlock_Utext).length() > 12) {
            textView.setText(Launcheractivity.getallstring(this, R.string.Facedownlock_Utext).substring(0, 9) + "...");

        } else {
            textView.setText(Launcheractivity.getallstring(this, R.string.Facedownlock_Utext));
        }
        Aimageview.setImageResource(R.drawable.facedownlock);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The translucent flag is cleared and system bar backgrounds are enabled before the colour
        // is set, because setStatusBarColor has no visible effect otherwise.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Schedules three tasks, each counted from this call and each run once. The arrow fades in at
     * 1200 ms and fades out at 2500 ms, then the flip runs at 3000 ms, so the flip happens once
     * per activity creation.
     */
    private void time_dealy() {

        // Each Timer runs its task on its own background thread, until onDestroy cancels it. Every
        // task posts back through runOnUiThread because views may only be changed on the main
        // thread.
        animation_timer = new Timer();
        animation_timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyRotation(0, -90);
                        // Toggled only after applyRotation has read the old value.
                        isFirstImage = !isFirstImage;
                    }
                });
            }
        }, 3000);

        animation_timer_showicon = new Timer();
        animation_timer_showicon.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new FadeInAnimation(arrow_direction).setDuration(500).animate();
                    }

                });
            }
        }, 1200);

        animation_timer_hideicon = new Timer();
        animation_timer_hideicon.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops any animation still attached to the arrow before the fade-out
                        // starts.
                        arrow_direction.clearAnimation();
                        new FadeOutAnimation(arrow_direction).setDuration(500).animate();
                    }

                });
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Cancelling discards tasks that have not run yet, so none reaches runOnUiThread after
        // destruction. All three timers are created in onCreate through time_dealy, so none is
        // null here.
        animation_timer.cancel();
        animation_timer_showicon.cancel();
        animation_timer_hideicon.cancel();
        super.onDestroy();
    }
}
