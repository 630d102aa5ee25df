/*
 * A SQLite helper for one table of break-in records: each row has an auto-increment id, an app
 * name and a picture path. insert adds one row, getAllLockedapp reads every row ordered by id, and
 * clearDatabase deletes all rows; each of them closes the database before returning. Raising the
 * schema version drops the table and loses every record.
 */
package com.mivino.IntruderSelfe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Which app each break-in picture was taken on: one row per picture, {app name, picture path}.
 */
public class HackAppPakageDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "HackAppPakageDB";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "HACKAPP";
    private static final String KEY_ID = "id";
    private static final String KEY_APPNAME = "appname";
    private static final String KEY_PATH = "path";

    public HackAppPakageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, even after deletes, so ordering by id keeps insertion
        // order after clearDatabase too.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_APPNAME + " TEXT, " + KEY_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long insert(String appName, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APPNAME, appName);
        values.put(KEY_PATH, path);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        long id = db.insert(TABLE_NAME, null, values);
        db.close();
        return id;
    }

    /**
     * Every picture, oldest first, as {app name, picture path}.
     */
    public ArrayList<String[]> getAllLockedapp() {
        ArrayList<String[]> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordering by KEY_ID gives oldest first; PhotoListActivity reverses the list to show the
        // newest first.
        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_APPNAME, KEY_PATH}, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            // Indexes 0 and 1 follow the projection order above: app name, then path.
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        db.close();
        return list;
    }

    public void clearDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row but keeps the table and its id sequence.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }
}
