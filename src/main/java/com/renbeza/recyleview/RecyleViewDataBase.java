/*
 * SQLite store for the recycle bin: insertApp_Data adds a row, get_all reads the rows of one type
 * oldest first, and remove deletes rows by hide path. The hide path works as the key for removal,
 * so every row with that path goes at once, whatever its type. Each call opens the database
 * through the helper, and onCreate builds the single table on first use.
 */
package com.renbeza.recyleview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterio.allarrylist.HidendataStore;

import java.util.ArrayList;

/**
 * The recycle bin: one row per vault file of a deleted folder, with its place in the vault and its
 * original path.
 */
public class RecyleViewDataBase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_RECYCLE";
    private static final String TABLE_NAME = "RECYCLE_BIN";
    private static final String APP_ID = "id";
    /**
     * The column names are short codes; changing them needs a higher DATABASE_VERSION, since
     * onUpgrade is what rebuilds the table.
     */
    private static final String HIDE_PATH = "h_i_p";
    private static final String TYPE = "type";
    private static final String ORIGNAL_PATH = "o_i_p";

    public RecyleViewDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY," + HIDE_PATH + " TEXT,"
                + TYPE + " TEXT," + ORIGNAL_PATH + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so the bin's rows are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String hide_path, String type, String orignal_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(HIDE_PATH, hide_path);
        values.put(TYPE, type);
        values.put(ORIGNAL_PATH, orignal_path);
        db.insert(TABLE_NAME, null, values);
    }

    public ArrayList<HidendataStore> get_all(String type) {
        ArrayList<HidendataStore> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Ordered by id, which as an INTEGER PRIMARY KEY grows with each insert, so the oldest row
        // comes first; indexes 0 and 1 below follow this projection's order.
        Cursor cursor = db.query(TABLE_NAME, new String[]{HIDE_PATH, ORIGNAL_PATH}, TYPE + " = ?", new String[]{type}, null, null, APP_ID);
        while (cursor.moveToNext()) {
            HidendataStore hidendataStore = new HidendataStore();
            hidendataStore.setHiden_folder_path(cursor.getString(0));
            hidendataStore.setImage_orignal_path(cursor.getString(1));
            list.add(hidendataStore);
        }
        cursor.close();
        return list;
    }

    public void remove(String hide_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, HIDE_PATH + " = ?", new String[]{hide_path});
    }
}
