/*
 * Shows a series of ten card images with the quote text in strQuote painted over them, and lets
 * the user step through the cards with the Next and Previous buttons or with swipes, change the
 * text color, edit the text and share the result. Each move updates position and then either
 * decodes a copy from the private savedcards directory, when IsFilePresent reports that the copy
 * was written today, or starts a DownloadImageTask whose onPostExecute renders the image and
 * caches it. SetTextToBitmapCanvas scales quoteImage for the screen, paints the text and records
 * shownPosition, so a failed download can roll position back to the card on screen. Sharing first
 * calls SaveFBImageToSDCard, which writes a fixed-size composite and stores it in the field file
 * that the share intents then read. IsFilePresent must run before sdCardPath is read, because that
 * call is what sets the path.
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
import android.graphics.Bitmap.CompressFormat;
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
import android.view.MenuInflater;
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

/**
 * Implements SimpleGestureListener so the filter fed from dispatchTouchEvent can call back into
 * onSwipe and onDoubleTap.
 */
public class GiftsActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener 
{

	/**
	 * Dialog id passed to showDialog; onCreateDialog routes it to createExampleDialog, so it must
	 * differ from CONTEXT_MENU_ID (0).
	 */
	private static final int DLG_EDITGREETING = 4;
	/**
	 * View id given to the greeting EditText in createExampleDialog, so that onPrepareDialog can
	 * find that field again inside the cached dialog.
	 */
	private static final int GREETINGTEXT_ID = 1;
	ImageButton _Next;
	ImageButton _Prev;

	TextView et;
	private ImageView pictureQuoteImage;
	Bundle bundle;
	/**
	 * Index into urls of the card that is shown or being loaded; the move handlers keep it within
	 * 0..urls.length-1, and DownloadImageTask reads it at the moment it runs.
	 */
	int position;
	public ProgressDialog progressDialog;

	/**
	 * Text painted onto the cards; onCreate and the edit dialog cut it to 499 characters when it
	 * is longer than 500.
	 */
	String strQuote;
	File dirGifts = null;
	/**
	 * The value 10 selects the single case handled in IsFilePresent and SaveImageToSDCard; any
	 * other value makes IsFilePresent return false.
	 */
	int nImageType = 10;
	/**
	 * Set as a side effect of IsFilePresent to the absolute path of dirGifts; it stays null until
	 * that method has run once.
	 */
	String sdCardPath = null;
	String fileName = null;
	String strError = null;
	/**
	 * Zero means no color has been picked; the render methods replace 0 with a default and keep
	 * it, so a chosen or default color carries over to later cards.
	 */
	private int colorSelected = 0;
	int nIsGreeting = 0;
	/**
	 * Position of the card last drawn by SetTextToBitmapCanvas; onPostExecute restores position to
	 * it when a download fails.
	 */
	int shownPosition = 0;

	/**
	 * Undecorated card image; text is drawn only on scaled copies, so the same image can be
	 * redrawn after a color or text change.
	 */
	Bitmap quoteImage = null;

	/**
	 * One entry per card, in display order; the file-name part of each entry is the cache key on
	 * disk, and the substrings "db", "uw", "dw" and "ub" in an entry choose where the text goes
	 * and its default color.
	 */
	String[] urls = {"http://cards.example/QuoteService/greetings/gifts/gifts1_uw.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts2_ub.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts3_dw.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts4_dw.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts5_ub.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts6_ub.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts7_uw.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts8_ub.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts9_db.jpg",
					 "http://cards.example/QuoteService/greetings/gifts/gifts10_db.jpg"};
	
	String[] names = {"gifts1_uw.jpg",
            "gifts2_ub.jpg",
            "gifts3_dw.jpg",
            "gifts4_dw.jpg",
            "gifts5_ub.jpg",
            "gifts6_ub.jpg",
            "gifts7_uw.jpg",
            "gifts8_ub.jpg",
            "gifts9_db.jpg",
            "gifts10_db.jpg"};

	/**
	 * The activity itself, used by DownloadImageTask for its progress dialog and toasts.
	 */
	final Context context = this;

	private final int CONTEXT_MENU_ID = 0;
	private Context mainContext;
	/**
	 * Icon menu behind the share icon, built in onCreate and shown through onCreateDialog under
	 * CONTEXT_MENU_ID.
	 */
	private IconContext iconContext = null;
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;

	private SimpleGestureFilter detector;
	AdView adView = null;
	ImageView iconshare, iconcardcolor, iconedittext;
	/**
	 * Set by SaveFBImageToSDCard to the composite it has just written; the share actions read it
	 * right after that call, so the two steps must stay in that order.
	 */
	File file;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature has to come before setContentView, or the framework rejects the
		// feature request; setFeatureInt afterwards installs the custom title layout.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mainContext = this;
		// set the onClick listener
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// go back to the home screen
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		// The touch listeners here and below return false so the press tint does not consume the
		// event and the click listener still fires.
		imageButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// set the click listener
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// open the about screen
				Intent intent = new Intent(getApplicationContext(),
						AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		// A non-zero ISGREETING extra turns on the edit-text icon further down; without extras the
		// flag stays 0 and the icon is hidden.
		if (getIntent().getExtras() != null) {
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0);
		}

		// Detect swipe gestures
		detector = new SimpleGestureFilter(this, this);

		// create a folder "savedcards" under the app's private dir
		// (app_savedcards) and save images there for future offline use
		dirGifts = new ContextWrapper(getApplicationContext()).getDir(
				"savedcards", Context.MODE_PRIVATE);
		// create if folder not exists
		if (!dirGifts.exists()) {
			// getDir normally creates the directory already, so this only covers the case where it
			// is missing.
			dirGifts.mkdirs();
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
			public void onClick(View v) {
				showDialog(CONTEXT_MENU_ID);
			}
		});

		iconshare.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});

		// Starts with no picked color, so the first render falls back to the default color for
		// that card's URL.
		colorSelected = 0;
		iconcardcolor = (ImageView) findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);
		iconcardcolor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// When a color is picked, colorlistener stores it and redraws the current card.
				ColorPickerDialog cpd = new ColorPickerDialog(GiftsActivity.this,colorlistener, 0);
				cpd.show();
			}
		});

		iconcardcolor.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});

		Resources res = this.getResources();
		// Client callback setup. Can be anonymous.
		this.iconContext = new IconContext(this, 0);
		// Each item's action constant is the menuId that the switch in the listener below
		// receives.
		this.iconContext.addItem(res, "Share/Email", R.drawable.ic_1,
				MENU_ITEM_1_ACTION);
		this.iconContext.addItem(res, "Mms", R.drawable.ic_2,
				MENU_ITEM_2_ACTION);
		this.iconContext.addItem(res, "Facebook", R.drawable.ic_3,
				MENU_ITEM_3_ACTION);
		this.iconContext
				.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
					public void onClick(int menuId) {
						switch (menuId) {
						case MENU_ITEM_1_ACTION:
							try
				            {
								// Builds the 320-wide, 480-tall composite for the current card;
								// any failure, including the IllegalStateException thrown when the
								// file cannot be written, is caught below and shown as a toast.
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								String myFile = file.getAbsolutePath();

								File fToMail = new File(myFile);
								Intent smsintent = new Intent(
										Intent.ACTION_SEND);
								smsintent.setType("image/*");
								smsintent.putExtra(Intent.EXTRA_SUBJECT,
										"Way2Quotes Greetings...");
								smsintent.putExtra(Intent.EXTRA_TEXT,
										"Best Wishes from...");
								smsintent
										.putExtra(Intent.EXTRA_STREAM,
												SavedCardsProvider.uriFor(fToMail));
								// The content URI from SavedCardsProvider plus the read grant lets
								// the chosen app open a file that lives in the app's private
								// directory.
								smsintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(smsintent,
										"Send mail..."));
				            }
				            catch(Exception e)
				            {
				            	Toast.makeText(getBaseContext(), 
				      	              e.getMessage(), 
				      	              Toast.LENGTH_SHORT).show();
				            }
							break;

						case MENU_ITEM_2_ACTION:
							try
				            {
								// Same composite as the first action, but the intent is typed as
								// JPEG and has a different subject and chooser title.
								String strURL1 = urls[position];
								SaveFBImageToSDCard(strURL1);
								String myFile1 = file.getAbsolutePath();
								File f = new File(myFile1);
								Intent sharingIntent = new Intent(
										Intent.ACTION_SEND);
								sharingIntent.setType("image/jpeg");
								sharingIntent.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										"Test Subject");
								sharingIntent.putExtra(Intent.EXTRA_STREAM,
										SavedCardsProvider.uriFor(f));
								sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								startActivity(Intent.createChooser(
										sharingIntent, "Share using"));
				            }
				            catch(Exception e)
				            {
				            	Toast.makeText(getBaseContext(), 
				      	              e.getMessage(), 
				      	              Toast.LENGTH_SHORT).show();
				            }
							break;

						case MENU_ITEM_3_ACTION: {
							// Checks for a loaded image before SaveFBImageToSDCard scales
							// quoteImage, and reports it with a toast instead of letting the save
							// fail.
							if (quoteImage == null) {
								Toast.makeText(getBaseContext(),
										"Image not loaded yet",
										Toast.LENGTH_SHORT).show();
								break;
							}
							try {
								Intent intent = new Intent(getApplicationContext(),
										SharingMsgNew.class);
								String strURL2 = urls[position];
								SaveFBImageToSDCard(strURL2);
								// Passes the composite's path plus a statusUpdate value of 2 to
								// SharingMsgNew.
								intent.putExtra("filename", file.getAbsolutePath());
								intent.putExtra("statusUpdate", 2);
								startActivity(intent);
							} catch (Exception e) {
								Toast.makeText(getBaseContext(),
										e.getMessage(), Toast.LENGTH_SHORT)
										.show();
							}
						}
						}
					}
				});

		et = (TextView) findViewById(R.id.textView1);
		pictureQuoteImage = (ImageView) findViewById(R.id.pictureQuoteView);
		_Next = (ImageButton) findViewById(R.id.btn_next);
		_Prev = (ImageButton) findViewById(R.id.btn_previous);
		position = 0;
		bundle = getIntent().getExtras();
		// Extract the data
		if (bundle != null) {
			strQuote = bundle.getString("name");
			// Example: a 600-character extra becomes substring(0, 499), that is 499 characters.
			if (strQuote.length() > 500) {
				strQuote = strQuote.substring(0, 499);
			}
		}

		// Loads the first card with the same steps as OnMoveNext, minus the increment; Next stays
		// disabled until an image is available, either straight away from the cache or in
		// onPostExecute after a download.
		String imageUrl = urls[position];
		_Next.setEnabled(false);
		fileName = new File(imageUrl).getName();
		boolean fileExisting = IsFilePresent(fileName);
		if (fileExisting == true) {
			// sdCardPath is valid here because IsFilePresent has just set it.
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

		// Repeats the body of OnMoveNext for button presses; keep the two in step when changing
		// either one.
		_Next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				position++;
				// Example: with ten URLs and position 9, a press makes position 10, which is above
				// 9, so it shows the toast, resets to 9 and loads nothing.
				if (position > urls.length - 1) {
					Toast.makeText(
							getApplicationContext(),
							"Free version has limited cards, please upgrade to full version for more cards...",
							Toast.LENGTH_LONG).show();
					position = urls.length - 1;
					return;
				} 
				else {
					String imageUrl = urls[position];
					_Next.setEnabled(false);
					fileName = new File(imageUrl).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting == true) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory
									.decodeFile(imgFile.getAbsolutePath());
							SetTextToBitmapCanvas(imageUrl);
						}
						_Next.setEnabled(true);
					} 
					else {
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();

					}
				}

			}
		});

		_Next.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// Repeats OnMovePrevious; unlike the Next path, it does not disable the Next button while
		// loading.
		_Prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				position--;
				// Example: at position 0 a press gives -1, which fails this test, so the else
				// branch shows a toast and resets position to 0.
				if (position >= 0) {
					String imageUrl = urls[position];
					fileName = new File(imageUrl).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if (fileExisting == true) {
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new File(fileOnsdCard);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory
									.decodeFile(imgFile.getAbsolutePath());
							SetTextToBitmapCanvas(imageUrl);
						}
					} 
					else {
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();

					}
				}

				else {

					Toast.makeText(getApplicationContext(),
							"No Images to move to previous", Toast.LENGTH_SHORT)
							.show();
					position = 0;
				}
			}
		});

		_Prev.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		
		iconedittext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checks the greeting flag again at click time, so the edit dialog opens only for
				// greetings.
				int nMsgType = getW2QMessageType();
				if (nMsgType != 0) {
						showDialog(DLG_EDITGREETING);
				}
			}
		});

		iconedittext.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});
	}

	/**
	 * Returns the ISGREETING flag read in onCreate; 0 means the text cannot be edited.
	 */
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
		// direction codes come from SimpleGestureFilter
		switch (direction) {

		// Direction code 3 moves to the next card and code 4 to the previous one; the codes are
		// defined by SimpleGestureFilter, and any other code is ignored.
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
		// Shows a toast only; a double tap changes nothing else.
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		// Tints the button's drawable on ACTION_DOWN and clears the tint on ACTION_UP or
		// ACTION_CANCEL, so a cancelled press does not leave it tinted; other actions such as
		// ACTION_MOVE leave the tint as it is.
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
	 * Same press tint as imagebuttonClickEffect, but for the plain ImageView icons; only the cast
	 * differs.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageView view = (ImageView) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageView view = (ImageView) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}
	
	/**
	 * Advances to the next card for a swipe; Next is disabled while the image loads and re-enabled
	 * at once on a cache hit or by onPostExecute after a download.
	 */
	void OnMoveNext() {
		position++;
		if (position > urls.length - 1) {
			Toast.makeText(
					getApplicationContext(),
					"Free version has limited cards, please upgrade to full version for more cards...",
					Toast.LENGTH_LONG).show();
			position = urls.length - 1;
			return;
		} else {
			String imageUrl = urls[position];
			_Next.setEnabled(false);
			fileName = new File(imageUrl).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if (fileExisting == true) {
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
	 * Moves back one card for a swipe, loading from cache or by download; at the first card it
	 * shows a toast and keeps position at 0.
	 */
	void OnMovePrevious() {
		 position--;
		 if (position >= 0) 
		 {
		 String imageUrl = urls[position];
		 fileName= new File(imageUrl).getName();
		 boolean fileExisting = IsFilePresent(fileName);
		 if (fileExisting == true) {
		 String fileOnsdCard = sdCardPath + "/" + fileName;
		 File imgFile = new File(fileOnsdCard);
		 if (imgFile.exists()) 
		 {
		 quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		 SetTextToBitmapCanvas(imageUrl);
		 }
		 } else {
		 DownloadImageTask offlineImage = new DownloadImageTask(); offlineImage.execute(); } }
		 else {
		 Toast.makeText(getApplicationContext(),"No Images to move to previous",Toast.LENGTH_SHORT).show();
		 position = 0; }
	}
	 

	/**
	 * Writes the undecorated quoteImage as a quality-90 JPEG into dirGifts under the URL's file
	 * name, which is the name IsFilePresent checks, so a card saved today loads from disk on the
	 * next visit.
	 */
	void SaveImageToSDCard(String strURL) {
		// extract just file name portion and store to sd card
		String path = strURL;
		String fileName = new File(path).getName();
		File file = null;
		switch (nImageType) {
		case 10:

			file = new File(dirGifts + File.separator + fileName);
			// A copy written today is kept; otherwise case 10 has no break and falls into the
			// default block, which does the write.
			if (CheckIsSavedToday(file) == true) {
				return;
			}

		default:
			// Writes only when an image is loaded; IO errors are only printed, so a failed cache
			// write does not affect the card on screen.
			if (quoteImage != null) {
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(file);
					quoteImage.compress(CompressFormat.JPEG, 90, fos);
					fos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Builds the shareable composite at a fixed 320 by 480 pixels whatever the screen size, paints
	 * strQuote at text size 14 and stores the result in the field file.
	 */
	void SaveFBImageToSDCard(String strURL) {
		// extract just file name portion and store to sd card
		String path = strURL;
		String fileName = new File(path).getName();
		// Example: "gifts3_dw.jpg" has its first '.' at index 9, so fName is "gifts3_dw" and the
		// file becomes "gifts3_dw_qt.jpg", separate from the raw cache file.
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0, nIndex);
		fileName = fName.concat("_qt.jpg");
		file = new File(dirGifts + File.separator + fileName);

		// resize bitmap and save

		Bitmap facebookBitmap = getResizeBitmap(quoteImage, 480, 320);

		// Canvas needs a mutable bitmap, so the text is drawn on an ARGB_8888 copy.
		Bitmap mutableFacebookBitmap = facebookBitmap.copy(
				Bitmap.Config.ARGB_8888, true);
		int width = mutableFacebookBitmap.getWidth();
		int height = mutableFacebookBitmap.getHeight();
		int upordown = 0;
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

			// The order of tests matters: a URL containing "db" is treated as "db" even if it also
			// contains one of the other substrings; "db" and "dw" set upordown to 1 with top 250,
			// while "uw" and "ub" set 0 with top 20.
			if (hasDb) {
				upordown = 1;
				topOfBitmap = 250;
				// Example: with no color picked, a "uw" card turns colorSelected white; if the
				// next card is "ub", the stored white is replaced by black, while a picked color
				// such as red passes through both unchanged.
				if (colorSelected == 0)
					colorSelected = Color.BLACK;
			} else if (hasUw) {
				upordown = 0;
				topOfBitmap = 20;
				if (colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
			} else if (hasDw) {
				upordown = 1;
				topOfBitmap = 250;
				if (colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
			} else if (hasUb) {
				upordown = 0;
				topOfBitmap = 20;
				if (colorSelected == 0 || colorSelected == Color.WHITE)
					colorSelected = Color.BLACK;
			}
			CanvasHelper ch = new CanvasHelper(getApplicationContext());
			int sizeOfText = 14;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			ch.drawTextOnCanvas(canvas, strQuote, colorSelected, QuoteHelper.style, sizeOfText,upordown,  leftOfBitmap, topOfBitmap);

		}

		if (facebookBitmap != null) {
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
				mutableFacebookBitmap.compress(CompressFormat.JPEG, 90, fos);
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Deletes the partial file and throws IllegalStateException, so the share actions
				// catch it and show a toast instead of sending an incomplete image.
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
	 * Scales to newWidth by newHeight using separate x and y factors, so the aspect ratio can
	 * change; example: an 800x1200 bitmap asked for height 480 and width 320 gets factors 0.4 and
	 * 0.4 and comes out 320x480.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The final true turns on filtering, which smooths the scaled image.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
       
        return resizeBitmap;
    }

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes ad refresh together with the activity; onPause and onDestroy below pause and
		// release the same AdView.
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the progress dialog because the window is going away, and sets the field to
		// null so the task's later null checks skip it.
		adView.pause();
		// pause action
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	// When activity destroyed, destroy ads
	protected void onDestroy() {
		// Releases the ad view before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.fontsize, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// menu1 opens the settings screen and menu2 returns to HomeActivity with CLEAR_TOP; other
		// items go only to the super call.
		case R.id.menu1: {
			startActivity(new Intent(this, Way2QuotesDialogPreferenceSettings.class));
			break;
		}
		case R.id.menu2: {
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		}
		}
		return super.onMenuItemSelected(featureId, item);
	}

	
	/**
	 * Reports whether the file exists and was last modified on the current calendar day in the
	 * default time zone, by formatting both times as yyyy/MM/dd and comparing the strings; a
	 * missing file gives false, so cached cards are fetched again once the day changes.
	 */
	boolean CheckIsSavedToday(File file) 
	{
		boolean ret = false;
		if (!file.exists()) 
			return ret;

		// a file saved today counts as fresh
		SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
		if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis()))) 
			ret = true;
		return ret;
	}
	
	/**
	 * Returns true only for nImageType 10 when the cached file exists and was written today; a
	 * stale or missing file returns false, which sends callers down the download path.
	 */
	boolean IsFilePresent(String strFileName) {
		boolean ret = false;
		File file = null;

		switch (nImageType) {
		case 10:
			file = new File(dirGifts + File.separator + strFileName);
			// Callers build paths from sdCardPath right after this call, so this assignment must
			// stay ahead of those reads.
			sdCardPath = dirGifts.getAbsolutePath();
			if (file.exists() && CheckIsSavedToday(file)) {
				ret = true;
			} else {
				// download from server
				return ret;
			}
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * Picks a target size and text offset from the density bucket and screen height, draws
	 * strQuote on a scaled mutable copy of quoteImage, shows it and records shownPosition; it does
	 * nothing while quoteImage is null.
	 */
	void SetTextToBitmapCanvas(String imageUrl) {
		if (quoteImage != null) {
			Bitmap mutableImage = null;
			Bitmap scaledBitmap = null;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int currDensity = getResources().getDisplayMetrics().densityDpi;
			// heightPixels is a raw pixel count that includes density, so the thresholds 400, 480
			// and 801 below compare physical screen pixels.
			int screenHeight = dm.heightPixels;
			float leftOfBitmap = 10, topOfBitmap = 250;
			// Example: a high-density screen with heightPixels 800 takes the 481..801 branch,
			// giving a 480-wide, 720-tall image with the text top at 370 and, further down, text
			// size 16.
			switch (currDensity) 
			{
			case DisplayMetrics.DENSITY_LOW:
				if (screenHeight > 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				} else if (screenHeight <= 480) {
					scaledBitmap = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 190;
				}
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				if (screenHeight > 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 600, 400);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_HIGH:

				if (screenHeight > 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;

			case DisplayMetrics.DENSITY_XHIGH:
				if (screenHeight > 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 490;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;

			// Densities not listed above land here; example: heightPixels 1280 gives 480 wide by
			// 960 tall with the text top at 370.
			default:
				if (screenHeight > 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 960, 480);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				} else if (screenHeight > 480 && screenHeight <= 801) {
					scaledBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 310;
				} else if (screenHeight >= 400 && screenHeight <= 480) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				} else if (screenHeight < 400) {
					scaledBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = scaledBitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			}

			// The substrings are searched in the whole URL, not only the file name.
			boolean hasDb = imageUrl.contains("db");
			boolean hasUw = imageUrl.contains("uw");
			boolean hasDw = imageUrl.contains("dw");

			boolean hasUb = imageUrl.contains("ub");
			// The branches above cover every screen height for each case, but the guard keeps the
			// drawing step from running on a missing copy.
			if (scaledBitmap != null) {
				int width = mutableImage.getWidth();
				int height = mutableImage.getHeight();
				int upordown = 0;
				
				if (width > 0 && height > 0) {                       
					Paint paint = new Paint();
					Canvas canvas = new Canvas(mutableImage);
					canvas.drawBitmap(mutableImage, 0, 0, paint);

					// Same placement and default-color rules as SaveFBImageToSDCard, but here
					// topOfBitmap keeps the screen-based value chosen above.
					if (hasDb) {
						upordown = 1;
						if (colorSelected == 0)
							colorSelected = Color.BLACK;
					} else if (hasUw) {
						upordown = 0;
						if (colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					} else if (hasDw) {
						upordown = 1;
						if (colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					} else if (hasUb) {
						upordown = 0;
						if (colorSelected == 0 || colorSelected == Color.WHITE)
							colorSelected = Color.BLACK;
					}
					CanvasHelper ch = new CanvasHelper(getApplicationContext());
					int sizeOfText = 14;
					
					// Text size follows the same height bands: above 801 gives 18, 481..801 gives
					// 16, 400..480 gives 14 and below 400 gives 12.
					if (screenHeight > 801) {
						sizeOfText = 18;
					}
					else if (screenHeight > 480 && screenHeight <= 801) {
						sizeOfText = 16;
					}
					else if (screenHeight >= 400 && screenHeight <= 480) {
						sizeOfText = 14;
					}
					else if (screenHeight < 400) {
						sizeOfText = 12;
					}
					
					ch.drawTextOnCanvas(canvas, strQuote, colorSelected, QuoteHelper.style, sizeOfText, upordown, leftOfBitmap, topOfBitmap);
					pictureQuoteImage.setImageBitmap(mutableImage);
					// Updated only after a successful draw, so it always names the card on screen
					// and works as the rollback target for a failed download.
					shownPosition = position;
				}
			}
		}
	}

	void SetTextViewLayoutParameters(String imageUrl) {
	}

	/**
	 * Stores the picked color, which the render methods then keep for later cards, and redraws the
	 * current card with it.
	 */
	ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener() {
		public void colorChanged(int color) {
			colorSelected = color;
			String imageUrl = urls[position];
			SetTextToBitmapCanvas(imageUrl);

		}
	};

	protected Dialog onCreateDialog(int id) {

		// These are managed dialogs: the activity creates each id once and reuses it, which is why
		// the edit dialog's text is refreshed in onPrepareDialog rather than here.
		return id == CONTEXT_MENU_ID ? this.iconContext
				.createMenu("Share Image")
				: id == DLG_EDITGREETING ? createExampleDialog() : super
						.onCreateDialog(id);
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		
		case DLG_EDITGREETING:
			// Runs before every showing, so the cached dialog opens with the current strQuote
			// instead of the text from its last use.
			EditText et = (EditText) dialog.findViewById(GREETINGTEXT_ID);
			et.setText(this.strQuote);
			break;
		}

	}

	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Greetings");
		builder.setMessage("Edit to send customised greetings:");
		// The EditText gets GREETINGTEXT_ID so onPrepareDialog can look it up later.
		final EditText input = new EditText(this);
		input.setId(GREETINGTEXT_ID);
		builder.setView(input);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		        String value = input.getText().toString();
		        // Applies the same 500/499 cut as onCreate, then redraws the current card with the
		        // new text; Cancel leaves strQuote unchanged.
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
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		    
		   }
		});
		return builder.create();
	}

	// Async task to download image offline for future use automatically
	protected class DownloadImageTask extends AsyncTask<Context, Integer, Bitmap>{
		/**
		 * Holds the connection opened by OpenHttpConnection so the finally block in doInBackground
		 * can disconnect it; a new task is created for each load because an AsyncTask instance
		 * runs only once.
		 */
		private HttpURLConnection httpConn = null;


		// Before the background thread starts, showing the progress dialog
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread; the dialog goes into the activity's field so onPause can
			// dismiss it while the download is still running.
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching images from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		protected void onProgressUpdate(Integer... progress){}

		// After completing background task Dismiss the progress dialog
		protected void onPostExecute(Bitmap result) {
			// Re-enables Next on success and failure alike, undoing the disable done before
			// execute.
			_Next.setEnabled(true);
			if (result == null) {
				// Moves position back to the card on screen, so a failed Next or Previous does not
				// leave position pointing at a card that never loaded.
				position = shownPosition;
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(context, "Could not fetch image from server",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The new image becomes quoteImage and is drawn first; only after that is it cached
			// for offline use.
			quoteImage = result;
			String imageUrl = urls[position];
			SetTextToBitmapCanvas(imageUrl);
			// save here for later offline use
			fileName = new File(imageUrl).getName();
			boolean fileExisting = IsFilePresent(fileName);
			// Writes the raw image only when no copy from today is on disk.
			if (fileExisting == false) {
				SaveImageToSDCard(imageUrl);
			}

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		protected Bitmap doInBackground(Context...params) {
			try {
				Bitmap bitmap = null;
				// Reads the shared position field on the background thread when the task runs, not
				// when execute was called.
				String imageUrl = urls[position];
				fileName = new File(imageUrl).getName();
				boolean fileExisting = IsFilePresent(fileName);
				// Checks the cache again before going to the network.
				if (fileExisting == true) {
					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile = new File(fileOnsdCard);
					if (imgFile.exists()) {
						bitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());
					}
				} else {
					InputStream in = null;
					try {
					in = OpenHttpConnection(imageUrl);
					BitmapFactory.Options options = new BitmapFactory.Options();
					int currDensity = getResources().getDisplayMetrics().densityDpi;
					// Every case leaves inDensity at DENSITY_DEFAULT (160), and inTargetDensity is
					// the device dpi, so with inScaled the decoder scales by dpi/160; example: a
					// 320x480 image on a 320 dpi screen decodes to 640x960.
					options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
					switch (currDensity) 
					{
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

					options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
					options.inScaled = true;
					bitmap = BitmapFactory.decodeStream(in, null, options);
					} finally {
						// Closes the stream and the connection whether decoding succeeded or
						// threw.
						if (in != null)
							in.close();
						if (httpConn != null)
							httpConn.disconnect();
					}

				}
				return bitmap;

			} catch (Exception e) {
				// Keeps the error text in strError and returns null, which sends onPostExecute
				// down the rollback-and-toast path.
				strError = e.toString();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				return null;
			}

		}

		/**
		 * Opens a GET request with redirects followed and returns the body stream for HTTP 200
		 * only; any other status returns null, and any failure while connecting is thrown again as
		 * an IOException with a fixed message.
		 */
		private InputStream OpenHttpConnection(String urlString)
				throws IOException {

			InputStream in = null;
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			// A URL whose connection is not HTTP is rejected before any request is sent.
			if (!(conn instanceof HttpURLConnection))

				throw new IOException("Not an HTTP connection");

			try {

				// Stored in the task field so doInBackground's finally can disconnect it.
				httpConn = (HttpURLConnection) conn;

				httpConn.setAllowUserInteraction(false);

				httpConn.setInstanceFollowRedirects(true);

				httpConn.setRequestMethod("GET");

				httpConn.connect();

				int response = httpConn.getResponseCode();

				if (response == HttpURLConnection.HTTP_OK)

					in = httpConn.getInputStream();

			} catch (Exception e) {

				throw new IOException("Error connecting");

			}

			return in;

		}
		
		/**
		 * Returns s with the fixed suffix "4191" appended; for example "ab" becomes "ab4191".
		 */
		protected String getHashValue(String s) {
			String hashed = s;
			hashed = hashed.concat("4191");
			return hashed;
		}
		
	}
}
