/*
 * Shows ten picture cards one at a time, each with the quote text from the launching intent drawn
 * over it, and lets the user page through them, recolour or edit the text, and share the result.
 * The field position indexes the url array and is read by navigation, the colour listener, the
 * share menu and the background download task. On each page change IsFilePresent first looks for a
 * copy cached today in the private savedcards directory. On a hit that file is decoded into
 * quoteImage; otherwise DownloadImageTask fetches the picture, stores it in quoteImage and caches
 * it. SetTextToBitmapCanvas then draws the quote on a resized copy for display, while sharing
 * calls SaveFBImageToSDCard to write a fixed-size JPEG and reads its path back from the file
 * field.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

public class InspirationActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {
	private Context mainContext;
	ImageButton _Next;
	ImageButton _Prev;
	Bundle bundle;
	TextView et;
	public ProgressDialog progressDialog;
	private ImageView pictureQuoteImage;
	private SimpleGestureFilter detector;
	ImageView iconedittext;
	ImageView iconshare;
	ImageView iconcardcolor;
	/**
	 * App-private directory that holds both cached downloads and rendered share images; it is set
	 * in onCreate before any lookup.
	 */
	File dirInspiration = null;
	/**
	 * Selects the storage branch in IsFilePresent and SaveImageToSDCard; only the value 4 is
	 * handled there.
	 */
	int nImageType = 4;
	/**
	 * Absolute path of dirInspiration, assigned as a side effect of IsFilePresent, so every read
	 * of it comes after a call to that method.
	 */
	String sdCardPath = null;
	String strQuote, strError, fileName = null;
	/**
	 * Last JPEG written by SaveFBImageToSDCard; the share handlers read its path straight after
	 * that call.
	 */
	File file;
	/**
	 * Index of the card on screen, kept within 0 to urls.length - 1 by the navigation code, which
	 * steps past either end and then clamps back.
	 */
	int position;
	/**
	 * Text colour for the quote; 0 means none picked yet, and the drawing code replaces it with a
	 * default that depends on the card name, keeping that default for later cards.
	 */
	private int colorSelected = 0;
	private static final int DLG_EDITGREETING = 4;
	private static final int GREETINGTEXT_ID = 1;
	/**
	 * Non-zero when the launching intent carried ISGREETING, which shows and enables the text edit
	 * icon.
	 */
	int nIsGreeting = 0;

	/**
	 * Plain decoded card picture with no text; every redraw works on a copy, so repeated
	 * recolouring or editing never stacks text on text.
	 */
	Bitmap quoteImage = null;

	/**
	 * Card pictures in display order; the letter pairs before .jpg (db, uw, dw, ub) pick text
	 * placement and default colour in the drawing code.
	 */
	String[] urls = {
			"http://cards.example/QuoteService/greetings/inspiration/inspiration1_uw.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration2_uw.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration3_uw.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration4_ub.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration5_db.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration6_ub.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration7_dw.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration8_dw.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration9_db.jpg",
			"http://cards.example/QuoteService/greetings/inspiration/inspiration10_dw.jpg" };
	String[] names = {
			"inspiration1_uw.jpg",
			"inspiration2_uw.jpg",
			"inspiration3_uw.jpg",
			"inspiration4_ub.jpg",
			"inspiration5_db.jpg",
			"inspiration6_ub.jpg",
			"inspiration7_dw.jpg",
			"inspiration8_dw.jpg",
			"inspiration9_db.jpg",
			"inspiration10_dw.jpg", };

	/**
	 * Lets DownloadImageTask build its dialog and toasts from inside the inner class.
	 */
	final Context context = this;
	private final int CONTEXT_MENU_ID = 0;
	/**
	 * Icon menu that the share icon shows as managed dialog CONTEXT_MENU_ID.
	 */
	private IconContext iconContext = null;
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;
	AdView adView = null;

	/**
	 * Wires every view and listener, reads the quote from the intent, then shows the first card
	 * from the cache or starts a download. Order matters: dirInspiration must exist before
	 * IsFilePresent runs, and pictureQuoteImage and the buttons are looked up before the first
	 * card is loaded.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView; setFeatureInt then
		// installs the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mainContext = this;

		// header button events
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// CLEAR_TOP returns to an existing HomeActivity instance and finishes the
				// activities above it, instead of stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		});

		imageButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imagebuttonClickEffect(arg0, arg1);
				// Returning false leaves the event unconsumed, so the click listener still fires
				// after the press effect.
				return false;
			}

		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imagebuttonClickEffect(arg0, arg1);
				return false;
			}

		});

		// Missing extras leave the greeting flag at 0, which hides the edit icon.
		if (getIntent().getExtras() != null)
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0);

		// Receives touches from dispatchTouchEvent and reports swipes back through onSwipe.
		detector = new SimpleGestureFilter(this, this);

		// getDir returns a private directory under the app's data area; the mkdirs call covers the
		// case where it is absent.
		dirInspiration = new ContextWrapper(getApplicationContext()).getDir(
				"savedcards", Context.MODE_PRIVATE);
		if (!dirInspiration.exists()) {
			dirInspiration.mkdirs();
		}

		iconedittext = (ImageView) findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);
		if (nIsGreeting == 0)
			iconedittext.setVisibility(View.GONE);
		else
			iconedittext.setVisibility(View.VISIBLE);

		iconshare = (ImageView) findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);
		iconshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Shows the icon menu; onCreateDialog builds it from iconContext on first use.
				showDialog(CONTEXT_MENU_ID);
			}
		});

		iconshare.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imageviewClickEffect(arg0, arg1);
				return false;
			}

		});

		colorSelected = 0;
		iconcardcolor = (ImageView) findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);
		iconcardcolor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The picker reports the chosen colour to colorlistener, which redraws the current
				// card.
				ColorPickerDialog cpd = new ColorPickerDialog(
						InspirationActivity.this, colorlistener, 0);
				cpd.show();
			}
		});

		iconcardcolor.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imageviewClickEffect(arg0, arg1);
				return false;
			}

		});

		Resources res = getResources();
		// Three entries. Each action re-renders the current card to a fixed-size JPEG before
		// handing it on, and any failure, including the IllegalStateException from a failed write,
		// is caught and its message shown in a toast.
		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		iconContext.addItem(res, "Share/Email", R.drawable.ic_1,
				MENU_ITEM_1_ACTION);
		iconContext
				.addItem(res, "Mms", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(res, "Facebook", R.drawable.ic_3,
				MENU_ITEM_3_ACTION);
		iconContext
				.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
					@Override
					public void onClick(int menuId) {
						switch (menuId) {
						case MENU_ITEM_1_ACTION:
							try {
								// SaveFBImageToSDCard sets the file field, so it must run before
								// file is read on the next line.
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								String myFile = file.getAbsolutePath();
								File fToMail = new File(myFile);
								Intent smsintent = new Intent(
										android.content.Intent.ACTION_SEND);
								smsintent.setType("image/*");
								smsintent
										.putExtra(Intent.EXTRA_SUBJECT,
												"Way2Quotes Greetings...");
								smsintent.putExtra(Intent.EXTRA_TEXT,
										"Best Wishes from...");
								smsintent.putExtra(Intent.EXTRA_STREAM,
										SavedCardsProvider.uriFor(fToMail));
								// Lets the app picked in the chooser read the content URI without
								// its own access to the private directory.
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
								Uri uri = null;
								sharingIntent.setType("image/jpeg");
								sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
										"Test Subject");
								uri = SavedCardsProvider.uriFor(f);
								sharingIntent.putExtra(Intent.EXTRA_STREAM,
										uri);
								sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(
										sharingIntent, "Share using"));
							} catch (Exception e) {
								Toast.makeText(getBaseContext(),
										e.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
							break;
						case MENU_ITEM_3_ACTION:
							try {
								// Passes the rendered image path to SharingMsgNew instead of a
								// stream; the image is written first because only that call sets
								// file.
								Intent intent = new Intent(getApplicationContext(),
										SharingMsgNew.class);
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								intent.putExtra("filename", file.getAbsolutePath());
								intent.putExtra("statusUpdate", 2);
								startActivity(intent);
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

		// Only the name extra is read here. Quotes over 500 characters are cut to their first 499:
		// 620 characters become 499, while exactly 500 stay whole.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			strQuote = bundle.getString("name");
			if (strQuote.length() > 500) {
				strQuote = strQuote.substring(0, 499);
			}
		}
		String url = urls[position];
		// Next stays disabled until the card is shown from the cache here or DownloadImageTask
		// finishes, so a second press cannot start another load in the meantime.
		_Next.setEnabled(false);
		fileName = new File(url).getName();
		// IsFilePresent also fills sdCardPath, which the next branch needs; a file cached on an
		// earlier day counts as absent and is fetched again.
		boolean fileExisting = IsFilePresent(fileName);
		if (fileExisting) {
			String fileOnsdCard = sdCardPath + "/" + fileName;
			File imgFile = new File(fileOnsdCard);
			if (imgFile.exists()) {
				quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				SetTextToBitmapCanvas(url);
			}
			_Next.setEnabled(true);
		} else {
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}
		_Next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same logic as OnMoveNext, run from the button instead of a swipe: past the last
				// card it shows the limit toast and clamps position back to the last index.
				position++;

				if (position > urls.length - 1) {
					Toast.makeText(
							getApplicationContext(),
							"Free version has limited cards, please upgrade to full version for more cards...",
							Toast.LENGTH_LONG).show();
					position = urls.length - 1;
				} else {
					String url = urls[position];
					_Next.setEnabled(false);
					fileName = new File(url).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile
									.getAbsolutePath());
							SetTextToBitmapCanvas(url);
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
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imagebuttonClickEffect(arg0, arg1);
				return false;
			}

		});

		_Prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Mirrors OnMovePrevious: stepping below 0 shows a toast and resets position to 0;
				// unlike Next, Prev is never disabled during a load.
				position--;
				if (position >= 0) {
					String url = urls[position];
					fileName = new File(url).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile
									.getAbsolutePath());
							SetTextToBitmapCanvas(url);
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
		});

		_Prev.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imagebuttonClickEffect(arg0, arg1);
				return false;
			}

		});

		iconedittext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the editor only when the greeting flag is non-zero, matching the icon's
				// visibility.
				int nMsgType = getW2QMessageType();
				if (nMsgType != 0)
					showDialog(DLG_EDITGREETING);
			}
		});

		iconedittext.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				imageviewClickEffect(arg0, arg1);
				return false;
			}

		});

	}

	int getW2QMessageType() {
		return nIsGreeting;
	}

	/**
	 * Feeds every touch to the gesture filter before normal dispatch, so swipes are detected
	 * anywhere on screen while child views still receive their own events.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	/**
	 * Direction value 3 advances and 4 goes back, as reported by SimpleGestureFilter; other values
	 * are ignored.
	 */
	@Override
	public void onSwipe(int direction) {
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

	/**
	 * Darkens the button's drawable with a multiply colour filter while pressed and clears it on
	 * release or cancel; invalidate forces the redraw. The view must be an ImageButton or the cast
	 * fails.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton iv = (ImageButton) v;
			iv.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			iv.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton iv = (ImageButton) v;
			iv.getDrawable().clearColorFilter();
			iv.invalidate();
			break;
		}
		}
	}

	/**
	 * Same press effect as imagebuttonClickEffect, for plain ImageViews.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageView iv = (ImageView) v;
			iv.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			iv.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageView iv = (ImageView) v;
			iv.getDrawable().clearColorFilter();
			iv.invalidate();
			break;
		}
		}
	}

	/**
	 * Advances one card. Beyond index urls.length - 1 it shows the limit toast and puts position
	 * back on the last card: from 9 it goes to 10 and is reset to 9. Otherwise the card is shown
	 * from a cache hit or loaded by DownloadImageTask, with Next disabled in between.
	 */
	void OnMoveNext() {
		position++;
		if (position > urls.length - 1) {
			Toast.makeText(
					getApplicationContext(),
					"Free version has limited cards, please upgrade to full version for more cards...",
					Toast.LENGTH_LONG).show();
			position = urls.length - 1;
		} else {
			String url = urls[position];
			_Next.setEnabled(false);
			fileName = new File(url).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if (fileExisting) {
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new File(fileOnsdCard);
				if (imgFile.exists()) {
					quoteImage = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					SetTextToBitmapCanvas(url);
				}
				_Next.setEnabled(true);
			} else {
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		}
	}

	/**
	 * Steps back one card; from 0 it reaches -1, shows a toast and is reset to 0. A cache miss
	 * starts DownloadImageTask as in OnMoveNext.
	 */
	void OnMovePrevious() {
		position--;
		if (position >= 0) {
			String url = urls[position];
			fileName = new File(url).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if (fileExisting) {
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new File(fileOnsdCard);
				if (imgFile.exists()) {
					quoteImage = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					SetTextToBitmapCanvas(url);
				}
			} else {
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}
	}

	/**
	 * Caches the undecorated quoteImage under its url file name in dirInspiration as a quality-90
	 * JPEG.
	 */
	void SaveImageToSDCard(String strURL) {
		String path = strURL;
		String fileName = new File(path).getName();

		File file = null;
		switch (nImageType) {
		case 4:
			file = new File(dirInspiration + File.separator + fileName);
			// A copy saved today ends the case here; otherwise control falls through into default,
			// which writes the file. Write errors are only printed.
			if (CheckIsSavedToday(file))
				break;
		default:
			// Nothing is written while there is no decoded image.
			if (quoteImage != null) {
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(file);
					quoteImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * Stores the picked colour and redraws the current card. Because colorSelected is no longer 0,
	 * the per-card defaults override it only where they replace black or white.
	 */
	ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener() {
		public void colorChanged(int color) {
			colorSelected = color;
			String url = urls[position];
			SetTextToBitmapCanvas(url);
		}
	};

	/**
	 * Renders the current card with its quote into a 320 by 480 bitmap and writes it as a JPEG
	 * into dirInspiration, setting the file field for the caller.
	 */
	void SaveFBImageToSDCard(String strURL) {
		Bitmap mutableFacebookBitmap = null;
		String path = strURL;
		String fileName = new File(path).getName();
		// The name is cut at its first dot and _qt.jpg is appended, so inspiration4_ub.jpg becomes
		// inspiration4_qt.jpg and never overwrites the cached download of the same card.
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0, nIndex);
		fileName = fName.concat("_qt.jpg");
		file = new File(dirInspiration + File.separator + fileName);

		// getResizeBitmap takes height before width, so this gives 320 pixels wide and 480 high
		// whatever the screen; quoteImage must already be decoded.
		Bitmap immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
		mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
				true);

		int width = mutableFacebookBitmap.getWidth();
		int height = mutableFacebookBitmap.getHeight();
		int upOrDown = 0;
		// Fixed layout for the share image: text starts 10 pixels from the left and 250 or 20 from
		// the top, at size 14.
		float leftOfBitmap = 10, topOfBitmap = 250;
		if (width > 0 && height > 0) {
			String url = urls[position];
			// The checks run in the order db, uw, dw, ub and the first match wins; a name with
			// none of them keeps upOrDown 0, top 250 and the current colour.
			boolean isDb = url.contains("db") ? true : false;
			boolean isUw = url.contains("uw") ? true : false;
			boolean isDw = url.contains("dw") ? true : false;
			boolean isUb = url.contains("ub") ? true : false;
			Paint paint = new Paint();
			Canvas canvas = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);

			// Only an unset colour becomes black here, while uw and dw replace unset or black with
			// white, and ub replaces unset or white with black. The result is written back to
			// colorSelected and carries to later cards: after a uw card leaves white, a db card
			// keeps white text.
			if (isDb) {
				upOrDown = 1;
				if (colorSelected == 0)
					colorSelected = Color.BLACK;
				topOfBitmap = 250;
			} else if (isUw) {
				upOrDown = 0;
				if (colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
				topOfBitmap = 20;
			} else if (isDw) {
				upOrDown = 1;
				if (colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
				topOfBitmap = 250;
			} else if (isUb) {
				upOrDown = 0;
				if (colorSelected == 0 || colorSelected == Color.WHITE)
					colorSelected = Color.BLACK;
				topOfBitmap = 20;
			}

			CanvasHelper ch = new CanvasHelper(getApplicationContext());
			int sizeOfText = 14;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The quote, colour, QuoteHelper style, size and placement all go to CanvasHelper,
			// which draws the text onto the canvas backed by mutableFacebookBitmap.
			ch.drawTextOnCanvas(canvas, strQuote, colorSelected,
					QuoteHelper.style, sizeOfText, upOrDown, leftOfBitmap,
					topOfBitmap);
		}

		if (immutableBitmap != null) {
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
				mutableFacebookBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
						fos);
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A failed write removes any partial file and rethrows as IllegalStateException,
				// which the share handlers catch and show.
				file.delete();
				throw new IllegalStateException("Unable to save the card image", e);
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
				throw new IllegalStateException("Unable to save the card image", e);
			}
		}
	}

	/**
	 * Scales bitmap to exactly newWidth by newHeight through a matrix, so aspect ratio is not
	 * kept; the height parameter comes first. A 640 wide by 960 high source with (480, 320) gives
	 * scales 320/640 = 0.5 and 480/960 = 0.5.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// recreate the new Bitmap
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return resizeBitmap;
	}

	/**
	 * Loads the card at position on a worker thread, from today's cache or over HTTP. On the UI
	 * thread it then stores the picture as quoteImage, draws the quote, caches the picture and
	 * closes the progress dialog.
	 */
	protected class DownloadImageTask extends
			AsyncTask<Context, Integer, Bitmap> {
		/**
		 * Set by OpenHttpConnection and disconnected in the finally block of doInBackground, so
		 * the two share one connection per task run.
		 */
		private HttpURLConnection httpConn = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching images from server...");
			// Non-cancelable and indeterminate: the dialog blocks input until onPostExecute,
			// onPause or a background error dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Re-enables Next whether or not the load worked.
			_Next.setEnabled(true);
			quoteImage = result;
			// A null result leaves quoteImage null, so apart from the toast the redraw and cache
			// save below do nothing.
			if (result == null)
				Toast.makeText(context,
						"Unable to load the card image, please try again later.",
						Toast.LENGTH_LONG).show();
			String url = urls[position];
			SetTextToBitmapCanvas(url);
			fileName = new File(url).getName();
			// The save runs only when no copy from today exists, so a picture just read from the
			// cache is not rewritten.
			boolean fileExisting = IsFilePresent(fileName);
			if (!fileExisting)
				SaveImageToSDCard(url);
			// onPause may already have dismissed and cleared the dialog, hence the null check.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected Bitmap doInBackground(Context... params) {
			try {
				InputStream in = null;
				Bitmap bitmap = null;
				// position and urls are read when this runs on the worker thread.
				String url = urls[position];
				fileName = new File(url).getName();
				boolean fileExisting = IsFilePresent(fileName);
				if (fileExisting) {
					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile = new File(fileOnsdCard);
					if (imgFile.exists()) {
						bitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());
					}
				} else {
					try {
					in = OpenHttpConnection(url);
					BitmapFactory.Options options = new BitmapFactory.Options();
					int currDensity = getResources().getDisplayMetrics().densityDpi;
					// Every listed density and the default branch leave inDensity at
					// DENSITY_DEFAULT (160), so the decoder scales the picture by device dpi /
					// 160: on a 240 dpi screen a 320 pixel wide image decodes 480 wide.
					options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
					switch (currDensity) {
					case DisplayMetrics.DENSITY_LOW:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_HIGH:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						break;
					default:
						break;
					}
					options.inTargetDensity = getResources()
							.getDisplayMetrics().densityDpi;
					options.inScaled = true;
					bitmap = BitmapFactory.decodeStream(in, null, options);
					} finally {
						if (in != null)
							in.close();
						if (httpConn != null)
							httpConn.disconnect();
					}
				}
				return bitmap;
			} catch (Exception e) {
				strError = e.toString();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				return null;
			}
		}

		/**
		 * Opens a GET that follows redirects and returns the body stream only for a 200 response;
		 * any other status returns null. Any exception during connect is rethrown as an
		 * IOException with a fixed message.
		 */
		private InputStream OpenHttpConnection(String urlString)
				throws IOException {
			InputStream in = null;
			int response = -1;

			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();

			// URL schemes other than HTTP or HTTPS produce another connection type and are
			// rejected.
			if (!(conn instanceof HttpURLConnection))
				throw new IOException("Not an HTTP connection");

			try {
				httpConn = (HttpURLConnection) conn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				response = httpConn.getResponseCode();

				if (response == HttpURLConnection.HTTP_OK) {
					in = httpConn.getInputStream();
				}
			} catch (Exception ex) {
				throw new IOException("Error connecting");
			}
			return in;
		}

		/**
		 * Returns input followed by a fixed four-character suffix.
		 */
		protected String getHashValue(String input) {
			String hashed = input;
			hashed = hashed.concat("4191");
			return hashed;
		}

	} // end DownloadImageTask

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Resumes the banner ad that onPause paused.
	 */
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	/**
	 * The progress dialog is dismissed and cleared so no window stays attached to a paused
	 * activity; a task that finishes later finds it null.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	@Override
	protected void onDestroy() {
		// The ad view is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.fontsize, menu);
		return true;
	}

	/**
	 * menu1 opens the preference settings and menu2 returns to HomeActivity with CLEAR_TOP; the
	 * superclass result is returned in every case.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu1:
			Intent settingsActivity = new Intent(this,
					Way2QuotesDialogPreferenceSettings.class);
			startActivity(settingsActivity);
			break;
		case R.id.menu2:
			Intent intent = new Intent(getApplicationContext(),
					HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * True only if the file exists and its last-modified time falls on the current calendar day in
	 * the default time zone, compared as yyyy/MM/dd strings. A file written at 23:59 is stale at
	 * 00:00.
	 */
	boolean CheckIsSavedToday(File file) {
		boolean saved = false;
		if (file.exists()) {
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis())))
				saved = true;
			else
				saved = false;
		}

		return saved;
	}

	/**
	 * Reports whether a copy of strFileName saved today exists in dirInspiration. Callers rely on
	 * its side effect of setting sdCardPath, which happens for type 4 whether or not the file
	 * exists.
	 */
	boolean IsFilePresent(String strFileName) {
		boolean present = false;
		File file = null;
		switch (nImageType) {
		case 4:
			file = new File(dirInspiration + File.separator + strFileName);
			sdCardPath = dirInspiration.getAbsolutePath();
			if (file.exists()) {
				if (CheckIsSavedToday(file))
					present = true;
			}
			break;
		default:
			break;
		}

		return present;
	}

	/**
	 * Draws the quote over a resized copy of quoteImage and shows it, leaving quoteImage itself
	 * untouched. Does nothing while quoteImage is null.
	 */
	void SetTextToBitmapCanvas(String url) {
		if (quoteImage != null) {

			Bitmap immutableBitmap = null;
			Bitmap mutableImage = null;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Target size and text top come from density and screen height. The height bands are
			// above 801, 481 to 801, 400 to 480 and below 400, with low density folding the last
			// two into one, so every height gets a size. High density at 800 pixels gives 480 wide
			// by 720 high, with text from y 370.
			int currDensity = getResources().getDisplayMetrics().densityDpi;
			int screenHeight = dm.heightPixels;
			float leftOfBitmap = 10, topOfBitmap = 250;
			switch (currDensity) {

			case DisplayMetrics.DENSITY_LOW:

				if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				} else if (screenHeight <= 480) {
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				}
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_HIGH:
				if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			default:
				if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 960, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			}
			// Same name tests and order as in SaveFBImageToSDCard; here they only set upOrDown and
			// colour, because placement comes from the density table.
			boolean isDb = url.contains("db") ? true : false;
			boolean isUw = url.contains("uw") ? true : false;
			boolean isDw = url.contains("dw") ? true : false;
			boolean isUb = url.contains("ub") ? true : false;

			if (immutableBitmap != null) {
				int width = mutableImage.getWidth();
				int height = mutableImage.getHeight();
				int upOrDown = 0;
				if (width > 0 && height > 0) {
					Paint paint = new Paint();
					Canvas canvas = new Canvas(mutableImage);
					canvas.drawBitmap(mutableImage, 0, 0, paint);
					if (isDb) {
						upOrDown = 1;
						if (colorSelected == 0)
							colorSelected = Color.BLACK;
					} else if (isUw) {
						upOrDown = 0;
						if (colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					} else if (isDw) {
						upOrDown = 1;
						if (colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					} else if (isUb) {
						upOrDown = 0;
						if (colorSelected == 0 || colorSelected == Color.WHITE)
							colorSelected = Color.BLACK;
					}

					CanvasHelper ch = new CanvasHelper(getApplicationContext());
					int sizeOfText = 14;
					// Text size follows the same height bands, giving 18, 16, 14 and 12, so an
					// 800-pixel screen uses 16.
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

					// Reached only when the copy has a non-zero size; otherwise the previous
					// picture stays on screen.
					pictureQuoteImage.setImageBitmap(mutableImage);
				}
			}
		}
	}

	void SetTextViewLayoutParameters(String url) {

	}

	/**
	 * Managed dialogs are built once per id and reused; onPrepareDialog refreshes their contents
	 * each time they are shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == CONTEXT_MENU_ID)
			return iconContext.createMenu("Share Image");
		else if (id == DLG_EDITGREETING)
			return createExampleDialog();
		else
			return super.onCreateDialog(id);
	}

	/**
	 * Reloads the current quote into the edit field each time, so text edited and then cancelled
	 * does not linger.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DLG_EDITGREETING:
			EditText text = (EditText) dialog.findViewById(GREETINGTEXT_ID);
			text.setText(strQuote);
			break;

		default:
			// Ignore.
		}
	}

	/**
	 * Builds the greeting editor; the EditText gets GREETINGTEXT_ID so that onPrepareDialog can
	 * find it again.
	 */
	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Greetings");
		builder.setMessage("Edit to send customised greetings:");

		final EditText input = new EditText(this);
		input.setId(GREETINGTEXT_ID);
		builder.setView(input);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				// As with the intent text, input over 500 characters keeps its first 499; both
				// branches then redraw the current card with the new text.
				String value = input.getText().toString();
				if (value.length() > 500) {
					strQuote = value.substring(0, 499);
					String url = urls[position];
					SetTextToBitmapCanvas(url);
				} else {
					strQuote = value;
					String url = urls[position];
					SetTextToBitmapCanvas(url);
				}
			}
		});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					// Cancel leaves strQuote unchanged.
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		return builder.create();
	}

}
