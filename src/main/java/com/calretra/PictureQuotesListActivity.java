/*
 * Shows the second-level quote categories for the fixed first-level category 4, and when one is
 * tapped it fetches that category's quotes from a SOAP service and opens PictureQuoteDetails with
 * them. The category list is read from the process-wide cache QuoteHelper.mapCategory2, keyed by
 * first-level id. On a miss, QuoteCategory2Soap calls GetCategory2Details off the main thread,
 * parses the reply, caches it and fills the ListView. A row tap copies that row's attributes into
 * string fields, which QuoteSoap uses to build the GetBooksList request and the intent extras, and
 * both tasks send a checksum of the request text as the password.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.Category2Details;
import com.lansato.Category2Parser;
import com.lansato.OneRowItem;
import com.lansato.ParseServerResponse;
import com.lansato.QuoteHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Category rows are held in eight parallel lists filled in the same order as the ListView rows, so
 * one adapter position indexes all of them.
 */
@SuppressLint("UseSparseArrays")
public class PictureQuotesListActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Fetches the second-level categories for strCategoryId1 and builds the list rows from them;
	 * it reads mainContext and strCategoryId1, so it must only be executed after onCreate has set
	 * both.
	 */
	protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled and blocks input until onPostExecute or onPause
			// dismisses it.
			progressDialog = new ProgressDialog(mainContext);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching Information tree from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress)  
		{
		}

		@Override
		protected void onPostExecute(String result) 
		{
			int p;
			// progressDialog is null here if onPause ran while the request was in flight.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			msgResponse = result;
			
			if (msgResponse != null) {
				SAXParserFactory factory;
				// A cached list for this first-level id is reused as it is; only on a miss is the
				// response parsed and the result stored under icategory1ID.
				if (QuoteHelper.mapCategory2 != null) {
					aListCategory2Temp = QuoteHelper.mapCategory2
							.get(Integer.parseInt(strCategoryId1));
					if (aListCategory2Temp == null) {
						try {
							factory = SAXParserFactory.newInstance();
							SAXParser parser;
							parser = factory.newSAXParser();
							Category2Parser perhandler = new Category2Parser();
							XMLReader reader;
							reader = parser.getXMLReader();
							reader.setContentHandler(perhandler);
							// The response is expected to be the <Results>...</Results> fragment
							// that doInBackground cut out, fed to Category2Parser as a SAX content
							// handler.
							reader.parse(new InputSource(new StringReader(
									msgResponse)));
							aListPictureQuoteCategory2 = new Category2Parser()
									.getCategory2List();
							if (aListPictureQuoteCategory2 != null) {
								QuoteHelper.mapCategory2.put(icategory1ID,
										aListPictureQuoteCategory2);
							}
						} catch (ParserConfigurationException e) {
							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						} catch (SAXException e) {
							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						}

					}
					else
					{
						if (aListCategory2Temp != null) 	
							aListPictureQuoteCategory2 = aListCategory2Temp;
					}
				}				
				else 
				{
					if (QuoteHelper.mapCategory2 == null) 
					{
						try 
						{
							// The cache map is created on first use, so later instances of this
							// screen find it non-null and take the branch above.
							QuoteHelper.mapCategory2 = new HashMap<>();
							factory = SAXParserFactory.newInstance();
							SAXParser parser;
							parser = factory.newSAXParser();
							Category2Parser perhandler = new Category2Parser();
							XMLReader reader;
							reader = parser.getXMLReader();
							reader.setContentHandler(perhandler);
							reader.parse(new InputSource(new StringReader(msgResponse)));
							aListPictureQuoteCategory2 = new Category2Parser().getCategory2List();
							if (aListPictureQuoteCategory2 != null) {
								QuoteHelper.mapCategory2.put(icategory1ID,aListPictureQuoteCategory2);
							}
						} catch (ParserConfigurationException e) {

							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						} catch (SAXException e) {

							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						} catch (IOException e) {

							e.printStackTrace();
							Toast.makeText(PictureQuotesListActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
			// Flattens each Category2Details into the eight parallel lists that onItemClick later
			// reads by row position.
			if (aListPictureQuoteCategory2 != null) {
				IDCategory2Arr = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				category2DetailsArr = new ArrayList<String>(
						aListPictureQuoteCategory2.size());
				category2ResourceArr = new ArrayList<String>(
						aListPictureQuoteCategory2.size());
				category2MsgType = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				nTextAlignmentArr = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				nSavableArr = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(
						aListPictureQuoteCategory2.size());
				for (Category2Details category2 : aListPictureQuoteCategory2) {
					IDCategory2Arr.add(category2.getCategory2Id());
					category2DetailsArr.add(category2.getCategory2Desc());
					category2ResourceArr.add(category2.getResoucePath());
					category2MsgType.add(category2.getMsgType());
					nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
					nTextAlignmentArr.add(category2.getTextAlignment());
					nSavableArr.add(category2.getIsSavable());
					nTotalMsgsArr.add(category2.getTotalMsgs());
				}
				if (IDCategory2Arr == null
						|| IDCategory2Arr.size() == 0) {
					Toast.makeText(PictureQuotesListActivity.this,
							"Failed to get data, Please try later or reinstall the app",
							Toast.LENGTH_SHORT).show();
					return;
				}

			}
			if (IDCategory2Arr != null
					&& IDCategory2Arr.size() > 0) {
				// Each row title is the description followed by the total message count: "Love"
				// with 120 messages becomes "Love (120)".
				titles = new String[category2DetailsArr.size()];
				images = new Integer[category2DetailsArr.size()];
				oneRowItem = new ArrayList<OneRowItem>();
				len = new int[IDCategory2Arr.size()];
				for (p = 0; p < IDCategory2Arr.size(); p++) 
				{
					len[p] = IDCategory2Arr.get(p);
					titles[p] = category2DetailsArr.get(p) + " ("
							+ nTotalMsgsArr.get(p) + ")";

					// getIdentifier returns 0 when no drawable is named by the resource path, so
					// such rows fall back to the logodefault drawable.
					int imgId = getResources().getIdentifier(
							category2ResourceArr.get(p), "drawable",
							getPackageName());

					if (imgId == 0) {
						imgId = getResources().getIdentifier("logodefault",
								"drawable", getPackageName());
					}

					images[p] = imgId;
					OneRowItem item = new OneRowItem(images[p], titles[p]);
					oneRowItem.add(item);
				}
				// The adapter and click listener are attached only when there is at least one row;
				// with no data the ListView stays empty.
				pictureQuotesListView = (ListView) findViewById(R.id.imagelistview);

				ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
						mainContext, R.layout.imagelist_oneheaderitem,
						oneRowItem);
				pictureQuotesListView.setAdapter(adapter);
				pictureQuotesListView
						.setOnItemClickListener(PictureQuotesListActivity.this);
			}
		}

		@Override
		protected String doInBackground(Context... params)
		{
			try
			{
				// The search string is a timestamp built from milliseconds, minute, second,
				// 12-hour hour, day of year, day of month and day of year again. For example 7 ms,
				// minute 5, second 9, hour 3, day 45 of the year and day 14 of the month give
				// "007050903451445". DAY_OF_YEAR can reach three digits, so the length is not
				// fixed.
				Calendar cal = Calendar.getInstance();
				String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
						cal.get(Calendar.MILLISECOND), cal.get(Calendar.MINUTE),
						cal.get(Calendar.SECOND), cal.get(Calendar.HOUR),
						cal.get(Calendar.DAY_OF_YEAR),
						cal.get(Calendar.DAY_OF_MONTH),
						cal.get(Calendar.DAY_OF_YEAR));

				String userName = "sa";
				String sr = todayDate;
				sr = sr.trim();
				String dd;
				// The checksum of that same string is sent as Password alongside it in
				// SearchRequest.
				dd = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME_CATEGORY2);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", userName);
				request.addProperty("CategoryId1", strCategoryId1);
				request.addProperty("Password", dd);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// VER11 selects SOAP 1.1, and dotNet makes ksoap2 serialize the request in the
				// style an ASP.NET .asmx service expects.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				try {
					// Transport and XML errors are swallowed; a call that fails before a reply is
					// read leaves bodyIn null, and that is reported below as "ServerDown".
					httpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
				} catch (IOException e) {
					e.toString();
				} catch (XmlPullParserException e) {
					e.toString();
				}

				SoapObject result = (SoapObject) envelope.bodyIn;
				String responseXML = null;
				int count;
				int nIndex = 0, nEndIndex = 0;
				String strTemp = null;
				String resultTrim = "<Results>";
				String resultEnd = "</Results>";
				String resultsNotFound = "<Results />";
				
				if (result != null) {
					// Cuts the results fragment out of the body's text form. For body text
					// containing "<Results><Q/></Results>", strTemp becomes "<Results><Q/>" and
					// resultXML becomes "<Results><Q/></Results>".
					for (count = 0; count < result.getPropertyCount(); count++) {
						responseXML = result.toString();
						nIndex = responseXML.indexOf(resultTrim);
						nEndIndex = responseXML.indexOf(resultEnd);
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex, nEndIndex);
					}
					// Appending resultEnd restores the closing tag, which substring drops because
					// its end index is exclusive.
					if (strTemp != null)
						resultXML = strTemp.concat(resultEnd);
					else 
					{
						if (responseXML.indexOf(resultsNotFound) > 0)
							resultXML = null;
						resultXML = null;
					}
				} 
				else
					resultXML = "ServerDown";
			} 
			catch (Exception ex) 
			{
				ex.toString();
				if (progressDialog != null) 
				{
					progressDialog.dismiss();
				}
				return resultXML;
			}
			return resultXML;
		}

		/**
		 * Starts from 7, appends "4191" and skips indexes 0 and 1. Every later even index
		 * multiplies by 17 and adds the char code, and every later odd index integer-divides by 13
		 * and adds it; Integer arithmetic wraps on overflow. For "ab": "ab4191" gives 7*17+52=171,
		 * then 171/13+49=62, then 62*17+57=1111, then 1111/13+49=134, so the result is "134".
		 */
		protected String getHashValue(String Password) {
			Integer hashCode = 7;
			String code = "4191";
			Password = Password.concat(code);

			for (int p = 0; p < Password.length(); p++) {
				if (p > 1) {
					if (p % 2 == 0) {
						hashCode = hashCode * 17 + Password.charAt(p);
					} else {
						hashCode = hashCode / 13 + Password.charAt(p);
					}
				}
			}
			return hashCode.toString();
		}

	}

	/**
	 * Fetches the quotes for the row chosen in onItemClick and opens PictureQuoteDetails with
	 * them. It relies on strCategoryId2, strMsgType and the other row fields being set before
	 * execute is called.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(mainContext);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			msgResponse = result;

			// parseResponse fills the static temp arrays read just below; on a null response or a
			// parse error, no screen is opened.
			if (!parseResponse()) {
				Toast.makeText(getApplicationContext(),
						"Failed to get data, Please try later",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(getApplicationContext(),
					PictureQuoteDetails.class);
			// The first record is passed on its own and also inside the full arrays; POSITION "0"
			// matches the record given in DESC, AUTHOR and ID.
			intent.putExtra("DESC", tempQut[0]);
			intent.putExtra("AUTHOR", tempAut[0]);
			intent.putExtra("ID", Integer.toString(tempid[0]));
			intent.putExtra("Size", tempid.length);
			intent.putExtra("Length", tempid);
			intent.putExtra("AuthLength", tempAut);
			intent.putExtra("QutLength", tempQut);
			intent.putExtra("FilePathLength", tempFilePath);
			intent.putExtra("POSITION", Integer.toString(0));
			intent.putExtra("sessionPQTOPIC",
					strPictureQuoteTopic);
			intent.putExtra("sessionCategoryTOPIC",
					strCategory2Topic);
			intent.putExtra("CATEGORYID1", strCategoryId1);
			intent.putExtra("CATEGORYID2", strCategoryId2);
			intent.putExtra("MSGTYPE", strMsgType);
			intent.putExtra("TEXTALIGNMENT", strTextAlignment);
			intent.putExtra("ISSAVABLE", strSavable);
			intent.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
			intent.putExtra("TOTALMSGS", strTotalMsgs);
			// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing PictureQuoteDetails in
			// the task rather than stacking another one on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
		}

		@Override
		protected String doInBackground(Context... params) {

			// Trimmed in the background step, which always runs before onPostExecute, so the
			// sessionPQTOPIC extra carries no surrounding spaces.
			strPictureQuoteTopic = strPictureQuoteTopic.trim();
			try {
				String userName = "sa";

				// Parameters 3, 4 and 11 go out with empty values. Parameter 7 carries the chosen
				// second-level category id and 9 the message type, both as EXACT conditions joined
				// with AND. With strCategoryId2 "12" and strMsgType "2", those two become
				// value="12" and value="2".
				String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"11\" value=\""
						+ "\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR\" /><Parameter ParameterId=\"7\" value=\""
						+ strCategoryId2
						+ "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /><Parameter ParameterId=\"9\" value=\""
						+ strMsgType
						+ "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /></Parameters>";
				sr = sr.trim();
				String dd;
				// The password is the checksum of the whole trimmed parameter XML, so any change
				// to the request text changes it too.
				dd = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", userName);
				request.addProperty("Password", dd);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				try {
					httpTransport.call(SOAP_ACTION, envelope);
				} catch (IOException e) {
					e.toString();
				} catch (XmlPullParserException e) {
					e.toString();
				}

				// Same fragment extraction as in QuoteCategory2Soap: the text between <Results>
				// and </Results> with the closing tag appended, null when none is found, and
				// "ServerDown" when there is no body.
				SoapObject result = (SoapObject) envelope.bodyIn;
				String responseXML = null;
				int count;
				int nIndex = 0, nEndIndex = 0;
				String strTemp = null;
				String resultTrim = "<Results>";
				String resultEnd = "</Results>";
				String resultsNotFound = "<Results />";
				if (result != null) {
					for (count = 0; count < result.getPropertyCount(); count++) {
						responseXML = result.toString();
						nIndex = responseXML.indexOf(resultTrim);
						nEndIndex = responseXML.indexOf(resultEnd);
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex, nEndIndex);
					}
					if (strTemp != null)
						resultXML = strTemp.concat(resultEnd);
					else {
						if (responseXML.indexOf(resultsNotFound) > 0)
							resultXML = null;
						resultXML = null;
					}
				} else
					resultXML = "ServerDown";
			} catch (Exception ex) {
				// This path clears resultXML first, so a failure always yields null and
				// onPostExecute shows the failure toast.
				resultXML = null;
				ex.toString();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				return resultXML;
			}
			return resultXML;
		}

		/**
		 * Same algorithm as QuoteCategory2Soap.getHashValue, so both requests are signed the same
		 * way.
		 */
		protected String getHashValue(String Password) {
			Integer hashCode = 7;
			String code = "4191";
			Password = Password.concat(code);

			for (int p = 0; p < Password.length(); p++) {
				if (p > 1) {
					if (p % 2 == 0) {
						hashCode = hashCode * 17 + Password.charAt(p);
					} else {
						hashCode = hashCode / 13 + Password.charAt(p);
					}
				}
			}
			return hashCode.toString();
		}

		/**
		 * Parses msgResponse with ParseServerResponse and copies each record's description, author
		 * and file path into the static temp arrays by index. A null response returns false before
		 * parsing, and any parser-setup, SAX or I/O error also returns false.
		 */
		public boolean parseResponse() {
			if (msgResponse == null) {
				return false;
			}
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser;

				parser = factory.newSAXParser();
				ParseServerResponse perhandler = new ParseServerResponse();
				XMLReader reader;

				reader = parser.getXMLReader();

				reader.setContentHandler(perhandler);

				reader.parse(new InputSource(new StringReader(msgResponse)));
				Boolean isArabic = false;
				mPersons = new ParseServerResponse().getList();
				tempid = new int[mPersons.size()];
				tempAut = new String[mPersons.size()];
				tempQut = new String[mPersons.size()];
				tempFilePath = new String[mPersons.size()];
				// Local ids are numbered upward from 50001 in response order, so three quotes get
				// 50001, 50002 and 50003. fid is static, so it is set to 50000 before each parse
				// and reset to 0 afterwards.
				fid = 50000;

				for (int p = 0; p < mPersons.size(); p++) {
					fid = fid + 1;
					// Each quote also goes into the static newList as a map keyed by the Qut,
					// Auth, FilePath and Id names; newList keeps growing across taps until
					// onCreate replaces it.
					HashMap<String, Object> hm_id = new HashMap<String, Object>();
					hm_id.put(Qut,
							(Object) (String) mPersons.get(p).get("QuoteDescription"));
					hm_id.put(Auth,(Object) (String) mPersons.get(p).get("Author"));
					hm_id.put(FilePath,
							(Object) (String) mPersons.get(p).get("FILEPATHNAME"));
					hm_id.put(Id, (Object) fid);
					tempid[p] = fid;
					tempAut[p] = mPersons.get(p).get("Author");
					tempQut[p] = mPersons.get(p).get("QuoteDescription");
					tempFilePath[p] = mPersons.get(p).get("FILEPATHNAME");
					newList.add(hm_id);
				}
				fid = 0;
				return true;
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return false;
		}

	}

	private static final String URL = "http://service.example/QuoteService/Service.asmx";
	private static final String NAMESPACE = "http://quotes.example/";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String SOAP_ACTION = "http://quotes.example/GetBooksList";

	private ArrayList<HashMap<String, String>> mPersons;

	/**
	 * The temp arrays are static, so the latest parse result is shared by every instance of this
	 * activity.
	 */
	static String[] tempAut;

	static String[] tempQut;

	static String[] tempFilePath;

	public String res = null;
	String strPictureQuoteTopic;
	public String strCategoryId1 = null;
	public String strCategory2Topic = null;
	public int nCategoryId2 = 0;
	public int nMsgType = 0;
	public String strCategoryId2 = null;
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	public String strTotalMsgs = null;

	/**
	 * Static row titles and drawable ids, rebuilt each time the category rows are built.
	 */
	public static String[] titles = null;
	public static Integer[] images = null;
	public static ArrayList<HashMap<String, Object>> newList;
	static int[] tempid;
	/**
	 * Holds the extracted <Results> fragment, "ServerDown" or null; both tasks write it.
	 */
	public String resultXML;
	public int icategory1ID;

	static int fid = 0;
	
	/**
	 * Shared by both tasks: created in each onPreExecute and set to null in onPause.
	 */
	public ProgressDialog progressDialog;

	private Context mainContext;
	public String msgResponse;
	HashMap<String, Object> quoteOne;
	/**
	 * Cache lookup result for the current first-level id; null means a miss.
	 */
	ArrayList<Category2Details> aListCategory2Temp = null;
	private ArrayList<Integer> IDCategory2Arr = null;
	private ArrayList<String> category2DetailsArr = null;
	private ArrayList<String> category2ResourceArr = null;
	private ArrayList<Integer> nMaxFreeMsgsArr = null;
	private ArrayList<Integer> nTextAlignmentArr = null;
	private ArrayList<Integer> nSavableArr = null;
	private ArrayList<Integer> nTotalMsgsArr = null;
	private ArrayList<Integer> category2MsgType = null;
	ListView pictureQuotesListView = null;
	List<OneRowItem> oneRowItem;
	/**
	 * Category ids copied from IDCategory2Arr in row order.
	 */
	int[] len;
	/**
	 * Map keys for each quote in newList; they match the keys read from each parsed record.
	 */
	String Auth = "Author";
	String Qut = "QuoteDescription";
	String FilePath = "FILEPATHNAME";
	String Id = "Id";
	private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";
	private static final String SOAP_ACTION_CATEGORY2 = "http://quotes.example/GetCategory2Details";
	public ArrayList<Category2Details> aListPictureQuoteCategory2;

	@SuppressLint("UseSparseArrays")
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// requestWindowFeature must be called before setContentView, and setFeatureInt after it,
		// for the custom title layout to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		mainContext = this;
		
		ImageButton imgBtnH = (ImageButton) findViewById(R.id.header);
		imgBtnH.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		// Set OnTouchListener
		imgBtnH.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				// Returning false leaves the touch unconsumed, so the click listener above still
				// fires.
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		// Set OnTouchListener
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// The first-level category is fixed at 4: strCategoryId1 is sent to the service, and
		// icategory1ID is the cache key.
		strCategoryId1 = String.format("%d", 4);
		icategory1ID = Integer.parseInt(strCategoryId1);
		newList = new ArrayList<HashMap<String, Object>>();
		// Only a cache hit fills aListPictureQuoteCategory2 here. On a miss the task runs
		// asynchronously, so the field is still null below, and the task's onPostExecute builds
		// the rows instead.
		if(isNetworkAvailable() == true) 
		{
			if (QuoteHelper.mapCategory2 != null) 
			{
				aListCategory2Temp = QuoteHelper.mapCategory2.get(Integer.parseInt(strCategoryId1));
				if (aListCategory2Temp == null) {
					QuoteCategory2Soap networkThread = new QuoteCategory2Soap();
					networkThread.execute();
				} else {
					aListPictureQuoteCategory2 = aListCategory2Temp;
				}
			} 
			else 
			{
				QuoteCategory2Soap networkThread = new QuoteCategory2Soap();
				networkThread.execute();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}

		// Same row-building steps as QuoteCategory2Soap.onPostExecute, run here for the cache-hit
		// case.
		if (aListPictureQuoteCategory2 != null)
		{
			IDCategory2Arr = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			category2DetailsArr = new ArrayList<String>(
					aListPictureQuoteCategory2.size());
			category2ResourceArr = new ArrayList<String>(
					aListPictureQuoteCategory2.size());
			category2MsgType = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			nMaxFreeMsgsArr = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			nTextAlignmentArr = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			nSavableArr = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			nTotalMsgsArr = new ArrayList<Integer>(
					aListPictureQuoteCategory2.size());
			for (Category2Details category2 : aListPictureQuoteCategory2) {
				IDCategory2Arr.add((Integer) category2.getCategory2Id());
				category2DetailsArr.add((String) category2.getCategory2Desc());
				category2ResourceArr.add((String) category2.getResoucePath());
				category2MsgType.add((Integer) category2.getMsgType());
				nMaxFreeMsgsArr.add((Integer) category2.getMaximumMsgsFree());
				nTextAlignmentArr.add((Integer) category2.getTextAlignment());
				nSavableArr.add((Integer) category2.getIsSavable());
				nTotalMsgsArr.add((Integer) category2.getTotalMsgs());
			}
			if (IDCategory2Arr == null || IDCategory2Arr.size() == 0) {
				Toast.makeText(PictureQuotesListActivity.this,
						"Failed to get data, Please try later or reinstall the app",
						Toast.LENGTH_SHORT).show();
				return;
			}

		}

		if (IDCategory2Arr != null && IDCategory2Arr.size() > 0) {
			titles = new String[category2DetailsArr.size()];
			images = new Integer[category2DetailsArr.size()];
			oneRowItem = new ArrayList<OneRowItem>();
			len = new int[IDCategory2Arr.size()];
			for (int p = 0; p < IDCategory2Arr.size(); p++) {
				len[p] = IDCategory2Arr.get(p);
				titles[p] = category2DetailsArr.get(p) + " ("
						+ nTotalMsgsArr.get(p) + ")";

				int imgId = getResources().getIdentifier(
						category2ResourceArr.get(p), "drawable",
						getPackageName());

				if (imgId == 0) {
					imgId = getResources().getIdentifier("logodefault",
							"drawable", getPackageName());
				}

				images[p] = imgId;
				OneRowItem item = new OneRowItem(images[p], titles[p]);
				oneRowItem.add(item);
			}
			pictureQuotesListView = (ListView) findViewById(R.id.imagelistview);

			ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
					this, R.layout.imagelist_oneheaderitem, oneRowItem);
			pictureQuotesListView.setAdapter(adapter);
			pictureQuotesListView.setOnItemClickListener(this);
		}

	}

	/**
	 * Copies the tapped row's attributes from the parallel lists into the string fields that
	 * QuoteSoap sends and forwards, then starts QuoteSoap if a network is up.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		if (category2DetailsArr != null) {
			strCategory2Topic = category2DetailsArr.get(position);
			nCategoryId2 = IDCategory2Arr.get(position);
			strCategoryId2 = String.format("%d", nCategoryId2);

			nMsgType = category2MsgType.get(position);
			strMsgType = String.format("%d", nMsgType);

			strMaxFreeMsgs = String.format("%d",
					nMaxFreeMsgsArr.get(position));
			strTextAlignment = String.format("%d",
					nTextAlignmentArr.get(position));
			strSavable = String.format("%d", nSavableArr.get(position));
			strTotalMsgs = String.format("%d", nTotalMsgsArr.get(position));
		}
		strPictureQuoteTopic = category2DetailsArr.get(position);
		QuoteHelper.pictureQuotesSearchPageNum = 1;

		if (isNetworkAvailable() == true) {
			connect();
		} else {
			Toast.makeText(getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true when any network reported with type name WIFI or MOBILE, compared
	 * case-insensitively, is connected; other network types are ignored.
	 */
	private boolean isNetworkAvailable() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		boolean bRetValue = false;

		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected()) {
					haveConnectedWifi = true;
				}
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected()) {
					haveConnectedMobile = true;
				}
		}
		bRetValue = haveConnectedWifi || haveConnectedMobile;
		return bRetValue;
	}

	/**
	 * Dismisses the dialog when the screen leaves the foreground; the field is set to null, which
	 * is why both onPostExecute methods check it before dismissing.
	 */
	protected void onPause() {
		super.onPause();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * The filter set on ACTION_DOWN is cleared on both ACTION_UP and ACTION_CANCEL, so the image
	 * is restored even when the gesture is cancelled.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// Darken image button while button is pressed
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000,
					android.graphics.PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			// Restore image button when button is released
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

	// Checksum of the request, sent to the service as password
	protected String getHashValue(String Password) {
		Integer hashCode = 7;
		String code = "4191";
		Password = Password.concat(code);

		// As in the task copies, indexes 0 and 1 never affect the result;
		// QuoteCategory2Soap.getHashValue shows a worked value.
		for (int p = 0; p < Password.length(); p++) {
			if (p > 1) {
				if (p % 2 == 0) {
					hashCode = hashCode * 17 + Password.charAt(p);
				} else {
					hashCode = hashCode / 13 + Password.charAt(p);
				}
			}
		}
		return hashCode.toString();
	}

	/**
	 * A new QuoteSoap is created for each tap because an AsyncTask instance can be executed only
	 * once.
	 */
	protected void connect() {

		QuoteSoap networkThread = new QuoteSoap();
		networkThread.execute();
	}
}
