/*
 * Lists the author countries with their flags and, when a row is tapped, opens the authors for
 * that country. onCreate builds a title bar with the same header and banner buttons as the about
 * screen. It then pairs the country names and flag images from QuoteTopics by index into
 * OneRowItem rows for a one-header image list adapter. The row position doubles as the country ID:
 * IDArr holds each index as a string, and onItemClick sends that string and the country name as
 * the "ID" and "COUNTRY" extras.
 */
package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.lansato.OneRowItem;
import com.lansato.QuoteTopics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorCountriesActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * These are parallel lists indexed by row position. IDArr and CountryArr are read again in
	 * onItemClick, so they must stay in step with the rows handed to the adapter.
	 */
	private ArrayList<String> IDArr = null; 
	private ArrayList<String> CountryArr = null; 
	private ArrayList<Integer> CountryFlagsArr = null; 
	
	int[] idValues;

	DatabaseHelper dbHelper = null;
	ListView authorCountryListView = null;
	List<OneRowItem> oneRowItem;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.imagelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		imageButton.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent motionEvent) 
			{
				imagebuttonClickEffect(view, motionEvent);
				return false;
			}
		});

		ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
		imgBtnW2Q.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent motionEvent) 
			{
				imagebuttonClickEffect(view, motionEvent);
				return false;
			}
		});

		// The arrays are copied into ArrayLists so the fields hold their own resizable lists
		// rather than the fixed-size views that Arrays.asList returns.
		List<String> countries = Arrays.asList(QuoteTopics.getAuthorCountries());
	    CountryArr = new ArrayList<String>(countries);
	     
	    List<Integer> countryImages = Arrays.asList(QuoteTopics.getAuthorCountryFlags());
	    CountryFlagsArr = new ArrayList<Integer>(countryImages);
	     
	    // With no countries the screen stops here after a toast. The list is left without an
	    // adapter and IDArr stays null, so no row can be tapped.
	    if((CountryArr == null) || (CountryArr.size() == 0))
	    {
	    	Toast.makeText(this, "Failed to get data, Please try later or reinstall the app", Toast.LENGTH_SHORT).show();
			return;
	    }
		
		oneRowItem = new ArrayList<OneRowItem>();
		
		IDArr = new ArrayList<String>(CountryArr.size());
		// The IDs are just the indexes as strings: three countries give "0", "1" and "2".
		for(Integer i = 0; i < CountryArr.size(); i++)
		{
			IDArr.add(i.toString());
		}
		
		idValues = new int[IDArr.size()];

		for (int i = 0; i < IDArr.size(); i++) 
		{
			// Each ID is parsed back into idValues, and the flag at the same index is paired with
			// the name. The flag list therefore needs at least as many entries as the country
			// list, or get(i) throws IndexOutOfBoundsException.
			idValues[i] = Integer.parseInt(IDArr.get(i));
			OneRowItem item = new OneRowItem(CountryFlagsArr.get(i), CountryArr.get(i));
			oneRowItem.add(item);
		}
		
		authorCountryListView = (ListView) findViewById(R.id.imagelistview);
		ImageListViewOneHeaderAdapter adapter = new ImageListViewOneHeaderAdapter(this, R.layout.imagelist_oneheaderitem, oneRowItem);
		authorCountryListView.setAdapter(adapter);
		// The activity itself handles taps through onItemClick.
		authorCountryListView.setOnItemClickListener(this);
	}
	
	/**
	 * Same press feedback as on the about screen: darken on ACTION_DOWN, clear on ACTION_UP or
	 * ACTION_CANCEL, then redraw.
	 */
	protected void imagebuttonClickEffect(View view, MotionEvent motionEvent)
	{
		ImageButton imageButton;
		switch (motionEvent.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			imageButton = (ImageButton) view;
			imageButton.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
			imageButton.invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			imageButton = (ImageButton) view;
			imageButton.getDrawable().clearColorFilter();
			imageButton.invalidate();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) 
	{
		// position indexes the same lists that built the rows, so tapping row 2 sends ID "2" and
		// the third country name.
		Intent intent = new Intent(getApplicationContext(), AuthorsByCountryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("ID", IDArr.get(position));
		intent.putExtra("COUNTRY", CountryArr.get(position));
		startActivity(intent);
	}
}
