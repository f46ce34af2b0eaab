/*
 * Overlay service that keeps two windows attached for its whole life: a full-screen slider
 * (lockView) and a small button (guardOffView). It shows or hides them by changing visibility
 * rather than by adding and removing them. onCreate measures the real screen size, attaches both
 * windows hidden, and places the button at its saved offset or a computed default. onStartCommand
 * restyles the slider from thumb_style and, when show_lock_now is set, reveals one of the two
 * windows if neither is visible. The slider's onUnlock callback and the button's listener switch
 * between the two.
 */
package com.melvidex;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class SlideToUnlockService extends Service implements UnlockCallback {

    View lockView, guardOffView;
    ImageView lockButton;
    SlideToUnlock slider;
    MyApplication app;

    WindowManager windowManager;
    WindowManager.LayoutParams lockParams, guardParams;
    int windowType;
    LayoutInflater inflater;

    /**
     * savedX and savedY hold the stored button offset; displayWidth and displayHeight are the full
     * physical screen size used for the default position.
     */
    int savedX, savedY, startX, startY, displayWidth, displayHeight;

    /**
     * Both lookups read thumb_style each time they are called, so a style chosen in
     * SelectSliderStyle applies on the next start command. Values outside 0–5 fall back to blue.
     */
    private int getLockControlImageId() {
        int id = R.drawable.lock_control_blue;
        switch (app.getInt("thumb_style", 0)) {
            case 0: break;
            case 1: id = R.drawable.lock_control_black; break;
            case 2: id = R.drawable.lock_control_green; break;
            case 3: id = R.drawable.lock_control_maroon; break;
            case 4: id = R.drawable.lock_control_pink; break;
            case 5: id = R.drawable.lock_control_red; break;
        }
        return id;
    }

    private int getThumbImageId() {
        int id = R.drawable.thumb_blue;
        switch (app.getInt("thumb_style", 0)) {
            case 0: break;
            case 1: id = R.drawable.thumb_black; break;
            case 2: id = R.drawable.thumb_green; break;
            case 3: id = R.drawable.thumb_maroon; break;
            case 4: id = R.drawable.thumb_pink; break;
            case 5: id = R.drawable.thumb_red; break;
        }
        return id;
    }

    /**
     * Drag mode puts a touch listener on the whole button window; otherwise onCreate sets a click
     * listener instead.
     */
    private void attachTouchListener() {
        guardOffView.setOnTouchListener(new ServiceDragTouchListener(this));
    }

    @Override
    public void onUnlock() {
        lockView.setVisibility(View.GONE);
        guardOffView.setVisibility(View.VISIBLE);
    }

    @Override public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override public void onCreate() {

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // On API 17 and above the real size, including system bars, is read directly. On API 14–16
        // getRawWidth and getRawHeight are called by reflection, falling back to the size without
        // decorations if that fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);

            displayWidth = realDisplayMetrics.widthPixels;
            displayHeight = realDisplayMetrics.heightPixels;

        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");

                displayWidth = (Integer) mGetRawW.invoke(display);
                displayHeight = (Integer) mGetRawH.invoke(display);

            } catch (Exception e) {
                //this may not be 100% accurate, but it's all we've got
                displayWidth = display.getWidth();
                displayHeight = display.getHeight();
                Log.e("Display Info", "Couldn't use reflection to get the real display metrics.");
            }


        } else {
            displayWidth = display.getWidth();
            displayHeight = display.getHeight();
        }

        app = (MyApplication) getApplication();

        // The notification-bar setting picks the window type, but API 21 and above always get
        // TYPE_SYSTEM_ERROR.
        if (app.getBoolean("Lock Notification Bar", false)) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        else windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        lockView = inflater.inflate(R.layout.lock, null);
        guardOffView = inflater.inflate(R.layout.guard_off, null);

        lockButton = guardOffView.findViewById(R.id.off);

        slider = lockView.findViewById(R.id.slidetounlock);
        slider.setOnUnlockListener(this);

        guardParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        lockParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With black_out_screen set, FLAG_DIM_BEHIND is added to the lock window's flags, so
        // whatever is behind it is dimmed.
        if (app.getBoolean("black_out_screen", false)) {
            lockParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }

        // Both windows are attached once here and then hidden. Later code only changes their
        // visibility, which is why onDestroy can remove both.
        windowManager.addView(lockView, lockParams);
        windowManager.addView(guardOffView, guardParams);

        guardOffView.setVisibility(View.GONE);
        lockView.setVisibility(View.GONE);

        // Integer.MAX_VALUE marks a position that was never saved. In that case the offset is
        // minus half the screen, e.g. -540, -960 on a 1080×1920 display.
        savedX = app.getInt("slideOffParams_x", Integer.MAX_VALUE);
        savedY = app.getInt("slideOffParams_y", Integer.MAX_VALUE);

        if (savedX == Integer.MAX_VALUE || savedY == Integer.MAX_VALUE) {
            guardParams.x = -(displayWidth / 2);
            guardParams.y = -(displayHeight / 2);
        }
        else {
            guardParams.x = savedX;
            guardParams.y = savedY;
        }

        if (app.getBoolean("drag_lock_controller", false)) {
            attachTouchListener();
        }
        else {
            guardOffView.setOnClickListener(new ServiceViewSwapClickListener(this));
        }


        // The window was added before guardParams.x and y were set, so the computed position takes
        // effect only through this update.
        windowManager.updateViewLayout(guardOffView, guardParams);
        super.onCreate();

    }

    @Override public void onDestroy() {
        // The current offset is saved and becomes savedX and savedY on the next create.
        app.putInt("slideOffParams_x", guardParams.x);
        app.putInt("slideOffParams_y", guardParams.y);

        try { windowManager.removeView(guardOffView); }
        catch (Exception e) { e.printStackTrace(); }
        try { windowManager.removeView(lockView); }
        catch (Exception e) { e.printStackTrace(); }
        super.onDestroy();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gets no restyling and no reveal. START_REDELIVER_INTENT asks the system to
        // restart the service with its last intent if the process is killed.
        if (intent != null) {

            slider.setThumb(getThumbImageId());
            lockButton.setImageResource(getLockControlImageId());

            if (intent.getBooleanExtra("show_lock_now", false)) {
                // A window is revealed only when both are hidden, so a repeat show_lock_now while
                // one is visible changes nothing. Start Unlocked decides which window appears.
                if (lockView.getVisibility() == View.GONE && guardOffView.getVisibility() == View.GONE) {
                    if (app.getBoolean("Start Unlocked", false)) {
                        lockView.setVisibility(View.GONE);
                        guardOffView.setVisibility(View.VISIBLE);
                    }
                    else {
                        lockView.setVisibility(View.VISIBLE);
                        guardOffView.setVisibility(View.GONE);
                    }

                    onLockShown();
                }
            }

        }
        return START_REDELIVER_INTENT;
    }

    private void onLockShown() {
    }
}
