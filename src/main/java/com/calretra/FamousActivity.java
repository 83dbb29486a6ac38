/*
 * Runs a quotes search screen with three spinners and two buttons, which either open another
 * activity at once or first fetch XML from a SOAP service. The author spinner sends the picked
 * name to AuthorsSearchActivity. The top-quotes spinner maps its entry to a category id and runs
 * QuoteSoap. The topics spinner looks up a category id by position and runs QuoteCategory2Soap.
 * Both tasks show the shared progress dialog, send a request signed with a hash of its search
 * string, cut the Results block from the reply and pass it in Intent extras to the next activity.
 * The listeners write the selection fields before a task starts, and the task reads them back
 * later.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.lansato.QuoteTopics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FamousActivity extends Activity {

    /**
     * Holds the text of the last selection from the author spinner or the top-quotes spinner.
     * QuoteSoap.onPostExecute reads it when the task finishes, so whichever listener wrote it last
     * decides the TOPQUOTES extra.
     */
    String sfamous100;
    String sTop500Topic;
    //for inet access
    private final static String NAMESPACE = "http://quotes-app.example/";

    private final static String URL = "http://quotes-service.example/QuoteService/Service.asmx";

    private final static String SOAP_ACTION = "http://quotes-app.example/GetBooksList";
    private final static String METHOD_NAME = "GetBooksList";

    private final static String SOAP_ACTION_CATEGORY2 = "http://quotes-app.example/GetCategory2Details";
    private final static String METHOD_NAME_CATEGORY2 = "GetCategory2Details";

    /**
     * Both tasks write this and return it. It holds the extracted Results block, or null when the
     * reply has no such block, or "ServerDown" when there is no reply body or an exception is
     * thrown.
     */
    public String resultXML;

    // Progress Dialog
    public ProgressDialog progressDialog;

    /**
     * Set in onCreate before any listener can start a task, and used as the owner of each progress
     * dialog.
     */
    private Context context;
    public String msgResponse;
    /**
     * Reset to null on every top-quotes selection, so an entry that matches neither case cannot
     * reuse the id of an earlier pick.
     */
    public String strCategoryId2 = null;
    public String strMsgType = null;
    /**
     * The topic id sent as CategoryId1 and passed on as the CATEGORYID1 extra.
     */
    public String strCategoryId1 = null;

    /**
     * Zero-based index into the topic id list: the spinner position minus one for the placeholder.
     * It is passed on as POSITION.
     */
    int category1Postion = 0;

    private ArrayList<String> Topics500Arr = null;

    AdView adView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.famous);

        // Fixed here and never changed afterwards. It goes into the ParameterId 9 element of the
        // QuoteSoap request and is forwarded as MSGTYPE.
        strMsgType = "911";

        // Kept in a field because onResume, onPause and onDestroy forward the activity lifecycle
        // to the banner.
        adView = (AdView) findViewById(R.id.adViewBannerQuotes);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Spinner spinfamous500 = (Spinner) findViewById(R.id.spinner500);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.arrayfamous500, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinfamous500.setAdapter(adapter);
        spinfamous500.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Position 0 is the placeholder, so the first selection made when the spinner is
                // laid out, or a reset to 0, starts nothing. For example, the entry "Name" at
                // position 2 is sent as "Name,500".
                sfamous100 = spinfamous500.getSelectedItem().toString();
                Intent intent = new Intent(getApplicationContext(),
                        AuthorsSearchActivity.class);
                if (spinfamous500.getSelectedItemPosition() > 0) {
                    String bundle500 = sfamous100;
                    if (sfamous100.length() > 0) {
                        bundle500 = bundle500.concat(",").concat("500");
                        intent.putExtra("authornames", bundle500);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        context = this;

        Spinner spinfamous100 = (Spinner) findViewById(R.id.spinnerTop100);
        ArrayAdapter<CharSequence> adapter100FamousQuotes = ArrayAdapter.createFromResource(this,
                R.array.arrayfamous100Quotes, android.R.layout.simple_spinner_item);
        adapter100FamousQuotes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinfamous100.setAdapter(adapter100FamousQuotes);
        spinfamous100.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The network check comes before the position is read. With no connection, even a
                // reset to position 0 shows this toast and leaves the fields as they were.
                if (isNetworkAvailable()) {
                    sfamous100 = spinfamous100.getSelectedItem().toString();
                    String[] arrTop100 = getResources().getStringArray(R.array.arrayfamous100Quotes);
                    strCategoryId2 = null;
                    if (spinfamous100.getSelectedItemPosition() > 0) {
                        // The match is by text, ignoring case, against resource entries 1 and 2.
                        // Picking entry 1 sets "9110", entry 2 sets "9111", and any later entry
                        // leaves the id null, so no request is sent.
                        if (sfamous100.equalsIgnoreCase(arrTop100[1].toString())) {
                            strCategoryId2 = "9110";
                        } else if (sfamous100.equalsIgnoreCase(arrTop100[2].toString())) {
                            strCategoryId2 = "9111";
                        }

                        if (strCategoryId2 != null && strCategoryId2.length() > 0) {
                            connect();
                        }
                    }
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "No Network to Server, Please check your connection...",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        Button top100Topics = (Button) findViewById(R.id.btntop100topics);
        top100Topics.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        getApplicationContext(),
                        QuoteTopicsSearchActivity.class);
                // If QuoteTopicsSearchActivity is already in the task, the activities above it are
                // closed and that instance comes to the front instead of a new one being stacked.
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Returning false lets the event continue to the click listener, so the press effect and
        // the navigation both happen.
        top100Topics.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                buttonClickEffect(v, event);
                return false;
            }
        });

        Spinner spintop500 = (Spinner) findViewById(R.id.spinnerTop500Topics);
        ArrayAdapter<CharSequence> adaptertop500 = ArrayAdapter.createFromResource(this,
                R.array.arraytop500Topics, android.R.layout.simple_spinner_item);
        adaptertop500.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spintop500.setAdapter(adaptertop500);
        spintop500.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (isNetworkAvailable()) {
                    sTop500Topic = spintop500.getSelectedItem().toString();

                    int nSelItem = spintop500.getSelectedItemPosition();
                    if (nSelItem > 0) {

                        // The id list must follow the spinner entries in the same order after the
                        // placeholder and hold at least nSelItem ids, or get throws
                        // IndexOutOfBoundsException. For example, spinner position 3 reads index
                        // 2, the third id.
                        List<String> list500TopicIds = Arrays.asList(QuoteTopics.getCategory1IdsFor500Topics());
                        Topics500Arr = new ArrayList<String>(list500TopicIds);

                        // position 0 is the spinner's placeholder entry
                        strCategoryId1 = Topics500Arr.get(nSelItem - 1);
                        category1Postion = nSelItem - 1;

                        if (sTop500Topic.length() > 0) {
                            getCategory2TopicsList();
                        }
                    }
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "No Network to Server, Please check your connection...",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        Button famousAuthorReset = (Button) findViewById(R.id.famous_author_Reset);
        famousAuthorReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting every spinner back to position 0 fires their listeners only when the
                // selection actually changes, and each listener ignores position 0, so a reset
                // opens nothing.
                Spinner s500 = (Spinner) findViewById(R.id.spinner500);
                s500.setSelection(0);
                Spinner s100 = (Spinner) findViewById(R.id.spinnerTop100);
                s100.setSelection(0);
                Spinner s500Topics = (Spinner) findViewById(R.id.spinnerTop500Topics);
                s500Topics.setSelection(0);

            }
        });
        famousAuthorReset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                buttonClickEffect(v, event);
                return false;
            }
        });

    }

    /**
     * Scans every network the system reports and returns true if any network of type WIFI or
     * MOBILE is connected. Other network types never count as available.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        boolean blnWifi = false;
        boolean blnMOBILE = false;
        for (NetworkInfo netInfo : info) {

            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    blnWifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    blnMOBILE = true;
        }
        return blnWifi || blnMOBILE;

    }

    /**
     * A new task object is needed for each request, because an AsyncTask instance can execute only
     * once. The empty Context array is not read.
     */
    protected void getCategory2TopicsList() {
        QuoteCategory2Soap Category2Soap = new QuoteCategory2Soap();
        Category2Soap.execute(new Context[]{});
    }

    protected void connect() {
        QuoteSoap t = new QuoteSoap();
        t.execute(new Context[]{});
    }

    /**
     * Fetches the subtopic list for strCategoryId1 off the UI thread, then opens
     * Category2ListActivity with the result and the topic position.
     */
    protected class QuoteCategory2Soap extends AsyncTask<Context, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the request. The dialog cannot be cancelled, so it
            // stays up until onPostExecute or onPause dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Way2Quotes...");
            progressDialog.setMessage("Please wait fetching Information tree from server...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Context... params) {
            try {

                String todayDate = null;
                SoapObject request = null;
                Calendar cal = Calendar.getInstance();

                // time-based request token, also used as input for the password hash
                todayDate = String.format("%03d%02d%02d%02d%02d%02d%02d",
                        cal.get(Calendar.MILLISECOND),
                        cal.get(Calendar.MINUTE),
                        cal.get(Calendar.SECOND),
                        cal.get(Calendar.HOUR),
                        cal.get(Calendar.DAY_OF_YEAR),
                        cal.get(Calendar.DAY_OF_MONTH),
                        cal.get(Calendar.DAY_OF_YEAR));

                String sr = todayDate;
                sr = sr.trim();
                // The same trimmed string is both sent as SearchRequest and hashed for Password,
                // so the two always come from one token.
                String hashPassword = getHashValue(sr);
                request = new SoapObject(NAMESPACE, METHOD_NAME_CATEGORY2);
                request.addProperty("SearchRequest", sr);
                request.addProperty("UserName", "sa");
                request.addProperty("CategoryId1", strCategoryId1);
                request.addProperty("Password", hashPassword);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // This makes ksoap2 write the request in the .NET style, with namespaced
                // parameters.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE httpTransport = new HttpTransportSE(URL);

                httpTransport.debug = true;
                try {
                    // A transport or parse failure is caught here, so the code below sees whatever
                    // bodyIn holds, normally nothing, which leads to the "ServerDown" branch.
                    httpTransport.call(SOAP_ACTION_CATEGORY2, envelope);
                } catch (IOException e) {
                    e.toString();
                } catch (XmlPullParserException e) {
                    e.toString();
                }

                // A body that is not a SoapObject makes this cast throw, and the outer catch turns
                // that into "ServerDown".
                SoapObject result = (SoapObject) envelope.bodyIn;
                String responseXML = null;
                String strTemp = null;

                final String resultTrim = "<Results>";
                final String resultEnd = "</Results>";
                final String resultsNotFound = "<Results />";
                if (result != null) {
                    // Each pass works on the same string, so strTemp ends up running from the
                    // first "<Results>" up to, but not including, the first "</Results>". With
                    // zero properties, responseXML stays null, the indexOf below throws, and the
                    // outer catch returns "ServerDown".
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        responseXML = result.toString();

                        int nIndex = responseXML
                                .indexOf(resultTrim);
                        int nEndIndex = responseXML
                                .indexOf(resultEnd);
                        // A tag must be found after index 0. An empty "<Results />" matches
                        // neither tag, so it falls through to the null result.
                        if (nIndex > 0 && nEndIndex > 0) {
                            strTemp = responseXML
                                    .substring(nIndex,
                                            nEndIndex);
                        }
                    }

                    if (strTemp != null) {
                        // The closing tag was cut off by substring, so it is added back. For
                        // example, "<Results><Q>a</Q>" becomes "<Results><Q>a</Q></Results>".
                        resultXML = strTemp.concat(resultEnd);
                    } else {
                        if (responseXML
                                .indexOf(resultsNotFound) > 0) {
                            resultXML = null;
                        }
                        resultXML = null;
                    }

                } else {
                    resultXML = "ServerDown";
                }

            } catch (Exception e) {
                e.toString();
                resultXML = "ServerDown";
            }

            return resultXML;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Category2ListActivity is started for every result, including null and "ServerDown",
            // so that activity has to tell the three cases apart.
            msgResponse = result;
            Intent intent = new Intent(getApplicationContext(),Category2ListActivity.class);
            intent.putExtra("msgResponse", msgResponse);
            intent.putExtra("POSITION",category1Postion);
            intent.putExtra("CATEGORYID1",strCategoryId1);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        /**
         * Returns the string with Hash value...
         */
        protected String getHashValue(String s) {
            String d = s;
            d = d.concat("SALT_PLACEHOLDER");
            Integer hash = 7;
            for (int i = 0; i < d.length(); i++) {
                if (i > 1) {
                    if (i % 2 == 0) {
                        hash = hash * 17 + d.charAt(i);
                    } else {
                        hash = hash / 13 + d.charAt(i);
                    }
                }
            }

            return hash.toString();
        }
    }

    /**
     * Fetches the quotes for strCategoryId2 and strMsgType off the UI thread, then opens
     * TopQuotesResultsActivity with the extracted XML.
     */
    protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Way2Quotes...");
            progressDialog.setMessage("Please wait fetching messages from server...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Context... params) {
            try {
                // The whole parameter XML is both the search request and the input to the hash.
                // Only the ParameterId 7 and 9 values change between calls, and connect runs only
                // after strCategoryId2 has been set to a non-null id.
                String sr = "<Parameters>"
                        + "<Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
                        + "<Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" />"
                        + "<Parameter ParameterId=\"7\" value=\"" + strCategoryId2 + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
                        + "<Parameter ParameterId=\"9\" value=\"" + strMsgType + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" />"
                        + "</Parameters>";
                sr = sr.trim();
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
                    // Failures are caught as in QuoteCategory2Soap, and bodyIn decides the outcome
                    // below.
                    httpTransport.call(SOAP_ACTION, envelope);
                } catch (IOException e) {
                    e.toString();
                } catch (XmlPullParserException e) {
                    e.toString();
                }

                SoapObject result = (SoapObject) envelope.bodyIn;
                String responseXML = null;
                String strTemp = null;

                final String resultTrim = "<Results>";
                final String resultEnd = "</Results>";
                final String resultsNotFound = "<Results />";
                if (result != null) {
                    // Same extraction as in QuoteCategory2Soap: the first Results block with its
                    // closing tag added back, null when there is none, and "ServerDown" when there
                    // is no body.
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        responseXML = result.toString();

                        int nIndex = responseXML
                                .indexOf(resultTrim);
                        int nEndIndex = responseXML
                                .indexOf(resultEnd);
                        if (nIndex > 0 && nEndIndex > 0) {
                            strTemp = responseXML
                                    .substring(nIndex,
                                            nEndIndex);
                        }
                    }

                    if (strTemp != null) {
                        resultXML = strTemp.concat(resultEnd);
                    } else {
                        if (responseXML
                                .indexOf(resultsNotFound) > 0) {
                            resultXML = null;
                        }
                        resultXML = null;
                    }

                } else {
                    resultXML = "ServerDown";
                }

            } catch (Exception e) {
                e.toString();
                resultXML = "ServerDown";
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            return resultXML;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(String result) {


            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // sfamous100 is read when the task completes, not when it started, so a later
            // author-spinner pick changes the TOPQUOTES extra. If it is empty, no activity opens.
            Intent intent = new Intent(getApplicationContext(),TopQuotesResultsActivity.class);
            String bundleTopQuotes = sfamous100;

            if (sfamous100.length() > 0) {
                intent.putExtra("TOPQUOTES", bundleTopQuotes);
                // The result may be null or "ServerDown", and the next activity receives it
                // unchanged.
                intent.putExtra("msgResponse", result);
                intent.putExtra("MSGTYPE", strMsgType);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        /**
         * Returns the string with Hash value...
         */
        protected String getHashValue(String s) {
            // Same arithmetic as the QuoteCategory2Soap hash, applied here to the parameter XML.
            String d = s;
            d = d.concat("SALT_PLACEHOLDER");
            Integer hash = 7;
            for (int i = 0; i < d.length(); i++) {
                if (i > 1) {
                    if (i % 2 == 0) {
                        hash = hash * 17 + d.charAt(i);
                    } else {
                        hash = hash / 13 + d.charAt(i);
                    }
                }
            }

            return hash.toString();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner that onPause paused.
        adView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adView.pause();
        // Dismissing the dialog and clearing the field makes a later onPostExecute skip its
        // dismiss. The running task still finishes and still starts its next activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * While the view is pressed, its background gets a MULTIPLY color filter. The filter is
     * cleared on release and also on cancel, so it does not stay when the gesture is taken away.
     * Other actions leave it as it is.
     */
    protected void buttonClickEffect(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.getBackground().setColorFilter(0x77000000,
                        PorterDuff.Mode.MULTIPLY);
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
     * Appends "*" to the given text and opens FamousSearchActivity with it as fauthornames. For
     * example, "Name" becomes "Name*". CLEAR_TOP brings back an existing instance instead of
     * stacking a new one.
     */
    protected void famousauthornames(String s) {

        Intent intent = new Intent(getApplicationContext(),
                FamousSearchActivity.class);

        String d = s;
        d = d.concat("*");
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fauthornames", d);
        startActivity(intent);
    }
}
