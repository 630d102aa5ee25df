// Small working replacement for the WaveView library (not served by any registry here): only the members this app calls.
package com.lanbetec.charging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Water filled up to a level (0-100) with a sine-shaped surface. */
public class Wave extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int level;

    public Wave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4FC3F7"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || level == 0) {
            return;
        }
        float surface = h - h * level / 100f;
        float amplitude = Math.min(h / 30f, surface);
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, surface + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
