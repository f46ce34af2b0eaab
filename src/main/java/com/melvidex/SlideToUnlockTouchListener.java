/*
 * Chooses which touches on a SlideToUnlock this listener consumes. A gesture that starts to the
 * right of thumbWidth is consumed through its MOVE and UP, so the seek bar only gets gestures that
 * begin on the thumb.
 */
package com.melvidex;

import android.view.MotionEvent;
import android.view.View;

class SlideToUnlockTouchListener implements View.OnTouchListener {
	final SlideToUnlock slider;
	/**
	 * Decided on DOWN and applied to the rest of that gesture.
	 */
	private boolean passTouches;
	
	SlideToUnlockTouchListener(SlideToUnlock attachedTo) {
		slider = attachedTo;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean rv = false;

	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            // With thumbWidth 60, a touch at x 40 is passed on and a touch at x 80 is
	            // consumed.
	            if (event.getX() > slider.thumbWidth) {
	                passTouches = true;
	            } else {
	                passTouches = false;
	            }
	            rv = passTouches;
	            break;
	
	        case MotionEvent.ACTION_MOVE:
	            rv = passTouches;
	            break;
	
	        case MotionEvent.ACTION_UP:
	            rv = passTouches;
	            break;
	    }

	    return rv;
	}
}
