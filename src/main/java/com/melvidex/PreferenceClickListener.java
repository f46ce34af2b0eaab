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
        // The entries' intents name lock services: start the clicked one.
        preferences.startService(preference.getIntent());
        // Always report the click as handled.
        return true;
	}
	
}
