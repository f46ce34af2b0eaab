/*
 * Overlay service that blocks touches with two kinds of window. A small button window
 * (guardOffView) floats above the screen, and in the locked state a full-screen window covers
 * everything else: onTopView, or the slider lockView in slide mode. Settings are read once in
 * onCreate, and onStartCommand builds the windows and listeners only on its first call. After
 * that, the click, long-press and touch listeners change this service's package-private fields
 * directly. The button's tag, "lock_on" or "lock_off", records which state is showing and must
 * match the windows actually attached, because removing a window that is not attached throws.
 */
package com.melvidex;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class ShowLockService extends Service implements UnlockCallback {

    MyApplication app;

    WindowManager windowManager;
    /**
     * overlayParams sizes the floating button window to its content, and fullScreenParams makes
     * the blocker fill the screen. Both use windowType and neither takes focus.
     */
    WindowManager.LayoutParams overlayParams, fullScreenParams;
    int windowType;
    LayoutInflater inflater;

    View onTopView;
    View guardOffView;
    @SuppressWarnings("FieldCanBeLocal")
    View lockView;

    SlideToUnlock slider;

    ImageView backgroundImage;
    ImageView lockButton;

    boolean startUnlocked;
    boolean longPressEnabled;
    boolean slideToUnlockEnabled;
    /**
     * Both values are stored as strings and parsed with Integer.valueOf each time they are used,
     * so a non-numeric value throws NumberFormatException.
     */
    String position;
    String imageListValue;

    /**
     * Button position at the start of a drag; ShowLockTouchListener adds the finger's offset to
     * these values.
     */
    int savedX, savedY;

    private final IntentFilter shutdownFilter = new IntentFilter("com.duckbone.shutdown");
    private final String lockOnTag = "lock_on";
    private final String lockOffTag = "lock_off";

    /**
     * Gesture flags shared by the touch and long-press listeners. dragging is set once a move goes
     * past 10px, longPressed is set when a long press fires, and ACTION_UP clears both.
     */
    boolean dragging = false;
    boolean longPressed = false;
    boolean dragLockEnabled = false;

    /**
     * Maps the ImageList preference to a lock drawable. A value of 1, or any number not listed,
     * gives lock_large, and 2–10 give the named drawables. A value of 11 returns 0, which callers
     * treat as no image and replace with a transparent drawable or with lock_large.
     */
    final int getLockImageId() {
        int id = R.drawable.lock_large;
        switch (Integer.valueOf(imageListValue)) {
            case 1: break;
            case 2: id = R.drawable.silver; break;
            case 3: id = R.drawable.green; break;
            case 4: id = R.drawable.black; break;
            case 5: id = R.drawable.blue; break;
            case 6: id = R.drawable.zebra; break;
            case 7: id = R.drawable.grooved; break;
            case 8: id = R.drawable.yellow; break;
            case 9: id = R.drawable.striped; break;
            case 10: id = R.drawable.striped_2; break;
            case 11: id = 0; break;
        }
        return id;
    }

    /**
     * Corner codes are 0 top-left, 1 top-right, 2 bottom-right and 3 bottom-left; any other number
     * falls back to top-left. inflateForPosition uses the same codes, so the layout always matches
     * the gravity.
     */
    private int getGravityForPosition() {
        int position = Integer.valueOf(this.position);
        int gravity = Gravity.TOP | Gravity.LEFT;
        switch (position) {
            case 0: break;
            case 1: gravity = Gravity.TOP | Gravity.RIGHT; break;
            case 3: gravity = Gravity.BOTTOM | Gravity.LEFT; break;
            case 2: gravity = Gravity.BOTTOM | Gravity.RIGHT; break;
        }
        return gravity;
    }

    private View inflateForPosition() {
        int position = Integer.valueOf(this.position);
        View onTopView;
        switch (position) {
            case 0: onTopView = inflater.inflate(R.layout.on_top_left, null); break;
            case 1: onTopView = inflater.inflate(R.layout.on_top_right, null); break;
            case 3: onTopView = inflater.inflate(R.layout.on_bottom_left, null); break;
            case 2: onTopView = inflater.inflate(R.layout.on_bottom_right, null); break;
            default: onTopView = inflater.inflate(R.layout.on_top_left, null); break;
        }
        return onTopView;
    }

    /**
     * Called by the slider once it is swiped through. It swaps the full-screen slider window for
     * the button window and marks the state as unlocked.
     */
    @Override
    public void onUnlock() {
        windowManager.removeView(lockView);
        windowManager.addView(guardOffView, overlayParams);

        lockButton.setTag(lockOffTag);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        app = (MyApplication) getApplication();
        // Preferences are read only here, so a changed setting takes effect the next time the
        // service is created.
        startUnlocked = app.getBoolean("Start Unlocked", false);
        position = app.getString("Position", "0");
        imageListValue = app.getString("ImageList", "1");
        longPressEnabled = app.getBoolean("Longpress", false);
        slideToUnlockEnabled = app.getBoolean("slide_to_unlock", false);
        dragLockEnabled = app.getBoolean("drag_lock_controller", false);

        // The notification-bar setting chooses the window type, but the check below overrides it
        // to TYPE_SYSTEM_ERROR on API 21 and above.
        if (app.getBoolean("Lock Notification Bar", false)) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        else windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The position is saved before the windows are removed. onStartCommand restores it only in
        // drag mode and only when the saved x is non-zero, so a button left at x 0, y 500 comes
        // back at 0, 0.
        app.putInt("xCor", overlayParams.x);
        app.putInt("yCor", overlayParams.y);

        // Each removal is wrapped on its own because, depending on the state, some of these views
        // are not attached and removeView throws. One failure must not skip the others.
        try { windowManager.removeView(onTopView); }
        catch (Exception e) { e.printStackTrace(); }

        try { windowManager.removeView(guardOffView); }
        catch (Exception e) { e.printStackTrace(); }

        try { windowManager.removeView(lockView); }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // windowManager doubles as an initialised flag: a repeat start command returns early, so
        // no window is added twice.
        if (windowManager != null) return super.onStartCommand(intent, flags, startId);


        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        fullScreenParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        guardOffView = inflater.inflate(R.layout.guard_off, null);

        // In drag mode the button starts at top-left, offset by the saved x and y. Otherwise it is
        // pinned to the configured corner.
        if (dragLockEnabled) {
            onTopView = inflater.inflate(R.layout.on_top_left, null);
            overlayParams.gravity = Gravity.TOP | Gravity.LEFT;
            if (app.getInt("xCor", 0) != 0) {
                overlayParams.x = app.getInt("xCor", 0);
                overlayParams.y = app.getInt("yCor", 0);
                savedX = overlayParams.x;
                savedY = overlayParams.y;
            }
        } else {
            onTopView = inflateForPosition();
            overlayParams.gravity = getGravityForPosition();
        }

        // The slider view is always built and wired to onUnlock, although it is shown only in
        // slide mode.
        lockView = inflater.inflate(R.layout.lock, null);
        slider = lockView.findViewById(R.id.slidetounlock);
        slider.setOnUnlockListener(this);

        lockButton = guardOffView.findViewById(R.id.off);
        // backgroundImage belongs to the full-screen view, so the chosen lock image appears on the
        // blocker; code 11 makes it transparent.
        backgroundImage = onTopView.findViewById(R.id.imageView1);

        if (getLockImageId() != 0) backgroundImage.setImageResource(getLockImageId());
        else backgroundImage.setImageDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        // The long-press listener is added on top of whichever click or touch listener is chosen
        // below.
        if (longPressEnabled) lockButton.setOnLongClickListener(new ShowLockLongPressListener(this));

        // Drag mode uses only the touch listener, which handles taps itself on ACTION_UP, so no
        // click listener is set in that case.
        if (dragLockEnabled) lockButton.setOnTouchListener(new ShowLockTouchListener(this));
        else lockButton.setOnClickListener(new ShowLockClickListener(this));

        if (slideToUnlockEnabled) {

            // In slide mode the thumb_style index picks a matching slider thumb and button
            // drawable; any index outside 0–5 falls back to blue.
            switch (app.getInt("thumb_style", 0)) {
                case 0:
                    slider.setThumb(R.drawable.thumb_blue);
                    lockButton.setImageResource(R.drawable.lock_control_blue);
                    break;
                case 1:
                    slider.setThumb(R.drawable.thumb_black);
                    lockButton.setImageResource(R.drawable.lock_control_black);
                    break;
                case 2:
                    slider.setThumb(R.drawable.thumb_green);
                    lockButton.setImageResource(R.drawable.lock_control_green);
                    break;
                case 3:
                    slider.setThumb(R.drawable.thumb_maroon);
                    lockButton.setImageResource(R.drawable.lock_control_maroon);
                    break;
                case 4:
                    slider.setThumb(R.drawable.thumb_pink);
                    lockButton.setImageResource(R.drawable.lock_control_pink);
                    break;
                case 5:
                    slider.setThumb(R.drawable.thumb_red);
                    lockButton.setImageResource(R.drawable.lock_control_red);
                    break;
                default:
                    slider.setThumb(R.drawable.thumb_blue);
                    lockButton.setImageResource(R.drawable.lock_control_blue);
                    break;
            }

            // Starting unlocked shows only the button. Starting locked shows only the full-screen
            // slider, with no button window until onUnlock adds it.
            if (startUnlocked) {
                windowManager.addView(guardOffView, overlayParams);
                lockButton.setTag(lockOffTag);
            }
            else {
                windowManager.addView(this.lockView, fullScreenParams);
                lockButton.setTag(lockOnTag);
            }
        }

        else if (startUnlocked) {
            lockButton.setTag(lockOffTag);
            if (getLockImageId() != 0) lockButton.setImageResource(getLockImageId());
            else lockButton.setImageResource(R.drawable.lock_large);

            windowManager.addView(guardOffView, overlayParams);
        }

        else {
            // Plain mode with a locked start: the blocker is added before the button, so the
            // button stays above it.
            lockButton.setTag(lockOnTag);
            lockButton.setImageResource(R.drawable.key);

            windowManager.addView(onTopView, fullScreenParams);
            windowManager.addView(guardOffView, overlayParams);
        }

        return super.onStartCommand(intent, flags, startId);
    }


}
