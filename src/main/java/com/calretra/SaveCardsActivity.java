/*
 * Builds a list screen from two things: rows labelled with names from the database's display map,
 * and taps that open folders named by card type under the external-storage "savedcards" directory.
 * onCreate wires the header buttons and fills the id, name and card-type lists. It snapshots the
 * directory listing once. It then installs a click handler that maps a row position to a card-type
 * folder and hands that folder's file names to SaveCardDisplayActivity. The adapter reads the
 * activity's IDArr and AuthorArr fields directly, so its row count and labels follow whatever
 * onCreate stored there.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * SaveCardsActivity - Lists the card types saved for offline viewing
 */

public class SaveCardsActivity extends ListActivity {
	
	/**
	 * Filled from the "Author_ID" and "Author_Name" entries of the database map; the adapter
	 * counts rows by IDArr and labels them from AuthorArr, so the two lists must be index-aligned.
	 */
	private ArrayList<String> IDArr = null;
	private ArrayList<String> AuthorArr = null;
	DatabaseHelper dbHelper = null;
	private List<String> myList;
	ListView offlineListView = null;
	OfflineListAdapter offlineListadapter = null;
	private File file;
	/**
	 * Snapshot of the savedcards directory taken in onCreate; File.listFiles gives null when the
	 * directory can't be listed, which the click handler reports as nothing saved.
	 */
	File[] list;
	/**
	 * One int per IDArr entry, in the same order.
	 */
	int[] len;
	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Android requires requestWindowFeature before setContentView and setFeatureInt after
	        // it for the custom title layout to take effect.
	        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.authorsearch);
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
	        
	        
	     // Header button returns to the home screen
			ImageButton btnLeftIcon = (ImageButton)findViewById(R.id.header);
			btnLeftIcon.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view) 
				{
					Intent i = new Intent(getApplicationContext(),
							HomeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
			// Returning false leaves the event unconsumed, so the click listener above still
			// fires; this listener only adds the press tint.
			btnLeftIcon.setOnTouchListener(new View.OnTouchListener() 
			{
				public boolean onTouch(View view, MotionEvent ev) 
				{
					imagebuttonClickEffect(view, ev);
					return false;
				}
			});
			ImageButton imgBtnW2Q = (ImageButton)findViewById(R.id.w2qbanner);
			imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent i = new Intent(getApplicationContext(),
							AboutActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			});
			imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() 
			{
				public boolean onTouch(View view, MotionEvent ev) 
				{
					imagebuttonClickEffect(view, ev);
					return false;
				}
			});
			
					
			myList = new ArrayList<String>();
			offlineListView = getListView();
			
			offlineListadapter = new OfflineListAdapter();
			
			// The adapter is attached before the data exists; getCount returns 0 while IDArr is
			// null and picks up the rows once onCreate has assigned them.
			offlineListView.setAdapter(offlineListadapter); 

			file = new File(Environment.getExternalStorageDirectory() + "/savedcards");
			list = file.listFiles(); 
			
			
			
			if (dbHelper == null) {
				dbHelper = new DatabaseHelper(this);
			}
			Map<String, ArrayList<String>> displayMap = dbHelper
					.getcardListToDisplay();

			IDArr = displayMap.get("Author_ID");
			AuthorArr = displayMap.get("Author_Name");
			
			 len = new int[IDArr.size()];
			 for(int i=0; i<IDArr.size(); i++)
			 {
				 // A non-numeric id makes parseInt throw NumberFormatException, which ends
				 // onCreate.
				 len[i] = Integer.parseInt(IDArr.get(i));
			 }
			
			msgStoreCommonData cardType = new msgStoreCommonData();
			// The card types are added in array order, and the click handler indexes this list by
			// row position, so row N opens the folder of card type N.
			String[] cardTypes = cardType.getCardTypes();
			for(int i=0; i<cardTypes.length; i++){
				myList.add(cardTypes[i]);
			}
			// Only a warning; the list still shows whatever rows IDArr holds.
			if (displayMap.isEmpty() || IDArr.size() == 0) {
				Toast.makeText(this,
						"Failed to get data, Please try later or reinstall the app",
						Toast.LENGTH_SHORT).show();
			}
			
			offlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		       {
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) 
				{					
					// Checks the listing taken in onCreate, so folders saved after the screen
					// opened are not seen here.
					if(list == null){
						Toast.makeText(getApplicationContext(), "No Images saved for offline viewing", Toast.LENGTH_SHORT).show();
					}
					else if(list != null && list.length > 0){
						File temp_file = new File(file,myList
								.get(position));
						
						// A missing path is also not a file; its listFiles then returns null and
						// ends in the "No saved images" toast below.
						if (!temp_file.isFile()) {
							File temp_file1 = new File(file,myList
									.get(position));
							
							File[] listofTypeFiles = temp_file1.listFiles();
					
					List<String> fileList = new ArrayList<String>();
					
					if(listofTypeFiles != null)
					{
					for(int i=0;i<listofTypeFiles.length;i++)
					{
						fileList.add(listofTypeFiles[i].getName());
					}
					
					Intent i = new Intent(getApplicationContext(),
							SaveCardDisplayActivity.class);
					// The display screen receives only the bare file names, plus the folder path
					// in "nm".
					i.putStringArrayListExtra("name", (ArrayList<String>) fileList);			
					i.putExtra("nm", temp_file1.toString());			
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					}
					else{
						Toast.makeText(getApplicationContext(), "No saved images to display", Toast.LENGTH_SHORT).show();
					}
					}
				} 
					else{
						Toast.makeText(getApplicationContext(), "No saved images to display", Toast.LENGTH_SHORT).show();
					}
				}
				});
			
	    }
	  
	    @Override  
	    public boolean onKeyDown(int keyCode, KeyEvent event)  {  
	    // After finish the key still goes to super, so the default back handling runs as well.
	    if ((keyCode == KeyEvent.KEYCODE_BACK))   
	    {  
	    	finish();
	    }  
	    return super.onKeyDown(keyCode, event);  
	    }
	    
		/**
		 * Darkens an ImageButton's drawable while it is pressed and restores it on release, giving
		 * icon buttons visible feedback.
		 */
		protected void imagebuttonClickEffect(View view, MotionEvent ev) 
		{
			switch (ev.getAction()) 
			{
				case MotionEvent.ACTION_DOWN: 
				{
					ImageButton imgbtnPr = (ImageButton) view;
					// 0x77000000 is partly transparent black; MULTIPLY with it darkens every pixel
					// of the icon.
					imgbtnPr.getDrawable().setColorFilter (0x77000000, PorterDuff.Mode.MULTIPLY);
					imgbtnPr.invalidate();
					break;
				}
				case MotionEvent.ACTION_UP: 
				// Cancel is handled like up, so a touch that slides off the button does not leave
				// it tinted.
				case MotionEvent.ACTION_CANCEL:
				{
					ImageButton imgbtnPr = (ImageButton) view;
					imgbtnPr.getDrawable().clearColorFilter();
					imgbtnPr.invalidate();
					break;
				}
			}
		}
		
		/**
		 * Caches the row's TextView so findViewById runs once per inflated row, not on every
		 * rebind.
		 */
		private static class ViewHolder 
		{
			protected TextView authorName;
		}

		private class OfflineListAdapter extends BaseAdapter 
		{
			public OfflineListAdapter()
			{
				
			}
			public int getCount() 
			{
				return IDArr == null ? 0 : IDArr.size();
			}
			
			public Object getItem(int position) 
			{
				// The position itself stands in for the item; row data is read from AuthorArr in
				// getView.
				return position;
			}
			
			public long getItemId(int position) 
			{
				return position;
			}
			
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				View vi = convertView;
				ViewHolder viewHolder = null;
				if (convertView == null) 
				{
					vi = getLayoutInflater().inflate(R.layout.listitem, null);
					viewHolder = new ViewHolder();
					viewHolder.authorName = (TextView)vi.findViewById(R.id.listtext);
					vi.setTag(viewHolder);
				}
				
				// Read back from the tag in both cases, so fresh and recycled rows take the same
				// path.
				viewHolder = (ViewHolder)vi.getTag();			
				int [] color = new int [] 
				{
					0x30FFFFFF, 
					0x30808080
				};
				
				// Rows alternate by parity: position 4 gives index 0 (0x30FFFFFF), position 5
				// gives index 1 (0x30808080); both branches apply the same indexed colour.
				int position1 = position % color.length; 
				if (position % 2 == 0) 
				{
					vi.setBackgroundColor(color[position1]);
				} 
				else 
				{
					vi.setBackgroundColor(color[position1]); 
				}
				
				// AuthorArr must have at least getCount() entries, or get throws
				// IndexOutOfBoundsException.
				viewHolder.authorName.setText(AuthorArr.get(position));
				return vi;
			}
		} 
		
	 
		}
