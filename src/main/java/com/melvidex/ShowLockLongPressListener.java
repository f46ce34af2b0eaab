/*
 * Long-press handler for ShowLockService's lock button, registered only when long press is
 * enabled. It runs the same lock and unlock transitions as a tap, but without the long-press
 * guard. That makes it the way out of the locked state in that mode.
 */
package com.melvidex;

import android.view.View;

class ShowLockLongPressListener implements View.OnLongClickListener {

    final ShowLockService service;

    ShowLockLongPressListener(ShowLockService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View v) {
        // If the press has already become a drag, it returns false and the long press is not
        // consumed. Otherwise longPressed is set, which makes the touch listener's ACTION_UP skip
        // its own tap handling.
        if (!service.dragging) {
            service.longPressed = true;
            if (service.slideToUnlockEnabled) {
                service.windowManager.addView(service.lockView, service.fullScreenParams);
                service.windowManager.removeView(service.guardOffView);
            } else if (service.lockButton.getTag().equals("lock_on")) {
                service.lockButton.setTag("lock_off");
                if (service.getLockImageId() != 0) service.lockButton.setImageResource(service.getLockImageId());
                else service.lockButton.setImageResource(R.drawable.lock_large);
                service.windowManager.removeView(service.onTopView);
            } else {
                service.lockButton.setImageResource(R.drawable.key);
                service.lockButton.setTag("lock_on");
                service.windowManager.removeView(service.guardOffView);
                service.windowManager.addView(service.onTopView, service.fullScreenParams);
                service.windowManager.addView(service.guardOffView, service.overlayParams);
            }

        }
        else return false;
        return true;
    }
}
