/*
 * Lists the user's favourite quotes from DatabaseHelper.getFavouriteList, at most 50 rows per
 * page, with next and previous image buttons. onCreate copies every cursor row into listV and its
 * numeric id into len. It then fills tempV and tempid with the current page and attaches an
 * adapter through tempCall. The static indices prevoius and next mark the inclusive first and last
 * rows of the page and are shared by both button handlers. Tapping a row opens
 * FavouriteQuoteActivity with that row and the page's ids; the two banners lead to the home and
 * about screens.
 */
package com.calretra;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouritesSearchActivity extends ListActivity {
	
	/**
	 * Cursor from getFavouriteList; it is closed in onCreate as soon as its rows are copied, so
	 * nothing reads it afterwards.
	 */
	static Cursor c;
	/**
	 * Numeric ids of every favourite in cursor order, so len[i] belongs to listV.get(i).
	 */
	int[] len;
	/**
	 * Ids of the rows on the current page, indexed from 0 by position on the page; sent as the
	 * Length extra.
	 */
	static int[] tempid;
	/**
	 * Inclusive index in listV of the last row on the page, 49 for the first page; static, so it
	 * outlives an instance and onCreate resets it.
	 */
	static int next = 49;
	/**
	 * Inclusive index in listV of the first row on the current page.
	 */
	static int prevoius = 0;
	/**
	 * Every favourite as a map keyed by ID, Qut and Auth.
	 */
	ArrayList<HashMap<String, Object>> listV;
	/**
	 * Rows of the current page when there are more than 50 favourites; cleared and refilled on
	 * every page change.
	 */
	ArrayList<HashMap<String, Object>> tempV;
	ArrayList<HashMap<String, Object>> tempList;
	HashMap<String, Object> map,temp;
	ListAdapter adp;
	ImageButton nextButton;
	ImageButton preButton;
	
	DatabaseHelper dbHelp = null;
	ListView srcListView = null;
	
	/**
	 * Keys shared by the row maps, the SimpleAdapter column mapping and the lookups in the item
	 * click handler.
	 */
	String ID = "Id";
	String Auth = "Author";
	String Qut = "Quote";
	String Img = "Image";
	String[] auth;
	int[] id;
	
	/**
	 * Finishes and relaunches itself when the user returns, so the list is rebuilt from the
	 * database instead of showing stale rows.
	 */
	protected void onRestart() {
		super.onRestart();
		this.finish();
		startActivity(new Intent(this, FavouritesSearchActivity.class));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView and filled in after it,
		// so these three calls must keep this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.favsearch);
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
				// Returning false leaves the touch unconsumed, so the click listener above still
				// fires after the press effect.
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
	
		listV = new ArrayList<HashMap<String,Object>>();
		tempV = new ArrayList<HashMap<String, Object>>();
		tempList = new ArrayList<HashMap<String,Object>>();
		
		nextButton = (ImageButton) findViewById(R.id.imageButton2);
		preButton = (ImageButton) findViewById(R.id.imageButton1);
		
		if(dbHelp==null)
			dbHelp = new DatabaseHelper(this);
		
		//Getting values from database
 		c = dbHelp.getFavouriteList();
		// With no rows, the else branch only shows a toast and hides both paging buttons.
		if(c.getCount()>0)
		{
			//Collecting list from id, qotes and author
			c.moveToFirst();
			int k=0;
			len = new int[c.getCount()];
			do
			{
				//Reset paging to the first page
				prevoius = 0;
				next = 49;
				/* Create a HashMap to store the row items*/
				map = new HashMap<String, Object>();
				map.put(ID, c.getString(0));
				// Column 0 must parse as an int, otherwise parseInt throws NumberFormatException.
				int d = Integer.parseInt(c.getString(0));
				len[k]=d;
				k++;
				map.put(Qut,c.getString(1));
				map.put(Auth,c.getString(2));
				listV.add(map);
				tempList.add(map);
			}while(c.moveToNext());
		    
			// Up to 50 rows fit on one page, so the adapter takes the whole of listV and both
			// paging buttons are hidden.
			if(listV.size() <= 50)
			{
				tempid = new int[listV.size()];
				adp = new SimpleAdapter(this, listV, R.layout.favitem,
		                new String[] {Qut,Auth},
		                new int[] {R.id._qut,R.id._auth});
				
				for(int i = 0; i<listV.size();i++)
				{
					temp = new HashMap<String, Object>();
					temp = listV.get(i);
					tempid[i] = len[i];
					tempV.add(temp);
				}
				tempCall(adp);
				preButton.setVisibility(View.INVISIBLE);
				nextButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				// More than 50 rows: rows 0 to 49 go into tempV, and tempid[i] lines up with the
				// page position only because prevoius is 0 here.
				tempid = new int[50];
				for(int i = prevoius; i<=49;i++)
				{
					temp = new HashMap<String, Object>();
					temp = listV.get(i);
					tempid[i] = len[i];
					tempV.add(temp);
				}
				
				adp = new SimpleAdapter(this, tempV, R.layout.favitem,
		                new String[] {Qut,Auth},
		                new int[] {R.id._qut,R.id._auth});
				
				tempCall(adp);		
			}
			dbHelp.close();
			
			if(c != null)
				c.close();
		}
		else
		{
			//Closing the cursor
			if(c!= null)
				c.close();
			dbHelp.close();
			Toast.makeText(FavouritesSearchActivity.this, "No data is available", Toast.LENGTH_SHORT).show();
			preButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		}
			
		nextButton.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {
				
				// rem counts the rows after the current page; with 120 rows and next at 99, rem is
				// 120 - 99 - 1 = 20.
				int rem = listV.size() - next - 1;
				// A full page follows only while next + 50 is still a valid index; with 120 rows,
				// next moves from 49 to 99 and the page shows rows 50 to 99.
				if((next + 50)<listV.size())
				{
					tempV.clear();
					tempid = new int[50];
					next = next + 50;
					prevoius = prevoius + 50;
					int k = 0;
					for(int i = prevoius; i<=next;i++)
					{
						temp = new HashMap<String, Object>();
						temp = listV.get(i);
						tempid[k] = len[i];
						tempV.add(temp);
						k++;
					}
					adp = new SimpleAdapter(FavouritesSearchActivity.this, tempV, R.layout.favitem,
			                new String[] {Qut,Auth},
			                new int[] {R.id._qut,R.id._auth});
					tempCall(adp);
				}  
				else
				{
					// Otherwise a final partial page of 1 to 49 rows is shown, such as rows 100 to
					// 119 of 120; rem 0 means the last row is already on screen.
					if(rem >=1 && rem<50)
					{
						tempV.clear();
						tempid = new int[50];
						prevoius = next + 1;
						next = next + rem;
						int k = 0;
						
						for(int i = prevoius; i<=next;i++)
						{	
							temp = new HashMap<String, Object>();
							temp = listV.get(i);
							tempid[k] = len[i];
							tempV.add(temp);
							k++;
						}
						
						adp = new SimpleAdapter(FavouritesSearchActivity.this, tempV, R.layout.favitem,
				                new String[] {Qut,Auth},
				                new int[] {R.id._qut,R.id._auth});
						tempCall(adp); 	
					}
					else
						Toast.makeText(getApplicationContext(), "No messages to move next", Toast.LENGTH_SHORT).show();					
				}
			}
		});
		
		preButton.setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View v) { 
					
					// middle is the length of the final partial page and mult is the index where
					// it starts; with 120 rows, middle is 20 and mult is 100.
					int middle = listV.size() % 50;
					int mult = listV.size() - middle;
					
					// On the partial last page, stepping back by its length makes the window end
					// at mult - 1; with 120 rows, rows 100 to 119 become rows 50 to 99.
					if(prevoius > mult-1)
					{
						next = next - (middle);
						prevoius = next - 49;
						tempV.clear();
						tempid = new int[50];
																		
						for(int i = prevoius; i<=next;i++)
						{	
							temp = new HashMap<String, Object>();
							temp = listV.get(i);
							tempid[i-prevoius] = len[i];
							tempV.add(temp);
						}
												
						adp = new SimpleAdapter(FavouritesSearchActivity.this, tempV, R.layout.favitem,
				                new String[] {Qut,Auth},
				                new int[] {R.id._qut,R.id._auth});
						tempCall(adp); 
					}					
					else if((prevoius >= 50) && (next < mult))
					{
						next = next - 50;
						prevoius = prevoius - 50;
						tempV.clear();
						tempid = new int[50];
						int k = 0;
						
						for(int i = prevoius; i<=next;i++)
						{	
							temp = new HashMap<String, Object>();
							temp = listV.get(i);
							tempid[k] = len[i];
							tempV.add(temp);
							k++;
						}
						
						adp = new SimpleAdapter(FavouritesSearchActivity.this, tempV, R.layout.favitem,
				                new String[] {Qut,Auth},
				                new int[] {R.id._qut,R.id._auth});
						tempCall(adp);
					}
					else if(next >= mult)
					{
						next = (listV.size()-1)-middle;
						prevoius = next - 49;
						tempV.clear();
						tempid = new int[50];
						int k = 0;
						
						for(int i = prevoius; i<=next;i++)
						{	
							temp = new HashMap<String, Object>();
							temp = listV.get(i);
							tempid[k] = len[i];
							tempV.add(temp);
							k++;
						}
						
						adp = new SimpleAdapter(FavouritesSearchActivity.this, tempV, R.layout.favitem,
				                new String[] {Qut,Auth},
				                new int[] {R.id._qut,R.id._auth});
						tempCall(adp);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No messages to move to previous", Toast.LENGTH_SHORT).show();	
					}
				}
			});
		
		ListView lv = getListView();
	    
		//Set the listview if text is entered into search text
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				//Get full row with position
				@SuppressWarnings("unchecked")
				final HashMap<String, String> t = (HashMap<String, String>) lv.getItemAtPosition(position);  
				
				Intent i = new Intent(FavouritesSearchActivity.this,FavouriteQuoteActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				//Share value by using extra 
				i.putExtra("ID",t.get(ID));
				i.putExtra("DESC",t.get(Qut));
				i.putExtra("AUTHOR",t.get(Auth));
				// Size is the number of keys in the row map, which is 3 (Id, Quote, Author) for
				// rows built here.
				i.putExtra("Size",t.size());
				// POSITION indexes into Length because both count from the top of the page that is
				// shown.
				i.putExtra("Length", tempid);
				i.putExtra("POSITION", position);
				startActivity(i);
            }
          });
	}
	
	/**
	 * The single place where an adapter is attached, used for the first page and for every page
	 * change.
	 */
	private void tempCall(ListAdapter list)
	{
		setListAdapter(list);
	}
	
	/**
	 * On ACTION_DOWN, applies a MULTIPLY colour filter with 0x77000000 to the pressed button's
	 * drawable; on ACTION_UP or ACTION_CANCEL, clears it, redrawing each time. Other actions leave
	 * the drawable unchanged.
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
