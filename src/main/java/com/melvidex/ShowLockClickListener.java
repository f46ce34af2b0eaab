/*
 * Tap handler for ShowLockService's lock button when dragging is off. It drives a small state
 * machine keyed on the button's tag. In slide mode a tap shows the full-screen slider and removes
 * the button window. Otherwise "lock_on" means the full-screen blocker is showing and "lock_off"
 * means only the button is.
 */
package com.melvidex;

import android.view.View;
import android.widget.Toast;

class ShowLockClickListener implements View.OnClickListener {

    final ShowLockService service;

    ShowLockClickListener(ShowLockService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (service.slideToUnlockEnabled) {
            service.windowManager.addView(service.lockView, service.fullScreenParams);
            service.windowManager.removeView(service.guardOffView);

            service.lockButton.setTag("lock_on");

        }
        else if (service.lockButton.getTag().equals("lock_on")) {
            if (!service.longPressEnabled) {
                service.lockButton.setTag("lock_off");
                if (service.getLockImageId() != 0) service.lockButton.setImageResource(service.getLockImageId());
                else service.lockButton.setImageResource(R.drawable.lock_large);
                service.windowManager.removeView(service.onTopView);
            }
            else {
                Toast.makeText(service.getApplicationContext(), "Long press key to unlock", Toast.LENGTH_SHORT).show();
            }
        } else {
            service.lockButton.setImageResource(R.drawable.key);
            service.lockButton.setTag("lock_on");
            // The button window is removed and then added back after the blocker, so it sits above
            // the full-screen view and stays reachable.
            service.windowManager.removeView(service.guardOffView);
            service.windowManager.addView(service.onTopView, service.fullScreenParams);
            service.windowManager.addView(service.guardOffView, service.overlayParams);
        }
    }
}
