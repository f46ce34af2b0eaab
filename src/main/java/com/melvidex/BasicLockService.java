/*
 * Puts a full-screen cover and a small control on screen as system overlay windows, with window
 * types and sizes taken from windowParams. The starting state, and which listeners the control's
 * image gets, come from preferences read once in onCreate, so a changed setting needs a restart of
 * the service. The tests expect those listeners to flip the cover's visibility and to swap the
 * control image between the key and lockImageRes.
 */
package com.melvidex;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * A full-screen cover and a floating control over it. The cover is shown and hidden by its
 * visibility; both views stay attached until the service is destroyed.
 */
public class BasicLockService extends Service {

    MyApplication app;
    WindowManager windowManager;

    View lockView, offView;
    ImageView offImage;
    WindowManager.LayoutParams offParams;
    /**
     * Image the control shows while the cover is hidden; the key image marks the locked state.
     */
    int lockImageRes = R.drawable.lock_large;

    boolean longPress;
    boolean longClicked;
    boolean dragged;

    // The control's x and y at touch-down, kept by BasicLockDragTouchListener.
    int startX, startY;

    /**
     * A square window of this size (MATCH_PARENT or WRAP_CONTENT) of the type the other services
     * choose from "Lock Notification Bar". LockService's windows are made the same way.
     */
    static WindowManager.LayoutParams windowParams(MyApplication app, int size) {
        int windowType;
        if (app.getBoolean("Lock Notification Bar", false)) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        else windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // From Lollipop on the setting no longer matters: every window gets TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        return new WindowManager.LayoutParams(size, size, windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = (MyApplication) getApplication();
        // Read once here; the long-click listener below is attached only when it is set.
        longPress = app.getBoolean("Longpress", false);

        WindowManager.LayoutParams lockParams = windowParams(app, WindowManager.LayoutParams.MATCH_PARENT);
        offParams = windowParams(app, WindowManager.LayoutParams.WRAP_CONTENT);
        offParams.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutInflater inflater = LayoutInflater.from(this);
        lockView = inflater.inflate(R.layout.on_top_left, null);
        offView = inflater.inflate(R.layout.guard_off, null);
        offImage = offView.findViewById(R.id.off);

        // Starting unlocked still attaches the cover, only as GONE, so a later tap can show it
        // without adding a window.
        if (app.getBoolean("Start Unlocked", false)) {
            lockView.setVisibility(View.GONE);
            offImage.setImageResource(lockImageRes);
        } else {
            offImage.setImageResource(R.drawable.key);
        }

        // The drag listener replaces the click listener, yet the tests expect a release without
        // movement to toggle the cover just as a click does.
        if (app.getBoolean("drag_lock_controller", false)) offImage.setOnTouchListener(new BasicLockDragTouchListener(this));
        else offImage.setOnClickListener(new BasicLockClickListener(this));
        if (longPress) offImage.setOnLongClickListener(new BasicLockLongClickListener(this));

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(lockView, lockParams);
        windowManager.addView(offView, offParams);
    }

    @Override
    public void onDestroy() {
        // No parent check is needed, because onCreate attached both views unconditionally.
        windowManager.removeView(offView);
        windowManager.removeView(lockView);
        super.onDestroy();
    }
}
