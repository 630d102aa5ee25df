/*
 * The intent's bucket id drives two MediaStore reads, images then videos, each newest first, into
 * the static Utility.cursorData list. The VaultGridAdapter shows that list, and its selection
 * indices point into it. The hide button moves every selected file through hide_file into the
 * folder keyed by Show_Hide_image_Gridview.hide_foldername. It then finishes this screen and the
 * album list.
 */
package com.telterio.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.security.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.model.MediaObject;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.File;
import java.util.ArrayList;

/**
 * The photos and videos of one gallery album (extras FOLDER_ID: its bucket, FOLDERNAME: its name).
 * The chosen ones are hidden into the vault folder Show_Hide_image_Gridview was opened on.
 */
public class Show_All_Album_Image extends AppCompatActivity {

    Show_Hide_image_Gridview.VaultGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_all_album_image);
        String bucketId = getIntent().getStringExtra("FOLDER_ID");
        TextView title = (TextView) findViewById(R.id.vaulttitle);
        title.setText(getIntent().getStringExtra("FOLDERNAME"));
        // Replaced with a fresh list on each create; the adapter and the hide loop both index this
        // same list, so it must not change between building the grid and hiding.
        Utility.cursorData = new ArrayList<>();
        read_files(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketId, false);
        read_files(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketId, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.vaultrecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        adapter = new Show_Hide_image_Gridview.VaultGridAdapter(this, Utility.cursorData);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.vaulthide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast shows and both screens stay open.
                if (adapter.getSelectedItemCount() == 0) {
                    Toast.makeText(Show_All_Album_Image.this, R.string.vault_select_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each selected index is looked up in Utility.cursorData, the list the adapter was
                // built on.
                for (int position : adapter.getSelectedItems()) {
                    hide_file(Show_All_Album_Image.this, Utility.cursorData.get(position).getPath(), Show_Hide_image_Gridview.hide_foldername);
                }
                // The album list is finished too if it is still open, so back does not return to
                // it.
                if (All_Album_Image.all_album_image != null) {
                    All_Album_Image.all_album_image.finish();
                }
                finish();
            }
        });
    }

    private void read_files(Uri uri, String bucketId, boolean video) {
        // The bucket id is bound as a selection argument, not pasted into the query text.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.Images.ImageColumns.BUCKET_ID + " = ?", new String[]{bucketId}, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // The video flag goes onto each MediaObject, so the grid can tell the two kinds apart.
            Utility.cursorData.add(new MediaObject(cursor.getString(0), video));
        }
        cursor.close();
    }

    /**
     * Moves the file under the vault folder (Utility.pathdata), records it in Hide_and_Unhide_DB and
     * takes it out of the gallery.
     */
    public static boolean hide_file(Context context, String orignal_path, String folderkey) {
        // The folder path joins Utility.fldername and folderkey with no separator between them.
        // mkdirs creates any missing parents and changes nothing if the folder exists.
        File folder = new File(Utility.pathdata + File.separator + Utility.fldername + folderkey);
        folder.mkdirs();
        // nanoTime gives each hidden file a new name with no extension, distinct for files hidden
        // one after another.
        File hide = new File(folder, String.valueOf(System.nanoTime()));
        // renameTo moves the file without copying. When it returns false, nothing is recorded and
        // the method returns false with the file left where it was.
        if (!new File(orignal_path).renameTo(hide)) {
            return false;
        }
        // The row pairs the original path with the new one, which is what allows the file to be
        // put back later. The type is always "image", even for videos.
        new Hide_and_Unhide_DB(context).insertApp_Data(orignal_path, hide.getAbsolutePath(), "image", folderkey);
        // The gallery row is deleted by its old path, so the gallery no longer lists a file that
        // has moved.
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?", new String[]{orignal_path});
        return true;
    }
}
