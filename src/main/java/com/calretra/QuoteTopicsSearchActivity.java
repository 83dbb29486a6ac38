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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Quote topics (written for the missing class, modelled on AuthorCountriesActivity and
 * AuthorsByCountryActivity): lists the topics, fetches the quotes of the selected topic
 * (ParameterId 6) and opens QuotesSearchActivity with sessionFrom "4".
 */
public class QuoteTopicsSearchActivity extends Activity implements AdapterView.OnItemClickListener {

	private static final String SOAP_ACTION = "http://quotes.example/GetBooksList";
	private static final String METHOD_NAME = "GetBooksList";
	private static final String NAMESPACE = "http://quotes.example/";
	private static final String URL = "http://service.example/QuoteService/Service.asmx";
	// the topics the server's messages carry in their topic field
	static final String[] topics = { "Love", "Life", "Friendship", "Success", "Wisdom", "Happiness", "Hope", "Courage" };
	public ProgressDialog progressDialog;
	public String resultXML;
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
		for (int i = 0; i < topics.length; i++)
			oneRowItem.add(new OneRowItem(R.drawable.famous, topics[i]));

		topicsListView = (ListView) findViewById(R.id.imagelistview);
		topicsListView.setAdapter(new ImageListViewOneHeaderAdapter(this, R.layout.imagelist_oneheaderitem, oneRowItem));
		topicsListView.setOnItemClickListener(this);
	}

	View.OnTouchListener clickEffect = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent motionEvent) {
			ImageButton imageButton = (ImageButton) view;
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				imageButton.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
				imageButton.getDrawable().clearColorFilter();
			imageButton.invalidate();
			return false;
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		strTopic = topics[position];
		QuoteHelper.topicSearchPageNum = 1;
		if (isNetworkAvailable())
			new QuoteSoap().execute();
		else
			Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
	}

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
			Intent intent = new Intent(getApplicationContext(), QuotesSearchActivity.class);
			intent.putExtra("msgResponse", result);
			intent.putExtra("sessionTopic", strTopic);
			intent.putExtra("sessionFrom", "4");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
		protected String doInBackground(Context... params) {
			resultXML = null;
			try {
				// the request Detail sends for sessionFrom 4
				String sr = "<Parameters><Parameter ParameterId=\"3\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"6\" value=\""+TextUtils.htmlEncode(strTopic)+"\" searchParam=\"True\" displayParam=\"False\" operator=\"CONTAINS\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.topicSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
				sr = sr.trim();

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("Password", getHashValue(sr));

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
				SoapObject result = (SoapObject) envelope.bodyIn;

				if (result != null) {
					String strXML = result.toString();
					int nIndex = strXML.indexOf("<Results>");
					int nEndIndex = strXML.indexOf("</Results>");
					if (nIndex > 0 && nEndIndex > 0)
						resultXML = strXML.substring(nIndex, nEndIndex).concat("</Results>");
				} else {
					resultXML = "ServerDown";
				}
			} catch (Exception e) {
				e.toString();
			}
			return resultXML;
		}

		/*
		 * This is used for hash password.
		 */
		protected String getHashValue(String s) {
			s = s.concat("4191");
			Integer nHashCode = 7;
			for (int i = 0; i < s.length(); i++) {
				if (i > 1) {
					if (i % 2 == 0)
						nHashCode = (nHashCode.intValue() * 17) + s.charAt(i);
					else
						nHashCode = (nHashCode / 13) + s.charAt(i);
				}
			}
			return nHashCode.toString();
		}
	}
}
