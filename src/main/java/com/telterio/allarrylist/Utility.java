/*
 * Holds app-wide static state and helpers: storage paths on external storage, shared lists and
 * selection flags, colour and icon tables, and routines that size and place grid cells. The sizing
 * routines divide MainActivity.width by values from TabClass methods, using whatever width is set
 * when they are called. Cell, inner image, title and option button positions are all fractions of
 * that one cell size. Other helpers decode Base64 images, read a stored image string, check GIF
 * names, convert dp to pixels and test whether a package is installed.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.renbeza.security.R;

import java.io.File;
import java.util.ArrayList;

public class Utility {
    /**
     * The trailing slash matters: setDatbasePath appends ".Data/" directly, giving ".Nev
     * Vault/.Data/".
     */
    public static String fldername = ".Nev Vault/";
    public static ArrayList<MediaObject> cursorData;

    public static int stopPosition = 0;

    public static ArrayList<HidendataStore> hide_video_path;

    public static boolean[] image_selction;

    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    public static String pathdata = Environment.getExternalStorageDirectory().toString() + "/Android/data";


    public static String pathdata_selfe = Environment.getExternalStorageDirectory().toString() + "/Android/data/Nev Privacy break-in-alert";
    public static ArrayList<String> openfolerlist_handel;

    /**
     * Created at class load, unlike cursorData, hide_video_path and openfolerlist_handel, which
     * start as null.
     */
    public static ArrayList<android.graphics.Bitmap> load_bitmap_data = new ArrayList<>();
    /**
     * Returns true when folderkey is in openfolerlist_handel. An empty list skips the loop and
     * gives false. A null list throws a NullPointerException inside the try, which is caught and
     * also gives false.
     */
    public static boolean isPassword_give_alreay(String folderkey) {

        try {

            for (int i = 0; i < openfolerlist_handel.size(); i++) {
                if (openfolerlist_handel.contains(folderkey)) {
                    return true;
                }
            }

        }

        catch (NullPointerException e) {
            return false;
        }
        return false;
    }
    /**
     * Makes the cell a square of width / Rowandcolum() and the inner image 10% smaller, all in
     * integer division. For example, width 1080 and 3 gives 360 and 360 - 36 = 324.
     */
    public static void setimageview( ImageView imageview, ImageView imageocer) {
        imageview.getLayoutParams().height = MainActivity.width / TabClass.Rowandcolum();
        imageview.getLayoutParams().width = MainActivity.width / TabClass.Rowandcolum();
        imageocer.getLayoutParams().height = MainActivity.width / TabClass.Rowandcolum() - (MainActivity.width / TabClass.Rowandcolum() / 10);
        imageocer.getLayoutParams().width = MainActivity.width / TabClass.Rowandcolum() - (MainActivity.width / TabClass.Rowandcolum() / 10);
    }

    /**
     * A square of width / fiveRowandcolum() with no inner inset.
     */
    public static void setimageview_show( ImageView imageview) {
        imageview.getLayoutParams().height = MainActivity.width / TabClass.fiveRowandcolum();
        imageview.getLayoutParams().width = MainActivity.width / TabClass.fiveRowandcolum();
    }

    /**
     * The cell size is computed in integer division before becoming a float. The title then sits
     * an eighth of the cell in and cell - cell/3.4 down; for example, cell 360 gives x 45 and y
     * about 254.1. Screens 480 px wide or less get 10sp text, others 12sp.
     */
    public static void setimageview_textmargime(TextView title, Context activity) {
        float mallow_hight = MainActivity.width / TabClass.Rowandcolum();
        float x = mallow_hight / 8;
        float y = mallow_hight - (float) (mallow_hight / 3.4);
        if (MainActivity.width <= 480) {
            title.setTextSize(10);
        }

        else {
            title.setTextSize(12);
        }
        title.setY(y);
        title.setX(x);
        title.setTextColor(activity.getResources().getColor(R.color.gray_f_color));
    }

    /**
     * Both offsets are fractions of one cell. In the narrow branch, mallow_hight / 5 and
     * mallow_hight / 2 are integer divisions, so fractions are dropped before the cast. For a wide
     * screen with cell 360, x is 180 + 76.6 = 256.6 and y is 360 - 109.1 = 250.9.
     */
    public static void setOptionButoon_po(MaterialRippleLayout optionbuttion) {
        float x = 0;
        float y = 0;
        int mallow_hight = MainActivity.width / TabClass.Rowandcolum();
        if (MainActivity.width <= 480) {

            y = (float) mallow_hight - (float) (mallow_hight / 3.3);
            x = (float) (mallow_hight / 2) + (float) (mallow_hight / 5);
        }

        else {

            y = (float) mallow_hight - (float) (mallow_hight / 3.3);
            x = (float) (mallow_hight / 2) + (float) (mallow_hight / 4.7);
        }
        optionbuttion.setY(y);
        optionbuttion.setX(x);
    }
    /**
     * Same scheme as setimageview but sized by first_screen_row(), with the float cast back to
     * int. For example, 1080 / 4 = 270 gives a cell of 270 and an inner image of 243.
     */
    public static void setimageview_firstscreen( ImageView imageview,  ImageView imageocer) {
        float newtwidth = MainActivity.width / TabClass.first_screen_row();
        imageview.getLayoutParams().height = (int) newtwidth;
        imageview.getLayoutParams().width = (int) newtwidth;
        imageocer.getLayoutParams().height = (int) (newtwidth - (newtwidth / 10));
        imageocer.getLayoutParams().width = (int) (newtwidth - (newtwidth / 10));
    }
    /**
     * Like setimageview_textmargime but using first_screen_row() and a y offset of cell/3.5, in
     * float. For example, cell 270 gives x 33.75 and y about 192.9.
     */
    public static void setimageview_textmargime_firstscreen(TextView title, Context activity) {
        float x;
        float y;
        float mallow_hight = MainActivity.width / TabClass.first_screen_row();
        x = mallow_hight / 8;
        y = mallow_hight - (float) (mallow_hight / 3.5);
        if (MainActivity.width <= 480) {
            title.setTextSize(10);
        }
        else {
            title.setTextSize(12);
        }
        title.setY(y);
        title.setX(x);
        title.setTextColor(activity.getResources().getColor(R.color.gray_f_color));
    }

    /**
     * Wide screens use cell/3.5 down and cell/4 past the middle, narrow ones cell/3.3 and cell/5.
     * Here mallow_hight is a float, so no fraction is lost.
     */
    public static void setOptionButoon_po_firstscreen(MaterialRippleLayout optionbuttion) {
        float x = 0;
        float y = 0;
        float mallow_hight = MainActivity.width / TabClass.first_screen_row();
        if (MainActivity.width <= 480) {
            y = mallow_hight - (float) (mallow_hight / 3.3);
            x = mallow_hight / 2 + mallow_hight / 5;
        }

        else {
            y = mallow_hight - (float) (mallow_hight / 3.5);
            x = mallow_hight / 2 + mallow_hight / 4;
        }
        optionbuttion.setY(y);
        optionbuttion.setX(x);
    }

    /**
     * Scales by densityDpi / 160, the baseline density, so 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Throws ClassCastException unless the background is a GradientDrawable or null. The drawable
     * returned is the view's own, so changing its colour changes the view.
     */
    public static GradientDrawable buttoncolor(View title) {
        return (GradientDrawable) title.getBackground();

    }

    /**
     * Checks only the ending of the name, with no dot required, so both "photo.GIF" and "nogif"
     * match.
     */
    public static boolean IsGiffile(java.io.File file_image) {
        return file_image.getName().toLowerCase().endsWith("gif") || file_image.getName().toUpperCase().endsWith("GIF");
    }

    /**
     * Any exception, such as a null string or invalid Base64, yields null. BitmapFactory also
     * returns null when the bytes are not an image.
     */
    public static Bitmap StringToBitMap(String imageString) {
        try {
            byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * Reads key "Image" from the same "PROJECT_NAME" file that ShowCaseView uses, returning ""
     * when it is unset.
     */
    public static String getImage(Activity context) {
        SharedPreferences pref = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);

        return pref.getString("Image", "");
    }

    /**
     * Returns true only if PackageManager finds the package.
     */
    public static boolean appInstalledOrNot(String packageName, Activity context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            // Only whether this call throws matters; the returned package info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static int[] files_typ_im = {R.drawable.limage, R.drawable.vloding, R.drawable.pdf,
            R.drawable.music, R.drawable.text, R.drawable.apk, R.drawable.zip, R.drawable.rar,
            R.drawable.word, R.drawable.notfind};


    public static String current_playing_path = "";
    public static String[] recommended = {"com.whatsapp",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.bsb.hike",
            "com.viber.voip",
            "com.skype.raider",
            "com.instagram.android",
            "com.twitter.android",
            "com.android.settings",
            "com.imo.android.imoim",
            "com.pinterest",
            "com.snapchat.android",
            "jp.naver.line.android",
            "com.facebook.mlite",
            "com.facebook.lite",
            "com.quora.android",
            "com.tumblr"};

    public static String sharepath = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.anky.albumgallerydemo/cache";
    /**
     * The three colour tables run in parallel, with 17 entries each and the last two black in all
     * of them. The same index gives related shades, for example "#F44336", "#e33d31" and "#ae2c23"
     * at index 2.
     */
    public static String[] colorname = {"#3C8EDA", "#2C33A0", "#F44336", "#135C93",
            "#5F7D88", "#DF9D00", "#E91E63", "#2196F3", "#009688", "#FF9800",
            "#9C27B0", "#9B7159", "#F97800", "#673AB7", "#67CBB7", "#000000", "#000000"};
    public static String[] colorname2 = {"#3B89D5", "#262c91", "#e33d31", "#12568a",
            "#57737d", "#d09300", "#d91c5c", "#1987de", "#00897c", "#ed8d00",
            "#8f24a1", "#8d6651", "#e87001", "#5f35a9", "#5cb7a5", "#000000", "#000000"};
    public static String[] colorname3 = {"#2E66A5", "#121761", "#ae2c23", "#0e436c",
            "#3e525a", "#a17201", "#a31545", "#035ea6", "#00645b", "#b86e01",
            "#6b1b78", "#674a3a", "#ba5b03", "#482880", "#3d7e71", "#000000", "#000000"};
}
