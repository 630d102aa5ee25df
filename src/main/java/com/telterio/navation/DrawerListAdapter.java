/*
 * The constructor registers the adapter as the list's click listener, so one object both draws the
 * rows and handles taps. getView fills each row from items and, when given, the parallel icons
 * array. onItemClick closes the drawer through MainActivity's static mDrawerLayout, then switches
 * on the row position alone. The text list and the case numbers must therefore stay in the same
 * order.
 */
package com.telterio.navation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivino.appiconchange.AppIconChange;
import com.mivino.perchestoutrial.Break_in_Alert_Toutrial;
import com.renbeza.boost.BostActivity;
import com.renbeza.boost.BostDetailsActivity;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.recyleview.RecycleBinActivity;
import com.renbeza.security.R;
import com.telterio.applock.Installapplication;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.dilog.RatePoup;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.GalleryVaultActivityMain;

import java.util.ArrayList;

/**
 * The drawer's rows, in the order MainActivity.listview_drwaer adds them, and what each opens.
 */
public class DrawerListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    MainActivity activity;
    ArrayList<String> items;
    /**
     * Parallel to items: icons[i] is the left drawable of row i, so it needs at least as many
     * entries as items; null means rows without icons.
     */
    int[] icons;

    public DrawerListAdapter(MainActivity activity, ArrayList<String> items, int[] icons, ListView listView) {
        this.activity = activity;
        this.items = items;
        this.icons = icons;
        // Registering here is what makes taps on this list reach onItemClick with this adapter's
        // positions.
        listView.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text and icon are reset, which covers
        // everything the row shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.drawer_list_iteam, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.drawertext);
        title.setText(items.get(position));
        if (icons != null) {
            // The icon goes on the left only, and the zeros clear the other three sides.
            title.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer closes first for every position, including those that have no case.
        MainActivity.mDrawerLayout.closeDrawer(Gravity.START);
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, Settings.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, Installapplication.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, GalleryVaultActivityMain.class));
                break;
            case 3:
                // As the home page's boost card: the boost screen unless a boost ran lately.
                if (Saveboolean.getBostTime(activity) == 0) {
                    activity.startActivity(new Intent(activity, BostActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, BostDetailsActivity.class));
                }
                break;
            case 4:
                // ISBUTTON is passed as true; what it changes is decided in
                // Break_in_Alert_Toutrial.
                activity.startActivity(new Intent(activity, Break_in_Alert_Toutrial.class).putExtra("ISBUTTON", true));
                break;
            case 5:
                // The boolean constructor leaves switchbutton null, so Enable chooses between the
                // scan path and the framework device-admin request by the activity's type.
                PreventUninstallerDialog preventUninstallerDialog = new PreventUninstallerDialog(activity, true);
                // requestFeature has to come before show, when the content is installed; calling
                // it afterwards throws.
                preventUninstallerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                preventUninstallerDialog.show();
                preventUninstallerDialog.setCanceledOnTouchOutside(false);
                // The transparent window background lets the layout's own shape show instead of
                // the default dialog frame.
                preventUninstallerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case 6:
                activity.startActivity(new Intent(activity, AppIconChange.class));
                break;
            case 7:
                activity.startActivity(new Intent(activity, LauncherHide.class));
                break;
            case 8:
                activity.startActivity(new Intent(activity, RecycleBinActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(activity, FaceDownSettings.class));
                break;
            case 10:
                // Same window setup as the uninstall dialog, except that this one can still be
                // closed by touching outside it.
                RatePoup ratePoup = new RatePoup(activity);
                ratePoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                ratePoup.show();
                ratePoup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case 11:
                activity.startActivity(new Intent(activity, MustReadActivity.class));
                break;
            case 12:
                Rate_Share_Moreapps.feedback(activity);
                break;
            case 13:
                Rate_Share_Moreapps.moreapps(activity);
                break;
            case 14:
                Rate_Share_Moreapps.shareapp(activity);
                break;
            // Positions beyond 14 only close the drawer.
            default:
                break;
        }
    }
}
