/*
 * Shows a fixed list of painting greeting cards one at a time, drawing the current quote over each
 * image and letting the user recolor, edit and share the result. A card is read from the
 * app-private savedcards folder when a copy there was written today; otherwise DownloadImageTask
 * fetches it over HTTP and caches the plain image back to that folder. The shared field position
 * picks the URL, and the tag in its file name decides where the text goes and which fallback color
 * is used. quoteImage holds the plain image, and SetTextToBitmapCanvas redraws the text on a
 * screen-sized copy whenever the card, color or text changes. Sharing first renders a fixed-size
 * copy with text into the field file through SaveFBImageToSDCard, and the share actions then pass
 * that file to another app.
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
 * Swipes reach onSwipe through the SimpleGestureFilter fed in dispatchTouchEvent, and they move
 * between cards the same way the arrow buttons do.
 */
public class PaintingsActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener{
    
	ImageButton  _Next;
	ImageButton  _Prev;
	
	private ImageView pictureQuoteImage;
	private SimpleGestureFilter detector;
	
	/**
	 * Index into urls of the card on screen. Navigation keeps it between 0 and urls.length - 1,
	 * and the download task, the redraws and the share actions all read it.
	 */
	int position;
	/**
	 * App-private folder that holds both the cached plain images and the composited share images;
	 * onCreate sets it before any lookup.
	 */
	File dirPaintings = null;
	/**
	 * View id given to the greeting EditText so that onPrepareDialog can find it inside the reused
	 * dialog.
	 */
	private static final int GREETINGTEXT_ID = 1;
	private static final int DLG_EDITGREETING = 4;

	
	/**
	 * IsFilePresent and SaveImageToSDCard act only when this is 7; for any other value nothing
	 * counts as cached.
	 */
	int nImageType = 7;
	//Path of the directory holding the saved cards
	String sdCardPath = null;
	/**
	 * Scratch file name of the card last looked up, rewritten by navigation, by onPostExecute and
	 * by the download task on its worker thread.
	 */
	String fileName = null;
	Bundle bundle;
	/**
	 * Set to the exception text when doInBackground fails and cleared in onPreExecute;
	 * onPostExecute reads it to decide whether to show the failure toast.
	 */
	String strError = null;
	/**
	 * Dialog shown while a download runs; onPause dismisses it and sets it to null, so every
	 * dismiss call first checks for null.
	 */
	public ProgressDialog progressDialog;
	private Context mainContext;
	/**
	 * Text color handed to CanvasHelper, where 0 means none picked yet. The redraw methods replace
	 * it according to the card's tag and keep the replacement for later cards.
	 */
	private int colorSelected = 0;
	/**
	 * Read from the ISGREETING extra; 0 hides the edit-text icon and also blocks its click
	 * handler.
	 */
	int nIsGreeting = 0;
	
	/**
	 * Current card image without any text. The text is only ever drawn on resized copies, so the
	 * cached file written from this stays plain.
	 */
	Bitmap quoteImage = null;
	
	/**
	 * Each file name ends in a tag (_uw, _ub, _dw or _db) that the redraw code checks to pick the
	 * text position and default color.
	 */
	String [] urls = 
		{
			"http://cards.example/QuoteService/greetings/paintings/paintings1_uw.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings2_ub.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings3_dw.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings4_dw.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings5_ub.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings6_ub.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings7_dw.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings8_db.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings9_ub.jpg",
			"http://cards.example/QuoteService/greetings/paintings/paintings10_dw.jpg"
		};
		
	String[] names =
		{
			"paintings1_uw.jpg",
			"paintings2_ub.jpg",
			"paintings3_dw.jpg",
			"paintings4_dw.jpg",
			"paintings5_ub.jpg",
			"paintings6_ub.jpg",
			"paintings7_dw.jpg",
			"paintings8_db.jpg",
			"paintings9_ub.jpg",
			"paintings10_dw.jpg"
		};
	
	/**
	 * Quote drawn on the card, taken from the "name" extra or the greeting dialog and limited to
	 * 499 characters when longer than 500.
	 */
	String strQuote;
	TextView et;
	/**
	 * Activity reference used by DownloadImageTask to build its progress dialog and toasts.
	 */
	final Context context = this;

    /**
     * Stores the picked color and redraws the current card straight away, so the next share also
     * uses the new color.
     */
    ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener(){
        public void colorChanged(int color) {  
       	
       	String url = null;
       	colorSelected = color;
       	
    	url = urls[position];
    	SetTextToBitmapCanvas(url);
    	
        }
    };
    
    private final int CONTEXT_MENU_ID = 0;
	/**
	 * Icon share menu. onCreateDialog returns it for dialog id CONTEXT_MENU_ID, which is 0.
	 */
	private IconContext iconContext = null;
	
	//Rest being used by Icon Context Menu Action Events
	private final int MENU_ITEM_1_ACTION=1;
	private final int MENU_ITEM_2_ACTION=2;
	private final int MENU_ITEM_3_ACTION=3;
	
	/**
	 * Composited card last written by SaveFBImageToSDCard; each share action reads it right after
	 * calling that method.
	 */
	File file;
	ImageView iconshare;
	ImageView iconedittext;
	ImageView iconcardcolor;
	
	//Admob Banner ads
	AdView adView = null;
    
	/**
	 * Wires the header, banner, arrow and icon controls, prepares the savedcards folder and loads
	 * card 0 from the cache or the network. Next stays disabled until that first load ends.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Use custom title bar
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// requestWindowFeature must run before setContentView, and setFeatureInt must run after
		// it, or the custom title is not applied.
		setContentView(R.layout.cardsframe);
		
		//Set Header 
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		//AdMob add-on codes
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView)findViewById(R.id.adViewBannerQuotes);
		// Loads a banner ad; onResume, onPause and onDestroy forward their lifecycle calls to the
		// same AdView.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
		mainContext = this;
		ImageButton imgBTNW2QMainPage = (ImageButton)findViewById(R.id.header);
		imgBTNW2QMainPage.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(getApplicationContext(),HomeActivity.class);
				// CLEAR_TOP reuses a HomeActivity already in the task and finishes the activities
				// above it instead of stacking a new copy.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		imgBTNW2QMainPage.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	// Returning false leaves the event unconsumed, so the click listener set above
		    	// still fires after the press effect.
		    	imagebuttonClickEffect(v,event);
		    	return false;
		    }
		});
		
		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(getApplicationContext(),AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imagebuttonClickEffect(v,event);
		    	return false;
		    }
		});
		
		
		// With no extras the card opens as a non-greeting card, which keeps the edit-text icon
		// hidden.
		if(getIntent().getExtras() != null)
		{
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING",0);
		}
		
		// Gets every touch from dispatchTouchEvent and reports swipes and double taps back to this
		// activity.
		detector = new SimpleGestureFilter(this,this);
		
		// getDir returns the private app_savedcards folder and normally creates it already; mkdirs
		// covers the case where it is still missing.
		ContextWrapper cw = new ContextWrapper(getApplicationContext());   
    	// Create imageDir inside applicationSpecificDirectory
    	dirPaintings = cw.getDir("savedcards", Context.MODE_PRIVATE);
    	if (!dirPaintings.exists())
        {
        	dirPaintings.mkdirs();
        }
		
		
		//Edit greeting text
		iconedittext = (ImageView)findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);
		
		//How to show ImageView
		if(nIsGreeting == 0)
		{
			//Hide always
			iconedittext.setVisibility(View.GONE);
		}
		else
		{
			//Show always
			iconedittext.setVisibility(View.VISIBLE);
		}
		
		//Share
		iconshare = (ImageView)findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);
		
		// showDialog(0) matches CONTEXT_MENU_ID, so onCreateDialog builds the icon menu once and
		// Activity reuses it on later taps.
		iconshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Show popup menu
				showDialog(0);
			}
		});
		
		iconshare.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imageviewClickEffect(v,event);
		    	return false;
		    }
		});
		
		//Color Change
		colorSelected = 0;
		iconcardcolor = (ImageView)findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor);
		//Attach click listener to open the color picker
		iconcardcolor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the picker with initial color 0; the picked color arrives through
				// colorlistener.
				ColorPickerDialog cpd = new ColorPickerDialog(PaintingsActivity.this,colorlistener,0);
				cpd.show();
			}
		});
		
		iconcardcolor.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imageviewClickEffect(v,event);
		    	return false;
		    }
		});
		
		
		Resources res = getResources();
		iconContext = new IconContext(this,CONTEXT_MENU_ID);
		
		iconContext.addItem(res,"Share/Email",R.drawable.ic_1,MENU_ITEM_1_ACTION);
		iconContext.addItem(res,"Mms",R.drawable.ic_2,MENU_ITEM_2_ACTION);
		iconContext.addItem(res,"Facebook",R.drawable.ic_3,MENU_ITEM_3_ACTION);
		
		//Listen for click actions
		iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
			@Override
			public void onClick(int menuId) {
				// Every share action first writes a new composited file for the current position,
				// so the shared image always carries the current text and color.
				switch(menuId)
				{
					case MENU_ITEM_1_ACTION:
					{
						try
						{
							String strURL = null;
							Intent emailIntent;

							strURL = urls[position];

							// Sets the field file. With no image loaded, getResizeBitmap
							// dereferences a null bitmap, and the catch below shows that
							// exception's message.
							SaveFBImageToSDCard(strURL);

							String myFile = file.getAbsolutePath();

							File fToMail = new File(myFile);

							//create intent with ACTION_SEND action
							emailIntent = new Intent(android.content.Intent.ACTION_SEND);

							//set the type to image
							emailIntent.setType("image/*");

							//optional: subject of the email
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Way2Quotes Greetings...");

							//optional: text of the email
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Best Wishes from...");

							//optional: file to be attached along with the email
							emailIntent.putExtra(Intent.EXTRA_STREAM,SavedCardsProvider.uriFor(fToMail));

							//launches the dialog with all possible emailing clients listed
							emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							// The read-URI grant on the inner intent is what lets the chosen app
							// open the provider URI for a file kept in private storage.
							startActivity(Intent.createChooser(emailIntent, "Send mail..."));   

						}
						catch(Exception exp)
						{
							// Both a missing image and the IllegalStateException from a failed
							// save end here as a short toast.
							Toast.makeText(getBaseContext(),exp.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
					break;
		
					case MENU_ITEM_2_ACTION:
					{
						try
						{
							String strURL = null;

							strURL = urls[position];
							
							SaveFBImageToSDCard(strURL);
							
							String myFile = file.getAbsolutePath();
							
							File f = new File( myFile);
							Intent sharingIntent = new Intent( Intent.ACTION_SEND );
							sharingIntent.setType("image/jpeg");            
							
							sharingIntent.putExtra( Intent.EXTRA_SUBJECT, "Test Subject" );
							sharingIntent.putExtra( Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(f) );
								
							sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(Intent.createChooser(sharingIntent, "Share using"));
						}
						catch(Exception exp)
						{
							Toast.makeText(getBaseContext(),exp.getMessage(), Toast.LENGTH_SHORT).show();
						}

					}
					break;
					
					case MENU_ITEM_3_ACTION:
					{
						// Only this action checks for a loaded image first; actions 1 and 2 depend
						// on their catch blocks instead.
						if(quoteImage == null)
						{
							Toast.makeText(getBaseContext(), "Image is not loaded yet", Toast.LENGTH_SHORT).show();
							// This break leaves the whole switch, so nothing is saved and nothing
							// is launched.
							break;
						}
						try
						{
							Intent p = new Intent(getApplicationContext(), SharingMsgNew.class);
							String strURL = null;
						
							strURL = urls[position];
						
							SaveFBImageToSDCard(strURL);
						
			                p.putExtra("filename", file.getAbsolutePath());
							p.putExtra("statusUpdate", 2);
							startActivity(p);
						}
						catch(Exception e)
						{
							Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
						}

					}
					break;
					
					default:
						break;
				}
			}
		});

		// et is looked up but every card is drawn into pictureQuoteImage.
		et = (TextView)findViewById(R.id.textView1);
		
		pictureQuoteImage = (ImageView)findViewById(R.id.pictureQuoteView);

		_Next = (ImageButton) findViewById(R.id.btn_next);
		_Prev = (ImageButton) findViewById(R.id.btn_previous);
		// Each start of the activity begins at the first card; position is not restored from
		// savedInstanceState.
		position = 0; 
		bundle = getIntent().getExtras();
		
		if(bundle != null)
		{
			strQuote = bundle.getString("name");
			// For example, a 600-character quote keeps characters 0 through 498, which is 499
			// characters.
			if(strQuote.length() > 500)
			{
				strQuote = strQuote.substring(0,499);
			}
		}
		
		String str1 = urls[position];
		// Next stays disabled until the card is drawn here, or until onPostExecute runs after a
		// download, so taps cannot queue overlapping loads.
		_Next.setEnabled(false);
		
		fileName = new File(str1).getName();
		
		boolean fileExisting = IsFilePresent(fileName);
		if(fileExisting == true)
		{
			// IsFilePresent has just set sdCardPath; it has to run before this path is built.
			String fileOnsdCard = this.sdCardPath + "/" + fileName;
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
			// The task reads position itself when it runs, so no URL is passed in.
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}
		
		// Does the same steps as OnMoveNext; changes to one should be made to the other as well.
		_Next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					
					String str1 = null;
					
					position++;
					// With 10 URLs, tapping Next on index 9 moves to 10, shows the toast, and sets
					// position back to 9 without reloading.
					if(position > (urls.length -1))
					{
						Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
						position = urls.length - 1;
					}
					else
					{
						str1 = urls[position];
						
						_Next.setEnabled(false);
						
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
		
		_Next.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imagebuttonClickEffect(v,event);
		    	return false;
		    }
		});
		
		// Unlike Next, this path does not disable the Next button while a download runs.
		_Prev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
		    	String str1 = null;
		    	
				position--;
				
				// At index 0 position drops to -1, which fails this test, so it is set back to 0
				// with a toast.
				if(position >=0)
				{
					str1 = urls[position];
					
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
		
		_Prev.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imagebuttonClickEffect(v,event);
		    	return false;
		    }
		});

		iconedittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// The icon is already hidden when this is 0; the check also keeps the dialog from
				// opening if the click still arrives.
				int nMsgType = getW2QMessageType();
				if(nMsgType != 0)
				{
					showDialog(DLG_EDITGREETING);
				}
			}
		});
		
		iconedittext.setOnTouchListener(new View.OnTouchListener() {
		    
		    public boolean onTouch(View v, MotionEvent event)
		    {
		    	imageviewClickEffect(v,event);
		    	return false;
		    }
		});

	}
	
	/**
	 * Returns the ISGREETING value read in onCreate, with 0 for a plain card.
	 */
	int getW2QMessageType()
	{
		return nIsGreeting;
	}
	
	/**
	 * Feeds the gesture filter before normal dispatch, so a swipe is seen even when a child view
	 * consumes the touch.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		 this.detector.onTouchEvent(me);
		 return super.dispatchTouchEvent(me);
    }
	@Override
	public void onSwipe(int direction) {
		 // Direction 3 moves forward and 4 moves back; any other direction value is ignored.
		 switch (direction) {
		   case 3 : 
		    	   OnMoveNext();
		    	   break;
		   case 4 :  
			   	   OnMovePrevious();
			       break;
		 }
	}
	@Override
	public void onDoubleTap() {
		
		 Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show(); 
		
	}
	
	/**
	 * Darkens an ImageButton's drawable while it is pressed and clears the filter on release or
	 * cancel. The callers return false, so the click still happens.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent ev)
	{
		switch(ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		    {
		    	  // overlay is black with transparency of 0x77 (119)
		        ImageButton btn = ((ImageButton)v);
		    	btn.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
                btn.invalidate();
                break;
		    }
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			ImageButton btn = ((ImageButton)v);
			btn.getDrawable().clearColorFilter();
			btn.invalidate();
		    break;
		}
		}
	}
	
	/**
	 * Same press effect for ImageView icons, with release and cancel handled in separate but
	 * identical branches.
	 */
	protected void imageviewClickEffect(View v, MotionEvent ev)
	{
		switch(ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		    {
		    	  // overlay is black with transparency of 0x77 (119)
		        ImageView btn = ((ImageView)v);
		    	btn.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
                btn.invalidate();
                break;
		    }
		case MotionEvent.ACTION_UP:
		{
			ImageView btn = ((ImageView)v);
			btn.getDrawable().clearColorFilter();
			btn.invalidate();
		    break;
		}
		case MotionEvent.ACTION_CANCEL:
		{
			ImageView btn = ((ImageView)v);
			btn.getDrawable().clearColorFilter();
			btn.invalidate();
		    break;
		}
		}
	}
	

	
	
	/**
	 * Loads the card at position on a worker thread while a non-cancelable progress dialog is
	 * shown, then in onPostExecute draws the text over it and caches the plain image.
	 */
	protected class DownloadImageTask extends AsyncTask<Context, Integer, Bitmap>
	{
		/**
		 * Set by OpenHttpConnection so that the finally block in doInBackground can disconnect it.
		 */
		private HttpURLConnection httpConn = null;
		/**
		 * Clears strError before each run, so an error from an earlier run does not bring up the
		 * failure toast again.
		 */
		protected void onPreExecute()
		{
			 super.onPreExecute();
			 strError = null;
			 
			 progressDialog = new ProgressDialog(context);
		     //set the progress dialog title and message
			 progressDialog.setTitle("Way2Quotes...");
			 progressDialog.setMessage("Please wait fetching images from server...");
		     //set whether the progress dialog is cancelable or not
			 progressDialog.setCancelable(false);
		     //this value may be true, only if the progress is measurable  
			 progressDialog.setIndeterminate(true); 
		     //show the progress dialog 
			 progressDialog.show();
		}
		
		protected void onProgressUpdate(Integer... Progress)
		{
			
		}
		
		/**
		 * Runs on the UI thread. It re-enables Next even after a failure, so the user can try
		 * again by navigating.
		 */
		protected void onPostExecute(Bitmap result)
		{
			 
			_Next.setEnabled(true);
			// The toast is shown, but result is null in that case and is still stored below.
			if(strError != null)
			{
				Toast.makeText(context, "Unable to fetch image from server", Toast.LENGTH_SHORT).show();
			}

			// With a null result SetTextToBitmapCanvas does nothing, so the previous card's
			// picture stays on screen.
			quoteImage = result;
			String url = urls[position];
			SetTextToBitmapCanvas(url);

			fileName = new File(url).getName();
			
			// A missing or stale cache file is rewritten here; SaveImageToSDCard writes only when
			// quoteImage is not null.
			boolean fileExisting = IsFilePresent(fileName);
			if(fileExisting == false)
			{
				SaveImageToSDCard(url);
			}
			
	    	// The dialog may already be gone, since onPause and the error path in doInBackground
	    	// dismiss it too.
	    	if(progressDialog != null)
	    	{
	    		progressDialog.dismiss();
	    	}
		}
		
		/**
		 * Decodes the cached file when today's copy exists, and otherwise streams the image from
		 * the URL. Any failure returns null and puts the exception text in strError.
		 */
		@Override
		protected Bitmap doInBackground(Context... params) 
	    {
			Bitmap bitmap=null;
		    String str1 = null;
		    try 
		    {
		    	// Reads position when the background work starts, and onPostExecute reads it again
		    	// at the end; navigating in between can make the two values differ.
		    	str1 = urls[PaintingsActivity.this.position];
		    	fileName = new File(str1).getName();
                
		    	boolean fileExisting = IsFilePresent(fileName);
				if(fileExisting == true)
				{
					String fileOnsdCard = sdCardPath + "/" + fileName;
					File imgFile = new  File(fileOnsdCard);
					if(imgFile.exists())
					{
						bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					}
				}
		    	else
		    	{
	                InputStream in = null;
	                try
	                {
	                in = OpenHttpConnection(str1);
	                
	                // Every case below sets the same value as this line, so inDensity ends as
	                // DENSITY_DEFAULT on any device.
	                BitmapFactory.Options options = new BitmapFactory.Options();
	                int currDensity = getResources().getDisplayMetrics().densityDpi;
	                options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
	                
	        		switch(currDensity)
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
	        		}
	                
	    			// With inScaled, the image is scaled by the device dpi over DENSITY_DEFAULT;
	    			// for example, a 320-pixel-wide image decodes to 480 pixels wide on a 240 dpi
	    			// screen.
	    			options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
	    			options.inScaled = true;
	    			
		    		bitmap = BitmapFactory.decodeStream(in, null, options);
	                }
	                finally
	                {
	                    // Closes the stream and the connection whether decoding succeeds or
	                    // throws; the outer catch still receives the exception.
	                    if(in != null)
	                        in.close();
	                    if(httpConn != null)
	                        httpConn.disconnect();
	                }
		    	}
		        
            }
		    catch(Exception ex)
            {
          	  // Records the failure for onPostExecute and closes the progress dialog right away.
          	  strError = ex.toString(); 
          	  if(progressDialog != null)
          	  {
          		  progressDialog.dismiss();
          	  }
          	  bitmap = null;
            }
	        
	            
	        return bitmap;
	    }
		
		//open an HTTP GET connection to the url and return its stream, null if the response is not OK
	    private InputStream OpenHttpConnection(String urlString) throws IOException
	    {
          InputStream in = null;
          URL url = null;
          
          url = new URL(urlString);
          URLConnection conn = url.openConnection();

          // Rejects URLs whose connection is not HTTP before any request is sent.
          if (!(conn instanceof HttpURLConnection))
              throw new IOException("Not an HTTP connection");
              
	          try
	          {
	          	//be prepared for possible connection errors
	              httpConn = (HttpURLConnection) conn;
	              httpConn.setAllowUserInteraction(false);
	              httpConn.setInstanceFollowRedirects(true);
	              httpConn.setRequestMethod("GET");
	              httpConn.connect();
	              int response = httpConn.getResponseCode();
	              if (response == HttpURLConnection.HTTP_OK)
	              {
	                  in = httpConn.getInputStream();
	              }
	          }
	          catch (Exception ex)
	          {
	              // Any failure while connecting becomes a generic IOException, and
	              // doInBackground's catch turns that into strError.
	              throw new IOException("Error connecting");
	          }
	      return in;
	    }
	    
	    /**
	     * Appends the fixed suffix "4191" to the given string and returns it; for example "abc"
	     * becomes "abc4191".
	     */
	    protected String getHashValue(String strImei)
        {
        	strImei = strImei.concat("4191");
        	return strImei;
        }
	}
	
	/**
	 * Swipe version of the Next button: it moves one card forward, clamps at the last card, and
	 * loads the image from today's cache or through DownloadImageTask.
	 */
	void OnMoveNext()
	{
		String str1 = null;
		
		position++;
		if(position > (urls.length -1))
		{
			Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
			position = urls.length - 1;
		}
		else
		{
			str1 = urls[position];
			
			_Next.setEnabled(false);
			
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
	 * Swipe version of the Previous button: it clamps at 0 and loads from the cache or the network
	 * without disabling Next.
	 */
	void OnMovePrevious()
	{
		String str1 = null;
		
		position--;
		
		if(position >=0)
		{
			str1 = urls[position];
			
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
	 * Caches the plain quoteImage as a JPEG at quality 90 under the URL's file name, unless a copy
	 * was already written today.
	 */
	void SaveImageToSDCard(String strURL)
	{
		String path = strURL;
		String fileName = new File(path).getName();
		File file = null;
		// Case 7 falls through into default when the file is stale or missing. The break inside it
		// leaves the switch when today's copy exists. For any other type, file stays null.
		switch(nImageType)
		{
		case 7:
		{
			file = new File(dirPaintings + File.separator + fileName);
			//If Card is already saved today, dont save again else save it
			if(CheckIsSavedToday(file) == true)
			{
				// Leaves the whole switch, so the copy already written today is kept as it is.
				break;
			}	
		}
		default:
		{
			// Write failures are only printed; the card is simply fetched again next time.
			if(quoteImage != null)
			{
				FileOutputStream fos;
				try 
				{
					fos = new FileOutputStream(file);
					// Use the compress method on the BitMap object to write image to the OutputStream
					quoteImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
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
		break;
		}
	}
	
	/**
	 * Renders a 320x480 copy of quoteImage with the quote drawn on it and saves it as a JPEG to
	 * the field file for the share actions. Size, text size 14 and text offsets are fixed here,
	 * whatever the screen.
	 */
	void SaveFBImageToSDCard(String strURL)
	{
		//To save always
		String path = strURL;
		String fileName = new File(path).getName();
		
		//Add _qt.jpg to the filename
		int nIndex = fileName.indexOf('.');
		// Keeps the name up to the first dot and adds "_qt.jpg", so "paintings3_dw.jpg" becomes
		// "paintings3_dw_qt.jpg" and never overwrites the plain cached copy.
		String fName = fileName.substring(0,nIndex);
		fileName = fName.concat("_qt.jpg");
		
		// The field is set before rendering, so on a failed write the catch blocks delete this
		// same path.
		file = new File(dirPaintings + File.separator + fileName);
		
		// The arguments are height then width, so this gives 320 pixels wide by 480 tall; copy
		// returns a mutable bitmap the canvas can draw on.
		Bitmap immutableBitmap = getResizeBitmap(quoteImage,480,320);
		Bitmap mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);


		int Width=0,Height=0;
		Paint paint = null;
		Canvas canvas = null;
		boolean hasDb = false;
		boolean hasUw = false;
		boolean hasDw = false;
		boolean hasUb = false;
		
		Width = mutableFacebookBitmap.getWidth();
		Height = mutableFacebookBitmap.getHeight();
    	int upOrDown = 0;  //0 == up(default)
    	float leftOfBitmap = 10;
    	float topOfBitmap = 250;
    	
		if(Width > 0 && Height > 0)
		{
			// The tag test looks at the whole URL, and the first match in the order db, uw, dw, ub
			// wins.
			String url = urls[position];
			/*
			 * db = text bottom, image top
		     * uw = text top, image bottom
		     * dw = text bottom, image bottom
		     * ub = text top , image top
			 */
			hasDb = url.contains("db");
			hasUw = url.contains("uw");
			hasDw = url.contains("dw");
			hasUb = url.contains("ub");
			
			paint = new Paint();
			canvas  = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap,0f,0f,paint);
			
			// These branches write to the shared colorSelected. A forced value, -1 or -16777216,
			// stays in place for later cards and redraws until the user picks another color.
			if(hasDb == true)
			{
				upOrDown = 1;
				if(colorSelected == 0)
				{
					colorSelected = -16777216;
				}
				leftOfBitmap = 10;
				topOfBitmap = 250;
			}
			else if(hasUw == true)
			{
				upOrDown = 0;
				if(colorSelected == -16777216 || colorSelected == 0)
				{
					colorSelected = -1;
				}
				leftOfBitmap = 10;
				topOfBitmap = 20;
			}
			else if(hasDw == true)
			{
				upOrDown = 1;
				if(colorSelected == -16777216 || colorSelected == 0)
				{
					colorSelected = -1;
				}
				leftOfBitmap = 10;
				topOfBitmap = 250;
			}
			else if(hasUb == true)
			{
				upOrDown = 0;
				if(colorSelected == -1 || colorSelected == 0)
				{
					colorSelected = -16777216;
				}
				leftOfBitmap = 10;
				topOfBitmap = 20;
			}
	    	
	    	// Text is drawn at left 10 and top 250 for db/dw cards or top 20 for uw/ub cards;
	    	// upOrDown is 1 for db/dw and 0 otherwise.
	    	CanvasHelper ch = new CanvasHelper(getApplicationContext());
	    	
	    	int sizeOfText = 14;
	    	DisplayMetrics dm = new DisplayMetrics();
	    	getWindowManager().getDefaultDisplay().getMetrics(dm);
			
	    	ch.drawTextOnCanvas(canvas,strQuote,colorSelected,QuoteHelper.style, sizeOfText, upOrDown, leftOfBitmap, topOfBitmap);
		}
		
		// On a failed write the partial file is deleted and an IllegalStateException is thrown;
		// the share handlers catch it and show its message.
		if(immutableBitmap != null)
		{
			FileOutputStream fos;
			try 
			{
				fos = new FileOutputStream(file);
				// Use the compress method on the BitMap object to write image to the OutputStream
				mutableFacebookBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				file.delete();
				throw new IllegalStateException("Unable to save the card image", e);
			} 
			catch (IOException e)
			{
				e.printStackTrace();
				file.delete();
				throw new IllegalStateException("Unable to save the card image", e);
			}
		}
	}
	
	/**
	 * Scales the whole bitmap to the given size, with height given before width; for example, a
	 * 640x960 source and arguments 480, 320 give scale factors 0.5 and 0.5.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight,int newWidth){ 
		 
	    int width = bitmap.getWidth(); 
	    int height = bitmap.getHeight(); 

	    float scaleWidth = ((float) newWidth) / width; 
	    float scaleHeight = ((float) newHeight) / height; 

	    Matrix matrix = new Matrix(); 

	    matrix.postScale(scaleWidth, scaleHeight); 

	    // Passing true turns on filtering, which smooths the scaled pixels.
	    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap,0,0,width,height,matrix, true); 

	 return resizeBitmap;     
	} 
	@Override
    protected void onRestart()
    {
            super.onRestart();
    }
	
	/**
	 * Resumes the banner ad that onPause paused.
	 */
	@Override
	public void onResume()
	{
		 super.onResume();
		 adView.resume();
	}
		
	/**
	 * Dismisses and drops any progress dialog so it does not outlive the window; the download task
	 * checks for null before dismissing.
	 */
	@Override
	protected void onPause() 
	{		
		super.onPause();
		adView.pause();
		
		if(progressDialog != null)
	    {
		    progressDialog.dismiss();
	    }
		progressDialog = null;
	}
	
	 /**
	  * The ad view is destroyed before super.onDestroy so its resources are freed while the
	  * activity still exists.
	  */
	 @Override
	  protected void onDestroy() 
	 {
	    // Destroy the AdView.
	    adView.destroy();
	    super.onDestroy();
	  }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fontsize, menu);
		return true;
	}
	
	/**
	 * menu1 opens the settings screen and menu2 returns home with CLEAR_TOP; in every case the
	 * result of super is returned.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		Intent i = null;
		switch(item.getItemId())
		{
			case R.id.menu1:
				i = new Intent(this,Way2QuotesDialogPreferenceSettings.class);
				startActivity(i);
				break;
				
			case R.id.menu2:
				i = new Intent(getApplicationContext(),HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	/**
	 * Returns true only when the file exists and its last-modified day equals today's day in the
	 * default time zone. A file written the previous day counts as stale, so it is downloaded and
	 * written again.
	 */
	boolean CheckIsSavedToday(File file)
	{
		boolean isSaved = false;
		if(file.exists())
		{
	    	SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
	    	if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis())))
	    	{
	    		isSaved = true;
	    	}
		
		}
		return isSaved;
	}
	
	/**
	 * Decides whether today's cached copy of a card can be used, and sets sdCardPath as a side
	 * effect. Callers build their cached file path only after this call.
	 */
	boolean IsFilePresent(String strFileName)
	{
		File file = null;
		boolean isPresent = false;
		switch(nImageType)
		{
		case 7:
			file = new File(dirPaintings + File.separator + strFileName);
			// This is the only assignment of sdCardPath, so that path is null until the first
			// lookup.
			this.sdCardPath = dirPaintings.getAbsolutePath();
			
			if(file.exists() && CheckIsSavedToday(file) == true)
			{
				isPresent = true;
			}
			break;
		
		}
		return isPresent;
	}
	
	/**
	 * Picks the display size and text offsets from screen density and pixel height, draws strQuote
	 * on a mutable resized copy of quoteImage, and shows it. When quoteImage is null it does
	 * nothing.
	 */
	void SetTextToBitmapCanvas(String url)
	{
		Bitmap immutableBitmap = null;
    	Bitmap mutableImage = null;
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	float leftOfBitmap = 10;
    	float topOfBitmap = 250;
    	
    	int currDensity = getResources().getDisplayMetrics().densityDpi;
		int screenHeight = dm.heightPixels;

		if(quoteImage != null)
		{
			// Each size pair is height then width. On medium, high and extra-high screens, heights
			// above 480 get 600x400, 720x480 or 960x640 with top offsets 310, 370 or 490; 480 or
			// less gets 480x320 with offset 250.
			switch(currDensity)
			{
				case DisplayMetrics.DENSITY_LOW: 
					
					// For example, on a low-density screen that is 800 pixels tall, the next
					// branch applies: the card becomes 240 wide by 360 tall with the text top at
					// 190.
					if(screenHeight > 801)
					{
						immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
					else if( screenHeight > 480 && screenHeight <=801 )
					{
						immutableBitmap = getResizeBitmap(quoteImage,360,240);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 190;
					}
					else if(screenHeight <= 480 && screenHeight < 800)
					{
						immutableBitmap = getResizeBitmap(quoteImage,360,240);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 190;
					}
					
					break;
				case DisplayMetrics.DENSITY_MEDIUM:
						if(screenHeight > 801)
						{
							immutableBitmap = getResizeBitmap(quoteImage,600,400);
							mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
							leftOfBitmap = 10;
							topOfBitmap = 310;
						}
						else if( screenHeight > 480 && screenHeight <= 801 )
						{
							immutableBitmap = getResizeBitmap(quoteImage,600,400);
							mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
							leftOfBitmap = 10;
							topOfBitmap = 310;
						}
						else if(screenHeight >= 400 && screenHeight <= 480)
						{
							immutableBitmap = getResizeBitmap(quoteImage,480,320);
							mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
							leftOfBitmap = 10;
							topOfBitmap = 250;
						}
						else if(screenHeight < 400 )
						{
							immutableBitmap = getResizeBitmap(quoteImage,480,320);
							mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
							leftOfBitmap = 10;
							topOfBitmap = 250;
						}					
					break;
			    case DisplayMetrics.DENSITY_HIGH:
			    	
			    	if(screenHeight > 801)
					{
						immutableBitmap = getResizeBitmap(quoteImage,720,480);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 370;
					}
					else if( screenHeight > 480 && screenHeight <= 801 )
					{
						immutableBitmap = getResizeBitmap(quoteImage,720,480);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 370;
					}
					else if(screenHeight >= 400 && screenHeight <= 480)
					{
						immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
					else if(screenHeight < 400 )
					{
						immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}			    	
					break;
			    case DisplayMetrics.DENSITY_XHIGH:
				 	
			    	if(screenHeight > 801)
			    	{
				 		immutableBitmap = getResizeBitmap(quoteImage,960,640);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 490;
			    	}
			    	else if( screenHeight > 480 && screenHeight <= 801 )
			    	{
			    		immutableBitmap = getResizeBitmap(quoteImage,960,640);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 490;
			    	}
			    	else if(screenHeight >= 400 && screenHeight <= 480)
			    	{
			    		immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
			    	}
			    	else if(screenHeight < 400 )
			    	{
			    		immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
			    	}			    	
					break;
			    // Densities not listed above use 960x480 above 801 pixels, 720x480 from 481 to
			    // 801, and 480x320 otherwise.
			    default:
			    	
			    	if(screenHeight > 801)
					{
						immutableBitmap = getResizeBitmap(quoteImage,960,480);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 370;
					}
					else if( screenHeight > 480 && screenHeight <= 801 )
					{
						immutableBitmap = getResizeBitmap(quoteImage,720,480);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 310;
					}
					else if(screenHeight >= 400 && screenHeight <= 480)
					{
						immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
					else if(screenHeight < 400 )
					{
						immutableBitmap = getResizeBitmap(quoteImage,480,320);
						mutableImage = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
			    	
					break;
			}
			
			int Width=0,Height=0;
			Paint paint = null;
			Canvas canvas = null;
			boolean hasDb = false;
			boolean hasUw = false;
			boolean hasDw = false;
			boolean hasUb = false;
			
			int upOrDown = 0; //Default it is 0
			// Uses the same tag rules as SaveFBImageToSDCard; the tag test covers the whole URL,
			// and the first of db, uw, dw, ub to match wins.
			String url2 = url;
				
				/*
				 * db = text bottom, image top
			     * uw = text top, image bottom
			     * dw = text bottom, image bottom
			     * ub = text top , image top
				 */
				
				hasDb = url2.contains("db");
				hasUw = url2.contains("uw");
				hasDw = url2.contains("dw");
				hasUb = url2.contains("ub");
				
				 // A bitmap is chosen in every height branch, so this is only false when
				 // quoteImage is null.
				 if(immutableBitmap != null)
				 {
				    Width = mutableImage.getWidth();
					Height = mutableImage.getHeight();
					
		    		if(Width > 0 && Height > 0)
		    		{
						paint = new Paint();
						
						canvas  = new Canvas(mutableImage);
						// The canvas draws the bitmap onto itself before the text is added.
						canvas.drawBitmap(mutableImage,0f,0f,paint);
						 
						// Example: after a uw card sets colorSelected to -1, a later ub card turns
						// it into -16777216, while a db card keeps -1 because it replaces only 0.
						if(hasDb == true)     // text bottom and image top
						{
							upOrDown = 1;   // 1 = yes down
							if(colorSelected == 0)
							{
								colorSelected = -16777216;
							}
						}
						else if(hasUw == true)
						{
							upOrDown = 0;
							if(colorSelected == -16777216 || colorSelected == 0)
							{
								colorSelected = -1;
							}
						}
						else if(hasDw == true)
						{
							upOrDown = 1;
							if(colorSelected == -16777216 || colorSelected == 0)
							{
								colorSelected = -1;
							}
						}
						else if(hasUb == true)
						{
							upOrDown = 0;
							if(colorSelected == -1 || colorSelected == 0)
							{
								colorSelected = -16777216;
							}
						}
						
				    	CanvasHelper ch = new CanvasHelper(getApplicationContext());
				    	
						int sizeOfText = 14;
				    	
						// Text size follows screen height: 18 above 801, 16 from 481 to 801, 14
						// from 400 to 480, and 12 below 400.
						if(screenHeight > 801)
						{
							sizeOfText = 18;
						}
						else if( screenHeight > 480 && screenHeight <= 801 )
						{
							sizeOfText = 16;
						}
						else if(screenHeight >= 400 && screenHeight <= 480)
						{
							sizeOfText = 14;
						}
						else if(screenHeight < 400 )
						{
							sizeOfText = 12;
						}
						
				    	// Only the resized copy gets text; quoteImage stays plain for later
				    	// redraws and caching.
				    	ch.drawTextOnCanvas(canvas,strQuote,colorSelected,QuoteHelper.style, sizeOfText,upOrDown,leftOfBitmap,topOfBitmap);
				    	//Set to the ImageView Control
				    	pictureQuoteImage.setImageBitmap(mutableImage);
		    		}
				}
		}
    	
	}
	
	void SetTextViewLayoutParameters(String str)
	{
		
	}
	
	/**
	 * Id 0 returns the share icon menu and DLG_EDITGREETING returns the greeting editor; Activity
	 * creates each one once and then reuses it.
	 */
	@Override
	protected Dialog onCreateDialog(int id){
		switch (id)
		{
			case CONTEXT_MENU_ID:
			{
				return iconContext.createMenu("Share Image");
			}
		}
		
		if(id == DLG_EDITGREETING)
		{
		   return createExampleDialog();
	 	}
		  
		return super.onCreateDialog(id);
			
	}
	
	/**
	 * The greeting dialog is reused, so its EditText is filled with the current strQuote every
	 * time before it is shown.
	 */
	@Override
	protected void onPrepareDialog(int id,Dialog dialog){
		switch(id)
	   	{
	   	  case DLG_EDITGREETING:
	          EditText text = (EditText)dialog.findViewById(GREETINGTEXT_ID);
	          text.setText(strQuote);
	          break;
	   	 
	   	}
	}
	
	/**
	 * Builds the greeting editor. The EditText gets GREETINGTEXT_ID, and OK stores the text in
	 * strQuote and redraws the current card; Cancel changes nothing.
	 */
	private Dialog createExampleDialog(){
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setTitle("Greetings");
	    builder.setMessage("Edit to send customised greetings:");
	    final EditText input = new EditText(this);
	    input.setId(GREETINGTEXT_ID);
	    builder.setView(input);
	    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int whichButton) {
	     String value = input.getText().toString();
	    // Text longer than 500 characters keeps its first 499. The shared images use strQuote when
	    // they are next rendered.
	    if(value.length() > 500)
	     {
	     	strQuote = value.substring(0,499);
	     	String url = urls[position];
	 		SetTextToBitmapCanvas(url);
	     }
	     else
	     {
	     	strQuote = value;
	     	String url = urls[position];
	 		SetTextToBitmapCanvas(url);
	     }
	    }
	    }); 
	    
	    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	 	   public void onClick(DialogInterface dialog, int which) {
	 	       // Canceled.
	 	   }
	    });
	    
	    
	    return builder.create();
	}

}
