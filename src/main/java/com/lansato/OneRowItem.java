package com.lansato;

// Written from its callers: one list row, an image (drawable resource id) and a title.

public class OneRowItem {

	int ImageId;
	String Title;

	public OneRowItem(int imageId, String title) {
		ImageId = imageId;
		Title = title;
	}

	public int getImageId() { return ImageId; }

	public String getTitle() { return Title; }
}
