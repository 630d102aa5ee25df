/*
 * The dialog holds the folder list and a position in it, and every action works on the entry at
 * that position. Rename and delete are carried out through the static album screen named by from.
 * Rename updates the name in FolderNmaeDatabase by the folder's key and then asks that screen to
 * refresh, while delete is handed to the screen entirely, by position. The password action passes
 * the whole list and the position on to FolderPasswordSetting. Each action that completes closes
 * the dialog; an empty rename keeps it open.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.settings.FolderPasswordSetting;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.showhideimage.MenuScreen;

import java.util.ArrayList;

/**
 * A vault folder's options: rename, delete (its files go to the recycle bin) and its password
 * setting. The last argument names the screen that shows the folder list.
 */
public class FolderOption extends Dialog {

    Activity activity;
    String type;
    /**
     * In each entry, [0] is the shown name and [1] the key under which the database finds the
     * folder.
     */
    ArrayList<String[]> folder_list;
    /**
     * Must be a valid index into folder_list, since onCreate reads the title from it at once.
     */
    int possition;
    String from;

    public FolderOption(Activity activity, String type, ArrayList<String[]> folder_list, int possition, String from) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.folder_list = folder_list;
        this.possition = possition;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderoption);
        TextView title = (TextView) findViewById(R.id.folderoptiontitle);
        title.setText(folder_list.get(possition)[0]);
        final View renamelayout = findViewById(R.id.renamelayout);
        final EditText name = (EditText) findViewById(R.id.foldernameedit);
        findViewById(R.id.renamefolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the current name and shows the rename field only after this tap.
                name.setText(folder_list.get(possition)[0]);
                renamelayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.folderok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  Trip " is saved as "Trip" and a name of only spaces counts as
                // empty.
                String foldername = name.getText().toString().trim();
                if (foldername.length() == 0) {
                    Toast.makeText(activity, R.string.vault_enter_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Renames by key, and the key itself is unchanged, so the folder's data stays
                // where it was.
                new FolderNmaeDatabase(activity).rename_folder(folder_list.get(possition)[1], foldername);
                if (from.equalsIgnoreCase("MenuScreen")) {
                    // The same refresh call FolderDilog makes after creating a folder, here given
                    // the new name.
                    MenuScreen.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, true);
                } else {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, true);
                }
                dismiss();
            }
        });
        findViewById(R.id.deletefolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the screen's list must still be in the same
                // order as folder_list.
                if (from.equalsIgnoreCase("MenuScreen")) {
                    MenuScreen.hide_ImageAlbumActivity.update_adpter_after_delete_folder(possition);
                } else {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(possition);
                }
                dismiss();
            }
        });
        findViewById(R.id.folderpassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FolderPasswordSetting.class);
                // The list of String arrays travels as a Serializable extra, together with the
                // position, to the password settings screen.
                intent.putExtra("FOLDERLIST", folder_list);
                intent.putExtra("FOLDER_POSSITION", possition);
                activity.startActivity(intent);
                dismiss();
            }
        });
        findViewById(R.id.foldercancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
