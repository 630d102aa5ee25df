/*
 * An animation listener attached to the first half of a flip. When that half ends, it hides the
 * outgoing image and its ps view, shows the other pair, and starts a 90-to-0 degree
 * Flip3dAnimation on the incoming image. mCurrentView picks the direction: true swaps image1 for
 * image2 and ps1 for ps2, and false does the reverse.
 */
package com.mivino.perchestoutrial;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Second half of the flip: when the first image has turned edge-on, it is swapped for the other
 * image (and ps1 for ps2), which then turns in from edge-on to flat.
 */
public class DisplayNextView implements Animation.AnimationListener {
    private final boolean mCurrentView;
    ImageView image1, image2, ps1, ps2;
    Activity activity;

    public DisplayNextView(boolean currentView, ImageView image1, ImageView image2, ImageView ps1, ImageView ps2, Activity activity) {
        mCurrentView = currentView;
        this.image1 = image1;
        this.image2 = image2;
        this.ps1 = ps1;
        this.ps2 = ps2;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting to the UI thread keeps the view changes there; if the callback already runs on
        // that thread, runOnUiThread runs the code at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView from = mCurrentView ? image1 : image2;
                ImageView to = mCurrentView ? image2 : image1;
                // Clearing the finished animation before hiding drops any transform it left on the
                // view.
                from.clearAnimation();
                from.setVisibility(View.GONE);
                (mCurrentView ? ps1 : ps2).setVisibility(View.INVISIBLE);
                to.setVisibility(View.VISIBLE);
                (mCurrentView ? ps2 : ps1).setVisibility(View.VISIBLE);
                // Starting at 90 degrees makes the new image begin edge-on, where the old one
                // ended. It turns flat over 500 ms, slowing near the end, and fillAfter holds it
                // at 0 degrees.
                Flip3dAnimation rotation = new Flip3dAnimation(90, 0, to.getWidth() / 2.0f, to.getHeight() / 2.0f);
                rotation.setDuration(500);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new DecelerateInterpolator());
                to.startAnimation(rotation);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
