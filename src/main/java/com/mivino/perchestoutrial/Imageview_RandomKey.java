/*
 * Lays out a decorative phone-style graphic and two numeric keypads in screen pixels, then
 * animates the lower keypad's digits into shuffled places on the upper one. The constructor reads
 * the display size and picks sizing percentages. The caller then passes those percentages to
 * ResizeImageView and stores the returned widths in circle_image_W, fb_screen_W and fb_icon_W
 * before calling set_circel_mobile, which reads them. set_circel_mobile places every view and
 * records the upper keypad's coordinates through fill_x_y_arry. After 700 ms it starts
 * keybord_animation, whose worker thread posts one step every 300 ms to the UI thread, paced by
 * the shared count_nummber_suffling counter.
 */
package com.mivino.perchestoutrial;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renbeza.security.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds one screen's measurements; an instance runs its shuffle animation at most once, because
 * count_nummber_suffling is never reset.
 */
public class Imageview_RandomKey {

    Activity activity;
    /**
     * Pixel widths returned by ResizeImageView and set from outside before set_circel_mobile; if
     * the caller skips that step they stay 0, and every spacing derived from them collapses to 0.
     */
    float circle_image_W, fb_screen_W, fb_icon_W;
    /**
     * Display width, and display height minus the bar heights computed in the constructor, both in
     * pixels.
     */
    public float width, height;

    /**
     * Sizes as percentages of the screen width, which the caller feeds to ResizeImageView.
     */
    public float _per_cicel_mobile, _per_fbScreeen, _per_fbIcon;
    /**
     * Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
     */
    float texviewSize;
    ImageView mobilecircle_IM;

    /**
     * Positions of the upper keypad's keys indexed by digit, so slot 0 holds key 0; fill_x_y_arry
     * fills them and the animation reads them as targets.
     */
    float[] Number_X_Top, Number_Y_Top;
    /**
     * Each digit from 0 to 9 appears once, so every shuffled value is a valid index into the
     * ten-slot position arrays.
     */
    int[] number = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
    /**
     * Step counter shared by two threads: the worker thread reads it to decide whether to keep
     * looping, and the runnables on the UI thread increment it.
     */
    int count_nummber_suffling = 0;


    public Imageview_RandomKey(Activity activity) {
        this.activity = activity;
        // getWidth and getHeight give the display's pixel size at construction time; a later
        // rotation does not update these fields.
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        int topbarh;
        // On releases newer than Lollipop, both the action bar height and the getStatusBarHeight
        // value are taken off the usable height; otherwise only the getStatusBarHeight value is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            topbarh = getactionBarHeight() + getStatusBarHeight();
        } else
            topbarh = getStatusBarHeight();
        height = display.getHeight() - topbarh;
        // Screens wider than 1300 pixels get smaller percentages and a larger text size. At 1440
        // pixels, for example, the circle grows by 14.4 * 60.81 ≈ 875.7 pixels.
        if (width > 1300) {
            _per_cicel_mobile = 60.81f;
            _per_fbScreeen = 39.81f;
            texviewSize = 25;
            _per_fbIcon = 6;
        } else {
            _per_cicel_mobile = 75.81f;
            _per_fbScreeen = 49.81f;
            texviewSize = 20;
            _per_fbIcon = 8;
        }
    }

    /**
     * Converts a percentage of the screen width into pixels and grows the view's layout width and
     * height by that amount. With width 1080 and per 75.81, d is 10.8 * 75.81 = 818.748, so both
     * sizes gain 818 after truncation, and 818.748 is returned. The return value is the growth,
     * not the final size, unless the layout size started at 0. A null view only skips the resize.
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
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means the
        // dimension is absent, and the result then stays 0. When the dimension is found, the
        // action bar height is added to it.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId) + getactionBarHeight();
        }
        return result;
    }

    public int getactionBarHeight() {
        // Calculate ActionBar height
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // resolveAttribute returns false when the theme has no actionBarSize, which leaves the
        // height at 0; complexToDimensionPixelSize turns the dimension into pixels for this
        // display.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Positions every view in absolute pixels with setX and setY, so the three width fields must
     * already be set. The circle sits near the right edge, with the screen image and icon inside
     * it. The upper keypad goes under the icon and the lower keypad along the left below the
     * circle. The method then schedules the shuffle.
     */
    public void set_circel_mobile(ImageView circle_image, ImageView fb_screen,
                                  ImageView fbicon, TextView pin_btn1, TextView pin_btn2, TextView pin_btn3, TextView pin_btn4,
                                  TextView pin_btn5, TextView pin_btn6, TextView pin_btn7, TextView pin_btn8, TextView pin_btn9, TextView pin_btn0,
                                  final TextView pin_btn1_b, final TextView pin_btn2_b, final TextView pin_btn3_b, final TextView pin_btn4_b,
                                  final TextView pin_btn5_b, final TextView pin_btn6_b, final TextView pin_btn7_b, final TextView pin_btn8_b,
                                  final TextView pin_btn9_b, final TextView pin_btn0_b, MaterialRippleLayout tryButton) {

        float x = width / 100;
        x = x * _per_cicel_mobile;
        mobilecircle_IM = circle_image;
        // Right-aligns the circle with a margin of 5 percent of the width. At width 1080 with x =
        // 818.748, the left edge is 1080 - (54 + 818.748) = 207.252.
        mobilecircle_IM.setX(width - (width / 20 + x));
        double h = this.height;
        // Puts the top edge at about 11.8 percent (1 / 8.46) of the usable height.
        h = h / 8.46;
        mobilecircle_IM.setY((float) h);

        // Inset of the screen image from the circle's corner: one sixth of the circle's added
        // width.
        float distance_icon = x / 6;

        fb_screen.setX(mobilecircle_IM.getX() + distance_icon);
        fb_screen.setY(mobilecircle_IM.getY() + distance_icon);

        // Horizontal offset that centres the icon within the screen image.
        float disformIcon_W = (fb_screen_W / 2.0f) - (fb_icon_W / 2.0f);

        fbicon.setX(fb_screen.getX() + +disformIcon_W);
        fbicon.setY(fb_screen.getY() + fb_icon_W);
        fbicon.setImageResource(R.drawable.wtsappicon);
        // From here on this variable holds the upper keypad's column spacing, a seventh of the
        // circle's width.
        distance_icon = this.circle_image_W / 7;

        float txt_or = fb_icon_W / 2.0f;
        // Shifts the middle column so that key 2 starts half an icon width into the icon, less the
        // drawn width of the digit.
        txt_or = txt_or - gettextview_w_h(pin_btn2, "2")[0];

        pin_btn2.setX(fbicon.getX() + txt_or);
        // The first row sits one icon width plus a small gap below the icon. Each further row is
        // another fb_icon_W lower and columns are distance_icon apart, which gives rows 1-2-3,
        // 4-5-6 and 7-8-9 with 0 under 8.
        pin_btn2.setY(fbicon.getY() + (this.fb_icon_W + (distance_icon / 7.0f)));
        pin_btn2.setTextSize(texviewSize);

        pin_btn1.setX(pin_btn2.getX() - (distance_icon));
        pin_btn1.setY(fbicon.getY() + (this.fb_icon_W + (distance_icon / 7.0f)));
        pin_btn1.setTextSize(texviewSize);

        pin_btn3.setX(pin_btn2.getX() + (distance_icon));
        pin_btn3.setY(fbicon.getY() + (this.fb_icon_W + (distance_icon / 7.0f)));
        pin_btn3.setTextSize(texviewSize);

        // In each row the middle key is placed first, because its neighbours are offset from it.
        pin_btn5.setX(pin_btn2.getX());
        pin_btn5.setY(pin_btn2.getY() + this.fb_icon_W);
        pin_btn5.setTextSize(texviewSize);

        pin_btn4.setX(pin_btn5.getX() - (distance_icon));
        pin_btn4.setY(pin_btn2.getY() + this.fb_icon_W);
        pin_btn4.setTextSize(texviewSize);

        pin_btn6.setX(pin_btn5.getX() + (distance_icon));
        pin_btn6.setY(pin_btn2.getY() + this.fb_icon_W);
        pin_btn6.setTextSize(texviewSize);

        pin_btn8.setX(pin_btn5.getX());
        pin_btn8.setY(pin_btn5.getY() + this.fb_icon_W);
        pin_btn8.setTextSize(texviewSize);

        pin_btn7.setX(pin_btn8.getX() - (distance_icon));
        pin_btn7.setY(pin_btn5.getY() + this.fb_icon_W);
        pin_btn7.setTextSize(texviewSize);

        pin_btn9.setX(pin_btn8.getX() + (distance_icon));
        pin_btn9.setY(pin_btn5.getY() + this.fb_icon_W);
        pin_btn9.setTextSize(texviewSize);

        pin_btn0.setX(pin_btn8.getX());
        pin_btn0.setY(pin_btn8.getY() + this.fb_icon_W);
        pin_btn0.setTextSize(texviewSize);
        double n = this.circle_image_W;
        n = n / 4.5;
        // Column spacing of the lower keypad, circle_image_W / 4.5; for example 818.748 / 4.5 ≈
        // 181.9 pixels.
        float isize = (float) n;

        pin_btn1_b.setX(width / 10.f);
        // The lower keypad starts at a tenth of the screen width, and its first row sits a
        // fifteenth of the circle's width below the circle's bottom edge; rows are 1.5 icon widths
        // apart.
        pin_btn1_b.setY(mobilecircle_IM.getY() + (this.circle_image_W + (circle_image_W / 15)));
        pin_btn1_b.setTextSize(texviewSize);

        pin_btn2_b.setX(pin_btn1_b.getX() + isize);
        pin_btn2_b.setY(mobilecircle_IM.getY() + (this.circle_image_W + (circle_image_W / 15)));
        pin_btn2_b.setTextSize(texviewSize);

        pin_btn3_b.setX(pin_btn2_b.getX() + isize);
        pin_btn3_b.setY(mobilecircle_IM.getY() + (this.circle_image_W + (circle_image_W / 15)));
        pin_btn3_b.setTextSize(texviewSize);

        pin_btn4_b.setX(width / 10.f);
        pin_btn4_b.setY(pin_btn1_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn4_b.setTextSize(texviewSize);

        pin_btn5_b.setX(pin_btn4_b.getX() + isize);
        pin_btn5_b.setY(pin_btn1_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn5_b.setTextSize(texviewSize);

        pin_btn6_b.setX(pin_btn5_b.getX() + isize);
        pin_btn6_b.setY(pin_btn1_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn6_b.setTextSize(texviewSize);

        pin_btn7_b.setX(width / 10.f);
        pin_btn7_b.setY(pin_btn4_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn7_b.setTextSize(texviewSize);

        pin_btn8_b.setX(pin_btn7_b.getX() + isize);
        pin_btn8_b.setY(pin_btn4_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn8_b.setTextSize(texviewSize);

        pin_btn9_b.setX(pin_btn8_b.getX() + isize);
        pin_btn9_b.setY(pin_btn4_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn9_b.setTextSize(texviewSize);

        // Key 0 goes in the middle column of a fourth row.
        pin_btn0_b.setX(width / 10.f + isize);
        pin_btn0_b.setY(pin_btn9_b.getY() + (fb_icon_W + fb_icon_W / 2));
        pin_btn0_b.setTextSize(texviewSize);
        // The try button goes three icon widths below the third row; only its Y is set, so its X
        // comes from the layout.
        tryButton.setY(pin_btn8_b.getY() + fb_icon_W * 3);

        // The upper keys must already be placed here, because the recorded positions become the
        // animation targets.
        fill_x_y_arry(pin_btn1, pin_btn2, pin_btn3, pin_btn4, pin_btn5, pin_btn6, pin_btn7,
                pin_btn8, pin_btn9, pin_btn0);

        // The 700 ms delay runs on the timer's own thread, so the animation call is handed back to
        // the UI thread, which owns the views.
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        keybord_animation(pin_btn1, pin_btn1_b, pin_btn2, pin_btn2_b, pin_btn3, pin_btn3_b,
                                pin_btn4, pin_btn4_b, pin_btn5, pin_btn5_b,
                                pin_btn6, pin_btn6_b, pin_btn7, pin_btn7_b, pin_btn8, pin_btn8_b,
                                pin_btn9, pin_btn9_b, pin_btn0, pin_btn0_b);

                    }
                });
                // The task runs once, so its timer thread is ended after it.
                timer.cancel();
            }
        }, 700);
    }

    /* This method return the array of height and width of given TextView like
     * arra=  {width, height}
     * arra[0]= width , arra[1] = height */
    private int[] gettextview_w_h(TextView textView, String text) {
        Rect bounds = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds(text, 0, textView.length(), bounds);
        int height = bounds.height();
        // Only the width (index 0) is used by set_circel_mobile.
        int H_W[] = {bounds.width(), height};
        return H_W;
    }

    private void keybord_animation(final TextView pin_btn1, final TextView pin_btn1_b, final TextView pin_btn2,
                                   final TextView pin_btn2_b, final TextView pin_btn3, final TextView pin_btn3_b,
                                   final TextView pin_btn4, final TextView pin_btn4_b, final TextView pin_btn5,
                                   final TextView pin_btn5_b, final TextView pin_btn6, final TextView pin_btn6_b,
                                   final TextView pin_btn7, final TextView pin_btn7_b, final TextView pin_btn8,
                                   final TextView pin_btn8_b, final TextView pin_btn9, final TextView pin_btn9_b,
                                   final TextView pin_btn0, final TextView pin_btn0_b) {

        // A fresh permutation of the digits on each run; its values pick the target slots in
        // Number_X_Top and Number_Y_Top.
        int[] sufflingnumber = Randomize(number);
        final float[] number_X = Number_X_Top;
        final float[] number_Y = Number_Y_Top;

        // A separate thread paces the steps so its sleeps never block the UI thread, and each step
        // is posted back to the UI thread to change views.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // Keeps looping while the counter, which the posted runnables increment, is 10
                    // or less. Each pass waits 300 ms, the same as the animation duration, so the
                    // keys fly in one after another.
                    while (count_nummber_suffling <= 10) {
                        Thread.sleep(300);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Step n moves lower key n to the upper slot of digit
                                // sufflingnumber[n], and step 10 moves key 0 using
                                // sufflingnumber[0]. Since sufflingnumber is a permutation, the
                                // ten keys land on ten distinct slots; if sufflingnumber[1] is 7,
                                // key 1 flies to where key 7 sits. Runnables that find the counter
                                // above 10 match no branch and do nothing.
                                count_nummber_suffling += 1;
                                if (count_nummber_suffling == 1) {
                                    // animate() starts on its own on the next frame, so no start
                                    // call is needed; x and y are absolute targets in the same
                                    // coordinates as setX and setY.
                                    pin_btn1_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 2) {
                                    pin_btn2_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 3) {
                                    pin_btn3_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 4) {
                                    pin_btn4_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 5) {
                                    pin_btn5_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 6) {
                                    pin_btn6_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 7) {
                                    pin_btn7_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 8) {
                                    pin_btn8_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 9) {
                                    pin_btn9_b.animate().x(number_X[sufflingnumber[count_nummber_suffling]])
                                            .y(number_Y[sufflingnumber[count_nummber_suffling]]).setDuration(300);
                                } else if (count_nummber_suffling == 10) {
                                    pin_btn0_b.animate().x(number_X[sufflingnumber[0]])
                                            .y(number_Y[sufflingnumber[0]]).setDuration(300);
                                }

                            }
                        });
                    }
                } catch (InterruptedException e) {

                }
            }
        };
        t.start();
    }

    /**
     * Returns a shuffled copy and leaves the input untouched; an empty array comes back empty.
     */
    public static int[] Randomize(int ar[]) {
        int arr[] = new int[ar.length];
        System.arraycopy(ar, 0, arr, 0, ar.length);
        Random r = new Random();
        // Swap every element with one at a random index up to its own, so every order is equally
        // likely
        for (int i = 0; i < arr.length; i++) {
            int j = r.nextInt(i + 1);
            int temp = arr[i];
            arr[i] = arr[j];
            arr[j] = temp;
        }
        return arr;
    }

    private void fill_x_y_arry(TextView pin_btn1, TextView pin_btn2, TextView pin_btn3, TextView pin_btn4, TextView pin_btn5,
                               TextView pin_btn6, TextView pin_btn7, TextView pin_btn8, TextView pin_btn9, TextView pin_btn0) {
        // Indexed by digit rather than by key order, so index 0 is key 0; both arrays are
        // recreated on every call.
        Number_Y_Top = new float[10];
        Number_X_Top = new float[10];

        Number_Y_Top[0] = pin_btn0.getY();
        Number_Y_Top[1] = pin_btn1.getY();
        Number_Y_Top[2] = pin_btn2.getY();
        Number_Y_Top[3] = pin_btn3.getY();
        Number_Y_Top[4] = pin_btn4.getY();
        Number_Y_Top[5] = pin_btn5.getY();
        Number_Y_Top[6] = pin_btn6.getY();
        Number_Y_Top[7] = pin_btn7.getY();
        Number_Y_Top[8] = pin_btn8.getY();
        Number_Y_Top[9] = pin_btn9.getY();

        Number_X_Top[0] = pin_btn0.getX();
        Number_X_Top[1] = pin_btn1.getX();
        Number_X_Top[2] = pin_btn2.getX();
        Number_X_Top[3] = pin_btn3.getX();
        Number_X_Top[4] = pin_btn4.getX();
        Number_X_Top[5] = pin_btn5.getX();
        Number_X_Top[6] = pin_btn6.getX();
        Number_X_Top[7] = pin_btn7.getX();
        Number_X_Top[8] = pin_btn8.getX();
        Number_X_Top[9] = pin_btn9.getX();
    }
}
