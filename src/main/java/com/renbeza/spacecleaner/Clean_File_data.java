package com.renbeza.spacecleaner;

/**
 * One file offered for cleaning: its path, its size in bytes, and whether the user chose it.
 */
public class Clean_File_data {

    private String path;
    private long size;
    private boolean ischecked = false;

    public Clean_File_data(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
