// Small working replacement for the WaveView library (not served by any registry here): only the members this app calls.
package com.lanbetec.charging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows a progress (0-100) as the water level of a Wave. */
public class WaveView extends FrameLayout {
    private final Wave wave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wave = new Wave(context, null);
        addView(wave, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgress(int progress) {
        wave.setLevel(progress);
    }

    public int getProgress() {
        return wave.getLevel();
    }
}
