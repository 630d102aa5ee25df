/*
 * Builds the app list once in onCreate and stores it in the static MainActivity.arrlist. The
 * adapter and the click handler both index that same list by position, so a tapped row and the
 * package it toggles stay in step as long as nothing else replaces the list. Lock state is never
 * cached here: every row draw and every tap asks DataBaseUnlockapp, so a checkbox always shows
 * what the database held when it was drawn.
 */
package com.telterio.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.scane.ScaneActivity;
import com.renbeza.security.R;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The launchable apps on the device, the recommended ones (Utility.recommended) first; a tap locks
 * or unlocks the app. Opened from the scan (extra ACTIVITY "ScanActivity"), it reports back through
 * ScaneActivity.ISAPPLOCK once every installed recommended app is locked.
 */
public class Installapplication extends AppCompatActivity {
    ListView applistview;
    DataBaseUnlockapp dataBaseUnlockapp;
    AppAdapter appAdapter;
    /**
     * Stays false unless the extra equals "ScanActivity" exactly; calling equals on the literal
     * makes a missing extra give false rather than throw.
     */
    boolean isfromscan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installapplication);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        isfromscan = "ScanActivity".equals(getIntent().getStringExtra("ACTIVITY"));
        // Must run before setAdapter, because getCount and getView read MainActivity.arrlist,
        // which would otherwise still hold whatever list an earlier screen left there.
        loadapps();
        applistview = (ListView) findViewById(R.id.applistview);
        appAdapter = new AppAdapter();
        applistview.setAdapter(appAdapter);
        applistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the sorted list the adapter shows, so it picks the package
                // of the tapped row.
                String pakage = MainActivity.arrlist.get(position).getPakagename();
                // Toggles the lock: a locked package loses its row in the database, and any other
                // package gets one.
                if (dataBaseUnlockapp.is_applocked(pakage)) {
                    dataBaseUnlockapp.Delete_app(pakage);
                } else {
                    dataBaseUnlockapp.insertApp_Data(pakage);
                }
                // Redraws the rows so each checkbox re-reads the database after the change.
                appAdapter.notifyDataSetChanged();
                if (isfromscan) {
                    // Recomputed on every tap, so unlocking a recommended app again sets the flag
                    // back to false.
                    ScaneActivity.ISAPPLOCK = allrecommendedlocked();
                }
            }
        });
    }

    /**
     * queryIntentActivities returns one entry per launcher activity, so a package with two
     * launcher icons comes back twice; the added list keeps only its first entry, and this app's
     * own package is skipped.
     */
    private void loadapps() {
        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<String> recommended = Arrays.asList(Utility.recommended);
        ArrayList<Applications> applications = new ArrayList<>();
        ArrayList<String> added = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String pakage = info.activityInfo.packageName;
            if (pakage.equals(getPackageName()) || added.contains(pakage)) {
                continue;
            }
            added.add(pakage);
            applications.add(new Applications(info.loadLabel(packageManager).toString(), pakage,
                    info.loadIcon(packageManager), recommended.contains(pakage)));
        }
        // Recommended apps in the order of Utility.recommended, then the others by name.
        Collections.sort(applications, new Comparator<Applications>() {
            @Override
            public int compare(Applications a, Applications b) {
                // For example, with recommended = [A, B], compare(B, A) gives 1 - 0 = 1, so A
                // comes first; any recommended app returns -1 against a non-recommended one; two
                // others compare by label ignoring case, so "bank" sorts before "Camera".
                if (a.isRecommended() != b.isRecommended()) {
                    return a.isRecommended() ? -1 : 1;
                }
                if (a.isRecommended()) {
                    return recommended.indexOf(a.getPakagename()) - recommended.indexOf(b.getPakagename());
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // Replaces the shared list that the adapter and the click handler read.
        MainActivity.arrlist = applications;
    }

    /**
     * Recommended apps that are not installed are skipped, so an empty recommended array or one
     * with nothing installed gives true.
     */
    private boolean allrecommendedlocked() {
        for (String pakage : Utility.recommended) {
            if (Utility.appInstalledOrNot(pakage, this) && !dataBaseUnlockapp.is_applocked(pakage)) {
                return false;
            }
        }
        return true;
    }

    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return MainActivity.arrlist.size();
        }

        @Override
        public Object getItem(int position) {
            return MainActivity.arrlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(Installapplication.this).inflate(R.layout.installapplication_row, parent, false);
            }
            Applications application = MainActivity.arrlist.get(position);
            ((ImageView) convertView.findViewById(R.id.appicon)).setImageDrawable(application.getIcon());
            ((TextView) convertView.findViewById(R.id.appname)).setText(application.getName());
            // Set in both directions because a recycled row may still show the previous row's
            // hint.
            convertView.findViewById(R.id.recommendedtext).setVisibility(application.isRecommended() ? View.VISIBLE : View.GONE);
            ((CheckBox) convertView.findViewById(R.id.lockcheck)).setChecked(dataBaseUnlockapp.is_applocked(application.getPakagename()));
            return convertView;
        }
    }
}
