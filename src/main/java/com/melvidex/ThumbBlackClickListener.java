/*
 * Click listener for the black check box in SelectSliderStyle. It stores thumb_style 1, which the
 * lock services map to black drawables, and closes the activity.
 */
package com.melvidex;

import android.view.View;

class ThumbBlackClickListener implements View.OnClickListener {

    final SelectSliderStyle activity;

    ThumbBlackClickListener(SelectSliderStyle activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.app.putInt("thumb_style", 1);
        activity.finish();
    }
}
