/*
 * Reads the folder key from the intent, loads that folder's rows from Hide_and_Unhide_DB in
 * load_files, and shows them as MediaObject items in a five-column grid of VaultGridAdapter.
 * hidefiles and the adapter's list are built in the same order, so a selected adapter position
 * indexes hidefiles directly. Unhide passes the selected positions through unhide_file and
 * reloads. Add stores the folder key in hide_foldername before opening All_Album_Image, and
 * onResume reloads so newly hidden files show up.
 */
package com.telterio.showhideimage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renbeza.security.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.image.All_Album_Image;
import com.telterio.model.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One vault folder (extras FOLDERNAME: its key, FOLDERORIGNALNAME: its shown name): its hidden
 * photos and videos in a grid. A tap selects; unhide moves the chosen back to where they came from;
 * add picks more from the gallery albums and hides them here.
 */
public class Show_Hide_image_Gridview extends AppCompatActivity {

    /**
     * The folder that Show_All_Album_Image hides into.
     */
    public static String hide_foldername = "My Image";
    /**
     * Folder key from FOLDERNAME, used for loading and as the add target.
     */
    String foldername;
    /**
     * Rows in the order load_files got them; index i matches adapter position i.
     */
    ArrayList<HidendataStore> hidefiles = new ArrayList<>();
    RecyclerView recyclerView;
    VaultGridAdapter adapter;
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_hide_image_grid);
        foldername = getIntent().getStringExtra("FOLDERNAME");
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        TextView title = (TextView) findViewById(R.id.vaulttitle);
        title.setText(getIntent().getStringExtra("FOLDERORIGNALNAME"));
        recyclerView = (RecyclerView) findViewById(R.id.vaultrecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        findViewById(R.id.vaultadd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide_foldername is static and stays set to this key after the picker returns.
                hide_foldername = foldername;
                startActivity(new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class));
            }
        });
        findViewById(R.id.vaultunhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and nothing changes.
                if (adapter.getSelectedItemCount() == 0) {
                    Toast.makeText(Show_Hide_image_Gridview.this, R.string.vault_select_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int position : adapter.getSelectedItems()) {
                    // The boolean from unhide_file is not read; a file whose move returns false
                    // keeps its row and appears again after the reload.
                    unhide_file(Show_Hide_image_Gridview.this, hidefiles.get(position));
                }
                // The reload builds a new adapter, which also empties the selection.
                load_files();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also shows files hidden through the picker that the add button starts.
        load_files();
    }

    private void load_files() {
        // Photos and videos are both stored with type "image"; isvideo tells them apart by the
        // extension of the original path.
        hidefiles = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        ArrayList<MediaObject> files = new ArrayList<>();
        for (HidendataStore hidendataStore : hidefiles) {
            files.add(new MediaObject(hidendataStore.getHiden_folder_path(), isvideo(hidendataStore.getImage_orignal_path())));
        }
        adapter = new VaultGridAdapter(this, files);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Moves a hidden file back to its original path and drops its row.
     */
    public static boolean unhide_file(Context context, HidendataStore hidendataStore) {
        // The original's parent folder is recreated so the rename has a target; mkdirs does
        // nothing when the folder already exists.
        File orignal = new File(hidendataStore.getImage_orignal_path());
        orignal.getParentFile().mkdirs();
        // File.renameTo returns false instead of throwing, for example when source and target are
        // on different file systems; the row then stays and false is returned.
        if (!new File(hidendataStore.getHiden_folder_path()).renameTo(orignal)) {
            return false;
        }
        new Hide_and_Unhide_DB(context).remove(hidendataStore.getHiden_folder_path());
        // Scanning the restored path lets the platform media index list the file again; the null
        // arguments mean no MIME type and no callback.
        MediaScannerConnection.scanFile(context, new String[]{orignal.getAbsolutePath()}, null, null);
        return true;
    }

    public static boolean isvideo(String path) {
        // Lower-casing first lets upper-case extensions match: "clip.MOV" is a video, "photo.jpg"
        // is not.
        String name = path.toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm")
                || name.endsWith(".avi") || name.endsWith(".mov") || name.endsWith(".m4v") || name.endsWith(".flv");
    }

    /**
     * Grid of photos (thumbnails) and videos (thumbnail with the video icon); a tap selects.
     */
    public static class VaultGridAdapter extends SelectableAdapter<VaultGridAdapter.ViewHolder> {
        Context context;
        List<MediaObject> files;

        public VaultGridAdapter(Context context, List<MediaObject> files) {
            this.context = context;
            this.files = files;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.vault_grid_iteam, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            MediaObject file = files.get(position);
            // Glide loads the hidden file by its file URI, cropped to fill the cell; videos get a
            // different placeholder.
            Glide.with(context).load(Uri.fromFile(new File(file.getPath())).toString())
                    .centerCrop().placeholder(file.isVideo() ? R.drawable.vloding : R.drawable.limage)
                    .into(holder.thumb);
            holder.videoicon.setVisibility(file.isVideo() ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the marker's space, so cells do not change size when toggled;
            // selection is read by position from SelectableAdapter.
            holder.selected.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // which may be stale after the list moves.
                    toggleSelection(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumb, videoicon, selected;

            ViewHolder(View v) {
                super(v);
                thumb = (ImageView) v.findViewById(R.id.vaultthumb);
                videoicon = (ImageView) v.findViewById(R.id.vaultvideoicon);
                selected = (ImageView) v.findViewById(R.id.vaultselected);
            }
        }
    }
}
