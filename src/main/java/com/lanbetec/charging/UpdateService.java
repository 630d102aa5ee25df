package com.lanbetec.charging;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Runs from boot or the first screen on. It holds the native ads that the lock screens and the
 * charging screen share, and listens for the charger, which a receiver declared in the manifest
 * no longer hears on newer Android.
 */
public class UpdateService extends Service {
    public static NativeAd nativeAd;
    public static UnifiedNativeAd unifiedNativeAdPasswordScreen;
    private BatterReceiver batterReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batterReceiver = new BatterReceiver();
        registerReceiver(batterReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(batterReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
