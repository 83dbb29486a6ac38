/*
 * Adapter for OneRowItem entries. getView inflates the constructor's layout only when no recycled
 * view comes in, then sets the listimage drawable and the listtitle text from the item at that
 * position.
 */
package com.calretra;

// Written from its callers: list rows of an image (drawable resource id) and a title.

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansato.OneRowItem;

public class ImageListViewOneHeaderAdapter extends ArrayAdapter<OneRowItem> {

	/**
	 * This layout must provide listimage and listtitle views.
	 */
	int layoutResourceId;

	public ImageListViewOneHeaderAdapter(Context context, int resourceId, List<OneRowItem> items) {
		super(context, resourceId, items);
		layoutResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);

		// Both views are overwritten on each call, so reused rows drop their old image and title.
		OneRowItem rowItem = getItem(position);
		((ImageView) view.findViewById(R.id.listimage)).setImageResource(rowItem.getImageId());
		((TextView) view.findViewById(R.id.listtitle)).setText(rowItem.getTitle());
		return view;
	}
}
