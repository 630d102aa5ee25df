/*
 * Screen that demonstrates and toggles a random-order PIN keypad setting. onCreate binds the views
 * and sets up the toolbar. It then has Imageview_RandomKey resize the three images, storing each
 * returned width on it, before asking it to lay out both keypads and start the shuffle animation.
 * The upper keypad is hidden, so only the lower digits are seen flying into scrambled places. A
 * click on the try button flips the boolean saved under RANDOM_KEYBOARD through Saveboolean and
 * updates the button label and a toast to match.
 */
package com.mivino.perchestoutrial;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

public class Random_Keybord_Tutrial extends AppCompatActivity {


    ImageView circle_image, fb_screen, fbicon;
    MaterialRippleLayout trybutton;
    Button Enablebtn;
    TextView pin_btn1, pin_btn2, pin_btn3, pin_btn4, pin_btn5, pin_btn6, pin_btn7, pin_btn8, pin_btn9, pin_btn0,
            pin_btn1_b, pin_btn2_b, pin_btn3_b, pin_btn4_b, pin_btn5_b, pin_btn6_b, pin_btn7_b,
            pin_btn8_b, pin_btn9_b, pin_btn0_b;

    /**
     * Ids of the upper keypad, digits 1 to 9 then 0, so index 9 is key 0.
     */
    final int[] numberid = {R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4, R.id.pin_btn5,
            R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9, R.id.pin_btn0};
    final int[] numberid_bottom = {R.id.pin_btn1_b, R.id.pin_btn2_b, R.id.pin_btn3_b, R.id.pin_btn4_b, R.id.pin_btn5_b,
            R.id.pin_btn6_b, R.id.pin_btn7_b,
            R.id.pin_btn8_b, R.id.pin_btn9_b, R.id.pin_btn0_b};
    /**
     * Set to the running instance in onCreate, so other code can reach it statically.
     */
    public static Random_Keybord_Tutrial random_Keybord_Tutrial;
    String number[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Copy of the saved RANDOM_KEYBOARD flag, read again on each click before it is flipped.
     */
    boolean isChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_key_bord_tutrial);
        random_Keybord_Tutrial = Random_Keybord_Tutrial.this;
        KillAllActivity.kill_activity(random_Keybord_Tutrial);
        // Views must be bound before the layout step below, which passes all of them on.
        Get_All_Imageview_Text_Id();
        actiobar();
        Imageview_RandomKey imageview_randomKey = new Imageview_RandomKey(Random_Keybord_Tutrial.this);
        // Each ResizeImageView result must be stored before set_circel_mobile runs, because that
        // method derives all its spacing from these widths.
        imageview_randomKey.circle_image_W = imageview_randomKey.ResizeImageView(imageview_randomKey._per_cicel_mobile, circle_image);
        imageview_randomKey.fb_screen_W = imageview_randomKey.ResizeImageView(imageview_randomKey._per_fbScreeen, fb_screen);
        imageview_randomKey.fb_icon_W = imageview_randomKey.ResizeImageView(imageview_randomKey._per_fbIcon, fbicon);
        imageview_randomKey.set_circel_mobile(circle_image, fb_screen, fbicon, pin_btn1, pin_btn2, pin_btn3, pin_btn4,
                pin_btn5, pin_btn6, pin_btn7, pin_btn8, pin_btn9, pin_btn0,
                pin_btn1_b, pin_btn2_b, pin_btn3_b, pin_btn4_b, pin_btn5_b, pin_btn6_b, pin_btn7_b,
                pin_btn8_b, pin_btn9_b, pin_btn0_b, trybutton);
    }

    private void Get_All_Imageview_Text_Id() {
        circle_image = (ImageView) findViewById(R.id.mobilecircel);
        fb_screen = (ImageView) findViewById(R.id.fb_screen);
        fbicon = (ImageView) findViewById(R.id.fbicon);
        trybutton = (MaterialRippleLayout) findViewById(R.id.eccessbutton);
        Enablebtn = (Button) findViewById(R.id.eccessbutton2);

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

        pin_btn1_b = (TextView) findViewById(numberid_bottom[0]);
        pin_btn2_b = (TextView) findViewById(numberid_bottom[1]);
        pin_btn3_b = (TextView) findViewById(numberid_bottom[2]);
        pin_btn4_b = (TextView) findViewById(numberid_bottom[3]);
        pin_btn5_b = (TextView) findViewById(numberid_bottom[4]);
        pin_btn6_b = (TextView) findViewById(numberid_bottom[5]);
        pin_btn7_b = (TextView) findViewById(numberid_bottom[6]);
        pin_btn8_b = (TextView) findViewById(numberid_bottom[7]);
        pin_btn9_b = (TextView) findViewById(numberid_bottom[8]);
        pin_btn0_b = (TextView) findViewById(numberid_bottom[9]);


        // Hides the upper keypad; its positions still serve as animation targets, so only the
        // lower digits appear to move.
        for (int id : numberid) {
            TextView textView = (TextView) findViewById(id);
            textView.setVisibility(View.INVISIBLE);
        }

        isChecked = Saveboolean.getbooleandata(Random_Keybord_Tutrial.this, "RANDOM_KEYBOARD");
        // The button names the action a click would take: Disable while the setting is on, Enable
        // while it is off.
        if (isChecked) {
            Enablebtn.setText(getResources().getString(R.string.Disable_btn));
        } else {
            Enablebtn.setText(getResources().getString(R.string.Enable_btn));

        }

        /*
        * Enable or disable the Random keyboard op click on EccesID Button*/
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored value again rather than using the field, so the toggle follows
                // what was last saved.
                isChecked = Saveboolean.getbooleandata(Random_Keybord_Tutrial.this, "RANDOM_KEYBOARD");
                if (isChecked) {
                    isChecked = false;
                    Enablebtn.setText(getResources().getString(R.string.Enable_btn));
                    String tostext = getResources().getString(R.string.Random_Keyboard_Utext) + " " + getResources().getString(R.string.Disable_btn);
                    Toast.makeText(getApplication(), tostext, Toast.LENGTH_SHORT).show();
                } else {
                    isChecked = true;
                    // The toast reports the new state, while the button label shows the next
                    // action.
                    String tostext = getResources().getString(R.string.Random_Keyboard_Utext) + " " + getResources().getString(R.string.Enable_btn);
                    Toast.makeText(getApplication(), tostext, Toast.LENGTH_SHORT).show();
                    Enablebtn.setText(getResources().getString(R.string.Disable_btn));
                }
                // Saves the flipped value after either branch.
                Saveboolean.savebooleandata(Random_Keybord_Tutrial.this, "RANDOM_KEYBOARD", isChecked);
            }
        });
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView titleTxtView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) mCustomView.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to 9 plus an ellipsis, so a 15-character title
        // is shown as 12 characters.
        if (Launcheractivity.getallstring(this, R.string.Random_Keyboard_Utext).length() > 12) {
            String title = Launcheractivity.getallstring(this, R.string.Random_Keyboard_Utext).substring(0, 9) + "...";
            titleTxtView.setText(title);
        } else {
            titleTxtView.setText(Launcheractivity.getallstring(this, R.string.Random_Keyboard_Utext));
        }
        imageView.setImageResource(R.drawable.rkeybrd);
        // Shows only the custom title view in place of the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // The status-bar colour calls sit behind this version check; the @SuppressLint above
        // silences lint's API-level warning for them.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = Random_Keybord_Tutrial.this.getWindow();
            // Translucency is cleared and system-bar background drawing is enabled so that
            // setStatusBarColor has a visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
