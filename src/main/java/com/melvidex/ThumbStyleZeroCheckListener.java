/*
 * On click, checks the blue box, saves thumb_style 0 through the app and closes SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleZeroCheckListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleZeroCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}

	public void onClick(View view){
		activity.blueCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 0);
		activity.finish();
	}

}
