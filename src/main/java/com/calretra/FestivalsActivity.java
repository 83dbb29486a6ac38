/*
 * Shows a fixed list of festival card images one at a time, draws the current quote text onto the
 * chosen image, and lets the user page through cards, change the text colour, edit the text and
 * share the result. The field position indexes urls and is shared by the navigation handlers, the
 * download task and the drawing code. Each move either loads a copy saved today in the private
 * savedcards directory or starts a DownloadImageTask, which fetches the image, caches it and draws
 * it. The screen image comes from SetTextToBitmapCanvas, which scales quoteImage for the display
 * and sets pictureQuoteImage. Sharing goes through SaveFBImageToSDCard, which writes a fixed-size
 * copy with the text and leaves its path in the file field for the share actions to read.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.CanvasHelper;
import com.lansato.IconContext;
import com.lansato.IconContext.IconContextMenuOnClickListener;
import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calretra.ColorPickerDialog.OnColorChangedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

public class FestivalsActivity extends Activity implements com.calretra.SimpleGestureFilter.SimpleGestureListener
{
	/**
	 * Created in DownloadImageTask.onPreExecute and set to null in onPause; every dismiss checks
	 * for null first, so a task that finishes after a pause skips it.
	 */
	public ProgressDialog   progressDialog;
	ImageButton             _Next;
	ImageButton             _Prev;
	private ImageView       pictureQuoteImage;
	TextView                et;
	/**
	 * Holds the last card written by SaveFBImageToSDCard; the share actions read its path straight
	 * after that call, so the save must come first.
	 */
	File                    file;
	File                    dirFestivals         = null;
	/**
	 * Never reassigned in this class, so IsFilePresent and SaveImageToSDCard always take their
	 * dirFestivals branch.
	 */
	int                     nImageType           = STORAGETYPE_FESTIVALS;
	/**
	 * Absolute path of dirFestivals, filled in only as a side effect of IsFilePresent; callers
	 * build cached file paths from it, so IsFilePresent must run before sdCardPath is read.
	 */
	String                  sdCardPath           = null;
	String                  fileName             = null;
	String                  strError             = null;
	/**
	 * Source image of the current card without text; null until a load succeeds or after a failed
	 * download, and drawing and caching do nothing while it is null.
	 */
	Bitmap                  quoteImage           = null;
	Bundle                  bundle;
	/**
	 * Index into urls for the card on screen; Next and Prev clamp it to 0..urls.length-1, so with
	 * the 10 urls here it stays within 0..9.
	 */
	int                     position;
	/**
	 * Text drawn on every card, from the "name" extra or the edit dialog; anything longer than 500
	 * characters is cut to its first 499.
	 */
	String                  strQuote;
	/**
	 * View id given to the EditText in the edit dialog so onPrepareDialog can find that view
	 * again.
	 */
	private static final int GREETINGTEXT_ID     = 1;

	private static final int STORAGETYPE_FESTIVALS = 3;

	private static final int DLG_EDITGREETING    = 4;
	final Context            context              = this;
	ImageView                iconcardcolor;
	ImageView                iconshare;
	ImageView                iconedittext;
	/**
	 * 0 means no colour has been picked; the drawing code then replaces it with black or white for
	 * the card, and the value it stores carries over to later cards.
	 */
	private int              colorSelected        = 0;
	/**
	 * Read from the ISGREETING extra; 0 hides the edit-text icon and makes its click do nothing.
	 */
	int                      nIsGreeting          = 0;
	
	int getW2QMessageType() {
		return nIsGreeting;
	}
	
	private SimpleGestureFilter detector;

	/**
	 * Passes every touch to the gesture filter before normal dispatch, so swipes are seen even
	 * when a child view consumes the event.
	 */
	public boolean dispatchTouchEvent(MotionEvent me)
	{
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}


	@Override
	public void onSwipe(int direction)
	{
		// Only directions 3 and 4 act; any other value is ignored.
		switch (direction)
		{
		case 3:
			//Move to Next Image...
			OnMoveNext();
			break;
		case 4:
			//Move to Previous Image....
			OnMovePrevious();
			break;
		}
	}

	@Override
	public void onDoubleTap()
	{
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Card images in display order; the substrings uw, ub and dw in each name choose where the
	 * text goes and its default colour.
	 */
	String[] urls = {    "http://cards.example/QuoteService/greetings/festivals/festivals1_uw.jpg", 
			"http://cards.example/QuoteService/greetings/festivals/festivals2_uw.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals3_uw.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals4_ub.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals5_ub.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals6_ub.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals7_dw.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals8_dw.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals9_dw.jpg",
			"http://cards.example/QuoteService/greetings/festivals/festivals10_ub.jpg"
	};

	String[] names = {	"festivals1_uw.jpg", 
			"festivals2_uw.jpg",
			"festivals3_uw.jpg",
			"festivals4_ub.jpg",
			"festivals5_ub.jpg",
			"festivals6_ub.jpg",
			"festivals7_dw.jpg",
			"festivals8_dw.jpg",
			"festivals9_dw.jpg",
			"festivals10_ub.jpg"
	};
	private Context mainContext;

	/**
	 * Dialog ids for onCreateDialog; 0 opens the share menu and DLG_EDITGREETING (4) the text
	 * editor, so the two must stay distinct.
	 */
	private  final int  CONTEXT_MENU_ID = 0;
	private IconContext iconContext     = null;
	/**
	 * Action ids registered with IconContext and matched in its click listener below.
	 */
	private final int   MENU_ITEM_1_ACTION = Menu.FIRST;
	private final int   MENU_ITEM_2_ACTION = Menu.FIRST + 1;
	private final int   MENU_ITEM_3_ACTION = Menu.FIRST + 2;


	AdView               adView = null;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// The custom title must be requested before setContentView and its layout set after it, or
		// the window feature is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);

		// Find the adView
		adView = (AdView) findViewById(R.id.adViewBannerQuotes);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		mainContext = this;
		ImageButton    imgBtnHeader = (ImageButton) this.findViewById(R.id.header);
		imgBtnHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				// CLEAR_TOP returns to an existing HomeActivity and closes the activities above it
				// instead of stacking a new copy.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// Returning false leaves the touch unconsumed, so the click listener still fires after the
		// press effect is drawn.
		imgBtnHeader.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});

		ImageButton    imgBtnW2Q = (ImageButton) this.findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});

		if(getIntent().getExtras() != null){
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING",0);
		}

		// Construct the SimpleGestureFilter instance
		detector = new SimpleGestureFilter(this, this);

		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		// getDir returns the app-private directory and creates it when needed; it holds both the
		// cached source images and the shared cards.
		this.dirFestivals = cw.getDir("savedcards", Context.MODE_PRIVATE);
		if(!dirFestivals.exists())
		{
			dirFestivals.mkdirs();
		}

		iconedittext = (ImageView) this.findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);
		if(nIsGreeting == 0) {
			iconedittext.setVisibility(View.GONE);

		} else {
			iconedittext.setVisibility(View.VISIBLE);
		}

		iconshare = (ImageView) this.findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);
		iconshare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The share menu dialog is built by onCreateDialog on first use.
				showDialog(CONTEXT_MENU_ID);
			}
		});

		iconshare.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v,event);
				return false;
			}
		});

		colorSelected = 0;
		iconcardcolor = (ImageView) this.findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);
		iconcardcolor.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The picker reports back through colorlistener, which stores the colour and
				// redraws the current card.
				ColorPickerDialog cpd = new ColorPickerDialog(FestivalsActivity.this, colorlistener, 0);
				cpd.show();

			}
		});

		iconcardcolor.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v,event);
				return false;
			}
		});

		Resources res = getResources();
		// The three items map to the action ids handled in the listener set just after.
		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		iconContext.addItem(res,"Share/Email", R.drawable.ic_1, MENU_ITEM_1_ACTION);
		iconContext.addItem(res,"Mms", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(res,"Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);

		iconContext.setOnClickListener(new IconContextMenuOnClickListener() {
			@Override
			public void onClick(int menuId) {
				switch (menuId) {
				case MENU_ITEM_1_ACTION:
					try {
						// Each share first writes the card with text; any failure there, including
						// a null quoteImage, lands in the catch and shows its message as a toast.
						String strURL = urls[position];
						SaveFBImageToSDCard(strURL);

						String myFile = file.getAbsolutePath(); 
						File fToMail = new File(myFile);

						Intent smsintent = new Intent(android.content.Intent.ACTION_SEND);
						smsintent.setType("image/*");
						smsintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Way2Quotes Greetings...");
						smsintent.putExtra(android.content.Intent.EXTRA_TEXT, "Best Wishes from...");
						// SavedCardsProvider supplies a URI for the saved file, and the read-grant
						// flag lets the receiving app open it.
						smsintent.putExtra(Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(fToMail));                 
						smsintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(smsintent, "Send mail..."));
					}
					catch(Exception ex) { 
						Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
					}

					break;

				case MENU_ITEM_2_ACTION:
					try { 
						String strURL = urls[position];
						SaveFBImageToSDCard(strURL);

						String myFile = file.getAbsolutePath(); 
						File f = new File(myFile);

						Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sharingIntent.setType("image/jpeg");
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Test Subject");            
						sharingIntent.putExtra(Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(f));

						sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(sharingIntent, "Share using"));
					}
					catch( Exception ex)
					{
						Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
					}
					break;

				case MENU_ITEM_3_ACTION:				

					Intent p = new Intent(getApplicationContext(), SharingMsgNew.class);			

					String strURL = urls[position];
					// Checked before saving, since SaveFBImageToSDCard cannot scale a null image.
					if(quoteImage == null) {
						Toast.makeText(getBaseContext(), "Image not available, please try again...", Toast.LENGTH_SHORT).show();
						break;
					}
					try {
						SaveFBImageToSDCard(strURL);
						// The receiving activity gets the saved card path and statusUpdate 2.
						p.putExtra("filename",file.getAbsolutePath());								
						p.putExtra("statusUpdate", 2);
						startActivity(p);
					} catch (Exception e) {
						Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					break;		
				}
			}
		});


		et = (TextView) findViewById(R.id.textView1);
		pictureQuoteImage = (ImageView) findViewById(R.id.pictureQuoteView);

		_Next = (ImageButton)findViewById(R.id.btn_next);
		_Prev = (ImageButton)findViewById(R.id.btn_previous);
		position = 0;           

		//Get the text from the intent extras
		bundle = getIntent().getExtras();
		if (bundle != null)             
		{
			strQuote = bundle.getString("name");
			// For example a 600-character quote keeps only its first 499 characters.
			if(strQuote.length() > 500) {
				strQuote = strQuote.substring(0, 499);         
			}
		}

		//check if image is present
		String str1 = urls[position];
		// Next stays disabled while a card loads and is enabled again below on a cache hit or in
		// onPostExecute, so a second tap cannot start another load meanwhile.
		_Next.setEnabled(false);
		fileName = new File(str1).getName();
		boolean fileExisting = IsFilePresent(fileName);
		if(fileExisting == true)
		{
			// sdCardPath was set by the IsFilePresent call just before.
			String fileOnsdCard = sdCardPath + "/" + fileName;
			File imgFile = new  File(fileOnsdCard);
			if(imgFile.exists())
			{
				quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				SetTextToBitmapCanvas(str1); 
			}
			_Next.setEnabled(true);
		}
		else
		{
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();	
		}

		// Same steps as OnMoveNext, which the swipe gesture uses.
		_Next.setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				//check here to download image and set the text as well
				position++;
				if(position > (urls.length -1)) 
				{
					Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
					position = (urls.length -1);
				}        
				else
				{
					String str1 = urls[position]; 
					_Next.setEnabled(false);
					fileName = new File(str1).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if(fileExisting == true) 
					{
						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new  File(fileOnsdCard);

						if(imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());    
							SetTextToBitmapCanvas(str1);    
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
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});

		// Same steps as OnMovePrevious, which the swipe gesture uses.
		_Prev.setOnClickListener( new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				position--;
				if(position >= 0)
				{
					String                    str1 = urls[position];
					//check here to download image and set the text as well
					fileName = new File(str1).getName();
					boolean fileExisting = IsFilePresent(fileName);
					if(fileExisting == true)
					{

						String fileOnsdCard = sdCardPath + "/" + fileName;
						File imgFile = new  File(fileOnsdCard);
						if(imgFile.exists())
						{
							quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());    
							SetTextToBitmapCanvas(str1); 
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
					Toast.makeText(getApplicationContext(), "No Images to move to previous", Toast.LENGTH_SHORT).show();
					position = 0;
				}
			}
		});

		_Prev.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});

		iconedittext.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				int nMsgType = getW2QMessageType();
				// Editing is offered only when the activity was opened with a non-zero ISGREETING.
				if(nMsgType != 0) {
					showDialog(DLG_EDITGREETING);
				}
			}
		});

		iconedittext.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v,event);
				return false;
			}
		});

	}

	/**
	 * Press effect for buttons: darkens the drawable on touch down and restores it on up or
	 * cancel; the view must be an ImageButton or the cast throws.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			ImageButton view = (ImageButton) v;
			//overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ImageButton view = (ImageButton) v;
			//clear the overlay
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
	}


	/**
	 * Same press effect as imagebuttonClickEffect, for ImageView icons.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			ImageView view = (ImageView) v;
			//overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			ImageView view = (ImageView) v;
			//clear the overlay
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

	OnColorChangedListener colorlistener = new OnColorChangedListener() {
		@Override
		public void colorChanged(int color) {
			// The picked colour overrides the black/white defaults unless it is the one a card
			// swaps away, as SetTextToBitmapCanvas shows.
			colorSelected = color;
			//recreate the image and text.
			String str = urls[position];
			SetTextToBitmapCanvas(str);
		}
	};

	/**
	 * Moves forward one card; stepping past the end shows the upgrade toast and clamps, so with 10
	 * urls position 9 becomes 10 and then returns to 9.
	 */
	void OnMoveNext()
	{
		//check here to download image and set the text as well
		position++;
		if(position > (urls.length -1)) 
		{
			Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
			position = (urls.length -1);
		}        
		else
		{
			String                    str = urls[position];
			_Next.setEnabled(false);
			fileName = new File(str).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if(fileExisting == true) 
			{
				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new  File(fileOnsdCard);

				if(imgFile.exists()) {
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

	void OnMovePrevious()
	{
		
		// Stepping back from 0 gives -1, which shows a toast and resets position to 0.
		position--;
		if(position >= 0)
		{
			String                     str1 = urls[position];
			//check here to download image and set the text as well
			fileName = new File(str1).getName();
			boolean fileExisting = IsFilePresent(fileName);
			if(fileExisting == true)
			{

				String fileOnsdCard = sdCardPath + "/" + fileName;
				File imgFile = new  File(fileOnsdCard);
				if(imgFile.exists())
				{
					quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());    
					SetTextToBitmapCanvas(str1); 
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
			Toast.makeText(getApplicationContext(), "No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}
	}



	/**
	 * Caches the downloaded image without text under its original name in dirFestivals as a
	 * quality-90 JPEG. This is the file IsFilePresent checks, and nothing is written if one was
	 * already saved today.
	 */
	void SaveImageToSDCard(String strURL)
	{
		String    path = strURL;
		String fileName = new File(path).getName();

		File file = null;

		switch(nImageType)
		{
		case STORAGETYPE_FESTIVALS:
			// There is no break after the check: if the file is not from today, control falls into
			// default, which only breaks.
			file = new File(dirFestivals + File.separator + fileName);
			if(CheckIsSavedToday(file) == true) 
				return;

		default:
			break;
		}   

		// A null image writes nothing; write errors are printed and ignored.
		if(quoteImage != null)
		{
			try 
			{
				FileOutputStream fos = new FileOutputStream(file);
				quoteImage.compress(CompressFormat.JPEG, 90, fos);    
				fos.close();

			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Builds the shareable card: scales quoteImage to a fixed 480 high by 320 wide whatever the
	 * screen, draws the quote at text size 14, and saves it as NAME_qt.jpg in dirFestivals. The
	 * path stays in the file field for the caller.
	 */
	void SaveFBImageToSDCard(String strURL)
	{
		String    path = strURL;
		String fileName = new File(path).getName();

		//change the name from above to add _qt.jpg
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0,nIndex);
		fileName = fName.concat("_qt.jpg");       

		file = new File(dirFestivals + File.separator + fileName);

		// Throws if quoteImage is null; the share callers catch this and show a toast.
		Bitmap immutableBitmap =  getResizeBitmap(quoteImage, 480, 320);
		Bitmap mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);

		int width = mutableFacebookBitmap.getWidth();
		int height = mutableFacebookBitmap.getHeight();

		int upOrDown = 0;
		float leftOfBitmap = 10;
		float topOfBitmap = 250;

		if((width > 0) && (height > 0))
		{
			String str = urls[position];
			// Same substring rules as SetTextToBitmapCanvas, but the text top is fixed at 250 or
			// 20 for this 480-pixel-high card.
			boolean isBlackUP_HasTransparentBk = str.contains("db") ? true : false;
			boolean isWhiteUP_HasTransparentBk = str.contains("uw") ? true : false;
			boolean isWhiteDown_HasTransparentBk = str.contains("dw") ? true : false;
			boolean isBlackDown_HasTransparentBk = str.contains("ub") ? true : false;

			Paint paint = new Paint();
			Canvas canvas = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);

			if(isBlackUP_HasTransparentBk) {
				upOrDown = 1;
				// Rewrites the shared colorSelected field, so the default picked here also holds
				// on screen afterwards.
				if(colorSelected == 0) {
					colorSelected = Color.BLACK;
				}
				topOfBitmap = 250;
			} else if(isWhiteUP_HasTransparentBk) {
				upOrDown = 0;
				if(colorSelected == 0 || colorSelected == Color.BLACK) {
					colorSelected = Color.WHITE;
				}
				topOfBitmap = 20;
			} else if(isWhiteDown_HasTransparentBk) {
				upOrDown = 1;
				if(colorSelected == 0 || colorSelected == Color.BLACK) {
					colorSelected = Color.WHITE;
				}
				topOfBitmap = 250;
			} else if(isBlackDown_HasTransparentBk) {
				upOrDown = 0;
				if(colorSelected == 0 || colorSelected ==  Color.WHITE) { 
					colorSelected = Color.BLACK;
				}
				topOfBitmap = 20;
			}

			CanvasHelper ch = new CanvasHelper(getApplicationContext());                
			int sizeOfText = 14;

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			ch.drawTextOnCanvas(canvas ,strQuote  , colorSelected, QuoteHelper.style , sizeOfText , upOrDown,leftOfBitmap, topOfBitmap);
		}

		// On a write failure the partial file is deleted and an IllegalStateException is thrown
		// for the share callers to report.
		if(immutableBitmap != null) {
			try {
				FileOutputStream fos = new FileOutputStream(file);
				mutableFacebookBitmap.compress(CompressFormat.JPEG, 90, fos);    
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
	 * Height comes before width. Example: a 640x960 source with newHeight 480 and newWidth 320
	 * gets scaleWidth 320/640 = 0.5 and scaleHeight 480/960 = 0.5.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// recreate the new Bitmap
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);

		return resizeBitmap;
	}    


	/**
	 * Loads the image for the current position off the UI thread. doInBackground reads position
	 * when it runs, so it fetches whatever card is current then, and onPostExecute draws and
	 * caches it on the UI thread.
	 */
	protected class DownloadImageTask extends AsyncTask<Context, Integer, Bitmap> {  
		/**
		 * Kept as a field so the finally block in doInBackground can disconnect the connection
		 * opened by OpenHttpConnection.
		 */
		private HttpURLConnection httpConn = null;
		protected Bitmap doInBackground(Context... contexts) {  
			try {
				Bitmap tempbm = null;
				String str1 = urls[position];
				fileName = new File(str1).getName();
				// Checks the cache again in case a copy was saved today after the task was queued.
				boolean fileExisting = IsFilePresent(fileName);
				if(fileExisting == true)
				{

					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile = new  File(fileOnsdCard);
					if(imgFile.exists())
					{
						tempbm = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					}
				}
				else
				{
					InputStream in = null;
					try
					{
					in = OpenHttpConnection(str1);
					BitmapFactory.Options options = new BitmapFactory.Options();

					int currDensity = FestivalsActivity.this.getResources().getDisplayMetrics().densityDpi;
					// Every listed density gets a medium source density; with inScaled and the
					// device as target, the bitmap is scaled by target/160. For example at 320
					// dpi, 320/160 = 2 turns a 320x480 image into 640x960.
					options.inDensity = DisplayMetrics.DENSITY_MEDIUM;                        
					switch (currDensity)
					{
					case DisplayMetrics.DENSITY_MEDIUM:                
						options.inDensity = DisplayMetrics.DENSITY_MEDIUM;                
						break;
					case DisplayMetrics.DENSITY_HIGH:                
						options.inDensity = DisplayMetrics.DENSITY_MEDIUM;
						break;
					case DisplayMetrics.DENSITY_LOW:
						options.inDensity = DisplayMetrics.DENSITY_MEDIUM;
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						options.inDensity = DisplayMetrics.DENSITY_MEDIUM;
						break;
					default:
						break;
					}

					options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
					options.inScaled = true;
					tempbm = BitmapFactory.decodeStream(in, null, options);
					}
					finally
					{
						// Closes the stream and the connection even when decoding throws.
						if(in != null)
							in.close();
						if(httpConn != null)
							httpConn.disconnect();
					}
				}

				return tempbm;
			} 
			catch (Exception e1) { 
				// Any failure stores its text in strError, dismisses the dialog and returns null,
				// which onPostExecute reports as a fetch failure.
				strError = e1.toString();
				if(progressDialog != null) {
					progressDialog.dismiss();
				}
			} 
			return null;  
		}  

		/**
		 * Sends a GET that follows redirects and returns the stream only on HTTP 200, otherwise
		 * null; any error while connecting becomes IOException "Error connecting".
		 */
		private InputStream OpenHttpConnection(String urlString) throws IOException
		{
			InputStream in = null;
			int response = -1;

			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();

			if (!(conn instanceof HttpURLConnection))
				throw new IOException("Not an HTTP connection");

			try{
				httpConn = (HttpURLConnection) conn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				response = httpConn.getResponseCode();

				if (response == HttpURLConnection.HTTP_OK)
				{
					in = httpConn.getInputStream();
				}
			}
			catch (Exception ex)
			{
				throw new IOException("Error connecting");
			}
			return in;    
		}

		protected String getHashValue(String s) {
			// Returns s with a fixed four-digit suffix appended.
			String d = s.concat("4191");
			return d;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled by the user; it is dismissed in onPostExecute, after
			// a failure, or in onPause.
			progressDialog= new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching images from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread; a null result clears the picture and warns, and the later
			// calls then do nothing because quoteImage is null.
			_Next.setEnabled(true);
			quoteImage =  result;
			if(result == null) {
				pictureQuoteImage.setImageDrawable(null);
				Toast.makeText(getApplicationContext(), "Unable to fetch image from server, please try again...", Toast.LENGTH_LONG).show();
			}
			String str = urls[position];

			SetTextToBitmapCanvas(str);

			fileName = new File(str).getName();

			boolean fileExisting = IsFilePresent(fileName);                
			if(fileExisting == false)
			{
				// Caches the raw image only when no copy saved today exists, so the next visit to
				// this card skips the download.
				SaveImageToSDCard(str);
			}
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		}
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
		// Dismissed here so the dialog does not outlive the paused window; setting the field to
		// null makes later dismiss calls skip it.
		if(progressDialog != null) {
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
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.fontsize, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu1:
			startActivity( new Intent(this,Way2QuotesDialogPreferenceSettings.class));
			break;
		case R.id.menu2:
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);     
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Compares the yyyy/MM/dd date of the last change with today in the default time zone. A file
	 * changed at 23:50 and checked at 00:10 the next day gives false, and a missing file gives
	 * false.
	 */
	boolean CheckIsSavedToday(File file)
	{
		boolean isSavedToday = false;
		if(file.exists())
		{
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis()))) {
				isSavedToday = true;
			}
		}
		return isSavedToday;
	}


	/**
	 * True only if the file exists in dirFestivals and was changed today, so older cached images
	 * are downloaded again. It also sets sdCardPath as a side effect.
	 */
	boolean IsFilePresent(String strFileName)
	{
		boolean isPresent = false;
		File file = null;

		switch(nImageType)
		{
		case STORAGETYPE_FESTIVALS:
			file = new File(dirFestivals + File.separator + strFileName);
			sdCardPath = dirFestivals.getAbsolutePath();
			if(file.exists() && CheckIsSavedToday(file) == true) {
				isPresent = true;
			}
			break;
		default:
			break;
		}
		return isPresent;
	}

	/**
	 * Draws the current card for the screen: scales quoteImage by density bucket and pixel height,
	 * picks the text top, size, colour and upOrDown from the card name, draws through CanvasHelper
	 * and shows the result. Does nothing while quoteImage is null.
	 */
	void SetTextToBitmapCanvas(String str)
	{
		boolean isBlackUP_HasTransparentBk = false;
		boolean isWhiteUP_HasTransparentBk = false;

		boolean isWhiteDown_HasTransparentBk = false;
		boolean isBlackDown_HasTransparentBk = false;

		if(quoteImage != null)
		{
			Bitmap mutableImage = null;
			Bitmap immutableBitmap = null; 
			float leftOfBitmap = 10;
			float topOfBitmap  = 250;

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int currDensity = getResources().getDisplayMetrics().densityDpi;
			int pHeight = dm.heightPixels;
			// Example: a high-density screen 800 pixels tall takes the 480..801 branch, giving 720
			// high by 480 wide with the text top at 370.
			switch (currDensity)
			{
			// In the low-density branch, heights up to 801 share the 360x240 size with the text
			// top at 190.
			case DisplayMetrics.DENSITY_LOW:                
				if(pHeight > 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				} 
				else if(pHeight > 480 && pHeight <= 801) 
				{ 
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 190;
				}
				else if(pHeight <= 480) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 360, 240); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 190;
				}
				break;
			case DisplayMetrics.DENSITY_MEDIUM:                
				if(pHeight > 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10; 
					topOfBitmap = 310;
				}
				else if(pHeight > 480 && pHeight <= 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 310;
				}
				else if(pHeight >= 400 && pHeight <= 480) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				else if(pHeight < 400) 
				{
					//Small screens
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_HIGH:
				if(pHeight > 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 370;
				}
				else if(pHeight > 480 && pHeight <= 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 370;
				}
				else if(pHeight >= 400 && pHeight <= 480) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				else if(pHeight < 400) 
				{
					//Small screens
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				if(pHeight > 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 490;

				}
				else if(pHeight > 480 && pHeight <= 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 640); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 490;

				}
				else if(pHeight >= 400 && pHeight <= 480) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}	
				else if(pHeight < 400) 
				{
					//Small screens
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				break;

			default:
				// Densities not listed above, such as higher buckets, use their own sizes; for
				// example above 801 pixels the image is 960 high by 480 wide with the text top at
				// 370.
				if(pHeight > 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 960, 480); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10; 
					topOfBitmap = 370;
				}
				else if(pHeight > 480 && pHeight <= 801) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 310;
				}
				else if(pHeight >= 400 && pHeight <= 480) 
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320); 
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				else if(pHeight < 400) 
				{
					//Small screens
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true); 
					leftOfBitmap = 10; 
					topOfBitmap = 250;
				}
				break;
			}

			// The first matching substring in the order below wins; "festivals7_dw.jpg" contains
			// only dw, so it gets upOrDown 1 and white text.
			isBlackUP_HasTransparentBk = str.contains("db") ? true : false;
			isWhiteUP_HasTransparentBk = str.contains("uw") ? true : false;
			isWhiteDown_HasTransparentBk = str.contains("dw") ? true : false;
			isBlackDown_HasTransparentBk = str.contains("ub") ? true : false;

			// Draw the quote text onto the image
			if(immutableBitmap != null)
			{
				int width = mutableImage.getWidth();
				int height = mutableImage.getHeight();

				if((width > 0) && (height > 0))
				{
					int upOrDown = 0;

					Paint paint = new Paint();
					Canvas canvas = new Canvas(mutableImage);
					canvas.drawBitmap(mutableImage, 0, 0, paint);

					// Defaults apply only to 0 or the opposite colour: a picked red stays red,
					// while white left over from a uw card turns black on a ub card.
					if(isBlackUP_HasTransparentBk) {
						upOrDown = 1;
						if(colorSelected == 0) {
							colorSelected = Color.BLACK;
						}
					} else if(isWhiteUP_HasTransparentBk) {
						upOrDown = 0;
						if(colorSelected == 0 || colorSelected == Color.BLACK) {
							colorSelected = Color.WHITE;
						}
					} else if(isWhiteDown_HasTransparentBk) {
						upOrDown = 1;
						if(colorSelected == 0 || colorSelected == Color.BLACK) {
							colorSelected = Color.WHITE;
						}
					} else if(isBlackDown_HasTransparentBk) {
						upOrDown = 0;
						if(colorSelected == 0 || colorSelected ==  Color.WHITE) { 
							colorSelected = Color.BLACK;
						}
					}

					CanvasHelper ch = new CanvasHelper(getApplicationContext());                
					int sizeOfText = 14;
					// Text size follows pixel height; the 800-pixel example gets 16.
					if(pHeight > 801) {
						sizeOfText = 18;
					} else if(pHeight > 480 && pHeight <= 801) { 
						sizeOfText = 16;
					} else if(pHeight >= 400 && pHeight <= 480) {
						sizeOfText = 14;
					} else if(pHeight < 400) {
						sizeOfText = 12;
					}

					ch.drawTextOnCanvas(canvas ,strQuote  , colorSelected, QuoteHelper.style , sizeOfText , upOrDown,leftOfBitmap, topOfBitmap);

					pictureQuoteImage.setImageBitmap(mutableImage);
				}
			}
		}
	}

	void SetTextViewLayoutParameters(String str)
	{
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs shown with showDialog are created here once per id and then reused.
		if (id == CONTEXT_MENU_ID) {
			return iconContext.createMenu("Share Image");
		} else if(id == DLG_EDITGREETING) {
			return createExampleDialog();
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing, so the reused edit dialog always starts with the current
		// strQuote.
		switch(id) {
		case DLG_EDITGREETING:
			EditText text = (EditText) dialog.findViewById(GREETINGTEXT_ID);
			text.setText(strQuote);
			break;
		}
	}

	/**
	 * Builds the text-edit dialog; its EditText gets GREETINGTEXT_ID so onPrepareDialog can fill
	 * it.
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
				String value = input.getText().toString();

				// Both branches store the text and redraw the current card, so the edit shows at
				// once.
				if(value.length() > 500) {
					strQuote = value.substring(0, 499);
					String str = urls[position];
					SetTextToBitmapCanvas(str); 
				} else {
					strQuote = value;
					String str = urls[position];
					SetTextToBitmapCanvas(str); 
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {  
				//canceled  
			}  
		});  

		return builder.create();
	}
}
