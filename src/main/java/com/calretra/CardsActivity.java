/*
 * Shows a list of greeting-card categories and, when one is tapped, opens a viewer with that
 * category's image URLs. onCreate reads author IDs and names from DatabaseHelper. It pairs each
 * name with the drawable at the same index in images and hands the rows to the list adapter.
 * onItemClick first requires writable external storage. It then opens CardsDisplayActivity with
 * one of ten URL arrays chosen by row position, or opens SaveCardsActivity when no Wi-Fi or mobile
 * network is connected. The two header image buttons share imagebuttonClickEffect, which darkens a
 * button while it is pressed.
 */
package com.calretra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.OneRowItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the list's item-click listener, so each row tap arrives in onItemClick with
 * the zero-based row position.
 */
public class CardsActivity extends Activity implements AdapterView.OnItemClickListener{		
	ListView listView;
	int[] len;
	/**
	 * Static, so each onCreate replaces it with the names from the latest database read; it is
	 * sized from the author-name list.
	 */
	public static String[] titles = null;
	/**
	 * Row icons by position: the name at index i is shown with images[i]. The database must
	 * therefore return no more than these ten rows, or the lookup in onCreate runs past the end of
	 * the array.
	 */
	public static final Integer[] images = {R.drawable.cardsflower, R.drawable.cardsanimals2, R.drawable.cardsfestival, R.drawable.cardsinspiration, R.drawable.cardsnature, R.drawable.cardsabstract, R.drawable.cardspainting, R.drawable.cardsloveromance, R.drawable.cardsheritage, R.drawable.cardsgifts};
	/**
	 * Filled from the map keys Author_ID and Author_Name and read as parallel lists; only the ID
	 * list's size bounds the loop in onCreate.
	 */
	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	DatabaseHelper dbHelper = null;
	List<OneRowItem> oneRowItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom title must be requested before setContentView; setFeatureInt then installs the
        // window_title layout into that title area.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.imagelist);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        
        ImageButton imageButton=(ImageButton)findViewById(R.id.header);
        // Returns to HomeActivity; CLEAR_TOP finishes any activities above an existing
        // HomeActivity in the task instead of stacking another copy on top.
        imageButton.setOnClickListener(new View.OnClickListener(){
        public void onClick(View v) {
	        	Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
	        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	startActivity(intent);
        }
        });
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	imagebuttonClickEffect(v, event);
                // Returning false leaves the touch event unconsumed, so the click listener still
                // fires after the press effect has run.
                return false;
            }
        });
        
        ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		// Follows the same pattern as the header button, but leads to AboutActivity.
		imgBtnW2Q.setOnClickListener(new View.OnClickListener(){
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
        // Created lazily; the field starts null for each new activity instance, so this runs on
        // the first onCreate.
        if (dbHelper == null) {
                    dbHelper = new DatabaseHelper(this);
            }
        // The map is expected to hold both keys; the entries at index i of the two lists describe
        // one category row.
        Map<String, ArrayList<String>> displayMap = dbHelper.getcardListToDisplay();
		IDArr =displayMap.get("Author_ID");
		AuthorArr = displayMap.get("Author_Name");
		titles = new String[AuthorArr.size()];
		oneRowItem = new ArrayList<OneRowItem>();
		// Loops over IDArr's length while indexing AuthorArr and images, so the two lists must be
		// the same length and hold at most ten entries. For example, three rows give a titles
		// array of length 3 and items that pair images[0], images[1] and images[2] with those
		// names.
		for(int i=0;i<IDArr.size();i++) 
	    {
			titles[i]=AuthorArr.get(i);
			OneRowItem item = new OneRowItem(images[i], titles[i]);
			oneRowItem.add(item);
	    }
		// An empty ID list still reaches this point with no rows built, so the user sees this
		// toast above an empty list.
		if (displayMap.isEmpty() || IDArr.size() == 0){
				Toast.makeText(this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();	
			}
        listView = (ListView) findViewById(R.id.imagelistview);
		// Rows go to the adapter in database order, so list position p matches the p-th name and
		// the URL array that onItemClick picks for p.
		ImageListViewOneHeaderAdapter adapter =new  ImageListViewOneHeaderAdapter(this,R.layout.imagelist_oneheaderitem,oneRowItem);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
        
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		
		Boolean networkConnection;
		Boolean SdcardDetails;	
		// Both checks run on every tap. CheckSDCardDetails shows its own toast when storage is
		// unusable, so in that case the tap shows only that message and starts nothing.
		networkConnection = isNetworkAvailable();
		SdcardDetails = CheckSDCardDetails();
		if(SdcardDetails == true) {
			if(networkConnection){
			    // Position selects one of ten URL arrays, which is passed whole under the extra
			    // "key". A position above 9 matches no branch, so no activity starts.
			    if (position == 0) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlFlowers);
					startActivity(intent);
				}else if (position == 1) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlWildLife);
					startActivity(intent);
				}else if (position == 2) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlFestivals);
					startActivity(intent);
				}else if (position == 3) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlInspiration);
					startActivity(intent);
				}else if (position == 4) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlNature);
					startActivity(intent);
				}else if (position == 5) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlAbstract);
					startActivity(intent);
				}else if (position == 6) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlPaintings);
					startActivity(intent);
				}else if (position == 7) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlLove);
					startActivity(intent);
				}else if (position == 8) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlHeritage);
					startActivity(intent);
				}else if (position == 9) {
					Intent intent = new Intent(getApplicationContext(), CardsDisplayActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("key", urlGifts);
					startActivity(intent);
				}
			}else {
				// With storage usable but no connected Wi-Fi or mobile network, every row tap
				// opens SaveCardsActivity instead, and no category is passed to it.
				Intent intent = new Intent(getApplicationContext(), SaveCardsActivity.class);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Returns true if any network whose type name equals WIFI or MOBILE, ignoring case, reports
	 * itself connected; networks with any other type name are ignored.
	 */
	private boolean isNetworkAvailable() {
	    boolean isNetworkConnected = false;
	    boolean wifiConnected = false;
	    boolean mobileConnected = false;
	    ConnectivityManager connMngr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
	    // Inspects each entry; the two flags only change from false to true, so the order of
	    // entries has no effect and one connected match is enough.
	    NetworkInfo[] netInfo = connMngr.getAllNetworkInfo();
	    for (NetworkInfo ni : netInfo){
	       if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	           if (ni.isConnected())
	        	   wifiConnected = true;
	       if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	           if (ni.isConnected())
	        	   mobileConnected = true;
	    }
	    if (wifiConnected || mobileConnected)
	   		isNetworkConnected = true;
	    return isNetworkConnected;
	}
	
	/**
	 * Returns true only for MEDIA_MOUNTED, the writable state. A read-only mount, and every other
	 * state, returns false after a long toast that names the case.
	 */
	private boolean CheckSDCardDetails() {
		String state = Environment.getExternalStorageState();
		boolean bSDCardAvailable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			bSDCardAvailable = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				 Toast.makeText(getApplicationContext(),
						"SD Card is read, Please mount writable SD Card for Greeting cards...", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please mount SD Card to view Greeting cards...", Toast.LENGTH_LONG).show();
				}
		return bSDCardAvailable;
	}
	/**
	 * Ten image URLs for list position 0. onItemClick passes the whole array in this order, and
	 * each following array plays the same role for the next position.
	 */
	String[] urlFlowers = {"http://cardserver.example/QuoteService/greetings/flowers/flowers1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers2_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers3_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers4_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers8_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers9_db.jpg",
			"http://cardserver.example/QuoteService/greetings/flowers/flowers10_db.jpg"};
	
	/**
	 * Sent for position 1, the second row.
	 */
	String[] urlWildLife = {"http://cardserver.example/QuoteService/greetings/wildlife/wildlife1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife3_db.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife4_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife5_db.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife6_db.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife8_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife9_db.jpg",
			"http://cardserver.example/QuoteService/greetings/wildlife/wildlife10_db.jpg"};
	
	String[] urlFestivals = {"http://cardserver.example/QuoteService/greetings/festivals/festivals1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals2_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals3_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals4_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals8_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals9_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/festivals/festivals10_ub.jpg"};
	
	String[] urlInspiration = {"http://cardserver.example/QuoteService/greetings/inspiration/inspiration1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration2_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration3_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration4_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration5_db.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration8_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration9_db.jpg",
			"http://cardserver.example/QuoteService/greetings/inspiration/inspiration10_dw.jpg"};
	
	/**
	 * Sent for position 4; the row's title and icon come from the database row and images[4], not
	 * from this array.
	 */
	String[] urlNature = {"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature1_db.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature2_db.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature3_db.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature4_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature5_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature6_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature8_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature9_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/naturelandscapes/nature10_ub.jpg"};
	
	String[] urlAbstract = {"http://cardserver.example/QuoteService/greetings/abstracts/abstract1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract3_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract4_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract7_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract8_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract9_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/abstracts/abstract10_uw.jpg"};
	
	String[] urlPaintings = {"http://cardserver.example/QuoteService/greetings/paintings/paintings1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings3_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings4_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings7_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings8_db.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings9_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/paintings/paintings10_dw.jpg"};
	
	String[] urlLove = {"http://cardserver.example/QuoteService/greetings/love/love1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love3_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love4_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love7_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love8_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love9_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/love/love10_uw.jpg"};
	
	String[] urlHeritage = {"http://cardserver.example/QuoteService/greetings/heritage/heritage1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage3_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage4_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage7_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage8_db.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage9_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/heritage/heritage10_dw.jpg"
	};
	
	/**
	 * Last array, sent for position 9, the tenth row, which matches the last entry of images.
	 */
	String[] urlGifts = {"http://cardserver.example/QuoteService/greetings/gifts/gifts1_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts2_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts3_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts4_dw.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts5_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts6_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts7_uw.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts8_ub.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts9_db.jpg",
			"http://cardserver.example/QuoteService/greetings/gifts/gifts10_db.jpg"
	};
	
	
	/**
	 * Called from both buttons' touch listeners. It casts v to ImageButton and calls getDrawable,
	 * so it must only be attached to ImageButtons that have a drawable set.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction())
        {
			// change the ImageView's color filter
			case MotionEvent.ACTION_DOWN: 
			   ImageButton view = (ImageButton) v;
			   // MULTIPLY with a translucent black darkens the icon while the finger is down;
			   // invalidate forces a redraw so the change shows at once.
			   view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
		       view.invalidate();
                break;
            
                // clear color filter from imageview
            case MotionEvent.ACTION_UP:
            // A normal release and a cancelled gesture, such as the finger sliding off the button,
            // both clear the filter, so the icon does not stay darkened.
            case MotionEvent.ACTION_CANCEL:
               ImageButton views = (ImageButton) v;
               views.getDrawable().clearColorFilter();
               views.invalidate();
               break;
        }
	}
}
