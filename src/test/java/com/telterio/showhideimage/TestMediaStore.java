/*
 * Replaces the device media index in tests with a content provider under the MediaStore authority
 * that keeps every row in one in-memory SQLite table. The kind of media is taken from the URI
 * path: an insert under an image or video URI stamps media_type, and queries and deletes on those
 * URIs are filtered to that type, while a URI with neither segment sees all rows. put writes a
 * small JPEG into external storage and indexes it through the content resolver, so register must
 * run first for the insert to reach this provider.
 */
package com.telterio.showhideimage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The device's media index for tests: a provider under the "media" authority over one SQLite
 * table, so MediaStore queries see the files a test puts in external storage.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * In-memory database made in onCreate; its rows live only as long as this provider instance.
     */
    SQLiteDatabase db;

    public static void register() {
        // Robolectric creates the provider and binds it to the media authority, so later resolver
        // calls on media URIs reach it.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a real JPEG (or a video file's bytes) under external storage and indexes it. */
    public static File put(String dir, String name, String bucketId, boolean video) throws Exception {
        // dir is relative to external storage; mkdirs reports false when the folder already
        // exists, and that is ignored.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // The same 8x8 JPEG bytes are written whether video is true or false.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, dir);
        // MediaStore keeps DATE_ADDED in seconds, hence the division by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(
                video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, date_added INTEGER, media_type INTEGER)");
        return true;
    }

    private static int type(Uri uri) {
        String path = uri.getPath();
        // A path such as /external/video/media gives the video type, /external/images/media the
        // image type, and /external/file gives -1, meaning no type filter.
        return path.contains("/video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : path.contains("/images/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : -1;
    }

    private static String where(Uri uri, String selection) {
        // For an image URI with selection "bucket_id=?", the result is "media_type = 1 AND
        // (bucket_id=?)".
        String typed = type(uri) == -1 ? null : "media_type = " + type(uri);
        if (selection == null) {
            return typed;
        }
        // The brackets keep an OR in the caller's selection from getting past the type filter.
        return typed == null ? selection : typed + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The caller's values are changed in place; an insert under an untyped URI stores -1.
        values.put("media_type", type(uri));
        // The new row id is appended to the URI; it is -1 if SQLite rejected the insert.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates change nothing and report zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
