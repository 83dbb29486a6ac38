/*
 * Shows the results of a proverb search as a tappable list. onCreate takes the server response and
 * search settings from the launching Intent's extras and runs the response through a SAX reader
 * with a Perhand content handler. Each row from Perhand.getList gets a numbered id and is stored
 * in the static newList, which backs the SimpleAdapter, and in the static parallel arrays tempid,
 * tempAut and tempQut. Tapping a row within the free-message limit passes those arrays, the
 * position and all settings to ProverbDetails, then shows the interstitial if it is ready; past
 * the limit, an upgrade toast appears.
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

public class ProverbResultsActivity  extends ListActivity {

	String desc1;
	String author1;
	/**
	 * Rows taken from Perhand.getList after parsing; only the QuoteDescription and Author keys of
	 * each map are read.
	 */
	private ArrayList<HashMap<String,String>> mPersons;
	/**
	 * Holds the row map of the last tapped item.
	 */
	HashMap<String,Object> t;
	/**
	 * Public static list backing the adapter; each onCreate swaps in a new empty list, discarding
	 * any rows from a previous instance.
	 */
	public static ArrayList<HashMap<String,Object>> newList;
	SimpleAdapter sa;
	 /**
	  * Map keys used by the row maps, the adapter columns and the click handler; they have to
	  * equal the literal keys written in the row loop.
	  */
	 String Auth="Author";  
	 String Qut="QuoteDescription";
	 String Id="Id";
	 /**
	  * Id counter for the row loop: seeded from the database, bumped once per row, cleared to 0
	  * afterwards.
	  */
	 static int fid=0;
	 Cursor c;
	 /**
	  * One slot per result in list order; the same index in all three arrays describes one row,
	  * and the arrays travel whole to ProverbDetails.
	  */
	 static int[] tempid;
	 static String[]tempAut;
	 static String[]tempQut;
	 
	 String strProverbTopic;
	 String strCategoryTopic=null;
	 /**
	  * Settings copied from the launching extras and forwarded to ProverbDetails as they are;
	  * MAXFREEMSGS also decides which taps are allowed.
	  */
	 public String strCategoryId1=null;
	 public String strCategoryId2=null;
	 public String strMsgType=null;
	 public String strTextAlignment=null;
	 public String strSavable=null;
	 public String strMaxFreeMsgs=null;
	 public String strTotalMsgs=null;
	 
	 /**
	  * Loaded once in onCreate; only the item click handler shows it.
	  */
	 private InterstitialAd w2qInterstitialAd;
	 
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The custom title has to be requested before setContentView, and its layout is set on
	        // the window after the content.
	        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.authorsearch);    
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
	        // New list for this screen; the adapter created later keeps a reference to this very
	        // list.
	        newList= new ArrayList<HashMap<String,Object>>();
	        ImageButton imageButton=(ImageButton)findViewById(R.id.header);
	        imageButton.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
					Intent iHome = new Intent(getApplicationContext(), HomeActivity.class);
					// CLEAR_TOP makes an existing HomeActivity in the task come forward by
					// finishing the activities above it.
					iHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(iHome);
				}
			}); 
	        
	        imageButton.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false means the touch is not consumed, so the click listener still
					// receives the tap after the shading is applied.
					imagebuttonClickEffect(v, event);
					return false;
				}
			});
	               
	        ImageButton imgBtnW2Q=(ImageButton)findViewById(R.id.w2qbanner);        
	        imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
					Intent iAbout = new Intent(getApplicationContext(), AboutActivity.class);
					iAbout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(iAbout);
				}
			}); 
	        
	        imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {			
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					imagebuttonClickEffect(v, event);
					return false;
				}
			});
	        
	        // getExtras is null for an Intent without extras, so the launching screen must provide
	        // msgResponse and the settings.
	        Bundle bundleProverb = this.getIntent().getExtras();
	        // Three cases follow: null shows a no-results toast, ServerDown shows a server toast,
	        // and anything else is treated as XML.
	        String resp = bundleProverb.getString("msgResponse");
	        
	        strProverbTopic = bundleProverb.getString("sessionProverbTOPIC");
	        strCategoryTopic = bundleProverb.getString("sessionCategoryTOPIC");
            
	        strCategoryId1=bundleProverb.getString("CATEGORYID1");
			strCategoryId2=bundleProverb.getString("CATEGORYID2");
			strMsgType=bundleProverb.getString("MSGTYPE");
			strTextAlignment=bundleProverb.getString("TEXTALIGNMENT");
			strSavable=bundleProverb.getString("ISSAVABLE");
			strMaxFreeMsgs=bundleProverb.getString("MAXFREEMSGS");
			strTotalMsgs=bundleProverb.getString("TOTALMSGS");
	        
			// The ad starts loading once here; a tap before it finishes finds isLoaded false and
			// skips the ad. Neither listener callback does anything.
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
			
			AdRequest adRequestInterstitial = new AdRequest.Builder().build();        
        	w2qInterstitialAd.loadAd(adRequestInterstitial);
	        
	    	// In both toast cases the method ends without an adapter or an item click listener.
	    	if(resp==null)
	    	{
	    		Toast.makeText(getApplicationContext(), "No messages found for selected search criteria", Toast.LENGTH_SHORT).show();
	    	}
	    	else
	    	{
	    		if(resp.compareTo("ServerDown")==0)
	    		{
	    			Toast.makeText(getApplicationContext(), "Fablewood Server down, Please try after sometime...",  Toast.LENGTH_SHORT).show();
	    		}
	    		else
	    		{
	    		    		
	    		try {
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					Perhand perhandler = new Perhand();
					XMLReader xr=sp.getXMLReader();
					// Do not resolve external entities in the server response
					try {
						// An unsupported feature makes setFeature throw a SAXException, which is
						// swallowed so the parse still runs.
						xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
						xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (SAXException ignored) {
					}
			        // The handler must be set before parse, which reads the response string from
			        // memory.
			        xr.setContentHandler(perhandler);
			        xr.parse(new InputSource(new StringReader(resp)));
			        Boolean bool = false;
					
			        // The rows come from getList of a freshly created Perhand.
			        mPersons = new Perhand().getList();
			        
			        DatabaseHelper dbHlper=new DatabaseHelper(this);
			        int p;
					// Sized to the result count; zero results give empty arrays and an empty list.
					tempid=new int[mPersons.size()];
					tempAut=new String[mPersons.size()];
					tempQut=new String[mPersons.size()];
					// Only the int in column 0 of the last cursor row is used.
					c=dbHlper.checkId();
					
					bool = c.moveToLast();
					
					// Result ids continue after the last stored id, starting at 50000 at the least
					if(bool!=false)
					{
						// Example: last stored id 300 sets fid to 50000, so ids start at 50001;
						// last stored id 50300 sets fid to 50300, so ids start at 50301.
						if(c.getInt(0)<50000)
						{
							fid=50000;
						}
						else
						{
							fid=c.getInt(0);
						}
					}
					else
					{				
						fid=50000;
					}
					// fid is incremented before use, so two results after fid 50000 get 50001 and
					// 50002. Each row's values are written to the map, to index p of the three
					// arrays and to newList, keeping list position and array index equal.
					for(p=0;p<mPersons.size();p++)
					{ 
						if (c==null)
						{
							fid=fid+1;
						    HashMap<String, Object> hm_id = new HashMap<String, Object>();
							hm_id.put("QuoteDescription",mPersons.get(p).get("QuoteDescription"));		        
							hm_id.put("Author",mPersons.get(p).get("Author"));
							hm_id.put("Id",fid);
							tempid[p]=fid;
							tempAut[p]=mPersons.get(p).get("Author");
							tempQut[p]=mPersons.get(p).get("QuoteDescription");
							newList.add(hm_id);
						}
						else
						{ 	
							fid=fid+1;
							HashMap<String, Object> hm_id = new HashMap<String, Object>();
							hm_id.put("QuoteDescription",mPersons.get(p).get("QuoteDescription"));		        
							hm_id.put("Author",mPersons.get(p).get("Author"));
							hm_id.put("Id",fid);
							tempid[p]=fid;
							tempAut[p]=mPersons.get(p).get("Author");
							tempQut[p]=mPersons.get(p).get("QuoteDescription");
							newList.add(hm_id);						
						}
					}
					// QuoteDescription is bound to _qut and Author to _auth; Id stays in the map
					// without being displayed.
					sa=new SimpleAdapter(this,newList,R.layout.favitem,new String[]{Qut,Auth},new int[]{R.id._qut,R.id._auth}); 				      
					setListAdapter(sa);
					// The cursor is closed after reading, and the static fid is cleared to 0.
					if(c!=null){c.close();}
					fid=0;
				    
				    
				} catch (ParserConfigurationException e) {			
					// Only a SAXException shows a toast; the other two failures just log the
					// trace. In all three cases setup continues with the list listener below.
					e.printStackTrace();
				} catch (SAXException e) {			
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Unable to read messages from server, Please try after sometime...", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {			
					e.printStackTrace();
				}
				  		  
		       // Runs after a successful parse or after any caught failure.
		       final ListView lv = getListView(); 
		      		 
			  ListView lv1 = lv;
			    lv1.setTextFilterEnabled(true);
			    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			      public void onItemClick(AdapterView<?> parent, View view, int position,
			          long id) {
			    	 
			    	// MAXFREEMSGS must parse as an integer, since parseInt throws
			    	// NumberFormatException on null or non-numeric text. 0 means no limit; with 3,
			    	// positions 0, 1 and 2 open details and position 3 onward gets the upgrade
			    	// toast.
			    	if(Integer.parseInt(strMaxFreeMsgs)!=0)
			    	{
			    		if(position>=Integer.parseInt(strMaxFreeMsgs))
			    		{
			    			Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
			    		}
			    		else
			    		{
			    			 // The item is the newList row map; its Id Integer is converted to a
			    			 // string for the ID extra.
			    			 t= (HashMap<String, Object>) lv.getItemAtPosition(position);
					    	 Intent iProverb=new Intent(ProverbResultsActivity.this,ProverbDetails.class);
					    	 iProverb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					    	 iProverb.putExtra("DESC", t.get(Qut).toString());
					    	 iProverb.putExtra("AUTHOR", t.get(Auth).toString());
					    	 iProverb.putExtra("ID", t.get(Id).toString());
					    	 // Size is the row map's entry count, which is 3 for these rows; the
					    	 // number of results is the arrays' length.
					    	 iProverb.putExtra("Size", t.size());		    	 
					    	 iProverb.putExtra("Length", tempid);
					    	 iProverb.putExtra("AuthLength", tempAut);
					    	 iProverb.putExtra("QutLength", tempQut);
					    	 // POSITION is the tapped row's index into the three arrays above.
					    	 iProverb.putExtra("POSITION", position);
					    	 
					    	 iProverb.putExtra("sessionProverbTOPIC", strProverbTopic);
			    			 iProverb.putExtra("sessionCategoryTOPIC", strCategoryTopic);
			    			 
			    			 iProverb.putExtra("CATEGORYID1", strCategoryId1);
			    			 iProverb.putExtra("CATEGORYID2", strCategoryId2);
			    			 iProverb.putExtra("MSGTYPE", strMsgType);
			    			 iProverb.putExtra("TEXTALIGNMENT", strTextAlignment);
			    			 iProverb.putExtra("ISSAVABLE", strSavable);
			    			 iProverb.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
			    			 iProverb.putExtra("TOTALMSGS", strTotalMsgs);
					    	 startActivity(iProverb);
					    	 
					    	 // Shown after ProverbDetails is started, and only when the ad has
					    	 // already loaded.
					    	 if (w2qInterstitialAd.isLoaded()) {
									w2qInterstitialAd.show();
								}
			    		}
			    	}
			    	else
			    	{
			    		 // Same launch as the limited branch, used for every position when the
			    		 // limit is 0.
			    		 t= (HashMap<String, Object>) lv.getItemAtPosition(position);
				    	 Intent iProverb=new Intent(ProverbResultsActivity.this,ProverbDetails.class);
				    	 iProverb.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    	 iProverb.putExtra("DESC", t.get(Qut).toString());
				    	 iProverb.putExtra("AUTHOR", t.get(Auth).toString());
				    	 iProverb.putExtra("ID", t.get(Id).toString());
				    	 iProverb.putExtra("Size", t.size());		    	 
				    	 iProverb.putExtra("Length", tempid);
				    	 iProverb.putExtra("AuthLength", tempAut);
				    	 iProverb.putExtra("QutLength", tempQut);
				    	 iProverb.putExtra("POSITION", position);
				    	 
				    	 iProverb.putExtra("sessionProverbTOPIC", strProverbTopic);
		    			 iProverb.putExtra("sessionCategoryTOPIC", strCategoryTopic);
		    			 
		    			 iProverb.putExtra("CATEGORYID1", strCategoryId1);
		    			 iProverb.putExtra("CATEGORYID2", strCategoryId2);
		    			 iProverb.putExtra("MSGTYPE", strMsgType);
		    			 iProverb.putExtra("TEXTALIGNMENT", strTextAlignment);
		    			 iProverb.putExtra("ISSAVABLE", strSavable);
		    			 iProverb.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
		    			 iProverb.putExtra("TOTALMSGS", strTotalMsgs);
				    	 startActivity(iProverb);
				    	 
				    	 if (w2qInterstitialAd.isLoaded()) {
								w2qInterstitialAd.show();
							}
			    	}
			    	
			    }
			 });
		       
	    	}
	    	}
	        
	    }
	 
	 /**
	  * Darkens an ImageButton's drawable while it is held down: ACTION_DOWN sets a multiply colour
	  * filter, ACTION_UP and ACTION_CANCEL remove it, and invalidate forces a redraw. Other
	  * actions leave the filter as it is. v must be an ImageButton for the cast.
	  */
	 protected void imagebuttonClickEffect(View v, MotionEvent event)
		{
			ImageButton view;
			switch(event.getAction()) {	
		    case MotionEvent.ACTION_DOWN:
		    	
		    	 view = (ImageButton) v;
		         view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
		         view.invalidate();
		         break;
		            
		    case MotionEvent.ACTION_UP: 
		    // Up and cancel share one branch, so a press dragged off the button is also unshaded.
		    case MotionEvent.ACTION_CANCEL:
		    	view = (ImageButton) v;
		     	view.getDrawable().clearColorFilter();
		     	view.invalidate();
		     	break;	           
		                        
			
			}
		}
	 
}
