/*
 * Collects an author name and up to two quote phrases from a search form, turns them into an XML
 * parameter list and sends it to a SOAP web service on a background task, then opens
 * QuotesSearchActivity with the service's results and the search settings. The search button
 * checks connectivity with isInternetOn, then connect checks that a field is filled, disables the
 * button and starts QuoteSoap. QuoteSoap reads the form and derives match operators and AND/OR
 * connectors into activity fields, which onPostExecute then forwards as intent extras. The
 * progress dialog it shows is dismissed on completion, on error, or in onPause.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class QuotesActivity extends Activity {

	/**
	 * Method name, namespace and action together address the SOAP 1.1 call; SOAP_ACTION is the
	 * namespace followed by the method name.
	 */
	private static final String METHOD_NAME = "GetBooksList";
	private static final String NAMESPACE = "http://way2quotes.com/";
	private static final String SOAP_ACTION = "http://way2quotes.com/GetBooksList";
	private static final String URL = "http://quoteservice.example/QuoteService/Service.asmx";

	/**
	 * Search form inputs; doInBackground reads their text directly, not a copy taken when the task
	 * starts.
	 */
	EditText authorname;
	EditText quote1;
	EditText quote2;
	
	/**
	 * Checkboxes that choose the AND or OR connectors ck1 and ck2 attached to the quote 1 and
	 * quote 2 parameters.
	 */
	CheckBox chk1;
	CheckBox chk2;
	
	/**
	 * Connector strings set in doInBackground and passed on as the sessionCK1 and sessionCK2
	 * extras.
	 */
	String ck1;
	String ck2;
	
	Button search;
	Button reset;

	/**
	 * Outcome of the last call: the extracted Results fragment, "ServerDown" when no SOAP body
	 * came back, or null for no match or any error.
	 */
	public String resultXML;

	/**
	 * q1 and q2 hold the quote phrases after wildcard wrapping; author holds the wrapped author
	 * text.
	 */
	String q1, q2, author;
	public String q1Desc, q2Desc;
	
	/** Search Parameter Constants */
	String  CONSTANT1 = "", CONSTANT2 = "", CONSTANT3 = "";
	
	/**
	 * strMsgType is the numeric type code chosen from the spinner; strMsgTypeToSearch is the
	 * spinner's display text.
	 */
	public String strMsgType;
	public String strMsgTypeToSearch;

	private Context context;

	/**
	 * Shared by onPreExecute, onPostExecute, the error path of doInBackground and onPause; onPause
	 * nulls it so later dismiss calls are skipped.
	 */
	public ProgressDialog progressDialog;
	public String res = null;
	AdView adView = null;

	/**
	 * Search texts with asterisks removed and trimmed: data for quote 1, data1 for quote 2, data2
	 * for the author. They go both into the request XML and into the result intent.
	 */
	public String data, data1, data2;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quotes);

		// Kept so the inner QuoteSoap task can build its ProgressDialog on this activity.
		context = this;

		// The banner is paused, resumed and destroyed in step with the activity lifecycle methods
		// below.
		adView = (AdView) this.findViewById(R.id.adViewBannerQuotes);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		authorname = (EditText) findViewById(R.id.edit_author);
		quote1 = (EditText) findViewById(R.id.edit_quote1);
		quote2 = (EditText) findViewById(R.id.edit_quote2);

		chk1 = (CheckBox) findViewById(R.id.checkBox1);
		chk2 = (CheckBox) findViewById(R.id.checkBox2);

		search = (Button) findViewById(R.id.btn_search);
		reset = (Button) findViewById(R.id.btn_reset);

		// Prefills the author from static state in QuoteHelper; reset clears both the field and
		// that static value.
		authorname.setText(QuoteHelper.qt);

		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// connect does its own empty-field check, so the page number is reset to 1 after
				// every tap with a network, whether or not a request actually starts.
				if (isInternetOn()) {
					connect();				
					QuoteHelper.quoteSearchPageNum = 1;
				} else
					Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_SHORT).show();
			}
		});

		// Returns false so the click listener still fires after the press tint is applied.
		search.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				buttonClickEffect(v, event);
				return false;

			}
		});

		quote1.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				boolean r = false;

				// Enter moves focus from quote1 to the search button; returning true consumes the
				// key so the EditText does not also handle it.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					search.setFocusable(true);
					search.setFocusableInTouchMode(true);
					search.requestFocus();
					r = true;
				}
				return r;
			}
		});

		quote1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				boolean handled = false;
				// Returning true for Done means the default editor action is not run; other
				// actions fall through.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					handled = true;
				}
				return handled;
			}
		});

		quote1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears every input and the shared author text, and moves the spinner back to its
				// first entry, which onItemSelected maps to type "0".
				quote1.setText("");
				quote2.setText("");
				authorname.setText("");
				chk1.setChecked(false);
				chk2.setChecked(false);
				QuoteHelper.qt = "";

				Spinner sMsgTYpe = (Spinner) findViewById(R.id.spinnerMsgType);
				sMsgTYpe.setSelection(0);
			}
		});

		reset.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				buttonClickEffect(v, event);
				return false;
			}
		});

		/** Go to HELP ACTIVITY **/
		Button btnHelp = (Button) findViewById(R.id.btn_w2qhelp);
		btnHelp.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),HelpActivity.class);
				// With CLEAR_TOP, an existing HelpActivity in the task is reused and the
				// activities above it are closed.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		btnHelp.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				buttonClickEffect(v, event);
				return false;
			}
		});

		/** Handling Spinner for Message Types */
		Spinner spinMessageTypeToSearch = (Spinner) findViewById(R.id.spinnerMsgType);

		// Create an ArrayAdapter using the string array and a default spinner
		ArrayAdapter<CharSequence> adapterMessageType = ArrayAdapter.createFromResource(this, R.array.arrayMessageTypeToSearch, android.R.layout.simple_spinner_item);

		// Specify the layout to use when the list of choices appears
		adapterMessageType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		spinMessageTypeToSearch.setAdapter(adapterMessageType);

		// Maps the chosen entry to the service's type code by comparing its text
		// case-insensitively with arrayMessageTypeToSearch: entries 0 to 5 give 0, 4, 2, 1, 14 and
		// 3, so the second entry stores "4". The array needs at least as many entries as the
		// comparisons reached. Type 0 selects the plain query in doInBackground; any other code
		// adds a type filter.
		spinMessageTypeToSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

				strMsgTypeToSearch = spinMessageTypeToSearch.getSelectedItem().toString();

				String[] arrMsgTypes = getResources().getStringArray(R.array.arrayMessageTypeToSearch);
				if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[0].toString()))
					strMsgType = "0";
				else if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[1].toString()))
					strMsgType = "4";
				else if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[2].toString()))
					strMsgType = "2";
				else if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[3].toString()))
					strMsgType = "1";
				else if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[4].toString()))
					strMsgType = "14";
				else if (strMsgTypeToSearch.equalsIgnoreCase(arrMsgTypes[5].toString()))
					strMsgType = "3";
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/** CHECK NETWORK CONNECTION */
	protected boolean isInternetOn() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		// Checks every network the ConnectivityManager reports and returns true if any one typed
		// WIFI or MOBILE is connected; networks of other types are not counted.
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

	/** CONNECT TO WEBSERVICE */
	protected void connect() 
	{
		// Only trimmed lengths are checked, so a field holding just spaces counts as empty. The
		// button stays disabled until onPostExecute re-enables it, so repeated taps do not start a
		// second task.
		String strAuth = authorname.getText().toString().trim();
		String strQ1 = quote1.getText().toString().trim();
		String strQ2 = quote2.getText().toString().trim();

		if ((strAuth.length() == 0) && (strQ1.length() == 0) && (strQ2.length() == 0))
		{
			Toast.makeText(getApplicationContext(), "Please Enter any one field", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Button search = (Button) findViewById(R.id.btn_search);
			search.setEnabled(false);

			QuoteSoap t = new QuoteSoap();
			t.execute();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		/** Admob Banner */
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		/** Admob Banner */
		adView.pause();

		// Dismisses the dialog so it does not outlive the visible activity.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;

	}

	@Override
	protected void onDestroy() {
		/** Admob Banner */
		adView.destroy();
		super.onDestroy();
	}

	/** BUTTON EFFECT */
	protected void buttonClickEffect(View v, MotionEvent event) {
		// While pressed, darkens the background with a semi-transparent black multiply filter,
		// then removes it on release or cancel; invalidate redraws with the new filter. Other
		// actions, such as move, change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			v.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			v.getBackground().clearColorFilter();
			v.invalidate();
			break;
		}
		}
	}

	/**
	 * Runs the SOAP search off the UI thread; the Context params are not read, and every input
	 * comes from the activity's views and fields.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String>
	{
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// An indeterminate dialog that cannot be cancelled covers the form while the request
			// runs.
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		protected void onProgressUpdate(Integer... values) {
		}

		protected void onPostExecute(String result) 
		{
			// Runs on the UI thread and opens the results screen even when result is null or
			// "ServerDown", passing the raw result and the search settings under the session keys.
			Button search = (Button) findViewById(R.id.btn_search);
			search.setEnabled(true);

			if (progressDialog != null)
				progressDialog.dismiss();

			Intent intent = new Intent(getApplicationContext(),QuotesSearchActivity.class);
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionSearchText1", data);
			intent.putExtra("sessionSearchText2", data1);
			intent.putExtra("sessionSearchTextAuthorName", data2);
			intent.putExtra("sessionCK1", ck1);
			intent.putExtra("sessionCK2", ck2);
			intent.putExtra("sessionConstant1", CONSTANT1);
			intent.putExtra("sessionConstant2", CONSTANT2);
			intent.putExtra("sessionConstant3", CONSTANT3);

			intent.putExtra("sessionFrom", "1");
			intent.putExtra("sessionMsgType", strMsgType);

			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
		protected String doInBackground(Context... params) {
			{

				// ************* Search Criteria ***************
				author = authorname.getText().toString();
				q1Desc = quote1.getText().toString();
				q2Desc = quote2.getText().toString();

				if (q1Desc.indexOf('*') < 0 && quote1.getText().length() > 0)
					q1Desc = ("*" + q1Desc + "*");
				if (q2Desc.indexOf('*') < 0 && quote2.getText().length() > 0)
					q2Desc = ("*" + q2Desc + "*");
				if (author.indexOf('*') < 0 && authorname.getText().length() > 0)
					author = ("*" + author + "*");

				q1 = q1Desc;
				q2 = q2Desc;

				// *********** Conditional Operators **********************
				if (chk1.isChecked() && chk2.isChecked()) {
					ck1 = "AND";
					ck2 = "AND";
				} else if (chk1.isChecked() && !chk2.isChecked()) {
					ck1 = "AND";
					ck2 = "OR";
				} else if (!chk1.isChecked() && chk2.isChecked()) {
					ck1 = "OR";
					ck2 = "AND";
				} else {
					ck1 = " OR ";
					ck2 = " OR ";
				}

				String tempStr = q1.replace("*", "");

				// Derives the operator from where asterisks sit once they are stripped: "*abc*"
				// matches neither end, giving CONTAINS; "abc*" gives BEGIN; "*abc" gives LAST;
				// "abc" gives EXACT. An asterisk in the middle, as in "a*bc", also gives CONTAINS.
				// An empty field gives EXACT.
				if (q1.startsWith(tempStr) == false && q1.endsWith(tempStr) == false)
					CONSTANT1 = "CONTAINS";

				else if (q1.startsWith(tempStr) == true && q1.endsWith(tempStr) == false)
					CONSTANT1 = "BEGIN";

				else if (q1.startsWith(tempStr) == false && q1.endsWith(tempStr) == true)
					CONSTANT1 = "LAST";

				else if (q1.equalsIgnoreCase(tempStr) == false) {
					// Reached only for input made solely of asterisks, whose stripped text is
					// empty, so the match at offset 0 sets CONTAINS.
					int searchMeLength = q1.length();
					int findMeLength = tempStr.length();
					for (int i = 0; i <= (searchMeLength - findMeLength); i++) {
						if (q1.regionMatches(i, tempStr, 0, findMeLength)) {
							CONSTANT1 = "CONTAINS";
							break;
						}
					}
				} else
					CONSTANT1 = "EXACT";

				// Asterisks are removed from the value sent; the operator now carries the wildcard
				// meaning.
				data = q1.replace("*", "");

				// Same operator derivation for quote 2, stored in CONSTANT2.
				tempStr = q2.replace("*", "");

				if (q2.startsWith(tempStr) == false && q2.endsWith(tempStr) == false)
					CONSTANT2 = "CONTAINS";

				else if (q2.startsWith(tempStr) == true && q2.endsWith(tempStr) == false)
					CONSTANT2 = "BEGIN";

				else if (q2.startsWith(tempStr) == false && q2.endsWith(tempStr) == true)
					CONSTANT2 = "LAST";

				else if (q2.equalsIgnoreCase(tempStr) == false) {
					int searchMeLength = q2.length();
					int findMeLength = tempStr.length();
					for (int i = 0; i <= (searchMeLength - findMeLength); i++) {
						if (q2.regionMatches(i, tempStr, 0, findMeLength)) {
							CONSTANT2 = "CONTAINS";
							break;
						}
					}
				} else
					CONSTANT2 = "EXACT";

				data1 = q2.replace("*", "");

				// Same operator derivation for the author, stored in CONSTANT3.
				tempStr = author.replace("*", "");

				if (author.startsWith(tempStr) == false && author.endsWith(tempStr) == false)
					CONSTANT3 = "CONTAINS";

				else if (author.startsWith(tempStr) == true && author.endsWith(tempStr) == false)
					CONSTANT3 = "BEGIN";

				else if (author.startsWith(tempStr) == false && author.endsWith(tempStr) == true)
					CONSTANT3 = "LAST";

				else if (author.equalsIgnoreCase(tempStr) == false) {
					int searchMeLength = author.length();
					int findMeLength = tempStr.length();
					for (int i = 0; i <= (searchMeLength - findMeLength); i++) {
						if (author.regionMatches(i, tempStr, 0, findMeLength)) {
							CONSTANT3 = "CONTAINS";
							break;
						}
					}
				} else
					CONSTANT3 = "EXACT";

				data2 = author.replace("*", "");

				// Trimming comes after operator detection, so in "abc *" the space blocks the end
				// match and gives BEGIN, while the value sent is "abc".
				data = data.trim();
				data1 = data1.trim();
				data2 = data2.trim();

				String sr;
				try 
				{
					// Type 0 sends three parameters, ids 3, 25 and 4, with the checkbox connectors
					// and " OR " after the author. Any other type forces quote 1 to CONTAINS and
					// both connectors to AND, uses " AND " after the author and appends id 9
					// holding the type code as an EXACT filter; onPostExecute forwards these
					// overwritten values. A null or non-numeric type makes parseInt throw, and the
					// outer catch returns null.
					if (Integer.parseInt(strMsgType) == 0) {
						sr = "<Parameters><Parameter ParameterId=\"3\" value=\""
							+ escapeXml(data)
							+ "\" searchParam=\"True\" displayParam=\"True\" operator=\""
							+ CONSTANT1
							+ "\" AndOr=\""
							+ ck1
							+ "\" />"
							+ "<Parameter ParameterId=\"25\" value=\""
							+ escapeXml(data1)
							+ "\" searchParam=\"True\" displayParam=\"False\" operator=\""
							+ CONSTANT2
							+ "\" AndOr=\""
							+ ck2
							+ "\" />"
							+ "<Parameter ParameterId=\"4\" value=\""
							+ escapeXml(data2)
							+ "\" searchParam=\"True\" displayParam=\"True\" operator=\""
							+ CONSTANT3 + "\" AndOr=\" OR \" /></Parameters>";
					} else {

						CONSTANT1 = "CONTAINS";
						ck1 = "AND";
						ck2 = "AND";
						sr = "<Parameters><Parameter ParameterId=\"3\" value=\""
							+ escapeXml(data)
							+ "\" searchParam=\"True\" displayParam=\"True\" operator=\""
							+ CONSTANT1
							+ "\" AndOr=\""
							+ ck1
							+ "\" />"
							+ "<Parameter ParameterId=\"25\" value=\""
							+ escapeXml(data1)
							+ "\" searchParam=\"True\" displayParam=\"False\" operator=\""
							+ CONSTANT2
							+ "\" AndOr=\""
							+ ck2
							+ "\" />"
							+ "<Parameter ParameterId=\"4\" value=\""
							+ escapeXml(data2)
							+ "\" searchParam=\"True\" displayParam=\"True\" operator=\""
							+ CONSTANT3
							+ "\" AndOr=\" AND \" />"
							+ "<Parameter ParameterId=\"9\" value=\""
							+ strMsgType
							+ "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /></Parameters>";
					}

					sr = sr.trim();

					String strPwd;
					// The password is the digest of the final trimmed request text, so it differs
					// for every distinct request.
					strPwd = getHashValue(sr);
					String pwd = strPwd;

					String usrname = "sa";

					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					request.addProperty("SearchRequest", sr);
					request.addProperty("UserName", usrname);
					request.addProperty("Password", pwd);

					// SOAP 1.1 envelope with the dotNet flag, which makes ksoap2 write properties
					// in the form that .NET services expect.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE httpTransport = new HttpTransportSE(URL);
					httpTransport.debug = true;

					try 
					{
						// Transport and parse errors are caught without rethrowing, so control
						// continues to the bodyIn check below.
						httpTransport.call(SOAP_ACTION, envelope);

					} catch (IOException e) {
						e.toString();
					} catch (XmlPullParserException e) {
						e.toString();
					}

					SoapObject result = (SoapObject) envelope.bodyIn;

					int nIndex = 0;
					int nEndIndex = 0;
					String responseXML = null;
					String strTemp = null;

					String resultTrim 		= "<Results>";
					String resultEnd 		= "</Results>";
					String resultsNotFound 	= "<Results />";

					// Takes the text from the first "<Results>" up to the first "</Results>" in
					// the body's string form and re-appends the closing tag. The loop repeats the
					// same extraction once per property, so it ends as a single pass would, and a
					// match at index 0 is ignored. No match, including the empty "<Results />"
					// form, leaves null.
					if(result != null)
					{
						for (int i = 0; i < result.getPropertyCount(); i++) 
						{
							responseXML = result.toString();

							nIndex = responseXML.indexOf(resultTrim);
							nEndIndex = responseXML.indexOf(resultEnd);

							if((nIndex > 0) && (nEndIndex > 0)) {
								strTemp = responseXML.substring(nIndex, nEndIndex);
							}
						}

						if(strTemp != null)
						{
							resultXML = strTemp.concat(resultEnd);
						}
						else
						{
							if(responseXML != null && responseXML.indexOf(resultsNotFound) > 0)
								resultXML = null; // No results found Exception
							else
								resultXML = null; //Other Exception
						}
						
					}
					else
					{
						resultXML = "ServerDown";
					}
					
				} 
				catch (Exception e) 
				{
					// Any other failure, such as a bad type code or a body that is not a
					// SoapObject, yields null; the dialog is dismissed here as well as in
					// onPostExecute.
					e.toString();
					resultXML = null;
					if (progressDialog != null)
						progressDialog.dismiss();
				}
			}

			return resultXML;
		}

		/** Escapes a value for use inside an XML attribute */
		protected String escapeXml(String value) {
			// Replaces the ampersand first so the entities added by later steps are not escaped
			// again; single quotes are left, and every attribute built here is double-quoted.
			if (value == null)
				return null;
			return value.replace("&", "&amp;")
					.replace("<", "&lt;")
					.replace(">", "&gt;")
					.replace("\"", "&quot;");
		}

		protected String getHashValue(String s) {
			// Appends a fixed suffix, then folds characters from index 2 onward into an int: even
			// indexes multiply by 17 and add the char code, odd indexes divide by 13 and add it.
			// For a combined string "abcd": 7*17+99=218, then 218/13+100=116. Overflow wraps, so
			// the decimal text can be negative.
			String d = s.concat("HASH_SALT_PLACEHOLDER");
			Integer hash = 7;
			for (int i = 0; i < d.length(); i++) {
				if (i > 1) {
					if ((i % 2) == 0) {
						hash = hash * 17 + d.charAt(i);
					} else {
						hash = hash / 13 + d.charAt(i);
					}
				}
			}
			return hash.toString();
		}

	}
}
