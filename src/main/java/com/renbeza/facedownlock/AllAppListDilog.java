/*
 * Shows a dialog listing package names as rows with each app's label and icon, and lets the user
 * pick one as the face-down target. The inner BaseAdapter builds the rows. Labels come from
 * PackageManager and fall back to the raw package name. Icons come from CacheStore, or the
 * addItems task loads them and caches them. Picking a row saves the package and option 2 through
 * Saveboolean, dismisses the dialog, rebuilds the FaceDownSettings list if that activity has been
 * created, and calls MainActivity.full_add.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.CacheStore;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

import java.util.ArrayList;

public class AllAppListDilog extends Dialog implements View.OnClickListener {
    Activity activity;
    ArrayList<String> applist;
    ListView applistview;
    Alldolderadpter alldolderadpter;
    CacheStore cacheStore;

    /**
     * Keeps the caller's list reference; onCreate hands that same list to the adapter.
     */
    public AllAppListDilog(Activity a, ArrayList<String> applist) {
        super(a);
        this.activity = a;
        this.applist = applist;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_listview);
        applistview = (ListView) findViewById(R.id.listView1);
        alldolderadpter = new Alldolderadpter(applist, activity);
        applistview.setAdapter(alldolderadpter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    /**
     * ListView adapter over package-name strings; each item id is simply its position.
     */
    public class Alldolderadpter extends BaseAdapter {
        private LayoutInflater l_Inflater;
        ArrayList<String> applist;

        public Alldolderadpter(ArrayList<String> applist, Activity a) {
            this.applist = applist;
            l_Inflater = LayoutInflater.from(a);
        }

        public int getCount() {
            return applist.size();
        }

        public Object getItem(int position) {
            return applist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A holder is created once per inflated row and stored as the view's tag; a recycled
            // row gets its holder back from the tag instead of repeating findViewById.
            if (convertView == null) {
                convertView = l_Inflater.inflate(R.layout.applist_adpter, null);
                holder = new ViewHolder();
                holder.appname = (TextView) convertView.findViewById(R.id.app_text);
                holder.appicon = (ImageView) convertView.findViewById(R.id.app_icon);
                holder.listviewclcik = (MaterialRippleLayout) convertView.findViewById(R.id.layout_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PackageManager _packageManager;
            ApplicationInfo app;
            // If the package is not found, the row shows the package name.
            try {
                _packageManager = activity.getPackageManager();
                app = _packageManager.getApplicationInfo(applist.get(position),
                        PackageManager.GET_META_DATA);
                String applicationName = (String) _packageManager
                        .getApplicationLabel(app);
                holder.appname.setText(applicationName);
            } catch (PackageManager.NameNotFoundException e) {
                holder.appname.setText(applist.get(position));
                e.printStackTrace();
            }
            // Icons are cached by package name; on a miss addItems loads the icon and fills the
            // cache for later binds. The view is tagged with its package, so a load that finishes
            // after the row was reused for another app leaves its icon alone.
            holder.appicon.setTag(applist.get(position));
            Bitmap dra = CacheStore.getInstance().getCacheFile(applist.get(position));
            if (dra == null) {
                // The view and package are passed as params[0] and params[1], the order addItems
                // reads them in.
                new addItems().execute(holder.appicon, (applist.get(position)));
            } else {
                holder.appicon.setImageBitmap(dra);
            }
            // Set on every bind, so the listener always uses the row's current position.
            holder.listviewclcik.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = applist.get(position);
                    // Package and option 2 are saved before Setadpter runs, so the rebuilt list's
                    // action row already reads the open-another-app text with this app's label.
                    Saveboolean.save_url_pkgname(activity, url);
                    Saveboolean.save_option_fd(activity, 2);
                    dismiss();
                    // The static is null until FaceDownSettings has run onCreate, so the list is
                    // only rebuilt when it exists.
                    if (FaceDownSettings.faceDownSettings != null) {
                        FaceDownSettings.faceDownSettings.Setadpter();
                    }
                    MainActivity.full_add(activity);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView appname;
            ImageView appicon;
            MaterialRippleLayout listviewclcik;
        }
    }

    /**
     * doInBackground only records the view and package name, then posts the work through
     * runOnUiThread. The icon lookup, the image update and the cache write therefore all run on
     * the main thread. The task itself returns null and defines no onPostExecute.
     */
    public class addItems extends AsyncTask<Object, String, Drawable> {
        private ImageView iconView;
        private String packageName;
        Drawable icon = null;

        @Override
        protected Drawable doInBackground(Object... params) {
            this.iconView = (ImageView) params[0];
            this.packageName = (String) params[1];

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        icon = activity.getPackageManager().getApplicationIcon(packageName);
                        // The image is set only if the view is still tagged with this package; the
                        // cache is written either way, so a later bind of that package finds it.
                        if (packageName.equals(iconView.getTag())) {
                            iconView.setImageDrawable(icon);
                        }
                        CacheStore.getInstance().saveCacheFile(packageName, CacheStore.drawableToBitmap(icon));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            });

            return null;
        }
    }
}
