/*
 * Settings screen backed by the shared preferences file com.calretra.color and the settings XML.
 * Three entries, buttonSize, buttonStyle and defaultColor, each open a list dialog. The choice is
 * written straight into static fields (QuoteHelper.size, QuoteHelper.style and
 * ColorDialogPreference.color), not into the preferences. The activity registers itself as a
 * preference change listener in onCreate, with an empty handler, and unregisters in onDestroy.
 */
package com.calretra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.Window;

import com.lansato.QuoteHelper;

public class Way2QuotesDialogPreferenceSettings extends
		PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	final Context context = this;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the file name before addPreferencesFromResource makes the loaded preferences
		// read and write that file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("com.calretra.color");
		addPreferencesFromResource(R.xml.settings);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		Preference customPref = (Preference) findPreference("buttonSize");
		customPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {
						// The dialog passes index 0, 1 or 2 for these labels, and that index picks
						// the size below.
						final CharSequence[] items = { "Small", "Medium",
								"Large" };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								Way2QuotesDialogPreferenceSettings.this.context);
						builder.setTitle("Change the Quote Font size");
						builder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										// Auto Adjust Font Size acc to DPI
										
										//Get the screen's density scale
										DisplayMetrics dm = new DisplayMetrics();
										getWindowManager().getDefaultDisplay().getMetrics(dm);
										// The size table depends on the density read from the
										// resources. 120 and 160 dpi give 16, 18 and 20; 240, 320
										// and every other density give 18, 20 and 22. For example,
										// Medium on a 480 dpi screen reaches default and sets 20.
										int currDensity = getResources().getDisplayMetrics().densityDpi;
										
										switch (currDensity) {
										case 120: //LDPI
											if (item == 0) {
												QuoteHelper.size = 16;
											} else if (item == 1) {
												QuoteHelper.size = 18;
											} else if ((item == 2)) {
												QuoteHelper.size = 20;
											}
											break;
											
										case 160: //MDPI
											if (item == 0) {
												QuoteHelper.size = 16;
											} else if (item == 1) {
												QuoteHelper.size = 18;
											} else if ((item == 2)) {
												QuoteHelper.size = 20;
											}
											break;
											
										case 240: //HDPI
											if (item == 0) {
												QuoteHelper.size = 18;
											} else if (item == 1) {
												QuoteHelper.size = 20;
											} else if ((item == 2)) {
												QuoteHelper.size = 22;
											}
											break;
											
										case 320: //XHDPI
										default:
											if (item == 0) {
												QuoteHelper.size = 18;
											} else if (item == 1) {
												QuoteHelper.size = 20;
											} else if ((item == 2)) {
												QuoteHelper.size = 22;
											}
											break;

										}
									}
								});

						AlertDialog alert = builder.create();
						alert.show();
						// Returning true marks the preference click as handled.
						return true;

					};
				});

		customPref = (Preference) findPreference("buttonStyle");
		customPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {
						// The style stored equals the chosen index: 0 Normal, 1 Bold, 2 Italic, 3
						// Bold-Italic.
						final CharSequence[] items = { "Normal", "Bold",
								"Italic", "Bold-Italic" };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								Way2QuotesDialogPreferenceSettings.this.context);
						builder.setTitle("Change the Quote Font style");
						builder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										if (item == 0) {
											QuoteHelper.style = 0;
										} else if (item == 1) {
											QuoteHelper.style = 1;
										} else if ((item == 2)) {
											QuoteHelper.style = 2;
										} else if ((item == 3)) {
											QuoteHelper.style = 3;
										}
									}
								});

						AlertDialog alert = builder.create();
						alert.show();
						return true;

					};
				});
		
		customPref = (Preference) findPreference("defaultColor");
		customPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {
						final CharSequence[] items = { "Set default App Color", "Cancel" };

						AlertDialog.Builder builder = new AlertDialog.Builder(
								Way2QuotesDialogPreferenceSettings.this.context);
						builder.setTitle("Set default color");
						builder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {
										// Only index 0 acts, resetting the color to white;
										// choosing Cancel just closes the list dialog.
										if (item == 0) {
											ColorDialogPreference.color = Color.rgb(255, 255, 255);
										}
									}
								});

						AlertDialog alert = builder.create();
						alert.show();
						return true;

					};

				});
	}

	protected void onDestroy() {
		// Removes the listener added in onCreate, so the preferences stop calling back into a
		// destroyed activity.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
		finish();
	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * Empty, so preference changes are received but ignored.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
