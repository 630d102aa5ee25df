package com.renbeza.spacecleaner;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Finds the video files of 10 MB or more in the background and adds their sizes to
 * WhatsappImage.LargeVideoSize. Ontick runs when the search starts, onRecived with the list when it ends.
 */
public abstract class LargeVideoFileAsyncTask extends AsyncTask<Void, Void, ArrayList<Clean_File_data>> {

    static final long MINSIZE = 10 * 1024 * 1024;

    Context context;

    public LargeVideoFileAsyncTask(Context context) {
        this.context = context;
    }

    public abstract void onRecived(ArrayList<Clean_File_data> list);

    public abstract void Ontick();

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    @Override
    protected ArrayList<Clean_File_data> doInBackground(Void... voids) {
        return WhatsappImage.largeFiles(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MINSIZE);
    }

    @Override
    protected void onPostExecute(ArrayList<Clean_File_data> list) {
        for (Clean_File_data data : list) {
            WhatsappImage.LargeVideoSize += data.getSize();
        }
        onRecived(list);
    }
}
