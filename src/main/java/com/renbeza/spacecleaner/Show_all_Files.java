/*
 * Shows every file of one cleaner category and deletes the ones the user ticks. onCreate builds
 * the list once through category_files, FilesAdapter draws it, and row clicks flip each entry's
 * ischecked flag. The delete button runs delete_checked, which removes the ticked files from
 * storage and from the media store. It then sets the category's AfterDeleteFiles flag and
 * finishes. The same seven category strings pick the file source, the title and the flag, and any
 * unmatched string falls to the Messenger branch in all three.
 */
package com.renbeza.spacecleaner;

import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The files of one cleaner category (extra OPTIONTYPE, with its measured TotalFileSize): the user
 * ticks files and deletes them; AfterDeleteFiles then makes Menu_CleanSpace measure that category
 * again.
 */
public class Show_all_Files extends AppCompatActivity {

    String optiontype;
    ArrayList<Clean_File_data> files;
    FilesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_all_files);
        // The extra must be present: category_files, optiontype_name and set_afterdelete all call
        // equalsIgnoreCase on it.
        optiontype = getIntent().getStringExtra("OPTIONTYPE");
        // The total shown is the one the caller measured, 0 when the extra is missing; it is not
        // added up from the listed files.
        long total = getIntent().getLongExtra("TotalFileSize", 0);

        // Built once; the list does not change while the screen is open, since a delete finishes
        // the activity.
        files = category_files(optiontype);

        ((TextView) findViewById(R.id.allfilestitle)).setText(optiontype_name(optiontype));
        ((TextView) findViewById(R.id.allfilestotal)).setText(WhatsappImage.format_long(total, this));
        findViewById(R.id.allfilesback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ListView listView = (ListView) findViewById(R.id.allfileslist);
        adapter = new FilesAdapter();
        listView.setAdapter(adapter);

        findViewById(R.id.allfilesdelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_checked();
            }
        });
    }

    /** The large-file categories come from Menu_CleanSpace's last scan, the folders are read now. */
    private ArrayList<Clean_File_data> category_files(String type) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        // These strings must match, apart from case, what the caller puts in OPTIONTYPE, or the
        // type falls through to a folder scan.
        if (type.equalsIgnoreCase("LargevVideo")) {
            // addAll copies references, so a tick sets ischecked on the same Clean_File_data
            // objects that Menu_CleanSpace's list holds.
            list.addAll(Menu_CleanSpace.largeVideoList);
        } else if (type.equalsIgnoreCase("LargeImage")) {
            list.addAll(Menu_CleanSpace.largeImageList);
        } else if (type.equalsIgnoreCase("LargeAudio")) {
            list.addAll(Menu_CleanSpace.largeAudioList);
        } else {
            add_folder_files(category_folder(type), list);
        }
        return list;
    }

    private File category_folder(String type) {
        if (type.equalsIgnoreCase("WhatsApp")) {
            return WhatsappImage.whatsappFiles;
        } else if (type.equalsIgnoreCase("DownloadFiles")) {
            return WhatsappImage.downloadfile;
        } else if (type.equalsIgnoreCase("FaceBookFiles")) {
            return WhatsappImage.facebookfile;
        }
        // Every type not matched above, including an unknown one, reads the Messenger folder.
        return WhatsappImage.messangerfile;
    }

    private void add_folder_files(File folder, ArrayList<Clean_File_data> list) {
        File[] children = folder.listFiles();
        // A missing or unreadable folder lists as null and adds nothing, so the screen shows an
        // empty list.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are walked depth first, so files appear grouped by folder in listing
                // order.
                add_folder_files(child, list);
            } else {
                list.add(new Clean_File_data(child.getAbsolutePath(), child.length()));
            }
        }
    }

    private int optiontype_name(String type) {
        if (type.equalsIgnoreCase("WhatsApp")) {
            return R.string.WhatsApp_Media;
        } else if (type.equalsIgnoreCase("LargevVideo")) {
            return R.string.LargeVideosFiles;
        } else if (type.equalsIgnoreCase("LargeImage")) {
            return R.string.LargeImagesFiles;
        } else if (type.equalsIgnoreCase("LargeAudio")) {
            return R.string.LargeAudioFiles;
        } else if (type.equalsIgnoreCase("DownloadFiles")) {
            return R.string.Download;
        } else if (type.equalsIgnoreCase("FaceBookFiles")) {
            return R.string.Facebook;
        }
        return R.string.Messanger;
    }

    private void delete_checked() {
        int deleted = 0;
        for (Clean_File_data data : files) {
            // The && skips the delete for unticked files, and the media store row is removed only
            // when the file itself is gone. A failed delete is not counted and shows no error.
            if (data.isIschecked() && new File(data.getPath()).delete()) {
                // The gallery must not list a file that is gone.
                getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns.DATA + " = ?", new String[]{data.getPath()});
                deleted++;
            }
        }
        // Zero covers both nothing ticked and every delete failing; both show the same toast and
        // keep the screen open.
        if (deleted == 0) {
            Toast.makeText(this, R.string.clean_select_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set only after at least one file is gone, so Menu_CleanSpace measures again
        // only when something changed.
        set_afterdelete(optiontype);
        finish();
    }

    private void set_afterdelete(String type) {
        if (type.equalsIgnoreCase("WhatsApp")) {
            AfterDeleteFiles.ISWhatsapp = true;
        } else if (type.equalsIgnoreCase("LargevVideo")) {
            AfterDeleteFiles.ISVideo = true;
        } else if (type.equalsIgnoreCase("LargeImage")) {
            AfterDeleteFiles.ISImage = true;
        } else if (type.equalsIgnoreCase("LargeAudio")) {
            AfterDeleteFiles.ISAudio = true;
        } else if (type.equalsIgnoreCase("DownloadFiles")) {
            AfterDeleteFiles.ISdownload = true;
        } else if (type.equalsIgnoreCase("FaceBookFiles")) {
            AfterDeleteFiles.ISFacebook = true;
        } else {
            AfterDeleteFiles.ISMessanger = true;
        }
    }

    class FilesAdapter extends BaseAdapter {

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
            if (convertView == null) {
                // Rows are recycled, so every field below is set again on each bind.
                convertView = getLayoutInflater().inflate(R.layout.show_all_files_row, parent, false);
            }
            final Clean_File_data data = files.get(position);
            final CheckBox check = (CheckBox) convertView.findViewById(R.id.filecheck);
            ((TextView) convertView.findViewById(R.id.filename)).setText(new File(data.getPath()).getName());
            ((TextView) convertView.findViewById(R.id.filesize)).setText(WhatsappImage.format_long(data.getSize(), Show_all_Files.this));
            // Set from the data each time, so a recycled row does not keep the previous row's
            // tick.
            check.setChecked(data.isIschecked());
            // A new listener on each bind captures this position's data and checkbox, and the
            // whole row is the tap target.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data is flipped first and the checkbox copies it, so the two cannot
                    // drift apart.
                    data.setIschecked(!data.isIschecked());
                    check.setChecked(data.isIschecked());
                }
            });
            return convertView;
        }
    }
}
