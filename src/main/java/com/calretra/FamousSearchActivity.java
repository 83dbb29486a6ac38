/*
 * Shows the authors that match the search text in the "fauthornames" extra, one name per row,
 * using DatabaseHelper.getFamousAuthorsListToDisplay. If no author matches, a short toast says so.
 * Tapping a row opens FamousDisplayActivity with that author's ID and name under the keys "ID" and
 * "AUTHOR", the keys that activity reads. The header and banner image buttons go to the home and
 * about screens, darkening while pressed.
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

public class FamousSearchActivity extends ListActivity {
	/**
	 * Parallel lists: entry i of each is the same author. Both are null until the database map is
	 * read.
	 */
	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	DatabaseHelper dbHelper=null;
	Bundle bundle;
	String fauthor;
	ListView famousListView=null;
	FamousListAdapter famousListadapter=null;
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
		// Returning false keeps the touch unconsumed, so the click listener still runs after the
		// press tint.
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
		    
		famousListView = getListView();
	 	famousListadapter = new FamousListAdapter();
	 	// getCount returns zero while IDArr is null, so attaching the adapter before the query is
	 	// harmless.
	 	famousListView.setAdapter(famousListadapter);
	 	bundle = getIntent().getExtras();
	 	fauthor = bundle.getString("fauthornames");
	 	if(dbHelper==null)
	 		dbHelper = new DatabaseHelper(this);
	 	Map<String, ArrayList<String>> lst;
	 	lst = dbHelper.getFamousAuthorsListToDisplay(fauthor);
	 	IDArr =lst.get("MsgAuthor_ID");
	 	AuthorArr =lst.get("MsgAuthor_Name");
	 	// If the map is empty, the || short-circuits before IDArr.size() is called, because IDArr
	 	// is null in that case.
	 	if(lst.isEmpty()|| IDArr.size()==0)
			Toast.makeText(FamousSearchActivity.this,"No Authors found for selected search criteria",Toast.LENGTH_SHORT).show();
	 	famousListView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				Intent intent = new Intent(getApplicationContext(),FamousDisplayActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// FamousDisplayActivity parses "ID" with Integer.parseInt, so the ID string must
				// be numeric.
				intent.putExtra("ID", IDArr.get(position));
				intent.putExtra("AUTHOR", AuthorArr.get(position));
				startActivity(intent);
			}
		});
	}
	/**
	 * Darkens the button image on press with a translucent black MULTIPLY filter and clears it on
	 * release or cancel. Other actions leave the current tint. invalidate redraws the button at
	 * once.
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
			// The position doubles as the item; rows read their text straight from AuthorArr by
			// index.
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
			// New rows inflate the layout and store a holder in their tag; recycled rows fetch
			// that holder and skip the lookup.
			if(convertView == null) {
				LayoutInflater inflator = getLayoutInflater();
				v = inflator.inflate(R.layout.listitem, null);
				viewHolder = new ViewHolder();
				viewHolder.authorName = (TextView) v.findViewById(R.id.listtext);
				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) v.getTag();
			}
			// Alternating translucent tints chosen by position % 2: even rows get the white tint,
			// odd rows (e.g. 5 gives index 1) the grey one.
			int[] colorstable = {0x30ffffff, 0x30808080};
			int color1 = position % colorstable.length;
			if (position % 2 == 0) {
				v.setBackgroundColor(colorstable[color1]);
			} else {
				v.setBackgroundColor(colorstable[color1]);
			}
			viewHolder.authorName.setText(AuthorArr.get(position));
			return v;
		}
	}
	/**
	 * Caches the row's name TextView for reuse when the row is recycled.
	 */
	private static class ViewHolder {
		protected TextView authorName;
	}
}
