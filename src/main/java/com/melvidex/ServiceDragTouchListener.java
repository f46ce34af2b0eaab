/*
 * Lets the user drag a SlideToUnlockService's guardOffView window, and treats a short touch as a
 * tap. DOWN records the finger and window positions, MOVE shifts the window by the finger offset,
 * and UP shows lockView and hides guardOffView unless the finger moved past 30px.
 */
package com.melvidex;

import android.view.MotionEvent;
import android.view.View;

class ServiceDragTouchListener implements View.OnTouchListener {
	
	final SlideToUnlockService sliderService;
	float downRawX;
	float downRawY;
	/**
	 * Per-gesture drag flag, reset on DOWN and after UP.
	 */
	boolean dragged;
	
	ServiceDragTouchListener(SlideToUnlockService attachedTo) {
		sliderService = attachedTo;		
		dragged = false;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        // Every handled action returns true, so the view's own touch handling never sees these
        // events.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            sliderService.startX = sliderService.guardParams.x;
            sliderService.startY = sliderService.guardParams.y;
            dragged = false;
            return true;
        case MotionEvent.ACTION_UP:
            // Re-sync the start point with where the window ended up.
            sliderService.startX = sliderService.guardParams.x;
    		sliderService.startY = sliderService.guardParams.y;
    		if (!dragged){
    			sliderService.lockView.setVisibility(View.VISIBLE);
    			sliderService.guardOffView.setVisibility(View.GONE);
    		}
    		dragged = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            int offsetX = (int) (event.getRawX() - downRawX);
            int offsetY = (int) (event.getRawY() - downRawY);
            sliderService.guardParams.x = sliderService.startX + offsetX;
            sliderService.guardParams.y = sliderService.startY + offsetY;
            sliderService.windowManager.updateViewLayout(sliderService.guardOffView,sliderService.guardParams);
            // Moves of more than 30px count as a drag rather than a tap
            if (offsetX > 30 || offsetY > 30 || offsetX < -30 || offsetY < -30){
            	dragged = true;
            }
            return true;
        }
        return false;
	}
	
}
