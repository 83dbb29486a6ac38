/*
 * Shows the second-level topics of one fixed first-level category as a list, and when a topic is
 * tapped, fetches that topic's messages from a SOAP web service and opens the results screen with
 * them. onCreate takes the topic list from the static cache QuoteHelper.mapCategory2 or starts
 * QuoteCategory2Soap, whose onPostExecute parses the reply, stores it in that cache and builds the
 * rows. Both paths fill the same parallel per-topic lists. onItemClick copies the tapped row's
 * values from these lists into string fields that QuoteSoap then sends and forwards. Each request
 * carries a request string plus a hash of it as the password, and progressDialog is shared by both
 * tasks and onPause.
 */
package com.calretra;

import android.annotation.SuppressLint;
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

import com.lansato.Category2Details;
import com.lansato.Category2Parser;
import com.lansato.OneRowItem;
import com.lansato.QuoteHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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
 * The activity is its own item-click listener, and QuoteCategory2Soap relies on this when it casts
 * mainContext to AdapterView.OnItemClickListener.
 */
public class PoemTopicsListActivity extends Activity implements AdapterView.OnItemClickListener{
	ListView poemsListView = null;	
	/**
	 * These arrays are static, so every instance of this screen shares them; they are reallocated
	 * each time the rows are built.
	 */
	public static String[] titles = null;  //List row titles
	public static Integer[] images = null;  //List row images
	List<OneRowItem> oneRowItem ;	
	/**
	 * Created by whichever task starts, dismissed by that task's onPostExecute or by onPause.
	 * onPause also nulls it, so the tasks' later null checks skip it.
	 */
	public ProgressDialog progressDialog;
	public String res = null;
	private static final String NAMESPACE = "http://soap-ns.example/";
	private static final String URL = "http://quote-service.example/QuoteService/Service.asmx";
	private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";
	private static final String SOAP_ACTION_CATEGORY2 = "http://soap-ns.example/GetCategory2Details";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String SOAP_ACTION = "http://soap-ns.example/GetBooksList";
	String strPoemTopic;
	public String strCategoryId1 = null;
	public String strCategory2Topic = null;	
	public int nCategoryId2 = 0;
	public int nMsgType = 0;
	public String strCategoryId2 = null;	
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	public String strTotalMsgs = null;	
	public String msgResponse;
	/**
	 * Topic list for the current first-level category, taken from the cache or from the parser; it
	 * stays null until one of them supplies it.
	 */
	public ArrayList<Category2Details> aListPoemsCategory2;
	ArrayList<Category2Details> aListCategory2Temp = null;
	/**
	 * The eight lists from here to nTotalMsgsArr are filled in one loop, one entry per topic in
	 * list order. Index i in each of them therefore refers to the same topic, and the position
	 * passed to onItemClick indexes all of them.
	 */
	private ArrayList<Integer> IDCategory2Arr = null;
	private ArrayList<String> category2DetailsArr = null;
	private ArrayList<String> category2ResourceArr = null;
	public int icategory1ID;		
	/**
	 * Holds this activity so the inner tasks can build dialogs, toasts and the adapter, and look
	 * up resources, through it.
	 */
	private Context mainContext;
	/**
	 * Written on worker threads by both tasks and by getCategory2Details. In the topic-list path
	 * an exception returns whatever value this field last held.
	 */
	public String resultXML;
	int[] len;
	private ArrayList<Integer> category2MsgType = null;
	private ArrayList<Integer> nMaxFreeMsgsArr = null;
	private ArrayList<Integer> nTextAlignmentArr = null;
	private ArrayList<Integer> nSavableArr = null;
	private ArrayList<Integer> nTotalMsgsArr = null; 

	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);		 	
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 		 
		setContentView(R.layout.imagelist);		        
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		mainContext=this;

		ImageButton drawerHeader = (ImageButton)findViewById(R.id.header);

		drawerHeader.setOnClickListener(new View.OnClickListener() {		     			 
			@Override
			public void onClick(View v) {  
				Intent intent= new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);		            	
			}		         
		});

		drawerHeader.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);		          
				return false;
			}		  
		});

		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);

		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {		     			 
			@Override
			public void onClick(View v) {  
				Intent intent= new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);		            	
			}		         
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);		          
				return false;
			}		  
		});


		// The first-level category is fixed here. The format and parse round trip leaves
		// icategory1ID at 14, and strCategoryId1 "14" serves both as the cache key and as the
		// request value.
		int icategoryID = 14;
		strCategoryId1 = String.format("%d", icategoryID);
		icategory1ID = Integer.parseInt(strCategoryId1);
		

		// Without a connection only the toast is shown, and the list view gets no adapter.
		if(isNetworkAvailable()){			
			if(QuoteHelper.mapCategory2 != null) {
				// Cache lookup keyed by the numeric category id; a miss starts the download
				// instead.
				aListCategory2Temp =  QuoteHelper.mapCategory2.get(Integer.parseInt(strCategoryId1)) ; 
				if(aListCategory2Temp == null){ 								
					QuoteCategory2Soap poemCat2Soap = new QuoteCategory2Soap();
					// execute returns at once, and onPostExecute runs on the main thread only
					// after onCreate has finished. On this path aListPoemsCategory2 is therefore
					// still null below, and the task builds the rows.
					poemCat2Soap.execute(); //fetch the list in the background
				}
				else
					aListPoemsCategory2 = aListCategory2Temp;	  			
			} 
			else{	//mapCategory2 = null                    		   

				QuoteCategory2Soap poemCat2Soap = new QuoteCategory2Soap();
				poemCat2Soap.execute(); //fetch the list in the background		            
			}		


			// Has data here only on a cache hit. It does the same row building as
			// QuoteCategory2Soap.onPostExecute, so the two copies have to match.
			if(aListPoemsCategory2 != null)	{  //cached list available, build the row arrays     	    	
				IDCategory2Arr     = new ArrayList<Integer>(aListPoemsCategory2.size());
				category2DetailsArr = new ArrayList<String>(aListPoemsCategory2.size());
				category2ResourceArr = new ArrayList<String>(aListPoemsCategory2.size());
				category2MsgType = new ArrayList<Integer>(aListPoemsCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(aListPoemsCategory2.size()); 
				nTextAlignmentArr = new ArrayList<Integer>(aListPoemsCategory2.size());
				nSavableArr = new ArrayList<Integer>(aListPoemsCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(aListPoemsCategory2.size());



				for( Category2Details category2 : aListPoemsCategory2){
					IDCategory2Arr.add(category2.getCategory2Id());
					category2DetailsArr.add(category2.getCategory2Desc());
					category2ResourceArr.add(category2.getResoucePath());
					category2MsgType.add(category2.getMsgType());
					nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
					nTextAlignmentArr.add(category2.getTextAlignment());
					nSavableArr.add(category2.getIsSavable());
					nTotalMsgsArr.add(category2.getTotalMsgs());
				}	    	

				// An empty cached list shows the failure toast and returns before any adapter is
				// set.
				if((IDCategory2Arr != null && IDCategory2Arr.size() == 0) || IDCategory2Arr == null){			    	  
					Toast.makeText(this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
					return;   	
				}			    	  
			}                		

			if(IDCategory2Arr != null && IDCategory2Arr.size() > 0) {	 //setAdapter()	    			

				titles = new String[category2DetailsArr.size()];        	
				images = new Integer[category2DetailsArr.size()];

				oneRowItem = new ArrayList<OneRowItem>();

				len = new int[IDCategory2Arr.size()];		
				for(int i = 0; i < IDCategory2Arr.size(); i++){   		    	  
					len[i] = IDCategory2Arr.get(i);
					// The row title is the topic text followed by its message count: a topic
					// "Friendship" with 25 messages gives "Friendship (25)".
					titles[i] = (category2DetailsArr.get(i) + " (" + nTotalMsgsArr.get(i)+")" );
		      		      		    	  
					// The resource path is used as a drawable name in this package. getIdentifier
					// returns 0 when no such drawable exists, and the logodefault drawable is used
					// instead.
					int resID = getResources().getIdentifier(category2ResourceArr.get(i), "drawable", getPackageName());        
		            if(resID == 0)
		              resID = getResources().getIdentifier("logodefault", "drawable" , getPackageName());
		     		    		  
					images[i] = resID;
					OneRowItem item = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(item);		    		  		    		  		    		  
				}		  

				poemsListView = (ListView)findViewById(R.id.imagelistview);			   
			   
				// The adapter gets the rows in topic order, so a click position maps back to the
				// same index in the parallel lists.
				ImageListViewOneHeaderAdapter adapter= new ImageListViewOneHeaderAdapter(this,R.layout.imagelist_oneheaderitem,oneRowItem);			   
				poemsListView.setAdapter(adapter);				
				poemsListView.setOnItemClickListener(this);		 
			}				   
		}
		else {
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...",Toast.LENGTH_LONG).show();                    
		} 		 	      
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Copies the tapped topic's values into the string fields that QuoteSoap reads on its
		// worker thread and passes on as extras, so this has to happen before connect(). Numbers
		// are formatted with %d: message type 2 becomes "2".
		if(category2DetailsArr != null){    	  
			strCategory2Topic = category2DetailsArr.get(position);
			nCategoryId2 = IDCategory2Arr.get(position);
			strCategoryId2 = String.format("%d", nCategoryId2);	 
			nMsgType = category2MsgType.get(position);
			strMsgType = String.format("%d", nMsgType);
			strMaxFreeMsgs = String.format("%d", nMaxFreeMsgsArr.get(position));
			strTextAlignment = String.format("%d", nTextAlignmentArr.get(position));
			strSavable = String.format("%d", nSavableArr.get(position));
			strTotalMsgs = String.format("%d", nTotalMsgsArr.get(position));
		}


		// Taken from the same list as strCategory2Topic. It is not part of the request and only
		// travels to the results screen as an extra.
		strPoemTopic = category2DetailsArr.get(position);	 
		// Resets the shared page counter so the results screen starts from its first page.
		QuoteHelper.poemSearchPageNum =1; //set to initial start
		if(isNetworkAvailable())
			connect(); //go to the results page		   
		else  {            
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...",Toast.LENGTH_LONG).show();                    
		}    	
	}

	/**
	 * Reports a connection when any network whose type name is WIFI or MOBILE, compared ignoring
	 * case, is connected; networks of other types do not count.
	 */
	private boolean isNetworkAvailable() {
		boolean haveConnectedWifi = false; //initialy not connected
		boolean haveConnectedMobile = false; //initialy not connected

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

		return haveConnectedWifi || haveConnectedMobile; //connected to Wifi or mobile
	} 

	@Override
	protected void onPause() {
		// Dismissing here keeps the dialog from outliving the paused screen. Nulling it makes the
		// tasks' later null checks skip the dismiss.
		super.onPause();
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;	       
	}

	/**
	 * Gives image buttons a pressed look. ACTION_DOWN darkens the drawable with a multiply filter,
	 * and invalidate redraws the button at once. The touch listeners return false, so the click
	 * listeners still receive the gesture.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			//overlay is gray with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		// CANCEL is handled alongside UP, so a gesture taken over by a parent, such as a scroll,
		// does not leave the button darkened.
		case MotionEvent.ACTION_CANCEL: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		} 
	}

	/**
	 * Sends the GetCategory2Details request synchronously on the calling thread and returns the
	 * extracted results XML. It follows the same steps as QuoteCategory2Soap.doInBackground.
	 */
	protected String getCategory2Details() {
		String METHOD_NAME1 = METHOD_NAME_CATEGORY2;
		String SOAP_ACTION1 = SOAP_ACTION_CATEGORY2;

		try {				


			Calendar cal = Calendar.getInstance();
			// Digits of the current time: milliseconds padded to three, then minute, second,
			// 12-hour hour, day of year, day of month and day of year again, each padded to two.
			// For 5 ms, minute 7, second 9, hour 3, day 45 of the year and 14th of the month, this
			// gives "005070903451445"; a day of the year above 99 adds a digit.
			String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
					cal.get(Calendar.MILLISECOND),cal.get(Calendar.MINUTE),
					cal.get(Calendar.SECOND),cal.get(Calendar.HOUR),
					cal.get(Calendar.DAY_OF_YEAR),cal.get(Calendar.DAY_OF_MONTH),
					cal.get(Calendar.DAY_OF_YEAR)); 

			String sr = todayDate;

			sr = sr.trim();				    	

			//get HashKey	    	
			String hashKey = getHashValue(sr);

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("SearchRequest", sr);
			request.addProperty("UserName", "sa");
			request.addProperty("CategoryId1", strCategoryId1);
			request.addProperty("Password", hashKey);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// Formats the envelope for .NET-style web services, matching the asmx endpoint in URL.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);
			httpTransport.debug = true; 

			// Transport and parse errors are swallowed here, so the code below has only bodyIn to
			// tell whether a response arrived.
			try {
				httpTransport.call(SOAP_ACTION1, envelope);
			} catch (IOException e) {						
				e.toString();
			} catch (XmlPullParserException e) {						
				e.toString();
			}

			SoapObject result =  (SoapObject)envelope.bodyIn; 	   

			String responseXML = null;
			String strTemp = null;
			String resultXMLTrim = "<Results>";
			String resultXMLTrimEnd = "</Results>";
			String resultXMLTrimNot = "<Results />";

			// Cuts the results element out of the response's string form: from the first
			// "<Results>" up to the first "</Results>", then re-appends the closing tag. For
			// "x<Results><R/></Results>y" this yields "<Results><R/></Results>". Both indexes must
			// be above 0, so a tag at the very start is not accepted.
			if(result != null){
				for(int i = 0; i < result.getPropertyCount(); i++) {				    
					responseXML = result.toString();
					int nIndex = responseXML.indexOf(resultXMLTrim);
					int nEndIndex = responseXML.indexOf(resultXMLTrimEnd);
					if (nIndex > 0 && nEndIndex > 0)
						strTemp = responseXML.substring(nIndex,nEndIndex); 		    		    		      		    		    		   
				}
				// A response without a full results element, including an empty "<Results />",
				// ends with resultXML null.
				if(strTemp != null) {			    		    		  
					resultXML = strTemp.concat(resultXMLTrimEnd);		    		  		    		  
				} else {
					int nIndex = responseXML.indexOf(resultXMLTrimNot);
					if(nIndex > 0)
						resultXML = null; //no results		    		 
					resultXML = null;
				}		    		  
			} else {        		    		  
				// A missing response body is reported as the text "ServerDown" rather than null.
				resultXML = "ServerDown";   //server down	    		  
			}
			return resultXML; 	    		 
		} catch (Exception ex) {

			ex.toString();		 		        
			if (progressDialog != null)
				progressDialog.dismiss();	        
		}
		// Reached only after an exception; resultXML is not reset in the catch, so its earlier
		// value is returned.
		return resultXML;       
	}
   
	//simple hash of the request with a fixed salt, sent as the password
	protected String getHashValue(String strParams) {
		// Starts at 7, skips the first two characters of the salted text, then at even indexes
		// multiplies by 17 and adds the character code, and at odd indexes divides by 13 (integer
		// division) and adds the code. Integer arithmetic wraps on overflow, so the decimal text
		// can be negative. For example, 7 with code 65 at index 2 gives 7*17+65 = 184, and code 66
		// at index 3 then gives 184/13+66 = 14+66 = 80.
		String strVal = strParams.concat("YOUR_HASH_SALT");
		Integer hashValue = 7;
		for (int i = 0; i < strVal.length(); i++) {
			if (i>1) {
				if (i % 2 == 0)
					hashValue = hashValue * 17 + strVal.charAt(i);
				else
					hashValue= hashValue / 13 + strVal.charAt(i);
			}
		}		
		return hashValue.toString(); 
	} 

	/**
	 * Starts QuoteSoap, which reads the fields set by onItemClick on a worker thread.
	 */
	protected void connect() 
	{
		QuoteSoap poemSoap = new QuoteSoap();
		poemSoap.execute(); //fetch the messages in the background
	}   

	/**
	 * onPreExecute shows a non-cancelable dialog. doInBackground sends GetBooksList for the
	 * selected topic and extracts the results XML. onPostExecute opens PoemResultsActivity with
	 * that text and the topic fields.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String>{  //implementing AsyncTask

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(mainContext);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(String result){
			if (progressDialog != null) 
				progressDialog.dismiss();

			// The results screen opens whatever came back: null when there were no results, and
			// "ServerDown" when there was no response body or an exception occurred. CLEAR_TOP
			// finishes any activities above an existing instance in the task.
			Intent intent= new Intent(getApplicationContext(), PoemResultsActivity.class);
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionPoemTOPIC", strPoemTopic);
			intent.putExtra("sessionCategoryTOPIC", strCategory2Topic);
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
		protected String doInBackground(Context... Params) {
			strPoemTopic = strPoemTopic.trim();
			try {
				// The search string has four Parameter elements. Those with ids 7 and 9 carry the
				// selected topic id and message type, and the other two carry empty values. Both
				// inserted values are digit strings made by %d in onItemClick.
				String sr = "<Parameters>"
						+ "<Parameter ParameterId=\"3\" value=\""+""+"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
						+ "<Parameter ParameterId=\"4\" value=\""+""+"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
						+ "<Parameter ParameterId=\"7\" value=\""+strCategoryId2+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
						+ "<Parameter ParameterId=\"9\" value=\""+strMsgType+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
						+ "</Parameters>";

				sr = sr.trim();
				// Calls the task's own getHashValue, which computes the same value as the
				// activity's method.
				String hashVal = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("Password", hashVal);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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

				SoapObject result =  (SoapObject)envelope.bodyIn;

				String responseXML = null;
				String strTemp = null;
				String resultXMLTrim = "<Results>";
				String resultXMLTrimEnd = "</Results>";
				String resultXMLTrimNot = "<Results />";

				// Same extraction of the results element as in getCategory2Details.
				if(result != null) {
					for(int i = 0; i < result.getPropertyCount(); i++) {				    
						responseXML = result.toString();
						int nIndex = responseXML.indexOf(resultXMLTrim);
						int nEndIndex = responseXML.indexOf(resultXMLTrimEnd);
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex,nEndIndex); 		    		    		      		    		    		   
					}
					if(strTemp != null) {			    		    		  
						resultXML = strTemp.concat(resultXMLTrimEnd);		    		  		    		  
					} else {

						int nIndex = responseXML.indexOf(resultXMLTrimNot);
						if(nIndex > 0)
							resultXML = null;  //no results
						resultXML = null;
					}		    		  
				} else {		    		  
					resultXML = "ServerDown";   //server down		    		  
				}	       
	    		                 
			} catch (Exception ex) {
				// Unlike the topic-list request, any exception here yields "ServerDown".
				resultXML = "ServerDown";
				ex.toString();		 		        
				if (progressDialog != null)
					progressDialog.dismiss();        
			}		     	   
			return resultXML;	              	            		   
		}	

		/**
		 * Same algorithm as the activity's getHashValue; inside the task this copy is the one
		 * called.
		 */
		protected String getHashValue(String strParams) {
			String strVal = strParams.concat("YOUR_HASH_SALT");
			Integer hashValue = 7;
			for (int i = 0; i < strVal.length(); i++) {
				if (i>1) {
					if (i % 2 == 0)
						hashValue = hashValue * 17 + strVal.charAt(i);
					else
						hashValue= hashValue / 13 + strVal.charAt(i);
				}
			}		
			return hashValue.toString(); 
		} 

	}//brackets of Asynch task

	/**
	 * onPreExecute shows the dialog and doInBackground downloads the topic list for
	 * strCategoryId1. onPostExecute parses the reply into Category2Details, stores the list in
	 * QuoteHelper.mapCategory2 under icategory1ID, and builds the rows and adapter.
	 */
	protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String>{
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
		protected void onProgressUpdate(Integer... values) {
		}
		@Override
		protected void onPostExecute(String result){

			if (progressDialog != null)
				progressDialog.dismiss(); 
			// A null response, meaning no results or an exception before any assignment, skips
			// parsing. The row building below then runs only if aListPoemsCategory2 was already
			// set.
			msgResponse = result;
			if(msgResponse != null) {
				// The cache is checked again because it may have been filled since onCreate
				// looked; a hit skips parsing.
				if(QuoteHelper.mapCategory2 != null) {
					aListCategory2Temp =  QuoteHelper.mapCategory2.get(Integer.parseInt(strCategoryId1)) ;
					if(aListCategory2Temp == null) {
						try {
							SAXParserFactory xmlFactory = SAXParserFactory.newInstance();
							SAXParser result1;
							result1 = xmlFactory.newSAXParser();
							Category2Parser perhandler = new Category2Parser();
							XMLReader ipSourceRdr = result1.getXMLReader();
							// External general and parameter entities are switched off before
							// parse, so the reader does not load outside resources named in the
							// response.
							ipSourceRdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
							ipSourceRdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
							ipSourceRdr.setContentHandler(perhandler);							
							// A "ServerDown" reply is not XML, so parse throws SAXException and
							// the failure toast is shown.
							ipSourceRdr.parse(new InputSource(new StringReader(msgResponse))); 	
							// The list is stored in the shared cache only when non-null, so a
							// later visit retries the download.
							aListPoemsCategory2 = new Category2Parser().getCategory2List();
							if(aListPoemsCategory2 != null)
								QuoteHelper.mapCategory2.put(icategory1ID,aListPoemsCategory2);

						} catch (ParserConfigurationException e) {						
							e.printStackTrace();
							Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						} catch (SAXException e) {				
							e.printStackTrace();
							Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						}catch (IOException e) {						
							e.printStackTrace();
							Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						}
					}						
					else if(aListCategory2Temp != null) {
						aListPoemsCategory2 = aListCategory2Temp;
					}				     		    	  			
				} 
				else if(QuoteHelper.mapCategory2 == null) { 					
					try {
						// The first download in the process creates the shared map before parsing,
						// and the map stays even if parsing then fails.
						QuoteHelper.mapCategory2 = new HashMap<Integer, ArrayList<Category2Details>>();
						SAXParserFactory xmlFactory = SAXParserFactory.newInstance();
						SAXParser result1;
						result1 = xmlFactory.newSAXParser();
						Category2Parser perhandler = new Category2Parser();
						XMLReader ipSourceRdr = result1.getXMLReader();
						ipSourceRdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
						ipSourceRdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						ipSourceRdr.setContentHandler(perhandler);						
						ipSourceRdr.parse(new InputSource(new StringReader(msgResponse)));
						aListPoemsCategory2 = new Category2Parser().getCategory2List();
						if(aListPoemsCategory2 != null)
							QuoteHelper.mapCategory2.put(icategory1ID,aListPoemsCategory2);
					} catch (ParserConfigurationException e) {						
						e.printStackTrace();
						Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
					} catch (SAXException e) {				
						e.printStackTrace();
						Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
					}catch (IOException e) {						
						e.printStackTrace();
						Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
					}		
				}  
			}

			// Same row building as in onCreate, done here through mainContext because the code
			// runs inside the task.
			if(aListPoemsCategory2 != null)	{  //build the row arrays     	    	
				IDCategory2Arr     = new ArrayList<Integer>(aListPoemsCategory2.size());
				category2DetailsArr = new ArrayList<String>(aListPoemsCategory2.size());
				category2ResourceArr = new ArrayList<String>(aListPoemsCategory2.size());
				category2MsgType = new ArrayList<Integer>(aListPoemsCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(aListPoemsCategory2.size()); 
				nTextAlignmentArr = new ArrayList<Integer>(aListPoemsCategory2.size());
				nSavableArr = new ArrayList<Integer>(aListPoemsCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(aListPoemsCategory2.size());

				for( Category2Details category2 : aListPoemsCategory2){
					IDCategory2Arr.add(category2.getCategory2Id());
					category2DetailsArr.add(category2.getCategory2Desc());
					category2ResourceArr.add(category2.getResoucePath());
					category2MsgType.add(category2.getMsgType());
					nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
					nTextAlignmentArr.add(category2.getTextAlignment());
					nSavableArr.add(category2.getIsSavable());
					nTotalMsgsArr.add(category2.getTotalMsgs());
				}	    	

				// An empty parsed list shows the failure toast and returns before any adapter is
				// set.
				if((IDCategory2Arr != null && IDCategory2Arr.size() == 0) || IDCategory2Arr == null){			    	  
					Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
					return;   	
				}			    	  
			}                		

			if(IDCategory2Arr != null && IDCategory2Arr.size() > 0) {	 //setAdapter()	    			

				titles = new String[category2DetailsArr.size()];        	
				images = new Integer[category2DetailsArr.size()];

				oneRowItem = new ArrayList<OneRowItem>();

				len = new int[IDCategory2Arr.size()];		
				for(int i = 0; i < IDCategory2Arr.size(); i++){   		    	  
					len[i] = IDCategory2Arr.get(i);
					titles[i] = (category2DetailsArr.get(i) + " (" +   nTotalMsgsArr.get(i)+")" );
		      		      		    	  
					// Same drawable lookup and logodefault fallback as in onCreate.
					int resID = mainContext.getResources().getIdentifier(category2ResourceArr.get(i), "drawable", mainContext.getPackageName());        
		            if(resID == 0)
		              resID = mainContext.getResources().getIdentifier("logodefault", "drawable" , mainContext.getPackageName());
		     		    		  
					images[i] = resID;
					OneRowItem item = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(item);		    		  		    		  		    		  
				}		  

				poemsListView = (ListView)findViewById(R.id.imagelistview);			   
			   
				ImageListViewOneHeaderAdapter adapter= new ImageListViewOneHeaderAdapter(mainContext,R.layout.imagelist_oneheaderitem,oneRowItem);			   
				poemsListView.setAdapter(adapter);							
				// The cast holds because mainContext is this activity, which implements
				// AdapterView.OnItemClickListener.
				poemsListView.setOnItemClickListener((AdapterView.OnItemClickListener) mainContext);		 
			}
		}

		@Override
		protected String doInBackground(Context... Params) {

			// Same request and extraction as getCategory2Details; this copy runs on the task's
			// worker thread.
			String METHOD_NAME1 = METHOD_NAME_CATEGORY2;
			String SOAP_ACTION1 = SOAP_ACTION_CATEGORY2;

			try {	
				

				Calendar cal = Calendar.getInstance();
					// The time digits serve both as SearchRequest and as the hash input, built as
					// in getCategory2Details.
					String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
							cal.get(Calendar.MILLISECOND),cal.get(Calendar.MINUTE),
							cal.get(Calendar.SECOND),cal.get(Calendar.HOUR),
							cal.get(Calendar.DAY_OF_YEAR),cal.get(Calendar.DAY_OF_MONTH),
							cal.get(Calendar.DAY_OF_YEAR)); 

				String sr = todayDate;

				sr = sr.trim();				    	

				//get HashKey	    	
				String hashKey = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				// CategoryId1 selects which first-level category's topics the service returns.
				request.addProperty("CategoryId1", strCategoryId1);
				request.addProperty("Password", hashKey);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true; 

				try {
					httpTransport.call(SOAP_ACTION1, envelope);
				} catch (IOException e) {						
					e.toString();
				} catch (XmlPullParserException e) {						
					e.toString();
				}

				SoapObject result =  (SoapObject)envelope.bodyIn; 	   

				String responseXML = null;
				String strTemp = null;
				String resultXMLTrim = "<Results>";
				String resultXMLTrimEnd = "</Results>";
				String resultXMLTrimNot = "<Results />";

				// Keeps only the results element, as in getCategory2Details; with no results the
				// reply is null and parsing is skipped.
				if(result != null){
					for(int i = 0; i < result.getPropertyCount(); i++) {				    
						responseXML = result.toString();
						int nIndex = responseXML.indexOf(resultXMLTrim);
						int nEndIndex = responseXML.indexOf(resultXMLTrimEnd);
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex,nEndIndex); 		    		    		      		    		    		   
					}
					if(strTemp != null) {			    		    		  
						resultXML = strTemp.concat(resultXMLTrimEnd);		    		  		    		  
					} else {
						int nIndex = responseXML.indexOf(resultXMLTrimNot);
						if(nIndex > 0)
							resultXML = null; //no results		    		 
						resultXML = null;
					}		    		  
				} else {        		    		  
					resultXML = "ServerDown";   //server down	    		  
				}
				return resultXML; 	    		 
			} catch (Exception ex) {				           
				ex.toString();		 		        
				if (progressDialog != null)
					progressDialog.dismiss();	        
			}
			// Reached only after an exception, returning the earlier value of the shared resultXML
			// field.
			return resultXML;         

		}

		protected String getHashValue(String strParams) {
			// Same algorithm as the activity's getHashValue, kept inside the task.
			String strVal = strParams.concat("YOUR_HASH_SALT");
			Integer hashValue = 7;
			for (int i = 0; i < strVal.length(); i++) {
				if (i>1) {
					if (i % 2 == 0)
						hashValue = hashValue * 17 + strVal.charAt(i);
					else
						hashValue= hashValue / 13 + strVal.charAt(i);
				}
			}		
			return hashValue.toString(); 
		} 

	}//brackets of Asynch task

}
