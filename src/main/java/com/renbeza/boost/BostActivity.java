/*
 * Runs an animated memory-clean screen: it picks a random set of launcher apps and shows their
 * icons one by one flying into the centre image, freeing memory for each package through RamInfo.
 * onCreate fixes the order: RunningApps fills appList, get_all_ids and LoadAnimation set up the
 * views, Buttonclick builds one off-screen ImageView per package, and bottom_image_animation(0)
 * starts a self-chaining animation. Each step triggers the next from its animation-end callback.
 * The chain stops when the list is used up or when Isanimation is cleared by back or stop, and
 * only the first case opens BostDetailsActivity with the amount of memory freed.
 */
package com.renbeza.boost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.RotationAnimation;
import com.easyandroidanimations.library.TransferAnimation;
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.KillAllActivity;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BostActivity extends AppCompatActivity {


    ImageView backbutton,centarimage,bostfan;
    TextView appnameText;
    RelativeLayout mainlayout,toplayout;
    MaterialRippleLayout stopbutton;


    /**
     * Number of icons the chain walks through; set from appList.size() in Buttonclick and reset to
     * 0 on exit so the chain's bounds check fails.
     */
    int backgroundappsizw= 0;
    /**
     * Package names picked by RunningApps, with no duplicates and never this app's own package.
     */
    ArrayList<String> appList;

    ApplockUtility applockUtility;
    RamInfo ramInfo;

    /**
     * One view per appList entry, at the same index.
     */
    ImageView bottomimage[];

    Animation roatateAnimation,rotate_center_image;

    /**
     * Cleared by back and stop; the chain checks it before each step and before opening the
     * details screen.
     */
    boolean Isanimation = true;


    public static BostActivity bostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bostactivity);

        bostActivity = this;
        KillAllActivity.kill_activity(bostActivity);

        Isanimation = true;
        backgroundappsizw = 0;


        applockUtility = new ApplockUtility(bostActivity);
        appList = new ArrayList<>();

        // Must run before Buttonclick, which sizes bottomimage from appList.
        RunningApps();

        actiobar();
        get_all_ids();
        LoadAnimation();
        Buttonclick();

        bottom_image_animation(0);

        ramInfo = new RamInfo(bostActivity,true);
        ramInfo.getRaminfo();

    }


    /**
     * Looks up the views and sizes the centre icon, the rotating fan and the top bar relative to
     * the screen through BostImageSize.
     */
    public void get_all_ids(){

        bostfan =(ImageView)findViewById(R.id.bostfan);

        backbutton=(ImageView)findViewById(R.id.backbutton);
        centarimage=(ImageView)findViewById(R.id.centarimage);

        mainlayout=(RelativeLayout)findViewById(R.id.mainlayout);

        stopbutton=(MaterialRippleLayout)findViewById(R.id.stopbutton);

        appnameText=(TextView)findViewById(R.id.appanme);

        toplayout=(RelativeLayout)findViewById(R.id.action_layout);

        BostImageSize.iconImageSize(centarimage,bostActivity);
        BostImageSize.BostCircelImageSize(bostfan,bostActivity);
        BostImageSize.setlyoutheight(toplayout,bostActivity);

    }


    public void LoadAnimation(){

        roatateAnimation =AnimationUtils.loadAnimation(bostActivity,R.anim.roate_boost_centar);

        bostfan.startAnimation(roatateAnimation);


    }

    public void Buttonclick(){

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Isanimation = false;
                backgroundappsizw = 0;
                onBackPressed();
                finish();
            }
        });

        stopbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Isanimation = false;
                backgroundappsizw = 0;
                onBackPressed();
                finish();
            }
        });


        // bottomimage is sized only after the click handlers are set, from the list RunningApps
        // has already filled.
        backgroundappsizw = appList.size();

        bottomimage = new ImageView[backgroundappsizw];
        for(int i=0;i<backgroundappsizw;i++){

            bottomimage[i]= new ImageView(getApplicationContext());

            // Each icon is 15% of the screen width; a width of 1000 gives 1000/100*15 = 150 px.
            float raidus = MainActivity.width/100 *15;

            int imageWidth = (int)raidus;
            int imageHeight = (int)raidus;

            // Place the icon centered horizontally, just below the screen
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth,imageHeight);
            // The left margin centres the icon, and a top margin of height + 20 puts it just below
            // the visible area, so TransferAnimation moves it up from there.
            params.setMargins((int)(MainActivity.width/2 - raidus/2),MainActivity.height+20,0,0);

            bottomimage[i].setImageResource(R.drawable.i6);

            bottomimage[i].setLayoutParams(params);

            final String packageName=appList.get(i);

            mainlayout.addView(bottomimage[i]);


        }



    }

    @SuppressLint("NewApi")
    private void actiobar() {
        // Only on API 20 and above: drops the translucent status bar and paints it with
        // R.color.status.
        if(Build.VERSION.SDK_INT >19){
            Window window = getWindow();
            // Clear translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }


    /**
     * Handles one icon per call. It shows the package's real icon and name, moves the icon onto
     * centarimage over 400 ms, and at the end rotates and fades it, frees that package's memory,
     * and calls itself with the next index.
     */
    private void bottom_image_animation(final int imagenumber){

        if(imagenumber<backgroundappsizw && Isanimation) {

            final String packageName = appList.get(imagenumber);

            final Drawable image = applockUtility.geticonfrompakagename(packageName);

            bottomimage[imagenumber].setImageDrawable(image);

            // The label shows the app name over a counter; the third of twelve apps reads
            // "Name\n3/12".
            appnameText.setText(applockUtility.getappnamefrompakagename(packageName) +"\n"+(imagenumber+1) +"/"+ appList.size());

            TransferAnimation animation = new TransferAnimation(bottomimage[imagenumber])
                    .setDestinationView(centarimage)
                    .setDuration(400)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {

                            RotationAnimation rotationanimation = new RotationAnimation(bottomimage[imagenumber])
                                    .setPivot(300).setDuration(600);
                            rotationanimation.animate();

                            FadeOutAnimation fadeanimation = new FadeOutAnimation(bottomimage[imagenumber]).setDuration(600);
                            fadeanimation.animate();


                            ramInfo.cleaneram(packageName);

                            // Recursing from the end callback means each icon starts only after
                            // the previous transfer has finished.
                            bottom_image_animation(imagenumber+1);

                        }
                    });
            animation.animate();

            }
        else{

            // Reached when the list is used up or the user has left; only the first case refreshes
            // memory figures and moves on.
            if(Isanimation) {
                ramInfo.getRaminfo();
                Intent mintent = new Intent(this,BostDetailsActivity.class);
                // Passes the formatted difference between the current and earlier free-memory
                // values, which BostDetailsActivity splits on a space.
                mintent.putExtra("CLEANDRAM",""+ramInfo.format_long(ramInfo.FreeramCurrent-ramInfo.FreeramPrivaous));
                startActivity(mintent);
                finish();
            }

        }

    }

    /**
     * Does not read running processes: it shuffles the indexes of all launcher activities and
     * takes the first 10 to 19 of them, skipping repeats and this app's own package, so appList
     * can hold fewer entries than requested.
     */
    public void RunningApps(){

        try {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List apkList = getPackageManager().queryIntentActivities(mainIntent,0);

            int numberapps =randam(10,20);

            int[] intArray = new int[apkList.size()];

            for(int i=0;i<apkList.size();i++){

                intArray[i] = i;

            }

            int[] newarray = Randomize(intArray);

            // When fewer launcher activities exist than numberapps, newarray[i] throws
            // ArrayIndexOutOfBoundsException, which the catch below handles.
            for(int i=0;i<numberapps;i++){

                ResolveInfo ri = (ResolveInfo) apkList.get(newarray[i]);
                String packageName = ri.activityInfo.packageName;

                if(!(appList.contains(packageName)) && !packageName.equalsIgnoreCase(this.getPackageName())) {

                    appList.add(packageName);


                }

            }

        }
        catch (ArrayIndexOutOfBoundsException e){

            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List apkList = getPackageManager().queryIntentActivities(mainIntent,0);

            // Fallback takes up to the first five launcher entries in their returned order;
            // entries added before the exception are kept, and contains() stops them from being
            // added twice.
            for(int i=0;i<5 && i<apkList.size();i++){

                ResolveInfo ri = (ResolveInfo) apkList.get(i);
                String packageName = ri.activityInfo.packageName;

                if(!(appList.contains(packageName)) && !packageName.equalsIgnoreCase(this.getPackageName())) {
                    appList.add(packageName);
                }

            }

        }

    }


    /**
     * Works on a copy and swaps each position with a random position anywhere in the array; an
     * empty array comes back empty.
     */
    public static int[] Randomize(int[] srcArray)
    {
        // We have to clone the source array so we don't actually modify it.
        int[] scrambledArray = new int[srcArray.length];
        System.arraycopy(srcArray, 0, scrambledArray, 0, srcArray.length);

        Random rng = new Random();

        for (int i = 0; i < scrambledArray.length; i++)
        {
            int randomPosition = rng.nextInt(scrambledArray.length);

            int temp = scrambledArray[i];
            scrambledArray[i] = scrambledArray[randomPosition];
            scrambledArray[randomPosition] = temp;
        }

        return scrambledArray;
    }

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true
                : false;

    }

    /**
     * Adds a random remainder modulo (max - min) to min, so randam(10,20) normally gives 10 to 19
     * and never max itself.
     */
    public static int randam(int min,int max){

        Random rn = new Random();

        return min + Math.abs(rn.nextInt()) %( max - min);
    }


    /**
     * Clearing Isanimation and the count here stops a chain still running, so it neither continues
     * nor opens the details screen after this activity closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Isanimation = false;
        backgroundappsizw= 0;
        finish();
    }
}
