/*
 * Shows one quote at a time from parallel arrays of IDs, texts and authors passed in the launching
 * Intent. A shared position (`temp` for the shown ID, `nCurrQuotePos` for its index) is moved by
 * the next/previous buttons, swipes and a spinner, and each path renders the quote the same way.
 * On every move, `DatabaseHelper.checkdata` is queried to decide whether the star shows the quote
 * as saved; tapping the star adds or removes that saved entry. The "next 50" button bumps a shared
 * page number in `QuoteHelper` and runs `QuoteSoap`, which posts a SOAP search and hands the
 * extracted results XML, plus the session extras, to `ProverbResultsActivity`.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ProverbDetails extends Activity implements SimpleGestureFilter.SimpleGestureListener
{
	  /**
	   * SOAP method name, namespace, endpoint and action header. `QuoteSoap.doInBackground`
	   * combines them into one request; the action must match the method inside the namespace for
	   * the service to route the call.
	   */
	  private static final String METHOD_NAME = "GetSessionLimitedBooksList";
	    private static final String NAMESPACE = "http://quote-service.example/";
	    private static final String URL = "http://quotes-host.example/QuoteService/Service.asmx";
	    private static final String SOAP_ACTION = "http://quote-service.example/GetSessionLimitedBooksList";
	    public String res=null;
	    /**
	     * Result of the last page request: the extracted `<Results>` XML, null when nothing was
	     * found or an exception occurred, or "ServerDown" when the response had no body.
	     */
	    public String resultXML;
	    /**
	     * Quote text and author views, looked up inside the bundle block of `onCreate`; every
	     * listener and navigation method writes to them, and their current text is what gets
	     * shared, copied or saved.
	     */
	    TextView desc,author;
	    Bundle bundle;
	    ImageView imageAlignment;
	    ImageView imageView;
	    String strProverbTopic; // Session Based
	    String strCategory2Topic; // Session Based
	    private ProgressDialog progressDialog;
	    /**
	     * The activity itself, captured for the share dialog and the progress dialog, which need
	     * an activity context rather than the application context.
	     */
	    final Context context=this;
	    /**
	     * Parallel to `objLen`: index i of `Quot` and `Auth` holds the text and author of the
	     * quote whose ID is `objLen[i]`.
	     */
	    String[] Auth,Quot;
	    /**
	     * Single cursor field reused by every saved-state lookup; each path that reassigns it
	     * closes it again after reading its count.
	     */
	    Cursor c;
	    /**
	     * `temp` is the ID of the quote on screen, and navigation finds the current index by
	     * scanning `objLen` for it; `size` only comes from the "Size" extra.
	     */
	    int temp,size,fid;
	    DatabaseHelper helperId;
	    /**
	     * Quote IDs in display order, taken from the "Length" extra; its length is the number of
	     * quotes in this page and drives every loop and the "n/total" counter.
	     */
	    int []objLen;
	   	int nSelectedQuoteID = 0;
	   	public int nCategoryId2 = 0;
	    public int nMsgType =0;
	    public String strCategoryId2 = null;
	    public String strMsgType = null; 
	    public String strCategoryId1 = null;
	    public String strTextAlignment = null; 
	    public String strSavable =null; 
	    public String strMaxFreeMsgs =null; 
	    public String strTotalMsgs = null;
	    /**
	     * Zero-based index of the quote shown, kept in step with the spinner selection and the
	     * counter text.
	     */
	    int nCurrQuotePos=0;
	    Spinner spinQuoteAuthor;
	    TextView quoteNo;
	   	String author1, desc1;
	   	ImageButton nextButton;
	   	ImageButton preButton;
	   	ImageButton next50Button;
	   	ImageButton next,previous;
	    ImageView icon;
	    ImageView cardimagetypeopen;
	    private Context mainContext;
		/**
		 * Option menu item IDs, checked in `onMenuItemSelected`.
		 */
		private static final int menu1 = Menu.FIRST;
		private static final int menu2 = Menu.FIRST + 1;
		/**
		 * Receives every touch from `dispatchTouchEvent` and calls back `onSwipe` and
		 * `onDoubleTap`.
		 */
		private SimpleGestureFilter detector;
		private InterstitialAd w2qInterstitialAd;
		AdView adView=null;
	
	/**
	 * Builds the screen in a fixed order: window features and layout, ads, views, then the quote
	 * data from the extras, the spinner, the initial star state, the text styling, and finally all
	 * click and touch listeners. The listeners read `desc` and `author`, which are only looked up
	 * further down, so they work because they run after `onCreate` returns.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {	
        super.onCreate(savedInstanceState);
        // A custom title must be requested before `setContentView`; the title layout itself is
        // applied with `setFeatureInt` afterwards.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		 setContentView(R.layout.smsdetailsdisplay);
		 detector = new SimpleGestureFilter(this,this);
		
		 adView = (AdView)this.findViewById(R.id.adViewBannerQuotes);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
	    	
       imageView=(ImageView)findViewById(R.id.imageView1);
	   icon=(ImageView)findViewById(R.id.icon);
	   nextButton=(ImageButton)findViewById(R.id.imageButtonn2);
	  
	   preButton=(ImageButton)findViewById(R.id.imageButtonp1);
	   next50Button=(ImageButton)findViewById(R.id.imageBtnNext50);
	   spinQuoteAuthor=(Spinner)findViewById(R.id.spinnerQuoteAuthor);
	   quoteNo=(TextView)findViewById(R.id.textQuoteNo);
	
	   // A colour of 0 is treated as not yet chosen, so text defaults to white; any colour already
	   // picked stays as it is.
	   if(ColorDialogPreference.color == 0)
		   ColorDialogPreference.color = Color.rgb(255, 255, 255);
		   
       cardimagetypeopen=(ImageView)findViewById(R.id.icon1);
 	   cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
 	   // Opening the card screen needs a connected network; the quote and author are passed joined
 	   // by a newline under the key "fq".
 	   cardimagetypeopen.setOnClickListener(new View.OnClickListener(){// Listening to button event
         @Override
         public void onClick(View arg0) {
        	 boolean b=isNetworkAvailable();
        	 if(b == true)
        	 {
         Intent intent=new Intent(getApplicationContext(),CardItemActivity.class);
         String d= desc.getText().toString()+"\n"+author.getText().toString();
      	 intent.putExtra("fq",d);
          startActivity(intent);
        	 }
        	 else
        	 {
        		 Toast.makeText(getApplicationContext(),"No Internet connection to display cards",Toast.LENGTH_SHORT).show(); 
        	 }
         }
       });
 	  // Each touch listener only tints the image and returns false, so the event still reaches the
 	  // click listener.
 	  cardimagetypeopen.setOnTouchListener(new View.OnTouchListener(){
          public boolean onTouch(View v, MotionEvent event) 
          {
          	imageviewClickEffect(v,event);
              return false;
          }
      });
 	  // The interstitial is requested once here; `OnMoveNext` shows it on every fifth position, or
 	  // requests a new one if it has not loaded yet.
 	  w2qInterstitialAd = new InterstitialAd(this);
 	  w2qInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
 	  w2qInterstitialAd.setAdListener(new AdListener() {
 		  @Override
 		  public void onAdLoaded() {
 		  }
		  
		  @Override
 		  public void onAdFailedToLoad(int errorCode) {
 		  }
 	  });
 	  AdRequest adRequestInterstitial = new AdRequest.Builder().build();
 	  w2qInterstitialAd.loadAd(adRequestInterstitial);
	   
		helperId = new DatabaseHelper(this);
		bundle = getIntent().getExtras();
		// The arrays sized from "Size" are replaced by the bundle's own arrays a few lines below,
		// so all later loops rely on `objLen.length`, not on `size`.
		size=bundle.getInt("Size");
	objLen= new int[size];
	   Auth=new String[size];
	   Quot=new String[size];
	   objLen=bundle.getIntArray("Length");
	   Auth= bundle.getStringArray("AuthLength");
	   Quot= bundle.getStringArray("QutLength");
	   
	   // These session strings are carried unchanged to the next page request in
	   // `QuoteSoap.onPostExecute`. `TEXTALIGNMENT`, `ISSAVABLE` and `MAXFREEMSGS` are later read
	   // with `Integer.parseInt`, so they must hold integer text.
	   strProverbTopic=bundle.getString("sessionProverbTOPIC"); // Session Based
	   strCategory2Topic=bundle.getString("sessionCategoryTOPIC"); // Session Based
	   strCategoryId1=bundle.getString("CATEGORYID1"); 
	   strCategoryId2 = bundle.getString("CATEGORYID2"); 
	   strMsgType = bundle.getString("MSGTYPE"); 
	   strTextAlignment = bundle.getString("TEXTALIGNMENT"); 
	   strSavable = bundle.getString("ISSAVABLE"); 
	   strMaxFreeMsgs = bundle.getString("MAXFREEMSGS"); 
	   strTotalMsgs = bundle.getString("TOTALMSGS"); 
	   // Position of the tapped quote in the list, defaulting to the first one when the extra is
	   // absent.
	   nCurrQuotePos = bundle.getInt("POSITION", 0); 
	   
	   int nLength = objLen.length;
		// Paging is offered only when this page holds at least 50 quotes; for example, a page of
		// 49 disables the button.
		if (nLength < 50) {
			next50Button.setEnabled(false);
			
			} else {
			next50Button.setEnabled(true);
			
		}
	   // Finds the index of the opened quote's ID and queries its saved state. The key is the
	   // first half of the text (integer division, so 41 characters give 20) plus the author. If
	   // no ID matches, `c` stays null and the star shows as unsaved.
	   int currentQuote = Integer.parseInt(bundle.getString("ID"));
	   nSelectedQuoteID = currentQuote;
	   for(int j=0;j<objLen.length;j++)
		{
			if(objLen[j]==currentQuote)
			{
				if(j < objLen.length)
				{
			
					String strQuote =Quot[j];
					 strQuote = strQuote.substring(0, strQuote.length() / 2);
					c = helperId.checkdata(strQuote,Auth[j]);
			  }
			}
		 }
	// spinner
	   List<String> listTrimQuotes = new ArrayList<String>();
	   List<String> listQuotes = new ArrayList<String>();
	   // `Arrays.asList` gives fixed-size list views over the arrays, which is enough here because
	   // they are only read by index.
	   listQuotes = Arrays.asList(Quot);
	   List<String> listAuthors = new ArrayList<String>();
	   listAuthors = Arrays.asList(Auth);
	   
	   for(int i=0;i<listQuotes.size();i++)
	   {
		    String strQuoteAuthor = "";
		   String tempQuote = listQuotes.get(i);
		   String tempAuthor = listAuthors.get(i);
		   if(tempQuote.length() > 20)
			 strQuoteAuthor = tempQuote.substring(0, 20) + " - " + tempAuthor;   
		   else
			 strQuoteAuthor = tempQuote + " - " + tempAuthor;   
		   if(strQuoteAuthor.length() > 50)
			strQuoteAuthor = strQuoteAuthor.substring(0, 50);
			 
		   listTrimQuotes.add(strQuoteAuthor);
	   }
	   
	   ArrayAdapter<String> quotesAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, listTrimQuotes);
	   quotesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	   spinQuoteAuthor.setAdapter(quotesAdapter);
	   
	   // The spinner starts on the opened quote; later picks go through `spinnerSelectQuote`,
	   // which applies the free-message limit.
	   spinQuoteAuthor.setSelection(nCurrQuotePos);
	   spinQuoteAuthor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		   
		   @Override
		   public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			  
				spinnerSelectQuote(arg2);
		   }

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	});
		
	{
		// The star is filled if the lookup found a saved row and empty otherwise; the cursor is
		// closed in both cases.
		if (( c != null) && (c.getCount()>0))
		{
			imageView.setImageResource(R.drawable.star);
					
			c.close();
		}
		else
		{
			imageView.setImageResource(R.drawable.sstar);
			if (c != null)
				c.close();
		}
	}
	
		if (bundle != null) {
			desc = (TextView) findViewById(R.id.textView1);
			author = (TextView) findViewById(R.id.textView2);
			// An `ISSAVABLE` of 0 renders the text as HTML; any other value shows it as plain
			// text. The same rule is repeated on every navigation path.
			if (Integer.parseInt(strSavable) == 0)  
		   	   	desc.setText(Html.fromHtml(bundle.getString("DESC")));
			else
				desc.setText(bundle.getString("DESC"));
				
			author.setText(bundle.getString("AUTHOR"));
			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
			author.setTypeface(Typeface.SERIF,QuoteHelper.style);
		    // Counter text is one-based; for example, index 2 in a 120-quote page shows "3/120".
		    String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
		    quoteNo.setText(strQuoteNo);
		     
		    // A size of 0 means none has been chosen yet, so it is derived from the screen height
		    // and stored in the static helper for later screens: over 801 px gives 20, 481–801
		    // gives 18, and 480 or less gives 16. For example, an 800 px tall display gets 18.
		    // Style 3 is `Typeface.BOLD_ITALIC`.
		    if(QuoteHelper.size != 0)
			{
				desc.setTextSize(QuoteHelper.size);
				author.setTextSize(QuoteHelper.size);
			}
			else
			{
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int height = dm.heightPixels;
				if(height>801)
			    	  QuoteHelper.size=20.0f;
			    	  else if(height > 480 && height <= 801)
			    		  QuoteHelper.size=18.0f;
			    	  else if(height <= 480 )
			    		  QuoteHelper.size=16.0f;
			    	  
				desc.setTextSize(QuoteHelper.size);
				author.setTextSize(QuoteHelper.size);
			         QuoteHelper.style=3;
				 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
		        author.setTypeface(Typeface.SERIF,QuoteHelper.style);
			}
		
			// 1 aligns the quote left and 2 centres it; any other value leaves the layout's
			// gravity as it is. Only the quote text is changed here.
			if (Integer.parseInt(strTextAlignment) == 1)
				desc.setGravity(Gravity.LEFT);
			else if (Integer.parseInt(strTextAlignment) == 2)
				desc.setGravity(Gravity.CENTER);
			
			// When saving is not allowed, the star stays invisible, so its click listener cannot
			// be reached.
			if (Integer.parseInt(strSavable) == 0)
				imageView.setVisibility(View.INVISIBLE);
		}
	    
		ImageButton imageButton = (ImageButton)findViewById(R.id.header); //home    
    	imageButton.setOnClickListener(new View.OnClickListener(){
    		@Override   
            public void onClick(View v){
                // `FLAG_ACTIVITY_CLEAR_TOP` returns to an existing `HomeActivity` in the task,
                // finishing the screens stacked above it.
                Intent i = new Intent(getApplicationContext(),HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
		
	});			
    	  imageButton.setOnTouchListener(new View.OnTouchListener(){
              public boolean onTouch(View v, MotionEvent event){
            	  imagebuttonClickEffect(v,event);
                  return false;
              }
          });	
    	  ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner); //w2q 
    	    	imgBtnW2Q.setOnClickListener(new View.OnClickListener(){
    	    		@Override   
    	            public void onClick(View v){
    	                Intent i = new Intent(getApplicationContext(),AboutActivity.class);
    	                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	                startActivity(i);
    	            }
    			
    		});			
    	    	imgBtnW2Q.setOnTouchListener(new View.OnTouchListener(){
    	              public boolean onTouch(View v, MotionEvent event){
    	            	  imagebuttonClickEffect(v,event);
    	                  return false;
    	              } 
    	          });
			
			// Toggles the saved state of the displayed quote. It looks up a row by the first half
			// of the shown text plus the author; if one is found, it deletes it by its first
			// column and empties the star. Otherwise it counts all saved rows through `checkId`
			// and refuses when that count is over 50, else it stores `temp` with the full text and
			// fills the star. Both cursors and the helper are closed at the end.
			imageView.setOnClickListener(new View.OnClickListener(){
				 
				           @Override
				public void onClick(View arg0) 
				{
					DatabaseHelper dd = new DatabaseHelper(ProverbDetails.this);
					dd.openDataBase();
					nSelectedQuoteID = temp;
					String strQuote = desc.getText().toString();	
					// The lookup key comes from the text as displayed, which for HTML quotes is
					// the rendered text rather than the raw string used during navigation.
					strQuote = strQuote.substring(0, strQuote.length() / 2);
					c = dd.checkdata(strQuote,author.getText().toString());
					
					Cursor c1 = dd.checkId();
					if (( c != null)&&(c.getCount()>0))
					{
						c.moveToFirst();
						int nQuoteID = c.getInt(0);
						dd.deleteEntry(nQuoteID);
						imageView.setImageResource(R.drawable.sstar);
						c.close();
					}
					else
					{
						if (c != null)
							c.close();
						if((c1!=null) && (c1.getCount()>50))
						{
							Toast.makeText(getApplicationContext(), "You can save maximum of 50 messages in free version", Toast.LENGTH_SHORT).show();
						}
					else
						{
						
						dd.createEntry(nSelectedQuoteID, desc.getText().toString(), author.getText().toString()); 
						imageView.setImageResource(R.drawable.star); }
					}
					if (c1 != null)
						c1.close();
					dd.close(); 	
				}	
	});
			
			icon.setImageResource(R.drawable.share);
			// Opens a three-choice share dialog; the dialog item index selects the action in the
			// handler below.
			icon.setOnClickListener(new View.OnClickListener(){
				           @Override
				           public void onClick(View view) 
				           {
				        	   CharSequence [] items={"SMS/Skype/WhatsUp/Share", "Copy to Clipboard","Facebook"};
				  			   AlertDialog.Builder builder=new AlertDialog.Builder(context);
				  			   builder.setTitle("Share Quote");
				  			   builder.setItems(items, new DialogInterface.OnClickListener(){
				  			   public void onClick(DialogInterface dialog, int item) 
				  					  {
				  				   	// Choice 0 sends "quote - author" as plain text to any app
				  				   	// that handles `ACTION_SEND`; 1 puts the same text on the
				  				   	// clipboard and echoes it in a toast; 2 opens `SharingMsgNew`
				  				   	// with the quote, the author and a `statusUpdate` flag of 1.
				  				   	if (item == 0)
				  				   	{
				  				   		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				  				   		String strMsg = desc.getText().toString() + " - " + author.getText().toString();
				  				   		intent.putExtra(Intent.EXTRA_TEXT, strMsg);
				  				   		intent.setType("text/plain");
				  				   		startActivity(intent);
				  					   } else if (item == 1)
				  				   	{
				  				   		String strMsg = desc.getText().toString() + " - " + author.getText().toString();
				  				   		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				  				   		clipboard.setText(strMsg);
				  				   		Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
				  					   	} else if (item == 2)
				  					   	{
				  					   		Intent	postTo = new Intent(getApplicationContext(),SharingMsgNew.class);
				  					   		postTo.putExtra("famousQuote", desc.getText().toString());
				  					   		postTo.putExtra("famousAuthor", author.getText().toString());
				  					   		postTo.putExtra("statusUpdate", 1);
				  					   		startActivity(postTo);
				  					   	}
				  			   }
				  			   
				  			   });
				  			   AlertDialog alert=builder.create();
				  			   alert.show();
				           }
			});		
			icon.setOnTouchListener(new View.OnTouchListener(){
	              public boolean onTouch(View v, MotionEvent event) 
	              {
	            	  imageviewClickEffect(v,event);
	                  return false;
	              }
	          });
	
			
			imageAlignment = (ImageView)this.findViewById(R.id.iconcardcolorsettings);
			imageAlignment.setImageResource(R.drawable.alignleft);
			// Switches between left (1) and centred (2) alignment for both views and writes the
			// new value back to `strTextAlignment`, so later navigation and the next page request
			// keep it. Any other value makes the tap do nothing.
			imageAlignment.setOnClickListener(new View.OnClickListener(){
				 @Override
						public void onClick(View arg0) 
				 		{
					  if (Integer.parseInt(strTextAlignment) == 1) 
				   	    {
				   	   	 	desc.setGravity(Gravity.CENTER);
				   	   	 	author.setGravity(Gravity.CENTER);
				   	   	 	strTextAlignment = "2";	
				   	    }
					  
				   	    else if (Integer.parseInt(strTextAlignment) == 2) 
				   	    {
				   	    	desc.setGravity(Gravity.LEFT);
				   	        author.setGravity(Gravity.LEFT);
				   	        strTextAlignment = "1";
				   	    }
					
				 		}
			});
			imageAlignment.setOnTouchListener(new View.OnTouchListener(){
	              public boolean onTouch(View v, MotionEvent event) 
	              {
	            	  imageviewClickEffect(v,event);
	                  return false;
	              }
			});
			
	// Navigation anchor: the ID of the quote currently on screen, updated by every move.
	temp=Integer.parseInt(bundle.getString("ID"));
	  // Moves to the next quote. The scan checks the free limit before matching: with
	  // `MAXFREEMSGS` = 10, the loop stops with the upgrade toast once j reaches 9. A quote at
	  // index 8 can therefore still advance to 9, but from 9 it cannot, so only indices 0–9 are
	  // reachable. A limit of 0 disables the check.
	  nextButton.setOnClickListener(new View.OnClickListener(){
				           @Override
				public void onClick(View v) 
				{
					for(int j=0;j<objLen.length;j++)
					{
						if(Integer.parseInt(strMaxFreeMsgs)!=0)
						{
						if(j>=(Integer.parseInt(strMaxFreeMsgs)-1))
						{
							Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
							break;
						}
						}
						if(objLen[j]==temp)
						{
							
							// The index is bumped inside the loop, and the unconditional break at
							// the end of this branch stops the loop's own increment from applying
							// as well.
							j++;
							
							
							 // Alignment is reapplied on each move; unlike at startup, it covers
							 // both views, and value 3 means right alignment.
							 if (Integer.parseInt(strTextAlignment) == 1) {
									desc.setGravity(Gravity.LEFT);
									author.setGravity(Gravity.LEFT);
								} else if (Integer
										.parseInt(strTextAlignment) == 2) {
									desc.setGravity(Gravity.CENTER);
									author.setGravity(Gravity.CENTER);
								} else if (Integer
										.parseInt(strTextAlignment) == 3) {
									desc.setGravity(Gravity.RIGHT);
									author.setGravity(Gravity.RIGHT);
								}
							
							
							
							// From the last index, j now equals the length, so the quote stays and
							// only the toast is shown.
							if(j < objLen.length)
							{
						
							 temp=objLen[j];
							 nSelectedQuoteID = temp;
							 String strQuote = Quot[j];
							 
							strQuote = strQuote.substring(0, strQuote.length() / 2);
							 c=helperId.checkdata(strQuote,Auth[j]);
							if (( c != null) && (c.getCount()>0))
						  	    {
						  		imageView.setImageResource(R.drawable.star);
						  		if (Integer.parseInt(strSavable) == 0)
						  			desc.setText(Html.fromHtml(Quot[j]));
						  		else	
						  			desc.setText(Quot[j]);
						  		
							    author.setText(Auth[j]);
							    desc.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
								author.setTextColor(ColorDialogPreference.color);
							     desc.setTextSize(QuoteHelper.size);
								author.setTypeface(Typeface.SERIF,QuoteHelper.style);
								 author.setTextSize(QuoteHelper.size);
								
								 
								 c.close();
						  	    }
							else 
							{
							
								imageView.setImageResource(R.drawable.sstar);
								if (Integer.parseInt(strSavable) == 0)
						  			desc.setText(Html.fromHtml(Quot[j]));
						  		else	
						  			desc.setText(Quot[j]);
								
								author.setText(Auth[j]);
							   
								if (c != null)
									c.close();
							    desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								author.setTypeface(Typeface.SERIF,QuoteHelper.style);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							 
						   	  }
							// Keeps the counter and spinner on the new index so all three
							// navigation routes agree on the current position.
							nCurrQuotePos = j;
							String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
						    quoteNo.setText(strQuoteNo);
						    spinQuoteAuthor.setSelection(nCurrQuotePos);
						    
							}
							else
							{
									Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
							}
						
							 break;	

						}
					}
				}
			});
	  
	  	nextButton.setOnTouchListener(new View.OnTouchListener(){
	              public boolean onTouch(View v, MotionEvent event)
	              {
	            	  imagebuttonClickEffect(v,event);
	                  return false;
	              }
	         });
	  	
	  	// Moves to the previous quote by finding `temp` in `objLen` and stepping back one index.
	  	// At index 0 it only reports that there is nothing before; no free limit applies in this
	  	// direction. The branch for landing on index 0 renders exactly as the general branch does.
	  	preButton.setOnClickListener(new View.OnClickListener(){
		           @Override
		public void onClick(View v) 
		{
			for(int j=0;j<objLen.length;j++)
			{
				   if (Integer.parseInt(strTextAlignment) == 1) {
						desc.setGravity(Gravity.LEFT);
						author.setGravity(Gravity.LEFT);
					} else if (Integer
							.parseInt(strTextAlignment) == 2) {
						desc.setGravity(Gravity.CENTER);
						author.setGravity(Gravity.CENTER);
					} else if (Integer
							.parseInt(strTextAlignment) == 3) {
						desc.setGravity(Gravity.RIGHT);
						author.setGravity(Gravity.RIGHT);
					}
				if(objLen[j]==temp)
				{
					if(j==0)
					{
						
						temp=objLen[j];
						nSelectedQuoteID = temp;
						Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
					}
					else
					{
						j--;
						
						temp=objLen[j];
						if(j==0)
						{
							String strQuote =Quot[j];
							strQuote = strQuote.substring(0, strQuote.length() / 2);
							c=helperId.checkdata(strQuote,Auth[j]);
						
							if (( c != null) && (c.getCount()>0))
						  	    {
						  			
							   		imageView.setImageResource(R.drawable.star);
							   		if (Integer.parseInt(strSavable) == 0)
							  			desc.setText(Html.fromHtml(Quot[j]));
							  		else	
							  			desc.setText(Quot[j]);
							   		
								    author.setText(Auth[j]);
								    desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
									
									 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
									
									 
									 c.close();
						  	    }
						  else 
						  {
							imageView.setImageResource(R.drawable.sstar);
							if (c != null)
								c.close();
							if (Integer.parseInt(strSavable) == 0)
					  			desc.setText(Html.fromHtml(Quot[j]));
					  		else	
					  			desc.setText(Quot[j]);
							
							author.setText(Auth[j]);
						   
							 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 desc.setTextColor(ColorDialogPreference.color);
							 author.setTextColor(ColorDialogPreference.color);
							 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 desc.setTextSize(QuoteHelper.size);
							 author.setTextSize(QuoteHelper.size);
						   }
						nCurrQuotePos = j;
						String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
					    quoteNo.setText(strQuoteNo);
					    spinQuoteAuthor.setSelection(nCurrQuotePos);
				    }
						else
						{
							String strQuote =Quot[j];
							strQuote = strQuote.substring(0, strQuote.length() / 2);
							c=helperId.checkdata(strQuote,Auth[j]);
						
							if (( c != null) && (c.getCount()>0))
						  	    {
						  			
							   		imageView.setImageResource(R.drawable.star);
							   		if (Integer.parseInt(strSavable) == 0)
							  			desc.setText(Html.fromHtml(Quot[j]));
							  		else	
							  			desc.setText(Quot[j]);
							   		
								    author.setText(Auth[j]);
								    desc.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
									
									 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									 desc.setTextSize(QuoteHelper.size);
									 author.setTextSize(QuoteHelper.size);
									
									 
									 c.close();
							  	    }
							else 
							{
							
								imageView.setImageResource(R.drawable.sstar);
								if (c != null)
									c.close();
								if (Integer.parseInt(strSavable) == 0)
						  			desc.setText(Html.fromHtml(Quot[j]));
						  		else	
						  			desc.setText(Quot[j]);
								
								author.setText(Auth[j]);
							   
								 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
								 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
								 desc.setTextColor(ColorDialogPreference.color);
								 author.setTextColor(ColorDialogPreference.color);
								 desc.setTextSize(QuoteHelper.size);
								 author.setTextSize(QuoteHelper.size);
							
							}
							nCurrQuotePos = j;
							String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
						    quoteNo.setText(strQuoteNo);
						    spinQuoteAuthor.setSelection(nCurrQuotePos);
							    
							}
					}
					break;
				}
			}
		}
	});
	  	
	  	preButton.setOnTouchListener(new View.OnTouchListener(){
	              public boolean onTouch(View v, MotionEvent event)
	              {
	            	  imagebuttonClickEffect(v,event);
	                  return false;
	              }
	          });
	  	
	  	// Requests the next page only with a connected network. The page number is increased
	  	// before `connect`, so the request carries the new value in parameter 100.
	  	next50Button.setOnClickListener(new View.OnClickListener(){
	           @Override
	           public void onClick(View v) 
	           {
	        	  boolean connected = isNetworkAvailable();
	        	  if(connected)
  		     		{
	        		  QuoteHelper.proverbSearchPageNum = QuoteHelper.proverbSearchPageNum + 1;
	      	      	connect();
  		     		}
	    		  	else
	    		  	{
	    		  	Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
	    		  	}
	    	  
	           }
	  	});
		    	  
	  	next50Button.setOnTouchListener(new View.OnTouchListener(){
             public boolean onTouch(View v, MotionEvent event)
             {
           	  imagebuttonClickEffect(v,event);
                 return false;
             }
         });
}
	/**
	 * Connected means that at least one network whose type name is "WIFI" or "MOBILE" (compared
	 * case-insensitively) reports `isConnected`; other network types are ignored.
	 */
	private boolean isNetworkAvailable() {  
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
boolean haveConnectedMobile = false;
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
     * Shows the quote picked in the spinner. With a nonzero limit N, indices of N or more are
     * refused and the spinner is put back on `nCurrQuotePos`; for example, with N = 10, index 9 is
     * accepted and 10 is refused. A limit of 0 lets any index through, and both branches render
     * the same way as the buttons.
     */
    void spinnerSelectQuote(int nSelWord)
    {
    	if(Integer.parseInt(strMaxFreeMsgs)!=0)
		{
    	if(nSelWord>=Integer.parseInt(strMaxFreeMsgs))
    	    { 
    		Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
    		  spinQuoteAuthor.setSelection(nCurrQuotePos);
    	    }
    	else
		{
    		temp =objLen[nSelWord];
    		nSelectedQuoteID = temp;
    		nCurrQuotePos = nSelWord;
					String strQuoteNo = String.format("%d/%d", nSelWord+1,objLen.length);
					quoteNo.setText(strQuoteNo);
					
					String strQuote =Quot[nSelWord];
					 strQuote = strQuote.substring(0, strQuote.length() / 2);
					 c=helperId.checkdata(strQuote,Auth[nSelWord]);
					
					if (( c != null) && (c.getCount()>0))
				  	    {
				  		imageView.setImageResource(R.drawable.star);
				  		if (Integer.parseInt(strSavable) == 0)
				  			desc.setText(Html.fromHtml(Quot[nSelWord]));
				  		else
				  			desc.setText(Quot[nSelWord]);
				  		 author.setText(Auth[nSelWord]);
						  desc.setTextColor(ColorDialogPreference.color);
						desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
						  author.setTextColor(ColorDialogPreference.color);
						     desc.setTextSize(QuoteHelper.size);
							author.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 author.setTextSize(QuoteHelper.size);
							
							 c.close();
				  	    }
					else
					{
						imageView.setImageResource(R.drawable.sstar);
						if (c != null)
							c.close();
						if (Integer.parseInt(strSavable) == 0)
							desc.setText(Html.fromHtml(Quot[nSelWord]));
						else
							desc.setText(Quot[nSelWord]);
						author.setText(Auth[nSelWord]);
					   
						 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 desc.setTextColor(ColorDialogPreference.color);
						 author.setTextColor(ColorDialogPreference.color);
						 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 desc.setTextSize(QuoteHelper.size);
						 author.setTextSize(QuoteHelper.size);
					}
    	}
	}
	else
	{
		temp =objLen[nSelWord];
		nSelectedQuoteID = temp;
		nCurrQuotePos = nSelWord;
		
				String strQuoteNo = String.format("%d/%d", nSelWord+1,objLen.length);
				quoteNo.setText(strQuoteNo);
				
				String strQuote =Quot[nSelWord];
				 strQuote = strQuote.substring(0, strQuote.length() / 2);
				 c=helperId.checkdata(strQuote,Auth[nSelWord]);
				
				if (( c != null) && (c.getCount()>0))
			  	    {
			  		imageView.setImageResource(R.drawable.star);
			  		desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
			  		 author.setText(Auth[nSelWord]);
					  desc.setTextColor(ColorDialogPreference.color);
					desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
					  author.setTextColor(ColorDialogPreference.color);
					     desc.setTextSize(QuoteHelper.size);
						author.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 author.setTextSize(QuoteHelper.size);
						
						 c.close();
			  	    }
				else
				{
					imageView.setImageResource(R.drawable.sstar);
					if (c != null)
						c.close();
					desc.setText(Integer.parseInt(strSavable)==0 ? Html.fromHtml(Quot[nSelWord]) : Quot[nSelWord]);
					author.setText(Auth[nSelWord]);
				   
					 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
					 desc.setTextColor(ColorDialogPreference.color);
					 author.setTextColor(ColorDialogPreference.color);
					 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
					 desc.setTextSize(QuoteHelper.size);
					 author.setTextSize(QuoteHelper.size);
				}
	}
	}
	 /**
	  * Each request uses a new task instance because an `AsyncTask` can be executed only once;
	  * `execute` is called from the UI thread, where `onPreExecute` shows the dialog.
	  */
	 protected void connect()
	 {
		
      QuoteSoap t= new QuoteSoap();
      t.execute();
      
	}
	 
	 @Override
 	public boolean dispatchTouchEvent(MotionEvent me){
 		// Call onTouchEvent of SimpleGestureFilter class
 		 this.detector.onTouchEvent(me);
 		return super.dispatchTouchEvent(me);
 	}
	 /**
	  * Direction codes come from `SimpleGestureFilter`: 3 runs `OnMoveNext` and 4 runs
	  * `OnMovePrevious`; other codes are ignored.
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
 	  * Swipe version of the next button, with the same free-limit scan and rendering. It also
 	  * shows the interstitial whenever the new index is a multiple of 5 (5, 10, 15 …); index 0 is
 	  * never a target here because j has already been incremented. If the ad has not loaded, a new
 	  * load is started instead.
 	  */
 	 void OnMoveNext()
	  {
		  
		  for(int j=0;j<objLen.length;j++)
			{
				if(Integer.parseInt(strMaxFreeMsgs)!=0)
				{
				if(j>=(Integer.parseInt(strMaxFreeMsgs)-1))
				{
					Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
					break;
				}
				}
				if(objLen[j]==temp)
				{
					
					if (Integer.parseInt(strTextAlignment) == 1) {
						desc.setGravity(Gravity.LEFT);
						author.setGravity(Gravity.LEFT);
					} else if (Integer
							.parseInt(strTextAlignment) == 2) {
						desc.setGravity(Gravity.CENTER);
						author.setGravity(Gravity.CENTER);
					} else if (Integer
							.parseInt(strTextAlignment) == 3) {
						desc.setGravity(Gravity.RIGHT);
						author.setGravity(Gravity.RIGHT);
					}
					
					j++;
					if(j < objLen.length)
					{
					
					 temp=objLen[j];
					 nSelectedQuoteID = temp;
					 
					 String strQuote = Quot[j];
						
						strQuote = strQuote.substring(0, strQuote.length() / 2);
						 c=helperId.checkdata(strQuote,Auth[j]);
				 
					if (( c != null) && (c.getCount()>0))
				  	    {
				  		imageView.setImageResource(R.drawable.star);
				  		 if (Integer.parseInt(strSavable) == 0)
						  			desc.setText(Html.fromHtml(Quot[j]));
						  		else	
						  			desc.setText(Quot[j]);
					    author.setText(Auth[j]);
					    desc.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 author.setTextColor(ColorDialogPreference.color);
							 desc.setTextSize(QuoteHelper.size);
							author.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 author.setTextSize(QuoteHelper.size);	
							 c.close();
				  	    }
					else 
					{
						imageView.setImageResource(R.drawable.sstar);
						if (c != null)
							c.close();
						 if (Integer.parseInt(strSavable) == 0)
					  			desc.setText(Html.fromHtml(Quot[j]));
					  		else	
					  			desc.setText(Quot[j]);
						author.setText(Auth[j]);
					   
						 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 desc.setTextColor(ColorDialogPreference.color);
						 author.setTextColor(ColorDialogPreference.color);
						 desc.setTextSize(QuoteHelper.size);
						 author.setTextSize(QuoteHelper.size);
					   }
					nCurrQuotePos = j;
					String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
				    quoteNo.setText(strQuoteNo);
				    
				    spinQuoteAuthor.setSelection(nCurrQuotePos);
				    
				    if (nCurrQuotePos % 5 == 0) {
				    	if (w2qInterstitialAd.isLoaded()) {
							 w2qInterstitialAd.show();
						 } else {
						       AdRequest adRequestInterstitial = new AdRequest.Builder().build();
						 	  w2qInterstitialAd.loadAd(adRequestInterstitial);
						      }
						}
				    
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
					}
					 break;	

				}
			}
	  }
	
	  /**
	   * Swipe version of the previous button: same search for `temp`, the same toast at index 0,
	   * and the same rendering at the new index.
	   */
	  void OnMovePrevious()
	  {
		 for(int j=0;j<objLen.length;j++)
			{
				if(objLen[j]==temp)
				{
					if (Integer.parseInt(strTextAlignment) == 1) {
						desc.setGravity(Gravity.LEFT);
						author.setGravity(Gravity.LEFT);
					} else if (Integer
							.parseInt(strTextAlignment) == 2) {
						desc.setGravity(Gravity.CENTER);
						author.setGravity(Gravity.CENTER);
					} else if (Integer
							.parseInt(strTextAlignment) == 3) {
						desc.setGravity(Gravity.RIGHT);
						author.setGravity(Gravity.RIGHT);
					}
					
					if(j==0)
					{
						temp=objLen[j];
						nSelectedQuoteID = temp;
						Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
					}
					else
					{
						j--;
						
						temp=objLen[j];
						if(j==0)
						{
							
							String strQuote =Quot[j];
							strQuote = strQuote.substring(0, strQuote.length() / 2);
							c=helperId.checkdata(strQuote,Auth[j]);
						
							if (( c != null) && (c.getCount()>0))
						  	    {
						  			
							   		imageView.setImageResource(R.drawable.star);
							   		if (Integer.parseInt(strSavable) == 0)
							  			desc.setText(Html.fromHtml(Quot[j]));
							  		else	
							  			desc.setText(Quot[j]);
							   		
								    author.setText(Auth[j]);
								    desc.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
									
									 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
									 author.setTextColor(ColorDialogPreference.color);
									 desc.setTextSize(QuoteHelper.size);
									 author.setTextSize(QuoteHelper.size);
									
									 
									 c.close();
						  	    }
						  else 
						  {
							imageView.setImageResource(R.drawable.sstar);
							if (c != null)
								c.close();
							if (Integer.parseInt(strSavable) == 0)
					  			desc.setText(Html.fromHtml(Quot[j]));
					  		else	
					  			desc.setText(Quot[j]);
							
							author.setText(Auth[j]);
						   
							 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
							 
							 desc.setTextColor(ColorDialogPreference.color);
							 author.setTextColor(ColorDialogPreference.color);
							 desc.setTextSize(QuoteHelper.size);
							 author.setTextSize(QuoteHelper.size);
						   }
						nCurrQuotePos = j;
						String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
					    quoteNo.setText(strQuoteNo);
					    
					    spinQuoteAuthor.setSelection(nCurrQuotePos);
				    }
						else
						{
							String strQuote =Quot[j];
							strQuote = strQuote.substring(0, strQuote.length() / 2);
							c=helperId.checkdata(strQuote,Auth[j]);
						
							if (( c != null) && (c.getCount()>0))
						  	    {
						  			
							   		imageView.setImageResource(R.drawable.star);
							   		if (Integer.parseInt(strSavable) == 0)
							  			desc.setText(Html.fromHtml(Quot[j]));
							  		else	
							  			desc.setText(Quot[j]);
							   		
								    author.setText(Auth[j]);
								    desc.setTextColor(ColorDialogPreference.color);
									 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
									 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
									 author.setTextColor(ColorDialogPreference.color);
									
									 desc.setTextSize(QuoteHelper.size);
									 author.setTextSize(QuoteHelper.size);
									
									 
									 c.close();
						  	    }
							else 
							{
							
								imageView.setImageResource(R.drawable.sstar);
								if (c != null)
									c.close();
								if (Integer.parseInt(strSavable) == 0)
						  			desc.setText(Html.fromHtml(Quot[j]));
						  		else	
						  			desc.setText(Quot[j]);
								
								author.setText(Auth[j]);
							   
								 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
								 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
								 desc.setTextColor(ColorDialogPreference.color);
								 author.setTextColor(ColorDialogPreference.color);
								 desc.setTextSize(QuoteHelper.size);
								 author.setTextSize(QuoteHelper.size);
							
							}
							nCurrQuotePos = j;
							String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1,objLen.length);
						    quoteNo.setText(strQuoteNo);
					    
						    spinQuoteAuthor.setSelection(nCurrQuotePos);
							    
							}
					
						
					}
					break;
				}
			}
	  }
	
	
	 @Override
	    public void onDoubleTap() {
	    	Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	    }
	 
	
	                /**
	                 * Fetches the next page off the UI thread. `onPreExecute` blocks the screen
	                 * with a non-cancellable dialog, `doInBackground` performs the SOAP call and
	                 * extracts the results, and `onPostExecute` dismisses the dialog and opens
	                 * `ProverbResultsActivity`.
	                 */
	                protected class QuoteSoap extends AsyncTask<Context, Integer, String> 
	                {		
	                	@Override
	            		protected void onPreExecute() 
	            		{
	            			super.onPreExecute();
	            			progressDialog = new ProgressDialog(context);
	            			progressDialog.setTitle("Way2Quotes...");
	            			progressDialog.setMessage("Please wait fetching messages from server...");
	            			progressDialog.setCancelable(false);
	            			progressDialog.setIndeterminate(true);
	            			progressDialog.show();  
	            		}
	            		
	            		@Override
	            		protected void onProgressUpdate(Integer... values) 
	            		{			
	            		}
               
	            		@Override
	            		protected void onPostExecute(String msgResponse) 
	            		{	
	            			progressDialog.dismiss();
	            			// The response is passed on as is, so the receiving screen gets the
	            			// XML, null, or "ServerDown"; the session extras, including any
	            			// alignment changed on this screen, travel with it, and `CLEAR_TOP`
	            			// reuses an existing results screen in the task.
	            			Intent intent = new Intent(getApplicationContext(), ProverbResultsActivity.class);
	            			intent.putExtra("msgResponse", msgResponse);
	            			intent.putExtra("sessionProverbTOPIC", strProverbTopic); // Session Based
	            			intent.putExtra("sessionCategoryTOPIC", strCategory2Topic); // Session Based
	            			intent.putExtra("CATEGORYID1", strCategoryId1); 
		            		intent.putExtra("CATEGORYID2", strCategoryId2); 
		            		intent.putExtra("MSGTYPE", strMsgType); 
		            		intent.putExtra("TEXTALIGNMENT", strTextAlignment); 
		            		intent.putExtra("ISSAVABLE", strSavable); 
		            		intent.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
		            		intent.putExtra("TOTALMSGS", strTotalMsgs);
	            			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        				startActivity(intent);
	            		}
	            		
	            		@Override
	            		protected String doInBackground(Context... params) 
	            		{
	            			// Both topic extras must be non-null, because these calls run before
	            			// the try and its catch.
	            			strCategory2Topic = strCategory2Topic.trim();
	            			strProverbTopic = strProverbTopic.trim();
	            			
	            			try 
							{	
	            				// Search parameters sent as XML text: IDs 3 and 4 with empty
	            				// values, 7 with the second category ID, 9 with the message type,
	            				// and 100 with the page number. Values are concatenated without
	            				// escaping, so a null ID becomes the text "null".
	            				String sr = "<Parameters>" +
		            									"<Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />" +
		            									"<Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />" +
		            									"<Parameter ParameterId=\"7\" value=\"" + strCategoryId2 + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />" +
		            									"<Parameter ParameterId=\"9\" value=\"" + strMsgType + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />" +
		            									" <Parameter ParameterId=\"100\" value=\""+ QuoteHelper.proverbSearchPageNum +"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" />" +
		            									"</Parameters>";
	            				
	            				sr = sr.trim();
		            					            				
				            	// The password field carries a hash of the exact trimmed request
				            	// text, so the request must not change after this line.
				            	String hashPassword = getHashValue(sr);
	
	            				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
								request.addProperty("SearchRequest", sr);
								request.addProperty("UserName", "sa");
								request.addProperty("Password", hashPassword);

								SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
								// The `dotNet` flag makes ksoap2 write the envelope in the form
								// expected by ASP.NET web services.
								envelope1.dotNet = true;
								envelope1.setOutputSoapObject(request);

								HttpTransportSE httpTransport = new HttpTransportSE (URL);
								httpTransport.debug=true;
								
								// Transport and parse errors are swallowed here; if the call fails
								// before a body is parsed, `bodyIn` stays null and the code below
								// returns "ServerDown".
								try 
								{
									httpTransport.call(SOAP_ACTION, envelope1);
								}
								catch (IOException e) {
									e.toString();
								}
								catch (XmlPullParserException e) {
									e.toString();
								}
								
								SoapObject result = (SoapObject)envelope1.bodyIn;
								
								String strTemp = null;
								String responseXML = null;
								String resultTrim = "<Results>";
								String resultEnd = "</Results>";
								String resultsNotFound = "<Results />";
								
			            			if (result != null)
			            			{
			            				// Each pass reads the whole response text and keeps the
			            				// part from "<Results>" up to, but not including,
			            				// "</Results>", then the end tag is appended back. For
			            				// example, "…<Results><Q/></Results>…" becomes
			            				// "<Results><Q/></Results>". A tag at index 0 is not
			            				// accepted, because of the > 0 test.
			            				for (int i = 0; i < result.getPropertyCount(); i++)
			            				{
			            					int nIndex = -1;
			            					int nEndIndex = -1;
			            					responseXML = result.toString();
			            					nIndex = responseXML.indexOf(resultTrim);
			            					nEndIndex = responseXML.indexOf(resultEnd);
			            								if(nIndex > 0 && nEndIndex > 0)
			            								  strTemp = responseXML.substring(nIndex, nEndIndex);
			            				}
			            				// Missing results always yield null, whether or not the
			            				// empty "<Results />" marker is present. With zero
			            				// properties, `responseXML` is still null here, the
			            				// `indexOf` call throws, and the outer catch also yields
			            				// null.
			            				if(strTemp != null)
			            				{
			            					resultXML = strTemp.concat(resultEnd);
											}
			            				else 
								        {
			            					if (responseXML.indexOf(resultsNotFound) > 0) 
			            					{
			            						resultXML = null;
			            					}
			            					resultXML = null;
			            				}
			            			}
			            			else
			            			{
			            				resultXML = "ServerDown";
			            			}
							}// End Try			
							catch (Exception e)	
							{
								// Any failure returns null; `onPostExecute` still runs afterwards
								// and dismisses the dialog again before opening the results
								// screen.
								e.toString();
								resultXML = null;
								progressDialog.dismiss();
							}// End Catch
		        		   return resultXML;				    
	            		}
	            		
	            		// Password sent to the service: hash of the request with a shared suffix appended
	            		protected String getHashValue(String s)
	            		{
	            			String d = s.concat("HASH_SALT_PLACEHOLDER");
			            	// The hash starts at 7 and skips the first two characters; even
			            	// indices multiply by 17 and add the character code, odd indices
			            	// integer-divide by 13 and add the code. For example, with 'z' (122)
			            	// at index 2 and 'w' (119) at index 3: 7×17+122 = 241, then 241/13 =
			            	// 18, plus 119 = 137. Arithmetic is on `int` and wraps on overflow.
			            	Integer hash = 7;
			            	for (int i = 0; i < d.length(); i++) {
			            		if (i > 1) {
			            			if (i % 2 == 0)
			            				hash = hash*17 + d.charAt(i);
			            			else
			            				hash = hash/13 + d.charAt(i);
			            		}
			            	}
			            	return hash.toString();
	            		}
	            		
	                }// End Class QuoteSoap extends AsyncTask
	                
	                /**
	                 * Pressed-state feedback for image buttons: a down touch multiplies the
	                 * drawable with a translucent dark filter, and an up or cancel removes it. The
	                 * cast means it may only be attached to an `ImageButton`.
	                 */
	                protected void imagebuttonClickEffect(View v,MotionEvent event)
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
	                    {
	                    	ImageButton view = (ImageButton) v;
	                        view.getDrawable().clearColorFilter();
	                        view.invalidate();
	                    }
	                    	default:
	                    		break;
						}
					}

					/**
					 * Same feedback for plain image views; the view must have a drawable set, or
					 * `getDrawable` returns null and the filter call fails.
					 */
					protected void imageviewClickEffect(View v,MotionEvent event)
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
	                    case MotionEvent.ACTION_CANCEL: {
	                    	 ImageView view = (ImageView) v;
		                        view.getDrawable().clearColorFilter();
		                        view.invalidate();
	                    }
	                    	default:
	                    		break;
						}
					}
					
					/**
					 * Reapplies the static colour, style and size each time the screen returns, so
					 * values changed elsewhere, such as in the settings screen opened from the
					 * menu, show without reloading the quote.
					 */
					@Override
					protected void onResume()
					{
						 super.onResume();
					     adView.resume();
					     desc.setTextColor(ColorDialogPreference.color);
						 author.setTextColor(ColorDialogPreference.color);
						 desc.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 author.setTypeface(Typeface.SERIF,QuoteHelper.style);
						 desc.setTextSize(QuoteHelper.size);
						 author.setTextSize(QuoteHelper.size);
					}
					   @Override
					   protected void onPause() {
					     super.onPause();
					        adView.pause();
					      }
					      @Override
					      protected void onDestroy() {
					    	 adView.destroy();
					        super.onDestroy();
					      }
					      
					      
						 
					      /**
					       * Adds Settings and Home entries whose IDs are matched in
					       * `onMenuItemSelected`.
					       */
					      @Override
						    public boolean onCreateOptionsMenu(Menu menu)
							{
								menu.add(0, menu1,0, "Settings").setIcon(R.drawable.settings);
								menu.add(0, menu2,0, "Home").setIcon(R.drawable.home1);
								return super.onCreateOptionsMenu(menu); 
							}

							/**
							 * Settings opens the preference screen on top of this one; Home
							 * returns to `HomeActivity` with `CLEAR_TOP`. Other items fall through
							 * to the default handling.
							 */
							@Override
							public boolean onMenuItemSelected(int featureId, MenuItem item) 
							{
								switch(item.getItemId())
								{
								   	case menu1:						   	
								   	    startActivity(new Intent(this, Way2QuotesDialogPreferenceSettings.class));
								   	    break;
								   	 case menu2:
							        	 Intent i = new Intent(getApplicationContext(),HomeActivity.class);
							 	         i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							 	         startActivity(i);
							        	break;
								}
								return super.onMenuItemSelected(featureId, item);
							}
}
