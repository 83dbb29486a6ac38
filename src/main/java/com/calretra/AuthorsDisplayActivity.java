/*
 * Shows one author's details in a Details tab, with previous and next buttons that step through a
 * list of author IDs passed in the launching intent, and a second tab that hosts QuotesActivity.
 * Author rows come from DatabaseHelper.getAuthors, and the shown name is also copied into the
 * static QuoteHelper.qt. Releasing a touch on the Get Quotes tab runs QuoteSoap, a background SOAP
 * author search whose extracted Results XML goes to QuotesSearchActivity. The wiki button runs
 * WikiUrlSoap, whose AuthorWikiLink value reaches wikiURLHandler, which opens
 * WikiSingleAuthorDetailsActivity. Both tasks share the progressDialog and resultXML fields, and
 * onPause dismisses the dialog and clears it.
 */
package com.calretra;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AuthorsDisplayActivity extends TabActivity implements TabHost.OnTabChangeListener{

	 // Session variables
     String strAuthor; 
    
	/**
	 * SOAP namespace and endpoint, shared by the author search and the wiki link calls.
	 */
	private static final String NAMESPACE = "http://soap-ns.example/";  
	private static final String URL = "http://service-host.example/QuoteService/Service.asmx"; 
	
	public String res=null;
	/**
	 * Action and operation name for the author search that QuoteSoap sends.
	 */
	private static final String SOAP_ACTION="http://soap-ns.example/GetBooksList";				
	private static final String METHOD_NAME="GetBooksList";
	
	
	/* Author Wiki Link variables */
	private static final String SOAP_ACTION_WIKIURL="http://soap-ns.example/GetAuthorWikiURL";				
	private static final String METHOD_NAME_WIKIURL="GetAuthorWikiURL";
	/**
	 * The last wiki response; onPostExecute and processWikiUrlLink search it for the
	 * AuthorWikiLink element.
	 */
	public String respWikiURL=null;
	ArrayList<String> WikiLinksArr = null;
    /**
     * Index into objLen of the author now shown; next and previous update it, and it is sent as
     * POSITION to the wiki screen.
     */
    int selAuthorPosition = 0;
	/**
	 * Text between the AuthorWikiLink tags; wikiURLHandler reads it and then resets it to null.
	 */
	String strWIKIURL = null;
	String strImageURL = null;
	/**
	 * Written by whichever SOAP request finishes last: a Results fragment, null when no Results
	 * block was found, or "ServerDown".
	 */
	public String resultXML;
	private Context context;
	/**
	 * Created by each task's onPreExecute and set to null in onPause, so every dismiss checks for
	 * null first.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Created in onCreate on the main thread, so handleMessage runs on the UI thread even though
	 * the task result is parsed beforehand.
	 */
	private Handler wikiURLHandler;
	
	/**
	 * Item ids 1 and 2, matched by the literal cases in onMenuItemSelected.
	 */
	private static final int menu1=1;
	private static final int menu2=2;
	/**
	 * Last author name set in onCreate and by the next button.
	 */
	static String temp;
	Intent i;
	Button btnWikiLink;
	ImageButton next,previous;
	TextView Name, BirthDate, Type, Country, AuthorId,wikiTextView; 
	DatabaseHelper helperId;
	/**
	 * Author IDs in the order next and previous walk them; the ID shown in AuthorId must appear
	 * here for either button to move.
	 */
	int objLen[];
	int size;
	AdView adView = null;
	/**
	 * Cleared before each wiki request and set once WikiUrlSoap finishes or fails.
	 */
	boolean bWikiURLdone=false;
    
	public void onCreate(Bundle savedInstanceState) {
		/**
		 * Sets up the custom title bar, the ad banner, the buttons and the author tabs.
		 */
			super.onCreate(savedInstanceState);
		     // requestWindowFeature must run before setContentView or Android throws; the custom
		     // title layout is applied just after with setFeatureInt.
		     requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			 setContentView(R.layout.authorsdisplay);
		
			// Initialize the custom window title
			getWindow().setFeatureInt(
		        Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
			// Kept so the tasks can build a ProgressDialog, which needs an activity context rather
			// than the application context.
			context=this;
			{
				
			   // The banner is loaded once here; onResume, onPause and onDestroy below drive its
			   // lifecycle.
			   adView = (AdView)this.findViewById(R.id.adViewBannerQuotes);
		       AdRequest adRequest = new AdRequest.Builder().build();
		       adView.loadAd(adRequest);
			}
			/**
			 * Image button for setting header
			 */
			ImageButton btnHeader = (ImageButton)findViewById(R.id.header);
			// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in
			// the task instead of stacking another copy.
			btnHeader.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(AuthorsDisplayActivity.this.getApplicationContext(),
            				HomeActivity.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		AuthorsDisplayActivity.this.startActivity(myIntent);	
					
				}
			});
			// Returning false lets the click listener still fire after the press tint is applied.
			btnHeader.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					imagebuttonClickEffect(v,event);
					return false;
				}
			});
  /** image button for setting w2qBanner  */
			
			ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
			imgBtnW2Q.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(AuthorsDisplayActivity.this.getApplicationContext(),
            				AboutActivity.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            		AuthorsDisplayActivity.this.startActivity(myIntent);	
				}
			});
			
			imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					imagebuttonClickEffect(v,event);
					return false;
				}
			});
	 // Navigation buttons and author detail views
			helperId = new DatabaseHelper(this);

			next= (ImageButton)findViewById(R.id.btn_next);
			previous= (ImageButton)findViewById(R.id.btn_previous);
			AuthorId = (TextView)findViewById(R.id.textV2);
			Name = (TextView)findViewById(R.id.textV4);
			BirthDate = (TextView)findViewById(R.id.textV6);
			Type = (TextView)findViewById(R.id.textV8);
			Country = (TextView)findViewById(R.id.textVc8);
			btnWikiLink = (Button)findViewById (R.id.btnauthor_WikiLink);
			wikiTextView = (TextView)findViewById (R.id.textViewc9);    
			
		//here bundle is used to get the values from intent
			
			Bundle b = getIntent().getExtras();
			size = b.getInt("Size");
		    objLen = new int[size];
		    // The "Length" extra supplies the author IDs for navigation; the other extras fill the
		    // detail views for the author that was picked.
		    objLen = b.getIntArray("Length");

			AuthorId.setText(b.getString("ID"));
			Name.setText(b.getString("NAME"));
			BirthDate.setText(b.getString("BIRTHDATE"));
			Type.setText(b.getString("TYPE"));
			Country.setText(b.getString("COUNTRY"));
			WikiLinksArr = b.getStringArrayList("WikiLinksArr");
			// Starting index of the shown author within objLen, used until next or previous moves.
			selAuthorPosition = b.getInt("POSITION");
			
			btnWikiLink.setVisibility(View.VISIBLE);
			wikiTextView.setVisibility(View.VISIBLE);
			temp = Name.getText().toString();	

			i=new Intent(this,QuotesActivity.class);	
			// The launch name goes into the static QuoteHelper.qt; next and previous overwrite it
			// so it tracks whichever author is on screen.
			QuoteHelper.qt = temp;
			// One intent is built here and used as the content of the second tab, so the tab host
			// starts QuotesActivity inside the tab.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			/**
			 * We set two tabs Details,Quotes
			 */
		 
			TabHost th=getTabHost();
 			th.setTag("Details");
 			// Tab 0 shows the tab1 layout in place; tab 1 hosts the QuotesActivity intent.
 			th.addTab(th.newTabSpec("Details").setIndicator("Details").setContent(R.id.tab1));
 			
 			th.setTag("Get Quotes");
 			th.addTab(th.newTabSpec("Get Quotes").setIndicator("Get Quotes").setContent(i));
 			
 			// The registered listener does no work; the quote search is started by the touch
 			// listener on tab 1 below.
 			th.setOnTabChangedListener(this);
 		
 			
 			TabWidget tabWidget = th.getTabWidget();
 	        int count = tabWidget.getChildCount();
 	        DisplayMetrics dm = new DisplayMetrics();
 	        getWindowManager().getDefaultDisplay().getMetrics(dm);
 	        int height = dm.heightPixels;
 	        // Each tab title gets white bold-italic text, sized by the screen height in pixels.
 	        for (int j = 0; j < count; j++) {

 	        	TextView tv = (TextView) th.getTabWidget().getChildAt(j).findViewById(android.R.id.title);
 	        	
 	        	tv.setTextColor(Color.rgb(255,255, 255));
 	        	tv.setTypeface(null, Typeface.BOLD_ITALIC);
 	        	tv.setTextSize(18);
 	        	
 	        	// For example, a height of 800 or 801 takes the middle branch and gives 18, 802
 	        	// gives 20, and 480 gives 16.
 	        	if (height > 801) 
 	            { 	            
 	        		tv.setTextSize(20);
 	            }
 	        	else if (height > 480 && height <= 801)
 	            {
 	        		tv.setTextSize(18);
 	            }
 	        	else  if (height <= 480)
 	            {
 	        		tv.setTextSize(16);
 	            }
 	        	}
 	        
 	       // Index 1 is the Get Quotes tab; the work runs only on ACTION_UP, and returning false
 	       // lets the tab host still switch tabs.
 	       th.getTabWidget().getChildAt(1).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
	 	        	if(event.getAction() == MotionEvent.ACTION_UP){
	 	        getTabHost().getCurrentTabTag(); 
	 			 
	 	        	strAuthor = Name.getText().toString();
	 	        	// A new author search always starts from page 1 of the results.
	 	        	QuoteHelper.authorSearchPageNum  = 1;
	 			 
	 	        	boolean b = isNetworkAvailable();
	 	        		if(b == true) 
	 	        		{
	 	        				connect();
	 	        		}
	 	        		else
	 	        		{
	 	        			Toast.makeText(AuthorsDisplayActivity.this.getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
	 	        		}
	 		
	 	        	}
				return false;
			}
		});
 	       for (int j = 0; j < count; j++) {
 	    	   
 	    	   // On screens under 450 px tall each tab indicator is forced to 30 px; for example
 	    	   // 440 is shrunk, while 480 keeps its height.
 	    	   if (height < 450) 
 	            { 
 	    		   th.getTabWidget().getChildAt(j).getLayoutParams().height = 30;
 	            }
 	       }
 	            	       
 	       
 	        btnWikiLink.setOnClickListener(new View.OnClickListener() {
 	            public void onClick(View v) {
 	            {
 	            		boolean b = isNetworkAvailable();
 	            		if(b == true) 
 	            		{
 	            			// Cleared before the task starts; WikiUrlSoap sets it again when it
 	            			// ends or hits an error.
 	            			bWikiURLdone=false;
 	            			WikiUrlSoap wikiURL = new WikiUrlSoap();
 	            			wikiURL.execute();
 	            		}
 	            		else
 	            		{
 	            			Toast.makeText(AuthorsDisplayActivity.this.getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
 	            		}
 	            	}
 	            }
 	        });
 	       
 	        btnWikiLink.setOnTouchListener(new View.OnTouchListener() {
 	 			
 	 			@Override
 	 			public boolean onTouch(View v, MotionEvent event) {
 	 				buttonClickEffect(v,event);
 	 				return false;
 	 			}
 	 		});
 	 		wikiURLHandler = new Handler()
 	 		{	    
 	 		    @Override 
 	 		    public void handleMessage(Message msg) 
 	 		    {	
 	 		    	// A non-empty link opens the wiki screen with the author's position and the
 	 		    	// link; otherwise the user sees a toast.
 	 		    	if(strWIKIURL != null && strWIKIURL.length() >0)
 	 		    	{
 	 		    		Intent myIntent = new Intent(AuthorsDisplayActivity.this.getApplicationContext(), WikiSingleAuthorDetailsActivity.class);
 	 		    		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             			myIntent.putExtra("POSITION", selAuthorPosition);             			
             			myIntent.putExtra("WIKIURLRESPONSE",strWIKIURL);
             			startActivity(myIntent); 
 	 		    	}
 	 		    	else
 	 		    	{
 	 		    		Toast.makeText(AuthorsDisplayActivity.this.getApplicationContext(), "Wiki Page not available...", Toast.LENGTH_LONG).show();
 	 		    	}
 	 		    	// Cleared after each message so a later request cannot reuse an old link.
 	 		    	strWIKIURL = null;
 	 		    }
 	 		};
 	       
 	        next.setOnClickListener(new View.OnClickListener() {
 	            public void onClick(View v) {
 	            	
 	            // Finds the shown ID in objLen and loads the one after it. For example, with
 	            // objLen {4, 9, 12} and ID 9 shown, the match is at j=1, j becomes 2, and author
 	            // 12 is loaded; with 12 shown, j becomes 3 and the toast is shown.
 	            for(int j=0;j<objLen.length;j++)
 	                {
 	                // parseInt throws NumberFormatException if the ID text is not a decimal
 	                // integer.
 	                if(objLen[j]==Integer.parseInt(AuthorId.getText().toString())) {
 	                               	 j+=1;
 	                               	 if(j<objLen.length) {
 	                                    
 	                                    selAuthorPosition = j;

 	                                    // Columns are read by position: 0 is the ID, 1 the name, 2
 	                                    // the birth date, 3 the type and 4 the country.
 	                                    Cursor c = helperId.getAuthors(objLen[j]);
 	                                 
 					 
 	                                    if(c.moveToFirst()){
 	                                       AuthorId.setText(Integer.toString(c.getInt(0)));
 	          
 	                                       String auth = c.getString(1);
 	                                       Name.setText(auth);
 	                     				   temp = c.getString(1);
 	                    				   QuoteHelper.qt = auth;
 	                                     
 	                                       BirthDate.setText(c.getString(2));
 	                                       Type.setText(c.getString(3));
 	                                       Country.setText(c.getString(4));
 	                                       btnWikiLink.setVisibility(View.VISIBLE);
 	                                       wikiTextView.setVisibility(View.VISIBLE);
 	                                       c.close();
 	               					
 	                               		 }
 	                               	 }
 	                               	 else  {                     

 	                               		 Toast.makeText(AuthorsDisplayActivity.this.getApplicationContext(), "No Authors to move next", Toast.LENGTH_SHORT).show();
 	                               }
 	               
 	                }
 	            }
 	        }
 	     });
 	   
 	        next.setOnTouchListener(new View.OnTouchListener() {
 	 			
 	 			@Override
 	 			public boolean onTouch(View v, MotionEvent event) {
 	 				imagebuttonClickEffect(v,event);
 	 				return false;
 	 			}
 	 		});
 	        previous.setOnClickListener(new View.OnClickListener() {
         
       
         public void onClick(View v) {
             
              // Finds the shown ID and loads the one before it. With objLen {4, 9, 12} and 12
              // shown, j goes from 2 to 1 and author 9 is loaded; with 4 shown, the first-element
              // branch shows a toast and returns.
              for(int j=0;j<objLen.length;j++) {
                  
                  if(objLen[j]==Integer.parseInt(AuthorId.getText().toString())) {
                      if(j==0){
                    	  Toast.makeText(AuthorsDisplayActivity.this.getApplicationContext(), "No Authors to move to previous", Toast.LENGTH_SHORT).show();
                    	  selAuthorPosition = j;
                          return;
                      }
                      if((j==0)||(j==(objLen.length-1))){
                          
                              j--;
                      }else {
                          j--;
                      }
                      if(j!=-1) {
                          selAuthorPosition = j;
                          
                          Cursor c = helperId.getAuthors(objLen[j]);

                          if(c.moveToFirst()){
                             AuthorId.setText(Integer.toString(c.getInt(0)));
                             
                             String auth = c.getString(1);
                             Name.setText(auth);
                             BirthDate.setText(c.getString(2));
                             Type.setText(c.getString(3));
                             Country.setText(c.getString(4));
                             btnWikiLink.setVisibility(View.VISIBLE);
                             wikiTextView.setVisibility(View.VISIBLE);
                             QuoteHelper.qt = auth;
                             c.close();
                            
                             
                          }
                      }
              
                  }
              }
             
         }
     });
        previous.setOnTouchListener(new View.OnTouchListener() {
	 			
	 			@Override
	 			public boolean onTouch(View v, MotionEvent event) {
	 				imagebuttonClickEffect(v,event);
	 				return false;
	 			}
	 		});
 	      
	}
	/**
	 * Returns true when any network whose type name is WIFI or MOBILE reports connected; networks
	 * of other types count as no network.
	 */
	private boolean isNetworkAvailable() 
    {
    	boolean haveConnectedWifi = false;
    	boolean haveConnectedMobile = false;
    	ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
    	for (NetworkInfo ni : netInfo) {
    	    if (ni.getTypeName().equalsIgnoreCase("WIFI")&&ni.isConnected())
    	        haveConnectedWifi = true;
    	    if (ni.getTypeName().equalsIgnoreCase("MOBILE")&&ni.isConnected()){
    	    	haveConnectedMobile = true;
    	    }
    	        
    	}
    	if(haveConnectedWifi == false && haveConnectedMobile == false)
    	{
    		 return false;
    	}
        return true;
    }
	
	/**
	 * Runs GetWikiUrlDetails on the calling thread, then stores the AuthorWikiLink text in
	 * strWIKIURL; when either tag is missing, strWIKIURL keeps its old value.
	 */
	public void processWikiUrlLink()
	{
		respWikiURL = GetWikiUrlDetails();
		
		if(respWikiURL != null)
		{ 
			String resultTrim = "<AuthorWikiLink>";
			String resultEnd = "</AuthorWikiLink>";
			
			int nIndex = respWikiURL.indexOf(resultTrim);
	    	int nEndIndex = respWikiURL.indexOf(resultEnd);
				
	        // Both tags must be found past index 0. For example,
	        // "<Results><AuthorWikiLink>abc</AuthorWikiLink></Results>" gives nIndex 9, the start
	        // becomes 9+16=25, and the result is "abc".
	        if(nIndex > 0 && nEndIndex > 0)
	        {				
				strWIKIURL = respWikiURL.substring(nIndex+resultTrim.length(),nEndIndex);								
	        }	   
		}	
	}
    public void processWikiImageLink()
    {
            
    }
    
	/**
	 * AsyncTask.execute must be called from the main thread, which the tab touch listener
	 * satisfies.
	 */
	protected void connect(){
		QuoteSoap t = new QuoteSoap();
		t.execute();
	}
	@SuppressWarnings("deprecation")
	protected String  GetWikiUrlDetails(){
		
		SoapObject request = null;
		SoapSerializationEnvelope envelope = null;
		try{
			
			Calendar cal = Calendar.getInstance();
			// Time-based search request, also the input of the password hash
			String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d", cal.get(Calendar.MILLISECOND),cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.HOUR), cal.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_YEAR));
			String sr = todayDate + "";
			sr= sr.trim();
			// The Password value is derived from the same sr string that is sent as SearchRequest.
			String hashPassword = getHashValue(sr);
			request = new SoapObject(NAMESPACE, METHOD_NAME_WIKIURL);
			request.addProperty("SearchRequest", sr);
			request.addProperty("UserName", "sa");
			request.addProperty("AuthorID", Integer.parseInt(AuthorId.getText().toString()));
			request.addProperty("Password", hashPassword);
			

			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet makes ksoap2 serialize in the form ASMX services expect, qualifying
			// parameters with the namespace.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE httpTransport = new HttpTransportSE(URL);
			httpTransport.debug = true;

			// A failed call is swallowed here, and the code then goes on to read envelope.bodyIn.
			try { 
				httpTransport.call(SOAP_ACTION_WIKIURL, envelope);
			} catch (IOException e) {
				e.toString();
			} catch (XmlPullParserException e) {
				e.toString();
			}
			
			SoapObject result = (SoapObject) envelope.bodyIn;

			String responseXML = null;
			String strTemp = null;
			String resultTrim = "<Results>";
			String resultEnd = "</Results>";
			String resultsNotFound = "<Results />";

			if (result != null) {
				// The string is rebuilt for each property but is the same every time, so the last
				// pass decides strTemp; the slice keeps the opening tag and stops before the
				// closing tag.
				for (int i = 0; i < result.getPropertyCount(); i++) {
					responseXML = result.toString();

					int nIndex = responseXML.indexOf(resultTrim);
			    	int nEndIndex = responseXML.indexOf(resultEnd);
						
			        if(nIndex > 0 && nEndIndex > 0)
			        {				
			    			strTemp = responseXML.substring(nIndex,nEndIndex);
			        }
					
				}

				if (strTemp != null) {
					// The closing tag is appended back, so resultXML is a whole
					// "<Results>...</Results>" fragment.
					resultXML = strTemp.concat(resultEnd);
				} else {
					if(responseXML.indexOf(resultsNotFound) > 0)
					{
						resultXML = null;
					}
					resultXML = null;
				}

			}
			else 
			{ 
				// "ServerDown" marks a response with no parsed body.
				resultXML = "ServerDown";		
			}
			
		} 
		catch (Exception e) 
		{			
			e.toString();			
			if ( progressDialog!=null ) {
				progressDialog.dismiss();
			}			
		}
		return resultXML;
	}

	
	// Password hash sent to the service, computed from the salted request string
	protected String getHashValue(String str) {
		// sum starts at 7 and indices 0 and 1 are skipped; at even indices sum = sum*17 + char,
		// and at odd indices sum = sum/13 (integer division) + char. For example, '5' then '0' at
		// indices 2 and 3 give 7*17+53 = 172, then 172/13 + 48 = 13 + 48 = 61. The int arithmetic
		// wraps on overflow, so the decimal result may be negative.
		String hash = str + "SALT_PLACEHOLDER";

		Integer sum = 7;

		for (int i = 0; i < hash.length(); i++) {
			if (i > 1) {
				if ((i % 2) == 0) {
					sum = (sum * 17) + (int) hash.charAt(i);
				} else {
					sum = (sum / 13) + (int) hash.charAt(i);
				}
			}
		}

		return sum.toString();
	}
	
	/**
	 * Shows a non-cancelable dialog, runs the author search on a background thread, then opens
	 * QuotesSearchActivity with the result.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();	
		}
		@Override
		protected String doInBackground(Context... params) {

			SoapObject request = null;
			SoapSerializationEnvelope envelope = null;
			// Trimmed in place, so the sessionAuthorName extra is trimmed too; strAuthor is always
			// set from the Name view before connect runs.
			strAuthor = strAuthor.trim();
			try{
					// Two Parameter elements: ParameterId 3 with an empty value, and ParameterId 4
					// carrying the name with the CONTAINS operator. htmlEncode escapes &, <, > and
					// quotes so a name like A&B cannot break the attribute.
					String sr = "<Parameters>"+"<Parameter ParameterId=\""+3+"\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
							+  "<Parameter ParameterId=\""+4+"\" value=\""+TextUtils.htmlEncode(strAuthor)+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" />"
							+  "</Parameters>";
					sr= sr.trim();
					// The hash is taken over the whole parameters XML and resolves to this task's
					// own getHashValue.
					String hashPassword = getHashValue(sr);
					request = new SoapObject(NAMESPACE, METHOD_NAME);
					request.addProperty("SearchRequest", sr);
					request.addProperty("UserName", "sa");
					request.addProperty("Password", hashPassword);
					

					envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE httpTransport = new HttpTransportSE(URL);
					httpTransport.debug = true;

					try { 
						httpTransport.call(SOAP_ACTION, envelope);
					} catch (IOException e) {
						e.toString();
					} catch (XmlPullParserException e) {
						e.toString();
					}
					
					SoapObject result = (SoapObject) envelope.bodyIn;

					String responseXML = null;
					String strTemp = null;
					String resultTrim = "<Results>";
					String resultEnd = "</Results>";
					String resultsNotFound = "<Results />";

					if (result != null) {
						// With zero properties responseXML stays null, so the indexOf call in the
						// else branch throws and the outer catch turns that into "ServerDown".
						for (int i = 0; i < result.getPropertyCount(); i++) {
							responseXML = result.toString();

							int nIndex = responseXML.indexOf(resultTrim);
					    	int nEndIndex = responseXML.indexOf(resultEnd);
								
					        if(nIndex > 0 && nEndIndex > 0)
					        {				
					    			strTemp = responseXML.substring(nIndex,nEndIndex);
					        }							
						}

						if (strTemp != null) {
							resultXML = strTemp.concat(resultEnd);
						} else {
							if(responseXML.indexOf(resultsNotFound) > 0)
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
					
			} catch (Exception e) {
				resultXML = "ServerDown";
				
				e.toString();			
				if ( progressDialog!=null ) {
					progressDialog.dismiss();
				}
			}
			return resultXML;
			
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(String result) { 
			// Close progress dialog
			if ( progressDialog!=null ) {
				progressDialog.dismiss();
			}
			
			/** Starting a new intent */
            Intent myIntent = new Intent( AuthorsDisplayActivity.this.getApplicationContext(), QuotesSearchActivity.class);
            myIntent.putExtra("msgResponse", result);
            myIntent.putExtra("sessionAuthorName", strAuthor);
            myIntent.putExtra("sessionFrom", "2"); // 2 is for author name
    		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AuthorsDisplayActivity.this.startActivity(myIntent);
			

		}

		/**
		 * Same computation as the activity's getHashValue; calls made inside the task resolve to
		 * this copy.
		 */
		protected String getHashValue(String str) {
			String hash = str + "SALT_PLACEHOLDER";

			Integer sum = 7;

			for (int i = 0; i < hash.length(); i++) {
				if (i > 1) {
					if ((i % 2) == 0) {
						sum = (sum * 17) + (int) hash.charAt(i);
					} else {
						sum = (sum / 13) + (int) hash.charAt(i);
					}
				}
			}

			return sum.toString();
		}

		
	}

	/**
	 * Fetches the wiki link for the shown author in the background, and on the UI thread extracts
	 * it and posts to wikiURLHandler.
	 */
	protected class WikiUrlSoap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching wiki details from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();	
		}
		@Override
		protected String doInBackground(Context... params) {

			SoapObject request = null;
			SoapSerializationEnvelope envelope = null;
			try{
				Calendar cal = Calendar.getInstance();
				// Time-based search request, also the input of the password hash
				String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d", cal.get(Calendar.MILLISECOND),cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.HOUR), cal.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.DAY_OF_YEAR));
				String sr = todayDate + "";
				sr= sr.trim();
				String hashPassword = getHashValue(sr);
				request = new SoapObject(NAMESPACE, METHOD_NAME_WIKIURL);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				// AuthorID is sent here as the view's text, not parsed to an int.
				request.addProperty("AuthorID", AuthorId.getText().toString());
				request.addProperty("Password", hashPassword);
				

				envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				try { 
					httpTransport.call(SOAP_ACTION_WIKIURL, envelope);
				} catch (IOException e) {
					// A transport or parse failure still marks the request as done, before bodyIn
					// is read.
					bWikiURLdone=true;
					e.toString();
				} catch (XmlPullParserException e) {
					bWikiURLdone=true;
					e.toString();
				}
				
				SoapObject result = (SoapObject) envelope.bodyIn;

				String responseXML = null;
				String strTemp = null;
				String resultTrim = "<Results>";
				String resultEnd = "</Results>";
				String resultsNotFound = "<Results />";

				if (result != null) {
					for (int i = 0; i < result.getPropertyCount(); i++) {
						responseXML = result.toString();

						int nIndex = responseXML.indexOf(resultTrim);
				    	int nEndIndex = responseXML.indexOf(resultEnd);
							
				        if(nIndex > 0 && nEndIndex > 0)
				        {				
				    			strTemp = responseXML.substring(nIndex,nEndIndex);
				        }							
					}

					if (strTemp != null) {
						resultXML = strTemp.concat(resultEnd);
					} else {
						if(responseXML.indexOf(resultsNotFound) > 0)
						{
							resultXML = null;
						}
						resultXML = null;
					}

				}
				else 
				{ 
					bWikiURLdone=true;
					resultXML = "ServerDown";					
				}
				
		} catch (Exception e) {
			
			resultXML = "ServerDown";
			bWikiURLdone=true;
			e.toString();			
			if ( progressDialog!=null ) {
				progressDialog.dismiss();
			}
			
		}
		return resultXML;
		
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(String result) { 
		// A null result sends no message, so neither the wiki screen nor the toast appears; a
		// response without the tags still sends one, which produces the toast.
		respWikiURL = result;
		if(respWikiURL != null)
		{ 
			String resultTrim = "<AuthorWikiLink>";
			String resultEnd = "</AuthorWikiLink>";
			
			int nIndex = respWikiURL.indexOf(resultTrim);
	    	int nEndIndex = respWikiURL.indexOf(resultEnd);
				
	        if(nIndex > 0 && nEndIndex > 0)
	        {				
				strWIKIURL = respWikiURL.substring(nIndex+resultTrim.length(),nEndIndex);								
	        }
	      // Open the Wikipedia page or report that none exists
	        wikiURLHandler.sendEmptyMessage(0);
		}	
		// The flag and the dialog are settled whether or not a link was found.
		bWikiURLdone=true;
		// Close progress dialog
		if ( progressDialog!=null ) {
			progressDialog.dismiss();
		}
		


	}

	/**
	 * Same computation as the activity's getHashValue; this task's calls resolve to this copy.
	 */
	protected String getHashValue(String str) {
		String hash = str + "SALT_PLACEHOLDER";

		Integer sum = 7;

		for (int i = 0; i < hash.length(); i++) {
			if (i > 1) {
				if ((i % 2) == 0) {
					sum = (sum * 17) + (int) hash.charAt(i);
				} else {
					sum = (sum / 13) + (int) hash.charAt(i);
				}
			}
		}

		return sum.toString();
	}

}
	@Override
	public void onResume() {
		super.onResume();
		// Resumes the banner paused in onPause.
		adView.resume();
	}
	
	@Override
	 protected void onPause() {
	  super.onPause();
	  adView.pause();
	  if ( progressDialog!=null ) {
	    	progressDialog.dismiss();
	    }			
	    // Clearing the field means a task that finishes after a pause skips its dismiss, and the
	    // next onPreExecute builds a fresh dialog.
	    progressDialog = null;
	 }

	 @Override
	 protected void onDestroy() {
	  // The banner is destroyed before the activity's own teardown.
	  adView.destroy();
	  super.onDestroy();
	 }
	 /**
	  * Tints the button's image rather than its background; v must be an ImageButton or the cast
	  * throws. ACTION_CANCEL clears the tint too, so dragging off the button does not leave it
	  * dark.
	  */
	 protected void imagebuttonClickEffect(View v, MotionEvent event) {
			  
		  switch (event.getAction()) {
			  case MotionEvent.ACTION_DOWN: {
				  ImageButton view = (ImageButton) v;
			      //darken with black at alpha 0x77 (119)
			      view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY );
			      view.invalidate();
			      break;
			  }
			  case MotionEvent.ACTION_UP:
			  case MotionEvent.ACTION_CANCEL:{
				  ImageButton view = (ImageButton) v;
			      //clear the overlay
			      view.getDrawable().clearColorFilter();
			      view.invalidate();
			      break;
			  }
			  }
		 
		 }
	 
	 /**
	  * Same press tint as imagebuttonClickEffect, applied to the view's background so it works for
	  * plain Buttons such as the wiki button.
	  */
	 protected void buttonClickEffect(View v, MotionEvent event) {
		  
		  switch (event.getAction()) {
		  case MotionEvent.ACTION_DOWN: {
              v.getBackground().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY );
              v.invalidate();
              break;
          }
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
                v.getBackground().clearColorFilter(); 
                v.invalidate();
                break;
          }
          
		  }
	 }
	 
	@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
					       
			// Item ids come from menu1 and menu2 and are matched as 1 and 2 in onMenuItemSelected.
			menu.add(0, menu1, 0, "Settings").setIcon(R.drawable.settings);
			menu.add(0, menu2, 0, "Home").setIcon(R.drawable.home1);
			
			return super.onCreateOptionsMenu(menu);
	    }
		   
		
		@Override
	    public boolean onMenuItemSelected(int featureId, MenuItem item) {

	        switch (item.getItemId()) {    	
	        case 1:
	        	// Settings opens the preferences screen on top of this one; Home clears back to
	        	// HomeActivity.
	        	startActivity(new Intent(AuthorsDisplayActivity.this,Way2QuotesDialogPreferenceSettings.class));           
	        	break;
	             
	        case 2:
	        	Intent i = new Intent(AuthorsDisplayActivity.this.getApplicationContext(),
        				HomeActivity.class);
	        	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(i);	
	        	break;
	        }
	        return super.onMenuItemSelected(featureId, item);
	    } 
	@Override
	public void onTabChanged(String tabId) {
		
	}
	}
