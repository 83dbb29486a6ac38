/*
 * Shows a fixed list of ten nature card images one at a time, with the quote text from the
 * launching intent drawn over each, and lets the user page, recolour, edit and share the result.
 * The field position picks a URL from urls. Loading goes through IsFilePresent, which accepts only
 * a copy in the private savedcards directory whose modified date is today; otherwise
 * DownloadImageTask fetches the image over HTTP, caches it and then renders it. quoteImage holds
 * the plain bitmap, SetTextToBitmapCanvas draws the text onto a resized copy for display, and
 * SaveFBImageToSDCard renders a fixed-size copy to a file that the share handlers then read
 * through the shared file field. Swipes reach onSwipe through the gesture filter, which
 * dispatchTouchEvent feeds, and they follow the same steps as the Next and Previous buttons.
 */
package com.calretra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.CanvasHelper;
import com.lansato.IconContext;
import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

public class NatureActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {
	/**
	 * Set by SaveFBImageToSDCard to the rendered share file; each share handler reads it straight
	 * after that call, so the call must come first.
	 */
	File file = null;
	/**
	 * Private "savedcards" directory resolved in onCreate; the daily image cache and the rendered
	 * share files both live here.
	 */
	File dirNature = null;
	/**
	 * IsFilePresent and SaveImageToSDCard act only on the value 5; with any other value
	 * IsFilePresent reports false.
	 */
	int nImageType = 5;
	/**
	 * Filled in as a side effect of IsFilePresent, so every read of it comes after an
	 * IsFilePresent call on the same path.
	 */
	String sdCardPath = null;
	ImageButton _Next, _Prev;
	TextView et;
	String fileName = null;
	/**
	 * Text of the last exception caught in doInBackground.
	 */
	String strError = null;
	/**
	 * Quote drawn on the card, taken from the "name" extra or from the edit dialog; text longer
	 * than 500 characters is cut to its first 499.
	 */
	String strQuote;
	private ImageView pictureQuoteImage;
	public ProgressDialog progressDialog;
	private Context mainContext;
	/**
	 * Zero means no colour chosen yet; the suffix rules in the render methods then pick one and
	 * store it back here, so the choice carries over to the next card.
	 */
	private int colorSelected = 0;
	/**
	 * Read from the ISGREETING extra; a non-zero value shows the edit icon and lets the edit
	 * dialog open.
	 */
	int nIsGreeting = 0;
	private static final int DLG_EDITGREETING = 4;

	/**
	 * View id given to the dialog's EditText so that onPrepareDialog can find it again.
	 */
	private static final int GREETINGTEXT_ID = 1;
	ImageView iconedittext, iconshare, iconcardcolor;
	/**
	 * Plain bitmap of the current card; text is only ever drawn on copies, so recolouring or
	 * editing redraws from the clean image.
	 */
	Bitmap quoteImage = null;
	private final int CONTEXT_MENU_ID = 0;
	private IconContext iconContext = null;
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;
	AdView adView = null;

	Bundle bundle;
	/**
	 * Index into urls; the move methods clamp it back into 0..urls.length-1 after stepping past
	 * either end.
	 */
	int position;

	private SimpleGestureFilter detector;
	/**
	 * The file name suffix (db, uw, dw, ub) picks the text placement and default colour, but the
	 * checks run contains() on the whole URL, so a match anywhere in it counts.
	 */
	String[] urls = {
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature1_db.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature2_db.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature3_db.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature4_uw.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature5_uw.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature6_dw.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature7_dw.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature8_ub.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature9_ub.jpg",
			"http://greetings.example/QuoteService/greetings/naturelandscapes/nature10_ub.jpg" };
	String[] names = { "nature1_db.jpg", "nature2_db.jpg", "nature3_db.jpg",
			"nature4_uw.jpg", "nature5_uw.jpg", "nature6_dw.jpg",
			"nature7_dw.jpg", "nature8_ub.jpg", "nature9_ub.jpg",
			"nature10_ub.jpg" };

	/**
	 * Used by DownloadImageTask for its progress dialog and toasts.
	 */
	final Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, and setFeatureInt after it, for
		// the custom title layout to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		mainContext = this;
		final ImageButton imgButton = (ImageButton) findViewById(R.id.header);
		imgButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent videoIntent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// CLEAR_TOP finishes any activities above an existing HomeActivity in the task
				// instead of stacking a new one on top.
				videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(videoIntent);
			}
		});

		imgButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event unconsumed, so the click listener still fires
				// after the press effect.
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		final ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent videoIntent = new Intent(getApplicationContext(),
						AboutActivity.class);
				videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(videoIntent);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		if (getIntent().getExtras() != null) {

			// Defaults to 0 when the extra is absent, which hides the edit icon below.
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0);
		}
		detector = new SimpleGestureFilter(this, this);
		ContextWrapper cwNature = new ContextWrapper(getApplicationContext());
		// getDir returns an app-private directory named "savedcards".
		dirNature = cwNature.getDir("savedcards", Context.MODE_PRIVATE);

		// Create directory / folder if needed
		if (!dirNature.exists()) {
			dirNature.mkdirs();
		}

		iconedittext = (ImageView) findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);
		if (nIsGreeting == 0) {
			iconedittext.setVisibility(View.GONE);
		} else {
			iconedittext.setVisibility(View.VISIBLE);
		}
		iconshare = (ImageView) findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);
		iconshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes through onCreateDialog, which builds the IconContext share menu for this
				// id.
				showDialog(CONTEXT_MENU_ID);
			}
		});
		iconshare.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});
		colorSelected = 0;
		iconcardcolor = (ImageView) findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);
		iconcardcolor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picked colour arrives through colorlistener, which stores it and redraws the
				// card.
				ColorPickerDialog cpd = new ColorPickerDialog(
						NatureActivity.this, colorlistener, 0);
				cpd.show();
			}
		});

		iconcardcolor.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});

		Resources res = getResources();

		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		// The three entries map to the action ids handled in the switch below.
		iconContext.addItem(res, "Share/Email", R.drawable.ic_1,
				MENU_ITEM_1_ACTION);
		iconContext.addItem(res, "Mms", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(res, "Facebook", R.drawable.ic_3,
				MENU_ITEM_3_ACTION);

		iconContext
				.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {

					@Override
					public void onClick(int menuId) {
						switch (menuId) {
						case MENU_ITEM_1_ACTION:
							try {
								// Each share case first renders the current card to a file through
								// SaveFBImageToSDCard, which sets file; any exception there,
								// including when no image has loaded yet, ends in a toast instead
								// of a share.
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								String myFile = file.getAbsolutePath();
								File fToMail = new File(myFile);
								Intent smsintent = new Intent(Intent.ACTION_SEND);
								smsintent.setType("image/*");

								smsintent.putExtra(Intent.EXTRA_SUBJECT,
										"Way2Quotes Greetings...");
								smsintent.putExtra(Intent.EXTRA_TEXT,
										"Best Wishes from...");

								// The URI from SavedCardsProvider is sent as the stream, and the
								// read-grant flag lets the chosen app open it.
								smsintent.putExtra(Intent.EXTRA_STREAM,
										SavedCardsProvider.uriFor(fToMail));

								smsintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(smsintent,
										"Send mail..."));

							} catch (Exception e) {
								Toast.makeText(getBaseContext(),
										e.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
							break;
						case MENU_ITEM_2_ACTION:
							try {
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								String myFile = file.getAbsolutePath();
								File f = new File(myFile);

								Intent sharingIntent = new Intent(
										Intent.ACTION_SEND);
								sharingIntent.setType("image/jpeg");
								sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
										"Test Subject");
								sharingIntent.putExtra(Intent.EXTRA_STREAM,
										SavedCardsProvider.uriFor(f));
								sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(sharingIntent,
										"Share using"));
							} catch (Exception e) {
								Toast.makeText(getBaseContext(),
										e.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
							break;

						case MENU_ITEM_3_ACTION:
							try {
								Intent msgIntent = new Intent(
										getApplicationContext(), SharingMsgNew.class);
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								// SharingMsgNew receives the absolute path of the rendered file,
								// plus statusUpdate 2.
								msgIntent.putExtra("filename",
										file.getAbsolutePath());
								msgIntent.putExtra("statusUpdate", 2);
								startActivity(msgIntent);
							} catch (Exception e) {
								Toast.makeText(getBaseContext(),
										e.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
							break;
						}
					}
				});
		et = (TextView) findViewById(R.id.textView1);
		pictureQuoteImage = (ImageView) findViewById(R.id.pictureQuoteView);
		_Next = (ImageButton) findViewById(R.id.btn_next);
		_Prev = (ImageButton) findViewById(R.id.btn_previous);
		position = 0;
		bundle = getIntent().getExtras();
		if (bundle != null) {

			strQuote = bundle.getString("name");
			// For example, a 620-character quote keeps its first 499 characters.
			if (strQuote.length() > 500) {
				strQuote = strQuote.substring(0, 499);
			}
		}

		String imageUrl = urls[position];
		// Next stays disabled until the first image is decoded; the cache path re-enables it
		// below, and the download path re-enables it in onPostExecute.
		_Next.setEnabled(false);
		fileName = new File(imageUrl).getName();
		// Besides answering, this call sets sdCardPath, which the next line reads.
		boolean fileExisting = IsFilePresent(fileName);
		if (fileExisting) {
			String fileOnsdCard = sdCardPath + "/" + fileName;
			File imgFile = new File(fileOnsdCard);
			if (imgFile.exists()) {
				quoteImage = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());
				SetTextToBitmapCanvas(imageUrl);
			}
			_Next.setEnabled(true);
		} else {
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}

		_Next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same steps as OnMoveNext, which swipes use.
				position++;
				// With ten URLs, pressing Next at index 9 makes position 10, which is over 9, so a
				// toast shows, position goes back to 9 and nothing reloads.
				if (position > (urls.length - 1)) {
					Toast.makeText(
							getApplicationContext(),
							"Free version has limited cards, please upgrade to full version for more cards...",
							Toast.LENGTH_LONG).show();
					position = urls.length - 1;

				} else {
					String imageUrl = urls[position];
					_Next.setEnabled(false);
					fileName = new File(imageUrl).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile
									.getAbsolutePath());
							SetTextToBitmapCanvas(imageUrl);
						}
						_Next.setEnabled(true);
					} else {
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();
					}
				}
			}
		});

		_Next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		_Prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same steps as OnMovePrevious; at index 0 position becomes -1, a toast shows and
				// it is reset to 0.
				position--;
				if (position >= 0) {
					String imageUrl = urls[position];
					fileName = new File(imageUrl).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile
									.getAbsolutePath());
							SetTextToBitmapCanvas(imageUrl);
						}

					} else {
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"No Images to move to previous",
							Toast.LENGTH_SHORT).show();
					position = 0;
				}

			}
		});

		_Prev.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		iconedittext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog opens only for greetings, matching the icon's visibility set earlier.
				int nMsgType = getW2QMessageType();
				if (nMsgType != 0) {
					showDialog(DLG_EDITGREETING);
				}
			}
		});
		iconedittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});

	}

	int getW2QMessageType() {
		return nIsGreeting;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction value 3 moves to the next card and 4 to the previous; any other value is
		// ignored.
		switch (direction) {

		case 3:
			OnMoveNext();
			break;
		case 4:
			OnMovePrevious();
			break;
		}
	}

	@Override
	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	protected void imagebuttonClickEffect(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;

			// The filter goes on at ACTION_DOWN and comes off at UP or CANCEL; handling CANCEL
			// keeps a press that slides off the button from leaving it darkened.
			view.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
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

	protected void imageviewClickEffect(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			ImageView view = (ImageView) v;

			view.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

		{

			ImageView view = (ImageView) v;

			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

	/**
	 * Advances one card and loads it from today's cache or through a download; past the last card
	 * it only warns and clamps.
	 */
	void OnMoveNext() {
		position++;
		if (position > (urls.length - 1)) {
			Toast.makeText(
					getApplicationContext(),
					"Free version has limited cards, please upgrade to full version for more cards...",
					Toast.LENGTH_LONG).show();
			position = urls.length - 1;

		} else {
			String imageUrl = urls[position];
			// Disabled while the card loads so another Next cannot start a second load; re-enabled
			// after a cache hit or in onPostExecute.
			_Next.setEnabled(false);
			fileName = new File(imageUrl).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if (fileExisting) {
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new File(fileOnsdCard);
				if (imgFile.exists()) {
					quoteImage = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					SetTextToBitmapCanvas(imageUrl);
				}
				_Next.setEnabled(true);
			} else {
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		}
	}

	/**
	 * Steps back one card and loads it the same way as OnMoveNext, but leaves the Next button's
	 * state untouched.
	 */
	void OnMovePrevious() {
		position--;
		if (position >= 0) {
			String imageUrl = urls[position];
			fileName = new File(imageUrl).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if (fileExisting) {
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new File(fileOnsdCard);
				if (imgFile.exists()) {
					quoteImage = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					SetTextToBitmapCanvas(imageUrl);
				}

			} else {
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"No Images to move to previous", Toast.LENGTH_SHORT)
					.show();
			position = 0;
		}

	}

	/**
	 * Caches the plain quoteImage, without text, as a JPEG at quality 90 under the URL's file
	 * name, unless a file of that name was already modified today.
	 */
	void SaveImageToSDCard(String strURL) {
		String path = strURL;
		String fileName = new File(path).getName();
		File file = null;
		switch (nImageType) {
		case 5:
			file = new File(dirNature + File.separator + fileName);
			if (CheckIsSavedToday(file)) {
				return;
			}
			// falls through to save the image

		default:
			// Nothing is written when the download produced no bitmap.
			if (quoteImage != null) {
				try {
					FileOutputStream Stream = new FileOutputStream(file);
					quoteImage
							.compress(Bitmap.CompressFormat.JPEG, 90, Stream);
					Stream.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}

	}

	/**
	 * Renders the current card with its quote at a fixed size into "<name>_qt.jpg" in dirNature
	 * for sharing, and leaves the path in file.
	 */
	void SaveFBImageToSDCard(String strURL) {
		String path = strURL;
		String fileName = new File(path).getName();
		// Cuts at the first dot: "nature1_db.jpg" becomes "nature1_db" and then
		// "nature1_db_qt.jpg".
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0, nIndex);
		fileName = fName.concat("_qt.jpg");
		file = new File(dirNature + File.separator + fileName);
		// getResizeBitmap takes height before width, so the copy is 480 high and 320 wide; it is
		// then copied to a mutable ARGB_8888 bitmap because a Canvas needs a mutable bitmap.
		Bitmap immutableFBimage = getResizeBitmap(quoteImage, 480, 320);
		Bitmap mutableFacebookBitmap = immutableFBimage.copy(
				Bitmap.Config.ARGB_8888, true);
		int width = mutableFacebookBitmap.getWidth();
		int height = mutableFacebookBitmap.getHeight();
		int upOrDown = 0;
		float leftOfBitmap = 10, topOfBitmap = 250;
		if (width > 0 && height > 0) {
			String imageUrl = urls[position];
			boolean hasDb = imageUrl.contains("db");
			boolean hasUw = imageUrl.contains("uw");
			boolean hasDw = imageUrl.contains("dw");
			boolean hasUb = imageUrl.contains("ub");
			Paint paint = new Paint();
			Canvas canvas = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);
			// The file name suffix decides text position and default colour
			if (hasDb)
			{
				upOrDown = 1;
				if (colorSelected == 0) {
					colorSelected = Color.BLACK;
				}
				leftOfBitmap = 10;
				topOfBitmap = 250;

			} else if (hasUw) {
				upOrDown = 0;
				// If the user picked black on a uw card it is replaced by white, and white stays
				// stored in colorSelected for later cards.
				if ((colorSelected == 0) || (colorSelected == Color.BLACK)) {
					colorSelected = Color.WHITE;
				}
				leftOfBitmap = 10;
				topOfBitmap = 20;

			} else if (hasDw) {
				upOrDown = 1;
				if ((colorSelected == 0) || (colorSelected == Color.BLACK)) {
					colorSelected = Color.WHITE;
				}
				leftOfBitmap = 10;
				topOfBitmap = 250;

			} else if (hasUb) {
				upOrDown = 0;
				// On ub cards a stored white becomes black, the reverse of the uw and dw rule.
				if ((colorSelected == 0) || (colorSelected == Color.WHITE)) {
					colorSelected = Color.BLACK;
				}
				leftOfBitmap = 10;
				topOfBitmap = 20;

			}
			CanvasHelper ch = new CanvasHelper(this.getApplicationContext());
			// Text size stays 14 and the top stays 250 or 20 here whatever the screen, because the
			// output size is fixed.
			int sizeOfText = 14;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			ch.drawTextOnCanvas(canvas, strQuote, colorSelected,
					QuoteHelper.style, sizeOfText, upOrDown, leftOfBitmap,
					topOfBitmap);

		}
		if (immutableFBimage != null) {
			try {
				FileOutputStream Stream = new FileOutputStream(file);
				mutableFacebookBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
						Stream);
				Stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Rethrown so that the share handler's catch shows a toast instead of starting the
				// share.
				throw new RuntimeException(e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Scales to newWidth by newHeight, with the height argument first; for example, a 640x960
	 * source with (480, 320) gets a scale of 0.5 on both axes and becomes 320x480.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		// create a matrix for the manipulation

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// The final true turns on filtering, which smooths the scaled pixels.
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return resizeBitmap;

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
		// Dismissed and cleared here; onPostExecute and doInBackground check for null before
		// dismissing it.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.fontsize, menu);
		return true;
	}

	/**
	 * After handling its own items it still passes every selection on to super.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu1:
			startActivity(new Intent(this, Way2QuotesDialogPreferenceSettings.class));
			break;
		case R.id.menu2: {
			Intent videoIntent = new Intent(getApplicationContext(),
					HomeActivity.class);
			videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(videoIntent);
		}
			break;

		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Compares calendar days in the default time zone, not elapsed time: a file modified at 23:50
	 * yesterday checked at 00:10 today gives different "yyyy/MM/dd" strings, so it is not treated
	 * as saved today.
	 */
	boolean CheckIsSavedToday(File file) {
		String strSavedDate = null;
		boolean isSaved = false;
		if (file.exists()) {
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis()))) {
				isSaved = true;
			}
		}
		return isSaved;

	}

	/**
	 * True only when the named file exists in dirNature and was modified today; older copies count
	 * as absent, so the image is fetched again.
	 */
	boolean IsFilePresent(String strFileName) {
		File file = null;
		boolean isPresent = false;
		switch (nImageType) {
		case 5:
			file = new File(dirNature + File.separator + strFileName);
			sdCardPath = dirNature.getAbsolutePath();
			if (file.exists()) {
				isPresent = CheckIsSavedToday(file);
			}
			break;
		}
		return isPresent;
	}

	/**
	 * Sizes a copy of quoteImage to the screen density and height, draws strQuote on it, and shows
	 * it; without a loaded image it does nothing.
	 */
	void SetTextToBitmapCanvas(String imageUrl) {
		if (quoteImage != null) {
			Bitmap immutableImage = null, mutableImage = null;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int currDensity = getResources().getDisplayMetrics().densityDpi;
			int screenHeight = dm.heightPixels;
			float leftOfBitmap = 10, topOfBitmap = 250;
			// For example, a high-density screen 800 pixels tall falls in the 481 to 801 band and
			// gets a 480-wide, 720-high copy, text top 370 and, below, text size 16.
			switch (currDensity) {
			case DisplayMetrics.DENSITY_LOW:
				if (screenHeight > 801) {
					// On low density a height over 801 gets 480 high; every smaller height gets
					// 360 high and top 190.
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableImage = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				} else if (screenHeight <= 480) {
					immutableImage = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				}
				break;
			case DisplayMetrics.DENSITY_DEFAULT:
				if (screenHeight > 801) {
					immutableImage = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableImage = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_HIGH:
				if (screenHeight > 801) {
					immutableImage = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableImage = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				if (screenHeight > 801) {
					immutableImage = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableImage = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			// Covers densities other than the four named ones.
			default:
				if (screenHeight > 801) {
					immutableImage = getResizeBitmap(quoteImage, 960, 480);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableImage = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableImage = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableImage.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			}
			// Matched against the whole URL; the first of db, uw, dw, ub that matches decides.
			boolean hasDb = imageUrl.contains("db");
			boolean hasUw = imageUrl.contains("uw");
			boolean hasDw = imageUrl.contains("dw");
			boolean hasUb = imageUrl.contains("ub");
			// Each density case's height bands cover every height, so a copy exists whenever
			// quoteImage does.
			if (immutableImage != null) {
				int width = mutableImage.getWidth();
				int height = mutableImage.getHeight();
				int upOrDown = 0;
				if (width > 0 && height > 0) {
					Paint paint = new Paint();
					Canvas canvas = new Canvas(mutableImage);
					canvas.drawBitmap(mutableImage, 0, 0, paint);
					// The file name suffix decides text position and default
					// colour
					if (hasDb)
					{
						upOrDown = 1;
						if (colorSelected == 0) {
							colorSelected = Color.BLACK;
						}

					} else if (hasUw) {
						upOrDown = 0;
						if ((colorSelected == 0)
								|| (colorSelected == Color.BLACK)) {
							colorSelected = Color.WHITE;
						}

					} else if (hasDw) {
						upOrDown = 1;
						if ((colorSelected == 0)
								|| (colorSelected == Color.BLACK)) {
							colorSelected = Color.WHITE;
						}

					} else if (hasUb) {
						upOrDown = 0;
						if ((colorSelected == 0)
								|| (colorSelected == Color.WHITE)) {
							colorSelected = Color.BLACK;
						}

					}
					CanvasHelper ch = new CanvasHelper(
							this.getApplicationContext());
					int sizeOfText = 14;
					// Text size by height band: over 801 gives 18, 481 to 801 gives 16, 400 to 480
					// gives 14, and under 400 gives 12.
					if (screenHeight > 801) {
						sizeOfText = 18;
					} else if (screenHeight > 480 && screenHeight <= 801) {
						sizeOfText = 16;
					} else if (screenHeight >= 400 && screenHeight <= 480) {
						sizeOfText = 14;
					} else if (screenHeight < 400) {
						sizeOfText = 12;
					}

					ch.drawTextOnCanvas(canvas, strQuote, colorSelected,
							QuoteHelper.style, sizeOfText, upOrDown,
							leftOfBitmap, topOfBitmap);
					// Only a successful render replaces the view; otherwise the previous card
					// image stays on screen.
					pictureQuoteImage.setImageBitmap(mutableImage);
				}
			}
		}
	}

	void SetTextViewLayoutParameters(String imageUrl) {

	}

	/**
	 * With showDialog the activity keeps the dialog created for each id and reuses it, so these
	 * are built once and refreshed in onPrepareDialog.
	 */
	protected Dialog onCreateDialog(int id) {
		if (id == CONTEXT_MENU_ID) {
			return iconContext.createMenu("Share Image");
		} else if (id == DLG_EDITGREETING) {
			return createExampleDialog();
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DLG_EDITGREETING: {
			EditText text = (EditText) dialog.findViewById(GREETINGTEXT_ID);
			// Reloads the current quote each time the dialog is shown, so text typed and then
			// cancelled does not stay in the box.
			text.setText(strQuote);
			break;
		}

		}
	}

	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Greetings");
		builder.setMessage("Edit to send customised greetings:");

		final EditText input = new EditText(this);
		input.setId(GREETINGTEXT_ID);
		builder.setView(input);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = input.getText().toString();
				// Same cap as in onCreate: over 500 characters keeps the first 499; both branches
				// redraw the card with the new text.
				if (value.length() > 500) {
					strQuote = value.substring(0, 499);
					String imageUrl = urls[position];
					SetTextToBitmapCanvas(imageUrl);
				} else {
					strQuote = value;
					String imageUrl = urls[position];
					SetTextToBitmapCanvas(imageUrl);

				}
			}
		});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		return builder.create();
	}

	/**
	 * Stores the picked colour and redraws; the suffix rules can still override it, for example a
	 * black pick on a uw card is drawn white.
	 */
	ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener() {

		@Override
		public void colorChanged(int color) {
			colorSelected = color;
			String imageUrl = urls[position];
			SetTextToBitmapCanvas(imageUrl);
		}

	};

	/**
	 * Started with no parameters: onPreExecute and onPostExecute run on the UI thread, and
	 * doInBackground runs off it.
	 */
	protected class DownloadImageTask extends
			AsyncTask<Context, Integer, Bitmap> {

		private String taskUrl;
		private HttpURLConnection httpConn = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The URL is captured now, so the result is rendered and cached under the URL it was
			// fetched for even if position changes meanwhile.
			taskUrl = urls[position];
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching images from server...");
			// Not cancellable, so the user waits until onPostExecute or onPause dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);

			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			_Next.setEnabled(true);
			// Set even when the result is null; SetTextToBitmapCanvas then returns without
			// drawing.
			quoteImage = result;
			if (result == null) {
				Toast.makeText(context, "Unable to fetch image from server...",
						Toast.LENGTH_SHORT).show();
			}
			String imageUrl = taskUrl;
			SetTextToBitmapCanvas(imageUrl);
			// Check for saving in SD card
			fileName = new File(imageUrl).getName();
			// Also refreshes sdCardPath; the image is saved only when no copy dated today exists,
			// so a bitmap decoded from the cache is not written again.
			boolean fileExisting = IsFilePresent(fileName);
			if (!fileExisting) {
				SaveImageToSDCard(imageUrl);
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected Bitmap doInBackground(Context... params) {
			Bitmap bitmap = null;
			InputStream input = null;
			try {
				String imageUrl = taskUrl;
				String fileName = new File(imageUrl).getName();
				// The cache is checked again here; a hit decodes the local file and skips the
				// network.
				boolean fileExisting = IsFilePresent(fileName);
				if (fileExisting) {
					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile = new File(fileOnsdCard);
					if (imgFile.exists()) {
						bitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());
						return bitmap;
					}
				} else {
					try {
					input = OpenHttpConnection(imageUrl);
					BitmapFactory.Options options = new BitmapFactory.Options();
					int currentDeviceDensity = getResources()
							.getDisplayMetrics().densityDpi;
					// inDensity ends up as DENSITY_DEFAULT in every case, and with inScaled the
					// decoder scales by device dpi over 160, so a 480x320 image on a 240 dpi
					// device decodes as 720x480.
					options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
					switch (currentDeviceDensity) {
					case DisplayMetrics.DENSITY_LOW:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_DEFAULT:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_HIGH:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					}
					options.inTargetDensity = getResources()
							.getDisplayMetrics().densityDpi;
					options.inScaled = true;
					bitmap = BitmapFactory.decodeStream(input, null, options);
					} finally {
						if (input != null) {
							input.close();
						}
						if (httpConn != null) {
							httpConn.disconnect();
						}
					}
				}
			} catch (Exception e1) {
				// Any failure records its text, dismisses the dialog and yields a null bitmap for
				// onPostExecute.
				strError = e1.toString();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				bitmap = null;
			}
			return bitmap;
		}

		/**
		 * Opens a GET connection that follows redirects and returns its body stream.
		 */
		private InputStream OpenHttpConnection(String urlString)
				throws IOException {
			InputStream in = null;
			int response = -1;
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			if (!(conn instanceof HttpURLConnection)) {
				throw new IOException("Not an HTTP connection");
			}
			try {
				// Kept in a field so that doInBackground's finally block can disconnect it.
				httpConn = (HttpURLConnection) conn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				response = httpConn.getResponseCode();
				// Only status 200 yields a stream; any other status returns null without throwing.
				if (response == HttpURLConnection.HTTP_OK) {
					in = httpConn.getInputStream();
				}
			} catch (Exception ex) {
				// Any failure while connecting is rethrown as an IOException carrying a generic
				// message in place of the original.
				throw new IOException("Error connecting");
			}
			return in;
		}

		protected String getHashValue(String Value) {
			String strSet = Value;
			String strPassword = "4191";
			strSet = strSet.concat(strPassword);
			return strSet;
		}
	}

}
