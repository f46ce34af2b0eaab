/*
 * Moves a BasicLockService's floating button when it is dragged, and toggles its lock view when it
 * is tapped. All state sits in the service: offParams is the window position, dragged marks a move
 * past 30px, and longClicked is set by the long-click listener. DOWN and UP return false, so the
 * view's own long-press handling still sees the gesture.
 */
package com.melvidex;

import android.view.MotionEvent;
import android.view.View;

class BasicLockDragTouchListener implements View.OnTouchListener {

	final BasicLockService basicService;
	float downRawX;
	float downRawY;
	
	BasicLockDragTouchListener(BasicLockService attachedTo){
		basicService = attachedTo;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            downRawX = event.getRawX();
	            downRawY = event.getRawY();
	            // startX and startY hold the window's x and y at touch-down. MOVE adds the
	            // finger offset to them.
	            basicService.startX = basicService.offParams.x;
	            basicService.startY = basicService.offParams.y;
	            basicService.dragged = false;
	            return false;
	        case MotionEvent.ACTION_UP:
	        	// Re-sync the start point with the window's final position, so the next drag
	        	// begins from where this one ended.
	        	basicService.startX = basicService.offParams.x;
	        	basicService.startY = basicService.offParams.y;
	        	if(!basicService.dragged){
	        		// In long-press mode a tap only shows the lock view, with a toast if it is
	        		// already up; hiding it is left to the long press.
	        		if(basicService.longPress){
	        			if(!basicService.longClicked){
	        				if(basicService.lockView.getVisibility() == View.VISIBLE){
	                        	basicService.app.showToast("Long press to unlock screen");
	                        }
	        				basicService.lockView.setVisibility(View.VISIBLE);
	        				basicService.offImage.setImageResource(R.drawable.key);
	        			}
	        		} else {
	        			if(basicService.lockView.getVisibility() == View.VISIBLE){
		                	basicService.lockView.setVisibility(View.GONE);
		                	basicService.offImage.setImageResource(basicService.lockImageRes);
		                } else {
		                	basicService.lockView.setVisibility(View.VISIBLE);
		                	basicService.offImage.setImageResource(R.drawable.key);
		                }
	        		}
	                
	        	}
	        	// Clear both flags so the next gesture starts fresh.
	        	basicService.longClicked = false;
	        	basicService.dragged = false;
	            return false;
	        case MotionEvent.ACTION_MOVE:
	            // A finger moving from rawX 100 to 145 gives offsetX 45: the window moves 45px
	            // right and, being past 30, the release counts as a drag.
	            int offsetX = (int) (event.getRawX() - downRawX);
	            int offsetY = (int) (event.getRawY() - downRawY);
	            basicService.offParams.x = basicService.startX + offsetX;
	            basicService.offParams.y = basicService.startY + offsetY;
	            basicService.windowManager.updateViewLayout(basicService.offView,basicService.offParams);
	            if (offsetX > 30 || offsetY > 30 || offsetX < -30 || offsetY < -30){
	            	basicService.dragged = true;
	            }
	            return true;
	    }
	    return false;
	}
}
