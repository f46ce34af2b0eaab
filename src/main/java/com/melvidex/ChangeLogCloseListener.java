/*
 * Closes the ChangeLog screen by finishing it when the attached view is clicked.
 */
package com.melvidex;

import android.view.View;

class ChangeLogCloseListener implements View.OnClickListener {

	final ChangeLog changeLog;
	
	ChangeLogCloseListener(ChangeLog attachedTo) {
		changeLog = attachedTo;
	}
	
	@Override
	public void onClick(View v) {
		changeLog.finish();
	}

}
