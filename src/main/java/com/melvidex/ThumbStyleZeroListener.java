/*
 * On click, saves thumb_style 0 through the app and closes SelectSliderStyle without changing any
 * checkbox.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleZeroListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleZeroListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.app.putInt("thumb_style", 0);
		activity.finish();
	}

}
