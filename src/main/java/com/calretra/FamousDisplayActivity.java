/*
 * Lists the quotes of one author, whose name comes in the launching intent, with rows shaded in
 * alternating tints. onCreate runs in order: it wires the header and banner buttons, attaches the
 * adapter, and loads three lists from DatabaseHelper.getFamousListToDisplay that the adapter and
 * click listener then read. Tapping a row starts FamousQuoteActivity with that quote, its position
 * and every quote ID in list order. Both image buttons darken while pressed through the shared
 * touch handler.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class FamousDisplayActivity extends ListActivity {
	/**
	 * Parallel lists indexed by row position: entry i of each describes the same quote. They stay
	 * null until onCreate reads them from the database map.
	 */
	private ArrayList<String> IDArr = null;
	private ArrayList<String> DescArr = null;
	private ArrayList<String> AuthorArr = null;
	DatabaseHelper dbHelpe=null;
	ListView famousListView=null;
	FamousListAdapter famousListadapter=null;
	/**
	 * Read from the "ISGREETING" extra (0 when absent) and passed on unchanged to the quote
	 * screen.
	 */
	int nIsGreeting=0;
	int authorID;
	/**
	 * Every quote ID parsed to an int, in the same order as IDArr, sent to the quote screen as
	 * "Length".
	 */
	int len[];
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.authorsearch);
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		ImageButton imagebtn = (ImageButton) findViewById(R.id.header);
		imagebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		// Returning false leaves the touch unconsumed, so the click listener above still fires
		// after the pressed tint is applied.
		imagebtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
		ImageButton w2qbanner = (ImageButton) findViewById(R.id.w2qbanner);
		w2qbanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		w2qbanner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
		
		Bundle bundle = getIntent().getExtras();
		String strAuthorID = bundle.getString("ID");
		// Integer.parseInt throws NumberFormatException when "ID" is missing or not numeric.
		authorID = Integer.parseInt(strAuthorID);
		String nameofAuth = bundle.getString("AUTHOR");
		nIsGreeting = bundle.getInt("ISGREETING",0);
	    famousListView = getListView();
	 	// The adapter is attached before the lists are loaded; getCount's null check reports zero
	 	// rows while IDArr is still null.
	 	famousListadapter = new FamousListAdapter();
	 	famousListView.setAdapter(famousListadapter);
	 	if(dbHelpe==null)
			dbHelpe = new DatabaseHelper(this);
	 	Map<String,ArrayList<String>> lst;
	 	// The returned map is keyed by column name, and the name shown to the user is the query
	 	// argument.
	 	lst = dbHelpe.getFamousListToDisplay(nameofAuth);
		IDArr = lst.get("MSG_ID");
		DescArr = lst.get("MSG_DESC");
		AuthorArr = lst.get("MSG_AUTHOR");
		len = new int[IDArr.size()];
		int count=0;
		// count always equals c, so each parsed ID lands at its own index, e.g. IDArr ["12","40"]
		// gives len {12, 40}.
		for(int c=0;c<IDArr.size();c++)
        {
			len[count] = Integer.parseInt(IDArr.get(c)); 
			count=count+1;
        } 
		famousListView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				Intent intent = new Intent(getApplicationContext(),FamousQuoteActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("ID", IDArr.get(position));
				intent.putExtra("DESC", DescArr.get(position));
				intent.putExtra("AUTHOR", AuthorArr.get(position));
				// The receiver gets the whole ID array and the total size along with the tapped
				// index, not just the one quote.
				intent.putExtra("Length",len);
				intent.putExtra("Size",IDArr.size());
				intent.putExtra("POSITION", position);
				intent.putExtra("ISGREETING", nIsGreeting);
				startActivity(intent);
			}
		});
	}
	/**
	 * On press, multiplies the button image by translucent black to darken it. On release or
	 * cancel the filter is removed, and other actions such as moves leave it as it is. invalidate
	 * forces a redraw so the change shows at once.
	 */
	protected void imagebuttonClickEffect(View v, MotionEvent event) {
		switch(event.getAction()) {
   		 case MotionEvent.ACTION_DOWN: {
           ImageButton view = (ImageButton) v;
           //overlay is black with transparency of 0x77 (119)
           view.getDrawable().setColorFilter(0x77000000,PorterDuff.Mode.MULTIPLY);
           view.invalidate();
           break;
           }
           case MotionEvent.ACTION_UP:
           case MotionEvent.ACTION_CANCEL: {
           ImageButton view = (ImageButton) v;
           //clear the overlay
           view.getDrawable().clearColorFilter();
           view.invalidate();
           break;
       }
   }					
	}
	private class FamousListAdapter extends BaseAdapter {
		public FamousListAdapter() {
		}
		@Override
		public int getCount() {
			return (IDArr == null) ? 0 : (int) IDArr.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself as the item; rows are looked up by index in the lists,
			// not through this value.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder viewHolder = null;
			// Only new rows inflate the layout and look up their TextViews; recycled rows reuse
			// the holder stored in their tag.
			if(convertView == null) {
				LayoutInflater inflator = getLayoutInflater();
				v = inflator.inflate(R.layout.favitem, null);
				viewHolder = new ViewHolder();
				viewHolder.authorDesc = (TextView) v.findViewById(R.id._qut);
				viewHolder.authorName = (TextView) v.findViewById(R.id._auth);
				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) v.getTag();
			}
			// Both tints have alpha 0x30, so they are translucent. position % 2 picks the tint:
			// row 3 gives index 1, the grey one.
			int[] colorstable = {0x30ffffff, 0x30808080};
			int color1 = position % colorstable.length;
			if (position % 2 == 0) {
				v.setBackgroundColor(colorstable[color1]);
			} else {
				v.setBackgroundColor(colorstable[color1]);
			}
			viewHolder.authorDesc.setText(DescArr.get(position));
			viewHolder.authorName.setText(AuthorArr.get(position));
			return v;
		}
	}
	/**
	 * Caches a row's two TextViews so that binding a recycled row skips findViewById.
	 */
	private static class ViewHolder {
		protected TextView authorDesc;
		protected TextView authorName;
	}
}
