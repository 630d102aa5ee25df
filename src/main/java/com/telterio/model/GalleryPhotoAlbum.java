/*
 * All_Album_Image builds each album from the first, newest MediaStore row of a bucket with a count
 * of 1. Only totalCount changes afterwards, once for each further row.
 */
package com.telterio.model;

/**
 * One gallery album (a MediaStore bucket): its id, name, newest file and file count.
 */
public class GalleryPhotoAlbum {
    private String bucketId;
    private String bucketName;
    /**
     * Path of the album's newest file, used as its cover.
     */
    private String data;
    private int totalCount;

    public GalleryPhotoAlbum(String bucketId, String bucketName, String data, int totalCount) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.data = data;
        this.totalCount = totalCount;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
