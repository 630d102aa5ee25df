package com.telterio.theam;

import android.graphics.Bitmap;

/** One wallpaper cell of the theme grid. */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

}
