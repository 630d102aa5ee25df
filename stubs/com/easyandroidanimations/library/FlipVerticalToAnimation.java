// Stand-in for the easyandroidanimations library (not served by any registry here): only the members this app calls.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Flips the view about its horizontal axis until it is edge-on, then swaps in the flip-to view and
 * flips that one the rest of the way.
 */
public class FlipVerticalToAnimation extends Animation {

    View flipToView;

    public FlipVerticalToAnimation(View view) {
        super(view);
    }

    public FlipVerticalToAnimation setFlipToView(View flipToView) {
        this.flipToView = flipToView;
        return this;
    }

    public FlipVerticalToAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public FlipVerticalToAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public void animate() {
        ViewPropertyAnimator first = view.animate();
        if (interpolator != null) {
            first.setInterpolator(interpolator);
        }
        first.rotationX(90f).setDuration(duration / 2)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.setRotationX(0f);
                        flipToView.setRotationX(-90f);
                        flipToView.setVisibility(View.VISIBLE);
                        ViewPropertyAnimator second = flipToView.animate();
                        if (interpolator != null) {
                            second.setInterpolator(interpolator);
                        }
                        second.rotationX(0f).setDuration(duration / 2).setListener(endListener()).start();
                    }
                }).start();
    }
}
