package com.renbeza.spacecleaner;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Finds the image files of 1 MB or more in the background and adds their sizes to
 * WhatsappImage.LargeImageSize. Ontick runs when the search starts, onRecived with the list when it ends.
 */
public abstract class LargeImageFileAsyncTask extends AsyncTask<Void, Void, ArrayList<Clean_File_data>> {

    static final long MINSIZE = 1 * 1024 * 1024;

    Context context;

    public LargeImageFileAsyncTask(Context context) {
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
        return WhatsappImage.largeFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MINSIZE);
    }

    @Override
    protected void onPostExecute(ArrayList<Clean_File_data> list) {
        for (Clean_File_data data : list) {
            WhatsappImage.LargeImageSize += data.getSize();
        }
        onRecived(list);
    }
}
