/*
 * Shows one quote with its author and lets the user step through a list of quote ids passed in the
 * launching intent, save the quote as a favourite, or share it. onCreate reads the intent extras,
 * draws the first quote and wires up the buttons, the share dialog and a gesture filter. Next and
 * previous can come from the arrow buttons or from swipes, and every path walks the same id array
 * objLen, using the field temp as the id currently on screen. Each step loads the quote row
 * through DatabaseHelper and asks whether that id is saved, then sets the star icon to match. Text
 * colour, size and style live in static fields on ColorDialogPreference and QuoteHelper; this
 * screen reads them, fills them in when unset, and applies them again on every resume.
 */
package com.calretra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.IconContext;
import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Receives swipe and double-tap callbacks from the SimpleGestureFilter built in onCreate; touches
 * reach that filter through dispatchTouchEvent.
 */
public class FamousQuoteActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Helper used inside onCreate to read whether the first quote is saved; it is closed at the
	 * end of onCreate, and the click handlers create their own helpers.
	 */
	DatabaseHelper helperId;
	ImageView imageView;
	ImageView icon;
	TextView author;
	TextView desc;
	ImageButton next;
	ImageButton next50Button;
	ImageButton previous;
	/**
	 * Id and texts of the displayed quote, copied from the views on each star tap so the stored
	 * entry matches what is on screen.
	 */
	private int fid;
	private String desc1;
    private String author1;
	/**
	 * Holds the displayed quote's id as text; the star handler parses it back to an int, so it
	 * must always contain a number.
	 */
	TextView id;
	/**
	 * Cursor field shared by onCreate, the star handler and the navigation code for the
	 * saved-state query; each of them closes it right after reading the count.
	 */
	Cursor c;
	TextView quoteNo;
	Spinner spinQuoteAuthor;
	// Created Array to know the position of the messages
	int objLen[];

	/**
	 * Option menu ids; menu2 is one above menu1, so the switch in onMenuItemSelected can tell the
	 * two apart.
	 */
	private static final int menu1 = Menu.FIRST;
	private static final int menu2 = Menu.FIRST + 1;
	final Context context = this;
	/**
	 * Value of the ISGREETING extra, 0 when the intent has no extras; it is only passed on to
	 * CardItemActivity.
	 */
	int nIsGreeting = 0;
	/**
	 * Index from the POSITION extra; it builds the first counter label only, and later labels come
	 * from the search through objLen.
	 */
	int nCurrQuotePos = 0;
	
	/** Used as the id for our Context Menu */
	private final int CONTEXT_MENU_ID = 0;
		
	/** Instance of IconContext to play with */
	private IconContext iconContext = null;
		
	/** Our Menu Item Identifiers */
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;

	/**
	 * Image that opens the card screen for the current quote.
	 */
	ImageView cardimagetypeopen;
	/**
	 * Total quote count from the Size extra, used as the denominator of the counter label.
	 */
	int size;
	/**
	 * Id of the quote on screen. Navigation looks this id up in objLen to find the current index,
	 * so it must be one of the ids in that array; if it is not, next and previous change nothing.
	 */
	int temp;
	/**
	 * Receives every touch from dispatchTouchEvent and reports back through onSwipe and
	 * onDoubleTap.
	 */
	private SimpleGestureFilter detector;
	/**
	 * Banner ad whose pause, resume and destroy calls follow the activity lifecycle.
	 */
	AdView adView = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView; the custom title layout
		// itself is attached later with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.famdisplay);
		
		// Look up the AdView as a resource and load a request.
	    adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    // Listen for context menu item clicks...
 		Resources res = getResources();
 		// The share dialog is built by onCreateDialog from this IconContext, with CONTEXT_MENU_ID
 		// linking showDialog to it; each item's action id is matched in the click listener below.
 		iconContext = new IconContext(this, CONTEXT_MENU_ID);
 		iconContext.addItem(res, "SMS/Skype/WhatsUp/Share", R.drawable.ic_1, MENU_ITEM_1_ACTION);
 		iconContext.addItem(res, "Copy to Clipboard", R.drawable.ic_2, MENU_ITEM_2_ACTION);
 		iconContext.addItem(res, "Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);
 		
 		if (getIntent().getExtras()!=null) {
			nIsGreeting = getIntent().getExtras().getInt("ISGREETING", 0);
		}
		
 		iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
 			@Override
 			public void onClick(int menuId) {
 				switch (menuId) {
 				case MENU_ITEM_1_ACTION: //Send to message or Skype
 					Intent intent = new Intent(Intent.ACTION_SEND);
 					// Add data to the intent, the receiving app will decide what to do with it.
 					String strMsg = desc.getText().toString()+" - "+ author.getText().toString();
 					intent.putExtra(Intent.EXTRA_TEXT, strMsg);
 			  		   
 					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 					intent.setType("text/plain");
 					startActivity(intent);
 					break;
 				case MENU_ITEM_2_ACTION: //Copy to Clipboard
 					String strMsg1 = desc.getText().toString()+" - "+ author.getText().toString();
 					// Uses the text ClipboardManager from android.text; the toast shows what the
 					// clipboard holds after the copy, so the user sees the copied text.
 					ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
 					clipboard.setText(strMsg1);
 					Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
 					break;
 				case MENU_ITEM_3_ACTION: //Facebook
 					// The Facebook item passes quote and author to SharingMsgNew as separate
 					// extras, with statusUpdate set to 1.
 					Intent p = new Intent(getApplicationContext(), SharingMsgNew.class);
 					p.putExtra("famousQuote", desc.getText().toString());
 					p.putExtra("famousAuthor", author.getText().toString());
 					p.putExtra("statusUpdate", 1);
 					startActivity(p);
 					break;
 				}
 			}
 		});		
	   			
 		// This activity is both the context and the listener, so swipes arrive in onSwipe below.
 		detector = new SimpleGestureFilter(this,this);
 	
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		this.imageView = (ImageView) this.findViewById(R.id.imageView1);
		icon = (ImageView)findViewById(R.id.icon);
		quoteNo = (TextView) this.findViewById(R.id.textQuoteNo);
		next50Button = (ImageButton) this.findViewById(R.id.imageBtnNext50);
		// The next-50 button is kept hidden
		next50Button.setVisibility(View.INVISIBLE);
		// A colour of 0 means none has been chosen yet; white is written into the shared static,
		// so onResume and the navigation code use it too.
		if (ColorDialogPreference.color == 0) {
			ColorDialogPreference.color = (int)Color.rgb(255, 255, 255);
		}
		
		cardimagetypeopen = (ImageView) this.findViewById(R.id.icon1);
		cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
		cardimagetypeopen.setOnClickListener(new View.OnClickListener() {
			// Opens the cards screen with the current quote
			public void onClick(View arg0) {
				// The card screen opens only when a wifi or mobile connection is up; it receives
				// quote and author joined by a newline, plus the greeting flag.
				boolean b = isNetworkAvailable();
				if (b) {
	              Intent intent = new Intent(getApplicationContext(), CardItemActivity.class);	  
	              String d = desc.getText().toString() + "\n"+ author.getText().toString();		  
	              intent.putExtra("fq", d);
	              intent.putExtra("ISGREETING", nIsGreeting);
	              startActivity(intent); 	
				} else {					
					Toast.makeText(getApplicationContext(), "No Internet connection to display cards", Toast.LENGTH_SHORT).show();;
				}			
            }
        });
		// Returning false leaves the touch unconsumed, so the click listener still fires; every
		// touch listener below follows the same pattern.
		cardimagetypeopen.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});
		
		helperId = new DatabaseHelper(this);
		this.next = (ImageButton) this.findViewById(R.id.imageButtonn2);
		this.previous = (ImageButton) this.findViewById(R.id.imageButtonp1);
		this.desc = (TextView) this.findViewById(R.id.textView1);
		this.author = (TextView)this.findViewById(R.id.textView2);
		this.id = (TextView) this.findViewById(R.id.textView3);
		this.spinQuoteAuthor = (Spinner) this.findViewById(R.id.spinnerQuoteAuthor);
		this.spinQuoteAuthor.setVisibility(View. INVISIBLE);
		Bundle b1 = getIntent().getExtras();
		
		// The launching intent must carry ID as a numeric string, Size, Length, DESC and AUTHOR,
		// and may carry POSITION. A non-empty cursor from check means the id is saved and gets the
		// star drawable; otherwise it gets sstar.
		c = helperId.check(Integer.parseInt(b1.getString("ID")));
		
		if (c.getCount() > 0) {						
			imageView.setImageResource(R.drawable.star);
		}		
		else {
			imageView.setImageResource(R.drawable.sstar);			
		}
		// Only the row count was needed, so the cursor is closed at once.
		c.close();
		size = b1.getInt("Size");
		objLen = new int[size];
		// Length is the ordered list of ids that navigation walks; the loops are bounded by
		// objLen.length, not by size.
		objLen = b1.getIntArray("Length");
		
		id.setText(b1.getString("ID"));
		desc.setText(b1.getString("DESC"));
		author.setText(b1.getString("AUTHOR"));
		this.desc.setTextColor(ColorDialogPreference.color);
		this.author.setTextColor(ColorDialogPreference.color);		
		this.desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		this.author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		nCurrQuotePos = b1.getInt("POSITION", 0);
		// The counter is 1-based: POSITION 0 with Size 25 shows "1/25".
		String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, size);
		quoteNo.setText(strQuoteNo);
		
		//setting the text size of description and author
		if(QuoteHelper.size!=0)
		{
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
		}
		else //no font size chosen yet - pick one from the screen height
		{
			// With no size stored yet, the size comes from screen height in pixels: above 801
			// gives 20, 481 to 801 gives 18, and 480 or less gives 16. For example, a height of
			// 800 picks 18. The result is written to QuoteHelper.size, so this branch runs only
			// until a size exists.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int height = dm.heightPixels;
			if(height > 801){					//large resolution screen
			QuoteHelper.size = (float) 20.0;
			}
			else if(height > 480 && height <= 801){			// medium resolution screen
			QuoteHelper.size = (float) 18.0;
			}
			else if(height <=480){							//small resolution screen
			QuoteHelper.size = (float) 16.0;
			}
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
			// A default style of 3 is stored as well and replaces the style applied a few lines
			// above.
			QuoteHelper.style = 3;
			this.desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			this.author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		}
		// On clicking the logo on the window
		ImageButton imgBtnHome = (ImageButton) findViewById(R.id.header);
		// The title logo returns to HomeActivity with CLEAR_TOP.
		imgBtnHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);				
			}
		});
		
		imgBtnHome.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		// The banner button opens AboutActivity with CLEAR_TOP.
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			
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
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
			
		icon.setImageResource(R.drawable.share);
		icon.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {

			// Opens the icon share dialog; onCreateDialog supplies it the first time this id is
			// shown.
			showDialog(CONTEXT_MENU_ID);
		}
		});
		
		icon.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				return false;
			}
		});
		
		// The star toggles the saved state of the quote on screen and keeps the star drawable in
		// step with the database.
		imageView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				fid = Integer.parseInt(id.getText().toString());
				desc1 = desc.getText().toString();
				author1 = author.getText().toString();
				DatabaseHelper databaseHelper = new DatabaseHelper(FamousQuoteActivity.this);
				databaseHelper.openDataBase();
				// The row count from checkId is compared against 50, and check(fid) tells whether
				// this quote is already saved.
				Cursor c1 = databaseHelper.checkId();
				c = databaseHelper.check(fid);				
				// Removal is tested first, so a saved quote can always be unsaved even at the
				// limit; adding is refused once checkId returns more than 50 rows.
				if (c.getCount() > 0) {
					databaseHelper.deleteEntry(fid);
					imageView.setImageResource(R.drawable.sstar);
				} else if (c1.getCount() > 50){
                    Toast.makeText(getApplicationContext(),"You can save maximum of 50 messages in free version", Toast.LENGTH_SHORT).show();
                } else {
					databaseHelper.createEntry(fid, desc1, author1);					
					imageView.setImageResource(R.drawable.star);
				}
                // Both cursors and this handler's helper are closed on every tap, whichever branch
                // ran.
                if (c1 != null)
                    c1.close();
				c.close();
				databaseHelper.close();
			}
		});
		
		// temp starts as the id that was passed in, which is the starting point for both
		// navigation paths.
		temp = Integer.parseInt(b1.getString("ID"));
		// Runs the same steps as OnMoveNext, the swipe path; both update temp, so a change to one
		// must be copied to the other.
		next.setOnClickListener(new View.OnClickListener() {

		public void onClick(View v) {
				Cursor c;
				DatabaseHelper helperId = new DatabaseHelper(FamousQuoteActivity.this);
				// Finds the index of temp, steps one forward, loads that row and refreshes the id,
				// star, texts and style. For example, with objLen {7,12,30} and temp 12, the match
				// is at 1, j becomes 2, temp becomes 30 and the label reads "3/3". On the last id
				// only the toast appears.
				for (int j = 0; j < objLen.length; j++) {					
					if (objLen[j] == temp) {
						j = j + 1;
						if (j < objLen.length) {
							temp = objLen[j];
							c = helperId.getFamous(objLen[j]);
							c.moveToFirst();
							// Columns read from the getFamous row: 0 is the id, 1 the quote text,
							// 2 the author.
							id.setText(Integer.toString(c.getInt(0)));
							FamousQuoteActivity.this.c = helperId.check(c
									.getInt(0));
							if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
								imageView.setImageResource(R.drawable.star);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextSize(QuoteHelper.size);
							} else {
								imageView.setImageResource(R.drawable.sstar);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							// After this increment, j is the 1-based position of the new quote.
							j=j+1;
							String strQuoteNo = String.format("%d/%d", j, size);
							quoteNo.setText(strQuoteNo);
							if (c != null)
	                            c.close();
	                        if (FamousQuoteActivity.this.c != null)
	                            FamousQuoteActivity.this.c.close();
							// Stopping the scan after the first match makes one tap move exactly
							// one quote.
							break;
						} else {
							Toast.makeText(getApplicationContext(),"No messages to move next", Toast.LENGTH_SHORT).show();
						}
					}
				}
				helperId.close();
			}
		});
		next.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		
		// Runs the same steps as OnMovePrevious, the swipe path; keep the two in step.
		this.previous.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Cursor c;
				DatabaseHelper helperId = new DatabaseHelper(FamousQuoteActivity.this);
				for (int j = 0; j < objLen.length; j++) {					
					if (objLen[j] == temp) {
						// At index 0 the first quote is redrawn with a toast. A move from index 1
						// also reaches the j == 0 branch below, but without the toast. For
						// example, with objLen {7,12,30}, temp 30 gives temp 12 and "2/3", while
						// temp 7 stays 7 and shows "1/3".
						if(j==0)
						{
							// Already at the first message: warn and show it again
							temp = objLen[j];
							Toast.makeText(getApplicationContext(),
									"No messages to move to previous", Toast.LENGTH_SHORT).show();
						}
						else {
							j = j - 1;
							temp = objLen[j];
						}
						if (j == 0) {
							c = helperId.getFamous(objLen[j]);
							c.moveToFirst();
							id.setText(Integer.toString(c.getInt(0)));
							FamousQuoteActivity.this.c = helperId.check(c
									.getInt(0));
							if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
								imageView.setImageResource(R.drawable.star);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTextColor(
										ColorDialogPreference.color);
								author.setTextColor(
										ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							} else {
								imageView.setImageResource(R.drawable.sstar);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTextColor(
										ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(
										ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							if (c != null)
	                            c.close();
	                        if (FamousQuoteActivity.this.c != null)
	                            FamousQuoteActivity.this.c.close();
							j=j+1;
							// j has already been rewound, so adding one gives the 1-based
							// position.
							String strQuoteNo = String.format("%d/%d", j, size);
							quoteNo.setText(strQuoteNo);
							break;
						} else {
							c = helperId.getFamous(objLen[j]);
							c.moveToFirst();
							id.setText(Integer.toString(c.getInt(0)));
							FamousQuoteActivity.this.c = helperId.check(c
									.getInt(0));
							if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
								imageView.setImageResource(R.drawable.star);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTextColor(
										ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(
										ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							} else {
								imageView.setImageResource(R.drawable.sstar);
								desc.setText(c.getString(1));
								author.setText(c.getString(2));
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							j=j+1;
							String strQuoteNo = String.format("%d/%d", j, size);
							quoteNo.setText(strQuoteNo);
							if (c != null)
	                            c.close();
	                        if (FamousQuoteActivity.this.c != null)
	                            FamousQuoteActivity.this.c.close();
							break;
						}
					}
				}
				helperId.close();
			}
		});
		
		previous.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		// The helper from onCreate is released here; the handlers above open their own.
		helperId.close();
	} // End onCreate

  /**
  	 * Method to check wifi or mobile network availability
  	 */
  	private boolean isNetworkAvailable() {
  		boolean haveConnectedWifi = false;
  		boolean haveConnectedMobile = false;

  		// Returns true if any network entry of type WIFI or MOBILE reports connected and ignores
  		// other types; for example, disconnected wifi with connected mobile returns true.
  		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
  		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
  		for (NetworkInfo ni : netInfo) {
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
	 * This method is used to handle the screen touch Gestures
	 */
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		
	    // Call onTouchEvent of SimpleGestureFilter class
		detector.onTouchEvent(me);
	    // Every touch goes to the gesture filter first, including touches over buttons and text,
	    // and is then dispatched normally so clicks still work; the filter's return value is
	    // ignored.
	    return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction codes as reported by SimpleGestureFilter
		switch (direction) {			 
		// Code 3 steps forward and code 4 steps back, using the same logic as the arrow buttons;
		// any other code does nothing.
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
		// A double tap only shows a toast.
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}
	
	/*Button Press change*/
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		// Gives a pressed look: down darkens the drawable with a multiply colour filter, and up or
		// cancel clears it; other actions such as move leave it as it is. The view passed in must
		// be an ImageButton.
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
	 * Same pressed look for plain ImageViews such as the card and share icons; the view must be an
	 * ImageView with a drawable set.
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
	 * Swipe version of the next button. It finds temp in objLen, advances one index, redraws the
	 * quote and its star, and sets the label to the new 1-based position. On the last id it shows
	 * a toast and changes nothing.
	 */
	void OnMoveNext()
	{
		Cursor c;
		DatabaseHelper helperId = new DatabaseHelper(FamousQuoteActivity.this);
		for (int j = 0; j < objLen.length; j++) {					
			if (objLen[j] == temp) {
				j = j + 1;
				if (j < objLen.length) {
					temp = objLen[j];
					c = helperId.getFamous(objLen[j]);
					c.moveToFirst();
					id.setText(Integer.toString(c.getInt(0)));
					FamousQuoteActivity.this.c = helperId.check(c
							.getInt(0));
					if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
						imageView.setImageResource(R.drawable.star);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTextColor(ColorDialogPreference.color);
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTextColor(ColorDialogPreference.color);
						desc.setTextSize(QuoteHelper.size);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTextSize(QuoteHelper.size);
					} else {
						imageView.setImageResource(R.drawable.sstar);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						desc.setTextColor(ColorDialogPreference.color);
						author.setTextColor(ColorDialogPreference.color);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						desc.setTextSize(QuoteHelper.size);
						author.setTextSize(QuoteHelper.size);
					}
					j=j+1;
					String strQuoteNo = String.format("%d/%d", j, size);
					quoteNo.setText(strQuoteNo);
					if (c != null)
                        c.close();
                    if (FamousQuoteActivity.this.c != null)
						FamousQuoteActivity.this.c.close();
					break;
				} else {
					Toast.makeText(getApplicationContext(),"No messages to move next", Toast.LENGTH_SHORT).show();
				}
			}
		}
        helperId.close();
	}
	
	/**
	 * Swipe version of the previous button. It rewinds one index when it can; at index 0 it
	 * redraws the first quote and shows a toast, so the label reads "1/size" in both cases where
	 * the first quote is reached.
	 */
	void OnMovePrevious()
	{
		Cursor c;
		DatabaseHelper helperId = new DatabaseHelper(FamousQuoteActivity.this);
		for (int j = 0; j < objLen.length; j++) {					
			if (objLen[j] == temp) {
				if(j==0)
				{
					// Already at the first message: warn and show it again
					temp = objLen[j];
					Toast.makeText(getApplicationContext(),
							"No messages to move to previous", Toast.LENGTH_SHORT).show();
				}
				else {
					j = j - 1;
					temp = objLen[j];
				}
				if (j == 0) {
					c = helperId.getFamous(objLen[j]);
					c.moveToFirst();
					id.setText(Integer.toString(c.getInt(0)));
					FamousQuoteActivity.this.c = helperId.check(c
							.getInt(0));
					if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
						imageView.setImageResource(R.drawable.star);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTextColor(
								ColorDialogPreference.color);
						author.setTextColor(
								ColorDialogPreference.color);
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						desc.setTextSize(QuoteHelper.size);
						author.setTextSize(QuoteHelper.size);
					} else {
						imageView.setImageResource(R.drawable.sstar);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTextColor(
								ColorDialogPreference.color);
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTextColor(
								ColorDialogPreference.color);
						desc.setTextSize(QuoteHelper.size);
						author.setTextSize(QuoteHelper.size);
					}
					if (c != null)
                        c.close();
                    if (FamousQuoteActivity.this.c != null)
						FamousQuoteActivity.this.c.close();
					j=j+1;
					String strQuoteNo = String.format("%d/%d", j, size);
					quoteNo.setText(strQuoteNo);
					break;
				} else {
					c = helperId.getFamous(objLen[j]);
					c.moveToFirst();
					id.setText(Integer.toString(c.getInt(0)));
					FamousQuoteActivity.this.c = helperId.check(c
							.getInt(0));
					if (FamousQuoteActivity.this.c != null && FamousQuoteActivity.this.c.getCount() > 0) {
						imageView.setImageResource(R.drawable.star);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTextColor(
								ColorDialogPreference.color);
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTextColor(
								ColorDialogPreference.color);
						desc.setTextSize(QuoteHelper.size);
						author.setTextSize(QuoteHelper.size);
					} else {
						imageView.setImageResource(R.drawable.sstar);
						desc.setText(c.getString(1));
						author.setText(c.getString(2));
						desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
						author.setTypeface(Typeface.SERIF, QuoteHelper.style);
						desc.setTextColor(ColorDialogPreference.color);
						author.setTextColor(ColorDialogPreference.color);
						desc.setTextSize(QuoteHelper.size);
						author.setTextSize(QuoteHelper.size);
					}
					j=j+1;
					String strQuoteNo = String.format("%d/%d", j, size);
					quoteNo.setText(strQuoteNo);
					if (c != null)
                        c.close();
                    if (FamousQuoteActivity.this.c != null)
					    FamousQuoteActivity.this.c.close();
					break;
				}
			}
		}
        helperId.close();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// Applies the shared colour, style and size again, so values changed on the settings
		// screen show up when the user comes back.
		super.onResume();
		adView.resume();
		desc.setTextColor(ColorDialogPreference.color);
		author.setTextColor(ColorDialogPreference.color);
		desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		desc.setTextSize(QuoteHelper.size);
		author.setTextSize(QuoteHelper.size);	
	}

	
	@Override
	protected void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes.
		adView.pause();
		super.onPause();
	}
	
	 @Override
	 protected void onDestroy() {
	    // Releases the ad view before the activity is torn down.
	    adView.destroy();
	    super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Two menu items: Settings opens the preference screen, and Home returns to HomeActivity.
		menu.add(0, menu1, 0, "Settings")
				.setIcon(R.drawable.settings);
		menu.add(0, menu2, 0, "Home")
				.setIcon(R.drawable.home1);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {

		case menu1:
			startActivity( new Intent(this, Way2QuotesDialogPreferenceSettings.class) );
			break;
		case menu2:
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;

		}
		// The super call still runs after either action, so its default handling is kept.
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Override our onCreateDialog method with functionality to display our
	 * custom context menu
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only CONTEXT_MENU_ID builds the share menu titled "Share Quote"; any other id falls back
		// to the default.
		if (id == CONTEXT_MENU_ID)
			return iconContext.createMenu("Share Quote");
		return super.onCreateDialog(id);
	}

}
