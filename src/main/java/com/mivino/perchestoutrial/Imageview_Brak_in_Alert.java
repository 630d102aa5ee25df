package com.mivino.perchestoutrial;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.Random;

/**
 * Sizes and places the views of the break-in alert demo, as Imageview_RandomKey does for the
 * random keyboard: a phone with an app's PIN pad, a thief tapping five wrong digits (one dot each),
 * then the front camera snapping the thief's picture.
 */
public class Imageview_Brak_in_Alert {

    Activity activity;
    public float width, height;
    public float circle_image_W, fb_screen_W, fb_icon_W, thifbody_W, thifhamd_w, tabimage_w, camera_im_w, smallthif_w, dot_im_w;
    public float _per_cicel_mobile, _per_fbScreeen, _per_fbIcon, _per_thifbodody, _perthifhand, _pertabimage,
            _percameraimage, _persmallthis, _per_dot;
    float texviewSize;
    /**
     * Pause between two steps of the demo, in ms.
     */
    static final int STEP_TIME = 600;

    public Imageview_Brak_in_Alert(Activity activity) {
        this.activity = activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        int topbarh;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            topbarh = getactionBarHeight() + getStatusBarHeight();
        } else
            topbarh = getStatusBarHeight();
        height = display.getHeight() - topbarh;
        // Screens wider than 1300 px get smaller size percentages and a larger text size.
        if (width > 1300) {
            _per_cicel_mobile = 60.81f;
            _per_fbScreeen = 39.81f;
            _per_fbIcon = 6;
            _per_thifbodody = 28;
            _perthifhand = 9;
            _pertabimage = 5;
            _percameraimage = 8;
            _persmallthis = 12;
            _per_dot = 2.5f;
            texviewSize = 25;
        } else {
            _per_cicel_mobile = 75.81f;
            _per_fbScreeen = 49.81f;
            _per_fbIcon = 8;
            _per_thifbodody = 35;
            _perthifhand = 11;
            _pertabimage = 6;
            _percameraimage = 10;
            _persmallthis = 15;
            _per_dot = 3;
            texviewSize = 20;
        }
    }

    /**
     * Adds per percent of the screen width to the view's layout size and returns that amount.
     */
    public float ResizeImageView(float per, ImageView imageView) {
        float d = width / 100;
        d = d * per;
        if (imageView != null) {
            imageView.getLayoutParams().height = (int) (imageView.getLayoutParams().height + d);
            imageView.getLayoutParams().width = (int) (imageView.getLayoutParams().width + d);
        }
        return d;
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getactionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Places every view from the widths the caller stored, then starts the demo 700 ms later.
     */
    public void set_circel_mobile(ImageView circle_image, ImageView fb_screen, ImageView fbicon,
                                  TextView pin_btn1, TextView pin_btn2, TextView pin_btn3, TextView pin_btn4,
                                  TextView pin_btn5, TextView pin_btn6, TextView pin_btn7, TextView pin_btn8,
                                  TextView pin_btn9, TextView pin_btn0, MaterialRippleLayout tryButton,
                                  ImageView thif_body, ImageView thif_hand, final ImageView tab,
                                  ImageView pass1, ImageView pass2, ImageView pass3, ImageView pass4, ImageView pass5,
                                  final ImageView camera, final ImageView small_thif) {
        // The phone, right-aligned with a margin of one twentieth of the width.
        circle_image.setX(width - (width / 20 + circle_image_W));
        circle_image.setY(height / 8.46f);
        float distance_icon = circle_image_W / 6;
        fb_screen.setX(circle_image.getX() + distance_icon);
        fb_screen.setY(circle_image.getY() + distance_icon);

        // The locked app's icon, centred at the top of the screen.
        fbicon.setX(fb_screen.getX() + (fb_screen_W - fb_icon_W) / 2.0f);
        fbicon.setY(fb_screen.getY() + fb_icon_W);

        // Five dots under the icon fill one by one as digits are entered.
        ImageView[] dots = {pass1, pass2, pass3, pass4, pass5};
        float dotpitch = dot_im_w * 1.6f;
        float dotstart = fbicon.getX() + fb_icon_W / 2.0f - dotpitch * 2.5f;
        for (int i = 0; i < dots.length; i++) {
            dots[i].setX(dotstart + dotpitch * i);
            dots[i].setY(fbicon.getY() + fb_icon_W * 1.3f);
        }

        // PIN pad: three columns a seventh of the phone apart, rows 0.8 icon widths apart.
        final TextView[] keys = {pin_btn1, pin_btn2, pin_btn3, pin_btn4, pin_btn5, pin_btn6, pin_btn7, pin_btn8, pin_btn9, pin_btn0};
        float column = circle_image_W / 7;
        float keystop = fbicon.getY() + fb_icon_W * 1.7f;
        float middle = fbicon.getX() + fb_icon_W / 2.0f - texviewSize / 2.0f;
        for (int i = 0; i < 9; i++) {
            keys[i].setX(middle + column * (i % 3 - 1));
            keys[i].setY(keystop + fb_icon_W * 0.8f * (i / 3));
            keys[i].setTextSize(texviewSize);
        }
        pin_btn0.setX(middle);
        pin_btn0.setY(keystop + fb_icon_W * 2.4f);
        pin_btn0.setTextSize(texviewSize);

        // The thief stands left of the phone, his hand reaching to the pad.
        thif_body.setX(width / 40);
        thif_body.setY(circle_image.getY() + circle_image_W - thifbody_W);
        thif_hand.setX(thif_body.getX() + thifbody_W * 0.6f);
        thif_hand.setY(thif_body.getY() + thifbody_W / 3);
        tab.setX(thif_hand.getX() + thifhamd_w);
        tab.setY(thif_hand.getY());

        // Front camera at the top of the phone; the picture it takes appears on the screen.
        camera.setX(fb_screen.getX() + (fb_screen_W - camera_im_w) / 2.0f);
        camera.setY(circle_image.getY() + (distance_icon - camera_im_w) / 2.0f);
        small_thif.setX(fb_screen.getX() + (fb_screen_W - smallthif_w) / 2.0f);
        small_thif.setY(fbicon.getY());

        tryButton.setY(circle_image.getY() + circle_image_W + fb_icon_W);

        final ImageView[] dotviews = dots;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            int step = 0;
            Random random = new Random();

            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (step < dotviews.length) {
                    // The tap moves onto a random key and one more dot fills.
                    TextView key = keys[random.nextInt(keys.length)];
                    tab.setVisibility(View.VISIBLE);
                    tab.animate().x(key.getX()).y(key.getY()).setDuration(STEP_TIME / 2);
                    dotviews[step].setVisibility(View.VISIBLE);
                } else if (step == dotviews.length) {
                    // Too many wrong digits: the camera flashes.
                    tab.setVisibility(View.INVISIBLE);
                    camera.setAlpha(0f);
                    camera.setVisibility(View.VISIBLE);
                    camera.animate().alpha(1f).setDuration(STEP_TIME / 2);
                } else {
                    // The thief's picture is on the screen.
                    for (ImageView dot : dotviews) {
                        dot.setVisibility(View.INVISIBLE);
                    }
                    small_thif.setVisibility(View.VISIBLE);
                    return;
                }
                step++;
                handler.postDelayed(this, STEP_TIME);
            }
        }, 700);
    }
}
