package com.renbeza.boost;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.text.DecimalFormat;

/**
 * Memory figures from the framework's ActivityManager, and ending an app's background processes.
 * getRaminfo keeps the previous and the current free memory, so after a reading before and one
 * after cleaning, FreeramCurrent - FreeramPrivaous is the memory freed.
 */
public class RamInfo {

    Activity activity;
    ActivityManager activityManager;
    /**
     * True for the boost screen, which ends processes; false for a screen that only reads the
     * figures.
     */
    boolean isboost;

    public long FreeramCurrent = 0;
    public long FreeramPrivaous = 0;

    public RamInfo(Activity activity, boolean isboost) {
        this.activity = activity;
        this.isboost = isboost;
        activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public void getRaminfo() {
        FreeramPrivaous = FreeramCurrent;
        FreeramCurrent = freeRamMemorySize();
    }

    public void cleaneram(String packageName) {
        if (isboost) {
            activityManager.killBackgroundProcesses(packageName);
        }
    }

    public long totalRamMemorySize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    public long freeRamMemorySize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * "number unit", e.g. "1.5 GB" or "0 MB": the number and the unit are split on the space.
     * Less than nothing (memory taken up meanwhile) reads as nothing freed.
     */
    public String format_long(long size) {
        if (size <= 0) {
            return "0 MB";
        }
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
