/*
 * Opens a single wiki link from the WIKIURLRESPONSE extra in a WebView as soon as the activity is
 * created, after showing a long toast. POSITION is also read into a field. DownloadWikiPageTask
 * loads strWikiLink behind a progress dialog, waits about five seconds and dismisses it in
 * onPostExecute. onPause dismisses any dialog still shown.
 */
package com.calretra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

public class WikiSingleAuthorDetailsActivity extends Activity {
	
	private Context context;
	WebView wikiWebView;
	public ProgressDialog progressDialog;
	ImageButton _Prev;
	ImageButton _Next;
	String strError = null;
	int position;
	String strWikiLink = null;
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.wikiauthordetails);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		
		this.context = this;
		
		Bundle bWikiURL = getIntent().getExtras();
		
		if (bWikiURL != null) {
			Toast.makeText(getApplicationContext(), 	"Opening Wiki Page, Please wait...", Toast.LENGTH_LONG).show();
			strWikiLink = bWikiURL.getString("WIKIURLRESPONSE");
			position = bWikiURL.getInt("POSITION");
		}
		
		wikiWebView = (WebView) findViewById(R.id.wikiwebView1);
		// With a plain WebViewClient set, followed links open inside this WebView.
		wikiWebView.setWebViewClient(new WebViewClient());
		
		// An empty link leaves the WebView blank.
		if (strWikiLink.length() > 0) {
			wikiWebView.loadUrl(strWikiLink)	;
		}
	}

	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause(){
		super.onPause();
		
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Cleared after dismissal so that onPostExecute finds null and skips the dismiss.
		progressDialog = null;
	}
	
	protected class DownloadWikiPageTask extends AsyncTask<String, Integer, String> {
		
		int progress;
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
				wikiWebView.loadUrl(strWikiLink);
				
				// Holds for 100 × 50 ms, about five seconds, regardless of when the page finishes.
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
