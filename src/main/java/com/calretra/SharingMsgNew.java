package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;

/*
 * The "Facebook" share action (written for the missing class; no social SDK is used): hands the
 * quote text (statusUpdate 1) or the saved card image (statusUpdate 2) to a share chooser and closes.
 */
public class SharingMsgNew extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		if (bundle.getInt("statusUpdate") == 2) {
			sharingIntent.setType("image/jpeg");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(new File(bundle.getString("filename"))));
			sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		else {
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, bundle.getString("famousQuote") + " - " + bundle.getString("famousAuthor"));
		}
		try {
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
