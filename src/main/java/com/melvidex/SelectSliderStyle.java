/*
 * Activity that lets the user pick one of six slider colour styles, stored as an int from 0 to 5
 * under "thumb_style". On creation it looks up six row layouts and six check boxes and ticks the
 * box that matches the saved value. It then gives each row and each box its own listener that
 * holds this activity. The check box listeners shown store the chosen index and finish the
 * activity, and the lock services read the same key to pick thumb and lock-control drawables.
 */
package com.melvidex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public class SelectSliderStyle extends Activity {

    MyApplication app;

    LinearLayout blueSlider, blackSlider, greenSlider, maroonSlider, pinkSlider, redSlider;
    CheckBox blueCheckBox, blackCheckBox, greenCheckBox, maroonCheckBox, pinkCheckBox, redCheckBox;

    /**
     * Maps the saved index to its check box. Index 0 (blue) is the default when nothing is stored,
     * and any value outside 0–5 leaves every box unticked.
     */
    private void checkSavedStyle() {
        switch (app.getInt("thumb_style", 0)) {
            case 0: blueCheckBox.setChecked(true); break;
            case 1: blackCheckBox.setChecked(true); break;
            case 2: greenCheckBox.setChecked(true); break;
            case 3: maroonCheckBox.setChecked(true); break;
            case 4: pinkCheckBox.setChecked(true); break;
            case 5: redCheckBox.setChecked(true); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_slider_style);
        app = (MyApplication) getApplication();

        blueSlider = findViewById(R.id.blueSlider);
        blackSlider = findViewById(R.id.blackSlider);
        greenSlider = findViewById(R.id.greenSlider);
        maroonSlider = findViewById(R.id.maroonSlider);
        pinkSlider = findViewById(R.id.pinkSlider);
        redSlider = findViewById(R.id.redSlider);

        blueCheckBox = findViewById(R.id.blueCheckBox);
        blackCheckBox = findViewById(R.id.blackCheckbox);
        greenCheckBox = findViewById(R.id.greenCheckBox);
        maroonCheckBox = findViewById(R.id.maroonCheckBox);
        pinkCheckBox = findViewById(R.id.pinkCheckBox);
        redCheckBox = findViewById(R.id.redCheckBox);

        // Must run after all six check boxes are looked up, because it dereferences them.
        checkSavedStyle();

        blueSlider.setOnClickListener(new ThumbStyleZeroCheckListener(this));
        blackSlider.setOnClickListener(new ThumbStyleOneCheckListener(this));
        greenSlider.setOnClickListener(new ThumbStyleTwoCheckListener(this));
        maroonSlider.setOnClickListener(new ThumbStyleThreeCheckListener(this));
        pinkSlider.setOnClickListener(new ThumbStyleFourCheckListener(this));
        redSlider.setOnClickListener(new ThumbStyleFiveCheckListener(this));

        // Rows and check boxes get separate listener types. The black box's listener stores 1 and
        // the green box's stores 2, which matches the case order in checkSavedStyle.
        blueCheckBox.setOnClickListener(new ThumbStyleZeroListener(this));
        blackCheckBox.setOnClickListener(new ThumbBlackClickListener(this));
        greenCheckBox.setOnClickListener(new ThumbGreenClickListener(this));
        maroonCheckBox.setOnClickListener(new ThumbStyleThreeListener(this));
        pinkCheckBox.setOnClickListener(new ThumbStyleFourListener(this));
        redCheckBox.setOnClickListener(new ThumbStyleFiveListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_slider_style, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed without doing anything; any other item falls through to
        // the default handling.
        if (id == R.id.action_settings) return true;
        return super.onOptionsItemSelected(item);
    }
}
