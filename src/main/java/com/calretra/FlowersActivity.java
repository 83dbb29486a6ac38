/*
 * Shows ten flower card images with a quote drawn over them, lets the user page through them with
 * buttons or swipes, recolor or edit the text, and share the composed card. Each move sets
 * position, then either decodes the card from the private savedcards directory when IsFilePresent
 * finds a copy written today, or starts DownloadImageTask, which fetches it over HTTP and caches
 * it. SetTextToBitmapCanvas then scales the shared quoteImage for the screen, draws strQuote in
 * colorSelected and shows the result; color picks and greeting edits re-run it for the current
 * position. Sharing first calls SaveFBImageToSDCard, which writes a fixed-size composed JPEG and
 * stores it in the file field that the share intents then read through SavedCardsProvider.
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
 * Implements the gesture listener so SimpleGestureFilter can call onSwipe and onDoubleTap. The
 * fields below are shared by the click handlers, the background task and the drawing code, and
 * together they hold the state of the card being shown.
 */
public class FlowersActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener
	{
	ImageView iconshare,iconcardcolor,iconedittext;
	/**
	 * Created by each DownloadImageTask in onPreExecute; dismissed by the task and by onPause,
	 * which also sets it to null.
	 */
	public ProgressDialog progressDialog;
	Bundle bundle;
	TextView et;
	/**
	 * Index into urls, kept within 0..urls.length-1 by the move handlers. DownloadImageTask reads
	 * it when it runs, not when it is created.
	 */
	int position;
	ImageButton _Next,_Prev;
	private ImageView pictureQuoteImage;
	/**
	 * Private app directory that holds both the cached plain images and the composed share copies.
	 */
	File dirFlower = null;
	/**
	 * Value 1 selects the dirFlower branch in IsFilePresent and SaveImageToSDCard; other values
	 * match no case there.
	 */
	int nImageType = 1;
	/**
	 * Set only as a side effect of IsFilePresent, so every caller that builds a path from it calls
	 * IsFilePresent first.
	 */
	String sdCardPath = null;
	/**
	 * Set only by SaveFBImageToSDCard; the share handlers read it right after that call to get the
	 * composed file.
	 */
	File file;
	String fileName = null;
	String strError = null;
	private static final int DLG_EDITGREETING = 4;
	/**
	 * Zero means no color chosen yet, and Color.TRANSPARENT is 0. The drawing methods replace 0
	 * with a per-card default and write it back here, so the default stays in effect for later
	 * cards.
	 */
	private int colorSelected = 0;
	/**
	 * Taken from the ISGREETING extra; nonzero shows the edit-text icon and lets it open the
	 * greeting editor.
	 */
	int nIsGreeting = 0;
	private static final int GREETINGTEXT_ID = 1;
	String strQuote;
	/**
	 * Undecorated source bitmap for the current card. It stays null until a decode or download
	 * succeeds and is set back to null when a download fails. The drawing code always works on
	 * copies of it.
	 */
	Bitmap quoteImage = null;
	/**
	 * Card image locations in display order. Each last path segment becomes the cache file name,
	 * and substrings of it choose text placement and default color in the drawing methods.
	 */
	String[] urls = {"http://cards.example/QuoteService/greetings/flowers/flowers1_uw.jpg","http://cards.example/QuoteService/greetings/flowers/flowers2_uw.jpg",
			"http://cards.example/QuoteService/greetings/flowers/flowers3_uw.jpg","http://cards.example/QuoteService/greetings/flowers/flowers4_ub.jpg",
			"http://cards.example/QuoteService/greetings/flowers/flowers5_ub.jpg","http://cards.example/QuoteService/greetings/flowers/flowers6_ub.jpg",
			"http://cards.example/QuoteService/greetings/flowers/flowers7_dw.jpg","http://cards.example/QuoteService/greetings/flowers/flowers8_dw.jpg",
			"http://cards.example/QuoteService/greetings/flowers/flowers9_db.jpg","http://cards.example/QuoteService/greetings/flowers/flowers10_db.jpg"};
	/**
	 * Holds the same last path segments as urls, in the same order.
	 */
	String[] names = {"flowers1_uw.jpg","flowers2_uw.jpg","flowers3_uw.jpg","flowers4_ub.jpg","flowers5_ub.jpg","flowers6_ub.jpg",
			"flowers7_dw.jpg","flowers8_dw.jpg","flowers9_db.jpg","flowers10_db.jpg",};
	/**
	 * Captured so the inner task and listeners can build dialogs and toasts on this activity.
	 */
	final Context context = this;
	/**
	 * Serves both as the managed dialog id for the share menu and as the IconContext id; it must
	 * differ from DLG_EDITGREETING.
	 */
	private final int CONTEXT_MENU_ID = 0;
	private IconContext iconContext = null;
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;
	private Context mainContext;
	AdView adView = null;
    private SimpleGestureFilter detector;

	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, otherwise the framework
		// throws; the custom title layout is installed right after the content view.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cardsframe);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		adView = (AdView)this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Starts the banner ad request; onResume, onPause and onDestroy forward lifecycle events
		// to the same adView.
		adView.loadAd(adRequest);
		mainContext = this;
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent openMainActivity = new Intent(getApplicationContext(), HomeActivity.class);
				// CLEAR_TOP finishes any activities above an existing HomeActivity instance
				// instead of stacking a new copy on top.
				openMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openMainActivity);
			}
		});
		imageButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				// Returning false leaves the event unconsumed, so the click listener still runs
				// after the pressed effect is drawn.
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent aboutW2Q = new Intent(getApplicationContext(), AboutActivity.class);
				aboutW2Q.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(aboutW2Q);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		if(getIntent().getExtras() != null){
			// When the extra is missing, 0 is used, which keeps the edit icon hidden.
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0);
		}
		// Detect touched area	
			detector = new SimpleGestureFilter(this,this);
		// getDir resolves to a directory private to the app; IsFilePresent, SaveImageToSDCard and
		// SaveFBImageToSDCard all build their paths from it.
		dirFlower = new ContextWrapper(getApplicationContext()).getDir("savedcards", Context.MODE_PRIVATE);
		if(!dirFlower.exists()){
			dirFlower.mkdirs();
		}

		iconedittext = (ImageView)findViewById(R.id.icon1);
		iconedittext.setImageResource(R.drawable.edittext);
		if(nIsGreeting == 0){
			iconedittext.setVisibility(View.GONE);
		}
		else{
			iconedittext.setVisibility(View.VISIBLE);
		}

		iconshare = (ImageView)findViewById(R.id.icon);
		iconshare.setImageResource(R.drawable.share);
		
		iconshare.setOnClickListener(new View.OnClickListener()
			{			
			@Override
			public void onClick(View v)
				{				
					// The first call builds the icon menu through onCreateDialog; the activity
					// then reuses the same dialog on later calls.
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
		
		// Starts at 0 so the first render falls back to the default color for each card.
		colorSelected = Color.TRANSPARENT;
		iconcardcolor = (ImageView)findViewById(R.id.iconcardcolorsettings);
		iconcardcolor.setImageResource(R.drawable.changecolor); 

		iconcardcolor.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v)
				{
					ColorPickerDialog cpd = new ColorPickerDialog(FlowersActivity.this, colorlistener,0);                    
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
		// The three item ids passed here are the values the switch below reacts to.
		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		iconContext.addItem(res, "Share/Email", R.drawable.ic_1, MENU_ITEM_1_ACTION);
		iconContext.addItem(res,"Mms", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(res,"Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);
		iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener()
			{

			@Override
			public void onClick(int menuId)
				{				

				switch (menuId)
					{
						case MENU_ITEM_1_ACTION:
							try{
							// Builds the composed share copy, then sends it through a chooser. The
							// provider URI plus the read grant let the receiving app open a file
							// kept in private storage. Any exception, including a save failure
							// from SaveFBImageToSDCard, is shown as a toast.
							String strURL = urls[position];
							SaveFBImageToSDCard(strURL);
							String myFile = file.getAbsolutePath();
							File fToMail = new File(myFile);
							Intent smsintent = new Intent(android.content.Intent.ACTION_SEND);
							smsintent.setType("image/*");
							smsintent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Way2Quotes Greetings...");
							smsintent.putExtra(android.content.Intent.EXTRA_TEXT,"Best Wishes from...");
							smsintent.putExtra(Intent.EXTRA_STREAM, SavedCardsProvider.uriFor(fToMail));
							smsintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(Intent.createChooser(smsintent, "Send mail..."));
							}catch(Exception e){  
								Toast.makeText(getBaseContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
							} 
							break;
						case MENU_ITEM_2_ACTION:
							try{
							// Same steps as the first item, but declares the stream as image/jpeg
							// and uses a different chooser title.
							String strURL = urls[position];
							SaveFBImageToSDCard(strURL);
							 String myFile = file.getAbsolutePath();
							 File f = new File(myFile);
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							Uri screenshotUri = SavedCardsProvider.uriFor(f);
							sharingIntent.setType("image/jpeg");
							sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Test Subject");
							sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
							sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(Intent.createChooser(sharingIntent, "Share using"));
							}catch(Exception e){  
								Toast.makeText(getBaseContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
							} 						
							break;
						case MENU_ITEM_3_ACTION:
							// Checked first because SaveFBImageToSDCard scales quoteImage and
							// cannot work without it.
							if(quoteImage == null) {
								Toast.makeText(getBaseContext(), "Image not available, please try again...", Toast.LENGTH_SHORT).show();
								break;
							}
							try {
								Intent p = new Intent(getApplicationContext(),SharingMsgNew.class);
								String strURL = urls[position];
								SaveFBImageToSDCard(strURL);
								// Passes the absolute path of the composed copy, together with
								// statusUpdate 2, to SharingMsgNew.
								p.putExtra("filename", file.getAbsolutePath());
								p.putExtra("statusUpdate", 2);
								startActivity(p);
							} catch (Exception e) {
								Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
							}
							break;
					}
				}
			});
		et = (TextView)findViewById(R.id.textView1);
		pictureQuoteImage = (ImageView) findViewById(R.id.pictureQuoteView);
		_Next = (ImageButton) findViewById(R.id.btn_next);
		_Prev = (ImageButton) findViewById(R.id.btn_previous);
		position = 0;
		bundle = getIntent().getExtras();
		if(bundle != null)
			{
			// Quotes longer than 500 characters are cut to their first 499; for example, a
			// 600-character quote keeps 499 and a 500-character one is kept whole.
			strQuote = bundle.getString("name");
				if (strQuote.length() > 500) {
					strQuote = strQuote.substring(0, 499);
				}
			}
		String url = urls[position];
		// Next stays disabled while the first card loads; it is re-enabled on a cache hit below or
		// in onPostExecute after a download.
		_Next.setEnabled(false);
		fileName = new File(url).getName();
		// When the card was cached today it is decoded synchronously. Otherwise the task downloads
		// it and renders it when finished.
		boolean bResult = IsFilePresent(fileName);
		if(bResult == true){
			 String strOfurl = sdCardPath+"/"+fileName;
			 File imgFile = new File(strOfurl);
			 if(imgFile.exists()){
			 quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			 SetTextToBitmapCanvas(url); 
			 }
			 _Next.setEnabled(true);
		}
		else{
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}
		_Next.setOnClickListener(new View.OnClickListener()//next
			{			
			@Override
			public void onClick(View v)
				{
				// Same steps as OnMoveNext, which swipes use.
				position++;
			// Moving past the last card is undone: from position 9, position++ gives 10, which is
			// greater than 9, so it is set back to 9 and only the toast is shown.
			if(position > urls.length-1)
				{
				Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
				position = urls.length-1;
				}
			else
				{
				String url = urls[position];
				_Next.setEnabled(false);
				fileName = new File(url).getName();
				boolean bResult = IsFilePresent(fileName);
				if(bResult == true){
					 String strOfurl = sdCardPath+"/"+fileName;
					 File imgFile = new File(strOfurl);
					 if(imgFile.exists()){
					 quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					 SetTextToBitmapCanvas(url); 
					 }
					 _Next.setEnabled(true);
				}
				else{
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
		_Prev.setOnClickListener(new View.OnClickListener()//previous
			{			
			@Override
			public void onClick(View v)
				{
				// From position 0 this gives -1, so the else branch shows a toast and restores 0;
				// Next is not toggled on this path.
				position--;
				if (position >=0) {
					String url = urls[position];
					fileName = new File(url).getName();
					boolean bResult = IsFilePresent(fileName);
					if (bResult == true) {
						String strOfurl = sdCardPath + "/" + fileName;
						File imgFile = new File(strOfurl);
						if (imgFile.exists()) {
							quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
							SetTextToBitmapCanvas(url);
						}
					} else {
						DownloadImageTask offlineImage = new DownloadImageTask();
						offlineImage.execute();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Images to move to previous", Toast.LENGTH_SHORT).show();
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

		iconedittext.setOnClickListener(new View.OnClickListener()
			{

			@Override
			public void onClick(View v)
			{
				int nMsgType = getW2QMessageType();
				// Opens the editor only for greeting cards, where nIsGreeting is nonzero.
				if (nMsgType != 0)
					showDialog(DLG_EDITGREETING);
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
	
	/**
	 * Returns the ISGREETING value read in onCreate; zero means the card is not a greeting.
	 */
	int getW2QMessageType()
	{
		int nMsgType = nIsGreeting;
		return nMsgType;
	}
	
	/**
	 * Feeds every touch to the gesture filter before normal dispatch, so swipes over buttons and
	 * images are still seen while the child views get their clicks.
	 */
	@Override 
	public boolean dispatchTouchEvent(MotionEvent me){ 
	    // Call onTouchEvent of SimpleGestureFilter class 
	     this.detector.onTouchEvent(me);
	    return super.dispatchTouchEvent(me); 
	} 


	@Override 
	public void onSwipe(int direction) {
	  // A direction value of 3 moves forward, 4 moves back, and any other value is ignored.
	  switch (direction) {   
	  case 3:
		  OnMoveNext();
		  break;
	  case 4:
		  OnMovePrevious();
		  break;
	  default:
		  break;
	 }
	 } 
	
	@Override 
	public void onDoubleTap() {
	  Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}
	 
	// Color dialog

    ColorPickerDialog.OnColorChangedListener colorlistener = new ColorPickerDialog.OnColorChangedListener()
	 {                        
         @Override                    
         public void colorChanged(int color) 
		{                            
             // Stores the pick and redraws the current card. A color other than the per-card
             // fallback values survives the default substitution in SetTextToBitmapCanvas.
             colorSelected = color;

				String url = urls[position];
				SetTextToBitmapCanvas(url);
		}                
	 };
	 
	/**
	 * Darkens the button's drawable with a multiply color filter while it is pressed and clears
	 * the filter on release or cancel. invalidate forces a redraw with the new filter.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		 switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {		
				ImageButton view = (ImageButton)v;
				view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
				view.invalidate();
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				ImageButton view = (ImageButton)v;
				view.getDrawable().clearColorFilter();
				view.invalidate();
			}		
		}
	}
	
	
	/**
	 * Same pressed effect as imagebuttonClickEffect, for plain ImageView icons.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event) {
		 switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {		
				ImageView view = (ImageView)v;
				view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
				view.invalidate();
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				ImageView view = (ImageView)v;
				view.getDrawable().clearColorFilter();
				view.invalidate();
				break;
			}
		}
	}
	  
	/**
	 * Advances to the next card, clamping at the last one. Next is disabled while the card loads,
	 * and it is re-enabled either here on a cache hit or by the task.
	 */
	void OnMoveNext() {
		position++;
	if(position > urls.length-1)
				{
				Toast.makeText(getApplicationContext(), "Free version has limited cards, please upgrade to full version for more cards...", Toast.LENGTH_LONG).show();
				position = urls.length-1;
	}
	else
	{
	String url = urls[position];
	_Next.setEnabled(false);
	fileName = new File(url).getName();
	boolean bResult = IsFilePresent(fileName);
	if (bResult == true) {
		 String strOfurl = sdCardPath+"/"+fileName;
		 File imgFile = new File(strOfurl);
		 if(imgFile.exists()){
		 quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		 SetTextToBitmapCanvas(url); 
		 }
		 _Next.setEnabled(true);
	}
	else{
			DownloadImageTask offlineImage = new DownloadImageTask();
			offlineImage.execute();
		}
	}

}
	
	/**
	 * Steps back one card, restoring position 0 and showing a toast when already at the first
	 * card.
	 */
	void OnMovePrevious() {
		position--;
		if (position < 0){
			Toast.makeText(getApplicationContext(), "No Images to move to previous", Toast.LENGTH_SHORT).show();
			position = 0;
		}
		else {
			String url = urls[position];
			fileName = new File(url).getName();
			boolean bResult = IsFilePresent(fileName);
			if (bResult == true) {
				String strOfurl = sdCardPath + "/" + fileName;
				File imgFile = new File(strOfurl);
				if (imgFile.exists()) {
					quoteImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					SetTextToBitmapCanvas(url);
				}
			} else {
				DownloadImageTask offlineImage = new DownloadImageTask();
				offlineImage.execute();
			}
		}
	}

	/**
	 * Caches the undecorated quoteImage as a JPEG under the card's own name. Case 1 has no break,
	 * so after choosing the path it falls into the default block that writes. Nothing is written
	 * when quoteImage is null, so a failed download leaves no cache file.
	 */
	void SaveImageToSDCard(String strURL)
	{
	String path = strURL;
	String fileName = new File(path).getName();
	File file = null;
	switch(nImageType)
	{
		case 1://1 for flowers
			file = new File(dirFlower + File.separator + fileName);
			
				// Returns early when a copy was already written today, so a re-render does not
				// rewrite the cache.
				if(CheckIsSavedToday(file)) return;
				
		default:
			if((quoteImage!=null)) {
				try {  
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG quality 90; the cache copy is what later cache hits decode.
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
	 * Writes the composed share copy under the card name with _qt added, and stores it in the file
	 * field. For "flowers3_uw.jpg", indexOf('.') is 11, giving "flowers3_uw" plus "_qt.jpg". The
	 * size, text origin and text size 14 are fixed here instead of chosen per screen. A write
	 * failure deletes the partial file and throws IllegalStateException, which the share handlers
	 * turn into a toast.
	 */
	void SaveFBImageToSDCard(String strURL){
		String path = strURL;
		String fileName = new File(path).getName();
		int nIndex = fileName.indexOf('.');
		String fName = fileName.substring(0,nIndex);
		fileName = fName.concat("_qt.jpg");
		file = new File(dirFlower + File.separator + fileName);
		 // Arguments are height then width, so the result is 320 pixels wide and 480 high.
		 Bitmap immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
		 // copy returns a new mutable ARGB_8888 bitmap that a Canvas can draw on, so quoteImage
		 // itself is never changed.
		 Bitmap mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int width = mutableFacebookBitmap.getWidth();
        int height = mutableFacebookBitmap.getHeight();
        int upOrDown = 0;
       
		// create a canvas object and use it for drawing
		if (width > 0 && height > 0)
			{
			float leftOfBitmap = 10;
			float topOfBitmap = 250;
			String url = urls[position];
			// Checked in the order db, uw, dw, ub, and the first match wins; a name with none of
			// these keeps upOrDown 0, the top of 250 and the current color.
			boolean containsdb = url.contains("db");
			boolean containsuw = url.contains("uw");
			boolean containsdw = url.contains("dw");//down
			boolean containsub = url.contains("ub");//up
		
			Paint paint = new Paint();
			Canvas canvas = new Canvas(mutableFacebookBitmap);
			canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);
			if(containsdb){
				upOrDown = 1;
				if (colorSelected == 0)
					colorSelected = Color.BLACK;
				topOfBitmap = 250;
				
			}
			else if(containsuw){
				upOrDown = 0;
				if ((colorSelected == 0)||(colorSelected == Color.BLACK))
					colorSelected = Color.WHITE;
				topOfBitmap = 20;
			}
			else if(containsdw){
				upOrDown = 1;
				if ((colorSelected == 0)||(colorSelected == Color.BLACK))
					colorSelected = Color.WHITE;
				topOfBitmap = 250;
								
			}
			else if(containsub){
				upOrDown = 0;
				if (colorSelected == 0 || colorSelected == Color.WHITE)
					colorSelected = Color.BLACK;
				topOfBitmap = 20;
			}

			CanvasHelper ch = new CanvasHelper(getApplicationContext());
			int sizeOfText = 14;
			DisplayMetrics dm = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(dm);  
			ch.drawTextOnCanvas(canvas, strQuote, colorSelected,QuoteHelper.style, sizeOfText, upOrDown,leftOfBitmap,topOfBitmap);
		}
		if((immutableBitmap!=null)) {
			try {  

			FileOutputStream fos = new FileOutputStream(file);
			 mutableFacebookBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Deletes the partial file first, so a later share does not pick up a broken
				// image, then rethrows to the caller.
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
	 * Scales the whole bitmap to the given size; note that height comes before width. For example,
	 * a 640x960 source resized with (480, 320) gets scale factors 320/640 = 0.5 and 480/960 = 0.5.
	 * A null bitmap fails on getWidth.
	 */
	public Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bitmap
		matrix.postScale(scaleWidth, scaleHeight);
		// recreate the new Bitmap
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return resizeBitmap;
	}
		/**
		 * Loads the image for the current position off the UI thread and hands it to
		 * onPostExecute, which renders and caches it. A progress dialog that cannot be cancelled
		 * blocks the screen meanwhile.
		 */
		protected class DownloadImageTask extends AsyncTask<Context, Integer, Bitmap>
		{	
			/**
			 * Filled by OpenHttpConnection so that doInBackground's finally block can disconnect
			 * it.
			 */
			private HttpURLConnection httpConn = null;
			@Override
			protected void onPreExecute()
				{
				super.onPreExecute();
				// Built on the activity context captured in the context field; the field keeps it
				// so onPostExecute and onPause can dismiss it.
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
			protected void onPostExecute(Bitmap result)
				{
				_Next.setEnabled(true);
				quoteImage = result;
				if(result == null)
					Toast.makeText(context, "Unable to fetch image from server...", Toast.LENGTH_SHORT).show();
				String url = urls[position];
				SetTextToBitmapCanvas(url);
				fileName = new File(url).getName();
				boolean bResult = IsFilePresent(fileName);
				// Writes the cache only when no copy from today exists; SaveImageToSDCard repeats
				// that check on its own.
				if(bResult == false)
				{
						SaveImageToSDCard(url);
				}
					// onPause may already have dismissed the dialog and set the field to null.
					if (progressDialog != null)
					{
					progressDialog.dismiss();
					}
				
				}	
			@Override
			protected Bitmap doInBackground(Context... params)
				{
				try{				
					Bitmap bitmap = null;
					String url = urls[position];
					 
					 fileName = new File(url).getName();
					boolean bResult = IsFilePresent(fileName);
					if(bResult == true){
						 String strOfurl = sdCardPath+"/"+fileName;
						 File imgFile = new File(strOfurl);
						 if(imgFile.exists()){
						 bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
						  }					
					}
					else
					{
					InputStream in = null;
					try
					{
					in = OpenHttpConnection(url);
					BitmapFactory.Options options = new BitmapFactory.Options();
					int currDensity = getResources().getDisplayMetrics().densityDpi;
				
					// Declaring the source at 160 dpi with inScaled set lets the decoder scale to
					// the device density. Every listed case sets the same 160 as the starting
					// value; on a 320 dpi device the factor is 320/160 = 2, so a 320x480 image
					// decodes to 640x960.
					options.inDensity = 160;
					switch(currDensity)
					{
					case DisplayMetrics.DENSITY_LOW:
						options.inDensity = 160;
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						options.inDensity = 160;
						break;
					case 320:
						options.inDensity = 160;
						break;
					case DisplayMetrics.DENSITY_HIGH:
						options.inDensity = 160;
						break;
					default:
						break;
					}
				
					options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
					options.inScaled = true;
						    
					bitmap = BitmapFactory.decodeStream(in, null, options);
					}
					finally
					{
						// Closes the stream and the connection whether decoding succeeded or
						// threw.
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
					strError = e.toString();
					if (progressDialog != null)
						{
						progressDialog.dismiss();
						}
					}
				try{
					return null;
				}
				catch (Exception e) 
				{
					strError = e.toString();
					if (progressDialog != null)
						{
						progressDialog.dismiss();
						}
				}
				return null;
			}
			
			/**
			 * Opens a GET connection that follows redirects and returns its input stream only for
			 * HTTP 200; for any other status it returns null. A URL whose connection is not HTTP
			 * is rejected before connecting.
			 */
			private InputStream OpenHttpConnection(String strURL) throws IOException
			{
					InputStream in = null;
			int resCode = -1;
			
			URL url = new URL(strURL);
			URLConnection urlConn = url.openConnection();
					
			if (!(urlConn instanceof HttpURLConnection))
			{
				throw new IOException ("Not an HTTP connection");
			}
			
			try{
				httpConn = (HttpURLConnection) urlConn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				resCode = httpConn.getResponseCode();				
				if (resCode == HttpURLConnection.HTTP_OK)
			{
				in = httpConn.getInputStream();								
				}			
				}
			catch (Exception ex)
			{
				// Any failure while connecting is re-thrown as a plain IOException, which
				// doInBackground's catch records in strError.
				throw new IOException ("Error connecting");		
				}						
			return in;		
			}


			/**
			 * Returns msg with a fixed suffix appended; msg must not be null.
			 */
			protected String getHashValue(String msg)
			{
			String value = msg.concat("4191");
			return value;
			}
		}
		
		/**
		 * True only when the file exists and its modification day, formatted as year/month/day in
		 * the default time zone, equals today's. A file written at 23:59 counts as stale a minute
		 * later, so the card is fetched again.
		 */
		boolean CheckIsSavedToday(File file)
		{
			boolean bRes = false;	
		if (file.exists()) {			
			 SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy/MM/dd");
			 if(sdfDay.format(file.lastModified()).equals(sdfDay.format(System.currentTimeMillis())))
				 bRes = true;

		} else 
			bRes = false;

		
		return bRes;
	}

	/**
	 * Looks up strFileName in dirFlower, and sets sdCardPath as a side effect that callers rely on
	 * when building the decode path. It returns true only when the file exists and was written
	 * today; for any nImageType other than 1 it returns false.
	 */
	boolean IsFilePresent(String strFileName)
	{
		boolean bRes = false;
	switch(nImageType)
		{
		case 1://1 for flowers	
			File file = new File(dirFlower + File.separator + strFileName);
			sdCardPath = dirFlower.getAbsolutePath();
			if(file.exists()) 	bRes = CheckIsSavedToday(file);
			break;
		default:
			break;
		}
	return bRes;
	}
	/**
	 * Renders the current card: it picks a scaled size and text origin from screen density and
	 * height, copies quoteImage into a mutable bitmap, draws strQuote on it and shows the result.
	 * It does nothing while quoteImage is null.
	 */
	void SetTextToBitmapCanvas(String strURL)
	{

		if(quoteImage!=null) {
			Bitmap immutableBitmap = null;
			Bitmap mutableFacebookBitmap = null;
			float leftOfBitmap = 10;
			float topOfBitmap = 250;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int currDensity = getResources().getDisplayMetrics().densityDpi;
			// Within each density case the height bands cover every value, so immutableBitmap is
			// always set. For example, at 240 dpi with a screen 800 high the card is resized to
			// 720 high by 480 wide with the text top at 370.
			int screenHeight= dm.heightPixels;
			switch(currDensity)
			{
				case DisplayMetrics.DENSITY_LOW:
					if (screenHeight > 801) {
						immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
							mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}else if((screenHeight > 480)&& (screenHeight <= 801))
					{
						immutableBitmap = getResizeBitmap(quoteImage, 360, 240);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 190;
					}else if(screenHeight <= 480)
					{
						immutableBitmap = getResizeBitmap(quoteImage, 360, 240);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 190;
					}
					break;					
				case DisplayMetrics.DENSITY_MEDIUM:
					if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10;
					topOfBitmap = 310;					
				}else if((screenHeight > 480)&& (screenHeight <= 801))
					{
					immutableBitmap = getResizeBitmap(quoteImage, 600, 400);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
					topOfBitmap = 310;
				}else if((screenHeight >= 400)&& (screenHeight <= 480))
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
					topOfBitmap = 250;
				}else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						
						leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;

			case DisplayMetrics.DENSITY_HIGH:
					if (screenHeight > 801) {
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10;
				topOfBitmap = 370;
				
			}else if((screenHeight > 480)&& (screenHeight <= 801))
				{
					immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10;
					topOfBitmap = 370;
				}else if((screenHeight >= 400)&& (screenHeight <= 480))
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}else if(screenHeight < 400)
				{
					immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
					mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
					leftOfBitmap = 10;
					topOfBitmap = 250;
				}
				break;
			// DENSITY_HIGH is 240, so this case matches 320 dpi screens.
			case DisplayMetrics.DENSITY_HIGH+80://320
					if (screenHeight > 801) {
						immutableBitmap = getResizeBitmap(quoteImage, 960, 640);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 490;
					}else if((screenHeight > 480)&& (screenHeight <= 801))
					{
						immutableBitmap = getResizeBitmap(quoteImage, 960, 640);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 490;
					}else if((screenHeight >= 400)&& (screenHeight <= 480))
						{
						immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}else if(screenHeight < 400)
					{
						immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
					break;				
			// Covers every density not listed above, using the same height bands.
			default:				
					if (screenHeight > 801) {
						immutableBitmap = getResizeBitmap(quoteImage, 960, 480);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 370;
				
					}else if((screenHeight > 480)&& (screenHeight <= 801))
						{
						immutableBitmap = getResizeBitmap(quoteImage, 720, 480);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 310;
					
					}else if((screenHeight >= 400)&& (screenHeight <= 480))
						{
						immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}else if(screenHeight < 400)
					{
						immutableBitmap = getResizeBitmap(quoteImage, 480, 320);
						mutableFacebookBitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
						leftOfBitmap = 10;
						topOfBitmap = 250;
					}
					break;
			}
						String url = strURL;
						// The URL substrings choose upOrDown and the fallback color; they are
						// checked in the order db, uw, dw, ub, and the first match wins.
						boolean containsdb = url.contains("db");
						boolean containsuw = url.contains("uw");
						boolean containsdw = url.contains("dw");//down
						boolean containsub = url.contains("ub");//up
					if((immutableBitmap!=null))
					{
				int width = mutableFacebookBitmap.getWidth();
				int height = mutableFacebookBitmap.getHeight();
					int upOrDown = 0;
				// create a canvas object and use it for drawing
				if (width > 0 && height > 0)
					{
						Paint paint = new Paint();
						Canvas canvas = new Canvas(mutableFacebookBitmap);
						canvas.drawBitmap(mutableFacebookBitmap, 0, 0, paint);

						// The fallback writes back into colorSelected. A "db" card replaces only 0
						// with black, "uw" and "dw" turn 0 or black into white, and "ub" turns 0
						// or white into black. So a white set by an earlier "uw" card stays white
						// on a later "db" card.
						if(containsdb){
							upOrDown = 1;
							if (colorSelected == 0)
								colorSelected = Color.BLACK;

						}
						else if(containsuw){
							upOrDown = 0;
							if ((colorSelected == 0)||(colorSelected == Color.BLACK))
								colorSelected = Color.WHITE;
						}
						else if(containsdw){
							upOrDown = 1;
							if ((colorSelected == 0)||(colorSelected == Color.BLACK))
								colorSelected = Color.WHITE;

						}
						else if(containsub){
							upOrDown = 0;
							if (colorSelected == 0 || colorSelected == Color.WHITE)
								colorSelected = Color.BLACK;
						}

						CanvasHelper ch = new CanvasHelper(getApplicationContext());
						int sizeOfText = 14;

					// Text size follows the same height bands as the bitmap size; for example, a
					// screen 800 high falls in the 480..801 band and gets size 16.
					if (screenHeight > 801) {
						sizeOfText = 18;				
					}
					else if((screenHeight > 480)&& (screenHeight <= 801))
					{					
						sizeOfText = 16;
					}else if((screenHeight >= 400)&& (screenHeight <= 480))
					{
						sizeOfText = 14;
					}else if(screenHeight < 400)
					{
						sizeOfText = 12;
					}

				ch.drawTextOnCanvas(canvas, strQuote, colorSelected,QuoteHelper.style, sizeOfText, upOrDown,leftOfBitmap,topOfBitmap);
				// Shows the composed copy; quoteImage keeps the plain image, so the next color or
				// text change redraws from a clean source.
				pictureQuoteImage.setImageBitmap(mutableFacebookBitmap);
				}
		}	
		}
}

void SetTextViewLayoutParameters(String str)
	{
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards the lifecycle event to the banner ad.
		adView.resume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
		// Dismissing here and then setting the field to null keeps a pending task's callbacks from
		// dismissing a dialog whose window is gone.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	@Override
	protected void onDestroy() {
		// Releases the ad view before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.fontsize, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// menu1 opens the settings screen and menu2 returns to HomeActivity with CLEAR_TOP; the
		// superclass result is returned in every case.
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

    @Override
	protected Dialog onCreateDialog(int id) {
		// The activity calls this once per id and caches the dialog; later showDialog calls reuse
		// it after onPrepareDialog.
		if (id == CONTEXT_MENU_ID) {
			return iconContext.createMenu("Share Image");
		}else if (id == DLG_EDITGREETING)
			return createExampleDialog();
		else
			return super.onCreateDialog(id);
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
			case DLG_EDITGREETING:
				// Runs before every display of the cached dialog, refilling the field with the
				// current quote. The field is found by the id assigned in createExampleDialog.
				EditText text = (EditText) dialog.findViewById(GREETINGTEXT_ID);
				text.setText(strQuote);
				break;
			default:
				break;
		}
	}
	 private Dialog createExampleDialog() {
	        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("Greetings");
	        builder.setMessage("Edit to send customised greetings:");
	        final EditText input = new EditText(this);
			// This id is how onPrepareDialog finds the field again on later displays.
			input.setId(GREETINGTEXT_ID);           
	        builder.setView(input);
	        builder.setPositiveButton("Ok", 
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int whichButton) {
	                            String value = input.getText().toString();
								// Applies the same 499-character cut as onCreate, then redraws the
								// current card with the new text.
								if (value.length() > 500)
								{
									strQuote = value.substring(0, 499);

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

	        // Cancel leaves strQuote and the shown card unchanged; the dialog closes on its own.
	        builder.setNegativeButton("Cancel", 
	                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // Do nothing.
	                    }
	                });
	        return builder.create();
	    }
}
