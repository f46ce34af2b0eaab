/*
 * On click, checks the pink box, saves thumb_style 4 through the app and closes SelectSliderStyle.
 */
package com.melvidex;

import android.view.View;

class ThumbStyleFourCheckListener implements View.OnClickListener {
	
	final SelectSliderStyle activity;
	
	ThumbStyleFourCheckListener(SelectSliderStyle attachedTo) {
		activity = attachedTo;
	}
	
	public void onClick(View view){
		activity.pinkCheckBox.setChecked(true);
		activity.app.putInt("thumb_style", 4);
		activity.finish();
	}

}
