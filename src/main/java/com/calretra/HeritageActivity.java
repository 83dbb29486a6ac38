/*
 * Shows a swipeable series of heritage greeting-card images with the user's quote text drawn over
 * them, and shares the rendered card. Each card index in position maps to a URL. The image comes
 * from a private cache folder if it was saved today; otherwise DownloadImageTask fetches it over
 * HTTP and then caches it. SetTextToBitmapCanvas draws quoteImage plus strQuote at a size chosen
 * from screen density and height for display, while SaveFBImageToSDCard renders a fixed 480-high,
 * 320-wide copy to a file that the share menu sends. Swipes, the next and previous buttons, the
 * color picker and the greeting editor each change position, colorSelected or strQuote and then
 * redraw through the same path.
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

/**
 * Implements the gesture listener so SimpleGestureFilter can deliver swipes and double taps to
 * onSwipe and onDoubleTap.
 */
public class HeritageActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Shown by DownloadImageTask while a fetch runs and dismissed in onPostExecute or onPause;
	 * onPause also sets it to null, so a later onPostExecute skips the dismiss.
	 */
	public ProgressDialog progressDialog;
	TextView et;
	/**
	 * App-private folder that holds downloaded card images and the rendered share copies; set in
	 * onCreate before any card is loaded.
	 */
	File dirHeritage = null;
	/**
	 * IsFilePresent and SaveImageToSDCard handle only the value 9, where it selects dirHeritage as
	 * the cache folder.
	 */
	int nImageType = 9;
	/**
	 * Filled in as a side effect of IsFilePresent, so each caller runs IsFilePresent before
	 * building a path from it.
	 */
	String sdCardPath  = null;
	/**
	 * Shared by the UI thread and DownloadImageTask; each load overwrites it with the last path
	 * segment of the current URL.
	 */
	String fileName = null;
	/**
	 * Holds the text of the last exception caught in DownloadImageTask.doInBackground.
	 */
	String strError = null;
	/**
	 * Zero means no color has been picked yet. The render methods replace zero, and in some
	 * layouts black or white, with a default and store it back here, so that default carries over
	 * to later cards until the picker sets another color.
	 */
	private int colorSelected = 0;
	/**
	 * View id given to the greeting EditText so onPrepareDialog can find it again inside the
	 * reused dialog.
	 */
	private static final int GREETINGTEXT_ID = 1;
	/**
	 * Dialog ids for showDialog: CONTEXT_MENU_ID opens the share menu and this one opens the
	 * greeting editor; onCreateDialog switches on both.
	 */
	private static final int DLG_EDITGREETING = 4;
	final Context context = this;
	/**
	 * Read from the ISGREETING extra; a value of 1 shows the edit-text icon and lets its click
	 * open the editor.
	 */
	int nIsGreeting = 0;
	
	/**
	 * Undecorated card image for the current position. Every render draws text on a resized copy,
	 * so a change of color or text redraws from this image without stacking old text.
	 */
	Bitmap quoteImage = null;
	private ImageView pictureQuoteImage;

	private final int CONTEXT_MENU_ID = 0;
	private Context mainContext;
	private IconContext iconContext = null;
	/**
	 * Action ids passed to IconContext.addItem and matched in its click listener.
	 */
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;
	ImageButton _Next;
	ImageButton _Prev;

	ImageView iconshare;
	ImageView iconcardcolor;
	ImageView iconedittext;
	/**
	 * Index into urls of the card on screen; the navigation methods keep it between 0 and
	 * urls.length - 1.
	 */
	int position;
	Bundle bundle;
	/**
	 * Quote drawn on the card; a text longer than 500 characters is cut to 499.
	 */
	String strQuote;

	/**
	 * The tag before .jpg in each name (_uw, _ub, _dw, _db) is what the render methods test with
	 * contains() to choose top or bottom placement and a default text color.
	 */
	String[] urls = new String[] {
			"http://cards.example/QuoteService/greetings/heritage/heritage1_uw.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage2_ub.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage3_dw.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage4_dw.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage5_ub.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage6_ub.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage7_uw.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage8_db.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage9_dw.jpg",
			"http://cards.example/QuoteService/greetings/heritage/heritage10_dw.jpg"
	};


	/**
	 * Holds the same file names as the last path segments of urls, in the same order.
	 */
	String[] names = new String[] { 
			"heritage1_uw.jpg",
			"heritage2_ub.jpg",
			"heritage3_dw.jpg",
			"heritage4_dw.jpg",
			"heritage5_ub.jpg",
			"heritage6_ub.jpg",
			"heritage7_uw.jpg",
			"heritage8_db.jpg",
			"heritage9_dw.jpg",
			"heritage10_dw.jpg"
			};

	/**
	 * Stores the chosen color and redraws the current card at once; the next share uses it too,
	 * because SaveFBImageToSDCard reads the same field.
	 */
	ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener() {
		public void colorChanged(int color) {
			colorSelected = color;
			String str = urls[position];
			SetTextToBitmapCanvas(str);
		}
	};

	/**
	 * Receives every touch from dispatchTouchEvent and reports swipes back through onSwipe.
	 */
	private SimpleGestureFilter detector;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title feature must be requested before setContentView, and the title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);   

		// adView is the field declared further down; onResume, onPause and onDestroy forward to
		// it, so it has to be assigned here first.
		adView = (AdView)findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		mainContext = this;
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);  //event of logo html and w2q
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent p = new Intent(getApplicationContext(), HomeActivity.class);
				p.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(p);
			}
		});

		imageButton.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				// Returns false so the touch is not consumed and the click listener still fires
				// after the press effect.
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		imageButton = (ImageButton) findViewById(R.id.w2qbanner);  //event of logo html and w2q
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent p = new Intent(getApplicationContext(), AboutActivity.class);
				p.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(p);
			}
		});

		imageButton.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imagebuttonClickEffect(v, event);
				return false;
			}
		});


		// When there are no extras, nIsGreeting stays 0 and the screen runs in plain-quote mode.
		if(getIntent().getExtras() != null )
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0); // 0=simple quote, 1=greeting

		detector = new SimpleGestureFilter(this,this);

		// getDir returns the private directory and creates it when needed, so the mkdirs call
		// below only acts if the folder is still missing.
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		dirHeritage = cw.getDir("savedcards", Context.MODE_PRIVATE);
		if(!dirHeritage.exists())
			dirHeritage.mkdirs();

		iconedittext = (ImageView)findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);

		if(nIsGreeting == 0)
			iconedittext.setVisibility(View.GONE);
		else
			iconedittext.setVisibility(View.VISIBLE);

		iconshare = (ImageView)findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);

		// Opens the IconContext menu built below, through onCreateDialog with CONTEXT_MENU_ID.
		iconshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(CONTEXT_MENU_ID);
			}
		});

		iconshare.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imageviewClickEffect(v, event);
				return false;
			}
		});

		// Reset so the first render picks the layout's default color.
		colorSelected = 0;
		iconcardcolor = (ImageView)findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);

		iconcardcolor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ColorPickerDialog cpd = new ColorPickerDialog(HeritageActivity.this, colorlistener, 0);
				cpd.show();
			}
		});

		iconcardcolor.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imageviewClickEffect(v, event);
				return false;
			}
		});


		Resources res = getResources();
		// Each item pairs a label and an icon with an action id; the listener below switches on
		// that id.
		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		iconContext.addItem(res, "Share/Email", R.drawable.ic_1, MENU_ITEM_1_ACTION);
		iconContext.addItem(res, "Mms", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(res, "Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);
		iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
			public void onClick(int menuId) {
				switch (menuId) {
				case MENU_ITEM_1_ACTION:
					try
					{
						// SaveFBImageToSDCard has to run first: it renders the card and sets the
						// file field read on the next line. If saving fails it throws, and the
						// catch shows the message as a toast.
						String strURL = urls[position];
						SaveFBImageToSDCard(strURL);
						String myFile = file.getAbsolutePath();
						File fToMail = new File(myFile);
						Intent smsintent = new Intent( android.content.Intent.ACTION_SEND);

						smsintent.setType("image/*");
						smsintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Way2Quotes Greetings...");
						smsintent.putExtra(android.content.Intent.EXTRA_TEXT, "Best Wishes from...");
						// The file is exposed through a content URI from SavedCardsProvider, and
						// the read-grant flag lets the chosen app open it.
						smsintent.putExtra(android.content.Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(fToMail));

						smsintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(smsintent, "Send mail..."));
					}
					catch(Exception e)
					{
						Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					break;
				case MENU_ITEM_2_ACTION:
					try
					{	
						// Same save-then-share sequence as the first action, but with the JPEG
						// type and a general share chooser.
						String strURL = urls[position];

						SaveFBImageToSDCard(strURL);
						String myFile = file.getAbsolutePath();
						File f = new File(myFile);
						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
						shareIntent.setType("image/jpeg");
						shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Test Subject");
						shareIntent.putExtra(Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(f));
						shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(shareIntent, "Share using"));
					}
					catch(Exception e)
					{
						Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}

					break;
				case MENU_ITEM_3_ACTION:
					// With no image loaded there is nothing to render, so the action is dropped
					// without feedback.
					if(quoteImage == null)
						break;
					try
					{
						Intent p = new Intent(getApplicationContext(), SharingMsgNew.class);
						String strURL = urls[position];
						SaveFBImageToSDCard(strURL);
						// SharingMsgNew receives the saved file path rather than a URI, along with
						// statusUpdate 2.
						p.putExtra("filename", file.getAbsolutePath());
						p.putExtra("statusUpdate", 2);
						startActivity(p);
					}
					catch(Exception e)
					{
						Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					break;
				default:
					break;
				}
			}
		});

		et = (TextView)findViewById(R.id.textView1);
		pictureQuoteImage = (ImageView)findViewById(R.id.pictureQuoteView);

		_Next = (ImageButton)findViewById(R.id.btn_next);
		_Prev = (ImageButton)findViewById(R.id.btn_previous);

		position = 0;
		// The extras bundle is read again for the quote text under "name".
		bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			strQuote =(String)bundle.getString("name");		
			// Example: a 600-character quote keeps characters 0 to 498, which is 499 characters; a
			// quote of exactly 500 characters is kept whole.
			if(strQuote.length()>500)
				strQuote = strQuote.substring(0,499);
		}

		// The first load of card 0 follows the same steps as OnMoveNext: Next stays disabled until
		// the image is either read from today's cache or delivered by DownloadImageTask.
		String str = urls[position];
		_Next.setEnabled(false);
		fileName = new File(str).getName();
		boolean fileExisting = IsFilePresent(fileName);
		if(fileExisting)
		{
			String fileOnsdCard = sdCardPath + "/" + fileName;
			File imgFile  = new File(fileOnsdCard);
			// IsFilePresent has already checked this path, so this test fails only if the file
			// disappeared in between.
			if(imgFile.exists())
			{
				quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				SetTextToBitmapCanvas(str);
			}
			_Next.setEnabled(true);
		}
		else
		{
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}

		// Same logic as OnMoveNext, which handles swipes.
		_Next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) 
			{
				position++;
				// Example: with 10 URLs at position 9, a tap makes position 10, which is past 9,
				// so a toast is shown and position returns to 9.
				if(position > (urls.length - 1))
				{
					Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
					position = urls.length - 1;
				}
				else
				{
					String str = urls[position];
					_Next.setEnabled(false);
					fileName = new File(str).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if(fileExisting)
					{
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile  = new File(fileOnsdCard);
						if(imgFile.exists())
						{
							quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
							SetTextToBitmapCanvas(str);
						}
						_Next.setEnabled(true);
					}
					else
					{
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();
					}
				}
			}
		});

		_Next.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imagebuttonClickEffect(v, event);
				return false;
			}
		});


		// Same logic as OnMovePrevious; unlike Next, this button is never disabled during a
		// download.
		_Prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				position--;
				if(position>=0)
				{
					String str = urls[position];
					fileName = new File(str).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if(fileExisting)
					{
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile  = new File(fileOnsdCard);
						if(imgFile.exists())
						{
							quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
							SetTextToBitmapCanvas(str);
						}
					}
					else
					{
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(),"No Images to move to previous", Toast.LENGTH_SHORT).show();
					position = 0;
				}	
			}
		});

		_Prev.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		iconedittext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// Only greeting mode opens the editor, although the icon is already hidden in
				// quote mode.
				int nMsgType = getW2QMessageType();
				if(nMsgType == 0)
					return;
				showDialog(DLG_EDITGREETING);
			}
		});

		iconedittext.setOnTouchListener(new View.OnTouchListener() 
		{ 
			public boolean onTouch(View v, MotionEvent event) { 
				imageviewClickEffect(v, event);
				return false;
			}
		});
	}

	/**
	 * Exposes nIsGreeting; the click handler of the edit icon tests it.
	 */
	int getW2QMessageType() //0=simple message, 1=wish messages
	{
		return nIsGreeting;
	}

	/**
	 * Passes every touch to the gesture filter before normal dispatch, so swipes register anywhere
	 * on the screen, even over buttons; it returns the result of the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}
	@Override
	public void onSwipe(int direction) {
		// Only directions 3 and 4 move between cards; any other value is ignored.
		switch (direction) {
		case 3: // next card
		OnMoveNext();
		break;
		case 4: // previous card
		OnMovePrevious();
		break;
		default:
		break;
		}
	}
	@Override
	public void onDoubleTap() {
		// A double tap only shows a toast.
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Darkens the button's drawable while it is pressed by multiplying it with a translucent
	 * black, then clears the filter on release or cancel. Because of the cast, it must only be
	 * attached to ImageButtons.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction())
		{		
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP: 
		case MotionEvent.ACTION_CANCEL: 
			ImageButton view = (ImageButton) v;			
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
	}
	/**
	 * Same press effect as imagebuttonClickEffect, for plain ImageViews.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction())
		{		
		case MotionEvent.ACTION_DOWN: {
			ImageView view = (ImageView) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP: 
		case MotionEvent.ACTION_CANCEL: 
			{
				ImageView view = (ImageView) v;			
				view.getDrawable().clearColorFilter();
				view.invalidate();
			}
			break;
		}
	}

	/**
	 * Advances one card and stops at the last URL. On a cache hit it renders and re-enables Next
	 * at once; on a miss it starts DownloadImageTask, whose onPostExecute re-enables Next.
	 */
	void OnMoveNext()
	{
		position++;
		if(position > (urls.length - 1))
		{
			Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
			position = urls.length - 1;
		}
		else
		{
			String str = urls[position];
			_Next.setEnabled(false);
			fileName = new File(str).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if(fileExisting)
			{
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile  = new File(fileOnsdCard);
				if(imgFile.exists())
				{
					quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					SetTextToBitmapCanvas(str);
				}
				_Next.setEnabled(true);
			}
			else
			{
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		}
	}

	/**
	 * Steps back one card. From position 0 it goes to -1, shows a toast and resets to 0. A cache
	 * hit renders directly; a miss starts a download.
	 */
	void OnMovePrevious()
	{
		position--;
		if(position>=0)
		{
			String str = urls[position];
			fileName = new File(str).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if(fileExisting)
			{
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile  = new File(fileOnsdCard);
				if(imgFile.exists())
				{
					quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					SetTextToBitmapCanvas(str);
				}
			}
			else
			{
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(),"No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}	
	}

	/**
	 * Writes the raw downloaded image to the cache under its URL file name, as JPEG at quality 90.
	 */
	void SaveImageToSDCard(String strURL)
	{
		String path = strURL;
		String fileName = new File(path).getName();

		File file = null;
		switch(nImageType)
		{
		// For type 9 the case falls through into default unless a copy saved today already exists,
		// in which case the write is skipped.
		case 9:
			file = new File(dirHeritage + File.separator + fileName);
			if(CheckIsSavedToday(file))
				break;

		default:
			// With a null image, after a failed download, nothing is written, so the next visit
			// tries the network again.
			if(quoteImage != null)
			{
				try {
					FileOutputStream fos = new FileOutputStream(file);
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
	 * Set by SaveFBImageToSDCard to the rendered share copy; the share actions read it right after
	 * that call.
	 */
	File file = null;
	/**
	 * Renders the current card at a fixed size for sharing and saves it as JPEG next to the cached
	 * source. On a write error it deletes the partial file and throws IllegalStateException, which
	 * the share actions catch.
	 */
	void SaveFBImageToSDCard(String strURL)
	{
		String path = strURL;
		String fileName = new File(path).getName();
		// Example: heritage3_dw.jpg has its first dot at index 12, so fName is heritage3_dw and
		// the saved name is heritage3_dw_qt.jpg, which keeps it separate from the cached source
		// image.
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0, nIndex);
		fileName = fName.concat("_qt.jpg");


		file = new File(dirHeritage + File.separator + fileName);

		// The arguments are height then width, so the share copy is 320 wide and 480 high; copy
		// makes it mutable so the Canvas can draw on it.
		Bitmap immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
		Bitmap mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);


		int width = mutableFacebookBitmap.getWidth();
		int height = mutableFacebookBitmap.getHeight();
		if (width > 0 && height > 0 )
		{
			int topOrBottom = 0; //0= Top, 1 = Bottom
			String str = urls[position];
			// The checks run in the order db, uw, dw, ub, and the first match wins. Example:
			// heritage8_db puts text at the bottom (topOrBottom 1) and turns an unset color into
			// black; heritage1_uw puts it at the top at y 20 and turns an unset or black color
			// into white.
			boolean black_text = str.contains("db");
			boolean bold = str.contains("uw");
			boolean down = str.contains("dw");
			boolean up = str.contains("ub");

			Paint paint = new Paint();
			Canvas canvas = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);

			float leftOfBitmap = 10f, topOfBitmap = 250f;
			if(black_text)
			{
				topOrBottom = 1;
				if(colorSelected == 0)
					colorSelected = Color.BLACK;
				topOfBitmap = 250f;
			}
			else if(bold) 
			{
				topOrBottom = 0;
				if(colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
				topOfBitmap = 20f;
			}
			else if(down)  
			{
				topOrBottom = 1;
				if(colorSelected == 0 || colorSelected == Color.BLACK)
					colorSelected = Color.WHITE;
				topOfBitmap = 250f;
			}
			else if(up)
			{
				topOrBottom = 0;
				if(colorSelected == 0 || colorSelected == Color.WHITE)
					colorSelected = Color.BLACK;
				topOfBitmap = 20f;
			}

			CanvasHelper ch = new CanvasHelper(getApplicationContext());
			// The share copy always uses text size 14 and the offsets for the 480-high layout,
			// whatever the screen.
			int sizeOfText = 14;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			ch.drawTextOnCanvas(canvas, strQuote, colorSelected, QuoteHelper.style, sizeOfText, topOrBottom, leftOfBitmap, topOfBitmap);
		}

		if(immutableBitmap != null)
		{
			try {

				FileOutputStream fos = new FileOutputStream(file);
				mutableFacebookBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();    
			} catch (FileNotFoundException e) {
				e.printStackTrace();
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
	 * Scales each axis separately, so the aspect ratio is not kept. Example: a source 800 wide and
	 * 600 high, with newHeight 480 and newWidth 320, gets scaleWidth 0.4 and scaleHeight 0.8 and
	 * comes out 320 by 480.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth)
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,width, height, matrix, true);
		return resizeBitmap;
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	public void onResume()  
	{
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();

		adView.pause();
		// onPostExecute may still run after this, which is why it checks for null before
		// dismissing.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	protected void onDestroy()
	{
		adView.destroy();
		super.onDestroy();
	}
	AdView adView = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fontsize, menu);
		return true;
	}	

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Both items still reach the superclass call below, whose result is returned.
		switch (item.getItemId()) {
		case R.id.menu1:
			startActivity(new Intent(this, Way2QuotesDialogPreferenceSettings.class));
			break;
		case R.id.menu2:
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		default:
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Compares the calendar day (yyyy/MM/dd in the default time zone) of the file's last change
	 * with today's, so a cached image counts only on the day it was written. Example: a file
	 * written at 23:50 is stale ten minutes later. A missing file gives false.
	 */
	boolean CheckIsSavedToday(File file)
	{
		boolean bSavedToday = false;

		if(file.exists())
		{
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis())))
				bSavedToday = true;
		}
		return bSavedToday;
	}

	/**
	 * Returns true only for a file in dirHeritage that was written today. As a side effect it sets
	 * sdCardPath, which callers then use to build the full path.
	 */
	boolean IsFilePresent(String strFileName)
	{
		boolean fileExisting = false;
		switch(nImageType)
		{
		case 9:
			File file = new File(dirHeritage + File.separator + strFileName);
			sdCardPath = dirHeritage.getAbsolutePath();

			if(file.exists() && CheckIsSavedToday(file))
				fileExisting = true;
			break;		
		}
		return fileExisting;
	}

	/**
	 * Loads the image for the current position off the UI thread; onPreExecute and onPostExecute
	 * run on the UI thread before and after it.
	 */
	protected class DownloadImageTask extends AsyncTask<Context, Integer, Bitmap>
	{
		private HttpURLConnection httpConn = null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching images from server...");
			// Not cancelable, so the user waits for the result or for onPause to dismiss it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Bitmap result) 
		{

			// Re-enabled whether or not the fetch succeeded.
			_Next.setEnabled(true);
			if(result == null)
				Toast.makeText(context, "Unable to fetch image from server...", Toast.LENGTH_SHORT).show();
			// On failure quoteImage becomes null, so SetTextToBitmapCanvas draws nothing and the
			// previous card stays in the ImageView.
			quoteImage = result;
			String str = urls[position];
			SetTextToBitmapCanvas(str);


			fileName = new File(str).getName();
			// Caches the raw image only if there is no copy from today; SaveImageToSDCard repeats
			// this check itself.
			boolean fileExisting = IsFilePresent(fileName);
			if(!fileExisting)
				SaveImageToSDCard(str);

			if (progressDialog != null)
				progressDialog.dismiss();
		}

		@Override
		protected Bitmap doInBackground(Context... params) 
		{

			try
			{
				Bitmap bitmap = null;
				String str = urls[position];
				fileName = new File(str).getName();
				// Checks the cache again before going to the network.
				boolean fileExisting = IsFilePresent(fileName);
				if(fileExisting)
				{

					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile  = new File(fileOnsdCard);
					if(imgFile.exists())
						bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				}
				else
				{
					InputStream in = null;
					try
					{
					in = OpenHttpConnection(str);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Every listed density keeps the source treated as 160 dpi, and setting
					// inTargetDensity to the device density makes decodeStream scale by their
					// ratio. Example: on a 320 dpi device, a 320-pixel-wide image decodes 640
					// pixels wide.
					int currDensity = getResources().getDisplayMetrics().densityDpi;
					options.inDensity = 160; //Default is 160 (MDPI)
					switch(currDensity)
					{
					case 120:
						options.inDensity = 160;
						break;
					case 160:
						options.inDensity = 160;
						break;
					case 240:
						options.inDensity = 160;
						break;
					case 320:
						options.inDensity = 160;
						break;
					}
					options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
					
					options.inScaled = true;
					bitmap = BitmapFactory.decodeStream(in, null, options);
					}
					finally
					{
						// Closes the stream and disconnects the connection stored by
						// OpenHttpConnection, even when decoding throws.
						if(in != null)
							in.close();
						if(httpConn != null)
							httpConn.disconnect();
					}
				}
				return bitmap;


			}
			catch(Exception e)
			{
				// The exception text is kept and null is returned, which onPostExecute reports
				// with a failure toast.
				strError = e.toString();
				if (progressDialog != null)
					progressDialog.dismiss();
			}
			return null;
		}
		/**
		 * Opens a GET request that follows redirects and returns the body stream only for status
		 * 200, or null for any other status. Any failure while connecting is rethrown as
		 * IOException with a fixed message. httpConn is kept in the task so doInBackground can
		 * disconnect it.
		 */
		private InputStream OpenHttpConnection(String urlString) throws IOException
		{
			InputStream in = null;
			int response = -1;
			URL url = new URL(urlString); 
			URLConnection conn = url.openConnection();

			if (!(conn instanceof HttpURLConnection)) 
				throw new IOException("Not an HTTP connection");

			try
			{
				httpConn = (HttpURLConnection) conn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect(); 
				response = httpConn.getResponseCode();                 
				if (response == HttpURLConnection.HTTP_OK) 
					in = httpConn.getInputStream();                                 
			}
			catch (Exception ex){throw new IOException("Error connecting");}
			return in;     
		}
		/**
		 * Returns the input with a fixed four-digit suffix appended; no hashing is done.
		 */
		protected String getHashValue(String strValue)
		{
			String strMD5 = strValue.concat("4191");	
			return strMD5;
		}
	}

	void SetTextViewLayoutParameters(String str)
	{	
	}
	/**
	 * Draws strQuote over quoteImage into the on-screen ImageView. The target size and text top
	 * come from the density bucket and the screen height, placement and default color come from
	 * the tag in str, and text size comes from screen height alone. Does nothing when quoteImage
	 * is null.
	 */
	void SetTextToBitmapCanvas(String str)
	{	
		if(quoteImage != null)
		{	
			Bitmap immutableBitmap = null, mutableImage = null;

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int currDensity = getResources().getDisplayMetrics().densityDpi;
			int screenHeight = dm.heightPixels;
			float leftOfBitmap = 10f, topOfBitmap = 250f;

			// Example: at 160 dpi with an 800-pixel screen height, the image is scaled to 400 wide
			// and 600 high and text starts at y 310; at 120 dpi with a 480-pixel height, it is 240
			// by 360 with text at 190.
			switch(currDensity)
			{
			case 120:
				if(screenHeight > 801)
				{				
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;

				}
				else if(screenHeight > 480  && screenHeight <= 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 190f;
				}
				else if(screenHeight <= 480)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 190f;
				}
				break;

			case 160:
				if(screenHeight > 801)
				{			
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 310f;
				}
				else if(screenHeight > 480  && screenHeight <= 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 310f;
				}
				else if(screenHeight >= 400 && screenHeight <= 480)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;

				}
				else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;
				}
				break;

			case 240:

				if(screenHeight > 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 370f;

				}
				else if(screenHeight > 480  && screenHeight <= 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 370f;
				}
				else if(screenHeight >= 400 && screenHeight <= 480)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;

				}
				else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;
				}

				break;

			case 320:

				if(screenHeight > 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 490f;
				}
				else if(screenHeight > 480  && screenHeight <= 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 490f;
				}
				else if(screenHeight >= 400 && screenHeight <= 480)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;
				}
				else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;
				}

				break;

			default:
				if(screenHeight > 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 370f;

				}
				else if(screenHeight > 480  && screenHeight <= 801)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 310f;
				}
				else if(screenHeight >= 400 && screenHeight <= 480)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;

				}
				else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10f;
					topOfBitmap = 250f;
				}
				break;
			}




			// Same tag rules as in SaveFBImageToSDCard, but here the text top stays as the screen
			// switch above chose it.
			boolean black_text = str.contains("db");
			boolean bold = str.contains("uw");
			boolean down = str.contains("dw");
			boolean up = str.contains("ub");

			if(immutableBitmap != null)
			{
				int width = mutableImage.getWidth();
				int height = mutableImage.getHeight();
				if (width > 0 && height > 0 )
				{
					int topOrBottom = 0; //0= Top, 1 = Bottom
					Paint paint = new Paint();
					Canvas canvas = new Canvas(mutableImage);

					canvas.drawBitmap(mutableImage, 0, 0, paint);

					if(black_text)
					{
						topOrBottom = 1;
						if(colorSelected == 0)
							colorSelected = Color.BLACK;
					}
					else if(bold) 
					{
						topOrBottom = 0;
						if(colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					}
					else if(down)  
					{
						topOrBottom = 1;
						if(colorSelected == 0 || colorSelected == Color.BLACK)
							colorSelected = Color.WHITE;
					}
					else if(up)
					{
						topOrBottom = 0;
						if(colorSelected == 0 || colorSelected == Color.WHITE)
							colorSelected = Color.BLACK;
					}

					CanvasHelper ch = new CanvasHelper(getApplicationContext());
					int sizeOfText = 14;

					// Example: a screen height of 800 gives 16, 1280 gives 18, and 320 gives 12.
					if(screenHeight > 801)
					{
						sizeOfText = 18;

					}
					else if(screenHeight > 480  && screenHeight <= 801)
					{
						sizeOfText = 16;
					}
					else if(screenHeight >= 400 && screenHeight <= 480)
					{
						sizeOfText = 14;

					}
					else if(screenHeight < 400)
					{
						sizeOfText = 12;

					}					

					ch.drawTextOnCanvas(canvas, strQuote, colorSelected, QuoteHelper.style, sizeOfText, topOrBottom, leftOfBitmap, topOfBitmap);

					// Only a successful render replaces the displayed image.
					pictureQuoteImage.setImageBitmap(mutableImage);
				}
			}
		}
	}

	/**
	 * Managed dialogs: the Activity creates each id once and reuses it, so anything that changes
	 * per showing is set in onPrepareDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {					  
		return (id == CONTEXT_MENU_ID) ? iconContext.createMenu("Share Image") :
			(id ==  DLG_EDITGREETING) ? createExampleDialog() : 
				super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch(id) {
		case DLG_EDITGREETING:
			EditText text = (EditText)dialog.findViewById(GREETINGTEXT_ID);
			// Loads the current quote into the field each time the editor opens, because the
			// dialog itself is reused.
			text.setText(strQuote);
			break;
		}
	}
	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Greetings");
		builder.setMessage("Edit to send customised greetings:");
		// The id set here is how onPrepareDialog finds this field later.
		final EditText input = new EditText(this);
		input.setId(GREETINGTEXT_ID);
		builder.setView(input);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {					
				String value = input.getText().toString();
				// Same 499-character cap as in onCreate; either way, the current card is redrawn
				// with the new text.
				if(value.length() > 500)
				{
					strQuote = value.substring(0, 499);
					String str = urls[position];
					SetTextToBitmapCanvas(str);
				}
				else
				{
					strQuote = value;
					String str = urls[position];
					SetTextToBitmapCanvas(str);
				}
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			// Cancel only closes the dialog; strQuote is unchanged.
			public void onClick(DialogInterface dialog, int whichButton) {					    	    	
			}
		});
		return builder.create();
	}	
}
