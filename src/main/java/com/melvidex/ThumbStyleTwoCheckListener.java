/*
 * On click, checks the green box, saves thumb_style 2 through the app and closes
 * SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleTwoCheckListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleTwoCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}

	public void onClick(View view){
		activity.greenCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 2);
		activity.finish();
	}

}
