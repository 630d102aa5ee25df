/*
 * Hosts the face-down lock settings list as an activity. onCreate publishes the instance in the
 * static faceDownSettings. AdpterFcaeDownLock uses it to open optiondilog, and FaceDownOption and
 * AllAppListDilog use it to call Setadpter after a choice. Setadpter builds four fixed rows, takes
 * the third row's description from the stored option and package or URL, and wraps
 * AdpterFcaeDownLock in an FBNativeAdAdapter before attaching it. If the "FACEDOWNLOCK_ACTIVE"
 * flag is off when the activity is created, it starts the tutorial and finishes.
 */
package com.renbeza.facedownlock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.fbnativeadadapter.FBNativeAdAdapter;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.mivino.perchestoutrial.FacedownLock_Tutorial;
import com.renbeza.security.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDownSettings extends AppCompatActivity {

    /**
     * Assigned in onCreate and never cleared in this class; stays null until the first onCreate
     * runs.
     */
    public static FaceDownSettings faceDownSettings;
    View includedLayout;
    private RecyclerView recyclerView;
    private List<FaceDown_Settinf_iteams> movieList;
    private AdpterFcaeDownLock mAdapter;
    private RelativeLayout ll;
    CharSequence maptype[];
    RelativeLayout nativeaddlayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The static is set before anything else, so it is already in place when later steps or
        // callers use it. When call_facedown_help calls finish, the rest of onCreate still runs,
        // because finish does not return early.
        faceDownSettings = FaceDownSettings.this;
        KillAllActivity.kill_activity(faceDownSettings);
        call_facedown_help();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facedownsetting);
        new MotionControlService(faceDownSettings);
        actiobar();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Setadpter();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up arrow acts as back; every item reports itself handled by returning true.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    //........................ Set adpter....
    public void Setadpter() {
        // The close-this-app text is the default, so any stored option other than 2 or 3,
        // including 0, shows it. Option 2 with a package labelled "Camera" gives the
        // open-another-app text, then "-Camera"; an unknown package gives a trailing "-".
        String text = getResources().getString(R.string.Closethisapp);
        if (Saveboolean.get_option_fd(FaceDownSettings.this) == 1) {
            text = getResources().getString(R.string.Closethisapp);
        } else if (Saveboolean.get_option_fd(FaceDownSettings.this) == 2) {
            text = getResources().getString(R.string.open_another_app) + "-"
                    + app_name_from_pkgname(Saveboolean
                    .get_url_pkgname(getApplicationContext()));
        } else if (Saveboolean.get_option_fd(FaceDownSettings.this) == 3) {
            text = getResources().getString(R.string.open_website) + "-"
                    + Saveboolean.get_url_pkgname(getApplicationContext());
        }
        movieList = new ArrayList<>();
        // Rows 0 and 1 get the same title and description; the adapter shows row 0's title on its
        // button and gives row 1 the switch. Row 3 has an empty description.
        FaceDown_Settinf_iteams movie = new FaceDown_Settinf_iteams(getResources().getString(R.string.Facedownlock_Utext), getResources().getString(R.string.Facedownlock_Ltext));
        movieList.add(movie);
        movie = new FaceDown_Settinf_iteams(
                "" + getResources().getString(R.string.Facedownlock_Utext), getResources().getString(R.string.Facedownlock_Ltext));
        movieList.add(movie);
        movie = new FaceDown_Settinf_iteams(
                "" + getResources().getString(R.string.action_Facedownlock), text);
        movieList.add(movie);
        movie = new FaceDown_Settinf_iteams(getResources().getString(R.string.How_it_work),
                "");
        movieList.add(movie);
        // Each call builds new adapters and a new layout manager, so calls from the dialogs
        // replace the whole list instead of notifying changes.
        mAdapter = new AdpterFcaeDownLock(movieList, faceDownSettings);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        FBNativeAdAdapter mFacebookAdapter = FBNativeAdAdapter.Builder.with(
                MainActivity.FacebookNativeAdUnder, mAdapter).adItemInterval(movieList.size()).build();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mFacebookAdapter);
    }

    public void optiondilog() {
        FaceDownOption cdd = new FaceDownOption(faceDownSettings);
        cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cdd.show();
        cdd.setCanceledOnTouchOutside(false);
        cdd.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Returns the app label for the package, or "" if PackageManager cannot find it.
     */
    private String app_name_from_pkgname(String url) {
        String name = "";
        PackageManager _packageManager;
        ApplicationInfo app;
        try {
            _packageManager = getApplicationContext().getPackageManager();
            app = _packageManager.getApplicationInfo(url,
                    PackageManager.GET_META_DATA);
            name = (String) _packageManager.getApplicationLabel(app);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    //.............. Action bar
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater
                .from(FaceDownSettings.this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView2 = (ImageView) v.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12.
        if (getResources().getString(R.string.action_settings).length() > 12) {
            title.setText(getResources().getString(R.string.action_settings)
                    .substring(0, 9)
                    + "...");
        } else {
            title.setText(getResources().getString(R.string.action_settings));
        }
        imageView2.setImageResource(R.drawable.settingnv);
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(v);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Runs only for SDK levels above 19; the translucent flag is cleared and system bar
        // backgrounds are enabled first, which Android requires before setStatusBarColor has an
        // effect.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * When the flag is false, starts the tutorial with "ISBUTTON" set to true and finishes this
     * activity; when the flag is true, nothing happens here.
     */
    private void call_facedown_help() {
        if (!Saveboolean.getbooleandata(this, "FACEDOWNLOCK_ACTIVE")) {
            Intent intent = new Intent(this, FacedownLock_Tutorial.class);
            intent.putExtra("ISBUTTON", true);
            startActivity(intent);
            finish();
        }
    }
}
