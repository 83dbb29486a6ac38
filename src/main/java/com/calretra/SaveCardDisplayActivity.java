package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class SaveCardDisplayActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Built with this activity as its listener; dispatchTouchEvent feeds it every touch.
	 */
	private SimpleGestureFilter detector;
	WebView view;
	ImageButton next, prev;
	ListView lv;
	String sdCardPath;
	AdView adView = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.imagedisplay);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		ImageButton imgBtnHeader = (ImageButton) findViewById(R.id.header);
		imgBtnHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent move = new Intent(getApplicationContext(),HomeActivity.class);
				move.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(move);
			}
		});
		imgBtnHeader.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent move = new Intent(getApplicationContext(),AboutActivity.class);
				move.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(move);
			}
		});
		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// Detect touched area
		detector = new SimpleGestureFilter(this, this);
		view = (WebView) findViewById(R.id.webView1);
		prev = (ImageButton) findViewById(R.id.btn_previous);
		next = (ImageButton) findViewById(R.id.btn_next);
		position = 0;

		Bundle details = getIntent().getExtras();
		// myList is set only from the name extra, so the intent must carry it; the check below
		// needs a non-null list.
		if (details != null) {
			myList = details.getStringArrayList("name");

			sdCardPath = details.getString("nm");
		}
		// With no files the arrows are hidden, but swipes still reach OnMoveNext and
		// OnMovePrevious; there, position only moves between -1 and 0 and nothing is loaded.
		if (myList.isEmpty()) {

			Toast.makeText(getApplicationContext(), "No Files To Display",
					Toast.LENGTH_SHORT).show();

			prev.setVisibility(View.GONE);
			next.setVisibility(View.GONE);

		} else {
			String str1 = myList.get(position);
			String sm = "file://" + sdCardPath + "/" + str1;

			view.loadUrl(sm);

		}

		// Same stepping as OnMoveNext, repeated inline; both share position, so button presses and
		// swipes move through one index.
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				position++;
				// Past the last file, position is pulled back to size - 1: with 3 files at
				// position 2, a press makes it 3, shows the toast and returns it to 2.
				if (position > (myList.size() - 1)) {
					Toast.makeText(getApplicationContext(),
							"No Images to move to next", Toast.LENGTH_SHORT)
							.show();
					position = (myList.size() - 1);
				} else {
					String str = myList.get(position);

					String sm = "file://" + sdCardPath + "/" + str;

					view.loadUrl(sm);
				}

			}
		});

		prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				position--;

				// Stepping below the first file shows a toast and resets position to 0, so it
				// never stays negative after a press.
				if (position >= 0) {
					String str = myList.get(position);
					String sm = "file://" + sdCardPath + "/" + str;

					view.loadUrl(sm);
				} else {
					Toast.makeText(getApplicationContext(),
							"No Images to move to previous", Toast.LENGTH_SHORT)
							.show();
					position = 0;

				}

			}
		});

	}

	/**
	 * Index into myList of the file currently shown; it stays within 0 to size - 1 whenever the
	 * list is non-empty.
	 */
	int position;
	private List<String> myList;

	/**
	 * Every touch goes to the gesture filter before normal dispatch, so swipes are seen even over
	 * the WebView and the buttons, which still get the events as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction 3 steps forward and 4 steps back; any other value is ignored.
		switch (direction) {

		case 3:
			OnMoveNext();
			break;
		case 4:
			OnMovePrevious();
			break;

		}

	}

	/**
	 * Only shows a toast; a double tap does not change position.
	 */
	@Override
	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();

	}

	void OnMoveNext() {
		position++;
		if (position > (myList.size() - 1)) {
			Toast.makeText(getApplicationContext(),
					"No Images to move to next", Toast.LENGTH_SHORT).show();
			position = (myList.size() - 1);
		} else {
			String str = myList.get(position);

			String sm = "file://" + sdCardPath + "/" + str;

			view.loadUrl(sm);
		}

	}

	void OnMovePrevious() {
		position--;

		if (position >= 0) {
			String str = myList.get(position);
			String sm = "file://" + sdCardPath + "/" + str;

			view.loadUrl(sm);
		} else {
			Toast.makeText(getApplicationContext(),
					"No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;

		}

	}

	/**
	 * Does not call super, so Back does not finish this activity by itself; it starts
	 * SaveCardsActivity, and CLEAR_TOP removes this activity if SaveCardsActivity is below it in
	 * the task.
	 */
	public void onBackPressed() {

		Intent i = new Intent(getApplicationContext(), SaveCardsActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**
	 * Tints the pressed header button's drawable on down and clears it on up or cancel; the touch
	 * listeners return false, so clicks still fire.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			// overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton view = (ImageButton) v;
			// clear the overlay
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

}
