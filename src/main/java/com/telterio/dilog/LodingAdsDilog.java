package com.telterio.dilog;

import android.app.Activity;
import android.os.Bundle;

import com.renbeza.security.R;

/**
 * The "loading ad" screen shown just before a full-screen ad; whoever shows the ad closes it
 * through the static lodingAdsDilog.
 */
public class LodingAdsDilog extends Activity {
    public static LodingAdsDilog lodingAdsDilog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lodingadsdilog);
        lodingAdsDilog = this;
    }

    @Override
    protected void onDestroy() {
        if (lodingAdsDilog == this) {
            lodingAdsDilog = null;
        }
        super.onDestroy();
    }
}
