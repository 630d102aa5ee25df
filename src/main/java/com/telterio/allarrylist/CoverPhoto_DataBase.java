/*
 * Reads the cover picture chosen for a vault folder from its own SQLite database. The table has no
 * primary key or unique constraint, so one type and key pair can match several rows, and
 * get_coverpic returns all of them in the order SQLite yields them.
 */
package com.telterio.allarrylist;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The chosen cover picture of each vault folder, by type and folder key.
 */
public class CoverPhoto_DataBase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_COVER";
    private static final String TABLE_NAME = "COVER_PHOTO";
    private static final String KEY = "folderkey";
    private static final String PATH = "path";
    private static final String TYPE = "type";

    public CoverPhoto_DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY + " TEXT," + PATH + " TEXT," + TYPE + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and every chosen cover with it, then creates it again empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Each entry is {folder key, cover path}; empty when the folder has no chosen cover.
     */
    public ArrayList<String[]> get_coverpic(String type, String key) {
        ArrayList<String[]> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Type and key are bound as arguments rather than joined into the SQL, so a key holding
        // quotes matches literally; a row with the right key but another type is not returned.
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY, PATH}, TYPE + " = ? AND " + KEY + " = ?", new String[]{type, key}, null, null, null);
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }
}
