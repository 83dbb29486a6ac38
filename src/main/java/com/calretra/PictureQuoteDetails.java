/*
 * Shows one entry from a set of quotes passed in as parallel arrays of ids, texts, authors and
 * picture URLs, and lets the user step through the set. onCreate reads the arrays and extras,
 * wires the buttons and the share menu, then calls showQuote. showQuote fills the text, refreshes
 * the favourite star from the database and starts DownloadImageTask for the picture; next,
 * previous and swipes all go back through it. The next-50 button advances the static page counter
 * in QuoteHelper, runs QuoteSoap off the UI thread and hands the raw response to resultsActivity.
 */
package com.calretra;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.IconContext;
import com.lansato.QuoteHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;


/*
 * Picture-quote details (written for the missing class, modelled on SMSDetails): the picture of a
 * quote (its FILEPATHNAME) with the text and author; previous/next and swipe, favourite star, share,
 * and "next 50" into the results list. YouTubeVideoQuoteDetails reuses it for video quotes.
 */
public class PictureQuoteDetails extends Activity implements SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Service method, endpoint, action and namespace used by QuoteSoap to fetch the next page.
	 */
	private static final String METHOD_NAME = "GetSessionLimitedBooksList";
	private static final String URL = "http://soap-backend.example/QuoteService/Service.asmx";
	private static final String SOAP_ACTION = "http://service-ns.example/GetSessionLimitedBooksList";
	private static final String NAMESPACE = "http://service-ns.example/";
	/**
	 * Dialog id of the share menu; onCreateDialog builds that dialog from iconContext when
	 * showDialog is called with this id.
	 */
	private final int CONTEXT_MENU_ID = 0;
	private final int MENU_ITEM_1_ACTION = 1;
	private final int MENU_ITEM_2_ACTION = 2;
	private final int MENU_ITEM_3_ACTION = 3;
	private IconContext iconContext = null;
	private SimpleGestureFilter detector;
	public ProgressDialog progressDialog;
	// what differs for video quotes (set by YouTubeVideoQuoteDetails)
	String strTopicKey = "sessionPQTOPIC";
	Class<?> resultsActivity = PictureQuotesResultsActivity.class;
	TextView desc, author, quoteNo;
	ImageView pictureQuoteImage, imageView, icon;
	ImageButton nextButton, preButton, next50Button;
	DatabaseHelper helperId;
	/**
	 * objLen, Auth, Quot and FilePath are parallel and indexed by nCurrQuotePos; objLen.length
	 * serves as the count for all four.
	 */
	int[] objLen;
	String[] Auth, Quot, FilePath;
	/**
	 * nPageNum holds the page requested by the last next-50 tap and is read by QuoteSoap's
	 * background thread.
	 */
	int nCurrQuotePos = 0, nPageNum;
	String strTopic, strCategory2Topic, strCategoryId1, strCategoryId2, strMsgType;
	String strTextAlignment, strSavable, strMaxFreeMsgs, strTotalMsgs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.picturequotedetails);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		detector = new SimpleGestureFilter(this, this);
		helperId = new DatabaseHelper(this);

		// 0 means no colour has been picked yet, so quote text defaults to white.
		if (ColorDialogPreference.color == 0) {
			ColorDialogPreference.color = Color.rgb(255, 255, 255);
		}

		Bundle bundle = getIntent().getExtras();
		objLen = bundle.getIntArray("Length");
		Auth = bundle.getStringArray("AuthLength");
		Quot = bundle.getStringArray("QutLength");
		FilePath = bundle.getStringArray("FilePathLength");
		strTopic = bundle.getString(strTopicKey);
		strCategory2Topic = bundle.getString("sessionCategoryTOPIC");
		strCategoryId1 = bundle.getString("CATEGORYID1");
		strCategoryId2 = bundle.getString("CATEGORYID2");
		strMsgType = bundle.getString("MSGTYPE");
		strTextAlignment = bundle.getString("TEXTALIGNMENT");
		strSavable = bundle.getString("ISSAVABLE");
		strMaxFreeMsgs = bundle.getString("MAXFREEMSGS");
		strTotalMsgs = bundle.getString("TOTALMSGS");
		nCurrQuotePos = bundle.getInt("POSITION", 0); //a String "0" from PictureQuotesListActivity reads as 0

		desc = (TextView) findViewById(R.id.textView1);
		author = (TextView) findViewById(R.id.textView2);
		quoteNo = (TextView) findViewById(R.id.textQuoteNo);
		pictureQuoteImage = (ImageView) findViewById(R.id.pictureQuoteView);
		imageView = (ImageView) findViewById(R.id.imageView1);
		icon = (ImageView) findViewById(R.id.icon);
		nextButton = (ImageButton) findViewById(R.id.imageButtonn2);
		preButton = (ImageButton) findViewById(R.id.imageButtonp1);
		next50Button = (ImageButton) findViewById(R.id.imageBtnNext50);

		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// Favourite toggle: if the shown quote is already saved, it is deleted and the star
		// emptied. Otherwise it is saved under its objLen id, unless checkId already returns more
		// than 50 rows.
		imageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Cursor c = findFavourite();
				Cursor c1 = helperId.checkId();
				if (c.moveToFirst()) {
					helperId.deleteEntry(c.getInt(0));
					imageView.setImageResource(R.drawable.sstar);
				}
				else if (c1.getCount() > 50) {
					Toast.makeText(getApplicationContext(), "You can save maximum of 50 messages in free version", Toast.LENGTH_SHORT).show();
				}
				else {
					helperId.createEntry(objLen[nCurrQuotePos], desc.getText().toString(), author.getText().toString());
					imageView.setImageResource(R.drawable.star);
				}
				c.close();
				c1.close();
			}
		});
		// ISSAVABLE "0" hides the star; the same flag makes showQuote render the quote text as
		// HTML.
		if (Integer.parseInt(strSavable) == 0) {
			imageView.setVisibility(View.INVISIBLE);
		}

		// Share menu with three actions, shown as a dialog from the share icon.
		iconContext = new IconContext(this, CONTEXT_MENU_ID);
		iconContext.addItem(getResources(), "SMS/Skype/WhatsUp/Share", R.drawable.ic_1, MENU_ITEM_1_ACTION);
		iconContext.addItem(getResources(), "Copy to Clipboard", R.drawable.ic_2, MENU_ITEM_2_ACTION);
		iconContext.addItem(getResources(), "Facebook", R.drawable.ic_3, MENU_ITEM_3_ACTION);
		iconContext.setOnClickListener(new IconContext.IconContextMenuOnClickListener() {
			@Override
			public void onClick(int menuId) {
				// The shared text is built from what is currently displayed, as "quote - author".
				String strMsg = desc.getText().toString() + " - " + author.getText().toString();
				switch (menuId) {
				case MENU_ITEM_1_ACTION: //Send to message or Skype
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, strMsg);
					intent.setType("text/plain");
					startActivity(intent);
					break;
				case MENU_ITEM_2_ACTION: //Copy to Clipboard
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(strMsg);
					// The toast echoes the clipboard contents as confirmation.
					Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
					break;
				case MENU_ITEM_3_ACTION: //Facebook
					// The third action passes the quote, author and statusUpdate 1 to
					// SharingMsgNew.
					Intent p = new Intent(getApplicationContext(), SharingMsgNew.class);
					p.putExtra("famousQuote", desc.getText().toString());
					p.putExtra("famousAuthor", author.getText().toString());
					p.putExtra("statusUpdate", 1);
					startActivity(p);
					break;
				}
			}
		});
		icon.setImageResource(R.drawable.share);
		icon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(CONTEXT_MENU_ID);
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				OnMoveNext();
			}
		});
		preButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				OnMovePrevious();
			}
		});

		// Enabled only for sets of 50 or more entries.
		next50Button.setEnabled(objLen.length >= 50);
		next50Button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isNetworkAvailable()) {
					// The page number advances before the request, e.g. from 1 to 2, and the
					// static counter keeps the new value even if the request fails.
					nPageNum = nextSearchPage();
					new QuoteSoap().execute();
				}
				else {
					Toast.makeText(getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
				}
			}
		});

		// All seven tappable views get the press-darkening effect.
		for (View v : new View[] { imageButton, imgBtnW2Q, imageView, icon, nextButton, preButton, next50Button })
			v.setOnTouchListener(clickEffect);

		showQuote(nCurrQuotePos);
	}

	/**
	 * Pre-increment on the static counter: the value returned is the new page, and it persists
	 * across instances of this screen.
	 */
	int nextSearchPage() {
		return ++QuoteHelper.pictureQuotesSearchPageNum;
	}

	void showPicture(int position) {
		// The old bitmap is cleared first, so the previous quote's picture is not shown while the
		// new one loads.
		pictureQuoteImage.setImageBitmap(null);
		new DownloadImageTask().execute(FilePath[position]);
	}

	void showQuote(int position) {
		// Stored first, so navigation and the download callback both refer to the quote now being
		// shown.
		nCurrQuotePos = position;
		if (Integer.parseInt(strSavable) == 0) {
			desc.setText(Html.fromHtml(Quot[position]));
		}
		else {
			desc.setText(Quot[position]);
		}
		author.setText(Auth[position]);
		desc.setTextColor(ColorDialogPreference.color);
		author.setTextColor(ColorDialogPreference.color);
		desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		// A size of 0.0 means none was chosen, so the layout's default text size stays.
		if (QuoteHelper.size != 0.0f) {
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
		}
		// TEXTALIGNMENT "2" centres the quote, and any other number left-aligns it.
		desc.setGravity(Integer.parseInt(strTextAlignment) == 2 ? Gravity.CENTER : Gravity.LEFT);
		// One-based counter, e.g. position 0 of 25 rows reads "1/25".
		quoteNo.setText(String.format("%d/%d", (position + 1), objLen.length));

		// The star is filled when checkdata finds a row. This must run after desc and author are
		// set, because findFavourite reads them.
		Cursor c = findFavourite();
		imageView.setImageResource(c.getCount() > 0 ? R.drawable.star : R.drawable.sstar);
		c.close();
		showPicture(position);
	}

	// saved quotes are looked up by the first half of their text and the author
	Cursor findFavourite() {
		String strQuote = desc.getText().toString();
		// E.g. a 40-character quote is matched on its first 20 characters; a one-character quote
		// gives an empty prefix.
		return helperId.checkdata(strQuote.substring(0, strQuote.length() / 2), author.getText().toString());
	}

	void OnMoveNext() {
		// With MAXFREEMSGS "10", positions 0 to 8 can move on, and from position 9 (the tenth
		// quote) only the upgrade toast shows. With "0" the only limit is the end of the arrays.
		if (Integer.parseInt(strMaxFreeMsgs) != 0 && nCurrQuotePos >= (Integer.parseInt(strMaxFreeMsgs) - 1)) {
			Toast.makeText(getApplicationContext(), "Please upgrade to full version for unlimited messages", Toast.LENGTH_LONG).show();
		}
		else if (nCurrQuotePos + 1 < objLen.length) {
			showQuote(nCurrQuotePos + 1);
		}
		else {
			Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
		}
	}

	void OnMovePrevious() {
		if (nCurrQuotePos == 0) {
			Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
		}
		else {
			showQuote(nCurrQuotePos - 1);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Every touch is fed to the gesture filter before normal dispatch, so swipes are seen over
		// the buttons and text too, while those views still get the event.
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {
			// A left swipe acts like next and a right swipe like previous, with the same limits as
			// the buttons.
			case SimpleGestureFilter.SWIPE_LEFT:
				OnMoveNext();
				break;
			case SimpleGestureFilter.SWIPE_RIGHT:
				OnMovePrevious();
				break;
		}
	}

	@Override
	public void onDoubleTap() {
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == CONTEXT_MENU_ID)
			return iconContext.createMenu("Share Quote");
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissed on pause so the dialog does not outlive the visible screen; this is why
		// onPostExecute checks for null.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * True when any network whose type name is WIFI or MOBILE is connected; other network types
	 * count as offline.
	 */
	private boolean isNetworkAvailable() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo ni : connectivityManager.getAllNetworkInfo()) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	View.OnTouchListener clickEffect = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent m) {
			// Cast to ImageView because this listener is attached both to plain image views and to
			// image buttons.
			ImageView view = (ImageView) v;
			if (m.getAction() == MotionEvent.ACTION_DOWN)
				view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			else if (m.getAction() == MotionEvent.ACTION_UP || m.getAction() == MotionEvent.ACTION_CANCEL)
				view.getDrawable().clearColorFilter();
			view.invalidate();
			return false;
		}
	};

	// loads the picture off the UI thread, like the card activities
	protected class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {
		String strURL;

		@Override
		protected Bitmap doInBackground(String... params) {
			// The URL is kept in the task so onPostExecute can tell whether the user moved to
			// another quote during the download.
			strURL = params[0];
			try {
				HttpURLConnection httpConn = (HttpURLConnection) new java.net.URL(strURL).openConnection();
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				// Only HTTP 200 produces a bitmap; other status codes and exceptions return null,
				// and decodeStream itself returns null for undecodable data.
				if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = httpConn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					return bitmap;
				}
			} catch (Exception e) {
				Log.e("PictureQuoteDetails", "Picture download failed: " + strURL, e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A result for a quote the user has already left is dropped; a null result leaves the
			// cleared image blank.
			if (strURL.equals(FilePath[nCurrQuotePos])) //still the quote on screen
				pictureQuoteImage.setImageBitmap(result);
		}
	}

	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {
		@Override
		protected void onPreExecute() {
			// A non-cancellable spinner covers the request until onPostExecute or onPause
			// dismisses it.
			progressDialog = new ProgressDialog(PictureQuoteDetails.this);
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null)
				progressDialog.dismiss();

			// The results screen receives the raw response as msgResponse plus every extra this
			// screen got, so it keeps the same category and limits.
			Intent intent = new Intent(getApplicationContext(), resultsActivity);
			intent.putExtra("msgResponse", result);
			intent.putExtra(strTopicKey, strTopic);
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
			// Parameter 7 carries CATEGORYID2, 9 the message type and 100 the page, e.g. page 2
			// sends value="2"; parameters 3 and 4 go with empty values.
			String sr = "<Parameters><Parameter ParameterId=\"3\" value=\""
			        + "\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\""
			        + "\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"7\" value=\""
			        + strCategoryId2
			        + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /><Parameter ParameterId=\"9\" value=\""
			        + strMsgType
			        + "\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /> <Parameter ParameterId=\"100\" value=\""
			        + nPageNum
			        + "\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /></Parameters>";
			// The blocking service call runs here on the background thread, and its string result
			// goes to onPostExecute.
			return QuoteHelper.callService(URL, NAMESPACE, METHOD_NAME, SOAP_ACTION, sr, null);
		}
	}
}
