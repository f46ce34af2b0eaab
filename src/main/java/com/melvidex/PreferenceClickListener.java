package com.melvidex;

import android.preference.Preference;

class PreferenceClickListener implements Preference.OnPreferenceClickListener {

	final Preferences preferences;
	
	PreferenceClickListener(Preferences attachedTo){
		preferences = attachedTo;
	}
	
	/**
	 * Returning true also stops the preference's default click handling, such as launching its
	 * intent.
	 */
	public boolean onPreferenceClick(Preference preference){
        // Always report the click as handled.
        return true;
	}
	
}
