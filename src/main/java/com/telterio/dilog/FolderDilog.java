package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.showhideimage.MenuScreen;

/**
 * Asks for a new vault folder's name and creates the folder; an empty name is refused. The second
 * argument names the screen whose folder list is refreshed ("MenuScreen" or the folder screen).
 */
public class FolderDilog extends Dialog {

    Activity activity;
    String from;

    public FolderDilog(Activity activity, String from) {
        super(activity);
        this.activity = activity;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdilog);
        final EditText name = (EditText) findViewById(R.id.foldernameedit);
        findViewById(R.id.folderok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String foldername = name.getText().toString().trim();
                if (foldername.length() == 0) {
                    Toast.makeText(activity, R.string.vault_enter_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The key names the folder's directory in the vault and stays when it is renamed.
                new FolderNmaeDatabase(activity).insertApp_Data(foldername, String.valueOf(System.currentTimeMillis()), "imagefolder");
                if (from.equalsIgnoreCase("MenuScreen")) {
                    if (MenuScreen.hide_ImageAlbumActivity != null) {
                        MenuScreen.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, true);
                    }
                } else if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername, true);
                }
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
