/*
 * Shows the help layout under the shared custom title. The header banner leads to HomeActivity and
 * the wish2quote banner leads to AboutActivity. Each banner also has a touch listener that calls
 * imagebuttonClickEffect and returns false, so the press tint is drawn and the click listener
 * still fires.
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
import android.widget.ImageButton;

public class HelpActivity extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and setFeatureInt after it, for
		// the custom title to appear.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.help);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		/*---- On click event for header banner-----*/
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				//moving to home screen
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the
				// activities above it are closed rather than another copy being stacked.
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
	}
	
	/**
	 * ACTION_DOWN multiplies the drawable by the colour 0x77000000 and ACTION_UP or ACTION_CANCEL
	 * removes the filter; moves and other actions change nothing.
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
