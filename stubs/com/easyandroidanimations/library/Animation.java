// Stand-in for the easyandroidanimations library (not served by any registry here): only the members this app calls.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Base of the view animations: holds the view, the duration, the interpolator and the listener
 * that is told when the animation has ended.
 */
public abstract class Animation {

    protected View view;
    protected long duration = 500;
    protected TimeInterpolator interpolator;
    protected AnimationListener listener;

    protected Animation(View view) {
        this.view = view;
    }

    public abstract void animate();

    /** Listener for an Animator that reports this animation's end to the listener. */
    protected Animator.AnimatorListener endListener() {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(Animation.this);
                }
            }
        };
    }
}
