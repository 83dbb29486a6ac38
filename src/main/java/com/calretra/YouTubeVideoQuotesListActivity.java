/*
 * Shows a list of subcategories for one fixed top-level category. When a row is tapped, it fetches
 * that subcategory's messages from a SOAP service and opens YouTubeVideoResultsActivity with them.
 * onCreate builds the list straight from the QuoteHelper.mapCategory2 cache when it already holds
 * the category; otherwise QuoteCategory2Soap fetches, parses and caches the XML and builds the
 * same list in its onPostExecute. Each row's fields sit in parallel lists at the same index, so
 * onItemClick copies the tapped row into string fields that QuoteSoap then reads to build its
 * request. Both tasks share progressDialog, resultXML and msgResponse with the activity, and each
 * signs its request with a value from getHashValue.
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
import android.util.Log;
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
 * Acts as its own item click listener, which is why QuoteCategory2Soap can cast mainContext back
 * to OnItemClickListener.
 */
public class YouTubeVideoQuotesListActivity extends Activity implements
		OnItemClickListener {

	public String res = null;
	/**
	 * Category id sent to GetCategory2Details and used as the cache key; it is fixed in onCreate.
	 */
	public String strCategoryId1 = null;
	public String strCategory2Topic = null;
	/**
	 * This field and those below it are set from the tapped row in onItemClick; the string forms
	 * are what QuoteSoap puts into its request and the results intent.
	 */
	public int nCategoryId2 = 0;
	public int nMsgType = 0;
	public String strCategoryId2 = null;
	public String strMsgType = null;
	public String strTextAlignment = null;
	public String strSavable = null;
	public String strMaxFreeMsgs = null;
	public String strTotalMsgs = null;

	/**
	 * Cache lookup result for this category; null means there was no cached entry.
	 */
	ArrayList<Category2Details> aListCategory2Temp = null;
	/**
	 * These eight lists run in parallel: index i in each holds one field of the i-th
	 * Category2Details, matching list row i.
	 */
	private ArrayList<Integer> IDCategory2Arr = null;
	private ArrayList<String> category2DetailsArr = null;
	private ArrayList<String> category2ResourceArr = null;

	private ArrayList<Integer> nMaxFreeMsgsArr = null;
	private ArrayList<Integer> nTextAlignmentArr = null;
	private ArrayList<Integer> nSavableArr = null;
	private ArrayList<Integer> nTotalMsgsArr = null;

	private ArrayList<Integer> category2MsgType = null;

	/**
	 * Row models handed to the adapter, one per subcategory.
	 */
	List<OneRowItem> oneRowItem;

	/**
	 * Static, so every instance overwrites the same arrays each time the list is built.
	 */
	public static String[] titles = null;
	public static Integer[] images = null;

	/**
	 * The subcategory list on screen, taken either from the cache or from the parsed server reply.
	 */
	public ArrayList<Category2Details> aListYTubeVideoQuoteCategory2;
	public int icategory1ID;

	String strVideoQuoteTopic;

	private static final String NAMESPACE = "http://msgservice.example/";

	private static final String URL = "http://soaphost.example/QuoteService/Service.asmx";

	private static final String SOAP_ACTION = "http://msgservice.example/GetBooksList";
	private static final String METHOD_NAME = "GetBooksList";

	private static final String SOAP_ACTION_CATEGORY2 = "http://msgservice.example/GetCategory2Details";
	private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";

	/**
	 * Subcategory ids in row order, filled while the list is built.
	 */
	int[] len;
	/**
	 * Shared by both tasks and onPause; each task replaces it in onPreExecute.
	 */
	public ProgressDialog progressDialog;

	ListView videoQuotesListView = null;

	/**
	 * Written by whichever task last ran doInBackground; it holds the Results XML slice, null or
	 * "ServerDown".
	 */
	public String resultXML;

	/**
	 * The last onPostExecute result, read by QuoteSoap.parseResponse.
	 */
	public String msgResponse;

	/**
	 * Rows parsed from a message reply, each keyed by the names held in Auth, Qut and FilePath.
	 */
	private ArrayList<HashMap<String, String>> mPersons;
	/**
	 * Map keys shared between the ParseServerResponse rows and the maps put into newList.
	 */
	String Auth = "Author", Qut = "QuoteDescription",
			FilePath = "FILEPATHNAME", Id = "Id";
	/**
	 * Static result holders filled by parseResponse and passed on as intent extras; newList is
	 * replaced in each onCreate and appended to by each parse.
	 */
	static public ArrayList<HashMap<String, Object>> newList;
	static String tempQut[], tempAut[], tempFilePath[];
	static int tempid[], fid = 0;

	HashMap<String, Object> quoteOne;

	/**
	 * Activity reference used inside the tasks for dialogs, toasts and resources.
	 */
	private Context mainContext;

	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		mainContext = this;

		ImageButton imgBtnHome = (ImageButton) findViewById(R.id.header);

		// Home returns with CLEAR_TOP, so activities above an existing HomeActivity in the back
		// stack are removed.
		imgBtnHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// press tint.
		imgBtnHome.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// CategoryID for Video Quotes - 15
		strCategoryId1 = String.format("%d", 15);
		// Gives 15, the key used both here and when the task stores its result in the cache.
		icategory1ID = Integer.parseInt(strCategoryId1);

		// Starts a fresh list each time, so rows appended by parseResponse in an earlier instance
		// are dropped.
		newList = new ArrayList<HashMap<String, Object>>();

		if (isNetworkAvailable()) {

			// With a cached entry the list is set synchronously; otherwise the task is started and
			// this method carries on without waiting for it.
			if (QuoteHelper.mapCategory2 != null) {
				aListCategory2Temp = QuoteHelper.mapCategory2.get(Integer
						.parseInt(strCategoryId1));
				if (aListCategory2Temp == null) {
					QuoteCategory2Soap t = new QuoteCategory2Soap();
					t.execute();
				} else {
					aListYTubeVideoQuoteCategory2 = aListCategory2Temp;
				}
			} else {
				QuoteCategory2Soap t = new QuoteCategory2Soap();
				t.execute();
			}

			// True only on a cache hit: a task just started has not reached onPostExecute yet, so
			// on a miss this block and the next are skipped and the task builds the list instead.
			if (aListYTubeVideoQuoteCategory2 != null) {

				IDCategory2Arr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				category2DetailsArr = new ArrayList<String>(
						aListYTubeVideoQuoteCategory2.size());
				category2ResourceArr = new ArrayList<String>(
						aListYTubeVideoQuoteCategory2.size());
				category2MsgType = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());

				nMaxFreeMsgsArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nTextAlignmentArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nSavableArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				// Splits each Category2Details into the parallel lists so that one row position
				// indexes all of them alike.
				for (Category2Details details : aListYTubeVideoQuoteCategory2) {
					IDCategory2Arr.add(details.getCategory2Id());
					category2DetailsArr.add(details.getCategory2Desc());
					category2ResourceArr.add(details.getResoucePath());
					category2MsgType.add(details.getMsgType());

					nMaxFreeMsgsArr.add(details.getMaximumMsgsFree());
					nTextAlignmentArr.add(details.getTextAlignment());
					nSavableArr.add(details.getIsSavable());
					nTotalMsgsArr.add(details.getTotalMsgs());
				}
				// An empty cached list ends onCreate with a toast and no adapter.
				if ((IDCategory2Arr == null) || IDCategory2Arr.size() == 0) {
					Toast.makeText(
							this,
							"Failed to get data, Please try later or reinstall the app",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if ((IDCategory2Arr != null) && IDCategory2Arr.size() > 0) {
				titles = new String[category2DetailsArr.size()];
				images = new Integer[category2DetailsArr.size()];

				oneRowItem = new ArrayList<OneRowItem>();

				len = new int[IDCategory2Arr.size()];

				for (int i = 0; i < IDCategory2Arr.size(); i++) {
					len[i] = IDCategory2Arr.get(i).intValue();

					// The row title is the description followed by the total in brackets, e.g.
					// "Motivation" with 12 messages shows "Motivation (12)".
					titles[i] = category2DetailsArr.get(i) + " ("
							+ nTotalMsgsArr.get(i) + ")";

					// The resource path is looked up as a drawable name in this package;
					// getIdentifier returns 0 when no such drawable exists, which selects
					// logodefault.
					int imageResourceExist = getResources().getIdentifier(
							category2ResourceArr.get(i), "drawable",
							getPackageName());
					if (imageResourceExist == 0) {
						imageResourceExist = getResources().getIdentifier(
								"logodefault", "drawable", getPackageName());
						;
					}
					images[i] = imageResourceExist;
					OneRowItem item = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(item);
				}

				videoQuotesListView = (ListView) findViewById(R.id.imagelistview);
				ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
						this, R.layout.imagelist_oneheaderitem, oneRowItem);
				videoQuotesListView.setAdapter(adapter);
				// The activity itself receives the taps; see onItemClick.
				videoQuotesListView.setOnItemClickListener(this);
			}
		} else {
			// show network unavaibliable
			Toast.makeText(getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fetches the subcategory list for strCategoryId1 off the UI thread. Then, on the UI thread,
	 * it parses the list, caches it in QuoteHelper.mapCategory2 and fills the list view the same
	 * way onCreate does on a cache hit.
	 */
	protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it stays until onPostExecute or onPause dismisses
			// it.
			progressDialog = new ProgressDialog(mainContext);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching Information tree from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(String result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			msgResponse = result;

			// This sentinel from doInBackground means no SOAP body came back, so the list is left
			// empty.
			if ("ServerDown".equals(msgResponse)) {
				Toast.makeText(
						mainContext,
						"Failed to get data, Please try later or reinstall the app",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// A null result (no Results element) skips parsing but still falls through to the list
			// build, which then runs only if a list was already set.
			if (msgResponse != null) {
				// Rechecks the cache at completion; if an entry now exists it is used instead of
				// this reply.
				if (QuoteHelper.mapCategory2 != null) {
					aListCategory2Temp = QuoteHelper.mapCategory2
							.get(Integer.parseInt(strCategoryId1));
					if (aListCategory2Temp == null) {
						try {

							SAXParserFactory spf = SAXParserFactory
									.newInstance();
							SAXParser sp = spf.newSAXParser();
							Category2Parser pers = new Category2Parser();
							XMLReader xr = sp.getXMLReader();
							xr.setContentHandler(pers);
							// Category2Parser receives the SAX events while the Results XML is
							// parsed from a string.
							xr.parse(new InputSource(new StringReader(
									msgResponse)));
							// Only a non-null list is stored, keyed by icategory1ID.
							aListYTubeVideoQuoteCategory2 = new Category2Parser()
									.getCategory2List();
							if (aListYTubeVideoQuoteCategory2 != null) {
								QuoteHelper.mapCategory2.put(icategory1ID,
										aListYTubeVideoQuoteCategory2);
							}
						} catch (ParserConfigurationException e1) {
							e1.printStackTrace();
						} catch (SAXException e1) {
							e1.printStackTrace();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					} else {
						if (aListCategory2Temp != null) {
							aListYTubeVideoQuoteCategory2 = aListCategory2Temp;
						}
					}
				} else {
					if (QuoteHelper.mapCategory2 == null) {

						try {
							// Creates the shared cache on first use, before this category's list
							// is stored in it.
							QuoteHelper.mapCategory2 = new HashMap<Integer, ArrayList<Category2Details>>();
							SAXParserFactory spf = SAXParserFactory
									.newInstance();
							SAXParser sp = spf.newSAXParser();
							Category2Parser pers = new Category2Parser();
							XMLReader xr = sp.getXMLReader();
							xr.setContentHandler(pers);
							xr.parse(new InputSource(new StringReader(
									msgResponse)));
							aListYTubeVideoQuoteCategory2 = new Category2Parser()
									.getCategory2List();
							if (aListYTubeVideoQuoteCategory2 != null) {
								QuoteHelper.mapCategory2.put(icategory1ID,
										aListYTubeVideoQuoteCategory2);
							}
						} catch (ParserConfigurationException e1) {
							e1.printStackTrace();
						} catch (SAXException e1) {
							e1.printStackTrace();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}

			// Same flattening into parallel lists as in onCreate, using mainContext because this
			// code runs in the task.
			if (aListYTubeVideoQuoteCategory2 != null) {

				IDCategory2Arr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				category2DetailsArr = new ArrayList<String>(
						aListYTubeVideoQuoteCategory2.size());
				category2ResourceArr = new ArrayList<String>(
						aListYTubeVideoQuoteCategory2.size());
				category2MsgType = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nTextAlignmentArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nSavableArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(
						aListYTubeVideoQuoteCategory2.size());
				for (Category2Details details : aListYTubeVideoQuoteCategory2) {
					IDCategory2Arr.add(details.getCategory2Id());
					category2DetailsArr.add(details.getCategory2Desc());
					category2ResourceArr.add(details.getResoucePath());
					category2MsgType.add(details.getMsgType());
					nMaxFreeMsgsArr.add(details.getMaximumMsgsFree());
					nTextAlignmentArr.add(details.getTextAlignment());
					nSavableArr.add(details.getIsSavable());
					nTotalMsgsArr.add(details.getTotalMsgs());
				}
				if ((IDCategory2Arr == null) || IDCategory2Arr.size() == 0) {
					Toast.makeText(
							mainContext,
							"Failed to get data, Please try later or reinstall the app",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if ((IDCategory2Arr != null) && IDCategory2Arr.size() > 0) {
				titles = new String[category2DetailsArr.size()];
				images = new Integer[category2DetailsArr.size()];

				oneRowItem = new ArrayList<OneRowItem>();

				len = new int[IDCategory2Arr.size()];

				for (int i = 0; i < IDCategory2Arr.size(); i++) {
					len[i] = IDCategory2Arr.get(i).intValue();

					titles[i] = category2DetailsArr.get(i) + " ("
							+ nTotalMsgsArr.get(i) + ")";

					int imageResourceExist = mainContext.getResources()
							.getIdentifier(category2ResourceArr.get(i),
									"drawable",
									mainContext.getPackageName());
					if (imageResourceExist == 0) {
						imageResourceExist = mainContext
								.getResources()
								.getIdentifier("logodefault",
										"drawable",
										mainContext.getPackageName());
						;
					}
					images[i] = imageResourceExist;
					OneRowItem item = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(item);
				}

				videoQuotesListView = (ListView) findViewById(R.id.imagelistview);
				ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
						mainContext, R.layout.imagelist_oneheaderitem,
						oneRowItem);
				videoQuotesListView.setAdapter(adapter);
				// The cast works because the activity implements OnItemClickListener.
				videoQuotesListView.setOnItemClickListener((OnItemClickListener)mainContext);
			}
		}

		@Override
		protected String doInBackground(Context... arg0) {
			try {
				// Current time fields form the request token.
				Calendar cal = Calendar.getInstance();

				// Seven calendar fields are joined with zero padding; DAY_OF_YEAR appears twice
				// and can exceed its two-digit width. For example, millisecond 7, minute 5, second
				// 9, hour 3, day of year 45 and date 14 give "007050903451445".
				String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
						cal.get(Calendar.MILLISECOND), cal.get(Calendar.MINUTE),
						cal.get(Calendar.SECOND), cal.get(Calendar.HOUR),
						cal.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DATE),
						cal.get(Calendar.DAY_OF_YEAR));

				
				String sr = todayDate;

				sr = sr.trim();

				// Resolves to this task's own getHashValue, which hides the activity's method of
				// the same name.
				String hashPassword = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE,
						METHOD_NAME_CATEGORY2);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("CategoryId1", strCategoryId1);
				request.addProperty("Password", hashPassword);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 serialize the request in the form an ASP.NET web service
				// expects.
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				// Transport and parse errors are swallowed here, so a failed call is detected
				// further down by a missing body.
				try {
					httpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
				} catch (IOException e) {
					String testStr = e.toString();

				} catch (XmlPullParserException e) {
					String testStr = e.toString();
				}

				SoapObject result = (SoapObject) envelope.bodyIn;
				String xmlresponse = null;

				String strTemp = null;
				String startStr = "<Results>";
				String endStr = "</Results>";
				String startTermStr = "<Results />";
				if (result != null) {
					// Each pass reads the whole body text, so the last pass decides. The slice
					// runs from the start of "<Results>" up to, but not including, "</Results>".
					// Both indexes must be above 0, so a tag at position 0 is not matched.
					for (int index = 0; index < result.getPropertyCount(); index++) {
						xmlresponse = result.toString();
						int istartindex = xmlresponse.indexOf(startStr);
						int iendtindex = xmlresponse.indexOf(endStr);

						if (istartindex > 0 && iendtindex > 0)
							strTemp = xmlresponse.substring(istartindex,
									iendtindex);
					}
					if (strTemp != null) {
						// Puts back the closing tag that substring cut off, giving a complete
						// Results element for SAX.
						resultXML = strTemp.concat(endStr);
					} else {
						// An empty "<Results />" and a missing Results element both end as null,
						// which onPostExecute treats as nothing to parse.
						int istarttermindex = xmlresponse
								.indexOf(startTermStr);
						if (istarttermindex > 0) {
							resultXML = null;
						}
						resultXML = null;
					}

				} else {
					// No SoapObject body means the call produced no reply; onPostExecute checks
					// for this exact string.
					resultXML = "ServerDown";
					
				}

			} catch (Exception e) {
				// Any other failure, including a ClassCastException when the body is not a
				// SoapObject, lands here, and the method returns whatever resultXML already holds.
				String exceptionMsg = e.toString();
				
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			return resultXML;
		}

		/**
		 * Folds the string plus a fixed suffix into one Integer. The characters at indexes 0 and 1
		 * are skipped; each even index multiplies by 17 and adds the char code, and each odd index
		 * divides by 13 (truncating) and adds the char code. For "ab", indexes 2 to 5 give
		 * 7*17+52=171, 171/13+49=62, 62*17+57=1111 and 1111/13+49=134, so "134" is returned. Long
		 * inputs wrap on int overflow and can go negative.
		 */
		protected String getHashValue(String str) {
			String strReducedKey = "4191", hashword = "";
			Integer hash = 7;
			str = str.concat(strReducedKey);
			int strlen = str.length();
			for (int i = 0; i < strlen; i++) {
				if (i > 1)
					if (i % 2 == 0) // Get even characters
					{
						hash = hash * 17 + str.charAt(i);
						
					} else // Get Odd Characters
					{
						hash = hash / 13 + str.charAt(i);
						
					}

			}
			hashword = hash.toString();
			return hashword;
		}

	}

	/**
	 * Copies the tapped row's values from the parallel lists into the string fields, then starts
	 * QuoteSoap. QuoteSoap reads strCategoryId2, strMsgType and strVideoQuoteTopic, so these
	 * assignments must come before connect().
	 */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (category2DetailsArr != null) {
			strCategory2Topic = category2DetailsArr.get(position);
			nCategoryId2 = IDCategory2Arr.get(position);
			strCategoryId2 = String.format("%d", nCategoryId2);
			nMsgType = category2MsgType.get(position);
			strMsgType = String.format("%d", nMsgType);

			strMaxFreeMsgs = String.format("%d", nMaxFreeMsgsArr.get(position));
			strTextAlignment = String.format("%d",
					nTextAlignmentArr.get(position));
			strSavable = String.format("%d", nSavableArr.get(position));
			strTotalMsgs = String.format("%d", nTotalMsgsArr.get(position));

		}

		strVideoQuoteTopic = category2DetailsArr.get(position);

		// Resets the shared search page counter to the first page for the newly chosen
		// subcategory.
		QuoteHelper.videoQuotesSearchPageNum = 1;

		if (isNetworkAvailable()) {
			connect();
		} else {
			// show network unavaibliable
			Toast.makeText(getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true when any network whose type name is WIFI or MOBILE (ignoring case) is
	 * connected; other network types never count.
	 */
	private boolean isNetworkAvailable() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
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

	/**
	 * Dismisses and drops the dialog so it does not outlive the visible activity; both tasks
	 * null-check progressDialog before dismissing it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * Tints the button's drawable with a multiply filter on press and clears it on release or
	 * cancel; other actions leave it unchanged, and invalidate redraws with the new filter.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton iv = (ImageButton) v;
			iv.getDrawable().setColorFilter(0x77000000,
					PorterDuff.Mode.MULTIPLY);
			iv.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			ImageButton iv = (ImageButton) v;
			iv.getDrawable().clearColorFilter();
			iv.invalidate();
			break;
		}
		}
	}

	/**
	 * Same folding algorithm as the copies in the two tasks; those copies hide this one inside the
	 * tasks.
	 */
	protected String getHashValue(String str) {
		String strReducedKey = "4191", hashword = "";
		Integer hash = 7;
		str = str.concat(strReducedKey);
		int strlen = str.length();
		for (int i = 0; i < strlen; i++) {
			if (i > 1)
				if (i % 2 == 0) // Get even characters
				{
					hash = hash * 17 + str.charAt(i);

				} else // Get Odd Characters
				{
					hash = hash / 13 + str.charAt(i);

				}

		}
		hashword = hash.toString();
		return hashword;
	}

	/**
	 * Runs QuoteSoap, which expects onItemClick to have set the selected row's fields first.
	 */
	protected void connect() {
		QuoteSoap t = new QuoteSoap();
		t.execute();
	}

	/**
	 * Searches the messages of the selected subcategory, parses the reply into the static temp
	 * arrays and hands them to YouTubeVideoResultsActivity through intent extras.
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

		protected void onPostExecute(String result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			msgResponse = result;

			if (msgResponse != null) {

				// Parse the response with the SAX handler
				if (!this.parseResponse() || tempid.length == 0) {
					// Reached when parsing failed or returned no rows.
					Toast.makeText(getApplicationContext(),
							"No results matching the search criteria...",
							Toast.LENGTH_SHORT).show();
					return;
				}

				Intent videoSearchResultsIntent = new Intent(getApplicationContext(),
						YouTubeVideoResultsActivity.class);
				videoSearchResultsIntent.putExtra("msgResponse", result);
				// The first row's description, author and generated id seed the result screen,
				// with POSITION 0; the full arrays follow so the screen can page through the rest.
				videoSearchResultsIntent.putExtra("DESC", tempQut[0]);
				videoSearchResultsIntent.putExtra("AUTHOR", tempAut[0]);
				videoSearchResultsIntent.putExtra("ID", Integer.toString(tempid[0]));
				videoSearchResultsIntent.putExtra("Size", tempid.length);
				videoSearchResultsIntent.putExtra("Length", tempid);
				videoSearchResultsIntent.putExtra("AuthLength", tempAut);
				videoSearchResultsIntent.putExtra("QutLength", tempQut);
				videoSearchResultsIntent.putExtra("FilePathLength", tempFilePath);
				videoSearchResultsIntent.putExtra("POSITION",
						Integer.toString(0));
				videoSearchResultsIntent.putExtra("sessionVideoTOPIC",
						strVideoQuoteTopic);
				videoSearchResultsIntent.putExtra("sessionCategoryTOPIC",
						strCategory2Topic);

				videoSearchResultsIntent.putExtra("CATEGORYID1",
						strCategoryId1);
				videoSearchResultsIntent.putExtra("CATEGORYID2",
						strCategoryId2);
				videoSearchResultsIntent.putExtra("MSGTYPE",
						strMsgType);
				videoSearchResultsIntent.putExtra("TEXTALIGNMENT",
						strTextAlignment);
				videoSearchResultsIntent.putExtra("ISSAVABLE",
						strSavable);
				videoSearchResultsIntent.putExtra("MAXFREEMSGS",
						strMaxFreeMsgs);
				videoSearchResultsIntent.putExtra("TOTALMSGS",
						strTotalMsgs);

				videoSearchResultsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(videoSearchResultsIntent);

			} else // No results view
			{
				Toast.makeText(getApplicationContext(),
						"No results matching the search criteria...",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected String doInBackground(Context... arg0) {
			// Trims the topic in place; the trimmed value is also what goes into the results
			// intent.
			strVideoQuoteTopic = strVideoQuoteTopic.trim();
			// Cleared first so that a reply without Results yields null rather than an earlier
			// task's XML.
			resultXML = null;
			try {
				// Builds five search parameters: ids 3, 4 and 11 carry empty values, 7 carries the
				// subcategory id and 9 the message type. With strCategoryId2 "22" and strMsgType
				// "1", the last two read value="22" and value="1".
				String sr = "<Parameters>" + "<Parameter ParameterId=\"3\""
						+ " value=\""
						+ ""
						+ "\""
						+ " searchParam=\"True\""
						+ " displayParam=\"True\""
						+ " operator=\"EXACT\" AndOr=\"OR\" />"
						+ "<Parameter ParameterId=\"4\""
						+ " value=\""
						+ ""
						+ "\""
						+ " searchParam=\"True\""
						+ " displayParam=\"True\""
						+ " operator=\"EXACT\" AndOr=\"OR\" />"
						+ "<Parameter ParameterId=\"11\""
						+ " value=\""
						+ ""
						+ "\""
						+ " searchParam=\"True\""
						+ " displayParam=\"True\""
						+ " operator=\"CONTAINS\" AndOr=\"OR\" />"
						+ "<Parameter ParameterId=\"7\""
						+ " value=\""
						+ strCategoryId2
						+ "\""
						+ " searchParam=\"True\""
						+ " displayParam=\"False\""
						+ " operator=\"EXACT\" AndOr=\" AND \" />"
						+ "<Parameter ParameterId=\"9\""
						+ " value=\""
						+ strMsgType
						+ "\""
						+ " searchParam=\"True\""
						+ " displayParam=\"False\""
						+ " operator=\"EXACT\" AndOr=\" AND \" />"
						+ "</Parameters>";

				sr = sr.trim();

				// The hash of this exact trimmed request goes into the Password property, so the
				// string must not change after this line.
				String hashPassword = getHashValue(sr);
				
				Log.v("request = ", sr);

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("Password", hashPassword);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				try {
					httpTransport.call(SOAP_ACTION, envelope);
				} catch (IOException e) {
					String testStr = e.toString();

				} catch (XmlPullParserException e) {
					String testStr = e.toString();
				}

				// Same reply handling as in QuoteCategory2Soap: the Results slice, null when it is
				// absent or empty, and "ServerDown" when there is no body.
				SoapObject result = (SoapObject) envelope.bodyIn;
				String xmlresponse = null;

				String strTemp = null;
				String startStr = "<Results>";
				String endStr = "</Results>";
				String startTermStr = "<Results />";
				if (result != null) {
					for (int index = 0; index < result.getPropertyCount(); index++) {
						xmlresponse = result.toString();
						int istartindex = xmlresponse.indexOf(startStr);
						int iendtindex = xmlresponse.indexOf(endStr);

						if (istartindex > 0 && iendtindex > 0)
							strTemp = xmlresponse.substring(istartindex,
									iendtindex);
					}
					if (strTemp != null) {
						resultXML = strTemp.concat(endStr);
					} else {
						int istarttermindex = xmlresponse
								.indexOf(startTermStr);
						if (istarttermindex > 0) {
							resultXML = null;
						}
						resultXML = null;
					}

				} else {
					resultXML = "ServerDown";
					
				}

			} catch (Exception e) {
				String exceptionMsg = e.toString();

				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			return resultXML;
		}

		protected String getHashValue(String str) {
			String strReducedKey = "4191", hashword = "";
			Integer hash = 7;
			str = str.concat(strReducedKey);
			int strlen = str.length();
			for (int i = 0; i < strlen; i++) {
				if (i > 1)
					if (i % 2 == 0) // Get even characters
					{
						hash = hash * 17 + str.charAt(i);
						
					} else // Get Odd Characters
					{
						hash = hash / 13 + str.charAt(i);
						
					}

			}
			hashword = hash.toString();
			return hashword;
		}

		/**
		 * Parses msgResponse with ParseServerResponse, then copies each parsed row into the four
		 * static arrays and into a map appended to newList. Returns true on success and false on a
		 * parser or read error, in which case arrays from an earlier parse stay in place.
		 */
		public boolean parseResponse() {
			int p;
			Boolean verify;
			try {
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				ParseServerResponse pers = new ParseServerResponse();
				XMLReader xr = sp.getXMLReader();
				xr.setContentHandler(pers);
				xr.parse(new InputSource(new StringReader(msgResponse)));
				verify = false;
				// Fetching parsed data using hashmap
				mPersons = new ParseServerResponse().getList();

				tempid = new int[mPersons.size()];
				tempAut = new String[mPersons.size()];
				tempQut = new String[mPersons.size()];
				tempFilePath = new String[mPersons.size()];
				// Generated ids start after 50000 and rise by one per row, so three rows get
				// 50001, 50002 and 50003; fid is reset to 0 afterwards.
				fid = 50000;

				for (p = 0; p < mPersons.size(); p++) {
					fid++;
					final HashMap<String, Object> hm_id = new HashMap<String, Object>();

					hm_id.put(Qut, mPersons.get(p).get(Qut));
					hm_id.put(Auth, mPersons.get(p).get(Auth));
					hm_id.put(FilePath, mPersons.get(p).get(FilePath));

					hm_id.put(Id, fid);
					tempid[p] = fid;
					tempAut[p] = mPersons.get(p).get(Auth);
					tempQut[p] = mPersons.get(p).get(Qut);
					tempFilePath[p] = mPersons.get(p).get(FilePath);

					// newList is not cleared here, so repeated searches in one activity instance
					// keep appending to it.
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

}
