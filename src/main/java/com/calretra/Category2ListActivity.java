/*
 * Shows the second-level categories for the first-level id passed in the launching intent, then
 * looks up the results for the row the user taps. The list comes from the static
 * QuoteHelper.mapCategory2 cache if it holds this id; otherwise it is parsed from the XML in the
 * "msgResponse" extra and cached. Tapping a row copies that row's values into instance fields,
 * resets the shared page counter and, if Wi-Fi or mobile data is connected, starts a QuoteSoap
 * task. The task sends a SOAP search built from those fields and passes the extracted result XML,
 * null or "ServerDown", along with the row values, to CategoryResultsActivity. onItemClick must
 * fill the fields before connect runs, because the background thread reads them.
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
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Covers the HashMap keyed by Integer that is created for the shared category cache in onCreate.
 */
@SuppressLint("UseSparseArrays")
public class Category2ListActivity extends Activity implements AdapterView.OnItemClickListener {

	public String res=null;
    /**
     * Set from the tapped row in onItemClick, trimmed in doInBackground and sent as the topic
     * extra.
     */
    public String strCategory2Topic=null;
    public String resp=null;
    public String strCategoryId1=null;
    public int nCategoryId2=0;
    public int nMsgType=0;
  
    /**
     * Decimal strings of the tapped row's second-level id and message type; doInBackground embeds
     * them in the search XML.
     */
    public String strCategoryId2=null;
    public String strMsgType=null;
   
    public String strTextAlignment=null;
    public String strSavable=null;
    public String strMaxFreeMsgs=null;
    public String strTotalMsgs=null;
    public int nIsGreeting=0;

    /**
     * Parallel lists filled from aListCategory2 in onCreate in the same order as the rows, so one
     * list position indexes the same category in each.
     */
    private ArrayList<Integer> IDArr = null;
    private ArrayList<String> category2DetailsArr = null;
    private ArrayList<String> category2ResourceArr = null;
    private ArrayList<Integer> category2MsgTypeArr = null;
    private ArrayList<Integer> nMaxFreeMsgsArr = null;
    private ArrayList<Integer> nTextAlignmentArr = null;
    private ArrayList<Integer> nSavableArr = null;
    private ArrayList<Integer> nTotalMsgsArr = null;

    /**
     * aListCategory2 is the list being shown; aListCategory2Temp holds whatever the cache returned
     * for this first-level id, possibly null.
     */
    public ArrayList<Category2Details> aListCategory2 = null;
    public ArrayList<Category2Details> aListCategory2Temp = null;
    public int icategory1ID = 0;


    /**
     * Endpoint constants for QuoteSoap; SOAP_ACTION is NAMESPACE followed by METHOD_NAME.
     */
    private static final String NAMESPACE = "http://quoteservice.example/";
    private static final String URL = "http://msgservice.example/QuoteService/Service.asmx";
    private static final String SOAP_ACTION = "http://quoteservice.example/GetBooksList";
    private static final String METHOD_NAME = "GetBooksList";
    /**
     * Written on the background thread and returned from doInBackground to onPostExecute.
     */
    public String resultXML;

    /**
     * Kept so QuoteSoap can build its ProgressDialog on this activity.
     */
    private Context context;
    private ProgressDialog progressDialog;

    ListView categoryListView = null;
    /**
     * Static, so they are shared by all instances and replaced whenever onCreate builds a list.
     */
    public static String[] titles = null;
    public static Integer[] images = null;
    int[] len;

    List<OneRowItem> oneRowItem;

    /**
     * Builds the screen, resolves the category list from cache or extras, and fills the ListView;
     * an early return leaves the list without an adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or Android throws; the custom title
        // layout is then applied after the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.imagelist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,  R.layout.window_title);

        context = this;

        // CLEAR_TOP brings back an existing HomeActivity and finishes the activities above it
        // instead of stacking a new copy.
        ImageButton imageButton = (ImageButton) findViewById(R.id.header);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Returns false so the touch still reaches the click listener; this listener only changes
        // the pressed look.
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imagebuttonClickEffect(v, event);
                return false;
            }
        });

        ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
        imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imagebuttonClickEffect(v, event);
                return false;
            }
        });


        Bundle bundleCategory2 = getIntent().getExtras();

        strCategoryId1 = bundleCategory2.getString("CATEGORYID1");
        // CATEGORYID1 must be a decimal integer string, or parseInt throws NumberFormatException.
        icategory1ID = Integer.parseInt(strCategoryId1);
        if (getIntent().getExtras() != null)
        {
            nIsGreeting = getIntent().getExtras().getInt("ISGREETING",0);
        }

        // A cache hit for this first-level id skips parsing entirely.
        if(QuoteHelper.mapCategory2 != null) {
            aListCategory2Temp = QuoteHelper.mapCategory2.get(Integer.parseInt(strCategoryId1));
        }

        // With no cached list, the caller must supply the response XML; null means no results, and
        // "ServerDown" is the failure sentinel, as returned by QuoteSoap below. Either case shows
        // a toast and leaves the list empty.
        if(aListCategory2Temp == null)
        {
            resp = bundleCategory2.getString("msgResponse");
            if(resp == null)
            {
                Toast.makeText(
                        getApplicationContext(),
                        "No messages found for selected search criteria",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            else if(resp.compareTo("ServerDown") == 0)
            {
                Toast.makeText(
                        getApplicationContext(),
                        "Way2Quotes Server down, Please try after sometime...",
                        Toast.LENGTH_SHORT).show();
                return;
            }


            try {

                // The shared map is created lazily on the first parse.
                if(QuoteHelper.mapCategory2 == null){
                    QuoteHelper.mapCategory2 = new HashMap<Integer, ArrayList<Category2Details>>();
                }

                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                Category2Parser perhandler = new Category2Parser();
                XMLReader xr = sp.getXMLReader();
                xr.setContentHandler(perhandler);
                xr.parse(new InputSource(new StringReader(resp)));

                // The list is cached only when non-null, so a later visit with the same
                // first-level id reuses it.
                aListCategory2 = new Category2Parser().getCategory2List();
                if(aListCategory2 != null)
                {
                    QuoteHelper.mapCategory2.put(icategory1ID, aListCategory2);
                }
            }
            catch (ParserConfigurationException e) {
                // Parse failures are only printed; aListCategory2 stays null and the check below
                // reports the error.
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            aListCategory2 = aListCategory2Temp;
        }

        // The cached and parsed paths meet here.
        if(aListCategory2 == null)
        {
            Toast.makeText(this,"Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
            return;
        }

        IDArr = new ArrayList<Integer>(aListCategory2.size());
        category2DetailsArr = new ArrayList<String>(aListCategory2.size());
        category2ResourceArr = new ArrayList<String>(aListCategory2.size());
        category2MsgTypeArr = new ArrayList<Integer>(aListCategory2.size());
        nMaxFreeMsgsArr = new ArrayList<Integer>(aListCategory2.size());
        nTextAlignmentArr = new ArrayList<Integer>(aListCategory2.size());
        nSavableArr = new ArrayList<Integer>(aListCategory2.size());
        nTotalMsgsArr = new ArrayList<Integer>(aListCategory2.size());

        for (Category2Details category2 : aListCategory2) {
            IDArr.add(category2.getCategory2Id());
            category2DetailsArr.add(category2.getCategory2Desc());
            category2ResourceArr.add(category2.getResoucePath());
            category2MsgTypeArr.add(category2.getMsgType());
            nMaxFreeMsgsArr.add(category2.getMaximumMsgsFree());
            nTextAlignmentArr.add(category2.getTextAlignment());
            nSavableArr.add(category2.getIsSavable());
            nTotalMsgsArr.add(category2.getTotalMsgs());

        }

        // An empty list, from the server or the cache, ends here with an error toast and no
        // adapter.
        if(IDArr == null || IDArr.size() == 0)
        {
            Toast.makeText(this,"Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
        }
        else
        {
            //string array to store the message category titles
            titles= new String[aListCategory2.size()];
            //integer array to store the image id's
            images= new Integer[aListCategory2.size()];

            oneRowItem = new ArrayList<OneRowItem>();
            len = new int[IDArr.size()]; //to the length of num IDs
            for (int i = 0; i < IDArr.size(); i++)
            {
                len[i] = IDArr.get(i);
                // For example, description "Love" with a total of 25 yields the title "Love (25)".
                titles[i] = category2DetailsArr.get(i) + " (" + nTotalMsgsArr.get(i) + ")";


                // The resource path is treated as a drawable name in this package; getIdentifier
                // returns 0 when no such drawable exists, so the row falls back to logodefault.
                int iResourceId = getResources().getIdentifier(category2ResourceArr.get(i), "drawable", getPackageName());
                if(iResourceId == 0)
                {
                    iResourceId = getResources().getIdentifier("logodefault", "drawable", getPackageName());
                }
                images[i] = iResourceId;
                OneRowItem item = new OneRowItem(images[i], titles[i]);
                oneRowItem.add(item);
            }

            // The rows carry drawable resource ids from getIdentifier, and the adapter receives
            // this flag with them.
            int bResourceIdOrFile = 1;
            categoryListView = (ListView) findViewById(R.id.imagelistview);
            ImageListViewOneHeaderDynamicAdapter adapter = new ImageListViewOneHeaderDynamicAdapter(this,R.layout.imagelist_oneheaderitem, oneRowItem, bResourceIdOrFile);
            categoryListView.setAdapter(adapter);
            categoryListView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the parallel lists built in onCreate.
        strCategory2Topic = category2DetailsArr.get(position);
        nCategoryId2 = IDArr.get(position);
        strCategoryId2 = String.format("%d",nCategoryId2);
        nMsgType = category2MsgTypeArr.get(position);
        strMsgType = String.format("%d",nMsgType);

        // The (int) casts unbox each Integer, so a null entry would throw NullPointerException
        // here. A value of 10 becomes "10".
        strMaxFreeMsgs = String.format("%d", (int) nMaxFreeMsgsArr.get(position));
        strTextAlignment = String.format("%d", (int) nTextAlignmentArr.get(position));
        strSavable = String.format("%d", (int) nSavableArr.get(position));
        strTotalMsgs = String.format("%d", (int) nTotalMsgsArr.get(position));
        // The shared page counter is reset to 1 for each new selection.
        QuoteHelper.category2PageNum = 1;


        // The request is sent only when Wi-Fi or mobile data is connected; otherwise the user gets
        // a toast and stays on this screen.
        if (isNetworkAvailable()) {
            connect();
        }
        else {
            Toast.makeText(getApplicationContext(),
                    "No Network to Server, Please check your connection...",
                    Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Scans every reported network and returns true if one whose type name is WIFI or MOBILE (any
     * case) is connected; other network types do not count.
     */
    private boolean isNetworkAvailable() {
        boolean isNetworkConnected = false;
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if(ni.getTypeName().equalsIgnoreCase("WIFI"))
                if(ni.isConnected())
                    haveConnectedWifi = true;
            if(ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if(ni.isConnected())
                    haveConnectedMobile = true;
        }
        isNetworkConnected = (haveConnectedWifi || haveConnectedMobile);

        return isNetworkConnected;

    }


    /**
     * Gives an image button a pressed look by multiplying its drawable with a translucent black
     * filter, then clears the filter when the touch ends.
     */
    protected void imagebuttonClickEffect(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            {
                ImageButton view = (ImageButton) v;
                // overlay is black with transparency of 0x77 (119)
                view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
                view.invalidate();
                break;
            }

            // CANCEL is grouped with UP so that dragging off the button also restores it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                ImageButton view = (ImageButton) v;
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
        }
    }

    /**
     * Each tap needs a new task, because an AsyncTask instance can only be executed once.
     */
    protected void connect() {
        QuoteSoap task = new QuoteSoap();
        task.execute();
    }

    /**
     * Runs the SOAP search off the UI thread, shows a blocking dialog while it works, and opens
     * the results screen with the outcome.
     */
    protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the user waits for the result; it is dismissed in
            // onPostExecute.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Way2Quotes...");
            progressDialog.setMessage("Please wait fetching messages from server...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            // The result is forwarded unchanged, whether it is the Results XML, null or
            // "ServerDown".
            progressDialog.dismiss();

            Intent intent = new Intent(getApplicationContext(), CategoryResultsActivity.class);
            intent.putExtra("msgResponse", result);

            intent.putExtra("sessionCategoryTOPIC", strCategory2Topic);
            intent.putExtra("CATEGORYID1", strCategoryId1);
            intent.putExtra("CATEGORYID2", strCategoryId2);
            intent.putExtra("MSGTYPE", strMsgType);
            intent.putExtra("TEXTALIGNMENT",strTextAlignment);
            intent.putExtra("ISSAVABLE",strSavable);
            intent.putExtra("MAXFREEMSGS",strMaxFreeMsgs);
            // ISGREETING is passed as an int, while the ids and flags are passed as strings.
            intent.putExtra("ISGREETING",nIsGreeting);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

        @Override
        protected String doInBackground(Context... params) {

            // The topic is trimmed here and read later by onPostExecute.
            strCategory2Topic = strCategory2Topic.trim();
            try {
                // Builds four Parameter elements. Ids 3 and 4 have empty values, and ids 7 and 9
                // carry the tapped second-level id and message type. For example, id 12 with type
                // 1 produces value="12" and value="1".
                String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"7\" value=\"" + strCategoryId2 + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /><Parameter ParameterId=\"9\" value=\"" + strMsgType + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /></Parameters>";
                sr = sr.trim();
                // The password sent is a hash of this exact request string, so it changes with the
                // request's content.
                String hashPassword = getHashValue(sr);
                String hashPasswordEnc = hashPassword;

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                request.addProperty("SearchRequest", sr);
                request.addProperty("UserName", "sa");
                request.addProperty("Password", hashPasswordEnc);

                // 110 is the value of ksoap2's SOAP 1.1 envelope constant; dotNet makes ksoap2
                // serialize properties in the form .NET web services expect.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        110);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE httpTransport = new HttpTransportSE(URL);
                httpTransport.debug = true;

                // Transport and XML errors are swallowed here; bodyIn then stays unset, which
                // leads to the ServerDown branch below.
                try {
                    httpTransport.call(SOAP_ACTION, envelope);
                } catch (IOException e) {
                    e.toString();
                } catch (XmlPullParserException e) {
                    e.toString();
                }

                // A body that is not a SoapObject, such as a fault, throws ClassCastException,
                // which the outer catch turns into ServerDown.
                SoapObject result = (SoapObject) envelope.bodyIn;
                String responseXML = null;
                String strTemp = null;

                String resultTrim = "<Results>";
                String resultEnd = "</Results>";
                String resultsNotFound = "<Results />";
                if (result != null) {
                    int nIndex;

                    int nEndIndex;

                    // Takes the text from "<Results>" up to, but not including, "</Results>". Both
                    // indices must be above 0, so a match at position 0 is ignored. If toString
                    // gives "X{<Results><R/></Results>}", strTemp is "<Results><R/>", and the
                    // closing tag is appended below.
                    for (int i = 0; i < result.getPropertyCount(); i++) {

                        responseXML = result.toString();
                        nIndex = responseXML.indexOf(resultTrim);
                        nEndIndex = responseXML.indexOf(resultEnd);
                        if (nIndex > 0 && nEndIndex > 0) {
                            strTemp = responseXML.substring(nIndex, nEndIndex);
                        }
                    }

                    // A response with no Results element, including the empty "<Results />" form,
                    // produces null.
                    if (strTemp != null) {

                        resultXML = strTemp.concat(resultEnd);
                    } else {
                        int nIndexNotFound = responseXML.indexOf(resultsNotFound);
                        if (nIndexNotFound > 0) {

                            resultXML = null;
                        }
                        resultXML = null;
                    }

                } else {
                    // A null body means no usable reply, so the task returns the "ServerDown"
                    // sentinel.
                    resultXML = "ServerDown";
                }
            } catch (Exception e) {
                e.toString();
                // Any other exception also produces ServerDown and closes the dialog.
                resultXML = "ServerDown";

                progressDialog.dismiss();
            }
            return resultXML;
        }

        // request password: salted rolling hash of the search request
        protected String getHashValue(String value) {
            // Starts at 7 and skips the first two characters. At each even index the hash is
            // multiplied by 17 and the character code is added; at each odd index it is divided by
            // 13, dropping the remainder, and the character code is added. Integer overflow wraps
            // silently. For a salted string starting "abcd": at 'c' (99) the hash is 7*17+99=218,
            // and at 'd' (100) it is 218/13+100=116.
            String salted = value.concat("HASH_SALT");
            Integer hash = new Integer(7);
            for (int i = 0; i < salted.length(); i++) {
                if (i > 1) {
                    Integer c = new Integer(salted.charAt(i));
                    if ((i % 2) == 0) {
                        hash = hash * 17 + c;
                    } else {
                        hash = hash / 13 + c;
                    }
                }
            }
            return (hash.toString());
        }

    }

}
