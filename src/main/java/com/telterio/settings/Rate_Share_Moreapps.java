package com.telterio.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.renbeza.security.R;

/**
 * Rate, share, feedback and social-page actions. Every action leaves the app through an intent; the
 * addresses are kept in the strings.
 */
public class Rate_Share_Moreapps {

    public static boolean isNetworkAvaliable(Context context) {
        return isNetworkAvaliable(context, false);
    }

    /**
     * true when a network is connected. When there is none and showmessage is true, a toast says
     * so.
     */
    public static boolean isNetworkAvaliable(Context context, boolean showmessage) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (!connected && showmessage) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /** Opens this app's page in the store. */
    public static void reteapp(Activity activity) {
        openstore(activity, activity.getPackageName());
    }

    /** Opens the store page of the pro app. */
    public static void open_proapp(Activity activity) {
        openstore(activity, activity.getString(R.string.pro_package));
    }

    /** Opens the developer's list of apps in the store. */
    public static void moreapps(Activity activity) {
        openview(activity, "market://search?q=pub:" + activity.getString(R.string.developer_name));
    }

    /** Sends the app's store link through any app that shares text. */
    public static void shareapp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " "
                + activity.getString(R.string.store_web_link) + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_via)));
    }

    /** Starts an e-mail to the feedback address; the drawer's contact-us uses it too. */
    public static void feedback(Activity activity) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback_subject));
        try {
            activity.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static void fblike(Activity activity) {
        openview(activity, activity.getString(R.string.like_page));
    }

    public static void gp(Activity activity) {
        openview(activity, activity.getString(R.string.second_page));
    }

    public static void tp(Activity activity) {
        openview(activity, activity.getString(R.string.third_page));
    }

    private static void openstore(Activity activity, String packagename) {
        openview(activity, "market://details?id=" + packagename);
    }

    private static void openview(Activity activity, String address) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }
}
