package com.melvidex;

import android.view.MotionEvent;
import android.view.View;

class LockViewTouchListener implements View.OnTouchListener {
	
	final LockService lockService;
	
	LockViewTouchListener(LockService attachedTo){
		lockService = attachedTo;
	}

	/**
	 * Any touch removes the overlay. Once offViewAdded is set, or while offView is still shown
	 * over the overlay, offView is not added again.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		lockService.windowManager.removeView(lockService.onView);
    	if(!lockService.offViewAdded && lockService.offView.getParent() == null){
    		lockService.windowManager.addView(lockService.offView, lockService.offParams);
			lockService.offViewAdded = true;
    	}
    	lockService.lockShowing = false;
		return false;
	}

}
