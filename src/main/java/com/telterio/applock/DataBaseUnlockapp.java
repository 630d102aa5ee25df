/*
 * Stores the package names of locked apps in a one-column SQLite table whose column is the primary
 * key. insertApp_Data locks an app, Delete_app unlocks it, and is_applocked asks about one. The
 * static pakagename field, shared across the process and separate from the table, holds the app
 * whose lock screen is open.
 */
package com.telterio.applock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The apps the user has locked, one row per package name.
 */
public class DataBaseUnlockapp extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "APPLOCK";
    private static final String TABLE_NAME = "LOCKED_APP";
    private static final String PAKAGE = "pakagename";
    /**
     * The app whose lock screen was opened last; the lock screens send it on with a right
     * password or fingerprint.
     */
    public static String pakagename = "";

    public DataBaseUnlockapp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + PAKAGE + " TEXT PRIMARY KEY" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String pakage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PAKAGE, pakage);
        // CONFLICT_IGNORE leaves an existing row alone, so locking an app twice keeps one row and
        // raises no error.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void Delete_app(String pakage) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, PAKAGE + " = ?", new String[]{pakage});
    }

    public boolean is_applocked(String pakage) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{PAKAGE}, PAKAGE + " = ?", new String[]{pakage}, null, null, null);
        // moveToFirst is true only when a row matched, and the primary key keeps that to one row
        // at most.
        boolean locked = cursor.moveToFirst();
        cursor.close();
        return locked;
    }
}
