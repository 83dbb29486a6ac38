/*
 * Shows one author's wiki page from a list of links in a WebView and lets swipes move through the
 * list. onCreate takes AuthorWikiLinks and POSITION from the extras, turns the links into an array
 * and starts DownloadWikiPageTask for urls[position]. Every touch passes through
 * SimpleGestureFilter, which calls onSwipe. OnMoveNext and OnMovePrevious change position, keep it
 * inside the array and start a new task. Each task shows a non-cancelable progress dialog, has the
 * WebView load the link, waits about five seconds and dismisses the dialog.
 */
package com.calretra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;

public class WikiAuthorDetailsActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {
	private SimpleGestureFilter detector;
	private Context context;
	WebView wikiWebView;
	public ProgressDialog progressDialog;
	ImageButton _Prev;
	ImageButton _Next;
	String[] urls;
	String strError = null;
	int position;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.wikiauthordetails);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		
		this.context = this;
		
		Bundle bWikiURLs = getIntent().getExtras();
		ArrayList<String> AuthorWikiLinks = null;
		
		if (bWikiURLs != null) {
			AuthorWikiLinks = bWikiURLs.getStringArrayList("AuthorWikiLinks");
			
			position = (int) bWikiURLs.getInt("POSITION");
		}
		urls = (String[]) AuthorWikiLinks.toArray(new String[AuthorWikiLinks.size()]);
		
		detector = new SimpleGestureFilter(this, this);
		wikiWebView = (WebView) findViewById(R.id.wikiwebView1);
		wikiWebView.setWebViewClient(new WebViewClient());

		DownloadWikiPageTask dWT = new DownloadWikiPageTask();
		dWT.execute();
	}

	/**
	 * The gesture filter sees every event first, and its result is ignored, so normal dispatch
	 * always follows.
	 */
	public boolean dispatchTouchEvent(MotionEvent me) {
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {

		// Left to Right swipe action
		case SimpleGestureFilter.SWIPE_RIGHT:
			OnMovePrevious();
			break;

		// Right to left swipe action
		case SimpleGestureFilter.SWIPE_LEFT:
			OnMoveNext();
			break;

		}
	}

	@Override
	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	/**
	 * With three links, position 2 becomes 3, which is past index 2, so a toast shows and position
	 * returns to 2 without loading.
	 */
	void OnMoveNext() {
		position++;
		
		if(position > urls.length - 1) {
			Toast.makeText(getApplicationContext(), "No authors to move to next", Toast.LENGTH_SHORT).show();
			position = urls.length - 1;
			return;
		} else {
			//call AsyncTask for wiki page loading
			DownloadWikiPageTask dWT = new DownloadWikiPageTask();
			dWT.execute();
		}
	}
	
	/**
	 * At position 0 a swipe makes -1, so position is reset to 0 and nothing loads.
	 */
	void OnMovePrevious() {
		position--;
		if (position >= 0)
		{
			//call AsyncTask for wiki page loading
			DownloadWikiPageTask dWT = new DownloadWikiPageTask();
			dWT.execute();
		}
		else {
			Toast.makeText(getApplicationContext(), "No authors to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		
		// Dismissing on pause keeps the dialog from outliving the visible screen; onPostExecute
		// checks for the null left here.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
	
	protected class DownloadWikiPageTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog=new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Opening Wiki Page Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
		}
		
		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		
		@Override
		protected String doInBackground(String... WikiURL) {
			String strResult = "Downloading wiki page";
			int count = 0;
			
			try {
				// An index outside urls throws here, and the exception text becomes the result.
				// The load is posted to the UI thread because WebView calls belong there.
				final String strWikiLink = urls[position];
				runOnUiThread(new Runnable() {
					public void run() {
						wikiWebView.loadUrl(strWikiLink);
					}
				});
				
				// 100 sleeps of 50 ms hold the dialog for about five seconds; the page load itself
				// is not awaited.
				while (count < 100) {
					count++;
					SystemClock.sleep(50);
				}
				strResult = "Downloading wiki page";

			} catch (Exception e) {
				strError = e.toString();
				strResult = strError;
				
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			return strResult;
		}
	}
}
