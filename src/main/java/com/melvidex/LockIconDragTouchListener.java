package com.melvidex;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags the off-icon window. A release without a drag either opens the slide view or toggles the
 * lock overlay, depending on slideToUnlock.
 */
class LockIconDragTouchListener implements View.OnTouchListener{
	
	final LockService lockService;
	final ImageView offIcon;

	private int startX;
	private int startY;
	private float rawDownX;
	private float rawDownY;
	
	LockIconDragTouchListener(LockService attachedTo, ImageView offIconSwap){
		lockService = attachedTo;
		offIcon = offIconSwap;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
	        case MotionEvent.ACTION_DOWN:
	        	rawDownX = event.getRawX();
				rawDownY = event.getRawY();
				// dragged marks a drag in this gesture. Release acts only while it stays false.
				lockService.dragged = false;
	            return true;
	
	        case MotionEvent.ACTION_UP:
	        	startX = lockService.offParams.x;
	        	startY = lockService.offParams.y;
	        	rawDownX = event.getRawX();
				rawDownY = event.getRawY();
	        	if(!lockService.dragged){
	        		if(lockService.slideToUnlock){
	        			lockService.windowManager.addView(lockService.slideView, lockService.onParams);
		            	lockService.windowManager.removeView(lockService.offView);
		            } else {
		            	// The icon's tag records whether the icon put the overlay on; the overlay's
		            	// own listeners may have taken it away since. A tag must be set beforehand,
		            	// or getTag returns null and this call throws.
		            	if(offIcon.getTag().equals("on") && lockService.onView.getParent() != null){
		            		offIcon.setTag("off");
		            		lockService.windowManager.removeView(lockService.onView);
		            	} else {
		            		offIcon.setImageResource(R.drawable.key);
		            		offIcon.setTag("on");
		            		// offView is removed and re-added after onView, so it is stacked over
		            		// the overlay when both windows share a type.
		            		lockService.windowManager.removeView(lockService.offView);
		            		lockService.windowManager.addView(lockService.onView, lockService.onParams);
		            		lockService.windowManager.addView(lockService.offView, lockService.offParams);
		            	}
		            }
	            }
	        	lockService.dragged = false;
	            return true;
	
	        case MotionEvent.ACTION_MOVE:
	            int offsetX = (int) (event.getRawX() - rawDownX);
	            int offsetY = (int) (event.getRawY() - rawDownY);
	            lockService.offParams.x = startX + offsetX;
	            lockService.offParams.y = startY + offsetY;
	            lockService.windowManager.updateViewLayout(lockService.offView,lockService.offParams);
	            // A move beyond 20px either way turns the release into a drag instead of a tap.
	            if(Math.abs(offsetX) > 20 || Math.abs(offsetY) > 20){
	            	lockService.dragged = true;
	            }
	            return true;
	    }
	    return false;
	}

}
