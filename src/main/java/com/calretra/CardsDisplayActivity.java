/*
 * Shows a series of greeting-card images in a WebView, one URL at a time from the string array
 * passed in the launching intent, and keeps a copy of each card on external storage, filed by
 * category. onCreate picks the category from the first URL, makes one folder per card type and
 * starts a DownloadImageTask for position 0. The Next and Previous buttons, and swipes through
 * onSwipe, move position and start a new task. Each task loads today's saved copy if there is one,
 * otherwise the remote URL, and once the page finishes, the WebView's rendered picture is written
 * as a JPEG into the category folder. IsFilePresent sets sdCardPath as a side effect, so it must
 * run before the cached file URL is built.
 */
package com.calretra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Receives onSwipe and onDoubleTap as the listener handed to SimpleGestureFilter in onCreate.
 */
public class CardsDisplayActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Save folders, one per category, created in onCreate from cardTypes; folder cardTypes[N-1]
	 * belongs to nImageType N, so the order of cardTypes must match the nImageType numbering.
	 */
	File dirFlowers = null;
	File dirAnimals = null;
	File dirFestivals = null;
	File dirInspiration = null;
	File dirNature = null;
	File dirAbstracts = null;
	File dirPaintings = null;
	File dirLove = null;
	File dirHeritage = null;
	File dirGifts = null;
	String[] cardTypes = new msgStoreCommonData().getCardTypes(); // one saved-cards folder per card type, as SaveCardsActivity lists them

	private Context context;
	WebView wv;
	ImageButton _Next;
	ImageButton _Prev;
	public ProgressDialog progressDialog;
	/**
	 * Stays 0 when no known category segment appears in the first URL; then no case in
	 * IsFilePresent or SaveImageToSDCard selects a folder.
	 */
	int nImageType = 0; // 1 - flowers, 2 - animals, 3 - festivals, 4 -
						// inspiration, 5 - nature, 6 - abstracts,
						// 7 - paintings, 8 - love, 9 - heritage, 10 - gifts
	String[] urls;
	String sdCardPath = null;
	private SimpleGestureFilter detector;
	/**
	 * Index into urls of the card on screen; the move handlers keep it within 0..urls.length-1.
	 */
	int position;
	/**
	 * Last path segment of the current card's URL, rewritten by both doInBackground and
	 * onPageFinished.
	 */
	String fileName = null;
	String strError = null;
	AdView adView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires the custom title feature to be requested before setContentView, and its
		// layout can only be set afterwards.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagedisplay);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		// Banner ad
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		context = this;

		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// CLEAR_TOP returns to an existing HomeActivity instance and drops the activities
				// above it, instead of stacking another one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		});

		imageButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				// Returning false leaves the event unconsumed, so the button's click listener
				// still fires after the press effect.
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}

		});

		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			urls = bundle.getStringArray("key");
			String strImageType = urls[0];
			if (strImageType.indexOf("/flowers") > 0) {
				nImageType = 1;
			}

			else if (strImageType.indexOf("/wildlife") > 0) {
				nImageType = 2;
			}

			else if (strImageType.indexOf("/festivals") > 0) {
				nImageType = 3;
			}

			else if (strImageType.indexOf("/inspiration") > 0) {
				nImageType = 4;
			}

			else if (strImageType.indexOf("/naturelandscapes") > 0) {
				nImageType = 5;
			}

			else if (strImageType.indexOf("/abstracts") > 0) {
				nImageType = 6;
			}

			else if (strImageType.indexOf("/paintings") > 0) {
				nImageType = 7;
			}

			else if (strImageType.indexOf("/love") > 0) {
				nImageType = 8;
			}

			else if (strImageType.indexOf("/heritage") > 0) {
				nImageType = 9;
			}

			else if (strImageType.indexOf("/gifts") > 0) {
				nImageType = 10;
			}

		}

		detector = new SimpleGestureFilter(this, this);
		// Each folder is root/savedcards/<cardTypes[i]>; mkdirs runs only when the folder is
		// missing, so reopening the activity keeps saved cards.
		File root = Environment.getExternalStorageDirectory();

		dirFlowers = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[0]);
		if (!dirFlowers.exists()) {
			dirFlowers.mkdirs();
		}

		dirAnimals = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[1]);
		if (!dirAnimals.exists()) {
			dirAnimals.mkdirs();
		}

		dirFestivals = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[2]);
		if (!dirFestivals.exists()) {
			dirFestivals.mkdirs();
		}

		dirInspiration = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[3]);
		if (!dirInspiration.exists()) {
			dirInspiration.mkdirs();
		}

		dirNature = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[4]);
		if (!dirNature.exists()) {
			dirNature.mkdirs();
		}

		dirAbstracts = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[5]);
		if (!dirAbstracts.exists()) {
			dirAbstracts.mkdirs();
		}

		dirPaintings = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[6]);
		if (!dirPaintings.exists()) {
			dirPaintings.mkdirs();
		}

		dirLove = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[7]);
		if (!dirLove.exists()) {
			dirLove.mkdirs();
		}

		dirHeritage = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[8]);
		if (!dirHeritage.exists()) {
			dirHeritage.mkdirs();
		}

		dirGifts = new File(root.getAbsolutePath() + "/savedcards/" + cardTypes[9]);
		if (!dirGifts.exists()) {
			dirGifts.mkdirs();
		}

		wv = (WebView) findViewById(R.id.webView1);
		_Next = (ImageButton) findViewById(R.id.btn_next);
		_Prev = (ImageButton) findViewById(R.id.btn_previous);
		// The first card is loaded at once; every later load is started by a move handler.
		position = 0;

		DownloadImageTask offlineImage = new DownloadImageTask();
		offlineImage.execute(new Context[] {});

		_Next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				position += 1;
				// Going past the last index shows a toast and clamps back. With 5 URLs, a press at
				// position 4 makes 5, which becomes 4 again without reloading.
				if (position > urls.length - 1) {
					Toast.makeText(
							getApplicationContext(),
							"Free version has limited cards, please upgrade to full version for more cards...",
							Toast.LENGTH_LONG).show();
					position = (urls.length) - 1;
				} else {
					DownloadImageTask offlineImage = new DownloadImageTask();
					offlineImage.execute(new Context[] {});
				}
			}
		});

		_Next.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		_Prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				position -= 1;
				// At index 0 a press gives -1, which shows a toast and resets to 0 without
				// starting a task.
				if (position >= 0) {
					DownloadImageTask offlineImage = new DownloadImageTask();
					offlineImage.execute(new Context[] {});
				} else {
					Toast.makeText(getApplicationContext(),
							"No Images to move to previous",
							Toast.LENGTH_SHORT).show();
					position = 0;
				}
			}
		});

		_Prev.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Every touch goes to the gesture detector first and then to normal dispatch, so swipes
		// are seen anywhere on screen while buttons and the WebView still get their events.
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {

		case 3: // swipe right
			OnMoveNext();
			break;

		case 4: // swipe left
			OnMovePrevious();
			break;

		}

	}

	@Override
	public void onDoubleTap() {
		Toast.makeText(CardsDisplayActivity.this, "Double Tap",
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * Press feedback shared by all image buttons. ACTION_DOWN tints the drawable with a multiply
	 * filter, and ACTION_UP or ACTION_CANCEL clears it. invalidate forces the redraw, and other
	 * actions are ignored.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

	/**
	 * Loads the card at position. onPreExecute shows a blocking dialog, doInBackground picks the
	 * saved copy or the remote URL, and onPostExecute arms saving and dismisses the dialog. Each
	 * load needs a new instance, since an AsyncTask runs only once.
	 */
	protected class DownloadImageTask extends
			AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog = new ProgressDialog(context);

			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching images from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected String doInBackground(Context... params) {
			String download = null;
			try {
				
				// position is read when the task runs, not when it was created, so quick moves
				// load whichever index is current at that point.
				final String imageUrl = urls[position];
				fileName = new File(imageUrl).getName();
				// Called before fileOnsdCard is built because it sets sdCardPath to the category
				// folder; a copy counts only if it was saved today.
				boolean fileExisting = IsFilePresent(fileName);
				if (fileExisting) {
					final String fileOnsdCard = "file://" + sdCardPath + "/"
							+ fileName;
					// WebView calls must run on the UI thread, so both branches post loadUrl
					// instead of calling it from the background thread.
					runOnUiThread(new Runnable() {
						public void run() {
							wv.loadUrl(fileOnsdCard);
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						public void run() {
							wv.loadUrl(imageUrl);
						}
					});
					// give the page time to load
					try {
						// Keeps the dialog up for a fixed 3000 ms while the remote page loads; the
						// dialog is dismissed only later, in onPostExecute.
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The result is the file name on success or the exception text on failure;
				// onPostExecute does not read it.
				download = fileName;
			} catch (Exception e) {
				strError = e.toString();
				download = strError;
				// progressDialog may already be null if onPause ran.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			return download;
		}

		@Override
		protected void onPostExecute(String result) {
			// The client is installed after the load was posted, and onPageFinished reads position
			// again. It therefore saves whichever card is current when a page finishes, and skips
			// cards already saved today.
			wv.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					String imageUrl = urls[position];
					fileName = new File(imageUrl).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (!fileExisting) {
						SaveImageToSDCard(wv.capturePicture(), imageUrl);
					}
				}
			});
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		protected String getHashValue(String input) {
			input = input.concat("4191");
			return input;
		}
	}

	/**
	 * Same bounds rule as the Next button, reached from a swipe.
	 */
	void OnMoveNext() {
		position += 1;
		if (position > urls.length - 1) {
			Toast.makeText(
					getApplicationContext(),
					"Free version has limited cards, please upgrade to full version for more cards...",
					Toast.LENGTH_LONG).show();
			position = (urls.length) - 1;
		} else {
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute(new Context[] {});
		}
	}

	/**
	 * Same bounds rule as the Previous button, reached from a swipe.
	 */
	void OnMovePrevious() {
		position -= 1;
		if (position >= 0) {
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute(new Context[] {});
		} else {
			Toast.makeText(getApplicationContext(),
					"No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}
	}

	/**
	 * Renders the WebView's current picture into a bitmap and writes it as a JPEG at quality 90
	 * into the category folder, named after the URL's file name. It overwrites older copies but
	 * returns early when one was already saved today.
	 */
	void SaveImageToSDCard(Picture sourcePicture, String strURL) {
		File file = null;
		// The bitmap is drawn from a fresh capture of wv taken here.
		Picture picture = wv.capturePicture();
		String path = strURL;
		String fileName = new File(path).getName();

		switch (nImageType) {
		case 1:
			file = new File(dirFlowers + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 2:
			file = new File(dirAnimals + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 3:
			file = new File(dirFestivals + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 4:
			file = new File(dirInspiration + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 5:
			file = new File(dirNature + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 6:
			file = new File(dirAbstracts + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 7:
			file = new File(dirPaintings + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 8:
			file = new File(dirLove + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 9:
			file = new File(dirHeritage + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;

		case 10:
			file = new File(dirGifts + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			break;
		}

		int width = picture.getWidth();
		int height = picture.getHeight();

		Bitmap image = null;
		// A zero-size capture, for example before anything has rendered, gives no bitmap, and
		// nothing is written.
		if (width > 0 && height > 0) {
			image = Bitmap.createBitmap(picture.getWidth(),
					picture.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			picture.draw(canvas);
		}

		if (image != null) {
			try {
				// Open or write failures are printed and otherwise ignored, so no error reaches
				// the user.
				FileOutputStream fos = new FileOutputStream(file);
				image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * True only if the file exists and its last-modified day equals today in the default time
	 * zone. A copy written at 23:50 yesterday returns false at 00:10 today, so it is fetched and
	 * saved again.
	 */
	boolean CheckIsSavedToday(File file) {
		boolean saved = false;
		if (file.exists()) {
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis()))) {
				saved = true;
			}
		}
		return saved;
	}

	/**
	 * Maps nImageType to its folder, records that folder in sdCardPath and reports whether
	 * strFileName there was saved today. For an unknown type it returns false and leaves
	 * sdCardPath unchanged.
	 */
	boolean IsFilePresent(String strFileName) {
		boolean present = false;
		switch (nImageType) {
		case 1:
			File file1 = new File(dirFlowers + File.separator + strFileName);
			sdCardPath = dirFlowers.getPath();
			if (file1.exists()) {
				if (CheckIsSavedToday(file1)) {
					present = true;
				}
			}
			break;

		case 2:
			File file2 = new File(dirAnimals + File.separator + strFileName);
			sdCardPath = dirAnimals.getPath();
			if (file2.exists()) {
				if (CheckIsSavedToday(file2)) {
					present = true;
				}
			}
			break;

		case 3:
			File file3 = new File(dirFestivals + File.separator + strFileName);
			sdCardPath = dirFestivals.getPath();
			if (file3.exists()) {
				if (CheckIsSavedToday(file3)) {
					present = true;
				}
			}
			break;

		case 4:
			File file4 = new File(dirInspiration + File.separator + strFileName);
			sdCardPath = dirInspiration.getPath();
			if (file4.exists()) {
				if (CheckIsSavedToday(file4)) {
					present = true;
				}
			}
			break;

		case 5:
			File file5 = new File(dirNature + File.separator + strFileName);
			sdCardPath = dirNature.getPath();
			if (file5.exists()) {
				if (CheckIsSavedToday(file5)) {
					present = true;
				}
			}
			break;

		case 6:
			File file6 = new File(dirAbstracts + File.separator + strFileName);
			sdCardPath = dirAbstracts.getPath();
			if (file6.exists()) {
				if (CheckIsSavedToday(file6)) {
					present = true;
				}
			}
			break;

		case 7:
			File file7 = new File(dirPaintings + File.separator + strFileName);
			sdCardPath = dirPaintings.getPath();
			if (file7.exists()) {
				if (CheckIsSavedToday(file7)) {
					present = true;
				}
			}
			break;

		case 8:
			File file8 = new File(dirLove + File.separator + strFileName);
			sdCardPath = dirLove.getPath();
			if (file8.exists()) {
				if (CheckIsSavedToday(file8)) {
					present = true;
				}
			}
			break;

		case 9:
			File file9 = new File(dirHeritage + File.separator + strFileName);
			sdCardPath = dirHeritage.getPath();
			if (file9.exists()) {
				if (CheckIsSavedToday(file9)) {
					present = true;
				}
			}
			break;

		case 10:
			File file10 = new File(dirGifts + File.separator + strFileName);
			sdCardPath = dirGifts.getPath();
			if (file10.exists()) {
				if (CheckIsSavedToday(file10)) {
					present = true;
				}
			}
			break;
		}
		return present;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The ad view is resumed and paused in step with the activity's own lifecycle.
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		adView.pause();
		// Dismissing here keeps the dialog from outliving the visible activity; setting it to null
		// lets the task's null checks skip a second dismiss.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	@Override
	protected void onDestroy() {
		// The ad view is released before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}
}
