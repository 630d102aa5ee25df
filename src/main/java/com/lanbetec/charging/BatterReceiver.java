/*
 * Reacts to power, battery and boot broadcasts. Power connect and disconnect, gated on the saved
 * "CHARGINGTIMEING" flag, record the charging state and re-register a runtime instance for
 * battery-changed updates. Those updates pass level, Fahrenheit temperature, health and charging
 * state to CommonActivity.Setbattery_Info. Boot completion starts UpdateService without checking
 * the flag.
 */
package com.lanbetec.charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;

public class BatterReceiver extends BroadcastReceiver {
    /**
     * Static so the separately created runtime instance reads the charging state set on power
     * connect or disconnect.
     */
    public static boolean ischarged = false;
    static BroadcastReceiver breReceiver;
    public static int level;
    public static boolean isactivitycall = true;
    public static float temperature;
    int helt;
    Context receivedContext;
    TextView animatorButton;

    @Override
    public void onReceive(Context context, Intent intent) {
        receivedContext = context;
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            register_battercha(context);
            this.ischarged = true;
            // Nothing in this class sets it back to true, so CommonActivity is launched at most
            // once while these statics live.
            if (isactivitycall) {
                isactivitycall = false;
                Intent mainIntent = new Intent(receivedContext, CommonActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            this.ischarged = false;
            register_battercha(context);
        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            level = intent.getIntExtra("level", 0);
            helt = intent.getIntExtra("health", 0);
            // Reported in tenths of a degree Celsius; kept in Fahrenheit
            temperature = (intent.getIntExtra("temperature", 0)) / 10;
            temperature = temperature * 9 / 5 + 32;
            CommonActivity.Setbattery_Info(level, temperature, helt, ischarged);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            startservics(context);
        }
    }

    private void register_battercha(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed broadcasts reach only receivers registered at runtime. Each connect or
        // disconnect replaces the earlier instance, so one stays registered.
        if (breReceiver != null) {
            context.getApplicationContext().unregisterReceiver(breReceiver);
        }
        breReceiver = new BatterReceiver();
        context.getApplicationContext().registerReceiver(breReceiver, filter);
    }

    private void startservics(Context mconContext) {
        Intent intentService = new Intent(mconContext, UpdateService.class);
        mconContext.startService(intentService);
    }
}
