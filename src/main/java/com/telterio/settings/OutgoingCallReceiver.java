package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The dial-code way back in that LauncherHide offers while the launcher icon is hidden: a call to
 * "#*" followed by the saved PIN is cancelled and the app starts as its launcher does, through
 * StartFromSharing. Any other number goes on untouched.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = getResultData();
        if (number == null) {
            number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        }
        if (("#*" + SavePasswordand_emailid.getPassword(context)).equals(number)) {
            setResultData(null);
            Intent start = new Intent(context, StartFromSharing.class);
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
