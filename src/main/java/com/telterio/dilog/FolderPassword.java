/*
 * Both modes key the password by entry [1] of folder_list at possition and store or compare it
 * through FolderPasswordDatabase. Setting a password also tells an open FolderPasswordSetting
 * screen to refresh its check mark. A right password adds the key to the shared
 * Utility.openfolerlist_handel list and then starts Show_Hide_image_Gridview with the key and the
 * shown name. A wrong one clears the field and keeps the dialog open.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.FolderPasswordSetting;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;

/**
 * A vault folder's password. With setpassword true it takes a new password twice and saves it;
 * otherwise it asks for the saved one and, when right, keeps the folder open for this session and
 * opens it.
 */
public class FolderPassword extends Dialog {

    Activity activity;
    ArrayList<String[]> folder_list;
    /**
     * True to set a new password, false to check the saved one before opening the folder.
     */
    boolean setpassword;
    int possition;

    public FolderPassword(Activity activity, ArrayList<String[]> folder_list, boolean setpassword, int possition) {
        super(activity);
        this.activity = activity;
        this.folder_list = folder_list;
        this.setpassword = setpassword;
        this.possition = possition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderpassword);
        // Read once when the dialog is created; the click handler uses this key, not the position.
        final String key = folder_list.get(possition)[1];
        final FolderPasswordDatabase folderPasswordDatabase = new FolderPasswordDatabase(activity);
        final EditText password = (EditText) findViewById(R.id.folderpasswordedit);
        final EditText confirm = (EditText) findViewById(R.id.folderpasswordconfirm);
        // The confirm field appears only when setting a password.
        confirm.setVisibility(setpassword ? View.VISIBLE : View.GONE);
        findViewById(R.id.folderok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so leading and trailing spaces are part of the password.
                String pass = password.getText().toString();
                if (setpassword) {
                    // For example, "12" typed twice is saved, while "12" against "21", or an empty
                    // first field, shows the mismatch toast and keeps the dialog open.
                    if (pass.length() == 0 || !pass.equals(confirm.getText().toString())) {
                        Toast.makeText(activity, R.string.vault_password_not_match, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    folderPasswordDatabase.insert_password(key, pass);
                    if (FolderPasswordSetting.folderPasswordSetting != null) {
                        // Refreshes the settings screen only while its static reference is set.
                        FolderPasswordSetting.folderPasswordSetting.setchakebutton();
                    }
                    dismiss();
                } else if (pass.equals(folderPasswordDatabase.ispassword(key))) {
                    if (Utility.openfolerlist_handel == null) {
                        Utility.openfolerlist_handel = new ArrayList<>();
                    }
                    // The key is added every time the right password is given, so it can appear in
                    // the list more than once.
                    Utility.openfolerlist_handel.add(key);
                    Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
                    // FOLDERNAME carries the key, and FOLDERORIGNALNAME carries the name shown to
                    // the user.
                    intent.putExtra("FOLDERNAME", key);
                    intent.putExtra("FOLDERORIGNALNAME", folder_list.get(possition)[0]);
                    activity.startActivity(intent);
                    dismiss();
                } else {
                    // Clears the field for another try; the dialog stays open.
                    password.setText("");
                    Toast.makeText(activity, R.string.vault_wrong_password, Toast.LENGTH_SHORT).show();
                }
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
