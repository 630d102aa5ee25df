package com.renbeza.spacecleaner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders the cleaner measures (WhatsApp media, downloads, Facebook and Messenger pictures),
 * the totals of the large-file categories, and size formatting.
 */
public class WhatsappImage {

    public static File whatsappFiles;
    public static File downloadfile;
    public static File facebookfile;
    public static File messangerfile;

    /** Byte totals of the large-file scans, added to by the Large*FileAsyncTask classes. */
    public static long LargeVideoSize = 0;
    public static long LargeImageSize = 0;
    public static long LargeAudioSize = 0;

    static {
        setfolders();
    }

    public WhatsappImage() {
        // Shared storage can be mounted after the class was loaded: each screen reads the paths
        // again.
        setfolders();
    }

    private static void setfolders() {
        File root = Environment.getExternalStorageDirectory();
        whatsappFiles = new File(root, "WhatsApp/Media");
        downloadfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        facebookfile = new File(root, "DCIM/Facebook");
        messangerfile = new File(root, "Pictures/Messenger");
    }

    /** "number unit" as the system shows file sizes, e.g. "1.50 MB". */
    public static String format_long(long size, Context context) {
        return Formatter.formatFileSize(context, size);
    }

    /** Size in megabytes, one unit for every figure, so two of them give a percentage. */
    public static double formatFileSize(long size) {
        return size / (1024.0 * 1024.0);
    }

    /**
     * The media store's files of one kind that are at least minsize bytes, as found on storage now.
     * Used by the Large*FileAsyncTask classes in the background.
     */
    static ArrayList<Clean_File_data> largeFiles(Context context, Uri uri, long minsize) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // A file already gone has length 0 and is left out.
            long size = path == null ? 0 : new File(path).length();
            if (size >= minsize) {
                list.add(new Clean_File_data(path, size));
            }
        }
        cursor.close();
        return list;
    }
}
