package com.renbeza.spacecleaner;

import android.content.Context;
import android.provider.MediaStore;

/** Finds the image files of 1 MB or more and adds their sizes to WhatsappImage.LargeImageSize. */
public abstract class LargeImageFileAsyncTask extends LargeFileAsyncTask {

    public LargeImageFileAsyncTask(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1 * 1024 * 1024);
    }

    @Override
    void addSize(long size) {
        WhatsappImage.LargeImageSize += size;
    }
}
