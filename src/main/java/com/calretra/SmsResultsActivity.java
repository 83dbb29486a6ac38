/*
 * Shows the messages from a search response and opens a detail screen for a tapped one. onCreate
 * wires the header buttons, reads the response XML and display settings from the launching intent,
 * and starts loading an interstitial ad. When the response is usable, it parses the XML with a SAX
 * reader using a Perhand handler and takes rows from a Perhand list. Each row is given a numeric
 * id above the highest one in the database, and the rows are bound to a SimpleAdapter. The static
 * arrays and fid counter are shared across instances, and a click passes them, together with the
 * intent settings, on to SMSDetails.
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

/*
 * SMS Display Section : Displays the messages returned for a search
 */
public class SmsResultsActivity extends ListActivity {

	private ArrayList<HashMap<String, String>> mPersons;
	/**
	 * Replaced with an empty list on every onCreate; each entry maps the Qut, Auth and Id keys for
	 * one message row.
	 */
	public static ArrayList<HashMap<String, Object>> newList;
	SimpleAdapter sa;
	HashMap<String, Object> t;
	String Auth = "Author";
	String Qut = "QuoteDescription";
	String Id = "Id";
	/**
	 * Parallel arrays indexed by row position (id, author, text), passed whole to the detail
	 * screen; being static, the latest onCreate's values are the ones any instance sees.
	 */
	static String[] tempAut, tempQut;
	static int[] tempid;
	/**
	 * Running id counter while rows are built; zeroed once building finishes.
	 */
	static int fid = 0;
	String author1, desc1;
	// For Database validation
	Cursor c;
	String strCategoryTopic = null;
	String strSMSTopic;
	// Values passed on to the detail activity
	public String strCategoryId1 = null;
	public String strCategoryId2 = null;
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	public String strTotalMsgs = null;
	private InterstitialAd w2qInterstitialAd;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.authorsearch);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		newList = new ArrayList<HashMap<String, Object>>();

		// Header button returns to the home screen
		ImageButton btnLeftIcon = (ImageButton)findViewById(R.id.header);
		btnLeftIcon.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				Intent i = new Intent(getApplicationContext(),
						HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		btnLeftIcon.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent ev) 
			{
				imagebuttonClickEffect(view, ev);
				return false;
			}
		});
		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(getApplicationContext(),
						AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent ev) 
			{
				imagebuttonClickEffect(view, ev);
				return false;
			}
		});

		//Get the message contents from the launching intent
		Bundle bundleSMS = this.getIntent().getExtras();
		// Three outcomes follow: null gives a "no messages" toast, "ServerDown" a server toast,
		// anything else is parsed as XML.
		String resp = bundleSMS.getString("msgResponse");
		strSMSTopic = bundleSMS.getString("sessionSmsTOPIC");
		strCategoryTopic = bundleSMS.getString("sessionCategoryTOPIC");
		strCategoryId1 = bundleSMS.getString("CATEGORYID1");
		strCategoryId2 = bundleSMS.getString("CATEGORYID2");
		strMsgType = bundleSMS.getString("MSGTYPE");
		strTextAlignment = bundleSMS.getString("TEXTALIGNMENT");
		strSavable= bundleSMS.getString("ISSAVABLE");
		strMaxFreeMsgs = bundleSMS.getString("MAXFREEMSGS");
		strTotalMsgs = bundleSMS.getString("TOTALMSGS");

		//Interstitial Ad
		w2qInterstitialAd = new InterstitialAd(this);
		w2qInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		w2qInterstitialAd.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{

			}

			@Override
			public void onAdFailedToLoad(int errorCode) 
			{

			}

		});
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		// Loading starts now, and the click handler shows the ad only if loading has already
		// finished.
		w2qInterstitialAd.loadAd(adRequestInterstitial);

		if (resp == null) 
		{
			Toast.makeText(getApplicationContext(),"No messages found for selected search criteria",Toast.LENGTH_SHORT).show();
		}
		else if(resp.compareTo("ServerDown") == 0)
		{
			Toast.makeText(getApplicationContext(),"ExampleApp Server down, Please try after sometime...",Toast.LENGTH_SHORT).show();
		}
		else 
		{
			try 
			{
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				Perhand perhandler = new Perhand();
				XMLReader xr = sp.getXMLReader();
				xr.setContentHandler(perhandler);
				// Parsing a string needs the StringReader wrapped in an InputSource; the parse
				// drives perhandler's callbacks.
				xr.parse(new InputSource(new StringReader(resp)));
				Boolean.valueOf(false);
				Perhand XMLParsor = new Perhand();
				mPersons = XMLParsor.getList();
				DatabaseHelper dbHelper = new DatabaseHelper(this);

				// Sized to the row count so index p in each array matches row p of newList.
				tempid = new int[mPersons.size()];
				tempAut = new String[mPersons.size()];
				tempQut = new String[mPersons.size()];

				c = dbHelper.checkId();

				// Picks the id base: with no rows, or a last first-column value under 50000, the
				// base is 50000; otherwise it is that value. For a last value of 50120, new rows
				// get 50121, 50122 and so on.
				if (!Boolean.valueOf(c.moveToLast())) 
				{
					fid = 50000;
				} 
				else 
				{
					if (c.getInt(0) < 50000) 
					{
						fid = 50000;
					} 
					else 
					{
						fid = c.getInt(0);
					}
				}

				// Each row takes the next fid, so ids are consecutive from base plus one; the same
				// id, author and text go into both the row map and the parallel arrays.
				for (int p = 0; p < mPersons.size(); p++) 
				{
					if (c == null) 
					{
						fid++;
						HashMap<String, Object> hm_id = new HashMap<String, Object>();
						hm_id.put(Qut, mPersons.get(p).get("QuoteDescription"));
						hm_id.put(Auth, mPersons.get(p).get("Author"));
						hm_id.put(Id, fid);
						tempid[p] = fid;
						tempAut[p] = mPersons.get(p).get("Author");
						tempQut[p] = mPersons.get(p).get("QuoteDescription");
						newList.add(hm_id);
					} 
					else 
					{
						fid++;
						HashMap<String, Object> hm_id = new HashMap<String, Object>();
						hm_id.put(Qut, mPersons.get(p).get("QuoteDescription"));
						hm_id.put(Auth, mPersons.get(p).get("Author"));
						hm_id.put(Id, fid);
						tempid[p] = fid;
						tempAut[p] = mPersons.get(p).get("Author");
						tempQut[p] = mPersons.get(p).get("QuoteDescription");
						newList.add(hm_id);
					}
				}

				// Only Qut and Auth are shown, in _qut and _auth; Id stays in the map for the
				// click handler.
				sa = new SimpleAdapter(this, newList,
						R.layout.favitem, new String[] { Qut,
								Auth }, new int[] { R.id._qut, R.id._auth });

				setListAdapter(sa);
				if(c != null)
				{
					c.close();
				}

				// Nothing else reads the static counter; the next onCreate recomputes it from the
				// database.
				fid = 0;
			}
			catch (ParserConfigurationException e) 
			{
				e.printStackTrace();
			} 
			catch (SAXException e) 
			{
				e.printStackTrace();
				// Only malformed XML brings up a toast; configuration and IO errors are just
				// logged, and the list then has no adapter.
				Toast.makeText(getApplicationContext(),"Unable to read messages, Please try after sometime...",Toast.LENGTH_SHORT).show();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			ListView lv = getListView();
			lv.setTextFilterEnabled(true);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				public void onItemClick(AdapterView<?> ad, View v,
						int position, long id) 
						{
					
					// A limit of "0" means unlimited. With "10", positions 0–9 open and position
					// 10 onward show the upgrade toast; a non-numeric or missing value makes
					// parseInt throw here.
					if(Integer.parseInt(strMaxFreeMsgs) != 0 && position >= Integer.parseInt(strMaxFreeMsgs))
					{
						Toast.makeText(getApplicationContext(),"Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
					}
					else
					{
						// SimpleAdapter's items are the row HashMaps from newList, so the cast
						// yields the tapped row.
						t = (HashMap<String, Object>) lv
								.getItemAtPosition((int) position);
					
						Intent iSMS = new Intent(SmsResultsActivity.this,
								SMSDetails.class);
						iSMS.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						iSMS.putExtra("DESC", t.get(Qut).toString());
						iSMS.putExtra("AUTHOR", t.get(Auth).toString());
						iSMS.putExtra("ID", t.get(Id).toString());
						// This is the key count of the row map, 3 for Qut, Auth and Id, not the
						// number of rows.
						iSMS.putExtra("Size", t.size());
						// The whole parallel arrays and the tapped POSITION travel along with the
						// single row's fields.
						iSMS.putExtra("Length", tempid);
						iSMS.putExtra("AuthLength", tempAut);
						iSMS.putExtra("QutLength", tempQut);
						iSMS.putExtra("POSITION", position);
						iSMS.putExtra("sessionSmsTOPIC", strSMSTopic);
						iSMS.putExtra("sessionCategoryTOPIC",strCategoryTopic);
						iSMS.putExtra("CATEGORYID1", strCategoryId1);
						iSMS.putExtra("CATEGORYID2", strCategoryId2);
						iSMS.putExtra("MSGTYPE", strMsgType);
						iSMS.putExtra("TEXTALIGNMENT", strTextAlignment);
						iSMS.putExtra("ISSAVABLE", strSavable);
						iSMS.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
						iSMS.putExtra("TOTALMSGS", strTotalMsgs);
						startActivity(iSMS);
						// The ad appears over the just-started detail screen, only once it has
						// finished loading.
						if (w2qInterstitialAd.isLoaded()) 
						{
							w2qInterstitialAd.show();
						}
					}

						}
			});
		}
	}
	
	/**
	 * Press feedback for the header icons: darkens the drawable on down and clears it on up or
	 * cancel.
	 */
	protected void imagebuttonClickEffect(View view, MotionEvent ev) 
	{
		switch (ev.getAction()) 
		{
			case MotionEvent.ACTION_DOWN: 
			{
				ImageButton imgbtnPr = (ImageButton) view;
				imgbtnPr.getDrawable().setColorFilter (0x77000000, PorterDuff.Mode.MULTIPLY);
				imgbtnPr.invalidate();
				break;
			}
			case MotionEvent.ACTION_UP: 
			case MotionEvent.ACTION_CANCEL:
			{
				ImageButton imgbtnPr = (ImageButton) view;
				imgbtnPr.getDrawable().clearColorFilter();
				imgbtnPr.invalidate();
				break;
			}
		}
	}
}
