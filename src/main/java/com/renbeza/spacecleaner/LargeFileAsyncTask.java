package com.renbeza.spacecleaner;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Finds the media files of at least minsize bytes in the background and hands each one's size to addSize.
 * Ontick runs when the search starts, onRecived with the list when it ends. The large video, image and audio
 * tasks are this search over their own media.
 */
abstract class LargeFileAsyncTask extends AsyncTask<Void, Void, ArrayList<Clean_File_data>> {

    Context context;
    Uri uri;
    long minsize;

    LargeFileAsyncTask(Context context, Uri uri, long minsize) {
        this.context = context;
        this.uri = uri;
        this.minsize = minsize;
    }

    public abstract void onRecived(ArrayList<Clean_File_data> list);

    public abstract void Ontick();

    abstract void addSize(long size);

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    @Override
    protected ArrayList<Clean_File_data> doInBackground(Void... voids) {
        return WhatsappImage.largeFiles(context, uri, minsize);
    }

    @Override
    protected void onPostExecute(ArrayList<Clean_File_data> list) {
        for (Clean_File_data data : list) {
            addSize(data.getSize());
        }
        onRecived(list);
    }
}
