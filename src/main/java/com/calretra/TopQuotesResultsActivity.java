/*
 * Shows a list of quotes taken from an XML response that arrives in the starting Intent, and opens
 * a detail screen for the tapped quote. onCreate wires the two header image buttons, then reads
 * the extras. A missing response, or the text ServerDown, only shows a toast. Otherwise the XML
 * goes through a SAX reader with a Perhand handler, and the quotes from Perhand.getList get ids
 * that continue past those already in the database. Each quote becomes a row map in newList and a
 * slot in three parallel static arrays, and a tap sends the row plus the arrays to
 * TopQuotesDetails.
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

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TopQuotesResultsActivity extends ListActivity {

	/**
	 * Static, so every instance shares it. onCreate replaces it with a fresh list before filling
	 * it with one map per quote, keyed by Qut, Auth and Id.
	 */
	public static ArrayList<HashMap<String, Object>> newList;
	HashMap<String, Object> t;
	/**
	 * These key names are used both to read the parsed quote maps and to build the adapter rows,
	 * so they must match the keys in each parsed map.
	 */
	String Auth = "Author";
	String Qut = "QuoteDescription";
	String Id = "Id";
	SimpleAdapter sa;
	Cursor c;
	/**
	 * Parallel arrays indexed like the parsed list: tempid[i], tempAut[i] and tempQut[i] describe
	 * the same quote, and all three are handed whole to the detail screen.
	 */
	static int[] tempid;
	static String[] tempAut;
	static String[] tempQut;
	/**
	 * Running id counter, set from the database before numbering and put back to 0 once the list
	 * is built.
	 */
	static int fid = 0;
	String author1;
	String desc1;
	public String strMsgType = null;
	public String strTOPQuotes = null;
	private ArrayList<HashMap<String, String>> mPersons;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.authorsearch);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		newList = new ArrayList<HashMap<String, Object>>();

		ImageButton imgBtnHeader = (ImageButton) findViewById(R.id.header);
		imgBtnHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent settingsIntent = new Intent(getApplicationContext(),
						HomeActivity.class);
				settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(settingsIntent);
			}
		});

		// Returning false leaves the event unconsumed, so the click listener above still runs
		// after the press effect.
		imgBtnHeader.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}

		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent aboutIntent = new Intent(getApplicationContext(),
						AboutActivity.class);
				aboutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(aboutIntent);
			}
		});

		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}

		});

		// msgResponse holds the XML text or the marker ServerDown; MSGTYPE is passed on to the
		// detail screen, and TOPQUOTES is only kept in a field.
		Bundle bSMS = getIntent().getExtras();
		String resp = bSMS.getString("msgResponse");
		strMsgType = bSMS.getString("MSGTYPE");
		strTOPQuotes = bSMS.getString("TOPQUOTES");

		if (resp == null) {
			Toast.makeText(getApplicationContext(),
					"No messages found for selected search criteria",
					Toast.LENGTH_SHORT).show();
		} else {
			if (resp.compareTo("ServerDown") == 0) {
				Toast.makeText(
						getApplicationContext(),
						"Way2Quotes Server down, Please try after sometime...",
						Toast.LENGTH_SHORT).show();
			} else {
				try {
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					// the process starts
					Perhand per = new Perhand();
					xmlR.setContentHandler(per);
					// never load external entities
					xmlR.setEntityResolver(new EntityResolver() {
						public InputSource resolveEntity(String publicId,
								String systemId) {
							return new InputSource(new StringReader(""));
						}
					});
					// A malformed response ends in the SAXException branch, which logs it and
					// shows a toast.
					xmlR.parse(new InputSource(new StringReader(resp)));

					// get the parsed quotes
					Boolean aBoolean = false;
					Perhand obj = new Perhand();
					// Each entry is a map read with the Auth and Qut keys.
					mPersons = obj.getList();

					DatabaseHelper db1 = new DatabaseHelper(this);

					// arrays of ids, authors and quotes, sized to the list

					tempid = new int[mPersons.size()];
					tempAut = new String[mPersons.size()];
					tempQut = new String[mPersons.size()];

					// Only the first column of the cursor's last row is read, and numbering
					// continues after that value.
					c = db1.checkId();

					// ids start at 50000, or after the last stored id if
					// that is higher
					aBoolean = c.moveToLast();

					// An empty cursor or a last id of 49999 gives fid 50000, so the first quote
					// gets 50001; a last id of 50012 makes the first quote 50013.
					if (!aBoolean) {
						fid = 50000;
					} else {
						if (c.getInt(0) < 50000) {
							fid = 50000;
						} else {
							fid = c.getInt(0);
						}
					}

					// add every message into hash and add hash to list
					for (int position = 0; position < mPersons.size(); position++) {
						// Both branches build the same row. fid is incremented before use, so each
						// quote's id is one past the previous one.
						if (!(c == null)) {
							fid++;
							// insert new columns
							HashMap<String, Object> hm_id = new HashMap<String, Object>();

							hm_id.put(Qut, mPersons.get(position).get(Qut));
							hm_id.put(Auth, mPersons.get(position).get(Auth));
							hm_id.put(Id, fid);

							tempid[position] = fid;
							tempAut[position] = mPersons.get(position).get(Auth);
							tempQut[position] = mPersons.get(position).get(Qut);
							newList.add(hm_id);
						} else {
							fid++;
							HashMap<String, Object> hm_id = new HashMap<String, Object>();
							// insert new columns
							hm_id.put(Qut, mPersons.get(position).get(Qut));
							hm_id.put(Auth, mPersons.get(position).get(Auth));
							hm_id.put(Id, fid);

							tempid[position] = fid;
							tempAut[position] = mPersons.get(position).get(Auth);
							tempQut[position] = mPersons.get(position).get(Qut);
							newList.add(hm_id);
						}
					}

					// map quote and author to the list item views
					sa = new SimpleAdapter(this, newList, R.layout.favitem,
							new String[] { Qut, Auth }, new int[] { R.id._qut,
									R.id._auth });

					// set adapter for list
					setListAdapter(sa);

					// close the cursor
					if (!(c == null)) {
						c.close();
					}

					// set fid as 0 because need to start next time it should
					// start with first number
					fid = 0;

				} catch (ParserConfigurationException e) {
					// Setup and read errors are only logged, and no adapter is set in that case.
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Unable to read quotes, Please try after sometime...",
							Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// This runs even when parsing failed, so the list view and its tap handler are
				// wired whenever the response was not ServerDown.
				ListView lv = getListView();

				lv.setTextFilterEnabled(true);

				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View item, int position, long id) {

						// The item is the row map built above, so its Qut, Auth and Id values are
						// turned into strings for the extras.
						t = (HashMap<String, Object>) lv.getItemAtPosition(position);

						Intent iTop100 = new Intent(
								TopQuotesResultsActivity.this,
								TopQuotesDetails.class);
						iTop100.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						iTop100.putExtra("DESC", t.get(Qut).toString());
						iTop100.putExtra("AUTHOR", t.get(Auth).toString());
						iTop100.putExtra("ID", t.get(Id).toString());
						// Size is the entry count of the row map, which is 3 for the rows built
						// here.
						iTop100.putExtra("Size", t.size());
						// The detail screen receives the whole id, author and quote arrays plus
						// the tapped list position.
						iTop100.putExtra("Length", tempid);
						iTop100.putExtra("AuthLength", tempAut);
						iTop100.putExtra("QutLength", tempQut);
						iTop100.putExtra("POSITION", position);
						iTop100.putExtra("MSGTYPE", strMsgType);

						startActivity(iTop100);
					}
				});
			}
		}
	}

	/**
	 * Press feedback for image buttons. On ACTION_DOWN, a translucent black MULTIPLY filter dims
	 * the drawable; ACTION_UP or ACTION_CANCEL clears it; invalidate forces the redraw. Other
	 * actions, such as moves, leave it as it is.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
	}
}
