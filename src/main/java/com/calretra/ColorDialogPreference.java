package com.calretra;

/*
 * Written from its callers: the text-colour preference of res/xml/settings.xml. A click opens
 * ColorPickerDialog; the pick becomes the static color the quote screens read, and is kept as the
 * preference's value (read back when the settings screen is opened and no colour is set yet).
 */

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class ColorDialogPreference extends Preference {

	public static int color;

	public ColorDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (restorePersistedValue && color == 0)
			color = getPersistedInt(0);
	}

	@Override
	protected void onClick() {
		ColorPickerDialog cpd = new ColorPickerDialog(getContext(), new ColorPickerDialog.OnColorChangedListener() {
			public void colorChanged(int c) {
				color = c;
				persistInt(c);
			}
		}, color);
		cpd.show();
	}
}
