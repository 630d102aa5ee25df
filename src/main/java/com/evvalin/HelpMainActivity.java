/*
 * Runs an intro wizard in a ViewPager whose page count depends on whether a saved password exists.
 * With no saved password there are four pages: three WizardFragment intro pages, then a
 * LoginScreen at index 3. With a saved password there are only the three intro pages. A next arrow
 * moves forward one page. A done button, shown only on page 3, finishes the activity once
 * LoginScreen.ispasswordmatched succeeds. Back steps to the previous page until page 0. The pager
 * and this instance are kept in static fields that other classes can reach.
 */
package com.evvalin;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telterio.applock.KillAllActivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.renbeza.security.R;

public class HelpMainActivity extends FragmentActivity {


    private ExtensiblePageIndicator extensiblePageIndicator;
    /**
     * Read by the adapter's getCount, so it must be set before setAdapter runs below.
     */
    private int WIZARD_PAGES_COUNT=0;
    public static ViewPager viewPager;
    public static HelpMainActivity helpMainActivity;
    ImageView nextpageimageview,donebutton;
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intromain);
       helpMainActivity=HelpMainActivity.this;
       KillAllActivity.kill_activity(helpMainActivity);

       // The status bar tint is applied only above API 19. The translucent-status flag is cleared
       // so the colour can show behind the bar.
       if (Build.VERSION.SDK_INT > 19){
           Window window = getWindow();
           window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           window.setStatusBarColor(Color.parseColor("#3E9DD8"));
       }

       extensiblePageIndicator = (ExtensiblePageIndicator) findViewById(R.id.flexibleIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);


       // Example: an empty stored password gives 4 pages, so the LoginScreen at index 3 is
       // reachable. A stored password gives 3 pages (0 to 2), so the login page is never created.
       if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase(""))
       {
           WIZARD_PAGES_COUNT = 4;
       }
       else
       {
            WIZARD_PAGES_COUNT = 3;
       }

       nextpageimageview=(ImageView) findViewById(R.id.nextpage);
       donebutton=(ImageView) findViewById(R.id.donebutton);

        donebutton.setVisibility(View.INVISIBLE);

       // With a password already saved, both buttons stay hidden, and the else branch in
       // onPageSelected never shows them again. Pages are then changed only by swiping.
       if (!SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase(""))
       {
           donebutton.setVisibility(View.INVISIBLE);
           nextpageimageview.setVisibility(View.INVISIBLE);

       }

        // The adapter reads WIZARD_PAGES_COUNT here, after it has been chosen above.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new WizardPageChangeListener());
        extensiblePageIndicator.initViewPager(viewPager);

        try
        {
            viewPager.setPageTransformer(true,new RotateDownTransformer());
        }
        catch(Exception e)
        {
            // Any failure while installing the transformer is rethrown unchecked and ends
            // onCreate.
            throw new RuntimeException(e);
        }
       nextpageimageview.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v) {
               // ViewPager clamps the index, so pressing next on the last page leaves it where it
               // is.
               viewPager.setCurrentItem( viewPager.getCurrentItem() + 1);
           }
       });

       donebutton.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v) {
              // Works on the static fields of the last LoginScreen created. On success, that
              // method has already saved the credentials and started MainActivity, so finishing
              // only removes the wizard.
              boolean sucess= LoginScreen.ispasswordmatched();
               if (sucess)
               {
                   finish();
               }

           }
       });

    }

    @Override
    public void onBackPressed() {

        // On the first page, back leaves the activity as usual. Otherwise it only moves the pager
        // one page back.
        if(viewPager.getCurrentItem()==0)
        {
            super.onBackPressed();
        }
        else
        {
            viewPager.setCurrentItem( viewPager.getCurrentItem() - 1);
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // getItem runs when the adapter first creates a page, and ViewPager creates
            // neighbouring pages ahead of time. So this branch can run while page 2 is showing,
            // before page 3 is selected.
            if(position==3)
            {
                nextpageimageview.setVisibility(View.VISIBLE);
                donebutton.setVisibility(View.INVISIBLE);
                fragment = new LoginScreen();
            }
            else
            {
                fragment = new WizardFragment(position);

            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Either 3 or 4, fixed in onCreate.
            return WIZARD_PAGES_COUNT;
        }
    }


    private class WizardPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Both scroll callbacks only print blank lines to standard output.
            System.out.println();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            System.out.println();
            System.out.println();
        }

        @Override
        public void onPageSelected(int position) {


            try
            {
                // The same transformer type is installed again on every page selection.
                viewPager.setPageTransformer(true,new RotateDownTransformer());
            }
            catch(Exception e)
            {
                throw new RuntimeException(e);
            }


            // On the login page the done button replaces the next arrow. On any other page, the
            // arrow is restored only when no password is saved.
            if(position==3)
            {
                donebutton.setVisibility(View.VISIBLE);
                nextpageimageview.setVisibility(View.INVISIBLE);

            }
            else
            {
                if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase(""))
                {
                    nextpageimageview.setVisibility(View.VISIBLE);
                    donebutton.setVisibility(View.INVISIBLE);
                }
            }

        }
    }



}
