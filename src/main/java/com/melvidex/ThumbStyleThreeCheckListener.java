/*
 * On click, checks the maroon box, saves thumb_style 3 through the app and closes
 * SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleThreeCheckListener implements View.OnClickListener{
	
	final SelectSliderStyle activity;
	
	ThumbStyleThreeCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.maroonCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 3);
		activity.finish();
	}

}
