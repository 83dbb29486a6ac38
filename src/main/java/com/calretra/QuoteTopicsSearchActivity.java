/*
 * Lists a fixed set of topics. On a tap, it fetches the first page of quotes for that topic from
 * the web service and opens QuotesSearchActivity with the raw response. onItemClick stores the
 * chosen topic in strTopic and resets QuoteHelper's topic page counter to 1 before starting
 * QuoteSoap, whose doInBackground builds its request from that state. progressDialog is shared
 * between the task and onPause.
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
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.OneRowItem;
import com.lansato.QuoteHelper;

import java.util.ArrayList;
import java.util.List;


/*
 * Quote topics (written for the missing class, modelled on AuthorCountriesActivity and
 * AuthorsByCountryActivity): lists the topics, fetches the quotes of the selected topic
 * (ParameterId 6) and opens QuotesSearchActivity with sessionFrom "4".
 */
public class QuoteTopicsSearchActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Action, method, namespace and endpoint used by QuoteSoap.
	 */
	private static final String SOAP_ACTION = "http://quotes.example/GetBooksList";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String NAMESPACE = "http://quotes.example/";
	private static final String URL = "http://service.example/QuoteService/Service.asmx";
	// the topics the server's messages carry in their topic field
	static final String[] topics = { "Love", "Life", "Friendship", "Success", "Wisdom", "Happiness", "Hope", "Courage" };
	/**
	 * Created in onPreExecute and cleared in onPause; onPostExecute checks for null because the
	 * screen may pause while the request runs.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Topic of the last tapped row, read by QuoteSoap on its background thread and passed on as
	 * sessionTopic.
	 */
	String strTopic;
	ListView topicsListView = null;
	List<OneRowItem> oneRowItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		imageButton.setOnTouchListener(clickEffect);

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		imgBtnW2Q.setOnTouchListener(clickEffect);

		oneRowItem = new ArrayList<OneRowItem>();
		// One row per topic, in array order and with the same icon, so a list position is also an
		// index into topics.
		for (int i = 0; i < topics.length; i++)
			oneRowItem.add(new OneRowItem(R.drawable.famous, topics[i]));

		topicsListView = (ListView) findViewById(R.id.imagelistview);
		// The one-header adapter shows only the icon and title, since topics have no description.
		topicsListView.setAdapter(new ImageListViewOneHeaderAdapter(this, R.layout.imagelist_oneheaderitem, oneRowItem));
		topicsListView.setOnItemClickListener(this);
	}

	View.OnTouchListener clickEffect = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent motionEvent) {
			ImageButton imageButton = (ImageButton) view;
			// Darkens the pressed button and restores it on up or cancel; returning false lets the
			// click still fire.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				imageButton.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
				imageButton.getDrawable().clearColorFilter();
			imageButton.invalidate();
			return false;
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// Position indexes topics directly, because the rows were built from topics in order.
		strTopic = topics[position];
		// Every new topic search starts from page 1.
		QuoteHelper.topicSearchPageNum = 1;
		// Without a connected WIFI or MOBILE network, only a toast shows and no request is made.
		if (isNetworkAvailable())
			new QuoteSoap().execute();
		else
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
	}

	/**
	 * Counts only networks whose type name is WIFI or MOBILE, and only when connected.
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
		// Keeps the spinner from outliving the paused screen.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Fetches the quotes of the selected topic from the web service
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			// A non-cancellable spinner blocks the list until the response arrives.
			progressDialog = new ProgressDialog(QuoteTopicsSearchActivity.this);
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// The response goes on unparsed, so a null or failed result still opens the next
			// screen, which must cope with it.
			Intent intent = new Intent(getApplicationContext(), QuotesSearchActivity.class);
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionTopic", strTopic);
			intent.putExtra("sessionFrom", "4");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
		protected String doInBackground(Context... params) {
			// the request Detail sends for sessionFrom 4
			String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"6\" value=\""+TextUtils.htmlEncode(strTopic)+"\" searchParam=\"True\" displayParam=\"False\" operator=\"CONTAINS\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.topicSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
			// The topic is HTML-encoded so characters such as & or quotes cannot break the XML
			// attribute, e.g. "R&D" is sent as "R&amp;D". Parameter 6 matches topics with
			// CONTAINS, and 100 carries the page number.
			return QuoteHelper.callService(URL, NAMESPACE, METHOD_NAME, SOAP_ACTION, sr, null);
		}
	}
}
