/*
 * Builds the home screen: a nine-tile grid that opens the feature screens, a quote of the day
 * chosen by day of year, a daily notification line, and header images that darken while pressed.
 * onCreate starts the QuoteSoap web call in the background only when QuoteHelper holds no
 * non-empty notification and Wi-Fi or mobile data is connected. That call's result is stored in
 * QuoteHelper and shown in tvDailyNotif on the UI thread. onCreate also starts UpdateDatabaseTask,
 * which compares the stored database version with WAY2QUOTES_DB_VERSION and, when they differ,
 * runs the DatabaseHelper update steps and records the version. The icon and label arrays are read
 * by the same grid position that the click listener maps to screens.
 */
package com.calretra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class gives home screen of the application
 */
public class HomeActivity extends Activity {

	// Variables required
	GridView grid;
	/**
	 * Rate-us icon. Pressing it darkens it through imageviewClickEffect, and a click opens the
	 * app's store listing.
	 */
	ImageView iconRateUs;

	// create a resource ID array for icons
	private Integer[] items = { R.drawable.quotes1, R.drawable.sms, R.drawable.famous, R.drawable.infotree, R.drawable.proverbs, R.drawable.fav1, R.drawable.youtubevideos, R.drawable.poem, R.drawable.greetingcards };

	// create a texts array for text icons
	private String[] text = { "Search", "SMS", "Quotes", "Info Tree", "Proverbs", "Favorites", "Videos", "Poems", "Cards" };

	/* WEB SERVICE DATA */	
	// Namespace of the Webservice
	private static final String NAMESPACE = "http://way2quotes.com/";
	// URL
	private static final String URL = "http://quote-service.example/QuoteService/Service.asmx";
	// SOAP Action
	private static final String SOAP_ACTION = "http://way2quotes.com/GetDailyNotificationString";
	// Method to be called
	private static final String METHOD_NAME = "GetDailyNotificationString";
	// String Variable to store web service result
	public String res = null; // Result
	/**
	 * Written by QuoteSoap.doInBackground and returned as its result. It holds the text between
	 * the first '=' and the first ';' of the response, "ServerDown" when no body came back, or
	 * null when no such text was found.
	 */
	public String resultXML; //Result2
	/**
	 * Created in onCreate before UpdateDatabaseTask starts, because that task uses it from its
	 * background thread.
	 */
	DatabaseHelper dbHelper = null;
	/**
	 * Compared case-insensitively with the stored db_version value. A match makes
	 * UpdateDatabaseTask return at once without running any update step.
	 */
	private static final String WAY2QUOTES_DB_VERSION = "41";
	public TextView tvDailyNotif;
	/**
	 * Last notification text put on screen. onRestart writes it back into tvDailyNotif.
	 */
	public String strDailyNotif = null;
	/** Called when the activity is first created. */	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Use a custom title bar
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.mainn);	    
	    // The custom title layout can only be set after setContentView, and the feature itself
	    // must be requested before it.
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title); 
	   
	    // A cached, non-empty notification skips the network call, so the service is only asked
	    // while QuoteHelper has nothing stored.
	    if((QuoteHelper.GetDailyNotification() == null) || (QuoteHelper.GetDailyNotification().length() == 0))
	    {
	    	if(isNetworkAvailable() == true)
	    	{
	    		connect(); //Connect to webservice to get the daily notification
	    	}
	    }
	    
	    if(dbHelper == null)
			dbHelper = new DatabaseHelper(this);
	    // Runs on a background thread; onCreate does not wait for the database update before
	    // building the screen.
	    new UpdateDatabaseTask().execute();
	    
	    TextView txtQuoteofTheday = (TextView) findViewById(R.id.textViewQODDesc);
	    tvDailyNotif = (TextView) findViewById(R.id.textViewDailyNotif);
	    
	    String quoteoftheDay = null;	    
	    
	    Time today = new Time(Time.getCurrentTimezone());
	    today.setToNow();
	    
	    // integer values from the date
	    // Month: 1 is January
	    int month = today.month + 1;
	    //Day of the month (1-31)
	    int day =  today.monthDay;
	    //Day of the year (0-365)
	    int yearDay = today.yearDay;
		
	    // Both lists are read with the same yearDay index, but only the quote list's size is
	    // checked, so the author list must be at least as long as the quote list.
	    msgStoreCommonData quoteOfDay = new msgStoreCommonData();
		// Convert array to list
		List<String> tempQODList = Arrays.asList(quoteOfDay.getQuoteOfDayList());
		// Convert string value to ArrayList
		ArrayList<String> QODList = new ArrayList<String>(tempQODList);
	    
		List<String> tempQODAuthorList = Arrays.asList(quoteOfDay.getQuoteOfDayAuthorList());
		ArrayList<String> QODAuthorList = new ArrayList<String>(tempQODAuthorList);
	    
	    // yearDay is zero-based, so 1 January reads entry 0. On 31 December of a leap year the
	    // index is 365, so the list needs 366 entries or the fixed fallback quote is shown.
	    if(yearDay < QODList.size())
	    {
	    	// The author goes on a new line after two tabs, below the quote text.
	    	quoteoftheDay = QODList.get(yearDay).toString() + "\n\t\t" +QODAuthorList.get(yearDay).toString();	 
	    }
	    
	    //RateUs
	    iconRateUs = (ImageView) findViewById(R.id.icon1);
	    iconRateUs.setImageResource(R.drawable.rateus);
	    
	    iconRateUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String myAppUrl = "https://play.google.com/store/apps/details?id=com.calretra&hl=en";
		        // ACTION_VIEW with the listing address lets the system pick an app to open it.
		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myAppUrl)));
			}
		});
	    
	    iconRateUs.setOnTouchListener(new View.OnTouchListener() {
			
			@Override   
			public boolean onTouch(View v, MotionEvent event) {
				imageviewClickEffect(v, event);
				// Returning false lets the event continue to the click listener, so both the press
				// effect and the click happen.
				return false;
			}
		});
		
		if(quoteoftheDay != null)
		{
	    	txtQuoteofTheday.setText(quoteoftheDay);
		}
		else
		{
			// Used when the day index is past the end of the quote list.
			quoteoftheDay = "\" Physical anger weakens one's nobility,Mental anger weakens one's Wisdom - Basaveshwara \"";
	    	txtQuoteofTheday.setText(quoteoftheDay);
		}	
		
		//update the Daily Notification
		strDailyNotif = QuoteHelper.GetDailyNotification();
		
		// The fallback is used only when QuoteHelper returns null; an empty string is shown as it
		// is. A QuoteSoap result arriving later replaces this text in onPostExecute.
		if(strDailyNotif != null)
		{
			tvDailyNotif.setText(QuoteHelper.GetDailyNotification());
		}
		else
		{
			strDailyNotif = "\" Welcome to Way2Quotes ... \"";
			tvDailyNotif.setText(strDailyNotif);
		}
		
		//Create file directory for storing message cards
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		// App-private folder named savedcards, used for storing message cards.
		File directory = cw.getDir("savedcards",Context.MODE_PRIVATE);
		if(!directory.exists())
		{
			directory.mkdirs();
		}
		
		// Adding background click effect for the logo in the title bar
	    ImageButton ibtnBanner;	
		ibtnBanner = (ImageButton) findViewById(R.id.header);
		
		ibtnBanner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
		        // CLEAR_TOP finishes any activities stacked above an existing HomeActivity in the
		        // task, returning to it.
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(intent);
			}
		});
		
		ibtnBanner.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				imagebuttonClickEffect(v, event);
				return false;
			}
		});					
		
	    ImageButton imgBtnW2Q;	
	    imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
	    
	    imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				// The second banner opens the about screen in the same clear-top way.
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(intent);
			}
		});
	    
	    imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				imagebuttonClickEffect(v, event);
				return false;
			}
		});	
	    
		grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(new ImageAdapter(this));
		// Positions follow the text array: 0 Search, 1 SMS, 2 Quotes, 3 Info Tree, 4 Proverbs, 5
		// Favorites, 6 Videos, 7 Poems, 8 Cards. Reordering either array without changing this
		// mapping opens the wrong screen.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				Intent intent = null;
		       
				if(position == 3)
				{
					// To open InfoTree
					intent = new Intent(getApplicationContext(), Category1ListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position == 0)
				{
					// To Open Search screen
					intent = new Intent(getApplicationContext(), MessageStoreActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            // Search and Quotes open the same activity, and the "id" extra (0 or 2) is
		            // what tells them apart.
		            intent.putExtra("id", position);
		            startActivity(intent);
				}
				else if(position == 1)
				{
					// To Open SMS screen
					intent = new Intent(getApplicationContext(), SmsTopicsListActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            intent.putExtra("id", position);
		            startActivity(intent);
				}
				else if(position == 2)
				{
					//To open Quotes screen
					intent = new Intent(getApplicationContext(), MessageStoreActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            intent.putExtra("id", position);
		            startActivity(intent);
				}
				else if(position == 4)
				{
					//To open Proverbs screen
					intent = new Intent(getApplicationContext(), ProverbSearchActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(intent);
				}
				else if(position == 5)
				{
					//To open Favourites screen
					intent = new Intent(getApplicationContext(), FavouritesSearchActivity.class);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(intent);
				}
				else if(position == 6)	
				{
					// To open YouTube video quotes screen
					intent = new Intent(getApplicationContext(), YouTubeVideoQuotesListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position == 7)	
				{
					// To open Poem Topic List screen
					intent = new Intent(getApplicationContext(), PoemTopicsListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				else if(position == 8)	
				{
					// To open Message Cards List screen
					intent = new Intent(getApplicationContext(), PictureQuotesListActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}	
			}			
		});		
	}	

	/**
	 * Non-static inner class, so it reads the activity's items and text arrays and uses the
	 * activity's inflater and window manager.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;

		}

		public int getCount() {
			// The grid size comes from the icon array. The text array must have at least as many
			// entries, because getView indexes both by position.
			return items.length;
		}

		/**
		 * getItem and getItemId return placeholders; the click listener relies only on the
		 * position.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			// Only a newly inflated view gets its colour, size and typeface set. A recycled view
			// keeps that styling and only has its label and icon replaced.
			if (convertView == null) {
				v = getLayoutInflater().inflate(R.layout.grid, null);
				TextView tv = (TextView) v.findViewById(R.id.textView1);
				tv.setTextColor(Color.rgb(255, 255, 255));

				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Height in pixels of the current display. For example, 1280 gives size 20, 800
				// gives 18 and 480 gives 16.
				int TabHeight = dm.heightPixels;

				// Text size depends on the screen height
				if (TabHeight > 800) {
					tv.setTextSize(20);
				} else if (TabHeight > 480 && TabHeight <= 800) {
					tv.setTextSize(18);
				} else if (TabHeight <= 480) {
					tv.setTextSize(16);
				}

				tv.setText(text[position]);
				tv.setTypeface(null, Typeface.BOLD_ITALIC);
				ImageView iv = (ImageView) v.findViewById(R.id.imageView1);
				iv.setImageResource(items[position]);
			} else {
				v = convertView;
				((TextView) v.findViewById(R.id.textView1)).setText(text[position]);
				((ImageView) v.findViewById(R.id.imageView1)).setImageResource(items[position]);
			}
			return v;
		}
	}

	/**
	 * Returns true when any network whose type name is WIFI or MOBILE is connected; other network
	 * types are ignored. An empty list gives false.
	 */
	private boolean isNetworkAvailable() {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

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
	 * Returns at once; the result reaches the screen later through QuoteSoap.onPostExecute.
	 */
	protected void connect() {
		// Call Async Task to send username and password to server
		QuoteSoap quoteTask = new QuoteSoap();
		quoteTask.execute();
	}

	/**
	 * Async Task to make http call
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(String res) {
			// A null result or "ServerDown" leaves the current text alone. Otherwise the result is
			// stored in QuoteHelper, which makes later onCreate calls skip the web call, and it is
			// shown wrapped in quotes.
			if (res == null || res.equals("ServerDown"))
				return;
			//Set result String to Helper
			QuoteHelper.SetDailyNotification(res);
			strDailyNotif = "\"" + res + "\"";
			tvDailyNotif.setText(strDailyNotif);
	        
		}

		@SuppressWarnings("null")
		@Override
		protected String doInBackground(Context... params) {
			try {
			        Calendar calendar = Calendar.getInstance();	
			        
			        // The request string joins calendar fields as digits: milliseconds padded to
			        // three digits, then minute, second, 12-hour hour, day of year, day of month
			        // and day of year again, each padded to two. For example 5 ms, minute 7,
			        // second 9, hour 3, day of year 45 and day 14 give "005070903451445". Days of
			        // year above 99 add a digit, so the length varies.
			        String todayDate = String.format( "%03d%02d%02d%02d%02d%02d%02d", calendar.get(Calendar.MILLISECOND),
			               calendar.get( Calendar.MINUTE ),
			               calendar.get( Calendar.SECOND ),
			               calendar.get( Calendar.HOUR ),
			               calendar.get( Calendar.DAY_OF_YEAR ),
			               calendar.get( Calendar.DAY_OF_MONTH ),
			               calendar.get( Calendar.DAY_OF_YEAR));
			        
			     // Get the String to be searched.
					String sr = todayDate ;
					// Trim the spaces in the string
					sr = sr.trim();

					// The request carries the digit string, a fixed user name and a hash of the
					// digit string.
					String uName = "sa";

					// Get Hash Code
					String pswd = getHashValue(sr);
					
					// Create request
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					// Set Password with hash
					request.addProperty("SearchRequest", sr);
					request.addProperty("UserName", uName);
					request.addProperty("Password", pswd);

					// Create envelope
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// dotNet makes ksoap2 encode the parameters in the form ASP.NET web services
					// expect.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					// Create HTTP call object
					HttpTransportSE httpTransport = new HttpTransportSE(URL);
					httpTransport.debug = true;

					// A transport or parse failure is caught here, and execution still goes on to
					// read envelope.bodyIn.
					try {							
						// Call the web service
						httpTransport.call(SOAP_ACTION, envelope);
					} catch (IOException exception) {
						exception.toString();
					} catch (XmlPullParserException exception) {
						exception.toString();
					}

					SoapObject result = (SoapObject) envelope.bodyIn;
					String strXML = null;
					String strTemp = null;
					String strRemString = "=";
					String strEnd = ";";
					String strNoResultsFound = "<Results />";
					
					if (result != null) {
						// Every pass reads the whole result.toString(), so every pass finds the
						// same text. A body such as "Response{Result=Have a nice day; }" yields
						// "Have a nice day". A notification containing ';' is cut off at that
						// character.
						for (int i = 0; i < result.getPropertyCount(); i++) {
							strXML = result.toString();

							int nIndex = strXML.indexOf(strRemString);
							int nEndIndex = strXML.indexOf(strEnd);

							if (nIndex > 0 && nEndIndex > 0)
								strTemp = strXML.substring(nIndex + 1, nEndIndex);
						}

						// When no '=' and ';' pair is found, or the body has no properties, the
						// result is null and the screen keeps its current text.
						if (strTemp != null) {
							resultXML = strTemp;
						} else {
							if (strXML.indexOf(strNoResultsFound) > 0)
							{
								resultXML = null;
							}
							resultXML = null;				
						}
					} else {
						// No response body is reported as "ServerDown", which onPostExecute
						// ignores.
						resultXML = "ServerDown";
					}
				
			} catch (Exception e) {
				String err = e.toString();
			}							
			// An exception thrown earlier leaves resultXML unchanged, and whatever it holds is
			// returned.
			return resultXML;		
		}
		
		/**
		 * Appends a fixed suffix, starts at 7 and skips the first two characters. At even indexes
		 * the value becomes 17 times itself plus the character code; at odd indexes it becomes
		 * itself integer-divided by 13 plus the character code. For "005070903451445", index 2
		 * ('5', 53) gives 17*7+53 = 172, and index 3 ('0', 48) gives 172/13+48 = 61. Integer
		 * overflow wraps, so the decimal result can be negative.
		 */
		protected String getHashValue(String source)
		{
			String Rem = "HASH_SALT";
			String hash = source.concat(Rem);	
			Integer code = 7;
			
			for (int i = 0; i < hash.length(); i++) {
				if(i > 1)
				{
					if(i%2 == 0)
					{
						code = 17*code + hash.charAt(i);
					}
					else
					{
						code = code/13 + hash.charAt(i);	
					}
				}
			}
			return code.toString();
		}
	}

	/**
	 * Async Task to bring the local database up to the current version
	 */
	protected class UpdateDatabaseTask extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(String result) {
		}

		/**
		 * If the stored version matches, the task returns "updated" without doing anything else.
		 * Otherwise it adds author wiki links, inserts the famous list when no row has id 29000,
		 * updates that list when the wiki link for that row is empty, and then updates or creates
		 * the version record.
		 */
		@Override
		protected String doInBackground(Context... params) {
			String dbUpdateStatus = null;
			try {
				boolean checkTable = true;
				// The version query runs first with checkTable true and, only when that returns
				// rows, again with false to read db_version.
				Cursor cdbversion = dbHelper.getWay2QuotesDBVersion(checkTable);
				cdbversion.moveToFirst();
				if (cdbversion != null && cdbversion.getCount() > 0) {
					// Version table exists, read the stored version
					checkTable = false;
					cdbversion.close();
					cdbversion = dbHelper.getWay2QuotesDBVersion(checkTable);
					cdbversion.moveToFirst();
					if (cdbversion.getString(cdbversion.getColumnIndex("db_version")).equalsIgnoreCase(WAY2QUOTES_DB_VERSION)) {
						cdbversion.close();
						return "updated";
					}
				}
				cdbversion.close();

				dbHelper.addWikiLinkToMsgAuthors();
				Thread.sleep(500);

				// Whether a row exists for id 29000 decides between inserting the list and
				// reporting "upto date".
				Cursor f500 = dbHelper.getFamous500ID(29000);
				f500.moveToFirst();
				if (f500 != null && f500.getCount() > 0) {
					dbUpdateStatus = "upto date";
				} else {
					dbHelper.InsertFamous500List();
					dbUpdateStatus = "updated";
				}
				f500.close();

				// An empty Author_WikiLink on that row means the list still needs its links filled
				// in.
				f500 = dbHelper.getFamous500WikiLink(29000);
				f500.moveToFirst();
				if (f500 != null && f500.getCount() > 0) {
					dbUpdateStatus = "upto date";
					int nColIndex = f500.getColumnIndex("Author_WikiLink");
					String wikiLink = f500.getString(nColIndex);
					if (wikiLink == null || wikiLink.length() <= 0) {
						dbHelper.UpdateFamous500List();
					}
				}
				f500.close();

				// Store the new database version
				checkTable = true;
				// With the update done, an existing version row is updated; otherwise the table is
				// created and a version row is inserted.
				cdbversion = dbHelper.getWay2QuotesDBVersion(checkTable);
				cdbversion.moveToFirst();
				if (cdbversion != null && cdbversion.getCount() > 0) {
					dbHelper.updateWay2QuotesDBVersion();
				} else {
					dbHelper.createWay2QuotesDBTable();
					Thread.sleep(500);
					dbHelper.insertWay2QuotesDBVersion();
				}
				cdbversion.close();
			} catch (Exception e) {
				// The exception text becomes the task result, and onPostExecute does nothing with
				// it.
				dbUpdateStatus = e.toString();
			}
			return dbUpdateStatus;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Puts back the last shown notification, including one set by QuoteSoap while the screen
		// was hidden.
		if(strDailyNotif != null)
		tvDailyNotif.setText(strDailyNotif);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * ACTION_DOWN multiplies the button's drawable by translucent black to darken it; ACTION_UP
	 * and ACTION_CANCEL remove the filter. Other actions such as moves change nothing, so the
	 * image stays dark while held.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event)
	{
		final int DARK = 0x77000000;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ImageButton view = (ImageButton) v;
			// overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(DARK, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}		
	}
	
	/**
	 * Same press effect as imagebuttonClickEffect, but for a plain ImageView such as the rate-us
	 * icon.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event)
	{
		final int DARK = 0x77000000;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ImageView view = (ImageView) v;
			// overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(DARK, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			view = (ImageView) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}		
	}
}
