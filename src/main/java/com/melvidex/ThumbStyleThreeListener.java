/*
 * On click, saves thumb_style 3 through the app and closes SelectSliderStyle without changing any
 * checkbox.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleThreeListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleThreeListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}

	public void onClick(View view){
		activity.app.putInt("thumb_style", 3);
		activity.finish();
	}

}
