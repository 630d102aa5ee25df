// Small working replacement for the SwipeBack library (not served by any registry here): only the members this app calls.
package com.lanbetec.charging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Lets its content be dragged away from one edge; a drag past a third of the size closes it. */
public class SwipeBackLayout extends FrameLayout {
    public enum DragEdge {LEFT, TOP, RIGHT, BOTTOM}

    public interface OnSwipeBackListener {
        void onSwipedBack();
    }

    private DragEdge dragEdge = DragEdge.LEFT;
    private OnSwipeBackListener listener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    /** Distance moved away from the drag edge, negative when moved toward it. */
    private float distance(MotionEvent ev) {
        switch (dragEdge) {
            case LEFT:
                return ev.getX() - downX;
            case RIGHT:
                return downX - ev.getX();
            case TOP:
                return ev.getY() - downY;
            default:
                return downY - ev.getY();
        }
    }

    /**
     * Any drag away from the edge past touch slop is taken over without asking whether a
     * scrollable child could still scroll, unlike the library, which leaves such drags to that
     * child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float along = distance(ev);
                float across = horizontal() ? Math.abs(ev.getY() - downY) : Math.abs(ev.getX() - downX);
                if (along > touchSlop && along > across) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = Math.max(0, distance(ev));
                dragging = true;
                moveContent(content, moved);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float size = horizontal() ? getWidth() : getHeight();
                // Only the distance at release decides; the library can also close on a fast
                // fling.
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && distance(ev) > size / 3) {
                    if (listener != null) {
                        listener.onSwipedBack();
                    }
                } else {
                    content.animate().translationX(0).translationY(0).start();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveContent(View content, float moved) {
        switch (dragEdge) {
            case LEFT:
                content.setTranslationX(moved);
                break;
            case RIGHT:
                content.setTranslationX(-moved);
                break;
            case TOP:
                content.setTranslationY(moved);
                break;
            default:
                content.setTranslationY(-moved);
                break;
        }
    }
}
