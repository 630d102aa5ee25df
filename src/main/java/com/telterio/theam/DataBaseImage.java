/*
 * Keeps the user's wallpaper pictures in the SQLite table theam_image, with an auto-increment id,
 * a name and the image bytes as a blob. SQLiteOpenHelper runs onCreate on first open and onUpgrade
 * when the version rises; onUpgrade drops the table, so every stored picture is lost.
 * getAllContacts reads all rows in id order and fills the imagename field in step, so index i of
 * the returned list and of imagename describe the same row. deleteimage removes rows by name.
 */
package com.telterio.theam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own wallpaper pictures, one row per picture: its name and its encoded image bytes.
 */
public class DataBaseImage extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "theamimage";
    /**
     * Raising this number makes onUpgrade run on the next open, which discards all saved pictures.
     */
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_IMAGE = "theam_image";
    static final String KEY_ID = "id";
    static final String KEY_NAME = "name";
    static final String KEY_IMAGE = "image";

    /** Names of the pictures in the order of the last getAllContacts. */
    public List<String> imagename = new ArrayList<>();

    public DataBaseImage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by id later gives insertion order even after
        // deletions.
        db.execSQL("CREATE TABLE " + TABLE_IMAGE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NAME + " TEXT, " + KEY_IMAGE + " BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE);
        onCreate(db);
    }

    /** All pictures, oldest first; fills imagename in the same order. */
    public List<byte[]> getAllContacts() {
        List<byte[]> images = new ArrayList<>();
        // Cleared first so imagename always has the same length and order as the returned list;
        // calling twice does not duplicate names.
        imagename.clear();
        SQLiteDatabase db = getReadableDatabase();
        // The projection lists name then image, which is why the loop reads column 0 as text and
        // column 1 as a blob; KEY_ID is the sort column.
        Cursor cursor = db.query(TABLE_IMAGE, new String[]{KEY_NAME, KEY_IMAGE}, null, null, null, null, KEY_ID);
        try {
            while (cursor.moveToNext()) {
                imagename.add(cursor.getString(0));
                images.add(cursor.getBlob(1));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return images;
    }

    public void deleteimage(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // The name is a bound argument, and every row with that name is deleted; a name with no
        // row deletes nothing.
        db.delete(TABLE_IMAGE, KEY_NAME + " = ?", new String[]{name});
    }
}
