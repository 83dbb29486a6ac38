/*
 * Shows a list of quote rows handed in by the launching screen and opens CategoryDetails when one
 * is tapped. onCreate reads the response string and the category extras from the intent. It turns
 * the rows returned by a Perhand handler into list entries with locally numbered ids and binds
 * them with a SimpleAdapter. The item-click handler forwards the whole row set as parallel arrays,
 * plus the tapped position and every category extra, so the detail screen can page through the
 * same rows.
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

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/*
 * Info-tree results (written for the missing class, modelled on SmsResultsActivity): lists the
 * messages of a category-2 topic and opens CategoryDetails on the selected one.
 */
public class CategoryResultsActivity extends ListActivity {

	/**
	 * Backing data for the SimpleAdapter; each map holds the three keys named by Qut, Auth and Id.
	 */
	ArrayList<HashMap<String, Object>> newList = new ArrayList<HashMap<String, Object>>();
	String Auth = "Author";
	String Qut = "QuoteDescription";
	String Id = "Id";
	/**
	 * Parallel arrays indexed by list position: tempid[p], tempAut[p] and tempQut[p] describe the
	 * same row, and all three are sent whole to the detail screen.
	 */
	String[] tempAut, tempQut;
	int[] tempid;
	String strCategoryTopic = null;
	// Values passed on to the detail activity
	public String strCategoryId1 = null;
	public String strCategoryId2 = null;
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	/**
	 * Read from the ISGREETING extra, 0 when absent, and passed on unchanged.
	 */
	int nIsGreeting = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.authorsearch);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		// Header button returns to the home screen
		ImageButton btnLeftIcon = (ImageButton)findViewById(R.id.header);
		btnLeftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		btnLeftIcon.setOnTouchListener(clickEffect);
		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		imgBtnW2Q.setOnTouchListener(clickEffect);

		//Get the message contents from the launching intent
		Bundle bundleCategory = this.getIntent().getExtras();
		String resp = bundleCategory.getString("msgResponse");
		strCategoryTopic = bundleCategory.getString("sessionCategoryTOPIC");
		strCategoryId1 = bundleCategory.getString("CATEGORYID1");
		strCategoryId2 = bundleCategory.getString("CATEGORYID2");
		strMsgType = bundleCategory.getString("MSGTYPE");
		strTextAlignment = bundleCategory.getString("TEXTALIGNMENT");
		strSavable = bundleCategory.getString("ISSAVABLE");
		strMaxFreeMsgs = bundleCategory.getString("MAXFREEMSGS");
		nIsGreeting = bundleCategory.getInt("ISGREETING", 0);

		// Both early returns also skip the list-click wiring below, so the screen stays an empty
		// list with no adapter and no click listener.
		if (resp == null) {
			Toast.makeText(getApplicationContext(), "No messages found for selected search criteria", Toast.LENGTH_SHORT).show();
			return;
		}
		else if (resp.compareTo("ServerDown") == 0) {
			Toast.makeText(getApplicationContext(), "ExampleApp Server down, Please try after sometime...", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// SAX parse of the response string, with a Perhand instance as the content handler.
			XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			xr.setContentHandler(new Perhand());
			xr.parse(new InputSource(new StringReader(resp)));
			// Rows come back as maps keyed by QuoteDescription and Author; the three arrays are
			// sized to the row count.
			ArrayList<HashMap<String, String>> mPersons = new Perhand().getList();

			tempid = new int[mPersons.size()];
			tempAut = new String[mPersons.size()];
			tempQut = new String[mPersons.size()];

			// ids continue after the last saved favourite (at least 50000)
			int fid = 50000;
			// Only the last id of checkId's cursor is used, and only when it is 50000 or more;
			// otherwise numbering starts from 50000.
			Cursor c = new DatabaseHelper(this).checkId();
			if (c.moveToLast() && c.getInt(0) >= 50000)
				fid = c.getInt(0);
			c.close();

			// fid is incremented before use, so the first row gets one above the starting value,
			// e.g. a last saved id of 50012 gives rows 50013, 50014, and so on, and an empty table
			// gives 50001 onward.
			for (int p = 0; p < mPersons.size(); p++) {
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
			// The favitem layout shows the description in _qut and the author in _auth; the Id
			// stays in the map without being displayed.
			setListAdapter(new SimpleAdapter(this, newList, R.layout.favitem,
					new String[] { Qut, Auth }, new int[] { R.id._qut, R.id._auth }));
		}
		catch (Exception e) {
			// A parse, database or adapter failure lands here; rows added before the failure stay
			// in newList, but the adapter is only set when setListAdapter is reached.
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Unable to load messages, Please try after sometime...", Toast.LENGTH_SHORT).show();
		}

		// This wiring runs after both a successful and a failed load.
		final ListView lv = getListView();
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> ad, View v, int position, long id) {
				// Free-tier cap: with MAXFREEMSGS "5", positions 0 to 4 open and position 5 or
				// later only shows the upgrade toast; "0" means no cap.
				if(Integer.parseInt(strMaxFreeMsgs) != 0 && position >= Integer.parseInt(strMaxFreeMsgs)) {
					Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
					return;
				}
				@SuppressWarnings("unchecked")
				HashMap<String, Object> t = (HashMap<String, Object>) lv.getItemAtPosition(position);

				Intent iCategory = new Intent(CategoryResultsActivity.this, CategoryDetails.class);
				iCategory.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iCategory.putExtra("DESC", t.get(Qut).toString());
				iCategory.putExtra("AUTHOR", t.get(Auth).toString());
				iCategory.putExtra("ID", t.get(Id).toString());
				// Size repeats the array length; the arrays and POSITION let the detail screen
				// move to neighbouring rows without another request.
				iCategory.putExtra("Size", tempid.length);
				iCategory.putExtra("Length", tempid);
				iCategory.putExtra("AuthLength", tempAut);
				iCategory.putExtra("QutLength", tempQut);
				iCategory.putExtra("POSITION", position);
				iCategory.putExtra("sessionCategoryTOPIC", strCategoryTopic);
				iCategory.putExtra("CATEGORYID1", strCategoryId1);
				iCategory.putExtra("CATEGORYID2", strCategoryId2);
				iCategory.putExtra("MSGTYPE", strMsgType);
				iCategory.putExtra("TEXTALIGNMENT", strTextAlignment);
				iCategory.putExtra("ISSAVABLE", strSavable);
				iCategory.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
				iCategory.putExtra("ISGREETING", nIsGreeting);
				startActivity(iCategory);
			}
		});
	}

	/**
	 * Pressed look shared by the header buttons: on down the drawable is multiplied by a
	 * translucent black filter, which is removed on up or cancel. Returning false leaves the event
	 * unconsumed, so the click listener still fires.
	 */
	View.OnTouchListener clickEffect = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent ev) {
			ImageButton imgbtnPr = (ImageButton) view;
			if (ev.getAction() == MotionEvent.ACTION_DOWN)
				imgbtnPr.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
				imgbtnPr.getDrawable().clearColorFilter();
			imgbtnPr.invalidate();
			return false;
		}
	};
}
