// Stand-in for the easyandroidanimations library (not served by any registry here): only the members this app calls.
package com.easyandroidanimations.library;

import android.view.View;

/** Moves and scales the view onto the place and size of a destination view. */
public class TransferAnimation extends Animation {

    View destination;

    public TransferAnimation(View view) {
        super(view);
    }

    public TransferAnimation setDestinationView(View destination) {
        this.destination = destination;
        return this;
    }

    public TransferAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TransferAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationOnScreen(from);
        destination.getLocationOnScreen(to);
        float scaleX = view.getWidth() == 0 ? 1f : destination.getWidth() / (float) view.getWidth();
        float scaleY = view.getHeight() == 0 ? 1f : destination.getHeight() / (float) view.getHeight();
        // Centre onto centre: the view scales around its own centre.
        float dx = to[0] + destination.getWidth() / 2f - (from[0] + view.getWidth() / 2f);
        float dy = to[1] + destination.getHeight() / 2f - (from[1] + view.getHeight() / 2f);
        view.animate().translationXBy(dx).translationYBy(dy).scaleX(scaleX).scaleY(scaleY)
                .setDuration(duration).setListener(endListener()).start();
    }
}
