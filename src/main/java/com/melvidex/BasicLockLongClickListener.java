package com.melvidex;

import android.view.View;

class BasicLockLongClickListener implements View.OnLongClickListener {
	
	final BasicLockService basicService;
	
	BasicLockLongClickListener(BasicLockService attachedTo) {
		basicService = attachedTo;
	}

	/**
	 * Toggles the lock view only when the current gesture was not a drag. longClicked tells the
	 * touch listener's UP handler that the toggle already happened.
	 */
	@Override
	public boolean onLongClick(View view) {
    	if(!basicService.dragged){
	    	basicService.longClicked = true;
	    	if(basicService.lockView.getVisibility() == View.VISIBLE){
		    	basicService.lockView.setVisibility(View.GONE);
		    	basicService.offImage.setImageResource(basicService.lockImageRes);
	    	} else {
	    		basicService.lockView.setVisibility(View.VISIBLE);
	    		basicService.offImage.setImageResource(R.drawable.key);
	    	}
    	}
		return false;
	}
}
