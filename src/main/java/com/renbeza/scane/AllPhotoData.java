package com.renbeza.scane;

/**
 * One photo or video shown by All_Image_Video_Adpter: its path and, for photos, its pixel size.
 */
public class AllPhotoData {

	private String path;
	private int weight;
	private int height;

	public AllPhotoData(String path, int weight, int height) {
		this.path = path;
		this.weight = weight;
		this.height = height;
	}

	public String getPath() {
		return path;
	}

	/** The width in pixels. */
	public int getWeight() {
		return weight;
	}

	public int getHeight() {
		return height;
	}
}
