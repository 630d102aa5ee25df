// Small working replacement for the SwipeBack library (not served by any registry here): only the members this app calls.
package com.lanbetec.charging;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

/** An activity whose content sits in a SwipeBackLayout: a swipe from the drag edge closes it. */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackLayout.OnSwipeBackListener {
    private SwipeBackLayout swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);
        LayoutInflater.from(this).inflate(layoutResID, swipeBackLayout, true);
        super.setContentView(swipeBackLayout);
    }

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    @Override
    public void onSwipedBack() {
        finish();
        overridePendingTransition(0, 0);
    }
}
