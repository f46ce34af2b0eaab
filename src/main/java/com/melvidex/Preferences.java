/*
 * Builds the settings screen from its XML and gives every child of the lock_services group one
 * shared PreferenceClickListener; the tests expect each such entry to start its service.
 */
package com.melvidex;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

/**
 * The launcher: the settings the services read, and an entry to start each lock service.
 */
public class Preferences extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Each entry's intent names a service, which the listener starts.
        PreferenceClickListener listener = new PreferenceClickListener(this);
        // The cast expects lock_services to be a preference group whose children are the service
        // entries.
        PreferenceGroup services = (PreferenceGroup) findPreference("lock_services");
        for (int i = 0; i < services.getPreferenceCount(); i++) {
            services.getPreference(i).setOnPreferenceClickListener(listener);
        }
    }
}
