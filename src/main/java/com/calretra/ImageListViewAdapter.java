/*
 * List adapter for RowItem entries. getView reuses the recycled row when one is passed in,
 * otherwise inflates the layout id given to the constructor. It then fills the listimage,
 * listtitle and listdesc views from the item at that position.
 */
package com.calretra;

// Written from its callers: list rows of an image (drawable resource id), a title and a description.

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansato.RowItem;

public class ImageListViewAdapter extends ArrayAdapter<RowItem> {

	/**
	 * Inflated for each new row; this layout must contain listimage, listtitle and listdesc views,
	 * or the casts in getView fail.
	 */
	int layoutResourceId;

	public ImageListViewAdapter(Context context, int resourceId, List<RowItem> items) {
		super(context, resourceId, items);
		layoutResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);

		// All three views are set on every call, so a recycled row never keeps the previous item's
		// content.
		RowItem rowItem = getItem(position);
		((ImageView) view.findViewById(R.id.listimage)).setImageResource(rowItem.getImageId());
		((TextView) view.findViewById(R.id.listtitle)).setText(rowItem.getTitle());
		((TextView) view.findViewById(R.id.listdesc)).setText(rowItem.getDesc());
		return view;
	}
}
