/*
 * Displays one quote at a time from a list passed in the launching intent's extras. The user can
 * step through the list with buttons, swipes or a dropdown, mark a quote as a saved favourite,
 * share it, or open it as a card. IDs, texts and authors arrive as three parallel arrays, and the
 * field temp holds the ID on screen: every move finds its index by scanning the ID array for temp,
 * then redraws the text, the favourite star and the "n/total" counter. Saved state comes from
 * DatabaseHelper.checkdata, matching the first half of the quote text plus the author, and each
 * returned cursor is closed right after its count is read. Text color, typeface style and size
 * live in static fields of ColorDialogPreference and QuoteHelper, which onCreate defaults and
 * onResume reapplies, while banner and interstitial ads are loaded at creation.
 */
package com.calretra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives swipe and double-tap callbacks from SimpleGestureFilter, which dispatchTouchEvent feeds
 * with every touch event reaching the activity.
 */
public class TopQuotesDetails extends Activity implements SimpleGestureFilter.SimpleGestureListener
{
	
	TextView desc, author;
	ImageView imageView;
	ImageView icon,cardimagetypeopen;
	public String res=null;
	
	public String resultXML;
	/**
	 * Shared cursor slot reused by every favourite lookup; each lookup overwrites it and closes it
	 * once its row count has been read.
	 */
	Cursor c;
	private SimpleGestureFilter detector;

	/**
	 * ID of the quote currently shown; the next, previous and dropdown moves update it, and the
	 * star tap copies it into nSelectedQuoteID before saving.
	 */
	int temp;
	ImageButton nextButton, preButton, next50Button;
	ImageButton next, previous;
	
	Bundle bundle;
	
	int fid;
	DatabaseHelper helperId;
	/**
	 * Quote IDs, parallel by index to Auth (authors) and Quot (texts); an ID's index here is also
	 * its place in the counter and the dropdown.
	 */
	int[] objLen ;
	String[] Auth;
	String[] Quot;
	String desc1;
	String author1;
	int size;
	
	Spinner spinQuoteAuthor;
	TextView quoteNo;
	
	final Context context = this;
	
	String strTop100Quotes;
	
	int nSelectedQuoteID = 0;
	
	/**
	 * Zero-based index of the quote first shown, read from the POSITION extra; the counter
	 * displays it plus one.
	 */
	int nCurrQuotePos = 0;
	
	AdView adView = null;
	
	private InterstitialAd w2qInterstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.smsdetailsdisplay);
		
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// The detector reports swipes and double taps back to this activity through onSwipe and
		// onDoubleTap.
		detector = new SimpleGestureFilter(this,this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		imageView = (ImageView) findViewById(R.id.imageView1);
		icon = (ImageView) findViewById(R.id.icon);
		
		nextButton = (ImageButton) findViewById(R.id.imageButtonn2);
		preButton = (ImageButton) findViewById(R.id.imageButtonp1);
		next50Button = (ImageButton) findViewById(R.id.imageBtnNext50);
		
		spinQuoteAuthor = (Spinner)findViewById(R.id.spinnerQuoteAuthor);
		
		quoteNo = (TextView) findViewById(R.id.textQuoteNo);
		
		// Zero is treated as no color chosen yet, so the shared text color falls back to opaque
		// white.
		if(ColorDialogPreference.color == 0)
		{
			ColorDialogPreference.color = Color.rgb(255,255, 255);
		}
		
		cardimagetypeopen = (ImageView) findViewById(R.id.icon1);
		
		cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
		
		// Opening a card needs a network, so the tap is refused with a toast when neither Wi-Fi
		// nor mobile data is connected; otherwise the shown quote and author, joined by a newline,
		// go to CardItemActivity as the fq extra.
		cardimagetypeopen.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View arg0){
					
					boolean b = isNetworkAvailable();
					if(b == true){
					Intent i = new Intent (getApplicationContext(), CardItemActivity.class);
					String d = desc.getText().toString()+"\n"+ author.getText().toString();
					
	                
	                i.putExtra( "fq", d);
	                
	                startActivity(i);
					}
					else
					Toast.makeText(getApplicationContext(), "No Internet connection to display cards", Toast.LENGTH_SHORT).show();
				}

			});
		
		// Returning false lets the press effect run while the click listener still receives the
		// tap; the other touch listeners below follow the same rule.
		cardimagetypeopen.setOnTouchListener(new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event){
		
		imageviewClickEffect(v, event);
		
		return false;
		}	
		});
		
		
		// The interstitial is requested once here and shown later by OnMoveNext; its listener
		// ignores both load success and failure.
		w2qInterstitialAd = new InterstitialAd(this);
		w2qInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		w2qInterstitialAd.setAdListener(new AdListener () 
		{
			
		  @Override
		  public void onAdLoaded() {
		  }
		  
		  @Override
		  public void onAdFailedToLoad(int errorCode) {
			 
		  }
		});

		// Load the interstitial ad.
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		w2qInterstitialAd.loadAd(adRequestInterstitial);

		
		helperId = new DatabaseHelper(this);
		
		// All list data comes from the launching intent: Size, the ID array under Length, authors
		// under AuthLength and quotes under QutLength, plus the starting POSITION; ID, DESC and
		// AUTHOR describe the first quote to show.
		bundle = this.getIntent().getExtras();
		size = bundle.getInt("Size");
		
		objLen = new int[size];
		Auth = new String[size];
		Quot = new String[size];
		objLen = bundle.getIntArray("Length");
		Auth = bundle.getStringArray("AuthLength");
		Quot = bundle.getStringArray("QutLength");
		strTop100Quotes = bundle.getString("TOPQUOTES");
		
		nCurrQuotePos = bundle.getInt("POSITION", 0);
		
		boolean fNext50Enabled;
		// The next-50 button is enabled only when the list holds more than 50 IDs, e.g. 100 IDs
		// enable it and exactly 50 disable it.
		if(objLen.length <= 50)
		{
			fNext50Enabled = false;
			next50Button.setEnabled(fNext50Enabled);
		}
		else
		{
			fNext50Enabled = true;
			next50Button.setEnabled(fNext50Enabled);
		}
		
		// The ID extra must parse as an integer. The loop finds its index and checks whether that
		// quote is already saved, leaving the cursor in c for the star choice further down.
		int currentQuote = Integer.parseInt(bundle.getString("ID"));
		nSelectedQuoteID = currentQuote;
		for(int j =0 ; j< objLen.length ; j++)  
		{
				if( objLen[j] == currentQuote)
				{
					if( j < objLen.length  )
					{
						String strQuote = Quot[j];
						// Only the first half of the text is matched, e.g. a 41-character quote is
						// looked up by its first 20 characters (41/2 rounds down) together with
						// its author.
						strQuote = strQuote.substring(0, strQuote.length()/2);
						c = helperId.checkdata(strQuote, Auth[j]);
					}
			
				}
		}
		
		//Spinner - Quotes DropDown
		List<String> listTrimQuotes = new ArrayList<String>();
		List<String> listQuotes = new ArrayList<String>();
		listQuotes = Arrays.asList(Quot);
		List<String> listAuthors = new ArrayList<String>();
		listAuthors = Arrays.asList(Auth);
		
		// Each label is the first 20 characters of the quote, a dash and the author, cut to 50
		// characters. A 30-character quote with a 12-character author gives 20+3+12 = 35
		// characters, kept whole, while a 40-character author gives 63, trimmed to 50. Auth is
		// read at every index of Quot, so it must be at least as long.
		for(int i=0; i<listQuotes.size(); i++)
		{
			String tempQuote = listQuotes.get(i);
			String tempAuthor = listAuthors.get(i);
			String strQuoteAuthor;
			if(tempQuote.length() > 20)
			{
				strQuoteAuthor = tempQuote.substring(0,20) +" - "+ tempAuthor;
			}
			else
			{
				strQuoteAuthor = tempQuote + " - " + tempAuthor ;
			}
			
			if(strQuoteAuthor.length() > 50)
			{
				strQuoteAuthor = strQuoteAuthor.substring(0, 50);
				listTrimQuotes.add(strQuoteAuthor);	
			}
			else
			{
				listTrimQuotes.add(strQuoteAuthor);	
			}
			
		}
		
		ArrayAdapter<String> quotesAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listTrimQuotes);
		quotesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinQuoteAuthor.setAdapter(quotesAdapter);
		// Labels were built in array order, so the dropdown index passed on to spinnerSelectQuote
		// is also the index into objLen, Quot and Auth.
		spinQuoteAuthor.setSelection(nCurrQuotePos);
		
		spinQuoteAuthor.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
			
				spinnerSelectQuote(arg2);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
				
			}
     	});
		
		// A saved quote gets the star drawable and an unsaved one gets sstar; the cursor is closed
		// in both cases.
		if(c != null && c.getCount()>0)
	   	{
		   	imageView.setImageResource(R.drawable.star);
		   	c.close();
	   	}
		else
		{
			if(c != null) c.close();
			imageView.setImageResource(R.drawable.sstar);
		}
	   
		if(bundle != null)
		{
			desc = (TextView) findViewById(R.id.textView1);
			author = (TextView) findViewById(R.id.textView2);
			desc.setText(bundle.getString("DESC"));
			author.setText(bundle.getString("AUTHOR"));

			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			// The counter is one-based, e.g. POSITION 4 in a list of 100 IDs shows 5/100.
			String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length);
			quoteNo.setText(strQuoteNo);
			
			// A stored size of zero means none has been chosen yet, so it is picked from the
			// screen height in pixels and the style is set to 3, Typeface.BOLD_ITALIC.
			if(QuoteHelper.size != 0)
			{
				desc.setTextSize(QuoteHelper.size);
				author.setTextSize(QuoteHelper.size);
			}				
			else
			{
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int high = dm.heightPixels;
			
				// A height of 1280 gives 20, 800 gives 18 and 480 gives 16; every height falls
				// into one of the three branches.
				if(high > 801)
				{
					QuoteHelper.size = 20;
				}
				else if( (high > 480) &&   (high <= 801) )
				{
					QuoteHelper.size = 18;
				}
				else if( (high <= 480) )
				{
					QuoteHelper.size = 16;
				}
				
				desc.setTextSize(QuoteHelper.size);
				author.setTextSize(QuoteHelper.size);
				QuoteHelper.style = 3;
				desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
				author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			}
		}
		
		// The header button returns to HomeActivity; FLAG_ACTIVITY_CLEAR_TOP closes activities
		// above an existing HomeActivity in the task rather than stacking a new copy.
		ImageButton imageButton = (ImageButton)findViewById(R.id.header);
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		imageButton.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				
				return false;
			}	
		});

		// The banner image opens AboutActivity with the same clear-top flag.
		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				
				Intent i = new Intent(getApplicationContext(), AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
		
		imgBtnW2Q.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				
				return false;
			}	
		});
		
		// The star toggles saved state. A matching saved row is deleted by the ID in its first
		// column; otherwise a new row is created from nSelectedQuoteID and the text on screen, and
		// the drawable is swapped to match.
		imageView.setOnClickListener(new OnClickListener(){
			
		
			public void onClick(View v) 
			{	
			
				// A fresh helper is opened for this write and closed at the end of the click,
				// separate from helperId, which serves the lookups.
				DatabaseHelper databaseHelper = new DatabaseHelper(TopQuotesDetails.this);
				databaseHelper.openDataBase();
				// Copies temp so the saved row carries the ID of the quote on screen, however the
				// user reached it.
				nSelectedQuoteID = temp;
				String strQuote = desc.getText().toString();
				strQuote = strQuote.substring(0, strQuote.length()/2);
				
				c = databaseHelper.checkdata(strQuote, author.getText().toString());
			
				// c1 is used only for its row count, which caps how many entries may be added.
				Cursor c1 = databaseHelper.checkId();
				
				if(c != null && c.getCount()>0)
		        {
					if(c.moveToFirst())
					{
						int nQuoteID = c.getInt(0);
						databaseHelper.deleteEntry(nQuoteID) ;
						imageView.setImageResource(R.drawable.sstar);
						c.close();
					}	
		        }
				else
				{
					if(c != null) c.close();
					// Adding is refused while c1 holds more than 50 rows: with 50 rows a save
					// still goes through, with 51 the limit toast shows.
					if( (c1 != null) && c1.getCount() > 50)
					{
						Toast.makeText(getApplicationContext(), "You can save maximum of 50 messages in free version", Toast.LENGTH_SHORT).show();	
					}
					else
					{
						databaseHelper.createEntry(nSelectedQuoteID,  desc.getText().toString(), author.getText().toString());
						imageView.setImageResource(R.drawable.star);
					}
			
				}
				if(c1 != null)
				{
					c1.close();
				}
				
				databaseHelper.close();
			}
		
		});
		
		
		
		
		icon.setImageResource(R.drawable.share);

		icon.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 
			{
	            // Three share choices, handled by their index in the dialog callback below.
	            final CharSequence[] items = {
	            	"SMS/Skype/WhatsUp/Share",
	            	"Copy to Clipboard",
	            	"Facebook"
	            	};
	            AlertDialog.Builder builder = new AlertDialog.Builder(context);
	            builder.setTitle("Share Quote");
	            
	            builder.setItems(items, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int item) {
	                    
	                    // Index 0 sends "quote - author" as plain text through ACTION_SEND, to
	                    // whichever app handles that send intent.
	                    if (item == 0){
	                	   Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	                	   String strMsg = desc.getText().toString() + " - " + author.getText().toString();
	                	   intent.putExtra(Intent.EXTRA_TEXT, strMsg);
	                	   intent.setType("text/plain");
	                	   startActivity(intent);
	                    }
	                    else  if (item == 1){
	                		// Index 1 copies the same "quote - author" text with the legacy text
	                		// clipboard and echoes the clipboard's contents in a toast.
	                		String strMsg = desc.getText().toString() + " - " + author.getText().toString();
	                		ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
	                		clipboard.setText(strMsg);
	                		Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
	                    }
	                      
	                    
	                    else if(item == 2)
	                   {
	                	   // Index 2 hands quote and author to SharingMsgNew as separate extras,
	                	   // with statusUpdate set to 1.
	                	   Intent postTo = new Intent(getApplicationContext(), SharingMsgNew.class);
	                	   postTo.putExtra("famousQuote", desc.getText().toString());
	           			   postTo.putExtra("famousAuthor", author.getText().toString());
	           			   postTo.putExtra("statusUpdate", 1);
	           			   startActivity(postTo);
						
	                   }
	                    
	                    
	                }
	            });
	            AlertDialog alert = builder.create();
	            alert.show();

	            }
   
			});
		

		icon.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imageviewClickEffect(v, event);
				
				return false;
			}	
		});
		
		
	
	
		// temp starts at the launch ID. Both buttons and both swipe methods locate the current
		// quote by scanning objLen for it, so a duplicated ID always resolves to its first index.
		temp = Integer.parseInt(bundle.getString("ID"));
		nextButton.setOnClickListener(new OnClickListener(){
			
			public void onClick(View v) 
			{
				// Steps one past the current ID's index and, if still in range, redraws that
				// quote, its star, the counter and the dropdown, then returns. From the last index
				// the step lands on objLen.length, so the toast shows and the loop ends because j
				// is no longer below the length.
				for(int j =0 ; j< objLen.length ; j++)  
	 			{
					if( objLen[j] == temp) 
					{
						j = j + 1;
						if( (j < objLen.length ) )
						{
							temp = objLen[j];
							nSelectedQuoteID = temp;
							
							String strQuote = Quot[j];
							// The same first-half lookup as in onCreate decides which star
							// drawable to show.
							strQuote = strQuote.substring(0, strQuote.length()/2);
							 
							c = helperId.checkdata(strQuote, Auth[j]);
							
							if(c != null && c.getCount()>0)
						 	{
								imageView.setImageResource(R.drawable.star);
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
					        	author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextSize(QuoteHelper.size);
								c.close();
						 	}
							else
							{
								if(c != null) c.close();
								imageView.setImageResource(R.drawable.sstar);
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							
							int nPosition = j + 1;
					    	String strQuoteNo = String.format("%d/%d", nPosition, objLen.length);	
					    	quoteNo.setText(strQuoteNo);
					    	// Keeps the dropdown on the same index as the buttons and the counter.
					    	spinQuoteAuthor.setSelection(j);
					    	return;
						}
						else
						{
							Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
			
		});
		
		nextButton.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				
				return false;
			}	
		});
		
		preButton.setOnClickListener( new OnClickListener(){
			
			public void onClick(View v) 
			{
				// At index 0 this only shows a toast; otherwise it steps back one index and
				// redraws. The inner j==0 branch is reached after stepping back from index 1, and
				// break ends the scan after the first match.
				for(int j =0 ; j< objLen.length ; j++)  
	 			{
					if( objLen[j] == temp)
					{
						if(j == 0) 
						{
							temp = objLen[j];
							nSelectedQuoteID = temp;
							Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
						}
						else
						{
							j = j - 1;
							temp = objLen[j];
							if( j==0)
							{
								String strQuote = Quot[j];
								strQuote = strQuote.substring(0, strQuote.length()/2);
								c = helperId.checkdata(strQuote, Auth[j]);
								if(c != null && c.getCount()>0)
								{
									imageView.setImageResource(R.drawable.star);
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									c.close();
								}
								else
								{
									if(c != null) c.close();
									imageView.setImageResource(R.drawable.sstar);
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
								}
								
								int nPosition = j + 1;
						    	String strQuoteNo = String.format("%d/%d", nPosition, objLen.length);	
						    	quoteNo.setText(strQuoteNo);
						    	spinQuoteAuthor.setSelection(j);
							}
							else
							{
								String strQuote = Quot[j];
								strQuote = strQuote.substring(0, strQuote.length()/2);
								c = helperId.checkdata(strQuote, Auth[j]);
								if(c != null && c.getCount()>0)
								{
									imageView.setImageResource(R.drawable.star);
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									c.close();
								}
								else
								{
									if(c != null) c.close();
									imageView.setImageResource(R.drawable.sstar);
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
								}
								
								int nPosition = j + 1;
						    	String strQuoteNo = String.format("%d/%d", nPosition, objLen.length);	
						    	quoteNo.setText(strQuoteNo);
						    	spinQuoteAuthor.setSelection(j);
							}
						}
					
						break;
					}
					
				}	
			

			}
		});
		
		preButton.setOnTouchListener(new OnTouchListener()
		{
	
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				
				return false;
			}	
		});
		
		
		next50Button.setOnClickListener(new OnClickListener(){
			
			public void onClick(View v) 
			{
			}
			
		});
		
		next50Button.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				
				return false;
			}	
		});
		
	}
	
	/**
	 * Walks every network ConnectivityManager reports and returns true when any one whose type
	 * name is WIFI or MOBILE, compared case-insensitively, is connected; networks of other types
	 * are ignored.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;
	    for (NetworkInfo ni : netInfo) 
	    {
	        if (ni.getTypeName().equalsIgnoreCase("WIFI")) 
	            if (ni.isConnected())
	                haveConnectedWifi = true;
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE")) 
	            if (ni.isConnected())
	                haveConnectedMobile = true;
	    }
	    return haveConnectedWifi || haveConnectedMobile;
	}
	
	

    /**
     * Shows the quote at a dropdown index. It updates temp and nSelectedQuoteID, sets the
     * one-based counter, looks up saved state by the first half of the text, then redraws with the
     * shared color, style and size. The index must lie within objLen, Quot and Auth.
     */
    void spinnerSelectQuote(int nSelWord)
    {
    	
		temp = objLen[nSelWord];
		nSelectedQuoteID = temp;
		String strQuoteNo = String.format("%d/%d", nSelWord+1, objLen.length);	
	    quoteNo.setText(strQuoteNo);
		
		String strQuote = Quot[nSelWord];
    	strQuote = strQuote.substring(0, strQuote.length()/2);
    	c = helperId.checkdata(strQuote, Auth[nSelWord]);
		  	
	
		if(c != null && c.getCount()>0)
		{
			imageView.setImageResource(R.drawable.star);
			desc.setText(Quot[nSelWord]);
			author.setText(Auth[nSelWord]);
			desc.setTextColor(ColorDialogPreference.color);
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTextColor(ColorDialogPreference.color);
			desc.setTextSize(QuoteHelper.size);
        	author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTextSize(QuoteHelper.size);
			c.close();
		}
		else
		{
			if(c != null) c.close();
			imageView.setImageResource(R.drawable.sstar);
			desc.setText(Quot[nSelWord]);
			author.setText(Auth[nSelWord]);
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
		}
		return;
    }

	/**
	 * Every touch goes to the gesture detector first and then through normal dispatch, so swipes
	 * register even over child views that consume their own touches, and those views still receive
	 * their events.
	 */
	public boolean dispatchTouchEvent(MotionEvent me){
    	  this.detector.onTouchEvent(me);
    	  return super.dispatchTouchEvent(me);
    }

/**
 * Direction codes come from SimpleGestureFilter: 3 moves to the next quote and 4 to the previous
 * one, and any other code is ignored.
 */
@Override
      public void onSwipe(int direction) {
        
        // direction codes as reported by SimpleGestureFilter
        switch (direction) {
        
             
            case 3 :  
                 OnMoveNext();
                 break;
                 
            case 4 : 
            	OnMovePrevious();
            	 
				 break;
			
			default :
				break;
		}
      }

    
      /**
       * Double taps only show a toast and change nothing on screen.
       */
      @Override
      public void onDoubleTap() {
    	  Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();          
      }
    
    /**
     * Swipe counterpart of the next button: the same scan and redraw, plus an interstitial attempt
     * when the new index is a multiple of 5.
     */
    void OnMoveNext()
    {
    	for(int j =0 ; j< objLen.length ; j++)  
			{
				if( objLen[j] == temp) 
				{
					j = j + 1;
					if( (j < objLen.length ) )
					{
						temp = objLen[j];
						nSelectedQuoteID = temp;
						
						String strQuote = Quot[j];
						strQuote = strQuote.substring(0, strQuote.length()/2);
						
						c = helperId.checkdata(strQuote, Auth[j]);
						
						if(c != null && c.getCount()>0)
					 	{
							imageView.setImageResource(R.drawable.star);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTextSize(QuoteHelper.size);
				        	author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextSize(QuoteHelper.size);
							c.close();
					 	}
						else
						{
							if(c != null) c.close();
							imageView.setImageResource(R.drawable.sstar);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextColor(ColorDialogPreference.color);
							author.setTextColor(ColorDialogPreference.color);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
						}
				    	
						int nPosition = j;
				    	String strQuoteNo = String.format("%d/%d", nPosition+1, objLen.length);	
				    	quoteNo.setText(strQuoteNo);
				    	spinQuoteAuthor.setSelection(nPosition);
				
					
						// The index here is at least 1, so ads fall at indices 5, 10, 15 and so
						// on, shown as 6/…, 11/…. When none is loaded yet, a new load is
						// requested, to be shown at a later multiple.
						if(nPosition%5 == 0)
						{
							if (w2qInterstitialAd.isLoaded()) {
								w2qInterstitialAd.show();
							}
							else
							{
								AdRequest adRequestInterstitial = new AdRequest.Builder().build();
								w2qInterstitialAd.loadAd(adRequestInterstitial);
							}
							
						}
						
						return;
			    		}
					else
					{
						Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
					}
				}
			}
    }

   
    
    /**
     * Swipe counterpart of the previous button: it updates temp but leaves nSelectedQuoteID for
     * the star tap to refresh from temp.
     */
    void OnMovePrevious()
    {
    	for(int j =0 ; j< objLen.length ; j++)  
		{
    		
			if( objLen[j] == temp)
			{
				if(j == 0) 
				{
					temp = objLen[j];
					nSelectedQuoteID = temp;
					Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
				}
				else
				{
					j = j - 1;
					temp = objLen[j];
					if( j==0)
					{
						String strQuote = Quot[j];
						strQuote = strQuote.substring(0, strQuote.length()/2);
						c = helperId.checkdata(strQuote, Auth[j]);
						if(c != null && c.getCount()>0)
						{
							imageView.setImageResource(R.drawable.star);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTextColor(ColorDialogPreference.color);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
							c.close();
						}
						else
						{
							if(c != null) c.close();
							imageView.setImageResource(R.drawable.sstar);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
						}
						
						int nPosition = j;
				    	String strQuoteNo = String.format("%d/%d", nPosition+1, objLen.length);	
				    	quoteNo.setText(strQuoteNo);
						spinQuoteAuthor.setSelection(nPosition);
				    	
					}
					else
					{
						String strQuote = Quot[j];
						strQuote = strQuote.substring(0, strQuote.length()/2);
						c = helperId.checkdata(strQuote, Auth[j]);
						if(c != null && c.getCount()>0)
						{
							imageView.setImageResource(R.drawable.star);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
							c.close();
						}
						else
						{
							if(c != null) c.close();
							imageView.setImageResource(R.drawable.sstar);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextColor(ColorDialogPreference.color);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
						}
						
						int nPosition = j;
				    	String strQuoteNo = String.format("%d/%d", nPosition+1, objLen.length);	
				    	quoteNo.setText(strQuoteNo);
						spinQuoteAuthor.setSelection(nPosition);
					}
				}
			
				break;
			}
			
		}	

    }
    
    
    /**
     * Tints the button's drawable with a fixed MULTIPLY color filter on press and clears it on
     * release or cancel; invalidate forces the redraw. The view must be an ImageButton that has a
     * drawable.
     */
    protected void imagebuttonClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			((ImageButton)view).getDrawable()
			.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:{
			ImageButton view = (ImageButton) v;
			((ImageButton)view).getDrawable()
			.clearColorFilter();
			view.invalidate();
			break;
		}
		
	}
	}
	
	
	
	/**
	 * The same press effect for plain ImageViews, used by the share and card icons.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
					ImageView view = (ImageView) v;
					((ImageView)view).getDrawable()
					.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);

					view.invalidate();
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
				{
					ImageView view = (ImageView) v;
					((ImageView)view).getDrawable()
					.clearColorFilter();
					view.invalidate();
					break;
				}
			}
	}
    
          
    /**
     * Reapplies the shared static color, style and size, so changes made in the settings screen
     * while this activity was hidden show on return. desc and author must already have been set by
     * onCreate.
     */
    protected void onResume() {
		super.onResume();
		adView.resume();
		desc.setTextColor(ColorDialogPreference.color);
		author.setTextColor(ColorDialogPreference.color);		
		desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		desc.setTextSize(QuoteHelper.size);
		author.setTextSize(QuoteHelper.size);
	}
    
    
    /**
     * The banner follows the activity lifecycle: it is paused here, resumed in onResume and
     * destroyed in onDestroy before the superclass call.
     */
    @Override
	protected void onPause() 
	{
	  super.onPause();
	  adView.pause();
	 
	}
	
	@Override
	protected void onDestroy() 
	{
		adView.destroy();
	  super.onDestroy();	  	  
	}
	
	
	// Menu event handler
	static final private int menu1 = Menu.FIRST;
	/**
	 * Menu item IDs: Settings uses Menu.FIRST and Home the next value, and onMenuItemSelected
	 * switches on them.
	 */
	static final private int menu2 = Menu.FIRST + 1;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		menu.add(0, menu1, Menu.NONE, "Settings").setIcon(R.drawable.settings);
		menu.add(0, menu2, Menu.NONE, "Home").setIcon(R.drawable.home1);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Settings opens Way2QuotesDialogPreferenceSettings, and Home returns to HomeActivity with the
	 * clear-top flag; every item is still passed on to the superclass afterwards.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) 
	{
		// item id for determining the selected option
		 switch(item.getItemId())
		    {
		    case menu1:
		    	Intent settingsActivity = new Intent(this,Way2QuotesDialogPreferenceSettings.class);
		        startActivity(settingsActivity);
		        break;
		    case menu2:		          
		         Intent i = new Intent(getApplicationContext(), HomeActivity.class);
	        	 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(i);
				   	
				break;
		    }
		return super.onMenuItemSelected(featureId, item);
	}
}
