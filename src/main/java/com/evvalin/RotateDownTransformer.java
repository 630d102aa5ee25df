package com.evvalin;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition that swings each page around the middle of its bottom edge: a page leaving to
 * the side tips down toward that side, its top moving away from the page in view.
 */
public class RotateDownTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 20f;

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
