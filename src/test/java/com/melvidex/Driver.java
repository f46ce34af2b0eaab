/*
 * Drives the app from outside the way a user would. It writes settings straight into the default
 * shared preferences, clicks launcher entries, starts whichever service the launcher asked for,
 * reads the views the shadow window manager holds, and synthesizes touch sequences. Every gesture
 * ends with idle so that posted callbacks run before the test checks the result.
 */
package com.melvidex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Drives the app as a user does: settings, the launcher's entries, touches and windows. */
final class Driver {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void set(String key, Object value) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context()).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        // commit writes synchronously, so a service created right after reads the new value.
        editor.commit();
    }

    static Preferences launcher() {
        return Robolectric.buildActivity(Preferences.class).setup().get();
    }

    /** Taps the launcher's entry with this key or title. */
    static void click(Preferences screen, String keyOrTitle) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            android.preference.Preference entry = (android.preference.Preference) list.getItemAtPosition(i);
            if (keyOrTitle.equals(entry.getKey()) || keyOrTitle.contentEquals(entry.getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + keyOrTitle);
    }

    /** Taps the launcher's entry and runs the service that it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Service> ServiceController<T> start(String entryKey) throws Exception {
        ActivityController<Preferences> launcher = Robolectric.buildActivity(Preferences.class).setup();
        click(launcher.get(), entryKey);
        // The launcher is paused, stopped and destroyed first, as when the user leaves it.
        launcher.pause().stop().destroy();
        // The service class is taken from the intent the entry actually started, so a wrong entry
        // shows up as the wrong service.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Class<T> service = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // startCommand(0, 1) delivers the launcher's intent as the first start, with no flags.
        ServiceController<T> controller = Robolectric.buildService(service, intent).create().startCommand(0, 1);
        idle();
        return controller;
    }

    /** The views in the window manager's windows, in the order they were added. */
    static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(context().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    static void idle() {
        // One second of looper time runs posted callbacks and is longer than the long-press
        // timeout, which longPress relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the meta state is 0; the event is recycled once
        // it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** A press at from, a move to to, and a release there. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        idle();
    }

    static void tap(View view) {
        // Down, move and up all fall at (10, 10), with no displacement, so drag listeners treat it
        // as a still release.
        drag(view, 10, 10, 10, 10);
    }

    /** A press held past the long-press timeout, then released. */
    static void longPress(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Idling while the finger is down lets the posted long-press check fire before the
        // release.
        idle();
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        idle();
    }

    /** The drawable resource an image view shows. */
    static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Slides the slider's thumb from its start to a share of the bar's width and lets go. */
    static void slide(SlideToUnlock slider, float share) {
        View bar = slider.findViewById(R.id.slider_seekbar);
        // Starts 5 px in from the bar's left edge on its vertical middle; a share of 1f ends at
        // the bar's full width.
        drag(bar, 5, bar.getHeight() / 2f, bar.getWidth() * share, bar.getHeight() / 2f);
    }
}
