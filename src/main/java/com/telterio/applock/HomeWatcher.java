/*
 * Watches the close-system-dialogs broadcast and turns its "reason" extra into listener calls:
 * "homekey" calls onHomePressed and "recentapps" calls onHomeLongPressed. setOnHomePressedListener
 * must come before startWatch, because it creates the receiver that startWatch registers; called
 * first, startWatch does nothing.
 */
package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells its listener when the Home key (or the recent-apps key, as a long press) closes the system
 * dialogs, which is the broadcast Android sends for both.
 */
public class HomeWatcher {
    static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private Context mContext;
    private IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerRecevier mRecevier;
    /**
     * Stops startWatch from registering the receiver a second time when it is called again.
     */
    private boolean iswatching = false;

    public HomeWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Each call makes a new receiver. A call after startWatch leaves the registered one in
        // place, but that one reads mListener, so it still reaches the new listener.
        mRecevier = new InnerRecevier();
    }

    public void startWatch() {
        if (mRecevier != null && !iswatching) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                mContext.registerReceiver(mRecevier, mFilter, Context.RECEIVER_EXPORTED);
            else
                mContext.registerReceiver(mRecevier, mFilter);
            iswatching = true;
        }
    }

    class InnerRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // Broadcasts with no reason extra, or those arriving before a listener is set, are
            // ignored; any other reason matches neither test below.
            if (reason == null || mListener == null)
                return;
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                mListener.onHomePressed();
            } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                mListener.onHomeLongPressed();
            }
        }
    }
}
