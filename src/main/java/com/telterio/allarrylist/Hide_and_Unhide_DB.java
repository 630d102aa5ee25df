/*
 * Keeps a SQLite record of hidden files: for each one it stores the original path, the hidden
 * path, a folder name and a numeric type value, all in one table. The database file sits in a
 * folder on external storage built from Utility's path fields. Rows are added through
 * insertApp_Data, and most lookups filter by type and folder through getListDataByNumber. The
 * getters return column 1 (original path) or column 2 (hidden path) of a matching row, and "" when
 * nothing matches. Four of them also write the match count into the static image_number_in_folder,
 * so a caller reads that field right after the call.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Because it extends SQLiteOpenHelper, the table is created on the first open and dropped and
 * rebuilt whenever DATABASE_VERSION rises.
 */
public class Hide_and_Unhide_DB extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String IMAGE_0rignal_PATH = "o_i_p";
    private static final String HIDE_IMAGE_PATH = "h_i_p";
    /**
     * Queries bind the type as a string, and the column's INTEGER affinity lets SQLite match a
     * numeric string such as "3" against the stored integer.
     */
    private static final String TYPE_IM_V = "CLICK_POSS";
    private static final String DATABASE_NAME = "VAULT_HIDE";
    private static final String TABLE_NAME = "MALLOW_VALUT_HIDE";
    private static final String APP_ID = "id";
    public static String clickpo = "-1";
    /**
     * Holds the row count of the most recent lookup by getcoverpic, ge_image_orignal,
     * getcoverpic_otherfiles or get_hideFile_Orignal_path. It is static and shared by all
     * instances, so it reflects whichever of these ran last.
     */
    public static int image_number_in_folder = 0;
    private static final String FOLDER_NAME = "foldername";


    public Hide_and_Unhide_DB(Context context) {
        // The name passed is an absolute path from setDatbasePath, so the database file lives in
        // that external folder rather than in the app's own database directory.
        super(context, setDatbasePath(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This column order fixes the cursor indexes used elsewhere: 0 id, 1 original path, 2
        // hidden path, 3 folder name, 4 type.
        String CREATE_MEMBERS_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGE_0rignal_PATH + " TEXT," + HIDE_IMAGE_PATH + " TEXT," + FOLDER_NAME + " TEXT," + TYPE_IM_V + " INTEGER" + ")";

        db.execSQL(CREATE_MEMBERS_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Removes every record; this class does not touch the files the records point to.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * SQLite assigns the id because it is left out of values. No duplicate check is made, so
     * inserting the same hidden path twice yields two rows, and remove then deletes both.
     */
    public void insertApp_Data(String orignal_path, String hide_path, String click_poss, String Folder_name) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(IMAGE_0rignal_PATH, orignal_path);
        values.put(HIDE_IMAGE_PATH, hide_path);
        values.put(TYPE_IM_V, click_poss);
        values.put(FOLDER_NAME, Folder_name);


        db.insert(TABLE_NAME, null, values);

    }

    /**
     * Deletes every row whose hidden path equals hide_path, in any folder and of any type.
     */
    public void remove(String hide_path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, HIDE_IMAGE_PATH + " = ?", new String[]{String.valueOf(hide_path)});

        db.close();
    }

    /**
     * Deletes every row whose folder name matches, whatever the type.
     */
    public void remove_after_movefile(String Folder_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, FOLDER_NAME + " = ?", new String[]{String.valueOf(Folder_name)});

        db.close();
    }

    /**
     * Collects the original and hidden path of each row that matches both type and folder, in
     * cursor order, and returns an empty list when none match.
     */
    public ArrayList<HidendataStore> getAllapps_lock_unlock(String type_i_v, String folder_name) {

        ArrayList<HidendataStore> hidendataStoreslist = new ArrayList<HidendataStore>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(type_i_v, folder_name);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HidendataStore hidendataStore = new HidendataStore();

                // Index 1 is the original path and index 2 the hidden path, following onCreate's
                // column order.
                String image_Orignal_path = cursor.getString(1);
                String hide_image_path = cursor.getString(2);
                hidendataStore.setHiden_folder_path(hide_image_path);
                hidendataStore.setImage_orignal_path(image_Orignal_path);
                hidendataStoreslist.add(hidendataStore);
                System.out.println("" + image_Orignal_path);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return hidendataStoreslist;
    }

    /**
     * The null where clause empties the whole table across every folder and type.
     */
    public void clear_allunlockapp() {

        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_NAME, null, null);

    }

    /**
     * A row must match both filters. The caller owns the returned cursor and must close it.
     */
    public synchronized Cursor getListDataByNumber(String type_i_v, String folder_name) {

        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? AND " + FOLDER_NAME + " = ?";

        return db.rawQuery(selectQuery, new String[]{String.valueOf(type_i_v), String.valueOf(folder_name)});
    }

    /**
     * Returns the hidden path of the last (newest) matching row, or "" when there is none. The clickpo
     * parameter shadows the static field.
     */
    public String getcoverpic(String clickpo, String folder) {
        String path = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(clickpo, folder);
        // The count is stored before the cursor moves, so image_number_in_folder is set even when
        // the result is "".
        image_number_in_folder = cursor.getCount();
        if (cursor.moveToLast()) {
            path = cursor.getString(2);

        }

        cursor.close();

        db.close();

        return path;

    }

    /**
     * Counts rows of one type across all folders, for example three rows of type 2 spread over two
     * folders gives 3.
     */
    public int get_hide_image_size(String type_clicppo) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type_clicppo)});

        int count = cursor.getCount();
        System.out.println("");
        cursor.close();

        return count;
    }

    /**
     * This is static because it runs inside the super(...) call, before the instance exists. With
     * the default fields it builds ".../Android/data/.Nev Vault/.Data", creates any missing
     * directories and appends "/VAULT_HIDE". The result of mkdirs is ignored, so a failure only
     * shows when the database is opened.
     */
    private static String setDatbasePath() {

        File folder = new File(Utility.pathdata
                + File.separator + Utility.fldername + ".Data/");

        folder.mkdirs();

        return folder.getAbsolutePath() + "/" + DATABASE_NAME;
    }

    /**
     * Looks up one hidden file within a type and returns the first match's original path, or "" if
     * there is none.
     */
    public String ge_image_orignal(String clickpo, String hide_image_path) {

        String path = "";
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase db1 = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? " + "AND" + " " + HIDE_IMAGE_PATH + " = ?";

        Cursor cursor = db1.rawQuery(selectQuery, new String[]{String.valueOf(clickpo), String.valueOf(hide_image_path)});

        image_number_in_folder = cursor.getCount();

        if (cursor.moveToFirst()) {

            path = cursor.getString(1);

        }

        cursor.close();

        db.close();

        return path;

    }

    /**
     * Returns the first matching row as {hidden path, original path}, or {"", ""} when there is no
     * match. Unlike getcoverpic, it takes the first row, not the last.
     */
    public String[] getcoverpic_otherfiles(String clickpo, String folder) {
        String[] path = {"", ""};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(clickpo, folder);
        image_number_in_folder = cursor.getCount();
        if (cursor.moveToFirst()) {
            path[0] = cursor.getString(2);
            path[1] = cursor.getString(1);
            System.out.println("");
        }

        cursor.close();

        db.close();

        return path;

    }

    /**
     * Finds the original path by hidden path and folder, ignoring type, and returns "" when
     * absent.
     */
    public String get_hideFile_Orignal_path(String hide_path, String folder_name) {
        String orignal_path = "";


        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteDatabase db1 = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + HIDE_IMAGE_PATH + " = ? " + "AND" + " " + FOLDER_NAME + " = ?";

        Cursor cursor = db1.rawQuery(selectQuery, new String[]{String.valueOf(hide_path), String.valueOf(folder_name)});
        image_number_in_folder = cursor.getCount();

        if (cursor.moveToFirst()) {
            orignal_path = cursor.getString(1);
            System.out.println("");
        }

        cursor.close();

        db.close();


        return orignal_path;
    }
}
