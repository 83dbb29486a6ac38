/*
 * Colour picker dialog built entirely in code. onCreate lays the fixed palette out as square
 * swatches in rows. Tapping a swatch passes its ARGB value to the listener given to the
 * constructor and then dismisses the dialog.
 */
package com.calretra;

/*
 * Written from its callers: a dialog of colour swatches (built in code); a tap hands the ARGB colour
 * to the listener and closes the dialog.
 */

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Twelve entries laid out four per row, which gives three rows.
	 */
	private static final int[] colors = { Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK,
			Color.RED, 0xFFFF8800, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, 0xFF800080, Color.MAGENTA };

	private OnColorChangedListener mListener;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Pick a Color");

		// The swatch edge is 48 density-independent pixels converted to pixels, e.g. 96 px at
		// density 2.0.
		int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(8, 8, 8, 8);
		LinearLayout row = null;
		for (int i = 0; i < colors.length; i++) {
			// A new row starts at i = 0, 4 and 8; because i = 0 always creates one, row is never
			// null when a swatch is added.
			if (i % 4 == 0) {
				row = new LinearLayout(getContext());
				layout.addView(row);
			}
			// A final copy is needed so each click listener keeps its own swatch's colour.
			final int color = colors[i];
			View swatch = new View(getContext());
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mListener.colorChanged(color);
					dismiss();
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(4, 4, 4, 4);
			row.addView(swatch, lp);
		}
		setContentView(layout);
	}
}
