package com.renbeza.spacecleaner;

import android.content.Context;
import android.provider.MediaStore;

/** Finds the audio files of 5 MB or more and adds their sizes to WhatsappImage.LargeAudioSize. */
public abstract class LargeAudioFileAsyncTask extends LargeFileAsyncTask {

    public LargeAudioFileAsyncTask(Context context) {
        super(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 5 * 1024 * 1024);
    }

    @Override
    void addSize(long size) {
        WhatsappImage.LargeAudioSize += size;
    }
}
