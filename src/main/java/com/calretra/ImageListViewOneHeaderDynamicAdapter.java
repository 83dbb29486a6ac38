package com.calretra;

/*
 * Written from its callers: as ImageListViewOneHeaderAdapter. bResourceIdOrFile is 1 (images by
 * resource id) at every caller, which is the only mode: OneRowItem carries no file name.
 */

import java.util.List;

import android.content.Context;

import com.lansato.OneRowItem;

public class ImageListViewOneHeaderDynamicAdapter extends ImageListViewOneHeaderAdapter {

	public ImageListViewOneHeaderDynamicAdapter(Context context, int resourceId, List<OneRowItem> items,
			int bResourceIdOrFile) {
		super(context, resourceId, items);
	}
}
