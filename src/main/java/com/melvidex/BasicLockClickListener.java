/*
 * Handles taps on the lock control of BasicLockService. A tap toggles the lock overlay's
 * visibility and swaps the control's icon between a key and the chosen lock image. In long-press
 * mode a tap can only show the overlay and never hide it.
 */
package com.melvidex;

import android.view.View;

class BasicLockClickListener implements View.OnClickListener {

    final BasicLockService service;

    BasicLockClickListener(BasicLockService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (service.longPress) {
            if (!service.longClicked) {
                // The overlay is already up, so this tap cannot unlock it; the toast tells the
                // user how to unlock.
                if (service.lockView.getVisibility() == View.VISIBLE) {
                    service.app.showToast("Long press to unlock screen");
                }
                service.lockView.setVisibility(View.VISIBLE);
                service.offImage.setImageResource(R.drawable.key);
            }
        } else {
            if (service.lockView.getVisibility() == View.VISIBLE) {
                service.lockView.setVisibility(View.GONE);
                service.offImage.setImageResource(service.lockImageRes);
            } else {
                service.lockView.setVisibility(View.VISIBLE);
                service.offImage.setImageResource(R.drawable.key);
            }
        }
        // Reset on every tap, so a true longClicked flag skips the show branch for only one tap.
        service.longClicked = false;
    }
}
