/*
 * Shows a list of top-level quote categories fetched from a SOAP service and opens the matching
 * second-level list when a row is tapped. On create, the category list is built from the shared
 * QuoteHelper cache if it is filled; otherwise a QuoteCategory1Soap task fetches XML, parses it
 * into that cache in onPostExecute and builds the same rows there. A tap either starts
 * Category2ListActivity at once when QuoteHelper.mapCategory2 already holds that category, or runs
 * QuoteCategory2Soap, whose onPostExecute starts the activity with the raw XML. Both tasks share
 * progressDialog, resultXML and mainContext with the activity, and onPause dismisses the dialog.
 */
package com.calretra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.Category1Details;
import com.lansato.Category1Parser;
import com.lansato.Category2Details;
import com.lansato.OneRowItem;
import com.lansato.QuoteHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is its own row-click listener, and QuoteCategory1Soap.onPostExecute relies on this
 * when it casts mainContext to AdapterView.OnItemClickListener.
 */
public class Category1ListActivity extends Activity implements AdapterView.OnItemClickListener {

	
	  /**
	   * The single endpoint used by both requests, in the synchronous helpers and in both
	   * background tasks.
	   */
	  private static final String URL = "http://soap-host.example/QuoteService/Service.asmx";
	  /**
	   * Each request pairs a SOAP action with the method name of the same suffix; the first pair
	   * fetches the top-level list and the second pair fetches one category's children.
	   */
	  private static final String SOAP_ACTION_CATEGORY1 = "http://soap-ns.example/GetCategory1Details";
	  private static final String NAMESPACE = "http://soap-ns.example/";
	  private static final String METHOD_NAME_CATEGORY1 = "GetCategory1Details";
	  private static final String SOAP_ACTION_CATEGORY2 = "http://soap-ns.example/GetCategory2Details";
	  private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";

	  /**
	   * Written by getCategory1Details, getCategory2Details and both tasks' doInBackground on
	   * their worker threads; holds the extracted Results XML, null, or "ServerDown".
	   */
	  public String resultXML;
	  /**
	   * Shared by both tasks and onPause: each task creates and shows it in onPreExecute, and
	   * onPostExecute dismisses it only if onPause has not already cleared it.
	   */
	  public ProgressDialog progressDialog;
	  public String res = null;
	  public String msgResponse = null;
	  /**
	   * Set in onItemClick before connect() runs, because QuoteCategory2Soap reads this field when
	   * it builds its request and the extras for the next activity.
	   */
	  public String strCategoryId1= null;
	  /**
	   * Set to this activity in onCreate; the tasks use it for dialogs, resources, toasts and the
	   * click-listener cast.
	   */
	  private Context mainContext;
	  
	  /**
	   * Three parallel lists filled in the same loop, so index i in each describes the same
	   * category and matches row position i in the list view.
	   */
	  private ArrayList<Integer> category1IDArr = null;
	  private ArrayList<String> category1DetailsArr = null;
	  private ArrayList<String> category1ResourceArr = null;
	  /**
	   * Row index of the last tap, passed as the POSITION extra when QuoteCategory2Soap starts the
	   * next activity.
	   */
	  int category1Postion = 0;
	  ListView categoryListView = null;
	  
	  /**
	   * Static, so they are replaced on every list build and are visible outside this instance;
	   * index i holds the title and drawable id of row i.
	   */
	  public static String[] titles = null;
      public static Integer[] images = null;
      List<OneRowItem>oneRowItem;
      /**
       * Receives a copy of each category id during the list build.
       */
      int [] len;
	
      @Override
	  public void onCreate(android.os.Bundle savedInstanceState) {
	          super.onCreate(savedInstanceState);
	          // A window feature must be requested before setContentView, and the custom title
	          // layout can only be set after it.
	          requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	          setContentView(R.layout.imagelist);
	          getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
	          
	          ImageButton imgBtn = (ImageButton) findViewById(R.id.header);
	          imgBtn.setOnClickListener(new View.OnClickListener() {  
	        	  @Override
	              public void onClick(View v) { 
	        		  
	        		  Intent i = new Intent(getApplicationContext(), HomeActivity.class);
	        		  // CLEAR_TOP returns to an existing HomeActivity instance in the back stack
	        		  // and finishes the activities above it, instead of stacking a new copy.
	        		  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                  startActivity(i);
	        	  }
	          
	        });
	        imgBtn.setOnTouchListener(new View.OnTouchListener(){
	        	@Override
	        	public boolean onTouch(View v, MotionEvent event) {
	        		imagebuttonClickEffect(v,event);
	        		// Returning false leaves the event unconsumed, so the click listener still
	        		// fires after the press effect is drawn.
	        		return false;
	        	}   	
	      });
	      
	      ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
	        imgBtnW2Q.setOnClickListener(new View.OnClickListener() {  
	      	  @Override
	            public void onClick(View v) { 
	      		  
	      		  Intent i = new Intent(getApplicationContext(), AboutActivity.class);
	      		  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(i);
	      	  }
	        
	      });
	        
	      imgBtnW2Q.setOnTouchListener(new View.OnTouchListener(){
	    	@Override
	      	public boolean onTouch(View v, MotionEvent event) {
	      		imagebuttonClickEffect(v,event);
	      		return false;
	      	}   	
	    });
	      
	      	// Must be assigned before either task starts, because onPreExecute builds the
	      	// ProgressDialog from mainContext.
	      	mainContext = this;
	      	
	        if(isNetworkAvailable())
	        {
	        	// An empty cache triggers the fetch; execute() returns at once and the list is
	        	// built later in QuoteCategory1Soap.onPostExecute.
	        	if(QuoteHelper.aListCategory1 == null){
	    	        QuoteCategory1Soap category1Soap= new QuoteCategory1Soap();
	    	        category1Soap.execute();
		        }
		        
	        	// onPostExecute runs on this same main thread, so it cannot have run yet; this
	        	// branch is taken only when the cache was already filled earlier, for example when
	        	// the activity is recreated.
	        	if (QuoteHelper.aListCategory1 != null && QuoteHelper.aListCategory1.size() > 0)
				{				
					//All the data in QuoteHelper
					category1IDArr = new ArrayList<Integer>(QuoteHelper.aListCategory1.size());
				    category1DetailsArr = new ArrayList<String>(QuoteHelper.aListCategory1.size());
				    category1ResourceArr = new ArrayList<String>(QuoteHelper.aListCategory1.size());
					for(Category1Details category1 : QuoteHelper.aListCategory1)	{
					       category1IDArr.add(category1.getCategoryId1());
					       category1DetailsArr.add(category1.getCategory1Desc());
					       category1ResourceArr.add(category1.getResourcePath());
		    		}

					titles = new String[QuoteHelper.aListCategory1.size()];
			        images = new Integer[QuoteHelper.aListCategory1.size()];
			        oneRowItem = new ArrayList<OneRowItem>();
					// The arrays were just sized from a non-empty cache, so this guard only
					// matters if the cache held no usable entries.
					if(category1IDArr == null || category1IDArr.size() == 0){
						Toast.makeText(this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						return;
					}
				}
	        	
	        	
	        	// Builds the rows from the parallel lists; on a first launch the lists are still
	        	// null here and this block is skipped.
	        	if (category1IDArr != null && category1IDArr.size() > 0)
				{				  
	        	  	len = new int[category1IDArr.size()];
			        
			        titles = new String[QuoteHelper.aListCategory1.size()];
			        images = new Integer[QuoteHelper.aListCategory1.size()];
			        
			        oneRowItem = new ArrayList<OneRowItem>();
				      
	            	for(int i=0; i<category1IDArr.size(); i++) 
	            	{
	        	  		len[i] = category1IDArr.get(i);

	        	  		titles[i] = category1DetailsArr.get(i);
	            		// getIdentifier returns 0 when no drawable has that name, so unknown
	            		// resource paths fall back to the "logodefault" drawable.
	            		int resourceId = getResources().getIdentifier(category1ResourceArr.get(i), "drawable", getPackageName());
	            		if(resourceId == 0)
	            			resourceId = getResources().getIdentifier("logodefault", "drawable", getPackageName());
	    	  		    
	    	  		    images[i] = resourceId;
	            	     
	            	    OneRowItem item = new OneRowItem(images[i],titles[i]);
	            		oneRowItem.add(item);
	            	}
	            	
	            	int bResourceIdOrFile = 1; //1 for resource files, 0 for files (SD card)
	            	categoryListView = (ListView) findViewById(R.id.imagelistview);
	            	ImageListViewOneHeaderDynamicAdapter adapter = new ImageListViewOneHeaderDynamicAdapter(this ,R.layout.imagelist_oneheaderitem,oneRowItem,  bResourceIdOrFile);
	                categoryListView.setAdapter(adapter);
	                // Row taps reach onItemClick with the row index, which indexes category1IDArr.
	                categoryListView.setOnItemClickListener(this);  //to add event listener for the image click
	                
				}
	        }
	        else
	        {
	            // With no Wi-Fi or mobile connection nothing is fetched and the list stays empty.
	            Toast.makeText(getApplicationContext(), "No Network to Server, Please check the connection...", Toast.LENGTH_LONG).show();
	        }
	  }
      
      
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ArrayList<Category2Details> aListCategory2Temp = null; 
		
        // Converts the id to its decimal string, for example 3 becomes "3", which is both the
        // request parameter and the key compared below.
        strCategoryId1 = String.format("%d", category1IDArr.get(position));
        category1Postion = position;
        
    	int nIsGreeting = 0;
		// Category id "3" is sent onward as ISGREETING = 1; every other id sends 0.
		if(strCategoryId1.equals("3"))
		{
			nIsGreeting = 1;
		}
			    
        if(isNetworkAvailable())
        {			
				// The map is keyed by the integer id, so the string is parsed back; a miss starts
				// the network fetch.
				if(QuoteHelper.mapCategory2 != null) 
				{
					aListCategory2Temp = QuoteHelper.mapCategory2.get(Integer.parseInt(strCategoryId1));
					if(aListCategory2Temp == null)
						connect();				          
				}
				else
				{
					connect();
				}
				
				// Only a cache hit starts the activity here; after connect() the temp list is
				// still null, so the activity is started once, by
				// QuoteCategory2Soap.onPostExecute, and without a duplicate.
				if(aListCategory2Temp !=null) 
				{
					Intent i = new Intent(getApplicationContext(), Category2ListActivity.class);
					i.putExtra("POSITION", position);
					i.putExtra("CATEGORYID1", strCategoryId1);
					i.putExtra("ISGREETING", nIsGreeting);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				
		}
	    else
	    {
	    	Toast.makeText(getApplicationContext(), "No Network to Server, Please check the connection...", Toast.LENGTH_LONG).show();
	    }

      }
   
      /**
       * Scans every network the ConnectivityManager reports and returns true if any network whose
       * type name is WIFI or MOBILE (case-insensitive) is connected; other types are ignored.
       */
      private boolean isNetworkAvailable() {
    	    boolean haveConnectedWifi = false;
    	    boolean haveConnectedMobile = false;

    	    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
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
       * Runs the second-level fetch in the background; its onPostExecute starts
       * Category2ListActivity with the response.
       */
      protected void connect() {
          QuoteCategory2Soap category2Soap= new QuoteCategory2Soap();
	      category2Soap.execute();
      }
      

      
      @Override
      protected void onPause()
      {
              // Dismisses a dialog still showing when the activity leaves the foreground, then
              // clears the field so a later onPostExecute skips its own dismiss.
              super.onPause();
              if( progressDialog != null)
                      progressDialog.dismiss();
              progressDialog = null;
      }
      
      
      //To give some effect when image button is clicked or released
      protected void imagebuttonClickEffect(View v, MotionEvent event)
    	{
    		// ACTION_DOWN darkens the button image, and ACTION_UP or ACTION_CANCEL removes the
    		// filter; invalidate() forces a redraw so the change is seen at once.
    		switch (event.getAction()) 
    		  {
    		    case MotionEvent.ACTION_DOWN: {
    		      ImageButton view = (ImageButton) v;
    		      //overlay is black with transparency of 0x77 (119)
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
    		    default: break; 
    		  }
    		}

    	/**
    	 * Synchronous form of the top-level request, with the same steps as
    	 * QuoteCategory1Soap.doInBackground; it stores the result in resultXML and returns that
    	 * field.
    	 */
    	protected String getCategory1Details(){	    	      
    		try{
    			String sr = null;
    		    Calendar cal =Calendar.getInstance();
    		    // Builds a digit string from the clock: milliseconds in 3 digits, then minute,
    		    // second, 12-hour hour, day of year, day of month and day of year again, each
    		    // padded to at least 2. For example, 5 ms, 07:30 minutes and seconds, hour 9,
    		    // day-of-year 45 and date 14 give "005073009451445".
    		    sr = String.format("%03d%02d%02d%02d%02d%02d%02d",cal.get(cal.MILLISECOND),cal.get(cal.MINUTE),cal.get(cal.SECOND),cal.get(cal.HOUR),cal.get(cal.DAY_OF_YEAR),cal.get(cal.DATE),cal.get(cal.DAY_OF_YEAR));
    		    sr = sr.trim();
    		    // The password sent is derived from this same request string, so it changes with
    		    // every call.
    		    String hashPassword = getHashValue(sr);
    		    SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME_CATEGORY1);
    		    rpc.addProperty("SearchRequest",sr);
    		    rpc.addProperty("UserName","sa");
    		    rpc.addProperty("Password",hashPassword);
    		    
    		    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    		    
    		    // Sets dotNet for a .NET-style service, so ksoap2 qualifies the parameters with
    		    // the namespace.
    		    envelope.dotNet = true;
    	        envelope.setOutputSoapObject(rpc);
    	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
    	        // debug keeps the raw request and response text on the transport object.
    	        androidHttpTransport.debug = true;
    	        try
    	        {
    	             androidHttpTransport.call(SOAP_ACTION_CATEGORY1, envelope);
    	            
    	        }
    	        catch (IOException e)
    	        {
    	             e.toString();
    	        }
    	        catch (XmlPullParserException e)
    	        {
    	             e.toString();
    	        }
    	        // If call() threw, its exception was already swallowed and bodyIn is whatever the
    	        // envelope holds, so the null check below is the only failure signal.
    	        SoapObject response = (SoapObject) envelope.bodyIn;
    	        
    	        String responseXML = null;
    	        String strTemp = null;
    	        int nIndex=0, nEndIndex=0;
    	        
    	        String resultTrim = "<Results>";
 	    		String resultEnd = "</Results>";
 	    		String resultsNotFound = "<Results />";

    	        if(response !=null)
    		    {
    		    	// Each pass converts the whole response to text and searches it again, so
    		    	// every iteration yields the same slice; if there are no properties,
    		    	// responseXML stays null.
    		    	for (int i = 0; i < response.getPropertyCount(); i++)
    		    	{
    		    		responseXML = response.toString();
    		    		
    		    		nIndex = responseXML.indexOf(resultTrim);
    		    		nEndIndex = responseXML.indexOf(resultEnd);
    		    		
    		    		// Both tags must be found after position 0; the slice runs from the start
    		    		// of "<Results>" up to, but not including, "</Results>".
    		    		if(nIndex > 0 && nEndIndex > 0)
    		    		{	    		
    		    			strTemp = responseXML.substring(nIndex, nEndIndex);
    		    		}
    		    	}   
    		    	
    		    	if (strTemp != null)
    		    	{
    		    		// The closing tag was cut off by substring and is added back, so
    		    		// "x<Results><R/></Results>y" yields "<Results><R/></Results>".
    		    		resultXML = strTemp.concat(resultEnd);
    		    	}
    		    	else 
    		    	{
    		    		if(responseXML.indexOf(resultsNotFound) > 0)
    		    		{
    		    			resultXML = null;
    		    		}
    		    			resultXML = null;
    		    	}		    	
    		    }
    		    else
    		    {
    		    	// A missing body is reported with the sentinel "ServerDown", which callers
    		    	// tell apart from null (no Results found).
    		    	resultXML = "ServerDown";
    		    }

    		}
    		catch(Exception ex)
    		{		
    			ex.toString();			
    		}
    		// Exceptions are swallowed above, so after a failure this returns whatever value the
    		// shared field held before.
    		return resultXML;
    	}
    	
    	/**
    	 * Synchronous form of the second-level request, with the same steps as
    	 * QuoteCategory2Soap.doInBackground; the only difference from the top-level request is the
    	 * extra CategoryId1 parameter.
    	 */
    	protected String getCategory2Details(){	
    		
    		try{
    			String sr = null;
    		    Calendar cal =Calendar.getInstance();
    		    sr = String.format("%03d%02d%02d%02d%02d%02d%02d",cal.get(cal.MILLISECOND),cal.get(cal.MINUTE),cal.get(cal.SECOND),cal.get(cal.HOUR),cal.get(cal.DAY_OF_YEAR),cal.get(cal.DATE),cal.get(cal.DAY_OF_YEAR));
    		    sr = sr.trim();
    		    String hashPassword = getHashValue(sr);
    		    SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME_CATEGORY2);
    		    rpc.addProperty("SearchRequest",sr);
    		    rpc.addProperty("UserName","sa");
    		    // Reads the field set by onItemClick, so that field must be set before this
    		    // request is built.
    		    rpc.addProperty("CategoryId1",strCategoryId1);
    		    rpc.addProperty("Password",hashPassword);
    		    
    		    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    		    
    		    envelope.dotNet = true;
    	        envelope.setOutputSoapObject(rpc);
    	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
    	        androidHttpTransport.debug = true;
    	        try
    	        {
    	             androidHttpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
    	            
    	        }
    	        catch (IOException e)
    	        {
    	             e.toString();
    	        }
    	        catch (XmlPullParserException e)
    	        {
    	             e.toString();
    	        }
    	        SoapObject response = (SoapObject) envelope.bodyIn;
    	        
    	        String responseXML = null;
    	        String strTemp = null;
    	        int nIndex=0, nEndIndex=0;
    	        
    	        String resultTrim = "<Results>";
 	    		String resultEnd = "</Results>";
 	    		String resultsNotFound = "<Results />";

    	        if(response !=null)
    		    {
    		    	for (int i = 0; i < response.getPropertyCount(); i++)
    		    	{
    		    		responseXML = response.toString();
    		    		
    		    		nIndex = responseXML.indexOf(resultTrim);
    		    		nEndIndex = responseXML.indexOf(resultEnd);
    		    		
    		    			    		
    		    		if(nIndex > 0 && nEndIndex > 0)
    		    		{	    		
    		    			strTemp = responseXML.substring(nIndex, nEndIndex);
    		    		}
    		    	}   
    		    	
    		    	if (strTemp != null)
    		    	{
    		    		resultXML = strTemp.concat(resultEnd);
    		    	}
    		    	else 
    		    	{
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

    		}
    		catch(Exception ex)
    		{		
    			ex.toString();			
    		}
    		return resultXML;
    		
    	}
    	
    	/**
    	 * Starting from 7, each character from index 2 on is folded in: at even indexes hash*17
    	 * plus the char code, at odd indexes hash/13 (integer division) plus the char code, with
    	 * int overflow wrapping. For input "123..." index 2 ('3', 51) gives 7*17+51=170, and index
    	 * 3 ('4', 52) gives 170/13+52=13+52=65.
    	 */
    	String  getHashValue(String s){
    		String d=s.concat("HASH_SALT_PLACEHOLDER");
    		Integer hash = 7;
    		for (int i = 0; i < d.length(); i++) {
    		// The first two characters, indexes 0 and 1, never affect the result.
    		if(i>1){
    		    Character c = d.charAt(i);

    		    if(i % 2 == 0){
    		        hash = hash*17 + (int)c;
    		     }else{
    		        hash = hash/13 + (int)c;
    		    }
    		}
    		}

    		return hash.toString();
    		}
      
      /**
       * Background fetch of the top-level category list: the SOAP call runs off the main thread,
       * and onPostExecute parses the XML into QuoteHelper.aListCategory1 and fills the list view.
       */
      protected class QuoteCategory1Soap extends AsyncTask<Context, Integer, String> {

    	    @Override
    	    protected void onPreExecute() {
    	    	super.onPreExecute();
    	    	progressDialog = new ProgressDialog(mainContext); 
    	    	progressDialog.setTitle("Way2Quotes...");
    	    	progressDialog.setMessage("Please wait fetching Information tree from server...");
    	    	// The dialog cannot be cancelled, so the user waits until onPostExecute or onPause
    	    	// dismisses it.
    	    	progressDialog.setCancelable(false);
    	    	progressDialog.setIndeterminate(true);
    	    	progressDialog.show();
    	    }
    	 
    	    /**
    	     * Returns the Results XML, null when no Results element was found, or "ServerDown"
    	     * when the body was missing; the value is also stored in resultXML.
    	     */
    	    @Override
    	    protected String doInBackground(Context... args) {
    	    	try
    	    	{

    	    		String sr = null;
    	    	    Calendar cal =Calendar.getInstance();
    	    	    sr = String.format("%03d%02d%02d%02d%02d%02d%02d",cal.get(cal.MILLISECOND),cal.get(cal.MINUTE),cal.get(cal.SECOND),cal.get(cal.HOUR),cal.get(cal.DAY_OF_YEAR),cal.get(cal.DATE),cal.get(cal.DAY_OF_YEAR));
    	    	    sr = sr.trim();
    	    	    String hashPassword = getHashValue(sr);
    	    	    SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME_CATEGORY1);
    	    	    rpc.addProperty("SearchRequest",sr);
    	    	    rpc.addProperty("UserName","sa");
    	    	    rpc.addProperty("Password",hashPassword);
    	    	    
    	    	    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	    	    
    	    	    envelope.dotNet = true;
    	    	    envelope.setOutputSoapObject(rpc);
    	    	    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
    	    	    androidHttpTransport.debug = true;
    	    	    try
    	    	    {
    	    	            androidHttpTransport.call(SOAP_ACTION_CATEGORY1, envelope);
    	    	           
    	    	    }
    	    	    catch (IOException e)
    	    	    {
    	    	            e.toString();
    	    	    }
    	    	    catch (XmlPullParserException e)
    	    	    {
    	    	            e.toString();
    	    	    }
    	    	    SoapObject response = (SoapObject) envelope.bodyIn;
	    	        
	    	        String responseXML = null;
	    	        String strTemp = null;
	    	        int nIndex=0, nEndIndex=0;
	    	        
	    	        String resultTrim = "<Results>";
	 	    		String resultEnd = "</Results>";
	 	    		String resultsNotFound = "<Results />";

    	    	    if(response !=null)
    	    	    {
	    	    		for (int i = 0; i < response.getPropertyCount(); i++)
	    	    		{
	    	    			responseXML = response.toString();
	    	    			
	    	    			nIndex = responseXML.indexOf(resultTrim);
	    	    			nEndIndex = responseXML.indexOf(resultEnd);
	    	    			
	    	    				    		
	    	    			if(nIndex > 0 && nEndIndex > 0)
	    	    			{	    		
	    	    				strTemp = responseXML.substring(nIndex, nEndIndex);
	    	    			}
	    	    		}   
	    	    		
	    	    		if (strTemp != null)
	    	    		{
	    	    			resultXML = strTemp.concat(resultEnd);
	    	    		}
	    	    		else 
	    	    		{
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
    	    	}
    	    	catch(Exception ex)
    	    	{
    	    		// Dismisses the dialog on any unexpected exception; the method then returns
    	    		// the current resultXML.
    	    		if( progressDialog != null)
            		{
                         progressDialog.dismiss();
            		}
    	    		ex.toString();
    	    	}
    	    	return resultXML;
    	    }
    	     
    	    /**
    	     * Computes the same value as the activity's getHashValue; inside this task, that
    	     * unqualified call resolves to this copy.
    	     */
    	    protected String getHashValue(String s){
        		String d = s.concat("HASH_SALT_PLACEHOLDER");
        		Integer hash = 7;
        		for (int i = 0; i < d.length(); i++) {
        		if(i>1){
        		    Character c = d.charAt(i);

        		    if(i % 2 == 0){
        		        hash = hash*17 + (int)c;
        		     }else{
        		        hash = hash/13 + (int)c;
        		    }
        		}
        		}

        		return hash.toString();
        		}
    	     
    		@Override
    	    protected void onProgressUpdate(Integer... progress) {
    	    }
    	     
    	    @Override
    	    protected void onPostExecute(String result) {
    	    	
    	           // Skips the dismiss if onPause has already dismissed the dialog and cleared the
    	           // field.
    	           if( progressDialog != null)
    	           {
    	        	   progressDialog.dismiss();
    	           }
    	   
    	           msgResponse = result;
    	           if (msgResponse == null)
    	           {
    					Toast.makeText(getApplicationContext(), "Failed to get Information Hub Tree...," +
    							"Please try after some time", Toast.LENGTH_SHORT).show();
    	           }
    	           else
    	           {
     					// null means no Results element and "ServerDown" means the body was
     					// missing; only other values are parsed.
     					if(msgResponse.compareTo("ServerDown") != 0)
     					{
	    	        	   try
	    	        	   {	    
	    	        		   // Parses only if the cache is still empty, so a filled cache is
	    	        		   // never overwritten by this response.
	    	        		   if(QuoteHelper.aListCategory1 == null)
	    	        		   {
	    					        SAXParserFactory spf = SAXParserFactory.newInstance(); 
	    					        SAXParser sp = spf.newSAXParser(); 		   
	    					        Category1Parser perhandler = new Category1Parser();
	    					        //set the reader and parse
	    					        XMLReader xr = sp.getXMLReader();
	    					        xr.setContentHandler(perhandler);
	    					        xr.parse(new InputSource(new StringReader(msgResponse)));
	 
	    					        // Reads the list from a new Category1Parser instance, not from
	    					        // the handler that parsed msgResponse.
	    					        QuoteHelper.aListCategory1 = new Category1Parser().getCategory1List();
	    	        		   }
	    					    				        
	    				    } catch (ParserConfigurationException e) {
	    				        e.printStackTrace();
	    				    } catch (SAXException e) {
	    				        e.printStackTrace();
	    				    } catch (IOException e) {
	    				        e.printStackTrace();
	    				    }
	    				    // Parser exceptions are only printed, so a failed parse ends here with
	    				    // a toast and an empty list.
	    				    if(QuoteHelper.aListCategory1 == null){
	    				    	Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
	    				    	return;
	    				    }
	    	        	   
	    	        	   category1IDArr = new ArrayList<Integer>(QuoteHelper.aListCategory1.size());
	    				   category1DetailsArr = new ArrayList<String>(QuoteHelper.aListCategory1.size());
	    				   category1ResourceArr = new ArrayList<String>(QuoteHelper.aListCategory1.size());
	    				   for(Category1Details category1 : QuoteHelper.aListCategory1)	{
	    				       category1IDArr.add(category1.getCategoryId1());
	    				       category1DetailsArr.add(category1.getCategory1Desc());
	    				       category1ResourceArr.add(category1.getResourcePath());
    	    				}
    	    	        	
    	    				titles = new String[QuoteHelper.aListCategory1.size()];
    	    		        images = new Integer[QuoteHelper.aListCategory1.size()];
    	    		        oneRowItem = new ArrayList<OneRowItem>();
    	    				// The arrays were filled from a non-null cache, so this catches the
    	    				// case of an empty category list.
    	    				if(category1IDArr == null || category1IDArr.size() == 0){
    	    					Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
    	    					return;
    	    				}
    	    					    	        	   
    	    	        	   len = new int[category1IDArr.size()];
    	    	        	   
    	            	  	   for(int i=0; i<category1IDArr.size(); i++) 
	    	            	{
    	            		    len[i] = category1IDArr.get(i); 	
    	
	    	        	  		titles[i] = category1DetailsArr.get(i);
	    	            		// Resources come from mainContext because this code runs in the
	    	            		// inner task; the fallback is the same as in onCreate.
	    	            		int resourceId = mainContext.getResources().getIdentifier(category1ResourceArr.get(i), "drawable", mainContext.getPackageName());
	    	            		if(resourceId == 0)
	    	            			resourceId = mainContext.getResources().getIdentifier("logodefault", "drawable", mainContext.getPackageName());
	    	    	  		    
	    	    	  		    images[i] = resourceId;
	    	            	     
	    	    	  		    OneRowItem item = new OneRowItem(images[i],titles[i]);
	    	            		oneRowItem.add(item);
	    	            	}
    	            	  	
    	            	  	int bResourceIdOrFile = 1; //1 for resource files, 0 for files (SD card)
    	            	  	categoryListView = (ListView) findViewById(R.id.imagelistview);
    	            	  	ImageListViewOneHeaderDynamicAdapter adapter = new ImageListViewOneHeaderDynamicAdapter(mainContext ,R.layout.imagelist_oneheaderitem,oneRowItem,  bResourceIdOrFile);
    	            	  	categoryListView.setAdapter(adapter);
    	            	  	// The cast succeeds because mainContext is this activity, which
    	            	  	// implements the listener.
    	            	  	categoryListView.setOnItemClickListener((AdapterView.OnItemClickListener) mainContext);  //to add event listener for the image click
     					}
     					else
     					{
     						// A missing SOAP body leads to this message and no list is built.
     						Toast.makeText(getApplicationContext(), "Way2Quotes Server down, Please try after sometime...", Toast.LENGTH_SHORT).show();
     					}
    	           }
    	    }

    	}
      
      /**
       * Background fetch of one category's children, keyed by strCategoryId1; unlike
       * QuoteCategory1Soap, it does not parse or cache the result, and passes the raw XML on to
       * Category2ListActivity.
       */
      protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String> {

    	    @Override
    	    protected void onPreExecute() {
    	    	super.onPreExecute();
    	    	progressDialog = new ProgressDialog(mainContext); 
    	    	progressDialog.setTitle("Way2Quotes...");
    	    	progressDialog.setMessage("Please wait fetching Information tree from server...");
    	    	progressDialog.setCancelable(false);
    	    	progressDialog.setIndeterminate(true);
    	    	progressDialog.show();
    	    }
    	 
    	    @Override
    	    protected String doInBackground(Context... args) {
    	    	try{
    	    		String sr = null;
	    		    Calendar cal =Calendar.getInstance();
	    		    sr = String.format("%03d%02d%02d%02d%02d%02d%02d",cal.get(cal.MILLISECOND),cal.get(cal.MINUTE),cal.get(cal.SECOND),cal.get(cal.HOUR),cal.get(cal.DAY_OF_YEAR),cal.get(cal.DATE),cal.get(cal.DAY_OF_YEAR));
	    		    sr = sr.trim();
	    		    String hashPassword = getHashValue(sr);
	    		    SoapObject rpc = new SoapObject(NAMESPACE,METHOD_NAME_CATEGORY2);
	    		    rpc.addProperty("SearchRequest",sr);
	    		    rpc.addProperty("UserName","sa");
	    		    // strCategoryId1 is read on the worker thread when the task runs, so a tap
	    		    // made after execute() can change the id sent.
	    		    rpc.addProperty("CategoryId1",strCategoryId1);
	    		    rpc.addProperty("Password",hashPassword);
	    		    
	    		    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	    		    
	    		    envelope.dotNet = true;
	    	        envelope.setOutputSoapObject(rpc);
	    	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	    	        androidHttpTransport.debug = true;
	    	        try
	    	        {
	    	             androidHttpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
	    	            
	    	        }
	    	        catch (IOException e)
	    	        {
	    	             e.toString();
	    	        }
	    	        catch (XmlPullParserException e)
	    	        {
	    	             e.toString();
	    	        }
	    	        SoapObject response = (SoapObject) envelope.bodyIn;
	    	        
	    	        String responseXML = null;
	    	        String strTemp = null;
	    	        int nIndex=0, nEndIndex=0;
	    	        
	    	        String resultTrim = "<Results>";
    	    		String resultEnd = "</Results>";
    	    		String resultsNotFound = "<Results />";

	    	        if(response !=null)
	    		    {
	    		    	for (int i = 0; i < response.getPropertyCount(); i++)
	    		    	{
	    		    		responseXML = response.toString();
	    		    		
	    		    		nIndex = responseXML.indexOf(resultTrim);
	    		    		nEndIndex = responseXML.indexOf(resultEnd);
	    		    		
	    		    			    		
	    		    		if(nIndex > 0 && nEndIndex > 0)
	    		    		{	    		
	    		    			strTemp = responseXML.substring(nIndex, nEndIndex);
	    		    		}
	    		    	}   
	    		    	
	    		    	if (strTemp != null)
	    		    	{
	    		    		resultXML = strTemp.concat(resultEnd);
	    		    	}
	    		    	else 
	    		    	{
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
    	    	}
    	    	catch(Exception ex)
    	    	{		
    	    		// Unlike the top-level task, any exception here is reported as "ServerDown",
    	    		// so the next activity receives that sentinel.
    	    		resultXML = "ServerDown";
    	    		ex.toString();			
    	    	}
    	    	return resultXML;
    	    }
    	     
    	    protected String getHashValue(String s){
        		String d = s.concat("HASH_SALT_PLACEHOLDER");
        		Integer hash = 7;
        		for (int i = 0; i < d.length(); i++) {
        		if(i>1){
        		    Character c = d.charAt(i);

        		    if(i % 2 == 0){
        		        hash = hash*17 + (int)c;
        		     }else{
        		        hash = hash/13 + (int)c;
        		    }
        		}
        		}

        		return hash.toString();
        		}
    	     
    		@Override
    	    protected void onProgressUpdate(Integer... progress) {
    	    }
    	     
    	    @Override
    	    protected void onPostExecute(String result) {
    	           if( progressDialog != null)
    	           {
    	        	   progressDialog.dismiss();
    	           }
    	   
    	           msgResponse = result;
    	           // The activity is started whatever the result is, whether XML, null or
    	           // "ServerDown"; Category2ListActivity receives it in the msgResponse extra.
    	           Intent i = new Intent(getApplicationContext(), Category2ListActivity.class);
    	           
    	           	// Repeats the greeting rule from onItemClick: category "3" sends ISGREETING =
    	           	// 1.
    	           	int nIsGreeting = 0;
					if(strCategoryId1.equals("3"))
					{
						nIsGreeting = 1;
					}
					// POSITION comes from category1Postion, the row index saved in onItemClick
					// before connect() was called.
					i.putExtra("msgResponse", msgResponse);
					i.putExtra("POSITION", category1Postion);
					i.putExtra("CATEGORYID1", strCategoryId1);
					i.putExtra("ISGREETING", nIsGreeting);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
    	    }    	     
    	} 
}
