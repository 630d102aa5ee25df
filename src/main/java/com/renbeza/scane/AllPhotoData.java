package com.renbeza.scane;

/**
 * One photo or video shown by All_Image_Video_Adpter: its path and, for photos, its pixel size.
 */
public class AllPhotoData {

	private String path;
	private int width;
	private int height;

	public AllPhotoData(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
