/*
 * Builds a new AlertDialog on the held activity each time show runs, taking the title and body
 * from string resources; pressing OK only dismisses it, and nothing is recorded.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renbeza.security.R;

/**
 * The terms of use in a dialog, closed with OK.
 */
public class SimpleEula {
    /**
     * The dialog attaches to this activity's window, so the activity must still be alive when show
     * runs.
     */
    private Activity mActivity;

    public SimpleEula(Activity context) {
        mActivity = context;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getResources().getString(R.string.terms_title))
                .setMessage(mActivity.getResources().getString(R.string.eula))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
