/*
 * Shows the authors that match a search string passed in the "authornames" extra and opens
 * AuthorsDisplayActivity for the tapped one. onCreate picks one of two DatabaseHelper queries and
 * copies its parallel column lists into fields. Those fields are read both by AuthorListAdapter,
 * which draws each name, and by the item click listener, which passes the selected row's values
 * on.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

/**
 * This activity lists the authors matching the selected search criteria.
 * 
 */

public class AuthorsSearchActivity extends ListActivity {

	private ArrayList<String> IDArr = null;
	private ArrayList<String> NameArr = null;
	private ArrayList<String> BirthDateArr = null;
	private ArrayList<String> TypeArr = null;
	private ArrayList<String> CountryArr = null;
	private ArrayList<String> WikiLinksArr = null;
	Bundle bundle;
	String authorname, type;
	DatabaseHelper dbHelper = null;
	/**
	 * Author IDs parsed as integers in list order, sent whole to the display screen as "Length".
	 */
	int len[];

	ListView authorListView = null;
	AuthorListAdapter authorListadapter = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.authorsearch);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		// start home page
		final ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						getApplicationContext(),HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

		imageButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				imagebuttonClickEffect(v, event);
				return false;
			}
		});

		final ImageButton imgBtnW2Q=(ImageButton)findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						getApplicationContext(),AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

		imgBtnW2Q.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v, event);

				return false;

			}
		});
		// end  home

		authorListView = getListView();
		// The adapter is attached before the lists are loaded; getCount returns 0 while IDArr is
		// still null.
		authorListadapter = new AuthorListAdapter();
		authorListView.setAdapter(authorListadapter);

		bundle = this.getIntent().getExtras();
		authorname =  bundle.getString("authornames");

		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(AuthorsSearchActivity.this);
		}

		Map<String, ArrayList<String>> displayMap = null;
		boolean bIsFamous500 = false;

		//Parse criteria to identify whether this author search is for the famous 500 list

		int index = authorname.indexOf(',');

		// A comma after position 0 followed by exactly "500" selects the famous 500 query:
		// "Name,500" does, while "Name", ",500" or "Name,50" use the regular query. Either query
		// receives the full string, with the comma and suffix included.
		if(index > 0){
			authorname.substring(0, index);

			if(authorname.substring(index+1, authorname.length()).equals("500"))
				bIsFamous500 = true;

		}

		if(!bIsFamous500)
		{
			displayMap = dbHelper.getAuthorsListToDisplay(authorname);
		}else{
			displayMap = dbHelper.getFamous500AuthorsListToDisplay(authorname);
		}

		IDArr = displayMap.get("Author_ID");
		NameArr = displayMap.get("Author_Name");
		BirthDateArr = displayMap.get("Author_BirthDate");
		TypeArr = displayMap.get("Author_Type");
		CountryArr = displayMap.get("Author_Country");
		WikiLinksArr = displayMap.get("Author_WikiLink");
		// Every ID must parse as an integer, or onCreate throws.
		len = new int[IDArr.size()];

		for (int i = 0; i < IDArr.size(); i++) {

			len[i] = Integer.parseInt(IDArr.get(i));

		}

		// An empty result still opens the screen with an empty list; only a short toast reports
		// it.
		if(displayMap.isEmpty() || IDArr.size() == 0) {
			Toast.makeText(this,
					"No Authors found for selected search criteria", Toast.LENGTH_SHORT)
					.show();
		}

		/**
		 * ListView Item Click Listener
		 */
		authorListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getApplicationContext(),AuthorsDisplayActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// All values come from the parallel lists at the tapped position, along with the
				// full ID array, the row count and the position itself.
				intent.putExtra("ID", IDArr.get(position));
				intent.putExtra("NAME", NameArr.get(position));
				intent.putExtra("BIRTHDATE", BirthDateArr.get(position));
				intent.putExtra("TYPE", TypeArr.get(position));
				intent.putExtra("COUNTRY", CountryArr.get(position));
				intent.putExtra("Length", len);
				intent.putExtra("Size", IDArr.size());
				intent.putExtra("POSITION", position);
				// A null or empty link is sent as an empty string, so the WIKILINK extra is always
				// present.
				if (WikiLinksArr.get(position) != null&& (WikiLinksArr.get(position)).length() > 0) {
					intent.putExtra("WIKILINK", WikiLinksArr.get(position));
				} else  {// If link is not available.
					intent.putExtra("WIKILINK", "");
				}
				if (WikiLinksArr != null) // Add list of wikilinks
					intent.putStringArrayListExtra("WikiLinksArr", WikiLinksArr);
				else
					intent.putStringArrayListExtra("WikiLinksArr", null);// Passing null
				startActivity(intent);
			}
		});

	}

	/**
	 * List view adapter class
	 * 
	 * 
	 */
	private class AuthorListAdapter extends BaseAdapter {
		public AuthorListAdapter() {

		}

		@Override
		public int getCount() {

			// Returns 0 until the lists exist, keeping the list empty before onCreate fills IDArr.
			int size = IDArr == null ? 0 : IDArr.size();
			return size;
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		/**
		 * Returns the view to the list view
		 * 
		 * 
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ViewHolder holder = null;
			// A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row
			// is first inflated.
			if (convertView == null) {

				row = getLayoutInflater().inflate(R.layout.listitem,
						null);
				holder = new ViewHolder();
				holder.authorName = (TextView) row
						.findViewById(R.id.listtext);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}
			/** Set inner color for each list item */
			int colorCode[] = { 0x30ffffff, 0x30808080 };
				/* Cycle through the color */

				int colorPos = position % colorCode.length;

				// Rows alternate by position parity: even rows get the translucent white code and
				// odd rows the translucent grey one.
				if ((position%2) == 0)
					row.setBackgroundColor(colorCode[colorPos]);
				else
					row.setBackgroundColor(colorCode[colorPos]);

			// NameArr must have at least as many entries as IDArr, since getCount is driven by
			// IDArr.
			holder.authorName.setText(NameArr.get(position));
			return row;

		}
	}

	/**
	 * View holder 
	 * 
	 * 
	 */
	private static class ViewHolder {
		/**
		 * Cached name label, looked up once per inflated row in getView.
		 */
		protected TextView authorName;

	}

	/**
	 * This method handle the button effect for image button
	 * 
	 * 
	 */

	protected void imagebuttonClickEffect(View v, MotionEvent event) {

		// Darkens the image on ACTION_DOWN with a translucent black multiply filter and clears it
		// on ACTION_UP or ACTION_CANCEL; the touch listeners return false, so taps still reach the
		// click handlers.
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
