package com.melvidex;

import android.view.View;

class LockViewLongClickListener implements View.OnLongClickListener {
	
	final LockService lockService;
	
	LockViewLongClickListener(LockService attachedTo){
		lockService = attachedTo;
	}

	/**
	 * Removes the lock overlay and brings back the off icon, unless it is still shown over the
	 * overlay. lockShowing records that the overlay is gone. The long press is consumed: the
	 * removed view has no parent to show a context menu.
	 */
	@Override
	public boolean onLongClick(View view) {
		lockService.windowManager.removeView(lockService.onView);
		if(lockService.offView.getParent() == null){
			lockService.windowManager.addView(lockService.offView, lockService.offParams);
		}
		lockService.lockShowing = false;
    	return true;
	}

}
