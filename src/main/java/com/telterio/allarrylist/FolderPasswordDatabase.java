/*
 * Stores one password per vault folder key in its own SQLite database. The key is the primary key,
 * so insert_password overwrites an existing password instead of adding a row, and ispassword finds
 * at most one row. A folder with no row reads back as the four-letter text "null", not a Java
 * null.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The password of each protected vault folder, by folder key.
 */
public class FolderPasswordDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_FOLDER_PASSWORD";
    private static final String TABLE_NAME = "FOLDER_PASSWORD";
    private static final String KEY = "folderkey";
    private static final String PASSWORD = "password";

    public FolderPasswordDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY + " TEXT PRIMARY KEY," + PASSWORD + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert_password(String key, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(PASSWORD, password);
        // CONFLICT_REPLACE removes the old row for this key and inserts the new one, so setting a
        // password twice keeps only the latest.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The folder's password, or the text "null" when it has none.
     */
    public String ispassword(String key) {
        // This default is returned unchanged when no row matches the key.
        String password = "null";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{PASSWORD}, KEY + " = ?", new String[]{key}, null, null, null);
        if (cursor.moveToFirst()) {
            password = cursor.getString(0);
        }
        cursor.close();
        return password;
    }

    public void Delete_folder(String key) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting a key that has no row removes nothing and raises no error.
        db.delete(TABLE_NAME, KEY + " = ?", new String[]{key});
    }
}
