package com.lansato;

// Written from its callers: one list row, an image (drawable resource id), a title and a description.

public class RowItem {

	int ImageId;
	String Title;
	String Desc;

	public RowItem(int imageId, String title, String desc) {
		ImageId = imageId;
		Title = title;
		Desc = desc;
	}

	public int getImageId() { return ImageId; }

	public String getTitle() { return Title; }

	public String getDesc() { return Desc; }
}
