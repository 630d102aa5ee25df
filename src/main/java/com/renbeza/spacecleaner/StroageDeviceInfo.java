package com.renbeza.spacecleaner;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * Where the removable SD card is, and the total and free bytes of internal and external storage.
 */
public class StroageDeviceInfo {

    Context context;

    public StroageDeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * The root path of a mounted removable card, "" when there is none. The app's own folder on
     * each volume ends in "/Android/data/<package>/files"; the card root is what comes before.
     */
    public String getExternalSdCardPath() {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && Environment.isExternalStorageRemovable(dirs[i])) {
                String path = dirs[i].getAbsolutePath();
                int end = path.indexOf("/Android/data");
                return end > 0 ? path.substring(0, end) : path;
            }
        }
        return "";
    }

    public static long getTotalExternalMemorySize(File path) {
        StatFs stat = new StatFs(path.getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableExternalMemorySize(File path) {
        StatFs stat = new StatFs(path.getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getTotalInternalMemorySize() {
        return getTotalExternalMemorySize(Environment.getDataDirectory());
    }

    public static long getAvailableInternalMemorySize() {
        return getAvailableExternalMemorySize(Environment.getDataDirectory());
    }
}
