/*
 * Shows one quote at a time from a list passed in the launching Intent, and lets the user step
 * through it, mark favourites, share, and fetch the next page from a SOAP service. onCreate copies
 * the parallel id, author and quote arrays out of the extras, fills a spinner with short labels,
 * and wires every button. The id of the quote on screen is kept in temp. The next, previous, swipe
 * and spinner paths all find their place by scanning objLen for that id, then redraw the text, the
 * star and the "n/total" counter. Display settings come from static fields on
 * ColorDialogPreference and QuoteHelper that other screens also use. The next-page button bumps a
 * shared page counter, runs QuoteSoap off the main thread, and hands its result to
 * CategoryResultsActivity.
 */
package com.calretra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements the gesture listener so SimpleGestureFilter can report swipes and double taps back
 * through onSwipe and onDoubleTap.
 */
public class CategoryDetails extends Activity implements SimpleGestureFilter.SimpleGestureListener{
	
	String author1;
	String desc1;
	TextView desc;
	TextView author;
	TextView quoteNo;
	
	ImageButton nextButton;
	ImageButton preButton;
	ImageButton next50Button;
	ImageView cardimagetypeopen;
	ImageView imageView;
    ImageView imageAlignment;
    ImageView icon;
	Spinner spinQuoteAuthor;
	public ProgressDialog progressDialog;
	
	private Context mainContext;
	Bundle bundle;
	DatabaseHelper helperId;
	final Context context = this;
	/**
	 * Quote ids in list order. Auth and Quot hold the author and text at the same index, so all
	 * three must keep the same length and order.
	 */
	int[] objLen;
	String[] Auth;
	String[] Quot;
	int fid;
	/**
	 * Cursor reused by every favourite lookup; each path reads its count and then closes it.
	 */
	Cursor c;
	
	/**
	 * Request settings for the ksoap2 call in QuoteSoap: the action header, the method and
	 * namespace that name the request element, and the endpoint.
	 */
	private static final String SOAP_ACTION = "http://quoteapp.example/GetSessionLimitedBooksList";
	private static final String METHOD_NAME = "GetSessionLimitedBooksList";
	private static final String NAMESPACE = "http://quoteapp.example/";
	private static final String URL = "http://quoteservice.example/QuoteService/Service.asmx";  

	/**
	 * Ids for the two options-menu entries, matched again in onMenuItemSelected.
	 */
	private static final int menu1 = Menu.FIRST; 
	private static final int menu2 = Menu.FIRST+1;
	/**
	 * Full-screen ad loaded in onCreate and shown from OnMoveNext, which also requests a new load
	 * when it is not ready.
	 */
	private InterstitialAd w2qInterstitialAd;
	AdView adView = null;
	/**
	 * Receives every touch from dispatchTouchEvent and reports gestures through onSwipe and
	 * onDoubleTap.
	 */
	private SimpleGestureFilter detector;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws; the title
        // layout is applied after the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
 	   setContentView(R.layout.categorydetails);
        detector = new SimpleGestureFilter(this,this);
 	   getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
 			   R.layout.window_title); 
 	   mainContext = this;
 	
 	   
 	   //Banner Ad
 	   adView = (AdView)this.findViewById(R.id.adViewBannerQuotes);
 	   AdRequest adRequest = new AdRequest.Builder().build();
 	   adView.loadAd(adRequest);
 	   
        imageView=(ImageView) findViewById(R.id.imageView1);
        icon=(ImageView) findViewById(R.id.icon);
        
        nextButton = (ImageButton) findViewById(R.id.imageButtonn2);
        preButton = (ImageButton) findViewById(R.id.imageButtonp1);
        next50Button = (ImageButton) findViewById(R.id.imageBtnNext50);
        spinQuoteAuthor = (Spinner)findViewById(R.id.spinnerQuoteAuthor);
        quoteNo = (TextView)findViewById(R.id.textQuoteNo);
      	
        //Default white
		if(ColorDialogPreference.color == 0){
			ColorDialogPreference.color = Color.rgb(255,255,255);
		}
		
		//GREETING CARDS
		cardimagetypeopen = (ImageView)findViewById(R.id.icon1);
		cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
		cardimagetypeopen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {               	
            	// Cards need the network, so connectivity is checked at tap time. The quote and
            	// author are joined with a newline into the fq extra, and the greeting flag is
            	// passed along.
            	boolean isConnected = isNetworkAvailable();
     		   if(isConnected){
     			  Intent intent= new Intent(getApplicationContext(), CardItemActivity.class);
      	
      	            String d=desc.getText().toString()+"\n"+author.getText().toString(); 
      	            
      				intent.putExtra("fq",d);
      				intent.putExtra("ISGREETING", nIsGreeting);
      				//start the Intent
      				startActivity(intent);
      		   }else{
      			   Toast.makeText(getApplicationContext(), "No Internet connection to display cards", Toast.LENGTH_SHORT).show();
      		   }
            }
        });
		// Returning false leaves the event unconsumed, so the click listener above still fires
		// after the press effect.
		cardimagetypeopen.setOnTouchListener(new OnTouchListener() {
   		  
   		 public boolean onTouch(View v, MotionEvent event) {
   			 	imageviewClickEffect(v, event);
   			 	return false;
   		 }	
   	  });
      
   	  // Prepare the Interstitial Ad
   	  w2qInterstitialAd = new InterstitialAd(this);
   	  // Insert the Ad Unit ID
   	  w2qInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
   	  
   	  // Both callbacks are empty; after a failed load, a new load is requested only from
   	  // OnMoveNext.
   	  w2qInterstitialAd.setAdListener(new AdListener() {
   	      @Override
   	      public void onAdLoaded() {
   	      }
   	      @Override
   	      public void onAdFailedToLoad(int s) {
   	      } 
   	  });
   	  // Request  Ad
   	  AdRequest adRequestInterstitial = new AdRequest.Builder().build();
   	  w2qInterstitialAd.loadAd(adRequestInterstitial);
   	  
        helperId = new DatabaseHelper(this);
        
        //To receive data from previous Activity.
		bundle = getIntent().getExtras();
		// Size only sizes the first allocations below. The arrays read from Length, AuthLength and
		// QutLength replace them, so later code works from those arrays' own lengths.
		size = bundle.getInt("Size");
		
		objLen = new int[size];
		Auth = new String[size];
		Quot = new String[size];
		
		objLen =bundle.getIntArray("Length");
		Auth = bundle.getStringArray("AuthLength");
		Quot = bundle.getStringArray("QutLength");
		strCategory2Topic = bundle.getString("sessionCategoryTOPIC");
		
		strCategoryId1 = bundle.getString("CATEGORYID1");
		strCategoryId2 = bundle.getString("CATEGORYID2");
		strMsgType = bundle.getString("MSGTYPE");
		strTextAlignment = bundle.getString("TEXTALIGNMENT");
		strSavable = bundle.getString("ISSAVABLE");
		strMaxFreeMsgs = bundle.getString("MAXFREEMSGS");
		// Missing ISGREETING or POSITION extras default to 0, so without a position the first
		// quote is the one selected.
		nIsGreeting = bundle.getInt("ISGREETING", 0);
		nCurrQuotePos = bundle.getInt("POSITION", 0);
		// The next-page button is enabled only when the list holds at least 50 quotes.
		if(objLen.length < 50)
		{
			next50Button.setEnabled(false);	
		}else{
			next50Button.setEnabled(true);
		}
		
		String sId = bundle.getString("ID");
 		// ID must be a decimal integer string; otherwise parseInt throws and onCreate fails.
 		int firstTimeQuoteId = Integer.parseInt(sId);
 		nSelectedQuoteID = firstTimeQuoteId;
 		/*
 		save mechanism : for first time if the opened from intent, 
 		check if that quote exist in the Db based on this highlight star
 		*/
 		for(int idx = 0; idx < objLen.length; idx++)
	    {
 			if(objLen[idx]==firstTimeQuoteId){
				if (idx < objLen.length){
					
					String str = Quot[idx];
					// Favourite lookups match on the first half of the quote text plus the author.
					// For a 41-character quote, str keeps the first 20 characters.
					str = str.substring(0, str.length() / 2);
					// helperId is kept for the whole activity and used for these lookups. The star
					// toggle opens its own helper instead.
					c = (Cursor) helperId.checkdata(str, Auth[idx]);
				}
			}	
	    }
	
		// Extract both the quote and author as a short string added into the Spinner
		List<String> spinnerListToDisplay = new ArrayList<String>();
		List<String> QuotList = new ArrayList<String>();;
		QuotList = Arrays.asList(Quot);
		List<String> AuthList = new ArrayList<String>();;
		AuthList = Arrays.asList(Auth);
		// Each label is the first 20 characters of the quote, then " - " and the author, cut to 50
		// characters. A 30-character quote by a 3-character author gives 26 characters; with a
		// 40-character author it gives 63, trimmed to 50.
		for(int i=0; i<QuotList.size(); i++)
	    {
			String strQuotAuth = QuotList.get(i);
	       //need Auth for each string. 
			String strAuth = AuthList.get(i); 
            //append 20 chars from strQuot and then append Auth to it to trim the spinner text.  			
			// else it comes with multiple lines and as a scroll.
			if(strQuotAuth.length() > 20)
			    strQuotAuth = strQuotAuth.substring(0, 20)+" - "+ strAuth; 
			else
				strQuotAuth = strQuotAuth+" - "+ strAuth;
			
			if(strQuotAuth.length() > 50)
				spinnerListToDisplay.add(strQuotAuth.substring(0, 50));
			else
				spinnerListToDisplay.add(strQuotAuth);
	   }   
		 // The adapter indexes line up with objLen, so a spinner position is also an index into
		 // Auth and Quot.
		 ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, 
			    android.R.layout.simple_spinner_item, spinnerListToDisplay);
		 // Specify the layout to use when the list of choices appears
		 arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 // Apply the adapter to the spinner
		 spinQuoteAuthor.setAdapter(arrayAdapter);
		 //Set Spinner to current position
		 spinQuoteAuthor.setSelection(nCurrQuotePos);
		 spinQuoteAuthor.setOnItemSelectedListener(new OnItemSelectedListener()
		     { 
		    	 //For each spinner selection
		         public void onItemSelected(final AdapterView<?> adapterView, final View view, final int nSelWord, final long id)
		         { 
		        	// Delegates to spinnerSelectQuote, which applies the free-message limit before
		        	// showing the chosen quote.
		        	spinnerSelectQuote(nSelWord);
		    	 }
		    public void onNothingSelected(final AdapterView<?> adapterView) {}
		});    

		
		// A non-empty cursor means the quote is already a favourite, shown by the filled star. The
		// cursor is closed on either branch.
		if(c!=null && c.getCount()>0)
	    {
	    	imageView.setImageResource(R.drawable.star);
			 c.close();
	    }
	    else
	    {
	    	
	    	imageView.setImageResource(R.drawable.sstar);
	    	if(c!=null)
	    		c.close();
	    }
        if(bundle != null)
		{
			desc=(TextView)findViewById(R.id.textView1);
			author=(TextView)findViewById(R.id.textView2);
			
			// strSavable of 0 marks text rendered as HTML; any other value shows the text as is. A
			// non-numeric value makes parseInt throw.
			if (Integer.parseInt(strSavable) == 0){
				      desc.setText(Html.fromHtml(bundle.getString("DESC")));
     			}else{
				      desc.setText(bundle.getString("DESC"));
			}
				
			
			author.setText(bundle.getString("AUTHOR"));
			
			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			
			// The counter is 1-based: position 0 in a list of 50 reads 1/50.
			String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
			
			quoteNo.setText(strQuoteNo);
			
			// A stored size of 0 means no size has been chosen yet. A size is then picked from the
			// screen height, the style is forced to bold italic, and both are written back to the
			// shared QuoteHelper fields.
			if(QuoteHelper.size != 0.0f){
				desc.setTextSize(QuoteHelper.size);
	    	 	author.setTextSize(QuoteHelper.size);
	    	
			}else{
			   //selected phone height
			   DisplayMetrics dm = new DisplayMetrics();
			   getWindowManager().getDefaultDisplay().getMetrics(dm);
			   int height = dm.heightPixels;
			   // Height is in pixels: above 801 gives 20, 481 to 801 gives 18, and 480 or less
			   // gives 16. For example, 800 px gives 18.
			   if(height > 801){
				   QuoteHelper.size = 20.0f;
			   }
			   else if(height > 480 && height <= 801){
				   QuoteHelper.size = 18.0f;
			   }
			   else if(height <= 480)
				   QuoteHelper.size = 16.0f;
			  
			  
			  desc.setTextSize(QuoteHelper.size);
	    	  author.setTextSize(QuoteHelper.size);
	    	  QuoteHelper.style = Typeface.BOLD_ITALIC;
	    	  desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
	    	  author.setTypeface(Typeface.SERIF, QuoteHelper.style); 
			}
			// Apply the configured text alignment
        
       
     	
     	if (Integer.parseInt(strTextAlignment) == 1){
			desc.setGravity(Gravity.LEFT);
     	}else if(Integer.parseInt(strTextAlignment) == 2){
     		desc.setGravity(Gravity.CENTER);
     	}
     	
     	//check whether this quote is savable.
     	if(Integer.parseInt(strSavable)==0){
         	imageView.setVisibility(View.INVISIBLE);
         }
		}
        
        
      //Header button returns to the home screen
      		ImageButton imageButton=(ImageButton)findViewById(R.id.header);
      		// CLEAR_TOP brings an existing HomeActivity in the task to the front by finishing the
      		// activities above it, instead of stacking another copy.
      		imageButton.setOnClickListener(new View.OnClickListener()
      		{
      			public void onClick(View v)
      			{
      				Intent intent=new Intent(getApplicationContext(), HomeActivity.class);
      				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      				//start the Intent
      				startActivity(intent);
      			}
      			
      		});
      		imageButton.setOnTouchListener(new OnTouchListener() {
     		   
     		 public boolean onTouch(View v, MotionEvent event) {
     			 	imagebuttonClickEffect(v, event);
     			 	return false;
     		 }	
      	  });
      		
      		//Banner opens the about screen
      		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
      		imgBtnW2Q.setOnClickListener(new View.OnClickListener()
      		{
      			public void onClick(View v)
      			{
      				Intent intent=new Intent(getApplicationContext(), AboutActivity.class);
      				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      				//start the Intent
      				startActivity(intent);
      			}
      			
      		});
      		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {
     		   
     		 public boolean onTouch(View v, MotionEvent event) {
     			 	imagebuttonClickEffect(v, event);
     			 	return false;
     		 }	
      	  });
   
        // Toggles the favourite. An existing match is deleted; otherwise a new entry is added,
        // unless 500 or more are already stored. The handler opens its own DatabaseHelper and
        // closes the cursors and the helper at the end.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	DatabaseHelper helper = new DatabaseHelper(CategoryDetails.this);
    			helper.openDataBase();
    			
				// temp holds the id of the quote on screen, so the saved entry is keyed to what is
				// displayed.
				nSelectedQuoteID = (int) temp;
				
				// Matches on the first half of the displayed text plus the author label, like the
				// list lookups.
				String str = desc.getText().toString();
				str = str.substring(0, str.length() / 2);
				c = (Cursor) helper.checkdata(str, author.getText().toString());
    			 
    			Cursor checkId = helper.checkId();
    			
    			
    			if(c!=null && c.getCount()>0)
    		    {
    		    	c.moveToFirst();
    				int id= c.getInt(0);
    				helper.deleteEntry(id);
    				imageView.setImageResource(R.drawable.sstar);
    		    	c.close();
    		    }
    			//favourites are limited to 500 entries
    			else if(checkId!=null && checkId.getCount()>=500)
    			{
    				Toast.makeText(getApplicationContext(), "You can save maximum of 500 messages in favourites", Toast.LENGTH_SHORT).show();
    			}
    			else
    			{
    		    	helper.createEntry(nSelectedQuoteID, desc.getText().toString(), author.getText().toString());
    		    	imageView.setImageResource(R.drawable.star);
    			}
    			
    			
    			// The delete branch has already closed c; the isClosed test keeps it from being
    			// closed twice.
    			if(c!=null && !c.isClosed())
    				c.close();
    			if(checkId != null)
    				checkId.close();
    			helper.close();	
            }

        });
        
        icon.setImageResource(R.drawable.share);
        icon.setOnClickListener(new View.OnClickListener() {
      		  
           public void onClick(View v) {
           	
        	//Share
        	final CharSequence[] items = {"SMS/Skype/WhatsUp/Share", "Copy to Clipboard","Facebook"};

            // The item indexes 0, 1 and 2 in the handler below follow the order of items.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Share Quote");
            builder.setItems(items, new DialogInterface.OnClickListener() {
           	 // The text-package ClipboardManager used here is deprecated, which is why the warning
           	 // is suppressed.
           	 @SuppressWarnings("deprecation")
				public void onClick(DialogInterface dialog, int item) {
           			 if(item == 0){
                	 Intent i = new Intent(Intent.ACTION_SEND);  
               	  
               	  	// Sends quote and author as one plain-text string to any app that accepts
               	  	// ACTION_SEND with text/plain.
               	  	String str = desc.getText().toString() + " - " + author.getText().toString();
               	  	i.putExtra(Intent.EXTRA_TEXT, str);
               	  	i.setType("text/plain");  
               	  	startActivity(i);
           		 }else if(item == 1){
           			//Copy to clipboard
               	  	String str = desc.getText().toString() + " - " + author.getText().toString();
           			ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard"); 
           			clipboard.setText(str); 
           			// The toast echoes what the clipboard now holds.
           			Toast.makeText(getApplicationContext(),clipboard.getText(), Toast.LENGTH_SHORT).show();
           		 }else if(item == 2){
                	//Facebook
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
  
        icon.setOnTouchListener(new OnTouchListener() {
   		  
   		 public boolean onTouch(View v, MotionEvent event) {
   			 	imageviewClickEffect(v, event);
   			 	return false;
   		 }	
   	  });
        
       /*
        * Set Message Arrangement
        */
        imageAlignment = (ImageView)findViewById(R.id.iconcardcolorsettings);
        imageAlignment.setImageResource(R.drawable.alignleft);
        // Flips only between 1 (left) and 2 (centre) and records the new code in strTextAlignment,
        // which later moves and the next-page request reuse. Code 3 is left unchanged.
        imageAlignment.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				if (Integer.parseInt(strTextAlignment) == 1){
					desc.setGravity(Gravity.CENTER);
					author.setGravity(Gravity.CENTER);
					strTextAlignment = "2";
				}else if (Integer.parseInt(strTextAlignment) == 2){
					desc.setGravity(Gravity.LEFT);
					author.setGravity(Gravity.LEFT);
					strTextAlignment = "1";
				}
			}
        	
        });
        imageAlignment.setOnTouchListener(new OnTouchListener() {
  		  
   		 public boolean onTouch(View v, MotionEvent event) {
   			 	imageviewClickEffect(v, event);
   			 	return false;
   		 }	
   	  });  
        
       // Pass into temp quote id
		temp = Integer.parseInt(bundle.getString("ID"));

		
		
		//next button
		nextButton.setOnClickListener(new OnClickListener() 
      	{
      	
			// Finds the current quote by id, then shows the one after it. When strMaxFreeMsgs is
			// nonzero, the limit test runs before the id match, so the scan stops at index
			// limit-1. With a limit of 10, a quote at index 8 can still move to index 9, but from
			// index 9 on the upgrade toast appears instead.
			public void onClick(View v) {
				int idx;
				for(idx = 0; idx < objLen.length; idx++)
		        {
						//free version limits the number of messages
						if(Integer.parseInt(strMaxFreeMsgs)!=0)
						{
							if(idx >= Integer.parseInt(strMaxFreeMsgs)-1)
							{
								Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
								break;
							}
						}
						
						if(objLen[idx]==temp)
				        {
							idx=idx+1;
							if (Integer.parseInt(strTextAlignment) == 1){
				    			desc.setGravity(Gravity.LEFT);
				        		author.setGravity(Gravity.LEFT);
				    		}else if (Integer.parseInt(strTextAlignment) == 2){
				    			desc.setGravity(Gravity.CENTER);
				        		author.setGravity(Gravity.CENTER);
				    		}else if (Integer.parseInt(strTextAlignment) == 3){
				    			desc.setGravity(Gravity.RIGHT);
				        		author.setGravity(Gravity.RIGHT);
				    		}
				    		// Past the last index there is nothing to show, so only a toast
				    		// appears; temp and the screen stay as they were.
				    		if (idx < objLen.length)
				    		{
								 temp = (int) objLen[idx];
								 
								 nSelectedQuoteID = (int) temp;
								 
								 String str = Quot[idx];
								 str = str.substring(0, str.length() / 2);
								 c = (Cursor) helperId.checkdata(str, Auth[idx]);
								 
								 if(c!=null && c.getCount()>0)
								    {
								    	imageView.setImageResource(R.drawable.star);
										if(Integer.parseInt(strSavable)==0)
							    			desc.setText(Html.fromHtml(Quot[idx]));
							    		else
							    			desc.setText(Quot[idx]);
										
										author.setText(Auth[idx]);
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
								    	imageView.setImageResource(R.drawable.sstar);
								    	if(Integer.parseInt(strSavable)==0)
							    			desc.setText(Html.fromHtml(Quot[idx]));
							    		else
							    			desc.setText(Quot[idx]);
										
										author.setText(Auth[idx]);
										desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
										desc.setTextColor(ColorDialogPreference.color);
										author.setTextColor(ColorDialogPreference.color);
										author.setTypeface(Typeface.SERIF, QuoteHelper.style);
										desc.setTextSize(QuoteHelper.size);
										author.setTextSize(QuoteHelper.size);
										if(c!=null)
											c.close();
									}
								    // Keeps the position, the n/total counter and the spinner in
								    // step with the quote now shown.
								    nCurrQuotePos = idx;
						      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
									
						      		quoteNo.setText(strQuoteNo);
						      		spinQuoteAuthor.setSelection(nCurrQuotePos);
						      		
				    		}
				    		else{
								  Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
							}
				    		break;
			        }
		        }//For loop end
			}//Main
      	}); 
		
		nextButton.setOnTouchListener(new OnTouchListener() {
	  		  
	   		 public boolean onTouch(View v, MotionEvent event) {
	   			imagebuttonClickEffect(v, event);
	   			 	return false;
	   		 }	
	   	  });
		
		
		// Finds the current quote by id and shows the one before it. At index 0 it only sets temp
		// to the same id again and shows a toast.
		preButton.setOnClickListener(new OnClickListener() {
        	  	
      	   //previous button	
  			public void onClick(View v) {
  				
  				int idx;
  				 for(idx = 0; idx < objLen.length; idx++)
   		        {
  					if(objLen[idx]==temp)
  					{
  						if (Integer.parseInt(strTextAlignment) == 1){
				    			desc.setGravity(Gravity.LEFT);
				        		author.setGravity(Gravity.LEFT);
				    		}else if (Integer.parseInt(strTextAlignment) == 2){
				    			desc.setGravity(Gravity.CENTER);
				        		author.setGravity(Gravity.CENTER);
				    		}else if (Integer.parseInt(strTextAlignment) == 3){
				    			desc.setGravity(Gravity.RIGHT);
				        		author.setGravity(Gravity.RIGHT);
				    		}
  						
  						if(idx==0)
  						{
  							 temp = (int) objLen[idx];
  							 
  							 nSelectedQuoteID = (int) temp;
  							 Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
  						}
  						else
  						{
  							idx=idx-1;
  							 temp = (int) objLen[idx];
  							 // Both branches of this test draw the quote at idx in the same way.
  							 if(idx==0)
  							 {
  								 String str = Quot[idx];
  								 str = str.substring(0, str.length() / 2);
  								 //checking fav
  								 c = (Cursor) helperId.checkdata(str, Auth[idx]);
  								 
  								 if(c!=null && c.getCount()>0)
 								    {
 								    	imageView.setImageResource(R.drawable.star);
 								    	if(Integer.parseInt(strSavable)==0)
 							    			desc.setText(Html.fromHtml(Quot[idx]));
 							    		else
 							    			desc.setText(Quot[idx]);
 								    	author.setText(Auth[idx]);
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
 								    	imageView.setImageResource(R.drawable.sstar);
 								    	if(Integer.parseInt(strSavable)==0)
							    			desc.setText(Html.fromHtml(Quot[idx]));
							    		else
							    			desc.setText(Quot[idx]);
 								    	author.setText(Auth[idx]);
 								    	desc.setTextColor(ColorDialogPreference.color);
 								    	desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
 								    	author.setTypeface(Typeface.SERIF, QuoteHelper.style);
 								    	author.setTextColor(ColorDialogPreference.color);
 								    	desc.setTextSize(QuoteHelper.size);
 								    	author.setTextSize(QuoteHelper.size);
 								    	if(c!=null)
 								    		c.close();
 								    }
  								    nCurrQuotePos = idx;
  						      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
  						      		quoteNo.setText(strQuoteNo);
  						      		spinQuoteAuthor.setSelection(nCurrQuotePos);
									
  							 }else{
  							 
			  				 String str = Quot[idx];
							 str = str.substring(0, str.length() / 2);
							 c = (Cursor) helperId.checkdata(str, Auth[idx]);
							 
							 if(c!=null && c.getCount()>0)
							    {
							    	imageView.setImageResource(R.drawable.star);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									author.setText(Auth[idx]);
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
							    	imageView.setImageResource(R.drawable.sstar);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									author.setText(Auth[idx]);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									if(c!=null)
										c.close();
								}
							    nCurrQuotePos = idx;
					      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
								
					      		quoteNo.setText(strQuoteNo);
					      		spinQuoteAuthor.setSelection(nCurrQuotePos);
  							}
  						}
  						break;
  					}
   		        }//For loop end
        	}
      	}); 
		
		preButton.setOnTouchListener(new OnTouchListener() {
	  		  
	   		 public boolean onTouch(View v, MotionEvent event) {
	   			imagebuttonClickEffect(v, event);
	   			 	return false;
	   		 }	
	   	  });
		
		
		// Advances the shared page counter before the request so QuoteSoap asks for the next page.
		// With no network, the counter is left alone.
		next50Button.setOnClickListener(new OnClickListener() { 
  			//connect to server to get the next page of messages
			public void onClick(View v) {
				boolean isConnected = isNetworkAvailable();
				if(isConnected)
				{
					QuoteHelper.category2PageNum = QuoteHelper.category2PageNum + 1;
					connect();
				}
				else
				{
					 // The raw 1 is the duration argument, equal to Toast.LENGTH_LONG.
					 Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", 1).show();
				}//else end
			}//main
  		}); 
 		
 		next50Button.setOnTouchListener(new OnTouchListener() {
	  		  
	   		 public boolean onTouch(View v, MotionEvent event) {
	   			imagebuttonClickEffect(v, event);
	   			 	return false;
	   		 }	
	   	  });
		
   }//end of onCreate
    
    /**
     * Returns true when any network whose type name is WIFI or MOBILE is connected. Networks with
     * other type names are not counted.
     */
    private boolean isNetworkAvailable() {
    	
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnectedWifi = false;
       boolean isConnectedMobile = false;
        
        NetworkInfo[] netInfoAll = conMgr.getAllNetworkInfo();
       for(NetworkInfo netInfo: netInfoAll)
       {
    	   
    	    if(netInfo.getTypeName().equalsIgnoreCase("WIFI"))
           if(netInfo.isConnected())
           	isConnectedWifi=true;
           if(netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
           if(netInfo.isConnected())
        	isConnectedMobile=true;
       }
		return isConnectedWifi || isConnectedMobile;	
    }
    
	// Shows the quote chosen in the spinner, respecting the free message limit.
	void spinnerSelectQuote(int nSelWord){
		// With a nonzero strMaxFreeMsgs, indexes at or past the limit are refused and the spinner
		// is put back on nCurrQuotePos. With a limit of 10, index 10 (the 11th quote) is refused
		// and index 9 is shown. A limit of 0 takes the second branch, which does the same display
		// work without any check.
		if(Integer.parseInt(strMaxFreeMsgs)!=0)
		{
			if(nSelWord >= Integer.parseInt(strMaxFreeMsgs))
			{
				Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
				spinQuoteAuthor.setSelection(nCurrQuotePos);
			}else{
			
				// Updating temp lets next and previous continue from the chosen quote.
				temp = (int) objLen[nSelWord];
				nSelectedQuoteID =(int) temp;
				nCurrQuotePos = nSelWord;
				String strQuoteNo = String.format("%d/%d", nSelWord + 1, objLen.length); // 1/50
				
				quoteNo.setText(strQuoteNo);
				
				String str = Quot[nSelWord];
				str = str.substring(0, str.length() / 2);
				c = (Cursor) helperId.checkdata(str, Auth[nSelWord]);
				
				if(c!=null && c.getCount()>0)
			    {
			    	imageView.setImageResource(R.drawable.star);
					// Same HTML rule as elsewhere: savable 0 parses markup, and any other value
					// shows the raw text.
					desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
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
			    	imageView.setImageResource(R.drawable.sstar);
					desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
					author.setText(Auth[nSelWord]);
					desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
					desc.setTextColor(ColorDialogPreference.color);
					author.setTextColor(ColorDialogPreference.color);
					author.setTypeface(Typeface.SERIF, QuoteHelper.style);
					desc.setTextSize(QuoteHelper.size);
					author.setTextSize(QuoteHelper.size);
					if(c!=null)
						c.close();
				}
			}//else
		}else{
			
			temp = (int) objLen[nSelWord];
			nSelectedQuoteID =(int) temp;
			nCurrQuotePos = nSelWord;
			String strQuoteNo = String.format("%d/%d", nSelWord + 1, objLen.length); // 1/50
			
			quoteNo.setText(strQuoteNo);
			
			String str = Quot[nSelWord];
			str = str.substring(0, str.length() / 2);
			c = (Cursor) helperId.checkdata(str, Auth[nSelWord]);
			
			if(c!=null && c.getCount()>0)
		    {
		    	imageView.setImageResource(R.drawable.star);
				desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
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
		    	imageView.setImageResource(R.drawable.sstar);
				desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
				author.setText(Auth[nSelWord]);
				desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
				desc.setTextColor(ColorDialogPreference.color);
				author.setTextColor(ColorDialogPreference.color);
				author.setTypeface(Typeface.SERIF, QuoteHelper.style);
				desc.setTextSize(QuoteHelper.size);
				author.setTextSize(QuoteHelper.size);
				if(c!=null)
					c.close();
			}
		}//else
	}
	/**
	 * Each call creates a new task, because an AsyncTask instance can run only once.
	 */
	protected void connect(){
		
		QuoteSoap t = new QuoteSoap();
		t.execute();
	}
	
	/**
	 * On press, darkens the drawable by multiplying it with translucent black; on release or
	 * cancel, clears the filter. invalidate forces a redraw so the change shows at once. The cast
	 * requires v to be an ImageButton.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event)
	   {
	  		 switch(event.getAction()) 
	  		 { 
	  		 	case MotionEvent.ACTION_DOWN: {
	  		 			ImageButton view = (ImageButton) v; 
	  		 			view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY); 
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
	 * Same press effect for ImageView targets; the two methods differ only in the cast.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event)
	   {
	  		 switch(event.getAction()) 
	  		 { 
	  		 	case MotionEvent.ACTION_DOWN: {
	  		 			ImageView view = (ImageView) v; 
	  		 			view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY); 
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
	   * Every touch reaches the gesture filter first, so swipes are seen even when they start over
	   * buttons or text. The event is still dispatched normally afterwards.
	   */
	  @Override
	  public boolean dispatchTouchEvent(MotionEvent me){
	        // Call onTouchEvent of SimpleGestureFilter class
	        this.detector.onTouchEvent(me);
	         return super.dispatchTouchEvent(me);
	     }
	
	  /**
	   * Direction codes come from SimpleGestureFilter: 3 moves next, 4 moves previous, and any
	   * other code is ignored.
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
	          
	         }
	     }
	

	  /**
	   * Swipe version of the next button, with the same free-limit scan, plus an interstitial ad
	   * on some positions.
	   */
	  void OnMoveNext(){
	      for(int idx = 0; idx < objLen.length; idx++)
		        {
		  			//free version limits the number of messages
					if(Integer.parseInt(strMaxFreeMsgs)!=0)
					{
						if(idx >= Integer.parseInt(strMaxFreeMsgs)-1)
						{
							Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
							break;
						}
					}
					
					if(objLen[idx]==temp)
			        {
			    		idx=idx+1;
			    		if (Integer.parseInt(strTextAlignment) == 1){
			    			desc.setGravity(Gravity.LEFT);
			        		author.setGravity(Gravity.LEFT);
			    		}else if (Integer.parseInt(strTextAlignment) == 2){
			    			desc.setGravity(Gravity.CENTER);
			        		author.setGravity(Gravity.CENTER);
			    		}else if (Integer.parseInt(strTextAlignment) == 3){
			    			desc.setGravity(Gravity.RIGHT);
			        		author.setGravity(Gravity.RIGHT);
			    		}
			    		
			    		if (idx < objLen.length)
			    		{
							 temp = (int) objLen[idx];
							 
							 nSelectedQuoteID = (int) temp;
							 
							 String str = Quot[idx];
							 str = str.substring(0, str.length() / 2);
							 c = (Cursor) helperId.checkdata(str, Auth[idx]);
							 
							 if(c!=null && c.getCount()>0)
							    {
							    	imageView.setImageResource(R.drawable.star);
									if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									
									author.setText(Auth[idx]);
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
							    	imageView.setImageResource(R.drawable.sstar);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									
									author.setText(Auth[idx]);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									if(c!=null)
										c.close();
								}
							    nCurrQuotePos = idx;
					      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
								
					      		quoteNo.setText(strQuoteNo);
					      		spinQuoteAuthor.setSelection(nCurrQuotePos);
				      		
							 //show an interstitial ad on every fifth message position
					      	 if((nCurrQuotePos % 5) == 0){
					      		if(w2qInterstitialAd.isLoaded()){
					      			w2qInterstitialAd.show();
					      		}else{
					      			AdRequest adRequestInterstitial = new AdRequest.Builder().build();
					      			w2qInterstitialAd.loadAd(adRequestInterstitial);
					      		}
					      	}
			    		}
			    		else{
						  Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
			    		}
			    		break;
			        }
		        }//For
	  }
	  
	  /**
	   * Swipe version of the previous button, with the same rules, including the toast at index 0.
	   */
	  void OnMovePrevious(){
		  for(int idx = 0; idx < objLen.length; idx++)
		    {
				if(objLen[idx]==temp)
				{
					if (Integer.parseInt(strTextAlignment) == 1){
		    			desc.setGravity(Gravity.LEFT);
		        		author.setGravity(Gravity.LEFT);
		    		}else if (Integer.parseInt(strTextAlignment) == 2){
		    			desc.setGravity(Gravity.CENTER);
		        		author.setGravity(Gravity.CENTER);
		    		}else if (Integer.parseInt(strTextAlignment) == 3){
		    			desc.setGravity(Gravity.RIGHT);
		        		author.setGravity(Gravity.RIGHT);
		    		}
					
					if(idx==0)
					{
						 temp = (int) objLen[idx];
						 
						 nSelectedQuoteID = (int) temp;
						 Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
					}
					else
					{
						idx=idx-1;
						 temp = (int) objLen[idx];
						 if(idx==0)
						 {
							 String str = Quot[idx];
							 str = str.substring(0, str.length() / 2);
							 c = (Cursor) helperId.checkdata(str, Auth[idx]);
							 
							 if(c!=null && c.getCount()>0)
							    {
							    	imageView.setImageResource(R.drawable.star);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
							    	
							    	author.setText(Auth[idx]);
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
							    	imageView.setImageResource(R.drawable.sstar);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
							    	
							    	author.setText(Auth[idx]);
							    	desc.setTextColor(ColorDialogPreference.color);
							    	desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							    	author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							    	author.setTextColor(ColorDialogPreference.color);
							    	desc.setTextSize(QuoteHelper.size);
							    	author.setTextSize(QuoteHelper.size);
							    	if(c!=null)
							    		c.close();
							    }
							 nCurrQuotePos = idx;
					      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
								
					      		quoteNo.setText(strQuoteNo);
								spinQuoteAuthor.setSelection(nCurrQuotePos);
						 }else{
						 
			  				 String str = Quot[idx];
							 str = str.substring(0, str.length() / 2);
							 c = (Cursor) helperId.checkdata(str, Auth[idx]);
							 
							 if(c!=null && c.getCount()>0)
							    {
							    	imageView.setImageResource(R.drawable.star);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									author.setText(Auth[idx]);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
							    	c.close();
							    }
							    else
							    {
							    	imageView.setImageResource(R.drawable.sstar);
							    	if(Integer.parseInt(strSavable)==0)
						    			desc.setText(Html.fromHtml(Quot[idx]));
						    		else
						    			desc.setText(Quot[idx]);
									author.setText(Auth[idx]);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									if(c!=null)
										c.close();
								}
							    nCurrQuotePos = idx;
					      		String strQuoteNo = String.format("%d/%d", nCurrQuotePos + 1, objLen.length); // 1/50
								
					      		quoteNo.setText(strQuoteNo);
								spinQuoteAuthor.setSelection(nCurrQuotePos);
						}
					}
					break;
				}
		    }//For loop end
	}

	@Override
	public void onDoubleTap() {
		 // A double tap only shows a toast.
		 Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	  /**
	   * Reapplies the shared color, style and size, so values changed while another screen was in
	   * front show on return. The banner resumes along with the activity.
	   */
	  @Override
	  protected void onResume(){
		  super.onResume();
		  // Resume the AdView.
		  adView.resume();
		  desc.setTextColor(ColorDialogPreference.color);
		  author.setTextColor(ColorDialogPreference.color);
		  
		  desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		  author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		  
		  desc.setTextSize(QuoteHelper.size);
	      author.setTextSize(QuoteHelper.size);
		  
	  }

	/**
	 * Fetches the next page of quotes. onPreExecute blocks the screen with a progress dialog.
	 * doInBackground makes the SOAP call and reduces the reply to a Results fragment, null or a
	 * status string. onPostExecute opens CategoryResultsActivity with that result.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A non-cancelable, indeterminate dialog. onPause dismisses it and sets the field to
			// null, which is why onPostExecute checks for null.
			progressDialog = new ProgressDialog( context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
		@Override
		protected void onProgressUpdate(Integer... progress) {
		}
        @Override
        protected void onPostExecute(String result) 
        {
        	if(progressDialog!=null)
				progressDialog.dismiss();
			
		    // Carries the category, type, alignment, savable, limit and greeting settings forward
		    // along with the result. The result may be a Results fragment, null or ServerDown.
		    Intent intent=new Intent(getApplicationContext(),CategoryResultsActivity.class);
			//passing bundle values.
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionCategoryTOPIC", strCategory2Topic);
			
			intent.putExtra("CATEGORYID1",strCategoryId1);
       	    intent.putExtra("CATEGORYID2",strCategoryId2);
       	    intent.putExtra("MSGTYPE",strMsgType);
       	    intent.putExtra("TEXTALIGNMENT",strTextAlignment);
       	    intent.putExtra("ISSAVABLE",strSavable);
       	    intent.putExtra("MAXFREEMSGS",strMaxFreeMsgs);
       	    intent.putExtra("ISGREETING",nIsGreeting);
       	    // CLEAR_TOP reuses a results activity already in the task, finishing this one and any
       	    // others above it.
       	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

        }//onPost
		@Override
		protected String doInBackground(Context... params) {
			
			strCategory2Topic = strCategory2Topic.trim();
			// Starts from the previous result; every path below replaces it.
			String resTxt = resultXML;
			String resMsg = null;
	     	  try 
	     	  {
	     		 //Search request.
	     		String sr = "<Parameters>"
		 			+"<Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
		 			+"<Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
		 			+"<Parameter ParameterId=\"7\" value=\""+strCategoryId2+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
		 			+"<Parameter ParameterId=\"9\" value=\""+strMsgType+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /> "
		 			+"<Parameter ParameterId=\"100\" value=\""+QuoteHelper.category2PageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" />"
		 		+"</Parameters>";
	     		
	     		sr = sr.trim();
	     		// The password sent with the request is a checksum of the trimmed request text, so
	     		// any change to sr changes it too.
	     		String password = getHashValue(sr);
	     		SoapObject request = new SoapObject( NAMESPACE, METHOD_NAME );
	     		request.addProperty( "SearchRequest", sr );
	     		request.addProperty( "UserName", "sa" );
	     		request.addProperty( "Password", password );
	     		SoapSerializationEnvelope envelope =
	     		new SoapSerializationEnvelope( SoapEnvelope.VER11 );
	     		// dotNet switches ksoap2 to the .NET-style encoding that an ASMX service expects.
	     		envelope.dotNet = true;
	     		envelope.setOutputSoapObject( request );
	     		HttpTransportSE httpTransport = new HttpTransportSE( URL );
	     		httpTransport.debug = true;
	     		try 
	     		{
	     		// An I/O or XML parse failure is caught here and only recorded in resMsg.
	     		// Execution then reads bodyIn, and a null body yields ServerDown.
	     		httpTransport.call( SOAP_ACTION, envelope );
	     		} catch( IOException e ) 
	     		{
	     			resMsg = e.toString();
	     		} catch( XmlPullParserException e ) 
	     		{
	     			resMsg = e.toString();
	     		}
	     		 SoapObject result = (SoapObject) envelope.bodyIn;                             
	     	     String strRetVal = null;
	     	     String searchres = null;  
	     	   	 String parsestring = "<Results>";
	     	  String parsestring1 = "</Results>";
	     	  String noRecords = "<Results />";
	     	     
	     	     int m;
	     	     
	     	     
	     	     if(result != null){
	     	    	   
	         		
	     	    	 for(int i = 0; i < result.getPropertyCount(); i++)
		              {
	        		   strRetVal = result.toString();
	        		 // indexOf returns -1 when a tag is absent, and both m and n must be above 0
	        		 // for a match. The substring runs from the opening tag up to, but not
	        		 // including, the closing tag.
	        		 m = strRetVal.indexOf(parsestring);
	        		   int n = strRetVal.indexOf(parsestring1);
	        		   
	        		 
	        			   	if(m > 0 && n > 0)
	        			    {
	        					searchres = strRetVal.substring(m, n);
	        			    }
	        		   	  
	        	   }
	     	      
	     	    	if(searchres != null){
	     	    		// Appends the closing tag that substring cut off, giving a complete
	     	    		// Results element.
	     	    		searchres = searchres + parsestring1;
	 	    			resTxt = searchres;
	 	    		}else{
	 	    			
	 	    			 // With no Results element, resTxt ends as null whether or not the
	 	    			 // empty-results marker is present.
	 	    			 int s1 = strRetVal.indexOf(noRecords);
	 	    			 
	 	    				if(s1 > 0){
	 	    					resTxt = null;
	 	    				}
	     	    		
	     	        	resTxt = null;
	 	    		}
	     	     }else{
	     	    	 // A null body, as after a failed call, is reported as ServerDown.
	     	    	 resTxt = "ServerDown";
	     	     }
	        		   
	     	      
	     		} catch( Exception e ) 
	     		{
	     			// Any other exception also yields ServerDown and dismisses the dialog.
	     			resMsg = e.toString();
	     			resTxt = "ServerDown";
	     	   		
	     	   		if(progressDialog != null)
	     	   			progressDialog.dismiss();
	     	   		
	     	   		
	     	  }
	     	  // The outcome is stored in resultXML as well as returned.
	     	  resultXML = resTxt;
	     	  return resultXML;

		}//doInBack
		
		  /**
		   * Folds the text plus a fixed suffix into an int. The first two characters are skipped;
		   * even indexes compute cs*17 + char and odd ones cs/13 + char, with ordinary int
		   * wrap-around. Starting from 7, 'a' (97) at index 2 gives 7*17+97 = 216, then 'b' (98)
		   * at index 3 gives 216/13+98 = 16+98 = 114. The decimal string of the final value is
		   * returned.
		   */
		  protected String getHashValue(String item) 
		  {
			  
			  item = item.concat("HASH_SALT");
			  Integer cs = 7;
			  for (int index = 0; index < item.length(); index++) 
			  {
				  if (index > 1) 
				  {
					  if (index%2==0)
					  {
						  cs = (cs*17) + (item.charAt(index));
					  }
					  else
					  {
						  cs = (cs/13) + (item.charAt(index));
					  }
				  }
			  }
			  return cs.toString();
		  }
		
	}//QuoteSoap end.
	
	  //Menu
	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
	
			// Both entries go in group 0 with order 0, using the ids that onMenuItemSelected
			// switches on.
			menu.add(0, menu1, 0,"Settings").setIcon(R.drawable.settings);
			menu.add(0, menu2, 0,"Home").setIcon(R.drawable.home1);
			return super.onCreateOptionsMenu(menu);
		}	
		
		/**
		 * Settings opens the preference screen; Home returns to HomeActivity with CLEAR_TOP. Both
		 * cases then fall through to the superclass.
		 */
		@Override
		public boolean onMenuItemSelected(int featureId, MenuItem item) {
			
			switch (item.getItemId()) {
			
			case menu1:
			      startActivity(new Intent(this,Way2QuotesDialogPreferenceSettings.class));
			break;
			
			case menu2:
				 Intent i=new Intent(getApplicationContext(),HomeActivity.class);
		    	  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	  startActivity(i);
			break;
		}
			
			return super.onMenuItemSelected(featureId, item);
		}
		
		@Override
		protected void onDestroy() {
		    // Destroy the AdView.
		    adView.destroy();
		    super.onDestroy();
		}
		
		@Override
		protected void onPause() {
			super.onPause();

		    adView.pause();
			// Dismissing the dialog and setting the field to null means a task that finishes later
			// sees null and skips its own dismiss.
			if(progressDialog != null){
				progressDialog.dismiss();
			}
			progressDialog=null;
		}

		int size;
		/**
		 * Id of the quote on screen; navigation and the star toggle read it.
		 */
		int temp;
		String strCategory2Topic;
		
		/**
		 * 0-based index of the shown quote in objLen, Auth and Quot, mirrored by the spinner
		 * selection.
		 */
		int nCurrQuotePos = 0; 
		
		public String res = null;
		/**
		 * Last QuoteSoap outcome, also used as the starting value in doInBackground.
		 */
		public String resultXML;
		int nSelectedQuoteID = 0;
		public int nCategoryId2 = 0; 
		public int nMsgType = 0;
		
		/**
		 * strTextAlignment, strSavable and strMaxFreeMsgs are parsed with parseInt where used, so
		 * each must hold an integer string. The category and type strings go straight into the
		 * search XML.
		 */
		public String strCategoryId2 = null;
		public String strMsgType = null;
		public String strCategoryId1 = null;
		public String strTextAlignment = null;
		public String strSavable = null;
		public String strMaxFreeMsgs = null;
		/**
		 * Greeting flag passed on to the card screen and the results screen.
		 */
		public int nIsGreeting = 0;
}
