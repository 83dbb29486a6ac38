/*
 * Shows a list of video quotes from a server XML response passed in the launching intent, and
 * opens a detail screen for the chosen row. onCreate parses the response, copies each row into
 * static parallel arrays and a shared list, and then starts loadFirstListView. That task builds
 * one list row per entry, with a thumbnail URL derived from the video link's "v" parameter, and
 * attaches a VideoListAdapter. A row click checks the free-message limit and then forwards the
 * parallel arrays, the position and the session extras to YouTubeVideoQuoteDetails. A pressed
 * header button is darkened until it is released.
 */
package com.calretra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lansato.ParseServerResponse;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;


public class YouTubeVideoResultsActivity extends Activity 
{
	/**
	 * Rows read back from ParseServerResponse, each a map keyed by the Auth, Qut and FilePath
	 * strings below.
	 */
	private ArrayList<HashMap<String, String>> mPersons;
	ListView listView;
	ProgressDialog pDialog;
	VideoListAdapter adapter;
	ProgressBar prgLoading;
	SimpleAdapter sa;
	HashMap<String, String> listviewItem;
	
	boolean isConnect = true;
	/**
	 * Static and rebuilt on each onCreate, so it holds only the rows of the most recent response.
	 */
	public static ArrayList<HashMap<String, Object>> newList;
	
	/**
	 * tempAut, tempQut, tempFilePath and tempid are parallel arrays: index i of each describes the
	 * same row, and the background task and the click handler both depend on that alignment.
	 */
	static String[] tempAut;
	static String[] tempQut;
	
	String Auth="Author";
	String Qut="QuoteDescription";
	String FilePath="FILEPATHNAME";
	String Id="Id";
	
	static String[] tempFilePath;
	static int[] tempid;
	static int fid=0;
	
	String filepath1;
	String desc1;
	String author1;
	/**
	 * Filled on the background thread and read by the click handler. It must exist before the task
	 * starts.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	static final String KEY_ID = "id";
	static final String KEY_THUMBNAIL = "thumbnail";
	static final String KEY_TITLE = "title";
	static final String KEY_DURATION = "duration";
	String strVideoQuotesTopic;
	String strCategoryTopic = null;
	
	public String strCategoryId1=null, strCategoryId2=null, strMsgType=null,
			strTextAlignment=null, strSavable=null, strMaxFreeMsgs=null, strTotalMsgs=null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Android requires the custom title feature to be requested before setContentView; the
		// title layout can be set only after the content view exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.listview_yt_thumbnail);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		listView = (ListView) findViewById(R.id.list);
		
		newList=new ArrayList<HashMap<String, Object>>();

		ImageButton imageButton = (ImageButton)findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
		// Returning false leaves the event unconsumed, so the click listener above still runs
		// after the press effect.
		imageButton.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				return false;
			}
	    });
		
		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);					
			}
		});
			
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				imagebuttonClickEffect(v, event);
				return false;
			}
		    });

		
		
		Bundle bundleVideoQuote = getIntent().getExtras();
		String resp = bundleVideoQuote.getString("msgResponse");
		strVideoQuotesTopic = bundleVideoQuote.getString("sessionVideoTOPIC");
		strCategoryTopic = bundleVideoQuote.getString("sessionCategoryTOPIC");
		
		strCategoryId1 = bundleVideoQuote.getString("CATEGORYID1");
		strCategoryId2 = bundleVideoQuote.getString("CATEGORYID2");
		strMsgType = bundleVideoQuote.getString("MSGTYPE");
		strTextAlignment = bundleVideoQuote.getString("TEXTALIGNMENT");
		strSavable = bundleVideoQuote.getString("ISSAVABLE");
		strMaxFreeMsgs = bundleVideoQuote.getString("MAXFREEMSGS");
		strTotalMsgs = bundleVideoQuote.getString("TOTALMSGS");

		
		// A missing response or the literal "ServerDown" only shows a toast, so no parsing happens
		// and no click listener is attached.
		if(resp == null)
		{
			Toast.makeText(getApplicationContext(), "No messages found for selected search criteria", Toast.LENGTH_SHORT).show();
		}
		
		else if(resp.compareTo("ServerDown") == 0)
		{
			Toast.makeText(getApplicationContext(), "Way2Quotes Server down, Please try after sometime...", Toast.LENGTH_SHORT).show();
		}
		
		else
		{
			try
			{
		        SAXParserFactory spf = SAXParserFactory.newInstance();
		        SAXParser sp;
				
				sp = spf.newSAXParser();
				
		        
		        ParseServerResponse perhandler = new ParseServerResponse();
		        XMLReader xmlreader = sp.getXMLReader();
		        xmlreader.setContentHandler(perhandler);
		        // Feeds the whole response string to the SAX reader, with perhandler receiving the
		        // parse callbacks.
		        xmlreader.parse(new InputSource(new StringReader(resp)));
		        
		        ParseServerResponse personsList = new ParseServerResponse();
		        mPersons = personsList.getList();
		        
		        tempid = new int[mPersons.size()];
		    	tempAut = new String[mPersons.size()];
		    	tempQut = new String[mPersons.size()];
		    	tempFilePath = new String[mPersons.size()];
		    	// item ids are numbered from 50001 upwards
		    	fid=50000;
		    	
		    	for (int i=0; i<mPersons.size(); i++)
				{
					fid++;

					HashMap<String,Object> hm_id = new HashMap<String,Object>();
					hm_id.put(Qut,mPersons.get(i).get(Qut));
					hm_id.put(Auth,mPersons.get(i).get(Auth));
					hm_id.put(FilePath,mPersons.get(i).get(FilePath));
					hm_id.put(Id,fid);
					
					tempid[i] = fid;
				    tempAut[i] = mPersons.get(i).get(Auth);
				    tempQut[i] = mPersons.get(i).get(Qut);
				    tempFilePath[i] = mPersons.get(i).get(FilePath);
				    
					newList.add(hm_id);
				}
		        
		        // Created before execute() because doInBackground appends to it straight away.
		        menuItems = new ArrayList<HashMap<String, String>>();
		        
		        new loadFirstListView().execute();
		        
		        // Resetting the counter is safe here because the ids already live in tempid and
		        // newList.
		        fid=0;
		      	      
		    } 
			catch (ParserConfigurationException e) 
			{
		        e.printStackTrace();
		    } 
			catch (SAXException e) 
			{
		        e.printStackTrace();
		    }
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		    {
				@Override
				public void onItemClick(AdapterView<?> ad, View view, int position, long arg3) 
				{
					
					// A limit of 0 means no limit. With a limit of 5, positions 0 to 4 open
					// normally and position 5 onwards shows the upgrade toast.
					if((Integer.parseInt(strMaxFreeMsgs)!=0) && (position>=Integer.parseInt(strMaxFreeMsgs)))
					{
						Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited Videos", Toast.LENGTH_LONG).show();
					}
					
					else
					{
					    // The position indexes menuItems, which the task fills in the same order
					    // as the temp arrays, so the same position also selects the matching entry
					    // in those arrays.
					    listviewItem = menuItems.get(position);
				
						Intent iPQResultsAct = new Intent(YouTubeVideoResultsActivity.this, YouTubeVideoQuoteDetails.class);
						iPQResultsAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The detail screen gets every row's data as parallel arrays plus the
						// clicked position, so it can move between rows without reparsing.
						iPQResultsAct.putExtra("ID", listviewItem.get(KEY_ID).toString());
						iPQResultsAct.putExtra("Size", (int) menuItems.size());
						iPQResultsAct.putExtra("Length", (int[]) tempid);
						iPQResultsAct.putExtra("AuthLength", tempAut);
						iPQResultsAct.putExtra("QutLength", tempQut);
						iPQResultsAct.putExtra("FilePathLength", tempFilePath);
						iPQResultsAct.putExtra("POSITION", position);
						iPQResultsAct.putExtra("sessionVideoTOPIC", strVideoQuotesTopic);
						iPQResultsAct.putExtra("sessionCategoryTOPIC", strCategoryTopic);
						
						iPQResultsAct.putExtra("CATEGORYID1", strCategoryId1);
						iPQResultsAct.putExtra("CATEGORYID2", strCategoryId2);
						iPQResultsAct.putExtra("MSGTYPE", strMsgType);
						iPQResultsAct.putExtra("TEXTALIGNMENT", strTextAlignment);
						iPQResultsAct.putExtra("ISSAVABLE", strSavable);
						iPQResultsAct.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
						iPQResultsAct.putExtra("TOTALMSGS", strTotalMsgs);
		
						startActivity(iPQResultsAct);				
					}
				}
			});
		}
		
	} 
	
	
	// Returns the value of the "v" query parameter of a YouTube URL
	public String extractYoutubeId(String url) throws MalformedURLException 
	{
	    String query = new URL(url).getQuery();
	    if (query == null)
	    {
	        return null;
	    }
	    String[] param = query.trim().split("&");
	    String id = null;
	    
	    for (String p : param) 
	    {
	        // The split is done on each "=", and if "v" appears more than once the last value wins
	        // because the loop keeps overwriting id.
	        String[] segments = p.split("=");

	        if (segments[0].equals("v")) 
	        {
	            id = segments[1];
	        }
	    }
	    return id;
	}
	
	private class loadFirstListView extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
		{
			// The dialog is not cancelable, so the list cannot be touched until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(YouTubeVideoResultsActivity.this);
			pDialog.setMessage("Please wait..");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(false);
			
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			// The loop runs over tempFilePath's length and uses the same index for tempid, tempQut
			// and tempAut, which onCreate sized identically.
			for (int i = 0; i < tempFilePath.length; i++)
			{
				HashMap<String, String> map = new HashMap<String, String>();
				
				String video_id = null;
			    try 
			    {
					video_id = extractYoutubeId(tempFilePath[i]);
				} 
			    catch (MalformedURLException e) 
			    {
					e.printStackTrace();
				}
			    
			    String img_url = "http://img.youtube.com/vi/" + video_id + "/0.jpg";
			    
			    map.put(KEY_ID, Integer.toString(tempid[i]));
				map.put(KEY_THUMBNAIL, img_url);
				
				String videoDesc = tempQut[i];
				String videoAuthor = tempAut[i];
				// The row title is the quote text and its author joined by " - ".
				map.put(KEY_TITLE, videoDesc + " - " + videoAuthor);
		
				menuItems.add(map);
			}
		
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.dismiss();
			
			// isConnect starts true and nothing in this class changes it, so the adapter branch is
			// the one taken here.
			if (isConnect)
			{

				// Runs on the UI thread after doInBackground, so the list view is given the
				// finished menuItems in one step.
				adapter = new VideoListAdapter(YouTubeVideoResultsActivity.this, menuItems);
				listView.setAdapter(adapter);
			}
			
			else
			{
				Toast.makeText(YouTubeVideoResultsActivity.this, "no connection", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	protected void imagebuttonClickEffect(View v, MotionEvent event)
	{
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN: 
			{
				ImageButton view = (ImageButton) v;
				// Multiplying by a semi-transparent black filter darkens the button image while it
				// is held down.
				view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
				view.invalidate();
				break;
			}
	
			// Both UP and CANCEL remove the filter, so a press that slides off the button does not
			// leave it darkened.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			{
				ImageButton view = (ImageButton) v;
				view.getDrawable().clearColorFilter();
				view.invalidate();
		    }
		}
	}
}
