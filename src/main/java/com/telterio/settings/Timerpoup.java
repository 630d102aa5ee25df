/*
 * Dialog that lets the user pick the relock delay. Each of the seven options stores the delay in
 * milliseconds through Saveboolean, sets or clears the until-screen-off flag, empties
 * ActivityStartingHandler.tempAllowedPackages, writes the chosen label into row 13 of the Settings
 * list and dismisses the dialog. Every option except three minutes then calls
 * MainActivity.full_add with the host activity. settimetext runs first in onCreate, since each
 * listener reads its label from the TextViews it finds.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

public class Timerpoup extends Dialog implements
        View.OnClickListener {

    /**
     * Labels filled in by settimetext; the listeners copy their text into the Settings row.
     */
    TextView sec_0, sec_15, sec_30, min_1, min_3, min_5, until_s_off;


    public Activity activity;
    public Dialog d;
    public Button rate;
    public Button cncl;
    /**
     * Chosen delay in milliseconds, e.g. 15000 for 15 seconds.
     */
    int time = 0;

    MaterialRippleLayout lin, utscreenoff, zero, fifteen, tharte
            , one, three, five;


    public Timerpoup(Activity a) {
        super(a);
        // The host activity supplies resources and the Context for stored settings and the ad
        // call.
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.backpressadd);

        // Runs first so the label fields are found and filled before any listener can read them.
        settimetext();

        zero = (MaterialRippleLayout) findViewById(R.id.zerosec);
        fifteen = (MaterialRippleLayout) findViewById(R.id.fifteensec);
        tharte = (MaterialRippleLayout) findViewById(R.id.thrteensec);
        one = (MaterialRippleLayout) findViewById(R.id.oneminte);
        three = (MaterialRippleLayout) findViewById(R.id.threeemints);
        five = (MaterialRippleLayout) findViewById(R.id.fivemints);
        utscreenoff = (MaterialRippleLayout) findViewById(R.id.untilthescrren);


        // Zero delay: stores 0 and turns the until-screen-off flag off.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = 0;
                // The static collection of temporarily allowed packages is emptied on every delay
                // change.
                ActivityStartingHandler.tempAllowedPackages.clear();

                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(sec_0.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });

        fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 15 s, 30 s, 1 min, 3 min and 5 min options store 15000, 30000, 60000, 180000
                // and 300000 ms; each also clears the until-screen-off flag.
                time = 15000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(sec_15.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });
        tharte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = 30000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);

                updateadpter(sec_30.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = 60000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(min_1.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = 180000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(min_3.getText().toString());
                // Dismisses without the full_add call that the other options make.
                Timerpoup.this.dismiss();
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time = 300000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, false);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(min_5.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });
        utscreenoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 518400000 ms is six days, stored together with the until-screen-off flag set to
                // true.
                time = 518400000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity, true);

                Saveboolean.save_relocktimer(activity, time);


                updateadpter(until_s_off.getText().toString());
                Timerpoup.this.dismiss();
                MainActivity.full_add(activity);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only reads the id; every clickable option has its own anonymous listener set in
        // onCreate.
        v.getId();
    }


    @Override
    public void onBackPressed() {
        // Back closes the dialog without changing the stored delay.
        dismiss();

    }

    /**
     * Replaces item 13 of Settings.setting.os_versions with a Weather row titled by
     * Time_Delay_Utext and described by the chosen label, then notifies the adapter for that
     * position; the list needs at least 14 items and both static Settings references must be set.
     */
    private void updateadpter(String txt) {
        Weather weather = new Weather();
        weather.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
        weather.setDiscpration(txt);
        Settings.setting.os_versions.set(13, weather);
        Settings.adapter.notifyItemChanged(13);
    }

    private void settimetext() {
        sec_0 = (TextView) findViewById(R.id.sec_0);
        sec_15 = (TextView) findViewById(R.id.sec_15);
        sec_30 = (TextView) findViewById(R.id.sec_30);
        min_1 = (TextView) findViewById(R.id.min_1);
        min_3 = (TextView) findViewById(R.id.min_3);
        min_5 = (TextView) findViewById(R.id.min_5);
        until_s_off = (TextView) findViewById(R.id.untilthescreenoff);
        // Each label is the number plus the localized unit, e.g. "15 " followed by the Second
        // string.
        sec_0.setText("0 " + activity.getResources().getString(R.string.Second));
        sec_15.setText("15 " + activity.getResources().getString(R.string.Second));
        sec_30.setText("30 " + activity.getResources().getString(R.string.Second));
        min_1.setText("1 " + activity.getResources().getString(R.string.Minute));
        min_3.setText("3 " + activity.getResources().getString(R.string.Minute));
        min_5.setText("5 " + activity.getResources().getString(R.string.Minute));
        until_s_off.setText(activity.getResources().getString(R.string.Until_the_screen_is_locked));
    }
}
