package com.calretra;

/*
 * Written from its callers: watches an activity's touch events (the activity passes them on from
 * dispatchTouchEvent) and reports horizontal flings and double taps. A touch that ends in a swipe
 * reaches the views as a cancel, so the view under the finger does not take it as a tap.
 */

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SimpleGestureFilter {

	public final static int SWIPE_LEFT = 3;		// right to left: next
	public final static int SWIPE_RIGHT = 4;	// left to right: previous

	private final static int SWIPE_MIN_DISTANCE = 100;

	private GestureDetector detector;
	private SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		this.listener = sgl;
		this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null)
					return false;
				float xDistance = e2.getX() - e1.getX();
				float yDistance = e2.getY() - e1.getY();
				if (Math.abs(xDistance) < SWIPE_MIN_DISTANCE || Math.abs(xDistance) < Math.abs(yDistance))
					return false;
				listener.onSwipe(xDistance < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				listener.onDoubleTap();
				return true;
			}
		});
	}

	public void onTouchEvent(MotionEvent me) {
		if (this.detector.onTouchEvent(me) && me.getAction() == MotionEvent.ACTION_UP)
			me.setAction(MotionEvent.ACTION_CANCEL); // the up event that ended a swipe
	}

	public interface SimpleGestureListener {
		void onSwipe(int direction);
		void onDoubleTap();
	}
}
