/*
 * On click, shows the service's lockView and hides guardOffView, the same swap a tap makes in
 * ServiceDragTouchListener.
 */
package com.melvidex;

import android.view.View;

class ServiceViewSwapClickListener implements View.OnClickListener {
	
	final SlideToUnlockService sliderService;
	ServiceViewSwapClickListener(SlideToUnlockService attachedTo) {
		sliderService = attachedTo;
	}

	@Override
	public void onClick(View v) {
		sliderService.lockView.setVisibility(View.VISIBLE);
		sliderService.guardOffView.setVisibility(View.GONE);
	}
	
}
