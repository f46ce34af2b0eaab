/*
 * On click, checks the black box, saves thumb_style 1 through the app and closes
 * SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleOneCheckListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleOneCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}

	public void onClick(View view){
		activity.blackCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 1);
		activity.finish();
	}

}
