/*
 * Shows the result of a clean: the freed amount passed in CLEANDRAM together with free, used and
 * total memory, or an "already optimized" message. A boost time stored through Saveboolean picks
 * the mode: 0 means no cooldown is pending, so results are shown, and bosttimer then stores a
 * moment 10 to 60 seconds ahead. A CountDownTimer resets the stored value to 0 when that moment
 * passes. onCreate reads the stored value before bosttimer writes it, so the first visit shows
 * results and a repeat visit within the window shows the message.
 */
package com.renbeza.boost;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.renbeza.security.R;

import java.util.Random;

public class BostDetailsActivity extends AppCompatActivity {


    ImageView backbutton,ramicon;
    TextView FreeramText,UsedRamText,TotalRamText,detailsCleanText;

    Animation slide_r_to_l,slide_l_to_r,down_animaton;

    RelativeLayout RamdetailsLayout;

    RamInfo ramInfo;
    Time TimeNow;
    long lastTime;
    CountDownTimer Count;

    LinearLayout nativeaddlayout;

    private RelativeLayout nativeBannerAdContainer;
    // The native banner ad view
    private LinearLayout adView;


    public static BostDetailsActivity bostDetailsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bostdetailsactivity);

        bostDetailsActivity= this;

        KillAllActivity.kill_activity(bostDetailsActivity);

        actiobar();
        get_all_ids();

        // Must run before bosttimer, which replaces a stored 0 with a future time.
        if(Saveboolean.getBostTime(getApplicationContext())==0) {
            set_details_And_click();
            Ram_details();
        }
        bosttimer();

        // Both ad containers are kept hidden.
        nativeaddlayout=(LinearLayout)findViewById(R.id.nativeaddlay);
        nativeaddlayout.setVisibility(View.GONE);

        nativeBannerAdContainer = (RelativeLayout)findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);


    }

    @SuppressLint("NewApi")
    private void actiobar() {
        if(Build.VERSION.SDK_INT >19){
            Window window = getWindow();
            // Clear translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    public void get_all_ids(){

        backbutton=(ImageView)findViewById(R.id.backbutton);
        detailsCleanText=(TextView)findViewById(R.id.mbclened);
        ramicon=(ImageView) findViewById(R.id.bostfan);

        FreeramText=(TextView)findViewById(R.id.freeram);
        UsedRamText=(TextView)findViewById(R.id.usedram);
        TotalRamText=(TextView)findViewById(R.id.totalram);

        RamdetailsLayout=(RelativeLayout)findViewById(R.id.raminfodetails);

        slide_r_to_l = AnimationUtils.loadAnimation(bostDetailsActivity,R.anim.slide_right_to_left);
        slide_l_to_r = AnimationUtils.loadAnimation(bostDetailsActivity,R.anim.slide_left_to_rght);
        down_animaton = AnimationUtils.loadAnimation(bostDetailsActivity,R.anim.anim_down_native);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // A non-zero boost time means a clean happened shortly before, so the detail panel is
        // hidden and the already-optimized text is shown instead.
        if(Saveboolean.getBostTime(getApplicationContext())==0) {

            RamdetailsLayout.setVisibility(View.VISIBLE);

        }
        else{

            detailsCleanText.startAnimation(slide_l_to_r);
            ramicon.startAnimation(down_animaton);
            RamdetailsLayout.setVisibility(View.GONE);
            detailsCleanText.setText(getResources().getString(R.string.phone_already_optimized));

        }

    }


    /**
     * Expects CLEANDRAM as "<number> <unit>" and enlarges the number 1.6 times; "245 MB" gives a
     * span over characters 0 to 3 followed by " MB " and the clean string.
     */
    public void set_details_And_click(){

        String cleanedram ="0 MB";

        try {

            Bundle extras =getIntent().getExtras();
            if (extras != null) {
                cleanedram= extras.getString("CLEANDRAM");
            }

            // A bare "0" has no unit part, so it is turned into "0 MB" to give the split two
            // pieces.
            if(cleanedram.equalsIgnoreCase("0")){
                cleanedram ="0 MB";
            }

            // Text without a space yields one piece, so splstring[1] throws and the catch shows
            // the raw text unstyled.
            String[] splstring = cleanedram.split(" ");

            int mbholdersize = (splstring[0]).length();

            SpannableString spannableString = new SpannableString(splstring[0]+" "+splstring[1]+" "+getResources().getString(R.string.clean));
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 0,mbholdersize, 0);

            detailsCleanText.setText(spannableString);

            detailsCleanText.startAnimation(slide_l_to_r);
            ramicon.startAnimation(down_animaton);
            RamdetailsLayout.startAnimation(slide_r_to_l);


        }
        catch (ArrayIndexOutOfBoundsException e){

            detailsCleanText.setText(cleanedram+" "+getResources().getString(R.string.clean));

        }catch (Exception e){

        }

    }

    /**
     * Used memory is derived as total minus free; all three values go through RamInfo.format_long.
     */
    public void Ram_details(){


        ramInfo = new RamInfo(bostDetailsActivity,false);


        long totalRamsize = ramInfo.totalRamMemorySize();

        long availableRamMemorySize = ramInfo.freeRamMemorySize();

        FreeramText.setText(ramInfo.format_long(availableRamMemorySize));
        UsedRamText.setText(ramInfo.format_long(totalRamsize-availableRamMemorySize));
        TotalRamText.setText(ramInfo.format_long(totalRamsize));




    }


    /**
     * Returns min plus a random remainder modulo (max - min), so randam(10000,60000) gives a
     * cooldown of 10 to just under 60 seconds.
     */
    public static int randam(int min,int max){

        Random rn = new Random();

        return min + Math.abs(rn.nextInt()) %( max - min);
    }


    /**
     * Starts a new cooldown only when none is stored, and otherwise counts down to the stored one.
     */
    private void bosttimer() {

        Time setTime = new Time();
        if(Saveboolean.getBostTime(getApplicationContext())==0) {

            Saveboolean.saveBostTime(getApplicationContext(), System.currentTimeMillis() + randam(10000,60000));

            setTime.set(Saveboolean.getBostTime(getApplicationContext()));

        }
        else{
            setTime.set(Saveboolean.getBostTime(getApplicationContext()));
        }

        setTime.normalize(true);

        long futurtime =setTime.toMillis(true);


        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);

        // A stored time that has already passed makes diff zero or negative, which makes the
        // CountDownTimer finish at once and clear the value.
        long diff = futurtime - TimeNow.toMillis(true);


        Count = new CountDownTimer(diff, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                if(Count!=null){
                    Count.cancel();
                }

                // Resetting to 0 lets the next visit show clean results again.
                Saveboolean.saveBostTime(getApplicationContext(), 0);

            }

        };

        Count.start();

    }


}
