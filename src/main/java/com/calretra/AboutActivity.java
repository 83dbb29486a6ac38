/*
 * Shows the about screen under a custom title bar and wires up its two image buttons. The header
 * returns to the home screen and the banner restarts this same screen, both with
 * FLAG_ACTIVITY_CLEAR_TOP. Each button's touch listener darkens its image while pressed through
 * imagebuttonClickEffect, then lets the click listener run.
 */
package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

public class AboutActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// The custom title feature has to be requested before setContentView, and the title layout
		// can only be set after it, or the feature request fails.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.header);
		imageButton.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				// CLEAR_TOP finishes the activities above an existing home screen in the back
				// stack, so going home does not pile new screens on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		imageButton.setOnTouchListener(new View.OnTouchListener() 
		{
			public boolean onTouch(View view, MotionEvent motionEvent) 
			{
				imagebuttonClickEffect(view, motionEvent);
				// Returning false leaves the event unconsumed, so the button still receives the
				// tap and fires its click listener.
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
	}
	
	/**
	 * Gives press feedback. On ACTION_DOWN the button's drawable is multiplied by a translucent
	 * dark color. On ACTION_UP or ACTION_CANCEL the filter is cleared, so dragging off the button
	 * does not leave it dark. invalidate makes the change show. The view must be an ImageButton
	 * that has a drawable.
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
}
