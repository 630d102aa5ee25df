package com.telterio.model;

/**
 * One photo or video of the device's gallery.
 */
public class MediaObject {
    private String path;
    private boolean video;

    public MediaObject(String path, boolean video) {
        this.path = path;
        this.video = video;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }
}
