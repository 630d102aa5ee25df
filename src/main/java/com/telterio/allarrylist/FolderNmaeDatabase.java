/*
 * Keeps the list of vault folders in its own SQLite database, one row per folder. Folders are
 * added with insertApp_Data, listed by type with get_allfoldername, and renamed or deleted by key;
 * the integer id only orders the list. Delete_folder here removes only this table's rows, while
 * the password database has its own Delete_folder for the same key.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The vault folders: one row per folder with its display name, its key (the name of its directory
 * under the vault, which never changes) and its type.
 */
public class FolderNmaeDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_FOLDER";
    private static final String TABLE_NAME = "FOLDER_NAME";
    private static final String APP_ID = "id";
    private static final String NAME = "name";
    private static final String KEY = "folderkey";
    private static final String TYPE = "type";

    public FolderNmaeDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY, SQLite fills it with a rising rowid on each insert;
        // the key column has no unique constraint.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY," + NAME + " TEXT,"
                + KEY + " TEXT," + TYPE + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String name, String key, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        values.put(KEY, key);
        values.put(TYPE, type);
        // A second insert with the same key adds a second row rather than replacing the first.
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * Each entry is {display name, key}, in the order the folders were made.
     */
    public ArrayList<String[]> get_allfoldername(String type) {
        ArrayList<String[]> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Ordering by id gives creation order: folders made as A, B, C come back as A, B, C, even
        // after B is renamed.
        Cursor cursor = db.query(TABLE_NAME, new String[]{NAME, KEY}, TYPE + " = ?", new String[]{type}, null, null, APP_ID);
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }

    public void rename_folder(String key, String newname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, newname);
        // Every row with this key gets the new name, and the key itself is left unchanged.
        db.update(TABLE_NAME, values, KEY + " = ?", new String[]{key});
    }

    public void Delete_folder(String key) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY + " = ?", new String[]{key});
    }
}
