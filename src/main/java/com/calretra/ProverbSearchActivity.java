/*
 * Shows the second-level categories under first-level category 2 and, when one is tapped, fetches
 * its messages over SOAP and opens a results screen with them. onCreate either reuses the list
 * cached in QuoteHelper.mapCategory2 or starts QuoteCategory2Soap, whose background call fetches
 * XML that onPostExecute parses with Category2Parser, caches and turns into list rows. A tap
 * copies the chosen row's values into string fields, then QuoteSoap sends a search built from them
 * and passes the reply to ProverbResultsActivity. The two tasks and onPause share the
 * progressDialog field, and each request's Password is a hash of its SearchRequest made by
 * getHashValue.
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is its own list click listener, which is why the category task can later cast
 * mainContext back to AdapterView.OnItemClickListener.
 */
public class ProverbSearchActivity extends Activity implements
		AdapterView.OnItemClickListener {
	// Soap
	private static final String NAMESPACE = "http://quoteservice.example/";
	private static final String URL = "http://soap-host.example/QuoteService/Service.asmx";

	private static final String SOAP_ACTION = "http://quoteservice.example/GetBooksList";
	private static final String SOAP_ACTION_CATEGORY2 = "http://quoteservice.example/GetCategory2Details";

	private static final String METHOD_NAME = "GetBooksList";
	private static final String METHOD_NAME_CATEGORY2 = "GetCategory2Details";
	/**
	 * Written by whichever background call finished last and read straight back as its return
	 * value; it holds the extracted Results block, null, or "ServerDown".
	 */
	public String resultXML;
	public String msgResponse;
	/**
	 * Set to this activity in onCreate so the inner tasks can build dialogs, look up resources and
	 * register the click listener from it.
	 */
	private Context mainContext;
	/**
	 * Created in each task's onPreExecute and dismissed in onPostExecute, in the background error
	 * path and in onPause, which also clears it; every use checks it for null first.
	 */
	public ProgressDialog progressDialog;
	public String res = null;
	/**
	 * Decimal text of the first-level category id, sent as CategoryId1 and, once parsed, used as
	 * the cache key.
	 */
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
	 * Whatever the shared cache held for this category; null means it has not been fetched yet.
	 */
	ArrayList<Category2Details> aListCategory2Temp = null;
	/**
	 * The second-level rows currently shown; the parallel lists below are filled from it in the
	 * same order.
	 */
	public ArrayList<Category2Details> aListProverbCategory2;

	/**
	 * The eight lists from here to nTotalMsgsArr are index-aligned with the list rows, so the
	 * click position indexes all of them directly.
	 */
	private ArrayList<Integer> IDCategory2Arr = null;
	private ArrayList<String> category2DetailsArr = null;
	private ArrayList<String> category2ResourceArr = null;
	private ArrayList<Integer> nMaxFreeMsgsArr = null;
	private ArrayList<Integer> nTextAlignmentArr = null;
	private ArrayList<Integer> nSavableArr = null;
	private ArrayList<Integer> nTotalMsgsArr = null;

	public int icategory1ID;

	private ArrayList<Integer> category2MsgType = null;
	/**
	 * Static, so these arrays are shared with any other instance of this class and are replaced
	 * each time the list is rebuilt.
	 */
	public static String[] titles = null;
	public static Integer[] images = null;
	int[] len;
	List<OneRowItem> oneRowItem;
	String strProverbTopic;
	ListView proverbListView = null;

	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and the title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		mainContext = this;

		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
				// activities above it are finished, instead of a second copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});
		// The touch listener only tints the button; returning false leaves the event unconsumed,
		// so the click listener above still fires.
		imageButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		});
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		// Fixed at category 2; formatting then parsing gives "2" for the request and 2 for the
		// cache key.
		strCategoryId1 = String.format("%d", 2);
		icategory1ID = Integer.parseInt(strCategoryId1);

		// Nothing is fetched or shown without a connected Wi-Fi or mobile network; only the toast
		// in the else branch appears.
		if (isNetworkAvailable()) {
			// The cache is created lazily by the category task, so a null map means nothing has
			// been fetched in this process yet.
			if (QuoteHelper.mapCategory2 != null) {
				aListCategory2Temp = QuoteHelper.mapCategory2.get(Integer
						.parseInt(strCategoryId1));
				if (aListCategory2Temp == null) {
					// execute returns at once and the rows arrive later in onPostExecute, so on
					// this path aListProverbCategory2 is still null below and the list is built
					// there instead.
					QuoteCategory2Soap category2Soap = new QuoteCategory2Soap();
					category2Soap.execute();
				} else
					aListProverbCategory2 = aListCategory2Temp;
			} else {
				QuoteCategory2Soap category2Soap = new QuoteCategory2Soap();
				category2Soap.execute();
			}

			// Reached with a list only on a cache hit; the rows are then built right away without
			// a network call.
			if (aListProverbCategory2 != null) {
				IDCategory2Arr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				category2DetailsArr = new ArrayList<String>(
						aListProverbCategory2.size());
				category2ResourceArr = new ArrayList<String>(
						aListProverbCategory2.size());
				category2MsgType = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nTextAlignmentArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nSavableArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(
						aListProverbCategory2.size());

				for (Category2Details category2 : aListProverbCategory2) {
					IDCategory2Arr.add(category2.getCategory2Id());
					category2DetailsArr.add(category2.getCategory2Desc());
					category2ResourceArr.add(category2.getResoucePath());
					category2MsgType.add(category2.getMsgType());
					nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
					nTextAlignmentArr.add(category2.getTextAlignment());
					nSavableArr.add(category2.getIsSavable());
					nTotalMsgsArr.add(category2.getTotalMsgs());
				}

				// A cached but empty list stops here with a toast, so no adapter is set and the
				// list view stays empty.
				if (IDCategory2Arr == null || IDCategory2Arr.size() == 0) {
					Toast.makeText(this,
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

				for (int i = 0; i < IDCategory2Arr.size(); i++) {
					len[i] = (Integer) IDCategory2Arr.get(i);
					// Each title shows the description followed by its total in brackets, for
					// example "Love (42)" for a total of 42.
					titles[i] = category2DetailsArr.get(i) + " ("
							+ nTotalMsgsArr.get(i) + ")";
					// getIdentifier returns 0 when the resource path names no drawable in this
					// package, and the next step then falls back to "logodefault".
					int id = getResources().getIdentifier(
							category2ResourceArr.get(i), "drawable",
							getPackageName());
					if (id == 0)
						id = getResources().getIdentifier(
								"logodefault", "drawable", getPackageName());
					images[i] = id;
					OneRowItem items = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(items);

				}
				proverbListView = (ListView) findViewById(R.id.imagelistview);
				ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
						ProverbSearchActivity.this,
						R.layout.imagelist_oneheaderitem, oneRowItem);
				proverbListView.setAdapter(adapter);
				// The click listener is only attached once rows exist, so taps cannot reach
				// onItemClick before the parallel lists are filled.
				proverbListView.setOnItemClickListener(this);
			}
		} else {
			Toast.makeText(
					getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Copies every value of the tapped row into string fields, because QuoteSoap builds its
	 * request from them and its onPostExecute puts them into the results intent.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (category2DetailsArr != null) {
			strCategory2Topic = category2DetailsArr.get(position);
			nCategoryId2 = IDCategory2Arr.get(position);
			// Ids and flags are turned into decimal text here, for example 15 becomes "15", since
			// the search XML and the intent extras carry strings.
			strCategoryId2 = String.format("%d", nCategoryId2);
			nMsgType = category2MsgType.get(position);
			strMsgType = String.format("%d", nMsgType);
			strMaxFreeMsgs = String.format("%d", nMaxFreeMsgsArr.get(position));
			strTextAlignment = String.format("%d",
					nTextAlignmentArr.get(position));
			strSavable = String.format("%d", nSavableArr.get(position));
			strTotalMsgs = String.format("%d", nTotalMsgsArr.get(position));
		}
		strProverbTopic = category2DetailsArr.get(position);
		// The results screen starts from its first page on each new selection.
		QuoteHelper.proverbSearchPageNum = 1;
		// The network is checked again at tap time, since the connection may have dropped after
		// the list was loaded.
		if (isNetworkAvailable()) {
			connect();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"No Network to Server, Please check your connection...",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Counts the device as online when any network whose type name is WIFI or MOBILE, ignoring
	 * case, reports connected; other types such as Ethernet do not count.
	 */
	private boolean isNetworkAvailable() {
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
		return haveConnectedWifi || haveConnectedMobile;
	}

	/**
	 * A dialog left showing when the activity pauses is dismissed here, and the field is cleared
	 * so the tasks' null checks skip it later.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Gives image buttons press feedback: on down the drawable is multiplied by a translucent
	 * black filter so it looks darker, and on up or cancel the filter is removed; invalidate makes
	 * the change show at once.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		ImageButton view = (ImageButton) v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		// CANCEL is handled with UP so the tint is also cleared when the gesture is taken away,
		// for example by a scroll.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		}
	}

	/**
	 * Fetches the second-level categories for strCategoryId1 off the main thread, then on the main
	 * thread parses them, caches them and fills the list the same way onCreate does for a cached
	 * list.
	 */
	protected class QuoteCategory2Soap extends
			AsyncTask<Context, Integer, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(mainContext);
			progressDialog.setTitle("Way2Quotes...");
			progressDialog
					.setMessage("Please wait fetching Information tree from server...");
			// The dialog cannot be dismissed by the user, so it stays until onPostExecute or
			// onPause closes it.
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

			// A null result means no Results block was found, so nothing is parsed or cached;
			// "ServerDown" is not null and goes on to the parser.
			msgResponse = result;

			if (msgResponse != null) {
				if (QuoteHelper.mapCategory2 != null) {
					aListCategory2Temp = QuoteHelper.mapCategory2
							.get(Integer.parseInt(strCategoryId1));
					// Checked again because the cache may have been filled for this key while the
					// request was running; in that case the cached list is used and the reply is
					// not parsed.
					if (aListCategory2Temp == null) {
						try {
							SAXParserFactory factory = SAXParserFactory
									.newInstance();
							SAXParser parser = factory.newSAXParser();

							Category2Parser perhandler = new Category2Parser();
							XMLReader reader = parser.getXMLReader();
							reader.setContentHandler(perhandler);
							// external entities resolve to nothing
							reader.setEntityResolver(new EntityResolver() {
								public InputSource resolveEntity(String publicId, String systemId) {
									return new InputSource(new StringReader(""));
								}
							});
							reader.parse(new InputSource(new StringReader(
									msgResponse)));
							// Read only after parse returns; if parsing throws, the catch blocks
							// below print the trace and the list keeps its earlier value.
							aListProverbCategory2 = perhandler
									.getCategory2List();

							// Stored under icategory1ID, which holds the same number as
							// strCategoryId1, so the lookup in onCreate finds it next time.
							if (aListProverbCategory2 != null)
								QuoteHelper.mapCategory2.put(icategory1ID,
										aListProverbCategory2);

						} catch (ParserConfigurationException e) {
							e.printStackTrace();
						} catch (SAXException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else if (aListCategory2Temp != null)
						aListProverbCategory2 = aListCategory2Temp;

				} else if (QuoteHelper.mapCategory2 == null) {
					try {
						// The map is created before parsing, so a reply that fails to parse still
						// leaves an empty map and later runs take the branch above.
						QuoteHelper.mapCategory2 = new HashMap<Integer, ArrayList<Category2Details>>();
						SAXParserFactory factory = SAXParserFactory
								.newInstance();
						SAXParser parser = factory.newSAXParser();

						Category2Parser perhandler = new Category2Parser();
						XMLReader reader = parser.getXMLReader();
						reader.setContentHandler(perhandler);
						// external entities resolve to nothing
						reader.setEntityResolver(new EntityResolver() {
							public InputSource resolveEntity(String publicId, String systemId) {
								return new InputSource(new StringReader(""));
							}
						});
						reader.parse(new InputSource(new StringReader(
								msgResponse)));
						aListProverbCategory2 = perhandler
								.getCategory2List();

						if (aListProverbCategory2 != null)
							QuoteHelper.mapCategory2.put(icategory1ID,
									aListProverbCategory2);

					} catch (ParserConfigurationException e) {
						e.printStackTrace();
					} catch (SAXException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

			// to load new listview here ...

			if (aListProverbCategory2 != null) {
				// The same conversion as in onCreate, run here on the main thread after the fetch.
				IDCategory2Arr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				category2DetailsArr = new ArrayList<String>(
						aListProverbCategory2.size());
				category2ResourceArr = new ArrayList<String>(
						aListProverbCategory2.size());
				category2MsgType = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nMaxFreeMsgsArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nTextAlignmentArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nSavableArr = new ArrayList<Integer>(
						aListProverbCategory2.size());
				nTotalMsgsArr = new ArrayList<Integer>(
						aListProverbCategory2.size());

				for (Category2Details category2 : aListProverbCategory2) {
					IDCategory2Arr.add(category2.getCategory2Id());
					category2DetailsArr.add(category2.getCategory2Desc());
					category2ResourceArr.add(category2.getResoucePath());
					category2MsgType.add(category2.getMsgType());
					nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
					nTextAlignmentArr.add(category2.getTextAlignment());
					nSavableArr.add(category2.getIsSavable());
					nTotalMsgsArr.add(category2.getTotalMsgs());
				}

				// An empty parsed list shows the failure toast and returns before any adapter is
				// set.
				if (IDCategory2Arr == null || IDCategory2Arr.size() == 0) {
					Toast.makeText(mainContext,
							"Failed to get data, Please try later or reinstall the app",
							Toast.LENGTH_SHORT).show();
					return;
				}

			}
			// Skipped when the fetch or parse gave nothing, leaving the list view empty with no
			// message.
			if (IDCategory2Arr != null && IDCategory2Arr.size() > 0) {

				titles = new String[category2DetailsArr.size()];
				images = new Integer[category2DetailsArr.size()];
				oneRowItem = new ArrayList<OneRowItem>();
				len = new int[IDCategory2Arr.size()];

				for (int i = 0; i < IDCategory2Arr.size(); i++) {
					len[i] = (Integer) IDCategory2Arr.get(i);
					titles[i] = category2DetailsArr.get(i) + " ("
							+ nTotalMsgsArr.get(i) + ")";
					// Resources are reached through mainContext because this code runs in the
					// inner task, which is not itself a Context.
					int id = mainContext.getResources()
							.getIdentifier(category2ResourceArr.get(i),
									"drawable", mainContext.getPackageName());
					if (id == 0)
						id = mainContext.getResources()
								.getIdentifier("logodefault", "drawable",
										mainContext.getPackageName());
					images[i] = id;
					OneRowItem items = new OneRowItem(images[i], titles[i]);
					oneRowItem.add(items);

				}
				proverbListView = (ListView) findViewById(R.id.imagelistview);
				ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(
						mainContext, R.layout.imagelist_oneheaderitem,
						oneRowItem);
				proverbListView.setAdapter(adapter);
				// The cast holds because mainContext is this activity, which implements the
				// listener.
				proverbListView.setOnItemClickListener((AdapterView.OnItemClickListener) mainContext);
			}

		}

		/**
		 * Builds and sends the GetCategory2Details request and returns the extracted Results
		 * block, null when there is none, or "ServerDown" when no SOAP body came back.
		 */
		@Override
		protected String doInBackground(Context... params) {
			try {

				// The request value is made from the current time as milliseconds (3 digits) then
				// minute, second, 12-hour hour, day of year, day of month and day of year again;
				// for example 5 ms, 7 min, 9 s, hour 3, day 45, date 14 gives "005070903451445".
				Calendar cal = Calendar.getInstance();
				// to get serarch time
				String todayDate = String
						.format("%03d%02d%02d%02d%02d%02d%02d",
								cal.get(Calendar.MILLISECOND),
								cal.get(Calendar.MINUTE),
								cal.get(Calendar.SECOND),
								cal.get(Calendar.HOUR),
								cal.get(Calendar.DAY_OF_YEAR),
								cal.get(Calendar.DATE),
								cal.get(Calendar.DAY_OF_YEAR));
				// to query from server
				String sr = todayDate;
				sr = sr.trim();
				// The password sent is the hash of this same timestamp string, so the two values
				// are always computed together.
				String hashPassword = getHashValue(sr);

				SoapObject request = new SoapObject(NAMESPACE,
						METHOD_NAME_CATEGORY2);

				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("CategoryId1", strCategoryId1);
				request.addProperty("Password", hashPassword);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 serialize the request in the form .NET ASMX services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug = true;

				try {
					// Transport or XML errors are swallowed here, so they show up only as a null
					// bodyIn below.
					httpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
				} catch (IOException e) {
					// bodyIn stays null and is reported as ServerDown
				} catch (XmlPullParserException e) {
					// bodyIn stays null and is reported as ServerDown
				}

				SoapObject result = (SoapObject) envelope.bodyIn;
				String responseXML = null;
				String strTemp = null;
				String resultTrim = "<Results>";
				String resultEnd = "</Results>";
				String resultsNotFound = "<Results />";

				if (result != null) {
					// The loop rebuilds the same string on each pass, so it gives the same result
					// as one pass; if the body has no properties the loop does not run and
					// responseXML stays null.
					for (int i = 0; i < result.getPropertyCount(); i++) {
						responseXML = result.toString();
						int nIndex = responseXML.indexOf(resultTrim);
						int nEndIndex = responseXML.indexOf(resultEnd);

						// The substring runs from "<Results>" up to but not including
						// "</Results>", so the closing tag is appended again below; a tag found at
						// index 0 is not counted as a match.
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex, nEndIndex);

					}

					if (strTemp != null)
						resultXML = strTemp.concat(resultEnd);
					else {
						// Both branches give null, so an empty "<Results />" and a body with no
						// Results block come back the same way; when responseXML is still null,
						// indexOf throws and control goes to the catch below.
						int nNoResultsIndex = responseXML
								.indexOf(resultsNotFound);
						if (nNoResultsIndex > 0)
							resultXML = null;
						else
							resultXML = null;

					}

				} else {
					resultXML = "ServerDown";
				}

			} catch (Exception exception) {
				// This handler does not assign resultXML, so the method returns whatever value the
				// field already held.
				if (progressDialog != null)
					progressDialog.dismiss();

			}
			// Searched Input Data
			return resultXML;
		}

		/**
		 * Folds the input plus a fixed suffix into an int, skipping the first two characters: even
		 * indexes multiply by 17 and add the character code, odd indexes divide by 13 (integer
		 * division) and add it. For input starting "0123", index 2 ('2', 50) gives 7*17+50 = 169,
		 * and index 3 ('3', 51) gives 169/13+51 = 64.
		 */
		protected String getHashValue(String s1) {
			String s = "";
			s = s1;
			s += "<HASH_SALT>";
			Integer nOddCase = 17;
			Integer nEvenCase = 13;
			Integer nHashValue = 7;

			for (int i = 0; i < s.length(); i++)
				if (i > 1) {
					if (i % 2 == 0)
						nHashValue = nHashValue * nOddCase + s.charAt(i);
					else
						nHashValue = nHashValue / nEvenCase + s.charAt(i);
				}

			// Integer arithmetic wraps on overflow, so long inputs can give a negative value,
			// which is returned with its minus sign.
			return nHashValue.toString();
		}

	}

	/**
	 * Makes the same GetCategory2Details request as the category task's background method, but
	 * runs on the calling thread and writes its result to the same resultXML field.
	 */
	protected String getCategory2Details() {
		try {
			Calendar cal = Calendar.getInstance();
			String todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
					cal.get(Calendar.MILLISECOND), cal.get(Calendar.MINUTE),
					cal.get(Calendar.SECOND), cal.get(Calendar.HOUR),
					cal.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DATE),
					cal.get(Calendar.DAY_OF_YEAR));
			String sr = todayDate;
			sr = sr.trim();
			String hashPassword = getHashValue(sr);

			SoapObject request = new SoapObject(NAMESPACE,
					METHOD_NAME_CATEGORY2);

			request.addProperty("SearchRequest", sr);
			request.addProperty("UserName", "sa");
			request.addProperty("CategoryId1", strCategoryId1);
			request.addProperty("Password", hashPassword);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);
			httpTransport.debug = true;

			try {
				httpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
			} catch (IOException e) {
				// bodyIn stays null and is reported as ServerDown
			} catch (XmlPullParserException e) {
				// bodyIn stays null and is reported as ServerDown
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			String responseXML = null;
			String strTemp = null;
			String resultTrim = "<Results>";
			String resultEnd = "</Results>";
			String resultsNotFound = "<Results />";

			if (result != null) {
				for (int i = 0; i < result.getPropertyCount(); i++) {
					responseXML = result.toString();
					int nIndex = responseXML.indexOf(resultTrim);
					int nEndIndex = responseXML.indexOf(resultEnd);

					if (nIndex > 0 && nEndIndex > 0)
						strTemp = responseXML.substring(nIndex, nEndIndex);

				}

				if (strTemp != null)
					resultXML = strTemp.concat(resultEnd);
				else {
					int nNoResultsIndex = responseXML.indexOf(resultsNotFound);
					if (nNoResultsIndex > 0)
						resultXML = null;
					else
						resultXML = null;

				}

			} else {
				resultXML = "ServerDown";
			}

		} catch (Exception exception) {
			if (progressDialog != null)
				progressDialog.dismiss();

		}
		// Searched Input Data
		return resultXML;
	}

	/**
	 * The same hash as the inner tasks' getHashValue; the inner copies take precedence inside
	 * those classes, and this one serves getCategory2Details.
	 */
	protected String getHashValue(String s1) {
		String s = "";
		s = s1;
		s += "<HASH_SALT>";
		Integer nOddCase = 17;
		Integer nEvenCase = 13;
		Integer nHashValue = 7;

		for (int i = 0; i < s.length(); i++)
			if (i > 1) {
				if (i % 2 == 0)
					nHashValue = nHashValue * nOddCase + s.charAt(i);
				else
					nHashValue = nHashValue / nEvenCase + s.charAt(i);
			}

		return nHashValue.toString();
	}

	/**
	 * Starts the message search for the row picked last, using the fields onItemClick has just
	 * set.
	 */
	protected void connect() {
		QuoteSoap t = new QuoteSoap();
		t.execute();
	}

	/**
	 * Runs the GetBooksList search for the selected second-level category and opens
	 * ProverbResultsActivity with the reply, whether it is XML, null or "ServerDown".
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

		/**
		 * The results screen opens even when the search failed; ProverbResultsActivity receives
		 * null or "ServerDown" as msgResponse in that case.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null)
				progressDialog.dismiss();

			// for displaying in search result page
			Intent intent = new Intent(getApplicationContext(),
					ProverbResultsActivity.class);

			// put data with xml result message and strproverbtopic
			intent.putExtra("msgResponse", result);
			// The topic is passed twice, as the trimmed copy made in doInBackground and as the
			// untrimmed strCategory2Topic.
			intent.putExtra("sessionProverbTOPIC", strProverbTopic);
			intent.putExtra("sessionCategoryTOPIC", strCategory2Topic);
			intent.putExtra("CATEGORYID1", strCategoryId1);
			intent.putExtra("CATEGORYID2", strCategoryId2);
			intent.putExtra("MSGTYPE", strMsgType);
			intent.putExtra("TEXTALIGNMENT", strTextAlignment);
			intent.putExtra("ISSAVABLE", strSavable);
			intent.putExtra("MAXFREEMSGS", strMaxFreeMsgs);
			intent.putExtra("TOTALMSGS", strTotalMsgs);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}

		@Override
		protected String doInBackground(Context... params) {
			strProverbTopic = strProverbTopic.trim();
			// The search is an XML list of parameters: ids 3 and 4 with empty values, id 7 set to
			// the category id and id 9 set to the message type, for example value="15" and
			// value="1".
			String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"7\" value=\""
					+ strCategoryId2
					+ "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /><Parameter ParameterId=\"9\" value=\""
					+ strMsgType
					+ "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /></Parameters>";
			try {
				sr = sr.trim();

				// The password is the hash of the full parameter XML, so any change to that text
				// changes the password that is sent.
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
				httpTransport.debug = true;

				try {
					httpTransport.call(SOAP_ACTION, envelope);
				} catch (IOException e) {
					// bodyIn stays null and is reported as ServerDown
				} catch (XmlPullParserException e) {
					// bodyIn stays null and is reported as ServerDown
				}

				SoapObject result = (SoapObject) envelope.bodyIn;
				String responseXML = null;
				String strTemp = null;
				String resultTrim = "<Results>";
				String resultEnd = "</Results>";
				String resultsNotFound = "<Results />";

				if (result != null) {
					for (int i = 0; i < result.getPropertyCount(); i++) {
						responseXML = result.toString();
						int nIndex = responseXML.indexOf(resultTrim);
						int nEndIndex = responseXML.indexOf(resultEnd);

						// Same extraction as the category request: the text between the Results
						// tags, with the closing tag appended again below.
						if (nIndex > 0 && nEndIndex > 0)
							strTemp = responseXML.substring(nIndex, nEndIndex);

					}

					if (strTemp != null)
						resultXML = strTemp.concat(resultEnd);
					else {
						int nNoResultsIndex = responseXML
								.indexOf(resultsNotFound);
						if (nNoResultsIndex > 0)
							resultXML = null;
						else
							resultXML = null;

					}

				} else {
					resultXML = "ServerDown";
				}

			} catch (Exception exception) {
				// Unlike the category task, any exception here is reported as "ServerDown", so the
				// results screen can tell a failure from an empty result.
				resultXML = "ServerDown";
				if (progressDialog != null)
					progressDialog.dismiss();

			}
			// Searched Input Data
			return resultXML;
		}

		/**
		 * The same hash as the outer getHashValue; the copy here is the one doInBackground in this
		 * class calls.
		 */
		protected String getHashValue(String s1) {
			String s = "";
			s = s1;
			s += "<HASH_SALT>";
			Integer nOddCase = 17;
			Integer nEvenCase = 13;
			Integer nHashValue = 7;

			for (int i = 0; i < s.length(); i++)
				if (i > 1) {
					if (i % 2 == 0)
						nHashValue = nHashValue * nOddCase + s.charAt(i);
					else
						nHashValue = nHashValue / nEvenCase + s.charAt(i);
				}

			return nHashValue.toString();
		}
	}
}
