package com.evvalin;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition that swings the pages around a point below their bottom edge, so a page leaving
 * to the side tips downward.
 */
public class RotateDownTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = -15f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setRotation(0f);
            return;
        }
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * position);
    }
}
