/*
 * Binds folder rows to list views, showing each folder's name and a cover thumbnail loaded through
 * Glide. Each row is a String array: index 0 is the name shown, and index 1 is the key passed to
 * the cover, hidden-folder and password stores. Every getView call queries those stores again, so
 * each bound row reflects whatever they hold at that moment rather than anything cached in the
 * adapter.
 */
package com.renbeza.recyleview;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

public class FolderListAdpter extends BaseAdapter {
    private LayoutInflater l_Inflater;

    Activity activity;
    CoverPhoto_DataBase coverPhoto_DataBase;
    /**
     * Reused scratch field, overwritten with the custom-cover rows of whichever position getView
     * is binding.
     */
    ArrayList<String[]> conerpicArrayList;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    FolderPasswordDatabase folderPasswordDatabase;
    ArrayList<String[]> folder_list_name;
    /**
     * Activity type text, used as the first key of both cover lookups.
     */
    String imageviewType;


    /**
     * The three store helpers are built once here from the activity and reused for every row.
     */
    public FolderListAdpter(ArrayList<String[]> folderlistName, Activity ActivityContext, String activitytype) {
        activity = ActivityContext;
        folder_list_name = folderlistName;
        l_Inflater = LayoutInflater.from(activity);
        coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
        folderPasswordDatabase = new FolderPasswordDatabase(activity);
        imageviewType = activitytype;

    }

    public int getCount() {
        return folder_list_name.size();
    }

    public Object getItem(int position) {
        return folder_list_name.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row gets them back from
        // the holder stored as its tag.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.recylevirefolderadpter, null);
            holder = new ViewHolder();

            holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
            holder.coverpic = (ImageView) convertView.findViewById(R.id.coverpic);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name.get(position)[1]);
        String foldercover = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name.get(position)[1]);
        String conerpic = "null";
        // Only the first custom-cover row counts, and its index 1 holds the image path; the text
        // "null" marks that no custom cover is set.
        if (conerpicArrayList.size() > 0) {
            conerpic = conerpicArrayList.get(0)[1];
        }
        // Fall back to the folder's own cover when no custom cover is set or its file is gone
        if (!conerpic.equalsIgnoreCase("null")) {
            if (!new File(conerpic).exists()) {
                conerpic = foldercover;
            }
        } else {
            conerpic = foldercover;
        }

        // A password lookup result of "null" means the folder is unprotected, so its cover is
        // shown directly.
        if (folderPasswordDatabase.ispassword(folder_list_name.get(position)[1]).equalsIgnoreCase("null")) {
            Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString())
                    .centerCrop()
                    .placeholder(R.drawable.limage)
                    .override(160, 160)
                    .into(holder.coverpic);
        } else {
            // A protected folder still shows its cover once Utility reports its password was
            // already given.
            if (Utility.isPassword_give_alreay(folder_list_name.get(position)[1])) {
                Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString())
                        .centerCrop()
                        .placeholder(R.drawable.limage)
                        .override(160, 160)
                        .into(holder.coverpic);
            } else {
                // Otherwise the cover is withheld and the folderlock placeholder stands in for it.
                Glide.with(activity).load(Uri.fromFile(new File("")).toString())
                        .centerCrop()
                        .placeholder(R.drawable.folderlock)
                        .override(160, 160)
                        .into(holder.coverpic);
            }
        }

        // Index 0 of the row holds the name shown beside the cover.
        holder.txt_itemName.setText(folder_list_name.get(position)[0]);
        return convertView;
    }

    /**
     * Caches a row's two child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView txt_itemName;
        ImageView coverpic;

    }

}
