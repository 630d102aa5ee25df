/*
 * An activity listing the saved break-in pictures. onCreate either forwards to the tutorial and
 * finishes, or loads every {app name, path} pair from HackAppPakageDB, reverses them, and hands
 * the list to an inner BaseAdapter that reads the shared photolist field by position. Each row
 * shows the app name, the picture loaded by Glide, and a time taken from the file's last-modified
 * stamp rather than from the database. The toolbar carries a custom title view and an up arrow
 * that acts as back.
 */
package com.mivino.IntruderSelfe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivino.perchestoutrial.Break_in_Alert_Toutrial;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The break-in pictures, newest first, each with the app it was taken on and when. Opening this
 * screen clears "SELFE", so the home page's red dot goes away; while the alert is off it leads to
 * the alert's tutorial instead.
 */
public class PhotoListActivity extends AppCompatActivity {
    ArrayList<String[]> photolist;
    ListView listView;
    TextView emptytext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the alert is off, its tutorial comes first: its "try" turns it on and comes back.
        if (!Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            // The return after finish matters: finish does not stop onCreate, and without the
            // return the list would still be built.
            startActivity(new Intent(this, Break_in_Alert_Toutrial.class).putExtra("ISBUTTON", true));
            finish();
            return;
        }
        setContentView(R.layout.photolistactivity);
        KillAllActivity.kill_activity(PhotoListActivity.this);
        actiobar();
        listView = (ListView) findViewById(R.id.photolist);
        emptytext = (TextView) findViewById(R.id.emptytext);
        // Each entry is {app name, picture path}.
        photolist = new HackAppPakageDB(getApplicationContext()).getAllLockedapp();
        // The database returns records oldest first, so reversing puts the newest picture at the
        // top. Adapter positions refer to this reversed list.
        Collections.reverse(photolist);
        // The empty text shows only when there are no records at all.
        emptytext.setVisibility(photolist.size() == 0 ? View.VISIBLE : View.GONE);
        listView.setAdapter(new PhotoAdapter());
        // Cleared only on this path and only after the list is built; the tutorial path above
        // leaves SELFE set.
        Saveboolean.savebooleandata(getApplicationContext(), "SELFE", false);
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) v.findViewById(R.id.screen_title);
        ImageView Aimageview = (ImageView) v.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to their first 9 plus "...", 12 characters in
        // all. For example, a 15-character title shows its first 9 characters.
        if (Launcheractivity.getallstring(this, R.string.induderselfr).length() > 12) {
            textView.setText(Launcheractivity.getallstring(this, R.string.induderselfr).substring(0, 9) + "...");
        } else {
            textView.setText(Launcheractivity.getallstring(this, R.string.induderselfr));
        }
        Aimageview.setImageResource(R.drawable.intudericonnv);
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, which is why the home
        // and up flags are turned back on after it.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor exists from API 21. The translucent flag must be cleared and the
        // bar-background flag set for the colour to show.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class PhotoAdapter extends BaseAdapter {

        public int getCount() {
            return photolist.size();
        }

        public Object getItem(int position) {
            return photolist.get(position);
        }

        public long getItemId(int position) {
            // Row ids are simply positions in the reversed list.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row still holds the previous entry's views, so every field below is set
            // again.
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoListActivity.this).inflate(R.layout.photolist_iteam, parent, false);
            }
            ImageView selfeimage = (ImageView) convertView.findViewById(R.id.selfeimage);
            TextView appname = (TextView) convertView.findViewById(R.id.appname);
            TextView datetext = (TextView) convertView.findViewById(R.id.datetext);
            // Index 1 is the path and index 0 the app name, as returned by getAllLockedapp.
            File file = new File(photolist.get(position)[1]);
            appname.setText(photolist.get(position)[0]);
            // The time comes from the file, not the database; a missing file gives 0, which
            // formats as the epoch start.
            datetext.setText(DateFormat.format("dd MMM yyyy, HH:mm", file.lastModified()));
            // Glide decodes the image off the main thread and cancels the old load when the row is
            // reused.
            Glide.with(PhotoListActivity.this).load(file).into(selfeimage);
            return convertView;
        }
    }
}
