/*
 * Shows one quote at a time from a list handed over in the launching intent's extras, and lets the
 * user move through it with arrow buttons, a spinner or horizontal swipes. Every move finds the
 * current quote id in the id array, shows the quote and author at that index, updates the
 * "n/total" label and the spinner, and asks the local database whether the quote is already saved
 * so the star icon matches. The star saves or removes the shown quote, the share icon offers a
 * send intent, the clipboard or a posting screen, and the next-page button runs a SOAP request and
 * passes the reply to the search results screen. Text color, typeface style and size come from
 * static values in ColorDialogPreference and QuoteHelper, which onCreate and onResume reapply.
 */
package com.calretra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lansato.QuoteHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements the gesture listener so the SimpleGestureFilter created in onCreate can call back
 * onSwipe and onDoubleTap for touches routed to it by dispatchTouchEvent.
 */
public class Detail extends Activity implements SimpleGestureFilter.SimpleGestureListener{
	TextView desc;
	TextView author;
	TextView quoteNo;
	ImageButton next;
	ImageButton previous;
	/**
	 * Cursor slot reused by every saved-state lookup; each path that fills it closes it again
	 * before returning.
	 */
	Cursor c;
	DatabaseHelper helperId;
	Bundle bundle;
	/**
	 * Quote ids from the "Length" extra; objLen, Auth and Quot are parallel, so index j in each
	 * describes the same entry.
	 */
	int[] objLen;
	int size;
	String[] Auth;
	String[] Quot;
	ImageView imageView;
	ImageButton preButton;
	ImageButton nextButton;
	ImageView icon;
	ImageView cardimagetypeopen;
	ImageView imageAlignment;
	ImageButton next50Button;
	private static final String NAMESPACE = "http://msgservice.example/";
	private static final String URL = "http://backend.example/QuoteService/Service.asmx";
	private static final String SOAP_ACTION = "http://msgservice.example/GetSessionLimitedBooksList";
	private static final String METHOD_NAME = "GetSessionLimitedBooksList";
	public ProgressDialog progressDialog;
	private static final int menu1 = Menu.FIRST;
	private static final int menu2 = Menu.FIRST + 1;
	public String resultXML;
	public String res = null;
	final Context context = this;
	/**
	 * Id passed to createEntry when the star saves a quote; the save handler copies temp into it
	 * first so it matches the quote on screen.
	 */
	int nSelectedQuoteID = 0;
	int fid;
	/**
	 * Id of the quote currently shown; the next and previous paths search objLen for this value to
	 * learn the current index, so it must always be one of the ids in objLen.
	 */
	int temp;
	public String sessionData,sessionData1,sessionData2;
	String sessionCk1,sessionCk2;
	String sessionCONSTANT1="",sessionCONSTANT2="",sessionCONSTANT3="";
	/**
	 * Parsed from the "sessionFrom" extra and chooses which search values are read, which page
	 * counter is advanced and which request QuoteSoap builds: 1, 2, 3 and 4 are the only values
	 * handled.
	 */
	int sessionFromActivity = 0;
	/**
	 * "1" means left-aligned text and "2" centered; kept as a string and parsed each time it is
	 * compared.
	 */
	public String strTextAlignment = null;
	/**
	 * Zero-based index of the shown quote, used for the "n/total" label and the spinner selection.
	 */
	int nCurrQuotePos = 0;
	Spinner spinQuoteAuthor;
	String strSessionTopic,strSessionAuthorByCountry,strSessionAuthorName;
	public String strSessionMsgType;
	String desc1;
	String author1;
	AdView adView=null;
	private com.google.android.gms.ads.InterstitialAd w2qInterstitialAd;
	private SimpleGestureFilter detector;
	private Context mainContext;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView or the platform throws; the
		// custom title layout itself is installed by setFeatureInt further down, after the content
		// view exists.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.famdisplay);
		adView = (AdView)  this.findViewById(R.id.adViewBannerQuotes);

		// Start loading the ad in the background.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The filter only sees events that dispatchTouchEvent forwards to it, which is what makes
		// swipes work over the whole screen.
		detector = new SimpleGestureFilter(this,this);
		strTextAlignment="2";
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		mainContext = this;
		imageView = (ImageView) findViewById(R.id.imageView1);
		icon = (ImageView) findViewById(R.id.icon);
		nextButton=(ImageButton) findViewById(R.id.imageButtonn2);
		preButton=(ImageButton) findViewById(R.id.imageButtonp1);
		next50Button=(ImageButton) findViewById(R.id.imageBtnNext50);
		spinQuoteAuthor=(Spinner)findViewById(R.id.spinnerQuoteAuthor);
		quoteNo=(TextView)findViewById(R.id.textQuoteNo);
		// A stored color of 0 is treated as never set and replaced by opaque white, so text is
		// visible before the user picks a color.
		if(ColorDialogPreference.color==0)
		{
			ColorDialogPreference.color= Color.rgb(255, 255, 255);
			
		}
		cardimagetypeopen = (ImageView) findViewById(R.id.icon1);
		cardimagetypeopen.setImageResource(R.drawable.smilegreeting);
		cardimagetypeopen.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				// Card screens need a connection; the quote and author are joined with a newline
				// and sent as the "fq" extra.
				boolean b =isNetworkAvailable();

				if(b==true)
				{
					Intent intent = new Intent(getApplicationContext(), CardItemActivity.class);
					String d=desc.getText().toString()+"\n"+author.getText().toString();
					intent.putExtra("fq", d);
					startActivity(intent);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Internet connection to display cards", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Returning false leaves the event unconsumed, so the click listener above still fires;
		// the touch listener only adds the pressed-state tint.
		cardimagetypeopen.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imageviewClickEffect(v, event);
                return false;
            }
        });
		
		// Loaded once here; OnMoveNext shows it when a swipe lands on a position divisible by
		// five, and requests a new ad if none is loaded then.
		w2qInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this); 
        w2qInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        w2qInterstitialAd.setAdListener(new AdListener() {
        	
        	@Override
        	public void onAdLoaded(){
        		
        	}
        	@Override
        	public void onAdFailedToLoad(int errorCode){
        		
        	}
         });

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        w2qInterstitialAd.loadAd(adRequestInterstitial);
		helperId=new DatabaseHelper(this);
		bundle = this.getIntent().getExtras();
		// The arrays allocated from "Size" are replaced by the ones read from the extras just
		// after, so the real list length is that of the "Length" array.
		size= bundle.getInt("Size");
		objLen=new int[size];
		Auth=new String[size];
		Quot=new String[size];
		objLen=bundle.getIntArray("Length");

		Auth=bundle.getStringArray("AuthLength");
		Quot=bundle.getStringArray("QutLength");
		// The source code and the "ID" extra arrive as strings; Integer.parseInt throws
		// NumberFormatException on null or non-numeric text, which stops onCreate.
		sessionFromActivity = Integer.parseInt(bundle.getString("sessionFrom"));
		nCurrQuotePos = bundle.getInt("POSITION",0);
		// The next-page button is enabled only when the current list holds at least 50 entries,
		// e.g. 50 enables it and 49 disables it.
		if(objLen.length<50)
			next50Button.setEnabled(false);
		else
			next50Button.setEnabled(true);
		// Only the values for the given source are read; QuoteSoap sends them back to the server
		// and forwards them to the results screen unchanged apart from trimming.
		if(sessionFromActivity==1)
		{
			sessionData = bundle.getString("sessionSearchText1");
			sessionData1 = bundle.getString("sessionSearchText2");
			sessionData2 = bundle.getString("sessionSearchTextAuthorName");
			sessionCk1 = bundle.getString("sessionCK1");
			sessionCk2 = bundle.getString("sessionCK2");			
			sessionCONSTANT1 = bundle.getString("sessionConstant1");
			sessionCONSTANT2 = bundle.getString("sessionConstant2");
			sessionCONSTANT3 = bundle.getString("sessionConstant3");	
			strSessionMsgType= bundle.getString("sessionMsgType");
		}
		else if(sessionFromActivity==2)
		{
			strSessionAuthorName= bundle.getString("sessionAuthorName");
		}
		else if(sessionFromActivity==3)
		{
			strSessionAuthorByCountry= bundle.getString("sessionAuthorByCountry");
		}
		else if(sessionFromActivity==4)
		{
			strSessionTopic= bundle.getString("sessionTopic");
		}
		int currentQuote = Integer.parseInt(bundle.getString("ID"));
		nSelectedQuoteID = currentQuote;
		// Finds the entry whose id equals the "ID" extra and checks whether it is saved; the
		// lookup key is the first half of the quote text plus the author, e.g. an 11-character
		// quote gives its first 5 characters because length/2 rounds down.
		for(int j=0;j<objLen.length;j++)
		{
			if(objLen[j]==currentQuote)
			{
				if(j < objLen.length)
				{
					String strQuote=Quot[j];						

					strQuote = strQuote.substring(0, strQuote.length()/2);
					c=helperId.checkdata(strQuote, Auth[j]);
				}
			}
		}
	    List<String> listTrimQuotes = new ArrayList<String>();
	    List<String> listQuotes = Arrays.asList(Quot);
	    List<String> listQuotesPart = new ArrayList<String>();		    
		List<String> listAuths = Arrays.asList(Auth);
		List<String> listAuthsPart = new ArrayList<String>();
		// Builds one spinner label per quote: the quote cut to 20 characters, then " - " and the
		// author, with the whole label capped at 50, e.g. a 35-character quote and a 40-character
		// author give 20+3+40=63 characters cut to 50. Auth must have at least as many entries as
		// Quot or get(i) throws.
		for (int i=0; i<listQuotes.size(); i++)
	    {
	        String tempQuote = listQuotes.get(i);
	        String tempAuthor = listAuths.get(i);
	        String strQuoteAuthor;
	        
	        if(tempQuote.length() >20)
		        strQuoteAuthor = tempQuote.substring(0,20)+" - " +tempAuthor;
	        else
	        	strQuoteAuthor = tempQuote+" - " +tempAuthor;
	        	
	        if(strQuoteAuthor.length() >50)
	        	listTrimQuotes.add(strQuoteAuthor.substring(0,50));
	        else
	        	listTrimQuotes.add(strQuoteAuthor);
	    }
		ArrayAdapter<String> quotesAdapter = 
		        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 					
						listTrimQuotes);	    
		quotesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		spinQuoteAuthor.setAdapter(quotesAdapter);
		spinQuoteAuthor.setSelection(nCurrQuotePos);
		// Picking a label redraws the quote at that index through spinnerSelectQuote, which also
		// moves temp so the arrow buttons continue from there.
		spinQuoteAuthor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {				
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				spinnerSelectQuote(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
	    });
		//checking for saved and unsaved
		if (c != null && c.getCount() > 0) {

			// star marks a saved quote and sstar an unsaved one; the same mapping is used by every
			// navigation path and by the save toggle.
			imageView.setImageResource(R.drawable.star);
			c.close();
		} else {
			if (c != null)
				c.close();

			imageView.setImageResource(R.drawable.sstar);			
		}	
		if (bundle != null) {
			desc = (TextView) findViewById(R.id.textView1);
			author = (TextView) findViewById(R.id.textView2);				
			// The first text shown comes from the "DESC" and "AUTHOR" extras, not from the arrays;
			// later moves read Quot and Auth.
			desc.setText(bundle.getString("DESC"));
			author.setText(bundle.getString("AUTHOR"));			
			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			// The label is one-based, e.g. position 0 in a list of 120 shows "1/120".
			String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
			quoteNo.setText(strQuoteNo);
			
			//Decide the font size of text
			if(QuoteHelper.size!=0.0F)
            {
                desc.setTextSize(QuoteHelper.size);
                author.setTextSize(QuoteHelper.size);
            }
            else
            {
                // A size of 0 means none has been chosen yet; it is picked from the screen height
                // in pixels, e.g. 1280 gives 20, 800 gives 18 and 480 gives 16, and stored in
                // QuoteHelper so later screens reuse it. Style 3 is Typeface.BOLD_ITALIC.
                DisplayMetrics dm = new DisplayMetrics();
            	getWindowManager().getDefaultDisplay().getMetrics(dm);
            	int height = dm.heightPixels;
            	if(height>801)
            	{
            		QuoteHelper.size=20.0F;
            	}
            	else if(height>480 && height <= 801)
            	{
            		QuoteHelper.size=18.0F;
            	}
            	else if(height<=480)
            	{
            		QuoteHelper.size=16.0F;
            	}
            		desc.setTextSize(QuoteHelper.size);
            		author.setTextSize(QuoteHelper.size);
                QuoteHelper.style=3;
                desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
                author.setTypeface(Typeface.SERIF, QuoteHelper.style);
            }
            
		}
        // strTextAlignment was set to "2" above, so the quote starts centered; the author's
        // gravity only changes when the alignment icon is tapped.
        if(Integer.parseInt(strTextAlignment)==1)
        {
        	desc.setGravity(Gravity.LEFT);
        	
        }
        else if(Integer.parseInt(strTextAlignment)==2)
        {
        	desc.setGravity(Gravity.CENTER);
        } 
        ImageButton imageButton = (ImageButton) findViewById(R.id.header);
        imageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(),HomeActivity.class);

                // CLEAR_TOP makes an existing HomeActivity in the task come forward with every
                // activity above it finished, instead of stacking a second copy.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
            }
        });
        imageButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                return false;
            }
        });
        
        ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
        imgBtnW2Q.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(),AboutActivity.class);

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
            }
        });
        imgBtnW2Q.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                return false;
            }
        });

		//For saving and unsaving
		imageView.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// Uses its own DatabaseHelper, opened here and closed at the end, rather than
				// helperId.
				DatabaseHelper db=new DatabaseHelper(Detail.this);
				db.openDataBase();				
				nSelectedQuoteID = temp;											
				String strQuote=desc.getText().toString();
				// Builds the same half-quote plus author key used by the navigation lookups, but
				// from the text on screen, so the toggle acts on what the user is reading.
				strQuote = strQuote.substring(0, strQuote.length()/2);
				c=db.checkdata(strQuote, author.getText().toString());
				Cursor c1 =db.checkId();
				// If the quote is found, column 0 of its first row is taken as the row id and
				// deleted; otherwise a new row is added unless checkId already returns more than
				// 50 rows, in which case only the limit message is shown.
				if (c != null && c.getCount() > 0){					
							c.moveToFirst ();
							int n=c.getInt(0);
							db.deleteEntry(n);
							imageView.setImageResource(R.drawable.sstar);
							c.close();
					}	
				else if(c1!=null && c1.getCount() > 50){
					Toast.makeText(getApplicationContext(), "You can save maximum of 50 messages in free version", Toast.LENGTH_SHORT).show();	
				}
				else
				{							
							db.createEntry(nSelectedQuoteID, desc.getText().toString(), author.getText().toString());
							imageView.setImageResource(R.drawable.star);
				}
				// The delete branch has already closed c, so the isClosed check keeps it from
				// being closed a second time.
				if(c!=null && !c.isClosed())
					c.close();
				if(c1!=null)
					c1.close();
				db.close();
				
			}
		});
		icon.setImageResource(R.drawable.share);
		icon.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Item 0 sends "quote - author" as plain text to any app that accepts ACTION_SEND,
				// item 1 puts the same text on the clipboard and echoes it in a toast, and item 2
				// opens SharingMsgNew with the quote, author and a statusUpdate of 1.
				final CharSequence[] items = {"SMS/Skype/WhatsUp/Share", "Copy to Clipboard", "Facebook"};

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Share Quote");
				builder.setItems(items, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				        
						if(item==0){
							Intent intent = new Intent (android.content.Intent.ACTION_SEND);
							String msg=desc.getText().toString()+" - "+author.getText().toString();
							intent.putExtra(Intent.EXTRA_TEXT, msg);
							intent.setType("text/plain");
							startActivity(intent);
				        }
						else if(item == 1) {								
							String msg=desc.getText().toString()+" - "+author.getText().toString();
					            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
					               clipboard.setText(msg);
					               Toast.makeText(getApplicationContext(), clipboard.getText(), Toast.LENGTH_SHORT).show();
													
				        }	
						else if(item == 2) {
											
							Intent postTo = new Intent(getApplicationContext(), SharingMsgNew.class);
							postTo.putExtra("famousQuote", desc.getText().toString());
							postTo.putExtra("famousAuthor", author.getText().toString());
							postTo.putExtra("statusUpdate", 1);
							startActivity(postTo);
								
						} 
				    }

				});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		icon.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imageviewClickEffect(v, event);
                return false;
            }
        });
		
		
		imageAlignment = (ImageView) findViewById(R.id.iconcardcolorsettings);
		imageAlignment.setImageResource(R.drawable.alignleft);
		imageAlignment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		        // Each tap flips between left and centered, moving both text views and storing the
		        // new state, e.g. "2" becomes "1" with left gravity.
		        if(Integer.parseInt(strTextAlignment)==1)
		        {
		        	desc.setGravity(Gravity.CENTER);
		        	author.setGravity(Gravity.CENTER);
		        	strTextAlignment = "2";
		        }
		        else if(Integer.parseInt(strTextAlignment)==2)
		        {
		        	desc.setGravity(Gravity.LEFT);
		        	author.setGravity(Gravity.LEFT);
		        	strTextAlignment = "1";
		        }				
			}  
        });
		imageAlignment.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imageviewClickEffect(v, event);
                return false;
            }
        });
		
		//For Next iteration
		temp = Integer.parseInt(bundle.getString("ID"));
		
		// temp starts as the "ID" extra parsed just above. The handler finds temp's index, steps
		// one forward and, if that index exists, shows that entry, updates the star, label and
		// spinner and returns; at the last entry it only shows a toast. Unlike OnMoveNext it never
		// shows the interstitial, and if temp is not in objLen nothing happens.
		nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				for(int j=0;j<objLen.length;j++)
				{
					if(objLen[j]==temp)
					{
						j+=1;
						if(j < objLen.length)
						{														
							temp = objLen[j];
							nSelectedQuoteID = temp;		
								String strQuote=Quot[j];
								strQuote = strQuote.substring(0, strQuote.length()/2);
								c=helperId.checkdata(strQuote, Auth[j]);
								// Both branches set the same text and style; they differ only in
								// the star icon and in which branch closes the cursor.
								if (c != null && c.getCount() > 0) {
									
									imageView.setImageResource(R.drawable.star);
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTextColor(ColorDialogPreference.color);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextColor(ColorDialogPreference.color);
									desc.setTextSize(QuoteHelper.size);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									author.setTextSize(QuoteHelper.size);
									c.close();
								} else {
									imageView.setImageResource(R.drawable.sstar);
									if (c != null)
										c.close();
									desc.setText(Quot[j]);
									author.setText(Auth[j]);
									desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextColor(ColorDialogPreference.color);
									author.setTextColor(ColorDialogPreference.color);
									author.setTypeface(Typeface.SERIF, QuoteHelper.style);
									desc.setTextSize(QuoteHelper.size);
									author.setTextSize(QuoteHelper.size);
								}
								nCurrQuotePos = j;
								String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
								quoteNo.setText(strQuoteNo);
								spinQuoteAuthor.setSelection(nCurrQuotePos);
								return;
							}			
						else
						{
							Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
						}
					}				
				}
				
			}
		});
		nextButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                return false;
            }
        });
		//For Previous iteration
		preButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// At index 0 the quote stays and a toast is shown; otherwise the previous entry is
				// shown. Both inner branches make the same updates, and the break ends the loop
				// because j has already been moved.
				for(int j=0;j<objLen.length;j++)
				{
					if(objLen[j]==temp)
					{
						if(j==0)
						{
							temp = objLen[j];
							nSelectedQuoteID = temp;
							Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
						}
						else
						{
							j-=1;
							temp = objLen[j];
							if(j == 0)
							{	
									String strQuote=Quot[j];
									strQuote = strQuote.substring(0, strQuote.length()/2);
									c=helperId.checkdata(strQuote, Auth[j]);
									if (c != null && c.getCount() > 0) {										
										imageView.setImageResource(R.drawable.star);
										desc.setText(Quot[j]);
										author.setText(Auth[j]);
										desc.setTextColor(ColorDialogPreference.color);
										author.setTextColor(ColorDialogPreference.color);
										desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTypeface(Typeface.SERIF, QuoteHelper.style);
										desc.setTextSize(QuoteHelper.size);
										author.setTextSize(QuoteHelper.size);
										c.close();
									} else {

										imageView.setImageResource(R.drawable.sstar);
										if (c != null)
											c.close();
										desc.setText(Quot[j]);
										author.setText(Auth[j]);
										desc.setTextColor(ColorDialogPreference.color);
										desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTextColor(ColorDialogPreference.color);
										desc.setTextSize(QuoteHelper.size);
										author.setTextSize(QuoteHelper.size);
									}
									nCurrQuotePos = j;
									String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
									quoteNo.setText(strQuoteNo);
									spinQuoteAuthor.setSelection(nCurrQuotePos);
								}
								else
								{
									String strQuote=Quot[j];						
									strQuote = strQuote.substring(0, strQuote.length()/2);
									c=helperId.checkdata(strQuote, Auth[j]);
									if (c != null && c.getCount() > 0) {

										imageView.setImageResource(R.drawable.star);
										desc.setText(Quot[j]);
										author.setText(Auth[j]);
										desc.setTextColor(ColorDialogPreference.color);
										desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTextColor(ColorDialogPreference.color);
										desc.setTextSize(QuoteHelper.size);
										author.setTextSize(QuoteHelper.size);
										c.close();
									} else {
										imageView.setImageResource(R.drawable.sstar);
										if (c != null)
											c.close();
										desc.setText(Quot[j]);
										author.setText(Auth[j]);
										desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
										author.setTypeface(Typeface.SERIF, QuoteHelper.style);
										desc.setTextColor(ColorDialogPreference.color);
										author.setTextColor(ColorDialogPreference.color);
										desc.setTextSize(QuoteHelper.size);
										author.setTextSize(QuoteHelper.size);
									}
									nCurrQuotePos = j;
									String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
									quoteNo.setText(strQuoteNo);
									spinQuoteAuthor.setSelection(nCurrQuotePos);
								}
						}		
						break;
					}				
				}
				
			}
		});
		preButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                return false;
            }
        });
		
		next50Button.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v) {
		        
				// The page counter for the current source is increased before the request, so the
				// value sent as parameter 100 is the page being asked for, e.g. a counter of 1
				// becomes 2. The counters are static fields in QuoteHelper shared with the screens
				// that start these searches.
				boolean b = isNetworkAvailable();
		        if(b==true)
		        {
		        	if(sessionFromActivity==1)
					{
		        		QuoteHelper.quoteSearchPageNum++;
					}
					else if(sessionFromActivity==2)
					{
						QuoteHelper.authorSearchPageNum++;
					}
					else if(sessionFromActivity==3)
					{
						QuoteHelper.authorByCountrySearchPageNum++;
					}
					else if(sessionFromActivity==4)
					{
						QuoteHelper.topicSearchPageNum++;
					}
		        	connect();
		        }
		        else
		        {
		        	Toast.makeText(com.calretra.Detail.this.getApplicationContext(), "No Network to Server, Please check your connection...", Toast.LENGTH_LONG).show();
		        }
		        
			}
		});
		
		next50Button.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                return false;
            }
        });
	}

	/**
	 * Reports true when any network whose type name is "WIFI" or "MOBILE", compared without case,
	 * is connected; other network types are ignored.
	 */
	private boolean isNetworkAvailable() {

		boolean haveConnectedWifi = false;

		boolean haveConnectedMobile = false;


		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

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
	 * Jumps straight to index nSelWord, sets temp, the save id and the position from it, and
	 * redraws the label, text and star. There is no bounds check here; indexes come from the
	 * spinner, whose labels were built one per entry in Quot.
	 */
	void spinnerSelectQuote(int nSelWord)
	{
		temp = objLen[nSelWord];
		nSelectedQuoteID = temp;
		nCurrQuotePos = nSelWord;
		String strQuoteNo = String.format("%d/%d", nSelWord+1, objLen.length); 
		quoteNo.setText(strQuoteNo);
		String strQuote=Quot[nSelWord];
		strQuote = strQuote.substring(0, strQuote.length()/2);
		c=helperId.checkdata(strQuote, Auth[nSelWord]);
		if (c != null && c.getCount() > 0) {
			
			imageView.setImageResource(R.drawable.star);
			desc.setText(Quot[nSelWord]);
			author.setText(Auth[nSelWord]);
			desc.setTextColor(ColorDialogPreference.color);
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTextColor(ColorDialogPreference.color);
			desc.setTextSize(QuoteHelper.size);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			author.setTextSize(QuoteHelper.size);
			c.close();
		} else {
			if (c != null)
				c.close();
			imageView.setImageResource(R.drawable.sstar);
			desc.setText(Quot[nSelWord]);
			author.setText(Auth[nSelWord]);
			desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
			desc.setTextColor(ColorDialogPreference.color);
			author.setTextColor(ColorDialogPreference.color);
			author.setTypeface(Typeface.SERIF, QuoteHelper.style);
			desc.setTextSize(QuoteHelper.size);
			author.setTextSize(QuoteHelper.size);
		}										
	}
	protected void connect() {
	
		// A fresh task is created per request because an AsyncTask instance can be executed only
		// once.
		QuoteSoap t = new QuoteSoap();
		t.execute();

	}


	/**
	 * Shows a progress dialog, builds and sends the search request off the UI thread, then opens
	 * QuotesSearchActivity with whatever came back.
	 */
	protected class QuoteSoap extends AsyncTask<Context, Integer, String> {

		protected void onPreExecute() {

			super.onPreExecute();
			// The dialog cannot be cancelled, so the user waits for the reply; onPause dismisses
			// it and sets the field to null, which is why onPostExecute checks for null.
			progressDialog = new ProgressDialog(context);		
			progressDialog.setTitle("Way2Quotes...");
			progressDialog.setMessage("Please wait fetching messages from server...");
			progressDialog.setCancelable(false);			
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) { 

		}

		/**
		 * Runs on the UI thread with the XML result, the "ServerDown" marker or null, and forwards
		 * it as "msgResponse" along with the same source code and search values, so the results
		 * screen can build the next request the same way.
		 */
		protected void onPostExecute(String result) {
			if(progressDialog!=null)
			{
				progressDialog.dismiss();	
			}
			Intent intent = new Intent(getApplicationContext(), QuotesSearchActivity.class);
			intent.putExtra("msgResponse", result);
			if(sessionFromActivity==1)
			{
				intent.putExtra("sessionSearchText1", sessionData);
				intent.putExtra("sessionSearchText2", sessionData1);
				intent.putExtra("sessionSearchTextAuthorName", sessionData2);
				intent.putExtra("sessionCK1", sessionCk1);
				intent.putExtra("sessionCK2", sessionCk2);			
				intent.putExtra("sessionConstant1", sessionCONSTANT1);
				intent.putExtra("sessionConstant2", sessionCONSTANT2);
				intent.putExtra("sessionConstant3", sessionCONSTANT3);
				intent.putExtra("sessionFrom","1");
				intent.putExtra("sessionMsgType", strSessionMsgType);
			}
			else if(sessionFromActivity==2)
			{
				intent.putExtra("sessionAuthorName", strSessionAuthorName);
				intent.putExtra("sessionFrom","2");
			}
			else if(sessionFromActivity==3)
			{
				intent.putExtra("sessionAuthorByCountry", strSessionAuthorByCountry);
				intent.putExtra("sessionFrom","3");
			}
			else if(sessionFromActivity==4)
			{
				intent.putExtra("sessionTopic", strSessionTopic);
				intent.putExtra("sessionFrom","4");
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}


		@Override
		protected String doInBackground(Context... params) {

			// Trimming writes back into the fields, so onPostExecute forwards the trimmed values
			// too.
			if(sessionFromActivity==1)
			{
				sessionData = sessionData.trim();
				sessionData1 = sessionData1.trim();
				sessionData2 = sessionData2.trim();
				sessionCk1 = sessionCk1.trim();
				sessionCk2 = sessionCk2.trim();
				sessionCONSTANT1 = sessionCONSTANT1.trim();
				sessionCONSTANT2 = sessionCONSTANT2.trim();
				sessionCONSTANT3 = sessionCONSTANT3.trim();
			}
			else if(sessionFromActivity==2)
			{
				strSessionAuthorName = strSessionAuthorName.trim();
			}
			else if(sessionFromActivity==3)
			{
				strSessionAuthorByCountry = strSessionAuthorByCountry.trim();
			}
			else if(sessionFromActivity==4)
			{
				strSessionTopic = strSessionTopic.trim();
			}
			String sr=null;
			try {
				// user-entered search values are XML-escaped before being embedded in the request
				if(sessionFromActivity==1)
				{					
					// Message type 0 sends the user's own operators and AND/OR choices for
					// parameters 3, 25 and 4 plus the page number as 100. Any other type forces
					// CONTAINS and AND into the fields, which onPostExecute then forwards, and
					// adds parameter 9 with an exact match on the type.
					if(Integer.parseInt(strSessionMsgType)==0){
						sr = "<Parameters><Parameter ParameterId=\"3\" value=\""+TextUtils.htmlEncode(sessionData)+"\" searchParam=\"True\" displayParam=\"True\" operator=\""+sessionCONSTANT1+"\" AndOr=\""+sessionCk1+"\" /><Parameter ParameterId=\"25\" value=\""+TextUtils.htmlEncode(sessionData1)+"\" searchParam=\"True\" displayParam=\"False\" operator=\""+sessionCONSTANT2+"\" AndOr=\""+sessionCk2+"\" /><Parameter ParameterId=\"4\" value=\""+TextUtils.htmlEncode(sessionData2)+"\" searchParam=\"True\" displayParam=\"True\" operator=\""+sessionCONSTANT3+"\" AndOr=\" OR \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.quoteSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
					}
					else{
						sessionCONSTANT1="CONTAINS";
						sessionCk1="AND";
						sessionCk2="AND";
						sr="<Parameters><Parameter ParameterId=\"3\" value=\""+TextUtils.htmlEncode(sessionData)+"\" searchParam=\"True\" displayParam=\"True\" operator=\""+sessionCONSTANT1+"\" AndOr=\""+sessionCk1+"\" /><Parameter ParameterId=\"25\" value=\""+TextUtils.htmlEncode(sessionData1)+"\" searchParam=\"True\" displayParam=\"False\" operator=\""+sessionCONSTANT2+"\" AndOr=\""+sessionCk2+"\" /><Parameter ParameterId=\"4\" value=\""+TextUtils.htmlEncode(sessionData2)+"\" searchParam=\"True\" displayParam=\"True\" operator=\""+sessionCONSTANT3+"\" AndOr=\" AND \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.quoteSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"AND \" /> <Parameter ParameterId=\"9\" value=\""+strSessionMsgType+"\" searchParam=\"True\" displayParam=\"False\" operator=\"EXACT\" AndOr=\" AND \" /></Parameters>";
					}
				}
				else if(sessionFromActivity==2)
				{
					// Sources 2 and 3 send an empty parameter 3 and their single value as
					// parameter 4; source 4 sends its value as parameter 6 with empty 3 and 4.
					// Each adds its own page counter as parameter 100.
					String sessionAuthorNameText = "";
					sr = "<Parameters><Parameter ParameterId=\"3\" value=\""+sessionAuthorNameText+"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\""+TextUtils.htmlEncode(strSessionAuthorName)+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.authorSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
				}
				else if(sessionFromActivity==3)
				{
					String sessionAuthorNameText = "";
					sr = "<Parameters><Parameter ParameterId=\"3\" value=\""+sessionAuthorNameText+"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\""+TextUtils.htmlEncode(strSessionAuthorByCountry)+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /> <Parameter ParameterId=\"100\" value=\""+QuoteHelper.authorByCountrySearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
				}
				else if(sessionFromActivity==4)
				{
					String sessionAuthorNameText = "";
					sr = "<Parameters><Parameter ParameterId=\"3\" value=\""+sessionAuthorNameText+"\" searchParam=\"True\" displayParam=\"True\" operator=\"EXACT\" AndOr=\"OR\" /><Parameter ParameterId=\"6\" value=\""+TextUtils.htmlEncode(strSessionTopic)+"\" searchParam=\"True\" displayParam=\"False\" operator=\"CONTAINS\" AndOr=\"OR\" /><Parameter ParameterId=\"4\" value=\""+sessionAuthorNameText+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\" OR \" /><Parameter ParameterId=\"100\" value=\""+QuoteHelper.topicSearchPageNum+"\" searchParam=\"True\" displayParam=\"True\" operator=\"CONTAINS\" AndOr=\"OR \" /> </Parameters>";
				}
				// sr stays null for a source code other than 1 to 4; trim then throws, and the
				// outer catch returns null.
				sr = sr.trim();
				// The password value is derived from the exact trimmed request text, so it is
				// computed after the trim and changes whenever any character of sr changes.
				String hashPassword = this.getHashValue(sr);
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("SearchRequest", sr);
				request.addProperty("UserName", "sa");
				request.addProperty("Password", hashPassword);				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet makes ksoap2 serialize the call the way .NET ASMX services expect, with
				// parameters in the method's namespace.
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				httpTransport.debug=true;								
				 try {

					 // Network and parse errors are swallowed here; when no reply body was parsed,
					 // bodyIn stays null and the code below reports "ServerDown".
					 httpTransport.call(SOAP_ACTION,envelope);

				 } catch (IOException e) {

					e.toString();

				 } catch (XmlPullParserException e) {

					 e.toString();

				 }
				 SoapObject result = (SoapObject)envelope.bodyIn;
				 String resultTrim = "<Results>";
				 String resultEnd ="</Results>";
				 String resultsNotFound = "<Results />";
				 String strTemp=null;
				 int nIndex,nEndIndex;
				 String responseXML=null;
				 // Cuts the reply text from the start of "<Results>" to just before "</Results>"
				 // and appends the closing tag again, e.g. "...<Results><Q/></Results>..." gives
				 // "<Results><Q/></Results>". A match is used only when both tags are found after
				 // index 0; otherwise the result is null.
				 if(result!=null){					 
						for(int i=0;i < result.getPropertyCount();i++){
							
							responseXML = result.toString();
							nIndex = responseXML.indexOf(resultTrim);
							nEndIndex = responseXML.indexOf(resultEnd);
							if(nIndex >0 && nEndIndex>0 )
								strTemp = responseXML.substring(nIndex,nEndIndex);	
						}
						if(strTemp != null)
								resultXML=strTemp.concat(resultEnd);
						else
                        {
							nIndex = responseXML.indexOf(resultsNotFound);
						    if(nIndex >0 )
						    	resultXML = null;
                            resultXML = null;
                        }
				 }
				 else
				 {
					 // A null reply body is reported with this marker so the results screen can
					 // tell it apart from an empty or failed parse, which both give null.
					 resultXML = "ServerDown";
				 }
			} catch (Exception e) {

				e.toString();
				// Any other exception while building or sending the request ends with a null
				// result, and the dialog is dismissed.
				resultXML = null;
                if(progressDialog!=null)
                {
                    progressDialog.dismiss();
                }
			}
			return resultXML;
		}

		/**
		 * Appends a fixed suffix, starts at 7 and skips the first two characters; then each even
		 * index multiplies by 17 and adds the character code, and each odd index divides by 13
		 * with integer division and adds the code. E.g. with hash 7, 'c' (99) at index 2 gives
		 * 7*17+99=218, and 'd' (100) at index 3 gives 218/13+100=16+100=116. The arithmetic is int
		 * arithmetic, so it wraps on overflow and the decimal result can be negative.
		 */
		protected String getHashValue(String s) {
			String d = s.concat("SALT_PLACEHOLDER");
			Integer hash = 7;
			for (int i = 0; i < d.length(); i++) {
				if(i > 1){
					if (i % 2 == 0)
						hash = hash * 17 + (int)d.charAt(i);	
					else
						hash = hash / 13 + (int)d.charAt(i);
					
				}				
			}
			return hash.toString();
			
		}
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
	    // Every touch goes to the gesture filter first and then through normal dispatch, so swipes
	    // are seen anywhere on the screen while buttons and the spinner still get their events.
	    this.detector.onTouchEvent(me);
	    return super.dispatchTouchEvent(me);
	}
	
	@Override
	public void onSwipe(int direction) {
		// horizontal swipe direction codes reported by SimpleGestureFilter
		switch (direction) {

		// Code 3 moves to the next quote and code 4 to the previous one; any other code is
		// ignored.
		case 3 : 
									OnMoveNext();
									break;
		case 4 :  
									OnMovePrevious();
									break;
		default :
									break;

		}

	}

	/**
	 * Swipe version of the previous-button handler with the same steps: at index 0 it only shows a
	 * toast, otherwise it shows the previous entry and updates the star, label and spinner.
	 */
	void OnMovePrevious()
	{
		for(int j=0;j<objLen.length;j++)
		{
			if(objLen[j]==temp)
			{
				if(j==0)
				{
					temp = objLen[j];
					nSelectedQuoteID = temp;
					Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();
				}
				else
				{
					j-=1;
					temp = objLen[j];
					if(j == 0)
					{	
							String strQuote=Quot[j];
							strQuote = strQuote.substring(0, strQuote.length()/2);
							c=helperId.checkdata(strQuote, Auth[j]);
							if (c != null && c.getCount() > 0) {										
								imageView.setImageResource(R.drawable.star);
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
								c.close();
							} else {

								imageView.setImageResource(R.drawable.sstar);
								if (c != null)
									c.close();
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							nCurrQuotePos = j;
							
							String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
							quoteNo.setText(strQuoteNo);
							spinQuoteAuthor.setSelection(nCurrQuotePos);
						}
						else
						{
							String strQuote=Quot[j];						
							strQuote = strQuote.substring(0, strQuote.length()/2);
							c=helperId.checkdata(strQuote, Auth[j]);
							if (c != null && c.getCount() > 0) {

								imageView.setImageResource(R.drawable.star);
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTextColor(ColorDialogPreference.color);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
								c.close();
							} else {
								imageView.setImageResource(R.drawable.sstar);
								if (c != null)
									c.close();
								desc.setText(Quot[j]);
								author.setText(Auth[j]);
								desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
								author.setTypeface(Typeface.SERIF, QuoteHelper.style);
								desc.setTextColor(ColorDialogPreference.color);
								author.setTextColor(ColorDialogPreference.color);
								desc.setTextSize(QuoteHelper.size);
								author.setTextSize(QuoteHelper.size);
							}
							nCurrQuotePos = j;
							
							String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
							quoteNo.setText(strQuoteNo);
							spinQuoteAuthor.setSelection(nCurrQuotePos);
						}
				}		
				break;
			}				
		}

	}
	/**
	 * Swipe version of the next-button handler; after a successful move it also handles the
	 * interstitial ad.
	 */
	void OnMoveNext()
	{
		for(int j=0;j<objLen.length;j++)
		{
			if(objLen[j]==temp)
			{
				j+=1;
				if(j < objLen.length)
				{														
					temp = objLen[j];
					nSelectedQuoteID = temp;		
						String strQuote=Quot[j];
						strQuote = strQuote.substring(0, strQuote.length()/2);
						c=helperId.checkdata(strQuote, Auth[j]);
						if (c != null && c.getCount() > 0) {
							
							imageView.setImageResource(R.drawable.star);
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTextColor(ColorDialogPreference.color);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextColor(ColorDialogPreference.color);
							desc.setTextSize(QuoteHelper.size);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							author.setTextSize(QuoteHelper.size);
							c.close();
						} else {
							imageView.setImageResource(R.drawable.sstar);
							if (c != null)
								c.close();
							desc.setText(Quot[j]);
							author.setText(Auth[j]);
							desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextColor(ColorDialogPreference.color);
							author.setTextColor(ColorDialogPreference.color);
							author.setTypeface(Typeface.SERIF, QuoteHelper.style);
							desc.setTextSize(QuoteHelper.size);
							author.setTextSize(QuoteHelper.size);
						}
						nCurrQuotePos = j;
						
						String strQuoteNo = String.format("%d/%d", nCurrQuotePos+1, objLen.length); 
						quoteNo.setText(strQuoteNo);
						spinQuoteAuthor.setSelection(nCurrQuotePos);
						// After a move the position is at least 1, so the check matches at
						// positions 5, 10, 15 and so on; a loaded ad is shown, and otherwise a new
						// one is requested for a later match.
						if(nCurrQuotePos % 5 == 0)
				        {
				            if(w2qInterstitialAd.isLoaded())
				                w2qInterstitialAd.show();
				            else
				            {
				                AdRequest adRequestInterstitial = new AdRequest.Builder().build();
				                w2qInterstitialAd.loadAd(adRequestInterstitial);
				            }
				        }
						return;
					}			
				else
				{
					Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();
				}
			}				
		}

	}
	@Override
	public void onDoubleTap() {
		// Double taps only show a toast.
		Toast.makeText(this, "Double Tap", Toast.LENGTH_SHORT).show();
	}

	/**
	 * While a finger is down the button image is multiplied by a translucent black, which darkens
	 * it; ACTION_UP or ACTION_CANCEL removes the filter, and invalidate forces a redraw. The view
	 * must be an ImageButton or the cast throws.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ImageButton view = (ImageButton) v;
                //overlay is black with transparency of 0x77 (119)
                view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
                view.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                ImageButton view = (ImageButton) v;
                //clear the overlay
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
        }
	}   
	/**
	 * Same pressed tint as imagebuttonClickEffect but for ImageView sources; ACTION_UP and
	 * ACTION_CANCEL are handled in separate cases that do the same thing.
	 */
	protected void imageviewClickEffect(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ImageView view = (ImageView) v;
                //overlay is black with transparency of 0x77 (119)
                view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
                view.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
            	ImageView view = (ImageView) v;
                //clear the overlay
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                ImageView view = (ImageView) v;
                //clear the overlay
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;            
        }
	}   
    @Override
    protected void onResume() {
    	// The banner ad is resumed, and the shared color, style and size are reapplied so values
    	// changed in the settings screen while this screen was hidden take effect.
    	super.onResume();
    	adView.resume();
    	desc.setTextColor(ColorDialogPreference.color);
		author.setTextColor(ColorDialogPreference.color);
		desc.setTypeface(Typeface.SERIF, QuoteHelper.style);
		author.setTypeface(Typeface.SERIF, QuoteHelper.style);
		desc.setTextSize(QuoteHelper.size);
		author.setTextSize(QuoteHelper.size);
    }
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed and cleared here so a window is not left attached to a paused
		// activity, and so onPostExecute's null check skips it.
		adView.pause();
		if(progressDialog!=null)
		{
			progressDialog.dismiss();
		}
		progressDialog=null;
	}
	@Override
	protected void onDestroy() {
		// The ad view is destroyed before the activity finishes tearing down.
		adView.destroy();
	    super.onDestroy();
	}
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item ids are Menu.FIRST and the next value, matched by the switch in onMenuItemSelected;
		// "Settings" opens the preference screen and "Home" returns to HomeActivity with
		// CLEAR_TOP.
		menu.add(0, menu1, 0, "Settings").setIcon(R.drawable.settings);
		menu.add(0, menu2, 0, "Home").setIcon(R.drawable.home1);
		return super.onCreateOptionsMenu(menu);
	}
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case menu1:
			Intent intent = new Intent(com.calretra.Detail.this,Way2QuotesDialogPreferenceSettings.class);
			startActivity(intent);
			break;   
		case menu2:
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
			break;    
		}
		// Both items start their activity and then fall through to the superclass result, so the
		// menu item is not reported as consumed here.
		return super.onMenuItemSelected(featureId, item);
	}
}
