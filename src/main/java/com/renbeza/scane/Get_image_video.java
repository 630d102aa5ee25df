package com.renbeza.scane;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Paths of the photos and videos the device's media store still shows, newest first. Files hidden
 * in the vault are taken out of the media store, so they are not counted.
 */
public class Get_image_video {

	public static ArrayList<String> getAllShownImagesPath(Activity activity) {
		return getAllShownPath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	public static ArrayList<String> getAllShownVideosPath(Activity activity) {
		return getAllShownPath(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
	}

	private static ArrayList<String> getAllShownPath(Activity activity, Uri uri) {
		ArrayList<String> listOfAllPath = new ArrayList<String>();
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null,
				null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
		// No media provider answers (e.g. no shared storage): nothing to show.
		if (cursor == null) {
			return listOfAllPath;
		}
		while (cursor.moveToNext()) {
			listOfAllPath.add(cursor.getString(0));
		}
		cursor.close();
		return listOfAllPath;
	}
}
