/*
 * Drives a SlideToUnlock seek bar: the label fades as the thumb moves, and on release the bar
 * either unlocks or springs back.
 */
package com.melvidex;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;

class SlideToUnlockSeekListener implements SeekBar.OnSeekBarChangeListener {

	final SlideToUnlock slider;

	SlideToUnlockSeekListener(SlideToUnlock attachedTo) {
		slider = attachedTo;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
		// Progress 25 gives alpha 0.5, and progress 50 gives 0.
		slider.label.setAlpha(1.0f - progress * 0.02f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Below 90 the bar animates back to 5 over the platform's short animation time.
		if (seekBar.getProgress() < 90) {
			ObjectAnimator animator = ObjectAnimator.ofInt(seekBar, "progress",
					5);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setDuration(slider.getResources().getInteger(
					android.R.integer.config_shortAnimTime));
			animator.start();
		} else {
			// At 90 or more it calls onUnlock and resets to 5; with no listener set, the bar stays
			// where it was released.
			if (slider.unlockListener != null) {
				slider.unlockListener.onUnlock();
				seekBar.setProgress(5);
			}
		}
	}

}
