/*
 * Shows the SMS topic list and opens the messages of a tapped topic. onCreate reuses the topic
 * list cached in QuoteHelper.mapCategory2 under icategory1ID, or fetches it with
 * QuoteCategory2Soap, whose onPostExecute parses it, caches it and calls showTopics. A tap copies
 * that topic's fields into the str* fields, and QuoteSoap then fetches the first page of messages
 * and passes the response and those fields to SmsResultsActivity. Both tasks share the one
 * progressDialog field, which onPause dismisses and clears, so each onPostExecute checks it for
 * null.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.Category2Details;
import com.lansato.Category2Parser;
import com.lansato.OneRowItem;
import com.lansato.QuoteHelper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/*
 * SMS topics (written for the missing class, modelled on PoemTopicsListActivity): lists the
 * category-2 topics of category-1 id 1 (SMS) and opens SmsResultsActivity with the messages of a topic.
 */
public class SmsTopicsListActivity extends Activity implements AdapterView.OnItemClickListener {
	private static final String NAMESPACE = "http://soap-ns.example/";
	private static final String URL = "http://quote-service.example/QuoteService/Service.asmx";
	private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";
	private static final String SOAP_ACTION_CATEGORY2 = "http://soap-ns.example/GetCategory2Details";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String SOAP_ACTION = "http://soap-ns.example/GetBooksList";
	public ProgressDialog progressDialog;
	private Context mainContext;
	/**
	 * Key of the cached list and the category-1 value sent to the service; field initializers run
	 * in order, so strCategoryId1 below is built from this and becomes "1".
	 */
	public int icategory1ID = 1;
	public String strCategoryId1 = String.format("%d", icategory1ID);
	public String strCategory2Topic = null;
	/**
	 * The str* fields from here on are filled by onItemClick from the tapped topic and read by
	 * QuoteSoap; they stay null until a row is tapped.
	 */
	public String strCategoryId2 = null;
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	public String strTotalMsgs = null;
	String strSmsTopic;
	ArrayList<Category2Details> aListSmsCategory2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		mainContext = this;

		ImageButton drawerHeader = (ImageButton)findViewById(R.id.header);
		drawerHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		drawerHeader.setOnTouchListener(clickEffect);

		ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		imgBtnW2Q.setOnTouchListener(clickEffect);

		// Offline, only a toast appears and the list stays empty; nothing retries when the network
		// returns.
		if(isNetworkAvailable()) {
			// A list cached by an earlier fetch in this process skips the network call.
			if(QuoteHelper.mapCategory2 != null)
				aListSmsCategory2 = QuoteHelper.mapCategory2.get(icategory1ID); //cached list
			if(aListSmsCategory2 == null)
				new QuoteCategory2Soap().execute(); //fetch the list in the background
			else
				showTopics();
		}
		else {
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
		}
	}

	void showTopics() {
		// A null or empty list means the fetch or the parse failed, so a toast takes the place of
		// the list.
		if(aListSmsCategory2 == null || aListSmsCategory2.size() == 0) {
			Toast.makeText(mainContext, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
			return;
		}
		List<OneRowItem> oneRowItem = new ArrayList<OneRowItem>();
		for(Category2Details category2 : aListSmsCategory2) {
			// The drawable is looked up by the name the server sends; a name with no matching
			// drawable gives 0, and the row falls back to logodefault.
			int resID = getResources().getIdentifier(category2.getResoucePath(), "drawable", getPackageName());
			if(resID == 0)
				resID = getResources().getIdentifier("logodefault", "drawable", getPackageName());
			// The row title is the description plus the message count, e.g. a topic "Love" with
			// 120 messages shows "Love (120)".
			oneRowItem.add(new OneRowItem(resID, category2.getCategory2Desc() + " (" + category2.getTotalMsgs() + ")"));
		}
		ListView smsListView = (ListView)findViewById(R.id.imagelistview);
		smsListView.setAdapter(new ImageListViewOneHeaderAdapter(mainContext, R.layout.imagelist_oneheaderitem, oneRowItem));
		smsListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// position indexes aListSmsCategory2 directly because showTopics builds the rows from it
		// in the same order.
		Category2Details category2 = aListSmsCategory2.get(position);
		strCategory2Topic = category2.getCategory2Desc();
		strSmsTopic = strCategory2Topic;
		strCategoryId2 = String.format("%d", category2.getCategory2Id());
		strMsgType = String.format("%d", category2.getMsgType());
		strMaxFreeMsgs = String.format("%d", category2.getMaximumMsgsFree());
		strTextAlignment = String.format("%d", category2.getTextAlignment());
		strSavable = String.format("%d", category2.getIsSavable());
		strTotalMsgs = String.format("%d", category2.getTotalMsgs());
		// Each newly chosen topic starts from the first page of results.
		QuoteHelper.smsSearchPageNum = 1; //set to initial start
		if(isNetworkAvailable())
			new QuoteSoap().execute(); //go to the results page
		else
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
	}

	/**
	 * Counts the device as online when any network whose type name is WIFI or MOBILE, in any
	 * letter case, is connected; networks with other type names are ignored.
	 */
	private boolean isNetworkAvailable() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo ni : cm.getAllNetworkInfo()) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A task that finishes after this finds progressDialog null, which is why both
		// onPostExecute methods check it before dismissing.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	View.OnTouchListener clickEffect = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ImageView view = (ImageView) v;
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY); //gray overlay
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				view.getDrawable().clearColorFilter();
			view.invalidate();
			// Returning false leaves the event to the button, so its click listener still runs
			// after the overlay is drawn.
			return false;
		}
	};

	void showProgress(String strMsg) {
		// Replaces the field on each call; the dialog cannot be cancelled by the user, so it
		// closes only through dismiss in onPostExecute or onPause.
		progressDialog = new ProgressDialog(mainContext);
		progressDialog.setMessage(strMsg);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {
		@Override
		protected void onPreExecute() {
			showProgress("Please wait fetching messages from server...");
		}

		@Override
		protected String doInBackground(Context... Params) {
			// Trimmed once here; the trimmed text is what reaches the results screen as
			// sessionSmsTOPIC.
			strSmsTopic = strSmsTopic.trim();
			// The search filter sent as the request: parameters 7 and 9 carry the tapped topic's
			// category-2 id and message type, and parameters 3 and 4 go with empty values.
			String sr = "<Parameters>"
					+ "<Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
					+ "<Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
					+ "<Parameter ParameterId=\"7\" value=\""+strCategoryId2+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
					+ "<Parameter ParameterId=\"9\" value=\""+strMsgType+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
					+ "</Parameters>";
			return QuoteHelper.callService(URL, NAMESPACE, METHOD_NAME, SOAP_ACTION, sr, null);
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null)
				progressDialog.dismiss();

			// The response goes on unparsed as msgResponse; all ten extras are strings, the
			// numeric ones formatted with %d in onItemClick.
			Intent intent = new Intent(getApplicationContext(), SmsResultsActivity.class);
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionSmsTOPIC", strSmsTopic);
			intent.putExtra("sessionCategoryTOPIC", strCategory2Topic);
			intent.putExtra("CATEGORYID1", strCategoryId1);
			intent.putExtra("CATEGORYID2", strCategoryId2);
			intent.putExtra("MSGTYPE", strMsgType);
			intent.putExtra("TEXTALIGNMENT", strTextAlignment);
			intent.putExtra("ISSAVABLE", strSavable);
			intent.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
			intent.putExtra("TOTALMSGS", strTotalMsgs);
			// With CLEAR_TOP, if SmsResultsActivity is already in the task the activities above it
			// are closed instead of another copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String> {
		@Override
		protected void onPreExecute() {
			showProgress("Please wait fetching Information tree from server...");
		}

		@Override
		protected String doInBackground(Context... Params) {
			Calendar cal = Calendar.getInstance();
			// Builds a digit string from the clock: milliseconds padded to three digits, then
			// minute, second, 12-hour hour, day of year, day of month and day of year padded to
			// two; e.g. 7 ms past 10:05:09 on day 40, the 9th, gives "007050910400940", and a day
			// of year above 99 adds a digit since %02d only pads.
			String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
					cal.get(Calendar.MILLISECOND), cal.get(Calendar.MINUTE),
					cal.get(Calendar.SECOND), cal.get(Calendar.HOUR),
					cal.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_MONTH),
					cal.get(Calendar.DAY_OF_YEAR));
			// The clock string fills the request-string slot, and strCategoryId1 goes in the last
			// argument.
			return QuoteHelper.callService(URL, NAMESPACE, METHOD_NAME_CATEGORY2, SOAP_ACTION_CATEGORY2, todayDate, strCategoryId1);
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null)
				progressDialog.dismiss();
			if(result != null) {
				try {
					XMLReader ipSourceRdr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
					// External entities are switched off before parsing, so entity declarations in
					// the response are not fetched.
					ipSourceRdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					ipSourceRdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					ipSourceRdr.setContentHandler(new Category2Parser());
					ipSourceRdr.parse(new InputSource(new StringReader(result)));
					aListSmsCategory2 = new Category2Parser().getCategory2List();
					if(aListSmsCategory2 != null) {
						if(QuoteHelper.mapCategory2 == null)
							QuoteHelper.mapCategory2 = new HashMap<Integer, ArrayList<Category2Details>>();
						// Cached under icategory1ID so a later onCreate in this process skips the
						// fetch; a thrown parse error or a null list leaves the cache unchanged.
						QuoteHelper.mapCategory2.put(icategory1ID, aListSmsCategory2);
					}
				} catch (Exception e) {
					// A parse error is only logged; showTopics below then chooses between the list
					// and the failure toast.
					e.printStackTrace();
				}
			}
			// Called even when result is null, so a failed request ends in the failure toast
			// rather than a blank screen.
			showTopics();
		}
	}
}
