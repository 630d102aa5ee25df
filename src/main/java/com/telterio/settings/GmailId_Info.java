/*
 * Shows the account-center screen. It sets up a custom action bar titled from the AccountCenter
 * string and hides both ad containers. One button opens the UpGread_Pro screen, and three more
 * each forward to a Rate_Share_Moreapps helper. The instance is stored statically and handed to
 * KillAllActivity when it is created.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

public class GmailId_Info extends AppCompatActivity {

    /**
     * Assigned first in onCreate; actiobar uses it as the context for string lookups, so it must
     * be set before actiobar runs.
     */
    public static GmailId_Info gmailId_Info;
    private LinearLayout adView;
    LinearLayout nativeaddlayout;
    private RelativeLayout nativeBannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        gmailId_Info = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmail_id_info);
        KillAllActivity.kill_activity(gmailId_Info);

        actiobar();
        startappbaner_centeradd();

        nativeaddlayout = findViewById(R.id.nativeaddlay);
        // Both ad containers start hidden. INVISIBLE keeps this layout's space, while GONE on the
        // banner container removes its space.
        nativeaddlayout.setVisibility(View.INVISIBLE);

        nativeBannerAdContainer=findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);

        MaterialRippleLayout rippaddpro = findViewById(R.id.shareripple);
        // The button's ripple background gets a fixed color through the object returned by
        // Utility.buttoncolor.
        Utility.buttoncolor(rippaddpro).setColor(Color.parseColor("#FFD206"));
        rippaddpro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent openStartingPoint = new Intent(GmailId_Info.this, UpGread_Pro.class);
                startActivity(openStartingPoint);

            }
        });

    }

    /**
     * Connects three ripple buttons; each passes this activity to Rate_Share_Moreapps.fblike, gp
     * or tp.
     */
    private void startappbaner_centeradd() {

        MaterialRippleLayout likeButton = (MaterialRippleLayout) findViewById(R.id.frambtn);
        MaterialRippleLayout secondPageButton = (MaterialRippleLayout) findViewById(R.id.savebtn);
        MaterialRippleLayout thirdPageButton = (MaterialRippleLayout) findViewById(R.id.sharebtn);


        likeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Rate_Share_Moreapps.fblike(GmailId_Info.this);

            }
        });

        secondPageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Rate_Share_Moreapps.gp(GmailId_Info.this);

            }
        });

        thirdPageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Rate_Share_Moreapps.tp(GmailId_Info.this);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflater is fetched but not used, so no items are added here and the result comes
        // from the superclass.
        getMenuInflater();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like back; every item reports handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = customView.findViewById(R.id.screen_title);
        ImageView imageview = customView.findViewById(R.id.imageView2);
        imageview.setImageResource(R.drawable.accenter);
        // Same title rule as the folder screen: a string longer than 12 chars becomes its first 9
        // chars plus "...". The string is looked up again for each use.
        if(Launcheractivity.getallstring(gmailId_Info, R.string.AccountCenter).length()>12)
        {
            String firstpart= Launcheractivity.getallstring(gmailId_Info, R.string.AccountCenter).substring(0,9);
            textView.setText(firstpart+"...");
        }else {
            textView.setText(Launcheractivity.getallstring(gmailId_Info, R.string.AccountCenter));
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The status bar is recolored only when SDK_INT is above 19.
        if (Build.VERSION.SDK_INT > 19){
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }









}
