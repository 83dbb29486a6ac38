package com.lansato;

/*
 * Written from its callers: a share menu of icon + title items. createMenu() gives the Dialog for the
 * activity's onCreateDialog; a tap reports the item's action id and closes the dialog.
 */

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class IconContext {

	public interface IconContextMenuOnClickListener {
		void onClick(int menuId);
	}

	private Activity parentActivity;
	private ArrayList<String> titles = new ArrayList<String>();
	private ArrayList<Drawable> icons = new ArrayList<Drawable>();
	private ArrayList<Integer> actions = new ArrayList<Integer>();
	private IconContextMenuOnClickListener clickHandler;

	// dialogId: the activity's managed dialog; the AlertDialog closes itself after a tap
	public IconContext(Activity parent, int dialogId) {
		parentActivity = parent;
	}

	public void addItem(Resources res, String title, int imageResourceId, int actionTag) {
		titles.add(title);
		icons.add(res.getDrawable(imageResourceId));
		actions.add(actionTag);
	}

	public void setOnClickListener(IconContextMenuOnClickListener listener) {
		clickHandler = listener;
	}

	public Dialog createMenu(String menuTitle) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(parentActivity,
				android.R.layout.select_dialog_item, titles) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), null, null, null);
				view.setCompoundDrawablePadding(12);
				return view;
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setTitle(menuTitle);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				clickHandler.onClick(actions.get(which));
			}
		});
		return builder.create();
	}
}
