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
    int lockImageRes = R.drawable.lock_large;

    boolean longPress;
    boolean unlockedState;
    boolean lockShown;

    // The control's x and y at touch-down, kept by BasicLockDragTouchListener.
    int gravityFlag, dragging;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = (MyApplication) getApplication();
        longPress = app.getBoolean("Longpress", false);

        int windowType;
        if (app.getBoolean("Lock Notification Bar", false)) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        else windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= 21) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams lockParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType, flags, PixelFormat.TRANSLUCENT);
        offParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType, flags, PixelFormat.TRANSLUCENT);
        offParams.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutInflater inflater = LayoutInflater.from(this);
        lockView = inflater.inflate(R.layout.on_top_left, null);
        offView = inflater.inflate(R.layout.guard_off, null);
        offImage = (ImageView) offView.findViewById(R.id.off);

        if (app.getBoolean("Start Unlocked", false)) {
            lockView.setVisibility(View.GONE);
            offImage.setImageResource(lockImageRes);
        } else {
            offImage.setImageResource(R.drawable.key);
        }

        if (app.getBoolean("drag_lock_controller", false)) offImage.setOnTouchListener(new BasicLockDragTouchListener(this));
        else offImage.setOnClickListener(new BasicLockClickListener(this));
        if (longPress) offImage.setOnLongClickListener(new BasicLockLongClickListener(this));

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(lockView, lockParams);
        windowManager.addView(offView, offParams);
    }

    @Override
    public void onDestroy() {
        windowManager.removeView(offView);
        windowManager.removeView(lockView);
        super.onDestroy();
    }
}
