/*
 * On click, saves thumb_style 4 through the app and closes SelectSliderStyle without changing any
 * checkbox.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleFourListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleFourListener(SelectSliderStyle attachedTo){
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.app.putInt("thumb_style", 4);
		activity.finish();
	}

}
