/*
 * Shows a list of picture-quote results from an XML server response handed over in the launching
 * intent, together with category and message-limit settings passed on unchanged. onCreate wires
 * the header and banner buttons, starts loading an interstitial ad, then parses the response with
 * SAX and turns each entry into a row carrying quote, author, file path and a generated id. Ids
 * continue past the last id read from the local database, with 50001 as the lowest. The rows go
 * into the static newList behind a SimpleAdapter, and parallel static arrays keep the same values
 * by position. A row click opens PictureQuoteDetails with the clicked row, all the arrays and the
 * settings, unless the position is at or beyond the free-message limit.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lansato.ParseServerResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * List screen of parsed results; the string fields below double as the map keys for each row and
 * the names of the intent extras passed on.
 */
public class PictureQuotesResultsActivity extends ListActivity {
	
	SimpleAdapter sa;
	private ArrayList<HashMap<String, String>> mPersons;
	String Auth = "Author";
	String Qut = "QuoteDescription";
	String FilePath="FILEPATHNAME";
	String Id="Id";
	/**
	 * Row map of the most recently clicked list item, set inside the item click listener.
	 */
	HashMap<String, Object> t;
	String strPictureQuotesTopic;
	String strCategoryTopic=null;
	public String strCategoryId1=null;
	public String strCategoryId2=null;
	public String strMsgType=null;
	public String strTextAlignment=null;
	public String strSavable=null;
	public String strMaxFreeMsgs=null;
	public String strTotalMsgs=null;
	private InterstitialAd w2qInterstitialAd;
	
	/**
	 * Static, so it outlives this instance; onCreate replaces it with a fresh list each time.
	 */
	public static ArrayList<HashMap<String, Object>> newList;
	
	Cursor c;
	/**
	 * Static counter for generated ids, reset to 0 once the rows are built; the temp arrays hold
	 * each row's id, author, quote and file path at the same index as its list position.
	 */
	static int fid=0;
	static String[] tempAut,tempQut,tempFilePath;
	static int[] tempid;
	String author1;
	String desc1;
	String filepath1;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.authorsearch);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		// Allocated before any parsing so the adapter always gets a list, even an empty one.
		newList = new ArrayList<HashMap<String, Object>>();
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
	    imageButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
	    
	    imageButton.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
	    
	    // Tapping the banner opens AboutActivity using the same clear-top behaviour as the header.
	    ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
	    imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
	    
	    imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
	    
	    // Every value read here is a String extra; "msgResponse" holds either the XML text or the
	    // marker "ServerDown".
	    Bundle bundlePictureQuote = getIntent().getExtras();
		String resp;
		resp = bundlePictureQuote.getString("msgResponse");
		strPictureQuotesTopic= bundlePictureQuote.getString("sessionPQTOPIC");
		strCategoryTopic= bundlePictureQuote.getString("sessionCategoryTOPIC");
		strCategoryId1= bundlePictureQuote.getString("CATEGORYID1");
		strCategoryId2= bundlePictureQuote.getString("CATEGORYID2");
		strMsgType= bundlePictureQuote.getString("MSGTYPE");
		strTextAlignment= bundlePictureQuote.getString("TEXTALIGNMENT");
		strSavable= bundlePictureQuote.getString("ISSAVABLE");
		strMaxFreeMsgs= bundlePictureQuote.getString("MAXFREEMSGS");
		strTotalMsgs= bundlePictureQuote.getString("TOTALMSGS");
	    
	    // The interstitial loads in the background now and is only shown later, after a row click,
	    // if loading has finished.
	    w2qInterstitialAd = new InterstitialAd(PictureQuotesResultsActivity.this);
		w2qInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		w2qInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		w2qInterstitialAd.loadAd(adRequestInterstitial);
		
		// A null response means no results; "ServerDown" only shows a toast and leaves the list
		// empty, without a click listener.
		if (resp != null) {
			if(resp.compareTo("ServerDown")==0){
				Toast.makeText(getApplicationContext(),"Proverbia Server down, Please try after sometime...", Toast.LENGTH_SHORT).show();
			}
			else{
				// Get a SAXParser from the SAXPArserFactory
				try {
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp;
					sp = spf.newSAXParser();
				// Get the XMLReader of the SAXParser we created
				XMLReader xr;
				
				xr = sp.getXMLReader();
				// Do not resolve external entities in the server response
				try {
					xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException ignored) {
					// the parser does not support these features
				}
				// The reader's content handler receives the SAX callbacks while parse runs over
				// the response string.
				ParseServerResponse perhandler = new ParseServerResponse(); // creates an object of the Parser that is just implemented
				// Create a new ContentHandler and apply it to the XML-Reader
				xr.setContentHandler(perhandler); //Tells the XMl reader what method to use to parse the XML
				xr.parse(new InputSource(new StringReader(resp))); // Parses the server response
				Boolean r1 = false;
				// mPersons is read from the getList result of this ParseServerResponse instance,
				// and each map in it is expected to hold the Author, QuoteDescription and
				// FILEPATHNAME keys.
				ParseServerResponse ans = new ParseServerResponse();
				mPersons = ans.getList(); //accesses the parsed list
				DatabaseHelper db = new DatabaseHelper(this);
				// The four arrays are sized to the result count so index p matches list position
				// p.
				tempid=new int[mPersons.size()];
				tempAut=new String[mPersons.size()];
				tempQut=new String[mPersons.size()];
				tempFilePath=new String[mPersons.size()];
					
				// Only the first column of the cursor's last row is used, as the highest id so
				// far.
				c=db.checkId();
	
				// Ids of these results continue after the last stored id, starting at 50000
				if (c.moveToLast() == false) {
					// An empty cursor starts numbering at 50000, so the first row gets 50001.
					fid = 50000;
	
				} else {
					 // Example: a last stored id of 120 still starts at 50000, giving rows 50001,
					 // 50002 and so on; a last id of 50010 gives 50011, 50012 and so on.
					 if(c.getInt(0) < 50000)
						fid = 50000;
					 else
						 fid = c.getInt(0);
				}
				// Both branches build the same row: fid is incremented first, then stored in the
				// map and in tempid[p], with author, quote and file path copied into the map and
				// arrays.
				for (int p = 0; p < mPersons.size(); p++) {
					
					if (c == null) {
						fid++;
						HashMap<String, Object> hm_id = new HashMap<String, Object>();
						hm_id.put(Qut,((HashMap) mPersons.get(p)).get(Qut));
	
						hm_id.put(Auth, ((HashMap) mPersons.get(p)).get(Auth));
	
						hm_id.put(FilePath, ((HashMap) mPersons.get(p)).get(FilePath));
	
						hm_id.put(Id, fid);
						tempid[p]=fid;
						tempAut[p]=(String) ((HashMap) mPersons.get(p)).get(Auth);
						tempQut[p]=(String) ((HashMap) mPersons.get(p)).get(Qut);
						tempFilePath[p]=(String) ((HashMap) mPersons.get(p)).get(FilePath);
						newList.add(hm_id);
						
					} else {
	
						fid++;
	
						HashMap<String, Object> hm_id = new HashMap<String, Object>();
						hm_id.put(Qut,((HashMap) mPersons.get(p)).get(Qut));
	
						hm_id.put(Auth, ((HashMap) mPersons.get(p)).get(Auth));
	
						hm_id.put(FilePath, ((HashMap) mPersons.get(p)).get(FilePath));
	
						hm_id.put(Id, fid);
					
						tempid[p]=fid;
						tempAut[p]=(String) ((HashMap) mPersons.get(p)).get(Auth);
						tempQut[p]=(String) ((HashMap) mPersons.get(p)).get(Qut);
						tempFilePath[p]=(String) ((HashMap) mPersons.get(p)).get(FilePath);
						
	
						newList.add(hm_id);

					}
				}
				// Only the quote and author keys are bound to views; file path and id stay in the
				// map for the click handler.
				sa = new SimpleAdapter(this, newList, R.layout.favitem, new String[] {Qut, Auth },new int[] { R.id._qut, R.id._auth });
				setListAdapter(sa);
				// The cursor is closed once the ids are assigned, and fid is reset so the static
				// counter does not carry into the next screen.
				if (c != null)
					c.close();
				fid = 0;
				
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			} catch (SAXException e1) {
				// Malformed XML is the only failure reported to the user; configuration and IO
				// errors are only printed.
				e1.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to read server response, Please try after sometime...", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				e.printStackTrace();
			}
				
			// The click listener is attached even when parsing failed, in which case the list is
			// empty.
			ListView lv = getListView();
			lv.setTextFilterEnabled(true);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> ad, View v,int position, long id) {
					
					// A limit of 0 means unlimited; with "5", positions 0 to 4 open and position 5
					// onward shows the upgrade toast. The extra must hold a decimal integer
					// string, or parseInt throws.
					if(Integer.parseInt(strMaxFreeMsgs) != 0 && position >= Integer.parseInt(strMaxFreeMsgs)){
						
						Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();

					} else {
				
				// getItemAtPosition returns the row map from newList at the clicked position.
				t = (HashMap) lv.getItemAtPosition(position); // Whenever an
																// item on the
																// ListView is
																// clicked, that
																// item is
																// stored in
																// variable t
	
				Intent iPQResultsAct = new Intent(PictureQuotesResultsActivity.this,
						PictureQuoteDetails.class); // Creating an intent to go to
												// the PictureQuoteDetails activity
				iPQResultsAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The Id value is an Integer in the map, so toString turns it into its decimal
				// text for the extra.
				iPQResultsAct.putExtra("DESC", t.get(Qut).toString());
				iPQResultsAct.putExtra("AUTHOR", t.get(Auth).toString());
				iPQResultsAct.putExtra("ID", t.get(Id).toString());
				// The clicked map always holds four keys (quote, author, file path, id), so this
				// extra is 4.
				iPQResultsAct.putExtra("Size", t.size());
				// The whole result set travels as parallel arrays, with POSITION naming the
				// clicked index within them.
				iPQResultsAct.putExtra("Length", tempid);
				iPQResultsAct.putExtra("AuthLength", tempAut);
				iPQResultsAct.putExtra("QutLength", tempQut);
				iPQResultsAct.putExtra("FilePathLength", tempFilePath);
				iPQResultsAct.putExtra("POSITION",position);
				iPQResultsAct.putExtra("sessionPQTOPIC", strPictureQuotesTopic);
				iPQResultsAct.putExtra("sessionCategoryTOPIC", strCategoryTopic);
				iPQResultsAct.putExtra("CATEGORYID1", strCategoryId1);
				iPQResultsAct.putExtra("CATEGORYID2", strCategoryId2);
				iPQResultsAct.putExtra("MSGTYPE", strMsgType);
				iPQResultsAct.putExtra("TEXTALIGNMENT", strTextAlignment);
				iPQResultsAct.putExtra("ISSAVABLE", strSavable);
				iPQResultsAct.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
				iPQResultsAct.putExtra("TOTALMSGS", strTotalMsgs);
				startActivity(iPQResultsAct);
				
				// Shown only if loading already finished; otherwise no ad appears for this click.
				if (w2qInterstitialAd.isLoaded()) {
					w2qInterstitialAd.show();
				}
	
					}
				
				}
				
	
			});
			}
		} else {
			// Reached only when the "msgResponse" extra is null.
			Toast.makeText(getApplicationContext(), "No messages found for selected search criteria", Toast.LENGTH_SHORT).show();
		}
		
	}
	/**
	 * Same press effect as the header and banner buttons use: darken the drawable on press, clear
	 * the filter on release or cancel, and redraw.
	 */
	protected void imagebuttonClickEffect(View view,MotionEvent motionEvent) {
		switch (motionEvent.getAction())
	    {
	    case MotionEvent.ACTION_DOWN:
	        {
	        ImageButton v = (ImageButton) view;
	        v.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
	        v.invalidate();
	        break;
	        }
	    case MotionEvent.ACTION_UP:
	    case MotionEvent.ACTION_CANCEL:
	        {
	        ImageButton v = (ImageButton) view;
	        v.getDrawable().clearColorFilter();
	        v.invalidate();
	        break;
	        }
	    }
		
	}

}
