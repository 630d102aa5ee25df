/*
 * Shows a tutorial for intruder photos. It binds a keypad, five pass dots and several picture
 * views from the layout, sizes them through Imageview_Brak_in_Alert and hands them all to that
 * helper's set_circel_mobile. A try button appears only when the launching intent carries ISBUTTON
 * true. It leads to PhotoListActivity when camera access is granted and otherwise shows a
 * BreakInalertPermation dialog. For request code 12, onRequestPermissionsResult either completes
 * the same hand-off or reopens the dialog after a permanent refusal. onCreate must read ISBUTTON
 * before Get_All_Imageview_Text_Id runs, because that method sets the button's visibility from it.
 */
package com.mivino.perchestoutrial;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.BreakInalertPermation;
import com.telterio.navation.PermationChake;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.security.R;

public class Break_in_Alert_Toutrial extends AppCompatActivity {
    /**
     * Holds the most recently created instance. KillAllActivity, the camera check, the permission
     * dialog and the rationale query all use this field as their Context or Activity instead of
     * this.
     */
    public static Break_in_Alert_Toutrial break_in_Alert_Toutrial;
    ImageView circle_image, fb_screen, fbicon, thif_body, thif_hand, tabimageview, cameraimageview, small_thif, pass1, pass2, pass3, pass4, pass5;
    TextView pin_btn0, pin_btn1, pin_btn2, pin_btn3, pin_btn4, pin_btn5, pin_btn6, pin_btn7, pin_btn8, pin_btn9;
    /**
     * Keypad ids in the order 1 to 9, then 0. Get_All_Imageview_Text_Id reads them by index, so
     * index 9 is the 0 key and index 0 is the 1 key.
     */
    final int[] numberid = {R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4, R.id.pin_btn5,
            R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9, R.id.pin_btn0};
    Typeface custom_font;
    MaterialRippleLayout trybutton;
    /**
     * Stays false when the intent has no extras or no ISBUTTON key, and false hides the try
     * button.
     */
    boolean isbutton;
    PermationChake permationChake;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.break_in_lert_help);
        // Assigned before KillAllActivity.kill_activity and the button handler read the static
        // field.
        break_in_Alert_Toutrial = this;

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getBoolean returns false when the key is absent.
            isbutton = b.getBoolean("ISBUTTON");
        }
        actiobar();
        KillAllActivity.kill_activity(break_in_Alert_Toutrial);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/naz.otf");
        permationChake=new PermationChake();

        // Binds every view field. The resize calls and set_circel_mobile below dereference these
        // fields, so this call has to come first.
        Get_All_Imageview_Text_Id();

        // Each ResizeImageView call takes one of the helper's _per fields and a view. Its return
        // value is stored into a matching field of the same helper.
        Imageview_Brak_in_Alert imageview_break_in_alert = new Imageview_Brak_in_Alert(Break_in_Alert_Toutrial.this);
        imageview_break_in_alert.circle_image_W = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_cicel_mobile, circle_image);
        imageview_break_in_alert.fb_screen_W = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_fbScreeen, fb_screen);
        imageview_break_in_alert.fb_icon_W = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_fbIcon, fbicon);
        imageview_break_in_alert.thifbody_W = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_thifbodody, thif_body);
        imageview_break_in_alert.thifhamd_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._perthifhand, thif_hand);
        imageview_break_in_alert.tabimage_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._pertabimage, tabimageview);
        imageview_break_in_alert.camera_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._percameraimage, cameraimageview);
        imageview_break_in_alert.smallthif_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._persmallthis, small_thif);

        // All five pass dots are sized from the same _per_dot value. dot_im_w is overwritten each
        // time and ends holding the value returned for pass5.
        imageview_break_in_alert.dot_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_dot, pass1);
        imageview_break_in_alert.dot_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_dot, pass2);
        imageview_break_in_alert.dot_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_dot, pass3);
        imageview_break_in_alert.dot_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_dot, pass4);
        imageview_break_in_alert.dot_im_w = imageview_break_in_alert.ResizeImageView(imageview_break_in_alert._per_dot, pass5);

        // Passes every bound view to the helper, with the keypad keys in 1 to 9, 0 order. The
        // views hidden in Get_All_Imageview_Text_Id are still invisible at this point.
        imageview_break_in_alert.set_circel_mobile(circle_image, fb_screen, fbicon, pin_btn1,
                pin_btn2, pin_btn3, pin_btn4, pin_btn5, pin_btn6, pin_btn7, pin_btn8, pin_btn9, pin_btn0,
                trybutton, thif_body, thif_hand,
                tabimageview, pass1, pass2, pass3, pass4, pass5,
                cameraimageview, small_thif);
    }

    /**
     * Looks up the views in break_in_lert_help and labels the ten keypad keys with their digits.
     * It hides the tab image, the pass dots, the camera image and the small figure, then wires the
     * try button. isbutton must already be set when this runs.
     */
    private void Get_All_Imageview_Text_Id() {
        circle_image = (ImageView) findViewById(R.id.mobilecircel);
        fb_screen = (ImageView) findViewById(R.id.fb_screen);
        fbicon = (ImageView) findViewById(R.id.fbicon);

        trybutton=(MaterialRippleLayout)findViewById(R.id.eccessbutton);

        pin_btn1 = (TextView) findViewById(numberid[0]);
        pin_btn2 = (TextView) findViewById(numberid[1]);
        pin_btn3 = (TextView) findViewById(numberid[2]);
        pin_btn4 = (TextView) findViewById(numberid[3]);
        pin_btn5 = (TextView) findViewById(numberid[4]);
        pin_btn6 = (TextView) findViewById(numberid[5]);
        pin_btn7 = (TextView) findViewById(numberid[6]);
        pin_btn8 = (TextView) findViewById(numberid[7]);
        pin_btn9 = (TextView) findViewById(numberid[8]);
        pin_btn0 = (TextView) findViewById(numberid[9]);

        thif_body = (ImageView) findViewById(R.id.thisboby);
        thif_hand = (ImageView) findViewById(R.id.thefhand);
        tabimageview = (ImageView) findViewById(R.id.tabimageview);
        cameraimageview = (ImageView) findViewById(R.id.camera_im);
        small_thif = (ImageView) findViewById(R.id.thissmall_im);
        pass1 = (ImageView) findViewById(R.id.pass1);
        pass2 = (ImageView) findViewById(R.id.pass2);
        pass3 = (ImageView) findViewById(R.id.pass3);
        pass4 = (ImageView) findViewById(R.id.pass4);
        pass5 = (ImageView) findViewById(R.id.pass5);

        pin_btn1.setText("1");
        pin_btn2.setText("2");
        pin_btn3.setText("3");
        pin_btn4.setText("4");
        pin_btn5.setText("5");
        pin_btn6.setText("6");
        pin_btn7.setText("7");
        pin_btn8.setText("8");
        pin_btn9.setText("9");
        pin_btn0.setText("0");

        tabimageview.setVisibility(View.INVISIBLE);
        pass1.setVisibility(View.INVISIBLE);
        pass2.setVisibility(View.INVISIBLE);
        pass3.setVisibility(View.INVISIBLE);
        pass4.setVisibility(View.INVISIBLE);
        pass5.setVisibility(View.INVISIBLE);
        cameraimageview.setVisibility(View.INVISIBLE);
        small_thif.setVisibility(View.INVISIBLE);

        if (isbutton){
            trybutton.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
            trybutton.setVisibility(View.GONE);
        }

        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera access, INTRUDERSELFE is saved as true and the static
                // ScaneActivity.ISBREAKINALERT is raised before PhotoListActivity starts. This
                // screen then finishes so Back does not return to it. Without access only the
                // dialog opens, and the same hand-off is repeated in onRequestPermissionsResult on
                // a grant.
                if(permationChake.isCameraAllowed(break_in_Alert_Toutrial)){
                    Intent intent = new Intent(Break_in_Alert_Toutrial.this, PhotoListActivity.class);
                    Saveboolean.savebooleandata(getApplicationContext(), "INTRUDERSELFE", true);
                    ScaneActivity.ISBREAKINALERT=true;
                    startActivity(intent);
                    finish();
                }else{
                    Permation__dialog();
                }

            }
        });
    }


    /**
     * Installs the toolbar with a custom title view from actionbar_layout_for_all and enables the
     * up arrow that onOptionsItemSelected handles.
     */
    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) v.findViewById(R.id.screen_title);
        ImageView Aimageview = (ImageView) v.findViewById(R.id.imageView2);
        // Titles over 12 characters are cut to their first 9 plus "...". A 15-character title
        // therefore shows 9 + 3 = 12 characters, and a title of exactly 12 stays whole.
        if (Launcheractivity.getallstring(this, R.string.induderselfr).length() > 12) {
            textView.setText(Launcheractivity.getallstring(this, R.string.induderselfr).substring(0, 9) + "...");

        } else {
            textView.setText(Launcheractivity.getallstring(this, R.string.induderselfr));
        }
        Aimageview.setImageResource(R.drawable.intudericonnv);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Status bar colouring only happens above SDK 19. The translucent flag is cleared and
        // system bar backgrounds are enabled first, because setStatusBarColor has no visible
        // effect without both.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in actiobar behaves like Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the camera permission dialog with no title bar and a transparent window background, so
     * only the dialog's own layout is drawn. A touch outside it does not dismiss it.
     */
    private void Permation__dialog() {
        BreakInalertPermation breakInalertPermation = new BreakInalertPermation(break_in_Alert_Toutrial);
        // Comes before show() because a window feature cannot be requested once the window's
        // content has been set.
        breakInalertPermation.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        breakInalertPermation.show();
        breakInalertPermation.setCanceledOnTouchOutside(false);
        breakInalertPermation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Handles only request code 12, and only the first entry of grantResults decides the outcome.
     * A grant repeats the try button's hand-off to PhotoListActivity. An empty array, as when the
     * request is interrupted, falls into the denial branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {


        switch (requestCode) {
            case 12: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Break_in_Alert_Toutrial.this, PhotoListActivity.class);
                    Saveboolean.savebooleandata(getApplicationContext(), "INTRUDERSELFE", true);
                    ScaneActivity.ISBREAKINALERT=true;
                    startActivity(intent);
                    finish();
                } else {
                    // After a denial, shouldShowRequestPermissionRationale returns false when
                    // "don't ask again" was chosen. Only then is DONT_ASK_AGAIN_CAMERA_PERMATION
                    // saved and the dialog reopened. A plain denial does nothing further.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(break_in_Alert_Toutrial, permission.CAMERA)){
                        Saveboolean.savebooleandata(break_in_Alert_Toutrial, "DONT_ASK_AGAIN_CAMERA_PERMATION", true);
                        Permation__dialog();
                    }
                }
            }
        }
    }
}
