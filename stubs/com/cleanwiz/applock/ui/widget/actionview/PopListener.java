// Stand-in for the app-lock sample's action-view widget (not served by any registry here): only the members this app calls.
package com.cleanwiz.applock.ui.widget.actionview;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the pop-up view when its opening animation (type 0) starts and hides it when its closing
 * animation (type 1) ends.
 */
public class PopListener implements Animation.AnimationListener {
    private final View view;
    private final int type;

    public PopListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (type == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (type == 1) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
