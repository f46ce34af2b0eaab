/*
 * On click, saves thumb_style 5 through the app and closes SelectSliderStyle without changing any
 * checkbox.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleFiveListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleFiveListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.app.putInt("thumb_style", 5);
		activity.finish();
	}

}
