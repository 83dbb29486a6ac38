/*
 * Shows one favourite quote with its author and lets the user step through the whole favourites
 * list, share or copy it, change its alignment, delete it or open it as a card. The launching
 * intent supplies the quote text, author, id, position and an ordered array of all favourite ids,
 * and the field temp then tracks which id is on screen. The next and previous buttons and swipes
 * (SimpleGestureFilter calling onSwipe) find the neighbouring id in that array and load its row
 * through DatabaseHelper.getFavourites. Text colour, size and style come from static fields on
 * ColorDialogPreference and QuoteHelper, and onResume applies them again when the screen returns.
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.IconContext;
import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This class is used to display Favourite Quotes in Textview.
 *
 */
public class FavouriteQuoteActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {
    
    TextView desc;
    TextView author;
    TextView id;
    ImageButton next,previous;
    /**
     * Kept as a final alias of the activity so inner listeners have a ready Context.
     */
    final Context context = this;
    DatabaseHelper helperId;
    /**
     * Receives every touch from dispatchTouchEvent and reports gestures back through onSwipe and
     * onDoubleTap.
     */
    private SimpleGestureFilter detector;
    ImageView icon,imageIcon,cardimagetypeopen,imageAlignment;
    /**
     * temp is the favourite id currently shown and is the key the navigation methods search for in
     * objLen; size is the count passed in the "Size" extra.
     */
    int temp,size;
    /**
     * Ordered favourite ids from the "Length" extra; an entry's index plus one is the number shown
     * in the "k/n" position label.
     */
    int[] objLen;
    /**
     * Either "1" (left aligned) or "2" (centred); the alignment toggle flips between the two and
     * parses the value back with Integer.parseInt.
     */
    public String strTextAlignment = null;
    
    /**
     * Dialog id passed to showDialog by the share icon and recognised again in onCreateDialog.
     */
    private final int CONTEXT_MENU_ID 		 = 0;
    private IconContext iconContext   		 = null;
    private final int MENU_ITEM_1_ACTION   	 = Menu.FIRST;
    private final int MENU_ITEM_2_ACTION   	 = Menu.FIRST + 1;
    private final int MENU_ITEM_3_ACTION	 = Menu.FIRST + 2;
    /**
     * Database id of the quote on screen, read from column 0 of each loaded row, so the delete
     * icon removes whatever is displayed rather than the quote the screen opened with.
     */
    int nQuote_Id;
    AdView adView = null;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, and the custom title layout is
        // attached later with setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.favdisplay);
        
        
        adView = (AdView)findViewById(R.id.adViewBannerQuotes);
        AdRequest adRequest = new AdRequest.Builder().build();
       	adView.loadAd(adRequest);
        
        
        Resources res = getResources();
        // The three items added below use the MENU_ITEM ids, which the click listener switches on
        // to pick an action.
        iconContext = new IconContext(this,CONTEXT_MENU_ID);
        iconContext.addItem(res, "SMS/Skype/WhatsUp/Share", R.drawable.ic_1, MENU_ITEM_1_ACTION);
        iconContext.addItem(res, "Copy to Clipboard", R.drawable.ic_2, MENU_ITEM_2_ACTION);
        iconContext.addItem(res, "Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);
        strTextAlignment="2";
        iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
        	@Override
        	public void onClick(int menuId) {
        		// Every action builds its text from the desc and author views as they are when
        		// clicked, so it follows whatever quote navigation has loaded.
        		switch(menuId){
        		case MENU_ITEM_1_ACTION:
        			// Shares "quote - author" as plain text through the system send chooser.
        			Intent intent=new Intent(Intent.ACTION_SEND);
        			String strMsg = desc.getText().toString()+" - "+author.getText().toString();
        			intent.putExtra(Intent.EXTRA_TEXT,strMsg); 
        			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
        			intent.setType("text/plain");
        			startActivity(intent);
        			break;
        		case MENU_ITEM_2_ACTION:
        			String strMsg1 = desc.getText().toString()+" - "+author.getText().toString();
        			ClipboardManager clipboard =(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        			clipboard.setText(strMsg1);
        			// The toast reads the text back from the clipboard, showing what was actually
        			// stored.
        			Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
        			break;
        		case MENU_ITEM_3_ACTION:
        			Intent p = new Intent(getApplicationContext(),SharingMsgNew.class);
        			p.putExtra("famousQuote", desc.getText().toString());
        			p.putExtra("famousAuthor", author.getText().toString());
        			// Sends the quote, author and a statusUpdate flag of 1 to SharingMsgNew.
        			p.putExtra("statusUpdate", 1);
        			startActivity(p);
        			break;
        		}
        			
        	}
        });
        detector = new SimpleGestureFilter(this,this);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title); 
        icon = (ImageView)findViewById(R.id.icon);
        imageIcon = (ImageView)findViewById(R.id.imgIcon); 
        
        //Setting default color is white. until user will change it from colordialpreference class
        if(ColorDialogPreference.color == 0)
        	ColorDialogPreference.color = (Color.rgb(255, 255, 255));
        
        cardimagetypeopen = (ImageView)findViewById(R.id.icon1);
        cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
        cardimagetypeopen.setOnClickListener(new View.OnClickListener() 
	    {
			
			@Override
			public void onClick(View arg0) {
				
				    // The card screen is opened only when a Wi-Fi or mobile connection reports
				    // connected; otherwise a toast is shown and nothing starts.
				    boolean b = isNetworkAvailable();
					if(b)
					{
						Intent intent = new Intent(getApplicationContext(),CardItemActivity.class);
						// The card receives the quote and author joined by a newline under the
						// "fq" key.
						String d = desc.getText().toString()+"\n"+author.getText().toString();
						intent.putExtra("fq", d);
						startActivity(intent);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No Internet connection to display cards", Toast.LENGTH_SHORT).show();
					}
			}
   	    });
        cardimagetypeopen.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires after the press tint is applied.
				imageviewClickEffect(v,event);
				return false;
			}
		});
        
        ImageButton imageButton = (ImageButton)findViewById(R.id.header);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
	            //Taking to next screen.
            	Intent intent = new  Intent(getApplicationContext(),HomeActivity.class);
            	// CLEAR_TOP removes activities above an existing HomeActivity instead of stacking
            	// a new copy on top.
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);					  
            }
        });
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
        ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
        imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
	            //Taking to next screen.
            	Intent intent = new  Intent(getApplicationContext(),AboutActivity.class);
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);					  
            }
        });
        imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
            
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
        	icon.setImageResource(R.drawable.share);
		    icon.setOnClickListener(new View.OnClickListener() {		        	
		    	
		    	public void onClick(View v) {
	            	
	            	// Id 0 equals CONTEXT_MENU_ID, so onCreateDialog answers with the icon share
	            	// menu.
	            	showDialog(0);		  
	            }
	        });
		    icon.setOnTouchListener(new View.OnTouchListener() {
	            public boolean onTouch(View v, MotionEvent event) {
	            	
	            	imageviewClickEffect(v,event);
	                return false;
	            }
	        });
		    
		    
		    
		    imageAlignment = (ImageView)findViewById(R.id.iconcardcolorsettings);  
		    imageAlignment.setImageResource(R.drawable.alignleft);
       	 imageAlignment.setOnClickListener(new View.OnClickListener() 
   	    {    			
   			@Override
   			public void onClick(View arg0) 
   			{   				
   				   // With strTextAlignment "1" a click centres both views and stores "2"; with "2"
   				   // it left-aligns both and stores "1". Since the value starts at "2", the first
   				   // click gives left alignment.
   				   if(Integer.parseInt(strTextAlignment) == 1)
   				   {
   					   desc.setGravity(Gravity.CENTER);
   					   author.setGravity(Gravity.CENTER);
   					   strTextAlignment = "2";
   				   }
   				   else if(Integer.parseInt(strTextAlignment) == 2)
   				   {
   					   desc.setGravity(Gravity.LEFT);
   					   author.setGravity(Gravity.LEFT);
   					   strTextAlignment = "1";
   				   }					
   			}
      	    });	
      	    
      	 imageAlignment.setOnTouchListener(new View.OnTouchListener() {
             public boolean onTouch(View v, MotionEvent event) {
             	
             	imageviewClickEffect(v,event);
                 return false;
             }
         });
      	 
        helperId=new DatabaseHelper(this);
        next = (ImageButton)findViewById(R.id.imageButtonn2);
        previous = (ImageButton)findViewById(R.id.imageButtonp1);
        desc = (TextView)findViewById(R.id.textView1);
        author = (TextView)findViewById(R.id.textView2);
        id = (TextView)findViewById(R.id.textView3);
        // The screen must be started with these extras; "ID" is a string that has to parse as an
        // integer.
        Bundle b = getIntent().getExtras();
        size=b.getInt("Size");
        objLen = new int[size];
        // The array from the extras replaces the one just allocated, so objLen.length, not size,
        // sets the navigation range.
        objLen = b.getIntArray("Length");
        nQuote_Id=Integer.parseInt(b.getString("ID"));
        desc.setText(b.getString("DESC"));
        desc.setTextColor(ColorDialogPreference.color);
        desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
        author.setTypeface(Typeface.SERIF,QuoteHelper.style);
        author.setText(b.getString("AUTHOR"));
        author.setTextColor(ColorDialogPreference.color);
        int nPosition= b.getInt("POSITION");
        int length = objLen.length;
    	// POSITION is zero-based; a POSITION of 0 with three ids shows "1/3".
    	String strQuoteNo = String.format("%d/%d",(nPosition+1),objLen.length);
    	TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
    	quoteNo.setText(strQuoteNo);
        // A size of 0 means no size has been chosen yet, so one is picked from the screen height
        // in pixels.
        if(QuoteHelper.size != 0){
        	desc.setTextSize(QuoteHelper.size);
        	author.setTextSize(QuoteHelper.size);
        }else{
	    	DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int height = dm.heightPixels;
	 		
			// Heights above 801 get 20, 481 to 801 get 18, and 480 or less get 16; a
			// 1280-pixel-high screen therefore gets size 20.
			if(height > 801 ){
				QuoteHelper.size = 20;
			}	
			else if(height > 480 && height <= 801){
				QuoteHelper.size = 18;
			}
			else if(height <= 480){
				QuoteHelper.size = 16;
			}
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
			// Style 3 is Typeface.BOLD_ITALIC, applied as the default whenever the size was also
			// unset.
			QuoteHelper.style = 3;
			desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
			author.setTypeface(Typeface.SERIF,QuoteHelper.style);
        }
        // Only the description's gravity follows the stored alignment here; the author keeps its
        // layout gravity until the toggle is first used.
        if(Integer.parseInt(strTextAlignment) == 1)
		   {
			   desc.setGravity(Gravity.LEFT);
		   }
		   else if(Integer.parseInt(strTextAlignment) == 2)
		   {
			   desc.setGravity(Gravity.CENTER);
		   }
        imageIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
   	            DatabaseHelper helper1=new DatabaseHelper(FavouriteQuoteActivity.this);
   	            // Deletes the row for nQuote_Id and closes the screen, so after navigating it
   	            // deletes the quote then shown.
   	            helper1.deleteEntry(nQuote_Id);
   	            finish();  	
            }
        });
        
        // Navigation starts from the id the screen was opened with.
        temp = Integer.parseInt(b.getString("ID"));
        next.setOnClickListener(new View.OnClickListener() {
            
			@Override
            public void onClick(View v) {
            	
            	// Finds the index of temp in objLen and moves one step forward. With objLen {5, 9,
            	// 12} and temp 9, the match is at index 1, index 2 holds 12, so row 12 loads, temp
            	// becomes 12 and the label reads "3/3". At the last index, or when the next entry
            	// is 0 or negative, a toast is shown and nothing changes.
            	for(int j=0;j<objLen.length;j++)
	           	{
	            	
	            	if(objLen[j] == temp)
	            	{
	            		j = j+1;
	            			            		
	            		if((j<objLen.length) && (objLen[j] > 0))
	            		{
	            			temp = objLen[j];
	            			// Column 0 of the row holds the id, column 1 the quote text and column
	            			// 2 the author.
	            			Cursor appcur =helperId.getFavourites(objLen[j]);
	   				    	
	        				 if(appcur.moveToFirst())
	        				 {
	        					
	        					 desc.setText(appcur.getString(1));
	        					 nQuote_Id=appcur.getInt(0);
	        					 // Size, typeface and colour are set again on every load from the
	        					 // shared static settings.
	        					 desc.setTextSize(QuoteHelper.size);
	        					 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
	        					 author.setText(appcur.getString(2));
	        					 author.setTextSize(QuoteHelper.size);
	        					 desc.setTextColor(ColorDialogPreference.color);
	        					 author.setTextColor(ColorDialogPreference.color);
	        					 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
	        					 appcur.close();
	        					int nPosition = j+1;
	        					String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
	        					TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
	        					quoteNo.setText(strQuoteNo);
	        					// Leaves the search once a row has loaded, so the same id is not
	        					// matched a second time from the advanced index.
	        					break;
	        				 }
	            		}
	            		else
	            		{
	            			Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
	            		}
	            	}
	            }
            	// Runs after every press, whether or not a quote was loaded.
            	helperId.close();
            }
        });
        next.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            	
            	imagebuttonClickEffect(v,event);
                return false;
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
	           // Finds temp in objLen and steps one index back. With objLen {5, 9, 12} and temp 9,
	           // the index becomes 0, row 5 loads and the label reads "1/3". At index 0 only a
	           // toast is shown.
	           for(int j=0;j<objLen.length;j++)
	           {
	            	
	            	if(objLen[j] == temp)
	            	{	            		
	            		if(j == 0)
	            		{
	            			temp = objLen[j];
	            			Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
	            			break;
	            		}
	            		else
	            		{
	            			j = j - 1;
	            			temp = objLen[j];
	            			// Both branches below load the row the same way; reaching index 0 gets
	            			// no special treatment beyond this split.
	            			if(j == 0)
            				{
	            				Cursor appcur =helperId.getFavourites(objLen[j]);	   				    	
		        				if(appcur.moveToFirst())
		        				{
		    	            	 desc.setText(appcur.getString(1));
		    	            	 nQuote_Id =appcur.getInt(0);
		    	            	 desc.setTextSize(QuoteHelper.size);
		    	            	 author.setText(appcur.getString(2));
		    	            	 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
		    	            	 author.setTextSize(QuoteHelper.size);
		    	            	 desc.setTextColor(ColorDialogPreference.color);
		    	            	 author.setTextColor(ColorDialogPreference.color);
		    	            	 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
		    	            	 appcur.close();
		    	            	int nPosition = j+1;
		    	            	String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
		    	            	TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
		    	            	quoteNo.setText(strQuoteNo);
		        				}
            				}
            				else
            				{   				    	
		        				Cursor appcur =helperId.getFavourites(objLen[j]);
		        				if(appcur.moveToFirst())
		        				{
			    	            	 desc.setText(appcur.getString(1));
			    	            	 nQuote_Id =appcur.getInt(0);
			    	            	 desc.setTextSize(QuoteHelper.size);
			    	            	 author.setText(appcur.getString(2));
			    	            	 author.setTextSize(QuoteHelper.size);
			    	            	 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
			    	            	 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
			    	            	 desc.setTextColor(ColorDialogPreference.color);
			    	            	 author.setTextColor(ColorDialogPreference.color);
			    	            	 appcur.close();
			    	            	int nPosition = j+1;
			    	            	String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
			    	            	TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
			    	            	quoteNo.setText(strQuoteNo);
		        				}
            				}            				
	            			// Leaves the loop after stepping back, so the loop's increment cannot
	            			// find the moved temp again.
	            			break;
	            		} 
	            		
	            	}

	           }
	                helperId.close();
            }
           	
        });
        previous.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            	
            	imagebuttonClickEffect(v,event);
                return false;
            }
        });
        
    }
    
    
    
    @SuppressWarnings("deprecation")
	private  boolean isNetworkAvailable() {
      boolean haveConnectedWifi = false;
      boolean haveConnectedMobile = false;
      ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo[] = connectivityManager.getAllNetworkInfo();
      for (NetworkInfo ni : netInfo) {
          if (ni.getTypeName().equalsIgnoreCase("WIFI"))
              if (ni.isConnected())
                  haveConnectedWifi = true;
          if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
              if (ni.isConnected())
                  haveConnectedMobile = true;
      }
      return (haveConnectedWifi || haveConnectedMobile);
}
    
    

	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}
	
	@Override
	public void onSwipe(int direction) {
		
		// Direction code 3 moves to the next quote and 4 to the previous one; other codes are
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
	/**
	 * On press a multiply colour filter darkens the button's drawable, and on release or cancel
	 * the filter is cleared; the view is invalidated each time so the change redraws at once.
	 */
	protected void imagebuttonClickEffect(View view, MotionEvent event) {
    	switch(event.getAction()){
    	   case MotionEvent.ACTION_DOWN:   {        		   
    		   ImageButton view1 = (ImageButton) view;
    		   view1.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
    		   view1.invalidate();
    		   break;
    	   }
    	   case MotionEvent.ACTION_UP:
    	   case MotionEvent.ACTION_CANCEL: {
    		   ImageButton view1 = (ImageButton) view;
    		   view1.getDrawable().clearColorFilter();
    		   view1.invalidate();
    		   break;
    	   }
    	   default:
    		   break;
    	}
    	return;
    }
	
	
	/**
	 * Works like imagebuttonClickEffect but casts to ImageView, for the plain image icons.
	 */
	protected void imageviewClickEffect(View view, MotionEvent event) {
    	switch(event.getAction()){
    	   case MotionEvent.ACTION_DOWN:   {        		   
    		   ImageView view1 = (ImageView) view;
    		   view1.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
    		   view1.invalidate();
    		   break;
    	   }
    	   case MotionEvent.ACTION_UP: {
    		   ImageView view1 = (ImageView) view;
    		   view1.getDrawable().clearColorFilter();
    		   view1.invalidate();
    		   break;
    	   }
    	   case MotionEvent.ACTION_CANCEL: {
    		   ImageView view1 = (ImageView) view;
    		   view1.getDrawable().clearColorFilter();
    		   view1.invalidate();
    		   break;
    	   }
    	   default:
    		   break;
    	}
    	return;
   }
	
	/**
	 * Moves to the next favourite the same way as the next button's listener, called when onSwipe
	 * gets direction 3.
	 */
	void OnMoveNext()
	{
		for(int j=0;j<objLen.length;j++)
       	{
        	
        	if(objLen[j] == temp)
        	{
        		j = j+1;
        			            		
        		if((j<objLen.length) && (objLen[j] > 0))
        		{
        			temp = objLen[j];
        			Cursor appcur =helperId.getFavourites(objLen[j]);
				    	
    				 if(appcur.moveToFirst())
    				 {
    					
    					 desc.setText(appcur.getString(1));
    					 nQuote_Id=appcur.getInt(0);
    					 desc.setTextSize(QuoteHelper.size);
    					 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
    					 author.setText(appcur.getString(2));
    					 author.setTextSize(QuoteHelper.size);
    					 desc.setTextColor(ColorDialogPreference.color);
    					 author.setTextColor(ColorDialogPreference.color);
    					 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
    					 appcur.close();
    					int nPosition = j+1;
    					String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
    					TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
    					quoteNo.setText(strQuoteNo);
    					break;
    				 }
        		}
        		else
        		{
        			Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
        		}
        	}
        }
    	helperId.close();
	}
	
	/**
	 * Moves to the previous favourite the same way as the previous button's listener, called when
	 * onSwipe gets direction 4.
	 */
	void OnMovePrevious()
	{
		for(int j=0;j<objLen.length;j++)
        {
        	
        	if(objLen[j] == temp)
        	{	            		
        		if(j == 0)
        		{
        			temp = objLen[j];
        			Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
        			break;
        		}
        		else
        		{
        			j = j - 1;
        			temp = objLen[j];
        			if(j == 0)
    				{
        				Cursor appcur =helperId.getFavourites(objLen[j]);	   				    	
        				if(appcur.moveToFirst())
        				{
    	            	 desc.setText(appcur.getString(1));
    	            	 nQuote_Id=appcur.getInt(0);
    	            	 desc.setTextSize(QuoteHelper.size);
    	            	 author.setText(appcur.getString(2));
    	            	 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
    	            	 author.setTextSize(QuoteHelper.size);
    	            	 desc.setTextColor(ColorDialogPreference.color);
    	            	 author.setTextColor(ColorDialogPreference.color);
    	            	 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
    	            	 appcur.close();
    	            	int nPosition = j+1;
    	            	String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
    	            	TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
    	            	quoteNo.setText(strQuoteNo);
        				}
    				}
    				else
    				{   				    	
        				Cursor appcur =helperId.getFavourites(objLen[j]);
        				if(appcur.moveToFirst())
        				{
    	            	 desc.setText(appcur.getString(1));
    	            	 nQuote_Id=appcur.getInt(0);
    	            	 desc.setTextSize(QuoteHelper.size);
    	            	 author.setText(appcur.getString(2));
    	            	 author.setTextSize(QuoteHelper.size);
    	            	 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
    	            	 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
    	            	 desc.setTextColor(ColorDialogPreference.color);
    	            	 author.setTextColor(ColorDialogPreference.color);
    	            	 appcur.close();
    	            	int nPosition = j+1;
    	            	String strQuoteNo = String.format("%d/%d",nPosition,objLen.length);
    	            	TextView quoteNo = (TextView) findViewById(R.id.textQuoteNo);
    	            	quoteNo.setText(strQuoteNo);
        				}
    				}            				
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
    @Override
    public void onResume()
    {
    	// Applies the shared colour, size and style again so changes made on the settings screen
    	// show when this screen returns.
    	super.onResume();
    	adView.resume();
    	desc.setTextColor(ColorDialogPreference.color);
		author.setTextColor(ColorDialogPreference.color);
		desc.setTextSize(QuoteHelper.size);
		author.setTextSize(QuoteHelper.size);
		desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
		author.setTypeface(Typeface.SERIF,QuoteHelper.style);
    }
    
    @Override
    protected void onPause() {
    	
    	super.onPause();
    	// Pausing the banner here and resuming it in onResume keeps ad loading tied to visibility.
    	adView.pause();
    }
    @Override
    protected void onDestroy() {
    	
    	// The banner is destroyed before the activity so it is released while the view tree still
    	// exists.
    	adView.destroy(); 
    	super.onDestroy();
    	
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
    	// The options menu comes from the fontsize resource, whose items are handled in
    	// onMenuItemSelected.
    	getMenuInflater().inflate(R.menu.fontsize, menu);
    	return true;
    }
    
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
    switch (item.getItemId()) {  
    	// menu1 opens the settings screen that edits the shared text settings, and menu2 returns
    	// to HomeActivity with CLEAR_TOP.
    	case R.id.menu1:
    		startActivity(new Intent(this,Way2QuotesDialogPreferenceSettings.class));
    		break;
    	case R.id.menu2:
	    	Intent i=new Intent(getApplicationContext(),HomeActivity.class);
	    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(i);
	        break;    	
    }
    return super.onMenuItemSelected(featureId, item);
 }
    
    
    
    @Override
	protected Dialog onCreateDialog(int id) {
		// Only the share menu id builds a dialog here; any other id goes to the default handling.
		if (id == CONTEXT_MENU_ID)
		{
			return iconContext.createMenu("Share Quote");
		}
		return super.onCreateDialog(id);
	}
	
}
