package com.renbeza.spacecleaner;

import android.content.Context;
import android.provider.MediaStore;

/** Finds the video files of 10 MB or more and adds their sizes to WhatsappImage.LargeVideoSize. */
public abstract class LargeVideoFileAsyncTask extends LargeFileAsyncTask {

    public LargeVideoFileAsyncTask(Context context) {
        super(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 10 * 1024 * 1024);
    }

    @Override
    void addSize(long size) {
        WhatsappImage.LargeVideoSize += size;
    }
}
