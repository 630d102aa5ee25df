/*
 * Lists the recycle-bin rows of type "image" and offers restore or delete for each. Both end by
 * removing the row from RecyleViewDataBase and calling load_files, which queries the table again
 * and sets a fresh adapter, so the list mirrors the table. restore compares the file's folder key
 * with the image vault folders: on a match it restores at once, otherwise it asks the user to pick
 * a folder. restore_to moves the file when needed and records it again in Hide_and_Unhide_DB.
 */
package com.renbeza.recyleview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.security.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * The recycle bin: the vault files of deleted folders. Restore puts a file back into the vault
 * folder it came from (or, when that folder is gone, one chosen from the folder list); delete
 * removes it for good.
 */
public class RecycleBinActivity extends AppCompatActivity {

    RecyleViewDataBase recyleViewDataBase;
    /**
     * Replaced as a whole by load_files before each new adapter is set, since the adapter reads it
     * by position.
     */
    ArrayList<HidendataStore> files = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclebin);
        recyleViewDataBase = new RecyleViewDataBase(this);
        listView = (ListView) findViewById(R.id.recyclelist);
        listView.setEmptyView(findViewById(R.id.recycleempty));
        load_files();
    }

    private void load_files() {
        files = recyleViewDataBase.get_all("image");
        listView.setAdapter(new RecycleAdapter());
    }

    private void restore(final HidendataStore file) {
        final FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(this);
        final ArrayList<String[]> folders = folderNmaeDatabase.get_allfoldername("imagefolder");
        // The vault folder's directory is named by its key.
        String fromkey = new File(file.getHiden_folder_path()).getParentFile().getName();
        // Only the second element of each folder row is compared, the same element restore_to
        // receives as the folder key.
        for (String[] folder : folders) {
            if (folder[1].equals(fromkey)) {
                restore_to(file, fromkey);
                return;
            }
        }
        // Reached when no folder matches; picking row which restores into that folder, and closing
        // the dialog without a pick leaves the file in the bin.
        new AlertDialog.Builder(this)
                .setTitle(R.string.vault_choose_folder)
                .setAdapter(new FolderListAdpter(folders, this, "image"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restore_to(file, folders.get(which)[1]);
                    }
                })
                .show();
    }

    private void restore_to(HidendataStore file, String folderkey) {
        String hide_path = file.getHiden_folder_path();
        File folder = new File(Utility.pathdata + File.separator + Utility.fldername + folderkey);
        // When the target is the directory the file already sits in, nothing moves and the path is
        // kept; otherwise the file is moved, and a failed rename returns early so both the file
        // and its bin row stay as they were.
        if (!folder.getAbsoluteFile().equals(new File(hide_path).getParentFile().getAbsoluteFile())) {
            folder.mkdirs();
            File moved = new File(folder, new File(hide_path).getName());
            if (!new File(hide_path).renameTo(moved)) {
                return;
            }
            hide_path = moved.getAbsolutePath();
        }
        new Hide_and_Unhide_DB(this).insertApp_Data(file.getImage_orignal_path(), hide_path, "image", folderkey);
        // Removed by the old path, the value the bin row was stored under, even when the file was
        // moved.
        recyleViewDataBase.remove(file.getHiden_folder_path());
        load_files();
    }

    private void delete(HidendataStore file) {
        // The file goes first, then its bin row.
        new File(file.getHiden_folder_path()).delete();
        recyleViewDataBase.remove(file.getHiden_folder_path());
        load_files();
    }

    class RecycleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused, so the listeners are set again on each call to point at the
            // row's current file.
            if (convertView == null) {
                convertView = LayoutInflater.from(RecycleBinActivity.this).inflate(R.layout.recyclebin_iteam, parent, false);
            }
            final HidendataStore file = files.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.recyclename);
            // Only the name part of the original path is shown, e.g. "a.jpg" for
            // "/sdcard/DCIM/a.jpg".
            name.setText(new File(file.getImage_orignal_path()).getName());
            convertView.findViewById(R.id.recyclerestore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore(file);
                }
            });
            convertView.findViewById(R.id.recycledelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(file);
                }
            });
            return convertView;
        }
    }
}
