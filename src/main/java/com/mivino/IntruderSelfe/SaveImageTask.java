package com.mivino.IntruderSelfe;

import android.content.Context;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a break-in picture under Utility.pathdata_selfe, records the app it was taken on in
 * HackAppPakageDB and sets "SELFE", which shows the home page's red dot until the pictures are
 * seen.
 */
public class SaveImageTask {

    public SaveImageTask(byte[] data, Context context, String appName) {
        File dir = new File(Utility.pathdata_selfe);
        dir.mkdirs();
        File file;
        try {
            // A new name every time, even for two pictures in the same millisecond.
            file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        new HackAppPakageDB(context).insert(appName, file.getAbsolutePath());
        Saveboolean.savebooleandata(context, "SELFE", true);
    }
}
