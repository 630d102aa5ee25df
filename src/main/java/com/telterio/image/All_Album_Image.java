/*
 * onCreate reads images and then videos from MediaStore into one map keyed by bucket id, so a
 * folder holding both becomes a single album. The LinkedHashMap keeps first-insertion order, so
 * albums with images come in image order before video-only ones. The list goes to
 * GalleryAlbumAdapter together with the static chakelayout flag. The static all_album_image lets
 * Show_All_Album_Image finish this screen after hiding files.
 */
package com.telterio.image;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.image.adapter.GalleryAlbumAdapter;
import com.renbeza.security.R;
import com.telterio.model.GalleryPhotoAlbum;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The device's gallery albums (MediaStore buckets of photos and videos), each with its newest file
 * and its count; a tap opens Show_All_Album_Image for that album.
 */
public class All_Album_Image extends AppCompatActivity {

    /**
     * Handed to GalleryAlbumAdapter when the list is built; its effect lies in that adapter.
     */
    public static boolean chakelayout = true;
    public static All_Album_Image all_album_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        all_album_image = this;
        LinkedHashMap<String, GalleryPhotoAlbum> albums = new LinkedHashMap<>();
        read_albums(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albums);
        read_albums(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, albums);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.albumrecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GalleryAlbumAdapter(this, this, new ArrayList<>(albums.values()), chakelayout, recyclerView));
    }

    private void read_albums(Uri uri, LinkedHashMap<String, GalleryPhotoAlbum> albums) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // Rows come newest first, so the first row of each bucket creates its album and supplies
        // the cover path, and later rows only add to the count. Example: a bucket with 3 images
        // and 2 videos is created by the image pass with its newest image and count 3, then the
        // video pass raises it to 5 and keeps the image cover.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves the map as it is, giving fewer or no albums instead of a crash.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(1);
            GalleryPhotoAlbum album = albums.get(bucketId);
            if (album == null) {
                albums.put(bucketId, new GalleryPhotoAlbum(bucketId, cursor.getString(2), cursor.getString(0), 1));
            } else {
                album.setTotalCount(album.getTotalCount() + 1);
            }
        }
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so a newer screen's reference survives
        // an older one's late destroy.
        if (all_album_image == this) {
            all_album_image = null;
        }
    }
}
