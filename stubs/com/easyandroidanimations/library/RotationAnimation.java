// Stand-in for the easyandroidanimations library (not served by any registry here): only the members this app calls.
package com.easyandroidanimations.library;

import android.view.View;

/** Turns the view one full circle around a pivot point given in pixels from its top left corner. */
public class RotationAnimation extends Animation {

    int pivot = -1;

    public RotationAnimation(View view) {
        super(view);
    }

    public RotationAnimation setPivot(int pivot) {
        this.pivot = pivot;
        return this;
    }

    public RotationAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void animate() {
        if (pivot >= 0) {
            view.setPivotX(pivot);
            view.setPivotY(pivot);
        }
        view.animate().rotationBy(360f).setDuration(duration).setListener(endListener()).start();
    }
}
