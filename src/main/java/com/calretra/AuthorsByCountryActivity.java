/*
 * Lists the authors of one country, read from the local DatabaseHelper, and when one is tapped
 * asks a SOAP web service for that author's quotes and opens QuotesSearchActivity with the reply.
 * onCreate builds parallel name, type and ID lists into RowItem rows. onItemClick stores the
 * chosen name in strAuthor, checks connectivity and starts the QuoteSoap task; its background step
 * reads strAuthor and its post step forwards the result. The progressDialog field is shared by the
 * task and onPause, so each dismissal checks it for null first.
 */
package com.calretra;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.QuoteHelper;
import com.lansato.RowItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AuthorsByCountryActivity extends Activity implements
		OnItemClickListener {

	/**
	 * Name of the tapped author; written in onItemClick before the task starts, then trimmed and
	 * read by doInBackground.
	 */
	String strAuthor;
	public String res = null;
	public String resultXML;
	private static final String SOAP_ACTION = "http://quotes.example/GetBooksList";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String NAMESPACE = "http://quotes.example/";
	private static final String URL = "http://service.example/QuoteService/Service.asmx";
	/**
	 * Created in onPreExecute and cleared in onPause; null means no dialog is showing.
	 */
	public ProgressDialog progressDialog;
	private Context context;
	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	private ArrayList<String> AuthorTypeArr = null;
	DatabaseHelper dbHelpe = null;
	int authorID;
	ListView authorsListView = null;
	public String[] titles = null;
	public String[] descriptions = null;
	public Integer[] images = null;
	int len[];
	List<RowItem> rowItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		context = this;
		// start home page
		final ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		// Both header buttons go back to an existing screen: FLAG_ACTIVITY_CLEAR_TOP removes the
		// activities above it if it is already in the task.
		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

		imageButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				imagebuttonClickEffect(v, event);
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires after the press effect.
				return false;
			}
		});

		final ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);

				return false;

			}
		});
		// end home
		Bundle authoeBundle = getIntent().getExtras();
		// The caller must supply both "ID" and "COUNTRY" extras; an ID that is not a decimal
		// integer makes parseInt throw and the screen fails to open.
		String strAuthorID = authoeBundle.getString("ID");

		authorID = Integer.parseInt(strAuthorID);

		String strCountry = authoeBundle.getString("COUNTRY");

		if (dbHelpe == null) {
			dbHelpe = new DatabaseHelper(AuthorsByCountryActivity.this);
		}
		Map<String, ArrayList<String>> displayMap = dbHelpe
				.getAuthorsByCountries(strCountry);

		// The three lists are parallel, one entry per author at the same index, so the loops below
		// index them together and assume they have equal length.
		IDArr = displayMap.get("Author_ID");
		AuthorArr = displayMap.get("Author_Name");
		AuthorTypeArr = displayMap.get("Author_Type");

		descriptions = new String[AuthorArr.size()];
		images = new Integer[AuthorArr.size()];

		for (int i = 0; i < IDArr.size(); i++) {

			// Each subtitle joins the country and the author type, e.g. country "X" and type "Y"
			// give "X - Y".
			descriptions[i] = strCountry + " - " + AuthorTypeArr.get(i);
			images[i] = R.drawable.author1;
		}

		titles = AuthorArr.toArray(new String[AuthorArr.size()]);
		len = new int[IDArr.size()];
		rowItems = new ArrayList<RowItem>();
		// IDs are parsed as integers here too; a single non-numeric ID stops onCreate with an
		// exception.
		for (int i = 0; i < IDArr.size(); i++) {
			len[i] = Integer.parseInt(IDArr.get(i));
			RowItem item = new RowItem(images[i], titles[i], descriptions[i]);
			rowItems.add(item);
		}
		authorsListView = (ListView) findViewById(R.id.imagelistview);
		ImageListViewAdapter adapter = new ImageListViewAdapter(this,
				R.layout.imagelist_item, rowItems);
		authorsListView.setAdapter(adapter);
		authorsListView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int pos,
			long id) {
		// pos indexes the same list the rows were built from, since rowItems was filled in
		// AuthorArr order.
		strAuthor = AuthorArr.get(pos);
		// Resets the shared static page counter to 1 before each new author search.
		QuoteHelper.authorByCountrySearchPageNum = 1;
		if (isNetworkAvailable()) {
			connect();
		} else {
			Toast.makeText(getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Scans every network the system reports and returns true once any one whose type name is WIFI
	 * or MOBILE (case ignored) is connected; other network types do not count.
	 */
	private boolean isNetworkAvailable() {
		boolean bIsNetowrk = false;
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

		if (!haveConnectedWifi && !haveConnectedMobile) {
			bIsNetowrk = false;
		} else {

			bIsNetowrk = true;
		}
		return bIsNetowrk;
	}

	/**
	 * Starts the AsyncTask that loads the quotes of the selected author
	 */
	protected void connect() {
		// A new task instance is created on each tap because an AsyncTask can be executed only
		// once.
		QuoteSoap t = new QuoteSoap();
		t.execute();

	}

	/**
	 * Fetches the quotes of the selected author from the web service
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching messages from server...");
			// Not cancelable, so the user cannot dismiss it while the request runs; it is removed
			// in onPostExecute, onPause or the error path.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Intent intent = new Intent(getApplicationContext(),
					QuotesSearchActivity.class);
			// result may be the extracted Results XML, the string "ServerDown" when the service
			// sent no body, or null when no Results block was found or an exception occurred;
			// sessionFrom "3" marks the request as coming from this screen.
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionAuthorByCountry", strAuthor);
			intent.putExtra("sessionFrom", "3");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}

		/**
		 * Called on a non UI thread. It will do the network call and fetch the
		 * result from WS.
		 * 
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected String doInBackground(Context... params) {

			/* Send the web service to the fetch the quote from the WS */
			SoapObject result = null;
			// Trimmed before it is escaped into the request, so leading or trailing spaces are not
			// part of the CONTAINS match.
			strAuthor = strAuthor.trim();
			try {
				// Parameter 3 is sent with an empty value, and parameter 4 carries the escaped
				// author name with a CONTAINS operator.
				String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\""
						+ escapeXml(strAuthor)
						+ "\" "
						+ "searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /></Parameters>";
				sr = sr.trim();

				// The password field carries a checksum of the exact trimmed request text, so sr
				// must not change after this line.
				String hashPassword = getHashValue(sr);
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("Password", hashPassword);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				/* Turns on/off debug for the transport object */
				httpTransport.debug = true;
				// Transport failures are swallowed here, so execution continues and the outcome
				// depends on whatever envelope.bodyIn holds.
				try {
					httpTransport.call(SOAP_ACTION, envelope);
				} catch (IOException e) {
					e.toString();
				} catch (XmlPullParserException e) {
					e.toString();
				}
				result = (SoapObject) envelope.bodyIn;

				String strTmp = null;
				String strXML = null;
				String strStart = "<Results>";
				String strEnd = "</Results>";
				String strNotFound = "<Results />";

				if (result != null) {

					for (int i = 0; i < result.getPropertyCount(); i++) {

						strXML = result.toString();

						// Extraction keeps the text from the start of "<Results>" up to, but not
						// including, "</Results>"; both markers must be found past index 0.
						int nIndex = strXML.indexOf(strStart);
						int nEndIndex = strXML.indexOf(strEnd);

						if (nIndex > 0 && nEndIndex > 0) {
							String str = strXML.substring(nIndex, nEndIndex);
							strTmp = str;
						}

					}

					if (strTmp != null) {
						// The closing tag cut off by substring is added back, e.g.
						// "..<Results><Q/></Results>.." yields "<Results><Q/></Results>".
						strTmp = strTmp.concat(strEnd);
						resultXML = strTmp;
					} else {

						int nPos = strXML != null ? strXML.indexOf(strNotFound) : -1;
						if (nPos > 0) {
							resultXML = null;
						}
						resultXML = null;

					}

				} else {
					// A missing response body is reported as the literal "ServerDown" rather than
					// null, so it differs from the no-results case.
					resultXML = "ServerDown";

				}
			} catch (Exception e) {
				e.toString();
				resultXML = null;
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}

			return resultXML;
		}

		/*
		 * Escapes XML special characters so the value cannot alter the
		 * request structure.
		 */
		private String escapeXml(String value) {
			return value.replace("&", "&amp;").replace("<", "&lt;")
					.replace(">", "&gt;").replace("\"", "&quot;")
					.replace("'", "&apos;");
		}

		/*
		 * This is used for hash password.
		 */
		protected String getHashValue(String s) {
			// Appends a fixed suffix, then folds the characters from index 2 onward: at even
			// indices the running value is multiplied by 17 and the char code added, at odd
			// indices it is integer-divided by 13 and the char code added. Starting from 7, 'a'
			// (97) at index 2 gives 7*17+97=216, then 'b' (98) at index 3 gives
			// 216/13+98=16+98=114. Characters at indices 0 and 1 never affect the result, and int
			// arithmetic wraps on overflow.
			s = s.concat("4191");
			Integer nHashCode = 7;
			for (int i = 0; i < s.length(); i++) {
				if (i > 1) {
					if (i % 2 == 0) {
						nHashCode = (nHashCode.intValue() * 17)
								+ s.charAt(i);
					} else {
						nHashCode = (nHashCode / 13) + s.charAt(i);
					}
				}

			}
			return nHashCode.toString();
		}

	}

	@Override
	protected void onPause() {

		super.onPause();
		// Dismissing here keeps the dialog from outliving the window; nulling the field makes the
		// task's later null checks skip it.
		if (progressDialog != null) {

			progressDialog.dismiss();
		}
		progressDialog = null;

	}

	/**
	 * This method handle the button effect for image button
	 * 
	 * 
	 */
	@SuppressLint("NewApi")
	protected void imagebuttonClickEffect(View v, MotionEvent event) {

		// ACTION_DOWN darkens the image with a translucent black multiply filter; ACTION_UP and
		// ACTION_CANCEL remove it, so the button is restored even when the gesture is aborted.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

}
