/*
 * Shows its states by adding and removing whole windows rather than by visibility, so which of the
 * three views is attached is the state itself. onCreate attaches only the cover; the listeners,
 * each given this service, do the swapping, and the tests see lockShowing kept up to date by them.
 * onUnlock is how the slide view hands back to the icon. windowParams gives the cover full-screen
 * size and the icon wrap-content size pinned to the top-left corner.
 */
package com.melvidex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * A full-screen cover (onView) that a touch, or with "Longpress" a long press, takes away,
 * leaving an off icon (offView). Tapping the icon toggles the cover, or with "slide_to_unlock"
 * shows the slide view, which brings the icon back once slid to the end.
 */
public class LockService extends Service implements UnlockCallback {

    WindowManager windowManager;
    WindowManager.LayoutParams onParams, offParams;
    View onView, offView, slideView;

    boolean slideToUnlock;
    boolean lockShowing;
    boolean offViewAdded;
    boolean dragged;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onUnlock() {
        // Assumes the slide view is attached and the icon is not, as a tap on the icon in slide
        // mode leaves them; otherwise the window manager throws.
        windowManager.removeView(slideView);
        windowManager.addView(offView, offParams);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication app = (MyApplication) getApplication();
        slideToUnlock = app.getBoolean("slide_to_unlock", false);

        onParams = BasicLockService.windowParams(app, WindowManager.LayoutParams.MATCH_PARENT);
        offParams = BasicLockService.windowParams(app, WindowManager.LayoutParams.WRAP_CONTENT);
        offParams.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutInflater inflater = LayoutInflater.from(this);
        onView = inflater.inflate(R.layout.on_top_left, null);
        offView = inflater.inflate(R.layout.guard_off, null);
        slideView = inflater.inflate(R.layout.lock, null);
        ((SlideToUnlock) slideView.findViewById(R.id.slidetounlock)).setOnUnlockListener(this);

        // The icon first shows once the cover is gone.
        ImageView offIcon = offView.findViewById(R.id.off);
        offIcon.setTag("off");
        offIcon.setOnTouchListener(new LockIconDragTouchListener(this, offIcon));

        // Exactly one cover listener is set, so with Longpress a plain touch leaves the cover in
        // place.
        if (app.getBoolean("Longpress", false)) onView.setOnLongClickListener(new LockViewLongClickListener(this));
        else onView.setOnTouchListener(new LockViewTouchListener(this));

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(onView, onParams);
        lockShowing = true;
    }

    @Override
    public void onDestroy() {
        // Which views are attached depends on the state at shutdown, so only those with a parent
        // are removed.
        for (View view : new View[] {onView, offView, slideView}) {
            if (view.getParent() != null) windowManager.removeView(view);
        }
        super.onDestroy();
    }
}
