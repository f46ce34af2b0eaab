/*
 * Touch handler used instead of the click listener when the lock button can be dragged.
 * ACTION_DOWN records the finger's raw screen position and the button's current offsets.
 * ACTION_MOVE moves the button window by the finger's displacement. ACTION_UP treats the gesture
 * as a tap and runs the same lock and unlock transitions as ShowLockClickListener, unless the
 * gesture became a drag or a long press.
 */
package com.melvidex;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class ShowLockTouchListener implements View.OnTouchListener {

    final ShowLockService service;

    private float downRawX;
    private float downRawY;

    ShowLockTouchListener(ShowLockService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                service.savedX = service.overlayParams.x;
                service.savedY = service.overlayParams.y;
                service.dragging = false;
                // When long press is enabled it returns false, which lets the view's own touch
                // handling run and detect the long press. Otherwise it returns true and claims the
                // gesture for this listener.
                return !service.longPressEnabled;

            case MotionEvent.ACTION_UP:
                // The final position becomes the base for the next drag.
                service.savedX = service.overlayParams.x;
                service.savedY = service.overlayParams.y;

                // Tap path. The transitions mirror ShowLockClickListener, including the toast when
                // a long press is required to unlock.
                if (!service.dragging && !service.longPressed) {
                    if (service.slideToUnlockEnabled) {
                        service.windowManager.addView(service.lockView, service.fullScreenParams);
                        service.windowManager.removeView(service.guardOffView);

                        service.lockButton.setTag("lock_on");

                    }
                    else if (service.lockButton.getTag().equals("lock_on")) {
                        if (!service.longPressEnabled) {
                            service.lockButton.setTag("lock_off");
                            if (service.getLockImageId() != 0)
                                service.lockButton.setImageResource(service.getLockImageId());
                            else service.lockButton.setImageResource(R.drawable.lock_large);
                            service.windowManager.removeView(service.onTopView);
                        }
                        else {
                            Toast.makeText(service.getApplicationContext(), "Long press key to unlock", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        service.lockButton.setImageResource(R.drawable.key);
                        service.lockButton.setTag("lock_on");
                        service.windowManager.removeView(service.guardOffView);
                        service.windowManager.addView(service.onTopView, service.fullScreenParams);
                        service.windowManager.addView(service.guardOffView, service.overlayParams);
                    }
                }
                service.dragging = false;
                service.longPressed = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the DOWN point, not from the previous MOVE, and are
                // added to the position saved at DOWN. For example, a finger moving from (100,
                // 200) to (130, 195) with savedX 40 and savedY 60 puts the button at (70, 55).
                int xDif = (int) (event.getRawX() - downRawX);
                int yDif = (int) (event.getRawY() - downRawY);

                service.overlayParams.x = service.savedX + xDif;
                service.overlayParams.y = service.savedY + yDif;

                // Only the button window moves; fullScreenParams is never changed here.
                service.windowManager.updateViewLayout(service.guardOffView, service.overlayParams);

                // a move beyond 10px in any direction counts as a drag, not a tap
                if (Math.abs(xDif) > 10 || Math.abs(yDif) > 10) service.dragging = true;

                return true;
        }

        // ACTION_UP and any other action, such as ACTION_CANCEL, return false.
        return false;
    }
}
