/*
 * Click listener for the green check box in SelectSliderStyle. It stores thumb_style 2, which the
 * lock services map to green drawables, and closes the activity.
 */
package com.melvidex;

import android.view.View;

class ThumbGreenClickListener implements View.OnClickListener {

    final SelectSliderStyle activity;

    ThumbGreenClickListener(SelectSliderStyle activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.app.putInt("thumb_style", 2);
        activity.finish();
    }
}
