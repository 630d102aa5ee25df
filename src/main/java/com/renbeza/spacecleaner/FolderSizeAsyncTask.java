package com.renbeza.spacecleaner;

import android.os.AsyncTask;

import java.io.File;

/**
 * Adds up the sizes of every file under a folder in the background. Ontick runs on the UI thread
 * when the count starts, onRecived with the total (0 for a missing folder) when it ends.
 */
public abstract class FolderSizeAsyncTask extends AsyncTask<Void, Void, Long> {

    String path;

    public FolderSizeAsyncTask(String path) {
        this.path = path;
    }

    public abstract void onRecived(Long size);

    public abstract void Ontick();

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    @Override
    protected Long doInBackground(Void... voids) {
        return folderSize(new File(path));
    }

    @Override
    protected void onPostExecute(Long size) {
        onRecived(size);
    }

    static long folderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += folderSize(f);
        }
        return size;
    }
}
