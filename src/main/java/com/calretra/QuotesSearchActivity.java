/*
 * Turns an XML search response passed in the launching intent into a list of quotes with their
 * authors, and opens a detail screen when a row is tapped. onCreate reads the search context
 * extras and starts loading an interstitial ad. It then parses the response with a SAX reader and
 * a Perhand handler, numbers each row from an id base taken from the database, and binds the rows
 * to the list through a SimpleAdapter. On a row click, the row map, the static parallel id, author
 * and quote arrays and the session extras go to Detail, after which the ad is shown if it has
 * loaded.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lansato.Perhand;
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

public class QuotesSearchActivity extends ListActivity {

	/**
	 * Running id counter for the rows being built; onCreate sets its base from the database and
	 * sets it back to 0 once the adapter is bound.
	 */
	static int fid=0;

	/**
	 * Map keys shared by the row maps, the adapter's from-columns and the click handler's lookups,
	 * so they must change together.
	 */
	String Auth="Author"; 
	String Qut="QuoteDescription";

	/**
	 * Search context copied from the extras when sessionFrom is 1 and sent on unchanged to Detail
	 * on a row click.
	 */
	public String sessionData, sessionData1, sessionData2, strSessionMsgType;
	String sessionCk1, sessionCk2;
	String sessionCONSTANT1 = "", sessionCONSTANT2 = "", sessionCONSTANT3 = "";
	/**
	 * Context for sessionFrom 2, 3 and 4 respectively, also forwarded to Detail.
	 */
	String strSessionAuthorName,strSessionAuthorByCountry,strSessionTopic;
	

	String Id="Id";
	private ArrayList<HashMap<String, String>> mPersons;
	Cursor c;
	SimpleAdapter sa;
	/**
	 * Parallel arrays with one slot per parsed row, indexed like newList and so like list
	 * positions; they are static and replaced on each onCreate.
	 */
	static int[] tempid;
	static String[] tempAut;
	static String[] tempQut;
	/**
	 * Backing list of the adapter, created anew in each onCreate; each entry holds three keys:
	 * quote text, author and integer id.
	 */
	public static ArrayList<HashMap<String, Object>> newList ;
	HashMap<String, Object> t;
	String desc1,author1;
	/**
	 * Source code read from the sessionFrom extra; values 1 to 4 choose which extras are read and
	 * forwarded, and any other value reads and forwards none.
	 */
	int sessionFromActivity=0;
	private InterstitialAd w2qInterstitialAd;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.authorsearch);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		newList =new ArrayList<HashMap<String, Object>>();

		ImageButton imgBtnHeader = (ImageButton) findViewById(R.id.header);
		imgBtnHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent move = new Intent(getApplicationContext(),HomeActivity.class);
				// If HomeActivity is already in the task, CLEAR_TOP drops the activities above it,
				// this one included.
				move.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(move);

			}
		});
		imgBtnHeader.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				// Returning false leaves the event unconsumed, so the click listener still fires
				// after the tint is applied.
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent move = new Intent(getApplicationContext(),AboutActivity.class);
				move.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(move);

			}
		});
		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		Bundle bundle = this.getIntent().getExtras();
		String resp = bundle.getString("msgResponse");

		// The extra must be a numeric string; a missing or non-numeric value makes parseInt throw,
		// so the activity fails to start.
		sessionFromActivity = Integer.parseInt(bundle.getString("sessionFrom"));

		if(sessionFromActivity==1){
			sessionData = bundle.getString("sessionSearchText1");
			sessionData1 = bundle.getString("sessionSearchText2");
			sessionData2 = bundle.getString("sessionSearchTextAuthorName");
			sessionCk1 = bundle.getString("sessionCK1");
			sessionCk2 = bundle.getString("sessionCK2");
			sessionCONSTANT1 = bundle.getString("sessionConstant1");
			sessionCONSTANT2 = bundle.getString("sessionConstant2");
			sessionCONSTANT3 = bundle.getString("sessionConstant3");
			strSessionMsgType = bundle.getString("sessionMsgType");
		}else if(sessionFromActivity==2){
			strSessionAuthorName = bundle.getString("sessionAuthorName");
		}else if(sessionFromActivity==3){
			strSessionAuthorByCountry = bundle.getString("sessionAuthorByCountry");
		}else if(sessionFromActivity==4){
			strSessionTopic = bundle.getString("sessionTopic");
		}


		// The interstitial is requested before the response is checked, so it loads even when the
		// screen then shows only a toast; it is shown only from a row click.
		w2qInterstitialAd = new InterstitialAd(this);
	 	w2qInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	 	w2qInterstitialAd.setAdListener(new AdListener() {
	 		 @Override
             public void onAdLoaded() {
	          }
	 		
	 		 @Override
	            public void onAdFailedToLoad(int errorCode) {
	            
	            }
	 		});
	        
	        AdRequest adRequestInterstitial = new AdRequest.Builder()
	        .build();

	        w2qInterstitialAd.loadAd(adRequestInterstitial);

		// A null response or the ServerDown marker ends onCreate after a toast, leaving the list
		// empty with no click listener.
		if(resp==null)
		{	
			Toast.makeText(getApplicationContext(), "No messages found for selected search criteria", Toast.LENGTH_SHORT).show();
			return;
		}else{

			if(resp.compareTo("ServerDown") == 0){
				
				Toast.makeText(getApplicationContext(), "Proverbia Server down, Please try after sometime...", Toast.LENGTH_SHORT).show();
				return;
			}else{

				try 
				{

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();

					Perhand myhandler = new Perhand();

					XMLReader xmlR = saxP.getXMLReader();
					xmlR.setContentHandler(myhandler);
					xmlR.parse(new InputSource(new StringReader(resp)));

				  // mPersons supplies the rows, and its size fixes the length of the three
				  // parallel arrays below.
				  mPersons = new Perhand().getList();
					DatabaseHelper d1= new DatabaseHelper(this);

					tempid = new int[mPersons.size()];
					tempAut= new String[mPersons.size()];
					tempQut= new String[mPersons.size()];

					// The first column of the last row in the cursor from checkId sets the id
					// base.
					c = d1.checkId();

					// ids for search results start above the last stored id, at least at 50000
					if(!c.moveToLast())
					{
						fid=50000;
					}
					else{	
						// For example, a last stored id of 49000 gives a base of 50000 and a first
						// row id of 50001, while 50200 gives a first row id of 50201.
						if(c.getInt(0)<50000)
						{
							fid=50000;
						}else{

							fid=c.getInt(0);
						}
					}

					// Each parsed row gets the next id by pre-increment, so the ids run from
					// base+1 to base+n; the row is copied into a new map for the list and into the
					// parallel arrays at index k.
					for(int k=0;k<mPersons.size();k++)
					{

						if(c == null)
						{

							fid++;

							HashMap<String, Object> hm_id = new HashMap<String, Object>();
							hm_id.put("QuoteDescription",mPersons.get(k).get("QuoteDescription"));
							hm_id.put("Author",mPersons.get(k).get("Author"));

							hm_id.put("Id",fid);

							tempid[k]=fid;
							tempAut[k]= mPersons.get(k).get("Author");
							tempQut[k]= mPersons.get(k).get("QuoteDescription");
							newList.add(hm_id);

						}
						else
						{

							fid++;

							HashMap<String, Object> hm_id = new HashMap<String, Object>();
							hm_id.put("QuoteDescription",mPersons.get(k).get("QuoteDescription"));
							hm_id.put("Author",mPersons.get(k).get("Author"));
							hm_id.put("Id",fid);

							tempid[k]=fid;
							tempAut[k]= mPersons.get(k).get("Author");
							tempQut[k]= mPersons.get(k).get("QuoteDescription");
							newList.add(hm_id);

						}
					}

					// Only quote and author are shown; the Id entry stays in the map for the click
					// handler.
					sa = new SimpleAdapter(this, newList, 
							R.layout.favitem, 
							new String[] { Qut, Auth }, 
							new int[] { R.id._qut, R.id._auth });
					

					setListAdapter(sa);
					if(c!=null)
						c.close();
					fid=0;

				} 
				catch (ParserConfigurationException e) 
				{
					e.printStackTrace();
				} 
				catch (SAXException e) 
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Unable to read server response, Please try after sometime...", Toast.LENGTH_SHORT).show();
					return;
				} catch (IOException e) {
					e.printStackTrace();
				}


				ListView lv = getListView();
				lv.setTextFilterEnabled(true);
				lv.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> ad, View v,int position, long id) {
						// The clicked row's map supplies the quote, author and id, and the id is
						// sent in its string form.
						t = (HashMap<String, Object>) lv.getItemAtPosition(position);
						Intent i=new Intent(QuotesSearchActivity.this,Detail.class);
						
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("DESC",t.get(Qut).toString());
						i.putExtra("AUTHOR", t.get(Auth).toString());
						i.putExtra("ID",t.get(Id).toString());
						// Size is the number of keys in the row map, which is 3 for every row
						// built above, not the number of rows.
						i.putExtra("Size",t.size());
						// The whole result set goes along as the static parallel arrays, and
						// POSITION indexes them the same way the list does.
						i.putExtra("Length", tempid);
						i.putExtra("AuthLength", tempAut);
						i.putExtra("QutLength", tempQut);
						i.putExtra("POSITION", position);
						
						// Only the extras read for this sessionFrom value are forwarded, and
						// sessionFrom is sent again as the same value in string form.
						if(sessionFromActivity==1){

							i.putExtra("sessionSearchText1", sessionData);
							i.putExtra("sessionSearchText2", sessionData1);
							i.putExtra("sessionSearchTextAuthorName",sessionData2);
							i.putExtra("sessionCK1",sessionCk1);
							i.putExtra("sessionCK2",sessionCk2);
							i.putExtra("sessionConstant1",sessionCONSTANT1);
							i.putExtra("sessionConstant2",sessionCONSTANT2);
							i.putExtra("sessionConstant3",sessionCONSTANT3);
							i.putExtra("sessionFrom","1");
							i.putExtra("sessionMsgType",strSessionMsgType);					
						}else if(sessionFromActivity==2){

							i.putExtra("sessionAuthorName", strSessionAuthorName);
							i.putExtra("sessionFrom","2");

						}else if(sessionFromActivity==3){
							i.putExtra("sessionAuthorByCountry", strSessionAuthorByCountry);
							i.putExtra("sessionFrom","3");
						}else if(sessionFromActivity==4){
							i.putExtra("sessionTopic", strSessionTopic);
							i.putExtra("sessionFrom","4");
						}
						startActivity(i);
						
						// The ad is shown after Detail is started and only if loading has
						// finished; otherwise this click shows none.
						if(w2qInterstitialAd.isLoaded()){
			            	  w2qInterstitialAd.show();
			                }

					}
				});

			}

		}

	}

	/**
	 * Tints an ImageButton's drawable while a finger is down and removes the tint on release or
	 * cancel; other actions, such as moves, leave it unchanged. v must be an ImageButton with a
	 * drawable.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			// overlay is black with transparency of 0x77 (119)
			view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton view = (ImageButton) v;
			// clear the overlay
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

}
