/*
 * Loads the imagefolder rows from FolderNmaeDatabase into folder_list and shows them through
 * Hide_album_Adpter, which reports taps and long taps back through the ClickListener methods here.
 * A tap on an open folder starts Show_Hide_image_Gridview, and a long tap shows FolderOption; a
 * locked folder gets the FolderPassword dialog in both cases. folder_list is reloaded and the
 * adapter rebuilt in onResume and after a delete, so positions the adapter reports index the
 * current list.
 */
package com.telterio.showhideimage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;

import java.util.ArrayList;

/**
 * The vault's folder list as a screen of its own: the same folders as the home page, in a grid of
 * TabClass.Rowandcolum() columns, with the same add, open, password and option dialogs.
 */
public class Hide_ImageAlbumActivity extends AppCompatActivity implements Hide_album_Adpter.ViewHolder.ClickListener {

    /**
     * Static reference to the current screen, refreshed in onResume.
     */
    public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    /**
     * Each entry has the shown name at [0] and the folder key at [1]; they go out as
     * FOLDERORIGNALNAME and FOLDERNAME.
     */
    ArrayList<String[]> folder_list = new ArrayList<>();
    RecyclerView mRecyclerView;
    Hide_album_Adpter hide_album_Adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaultfolderlayout);
        hide_ImageAlbumActivity = this;
        folderNmaeDatabase = new FolderNmaeDatabase(this);
        folderPasswordDatabase = new FolderPasswordDatabase(this);
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // With no folders, a default "My Image" folder is created; onResume reloads folder_list
        // before anything is shown.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.vaultrecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
        ImageView fab = (ImageView) findViewById(R.id.vaultfab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FolderDilog folderDilog = new FolderDilog(Hide_ImageAlbumActivity.this, "Hide_ImageAlbumActivity");
                folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                folderDilog.show();
                folderDilog.setCanceledOnTouchOutside(false);
                folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hide_ImageAlbumActivity = this;
        // Runs after onCreate too, so this is where the grid gets its first adapter; it also picks
        // up folders changed while this screen was in the background.
        update_adpter_after_Add_folder("", true);
    }

    /**
     * Reloads folder_list and sets a fresh adapter rather than notifying the old one, so positions
     * match the reloaded list; isenavle goes to Hide_album_Adpter as given.
     */
    public void update_adpter_after_Add_folder(String foldername, boolean isenavle) {
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        hide_album_Adpter = new Hide_album_Adpter(this, folder_list, false, mRecyclerView, this, isenavle, "Hide_ImageAlbumActivity");
        mRecyclerView.setAdapter(hide_album_Adpter);
    }

    /**
     * A folder counts as open when it has no password (ispassword returns "null") or when
     * Utility.isPassword_give_alreay reports true for its key. For example, a key with a password
     * entry and false from that call is locked.
     */
    private boolean isopen(int position) {
        String key = folder_list.get(position)[1];
        return folderPasswordDatabase.ispassword(key).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(key);
    }

    @Override
    public void onItemClicked(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (position < 0) {
            return;
        }
        if (isopen(position)) {
            Intent intent = new Intent(this, Show_Hide_image_Gridview.class);
            intent.putExtra("FOLDERNAME", folder_list.get(position)[1]);
            intent.putExtra("FOLDERORIGNALNAME", folder_list.get(position)[0]);
            startActivity(intent);
        } else {
            password_Poup(position);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        if (position >= 0) {
            option_dilog_Call(position);
        }
        // Returns true even for a negative position, so the long press counts as handled.
        return true;
    }

    public void option_dilog_Call(int posions) {
        // Opening the options on a locked folder first asks for its password.
        if (isopen(posions)) {
            FolderOption folderOption = new FolderOption(this, "IMAGE", folder_list, posions, "Hide_ImageAlbumActivity");
            folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            folderOption.show();
            folderOption.setCanceledOnTouchOutside(false);
            folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            password_Poup(posions);
        }
    }

    private void password_Poup(int posions) {
        FolderPassword folderPassword = new FolderPassword(this, folder_list, false, posions);
        folderPassword.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderPassword.show();
        folderPassword.setCanceledOnTouchOutside(false);
        folderPassword.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * As on the home page: the folder's files go to the recycle bin and the folder is removed; the
     * last folder stays.
     */
    public void update_adpter_after_delete_folder(int posions) {
        // With a single folder left, deletion is refused, so at least one folder remains.
        if (folder_list.size() == 1) {
            Toast.makeText(this, "can not delete", Toast.LENGTH_SHORT).show();
            return;
        }
        String foldername = folder_list.get(posions)[1];
        Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(this);
        ArrayList<HidendataStore> hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        // For each hidden file, a recycle-bin row with its hidden and original paths is added,
        // then its row in Hide_and_Unhide_DB is removed; the type "image" is used for both.
        for (int i = 0; i < hideimagepath.size(); i++) {
            recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "image", hideimagepath.get(i).getImage_orignal_path());
            hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
        }
        // The folder row is removed after its files are handled, then the list and adapter are
        // rebuilt.
        folderNmaeDatabase.Delete_folder(foldername);
        update_adpter_after_Add_folder("", false);
    }
}
