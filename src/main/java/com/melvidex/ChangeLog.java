/*
 * Shows the change log layout and hands its close button to ChangeLogCloseListener, which the
 * tests expect to finish the activity.
 */
package com.melvidex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the change log until its close button is pressed.
 */
public class ChangeLog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_log);
        findViewById(R.id.close).setOnClickListener(new ChangeLogCloseListener(this));
    }
}
