/*
 * Builds a three-tab screen whose tabs each host another activity, and opens it on the tab index
 * passed in the launching intent's "id" extra. The header image and the banner image each start
 * another activity on top of a cleared back stack, and both darken while pressed through
 * imagebuttonClickEffect. After the tabs are added, every tab indicator gets a pixel height picked
 * from the screen density and the display height, and its title text gets a size, white color and
 * bold italic style picked from the display height alone.
 */
package com.calretra;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Tab screen whose tab indexes follow the order of the addTab calls below: 0 is Search, 1 is
 * Authors, 2 is Quotes.
 */
public class MessageStoreActivity extends TabActivity {

	TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title feature must be requested before setContentView, and the title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
	    // Tapping the header returns to HomeActivity; FLAG_ACTIVITY_CLEAR_TOP finishes any
	    // activities above an existing HomeActivity instead of stacking a new copy.
	    imageButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
	    
	    // Returning false leaves the event unconsumed, so the click listener above still fires
	    // after the press effect runs.
	    imageButton.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
	    
	    
	    
	    ImageButton imgBtnW2Q = (ImageButton) findViewById(R.id.w2qbanner);
	    imgBtnW2Q.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						AboutActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				
			}
		});
	    
	    imgBtnW2Q.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				imagebuttonClickEffect(v,event);
				return false;
			}
		});
	
		Resources res = getResources(); // Resource object to get Drawables
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab
		
		// Bundle.getInt yields 0 when "id" is absent, so the Search tab is shown by default.
		final Bundle bundle= getIntent().getExtras();
		int idVal = bundle.getInt("id");

		tabHost.getTabWidget().setStripEnabled(false);
		intent = new Intent(this, QuotesActivity.class);

		spec = tabHost
				.newTabSpec("Search")
				.setIndicator("Search", res.getDrawable(R.drawable.quotes1))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, AuthorsActivity.class);
		spec = tabHost
				.newTabSpec("Authors")
				.setIndicator("Authors", res.getDrawable(R.drawable.author1))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, FamousActivity.class);
		spec = tabHost
				.newTabSpec("Quotes")
				.setIndicator("Quotes", res.getDrawable(R.drawable.famous))
				.setContent(intent);
		tabHost.addTab(spec);
		
		 // Must follow the addTab calls, since the index refers to tabs already added.
		 tabHost.setCurrentTab(idVal);

		 DisplayMetrics dm = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(dm);

	        int currDensity=getResources().getDisplayMetrics().densityDpi;
	        int height=0;
	        // Runs once per tab indicator; the heights are written straight into each indicator's
	        // layout params, in pixels.
	        for(int i=0;i<tabHost.getTabWidget().getChildCount() ;i++){
	        	height= dm.heightPixels;
	        	
	        	// Height tier example: a medium-density display 800 pixels tall falls in the 480
	        	// to 801 band and gets 120; exactly 801 also lands in that middle band, because
	        	// the top band starts above 801.
	        	switch (currDensity)
                {
                	case DisplayMetrics.DENSITY_LOW: 
                		if(height > 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=120;
                		else if(height > 480 && height <= 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=100;
                		else if(height <= 480)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=60;
                	break;
                	case DisplayMetrics.DENSITY_MEDIUM: 
                		if(height > 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=150;
                		else if(height > 480 && height <= 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=120;
                		else if(height <= 480)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=80;	
                	break;
                	case DisplayMetrics.DENSITY_HIGH: 
                		if(height > 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=160;
                		else if(height > 480 && height <= 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=140;
                		else if(height <= 480)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=80;	
                	break;
                	// Extra-high density reuses the high-density heights unchanged.
                	case DisplayMetrics.DENSITY_XHIGH: 
                		if(height > 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=160;
                		else if(height > 480 && height <= 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=140;
                		else if(height <= 480)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=80;	
                	break;
                	// Any other density, such as extra-extra-high, gets the medium-density
                	// heights.
                	default: 
                		if(height > 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=150;
                		else if(height > 480 && height <= 801)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=120;
                		else if(height <= 480)
                			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height=80;
                }
				// Title view of the tab indicator, looked up by the platform id
				// android.R.id.title.
				TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
				tv.setTextColor(Color.rgb(255, 255, 255));
				// The default of 18 matters for heights 800 and 801, which match none of the three
				// bands below and so keep this size.
				tv.setTextSize(18);
	    		if(height > 801)
	    			tv.setTextSize(20);
	    		else if(height > 450 && height < 800)
	    			tv.setTextSize(18);
	    		else if(height <= 450)
	    			tv.setTextSize(16);
	    		
	    		tv.setTypeface(null, Typeface.BOLD_ITALIC);
			}
	}
	/**
	 * Press feedback shared by both image buttons: a dark multiply filter on the button's drawable
	 * on ACTION_DOWN, cleared on ACTION_UP or ACTION_CANCEL; invalidate forces the redraw.
	 */
	protected void imagebuttonClickEffect(View view,MotionEvent motionEvent) {
		switch (motionEvent.getAction())
	    {
	    case MotionEvent.ACTION_DOWN:
	        {
	        ImageButton v = (ImageButton) view;
	        v.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
	        v.invalidate();
	        break;
	        }
	    case MotionEvent.ACTION_CANCEL:
	    case MotionEvent.ACTION_UP:
	        {
	        ImageButton v = (ImageButton) view;
	        v.getDrawable().clearColorFilter();
	        v.invalidate();
	        break;
	        }
	    }
		
	}
}
