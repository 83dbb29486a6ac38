/*
 * Shows greeting categories, each an icon beside a name, and opens FamousDisplayActivity for the
 * tapped one. onCreate asks DatabaseHelper.getGreetingsListToDisplay for parallel id and name
 * lists under the keys MsgAuthor_ID and MsgAuthor_Name. It pairs each name with images[i] in a
 * OneRowItem and binds the items through ImageListViewOneHeaderAdapter. onItemClick indexes IDArr
 * and AuthorArr by row position, so the row order, both lists and the images array must stay
 * aligned.
 */
package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.OneRowItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GreetingSearchActivity extends Activity implements  AdapterView.OnItemClickListener  {

	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	
	/**
	 * Names of the displayed rows, public and static; each onCreate replaces the array.
	 */
	public static String[] titles = null;		
	
	DatabaseHelper dbHelper = null;
	ListView greetingListView = null;
		
	List<OneRowItem> oneRowItem;
	
	/**
	 * Integer form of each id, in list order.
	 */
	int[] len;
	
	/**
	 * Icons matched to rows by index, so row i gets images[i]; the database must return no more
	 * rows than there are entries here, or images[i] throws ArrayIndexOutOfBoundsException.
	 */
	public static final Integer[] images = {
		R.drawable.bestwishes, R.drawable.birthday, 
		R.drawable.birthdaywishes, R.drawable.breakup, 
		R.drawable.brokenheart, R.drawable.christmas, 
		R.drawable.coolfeeling, R.drawable.diwali,
		R.drawable.durgapujadasara, R.drawable.easter, 
		R.drawable.eid, R.drawable.engagement, 
		R.drawable.friendship, R.drawable.friendshipsday, 
		R.drawable.funny, R.drawable.getwell, 
		R.drawable.goodluck, R.drawable.goodmorning,
		R.drawable.goodnight, R.drawable.greetingshello, 
		R.drawable.halloween, R.drawable.happybirthday, 
		R.drawable.happychristmas, R.drawable.happydiwali, 
		R.drawable.happyfathersday, R.drawable.happyfriendshipsday, 
		R.drawable.happyhappychristmas, R.drawable.happymothersday,
		R.drawable.happynewyear, R.drawable.happyanniversary, 
		R.drawable.heartbreaking, R.drawable.holi, 
		R.drawable.holiday, R.drawable.independenceday, 
		R.drawable.inspiration, R.drawable.inspirational,
		R.drawable.love, R.drawable.marriageanniversary, 
		R.drawable.missyou, R.drawable.neverforget, 
		R.drawable.rainwishes, R.drawable.ramadan, 
		R.drawable.relationship, R.drawable.romance,
		R.drawable.romantic, R.drawable.sad, 
		R.drawable.smile, R.drawable.sorry,
		R.drawable.spring, R.drawable.sweet, 
		R.drawable.thanksgiving , R.drawable.thinkingofyou,
		R.drawable.valentinesday , R.drawable.wisdom,
        R.drawable.womensday
		};	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title feature is requested before setContentView and filled in after it, as Android
		// requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
		
		/*---- On click event for header banner-----*/
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);		
		imageButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {					
				//moving to home screen
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				startActivity(intent);
			}
		});		
		/*---- On Touch event for header banner-----*/
		imageButton.setOnTouchListener(new OnTouchListener() {		        
			public boolean onTouch(View v, MotionEvent event) {		        	
				imagebuttonClickEffect(v, event);
				return false;
			}
		 });
		
		/*---- On click event for wish2quote banner-----*/
		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);		
		imgBtnW2Q.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {					
				//moving to about screen
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				startActivity(intent);
			}
		});	
		/*---- On Touch event for wish2quote banner-----*/
		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {		        
			public boolean onTouch(View v, MotionEvent event) {		        	
				imagebuttonClickEffect(v, event);
				return false;
			}
		 });
		
		if(dbHelper == null)
			dbHelper = new DatabaseHelper(this);
		
		// Both keys must be present; a missing key gives null and the size() calls below throw.
		Map<String, ArrayList<String>> displayMap = dbHelper.getGreetingsListToDisplay();
		
		IDArr = displayMap.get("MsgAuthor_ID");
		AuthorArr = displayMap.get("MsgAuthor_Name");
		
		titles = new String[AuthorArr.size()];
		oneRowItem = new ArrayList<OneRowItem>();
		int k=0;
		len = new int[IDArr.size()];	
		for(int i=0; i< IDArr.size(); i++){
			// Each id must parse as an int, otherwise parseInt throws NumberFormatException.
			len[k] = Integer.parseInt(IDArr.get(i));
			k++;
			titles[i] = AuthorArr.get(i);
			OneRowItem item = new OneRowItem(images[i], titles[i]);
			oneRowItem.add(item);
		}
		
		// With no ids the loop adds no rows, so the toast is the only sign of failure and an empty
		// list is still bound below.
		if(displayMap.isEmpty()  || IDArr.size()==0 ){
			Toast.makeText(GreetingSearchActivity.this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
		}
		
		greetingListView = (ListView)findViewById(R.id.imagelistview);
		
		ImageListViewOneHeaderAdapter adapter = new 
				ImageListViewOneHeaderAdapter(this,R.layout.imagelist_oneheaderitem,oneRowItem);
		
		greetingListView.setAdapter(adapter);
		// The activity itself handles row taps, in onItemClick.
		greetingListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped position indexes IDArr and AuthorArr directly because rows were built in
			// that same order; ISGREETING is always 1 from this screen.
			Intent i = new Intent(getApplicationContext(), FamousDisplayActivity.class); 
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("ID", IDArr.get(position));
			i.putExtra("AUTHOR", AuthorArr.get(position));
			i.putExtra("ISGREETING", 1);
			startActivity(i);
	}
	
	/**
	 * Tints the pressed banner on ACTION_DOWN and clears the tint on ACTION_UP or ACTION_CANCEL,
	 * invalidating so the change is redrawn.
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
        	case MotionEvent.ACTION_CANCEL: {
        		ImageButton view = (ImageButton) v;        		
				view.getDrawable().clearColorFilter();
				view.invalidate();
				break;
			}
        }
	}
	
}
