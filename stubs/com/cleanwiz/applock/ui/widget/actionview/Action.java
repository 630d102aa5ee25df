// Stand-in for the app-lock sample's action-view widget (not served by any registry here): only the members this app calls.
package com.cleanwiz.applock.ui.widget.actionview;

/**
 * An icon drawn as three line segments in a unit square: x1, y1, x2, y2 for each. A segment whose
 * ends meet is drawn as a dot.
 */
public abstract class Action {
    protected final float[] lineData;

    protected Action(float[] lineData) {
        this.lineData = lineData;
    }

    public float[] getLineData() {
        return lineData;
    }
}
