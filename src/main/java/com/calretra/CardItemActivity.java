/*
 * Lists greeting-card categories read from the database and opens the screen for a category when a
 * row is tapped. onCreate sets up the title bar buttons and the list, then loads the parallel
 * IDArr and AuthorArr lists that the inner adapter reads to draw each row. The "fq" string and
 * ISGREETING flag from the launching intent are passed on unchanged to whichever category activity
 * is opened. Each tap first needs a connected Wi-Fi or mobile network, and then shows an
 * interstitial ad if one has finished loading.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Map;

public class CardItemActivity extends ListActivity {
	/**
	 * Stays null when the launching intent has no extras, and is then forwarded as a null "name"
	 * extra.
	 */
	String data;
	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	DatabaseHelper dbHelper=null;
	ListView cardListView=null;
	ProverbListAdapter cardListadapter = null;
	/**
	 * nIsGreeting defaults to 0 when the intent has no extras or no ISGREETING entry; ids holds
	 * IDArr parsed as ints.
	 */
	int nIsGreeting=0,ids[];
	/**
	 * The ad is requested once, in onCreate, and only when the database returned rows.
	 */
	private InterstitialAd w2qInterstitialAd;
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.proverbsearch);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			data =bundle.getString("fq");
		}
		nIsGreeting = bundle != null ? bundle.getInt("ISGREETING", 0) : 0;
		ImageButton header = (ImageButton) findViewById(R.id.header);
		header.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent i2 = new Intent(getApplicationContext(), HomeActivity.class);
				i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i2);
			}
		});
		// Returning false leaves the touch unconsumed, so the click listener set above still fires
		// after the press effect.
		header.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);  
		imgBtnW2Q.setOnClickListener(new OnClickListener() {
			public void onClick(View view) { 
				Intent i2 = new Intent(getApplicationContext(), AboutActivity.class);
				i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i2);
			}
		});
		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);
				return false;
			}
		});
		cardListView = getListView();
		cardListadapter = new ProverbListAdapter();
		cardListView.setAdapter(cardListadapter);
		
		if (dbHelper==null){
			dbHelper = new DatabaseHelper(CardItemActivity.this);
		}
		// IDArr and AuthorArr are read from the same map and must stay index-aligned, because
		// getView uses a list position as an index into AuthorArr.
		Map<String, ArrayList<String>>displayMap=dbHelper.getcardListToDisplay();
		IDArr=displayMap.get("Author_ID");
		AuthorArr=displayMap.get("Author_Name");
		
		// isEmpty is tested first, and the && stops there when the map is empty, so IDArr.size()
		// is never reached with an empty map.
		if((!displayMap.isEmpty()) && IDArr.size() != 0) {	
			
			w2qInterstitialAd = new InterstitialAd(CardItemActivity.this);
			w2qInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			w2qInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
				}

				public void onAdFailedToLoad(int errorCode) {
				}
			});
			AdRequest adRequestInterstitial = new AdRequest.Builder().build();
			w2qInterstitialAd.loadAd(adRequestInterstitial);
			
			// Every Author_ID string must parse as an int; a non-numeric entry makes parseInt
			// throw and onCreate fails.
			ids = new int[IDArr.size()];
			for(int i = 0; i < IDArr.size(); i++){
				ids[i] = Integer.parseInt(IDArr.get(i));
			} 
			// The click handler is attached only when rows were loaded, so an empty list gets no
			// handler.
			cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
				boolean isNetworkAvailable = isNetworkAvailable();
				if(isNetworkAvailable) {
					// Rows 0 to 9 each open a fixed activity, chosen by row index and not by the
					// row's ID; a tap at position 10 or above starts nothing but still reaches the
					// ad check. CLEAR_TOP finishes any activities above the target if it is
					// already in the task.
					if(position==0){  
						Intent i1 = new Intent(getApplicationContext(), FlowersActivity.class);
						i1.putExtra("name", data); 
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==1){
						Intent i1 = new Intent(getApplicationContext(), AnimalsActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==2){ 
						Intent i1 = new Intent(getApplicationContext(), FestivalsActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==3){
						  						 
						Intent i1 = new Intent(getApplicationContext(), InspirationActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==4){
						  						 
						Intent i1 = new Intent(getApplicationContext(), NatureActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==5){
						  						 
						Intent i1 = new Intent(getApplicationContext(), AbstractsActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==6){
						  						 
						Intent i1 = new Intent(getApplicationContext(), PaintingsActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
						  
					} else if(position==7){
					
						Intent i1 = new Intent(getApplicationContext(), LoveActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
					  
					} else if(position==8){
					  
						Intent i1 = new Intent(getApplicationContext(), HeritageActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
					  
					} else if(position==9){
					  
						Intent i1 = new Intent(getApplicationContext(), GiftsActivity.class);
						i1.putExtra("name", data);
						i1.putExtra("ISGREETING", nIsGreeting);
						i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);											
						startActivity(i1);
					  
					}
					// display interstitial
					if(w2qInterstitialAd.isLoaded())
						w2qInterstitialAd.show(); 				
					} else 
						Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();					
					}
				});			
			} else {
				// Reached when the query returned an empty map or an empty ID list, which leaves
				// the list empty.
				Toast.makeText(this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
			}
	}

	 /**
	  * Scans every network the ConnectivityManager reports and returns true as soon as at least
	  * one WIFI or MOBILE type is connected; other types such as ethernet are ignored.
	  */
	 private boolean isNetworkAvailable() {
		 boolean haveConnectedWifi = false;
		 boolean haveConnectedMobile = false;
		 ConnectivityManager connectivityManager =	(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
		 for(NetworkInfo ni : netInfo){
			 if(ni.getTypeName().equalsIgnoreCase("WIFI"))
				 if(ni.isConnected())
					 haveConnectedWifi = true;
			 if(ni.getTypeName().equalsIgnoreCase("MOBILE"))
				 if(ni.isConnected())
					 haveConnectedMobile = true;
		 }
		 if(haveConnectedWifi||haveConnectedMobile) {
			 return true;
		 }else{
			 return false;	
		 }
	 }
	 
	 /**
	  * Returns true only for a writable mounted card. A read-only or missing card shows a toast
	  * and returns false.
	  */
	 private boolean CheckSDCardDetails()
	 {
		 boolean bSDCardAvailable = false;
		 String extrStorageState=Environment.getExternalStorageState();
		
		 if (Environment.MEDIA_MOUNTED.equals(extrStorageState)) 
		 {
			bSDCardAvailable = true;
		 }
		 else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extrStorageState)) 
		 {
			Toast.makeText(getApplicationContext(), "SD Card is read Please mount writable SD Card for Greeting cards...", Toast.LENGTH_SHORT).show();
		 }
		 else
		 {
			Toast.makeText(getApplicationContext(), "SD Card not mounted to save Greeting cards...", Toast.LENGTH_SHORT).show();
		 }
		 return bSDCardAvailable;	 
	} 
	/**
	 * While the finger is down, a translucent black MULTIPLY filter darkens the button image. The
	 * filter is removed on UP and on CANCEL, so a drag off the button does not leave it dark.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			ImageButton view = (ImageButton) v;
			view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			view.invalidate();
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:{
			ImageButton view = (ImageButton) v;
			view.getDrawable().clearColorFilter();
			view.invalidate();
			break;
		}
		default:
			break; 
		}
	}
	/*Proverb list adapter to load proverb entries*/	
	private class ProverbListAdapter extends BaseAdapter{
		/**
		 * Holds no state of its own and reads the activity's IDArr and AuthorArr directly.
		 */
		public ProverbListAdapter(){			
		}
		public int getCount() {
			 
			// Counts from IDArr, so it returns 0 while IDArr is null, as it is until onCreate has
			// run the query.
			return IDArr == null ? 0 : IDArr.size(); 
		}

		/**
		 * Returns the position boxed as an Integer, not the row's text or ID.
		 */
		public Object getItem(int position) {
			 
			return position;
		}

		public long getItemId(int position) {
			 
			return position;
		}

		/**
		 * Recycles convertView when one is given, and inflates a new row with a ViewHolder tag
		 * only when none is passed in.
		 */
		public View getView(int position, View convertView, ViewGroup parent) { 
           View view = convertView;
           
           if (view==null){
				view = getLayoutInflater().inflate(R.layout.listitem, null);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.authorName = (TextView)view.findViewById(R.id.listtext);					
				view.setTag(viewHolder);
           }
           
           final ViewHolder holder = (ViewHolder) view.getTag();// fetch viewholder through view
           
           // colorPos is position % 2, so both branches below choose the same way: position 4
           // gives 0 and the light tint, and position 3 gives 1 and the gray tint. The background
           // is set on every call because a recycled row keeps the color from its last position.
           int[]colors={0x30ffffff,0x30808080};   //colour for item in list view
			int colorPos=(position % (colors.length)); //retrive position
          
			if((position%2)==0) {
				view.setBackgroundColor(colors[colorPos]);//change background color of list with alternate color change
			}
			else{ 
				view.setBackgroundColor(colors[colorPos]);	
				}
			// Needs AuthorArr to have at least getCount() entries, since the count comes from
			// IDArr.
			holder.authorName.setText(AuthorArr.get(position));
			return view;
		}		
	}
	
	/**
	 * Caches the row's TextView in the view's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	private static class ViewHolder { 
		protected TextView authorName;
		}	
}
