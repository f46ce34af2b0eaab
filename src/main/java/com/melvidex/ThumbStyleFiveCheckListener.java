/*
 * On click, checks the red box, saves thumb_style 5 through the app and closes SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleFiveCheckListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleFiveCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.redCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 5);
		activity.finish();
	}

}
