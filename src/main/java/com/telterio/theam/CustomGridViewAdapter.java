/*
 * Shows wallpaper thumbnails in a grid and applies the tapped one as the lock-screen theme. The
 * constructor gives the grid a click listener that passes the tapped position to savetheam.
 * savetheam stores the choice through Saveboolean and CalassicTheams.wallpaperNo, then calls
 * notifyDataSetChanged so getView redraws every cell. getView shows the tick only on the cell
 * whose position equals the saved classic number, and only while the saved theme type is "TWO". A
 * position at or past the length of CalassicTheams.theamdraeable reads CalassicTheams.saveimage at
 * the offset past that length.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.security.R;
import com.telterio.applock.Saveboolean;

import java.util.ArrayList;

/**
 * Wallpaper grid of CalassicTheams. A tap makes the picture the lock-screen theme (type "TWO"):
 * positions 0 to 3 are the built-in wallpapers, later positions the user's own pictures, whose
 * bytes are stored Base64-encoded in PROJECT_NAME "Image" where the lock screens read them.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
    Activity activity;
    int layoutResourceId;
    ArrayList<Item> data;

    /**
     * The grid passed in gets its item-click listener here, so callers need no wiring of their own
     * for taps to reach savetheam.
     */
    public CustomGridViewAdapter(Activity activity, int layoutResourceId, ArrayList<Item> data, GridView gridView) {
        super(activity, layoutResourceId, data);
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                savetheam(position);
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is; a new row is inflated only when there is none, and
        // attachToRoot is false because the grid adds the row itself.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(layoutResourceId, parent, false);
        }
        ImageView image = (ImageView) row.findViewById(R.id.item_image);
        ImageView tick = (ImageView) row.findViewById(R.id.item_tick);
        image.setImageBitmap(data.get(position).getImage());
        // If the saved type is anything other than TWO, compared case-insensitively, no cell shows
        // a tick, whatever classic number is stored.
        boolean selected = Saveboolean.get_theamtype(activity).equalsIgnoreCase("TWO")
                && Saveboolean.get_classic_no_theam(activity) == position;
        tick.setVisibility(selected ? View.VISIBLE : View.GONE);
        return row;
    }

    private void savetheam(int position) {
        // Example: if theamdraeable has 4 entries, position 5 reads saveimage index 1, while
        // positions 0 to 3 skip this block and store only the number.
        if (position >= CalassicTheams.theamdraeable.length) {
            byte[] picture = CalassicTheams.saveimage.get(position - CalassicTheams.theamdraeable.length);
            SharedPreferences.Editor editor = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
            // Base64.DEFAULT wraps the text with line breaks; the same Base64 class decodes it
            // back to the original bytes.
            editor.putString("Image", Base64.encodeToString(picture, Base64.DEFAULT));
            // apply writes to disk in the background, but the new value is visible to later reads
            // in this process at once.
            editor.apply();
            // The lock screens keep the decoded picture; dropping it makes them read the new one.
            Launcheractivity.custamne_im_d = null;
        }
        // All settings are saved before notifyDataSetChanged, because getView reads them back
        // through Saveboolean to place the tick.
        Saveboolean.savetheamtype(activity, "TWO");
        Saveboolean.saveclassic_no_theam(activity, position);
        // -1 is below every grid position, which start at 0.
        Saveboolean.savecolor_no_theam(activity, -1);
        // Keeps the static wallpaperNo in step with the stored position for code that reads the
        // field instead of the settings.
        CalassicTheams.wallpaperNo = position;
        notifyDataSetChanged();
        Toast.makeText(activity, activity.getString(R.string.theam_applied), Toast.LENGTH_SHORT).show();
    }
}
