// Stand-in for the app-lock sample's action-view widget (not served by any registry here): only the members this app calls.
package com.cleanwiz.applock.ui.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an Action (the three dots or the cross) and morphs from the shown one to a new one.
 * setAction's second argument 1 turns the icon a half turn while it morphs, 0 does not.
 */
public class ActionView extends View {
    private static final long DURATION = 250;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] from;
    private float[] to;
    private float fraction = 1f;
    private int rotation;
    private ValueAnimator animator;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        to = new MoreAction().getLineData();
        from = to;
    }

    public void setAction(Action action, int rotation) {
        if (animator != null) {
            animator.cancel();
        }
        from = current();
        to = action.getLineData();
        this.rotation = rotation;
        fraction = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float[] current() {
        float[] points = new float[to.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = from[i] + (to[i] - from[i]) * fraction;
        }
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        paint.setStrokeWidth(size / 8f);
        canvas.save();
        if (rotation == 1) {
            canvas.rotate(180f * fraction, left + size / 2f, top + size / 2f);
        }
        float[] points = current();
        for (int i = 0; i + 3 < points.length; i += 4) {
            canvas.drawLine(left + points[i] * size, top + points[i + 1] * size,
                    left + points[i + 2] * size, top + points[i + 3] * size, paint);
        }
        canvas.restore();
    }
}
