package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Locks a newly installed app while the "lock new apps" setting (Lock_new_App) is on. An update
 * of an app already installed is not a new app.
 */
public class NewAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                && Saveboolean.getbooleandata(context, "Lock_new_App")) {
            new DataBaseUnlockapp(context).insertApp_Data(intent.getData().getSchemeSpecificPart());
        }
    }
}
