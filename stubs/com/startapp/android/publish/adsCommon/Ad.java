// Stand-in for the StartApp SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public abstract class Ad {
    protected final Context context;

    protected Ad(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return false;
    }
}
