/*
 * Checks LockService by the exact list of attached windows, since it shows and hides its states by
 * adding and removing whole windows rather than by visibility.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    @Test
    public void aTouchTakesTheCoverAwayAndTheIconTogglesIt() throws Exception {
        ServiceController<LockService> controller = start("start_lock");
        LockService service = controller.get();
        assertEquals(Arrays.asList(service.onView), windows());

        // A single ACTION_DOWN is enough for the cover's touch listener to swap it for the icon.
        touch(service.onView, MotionEvent.ACTION_DOWN, 10, 10);
        idle();
        assertEquals(Arrays.asList(service.offView), windows());

        tap(service.offView);
        // The icon's tap re-attaches the cover and switches the icon to the key image; a second
        // tap removes the cover again.
        assertEquals(Arrays.asList(service.onView, service.offView), windows());
        assertEquals(R.drawable.key, image(service.offView));
        tap(service.offView);
        assertEquals(Arrays.asList(service.offView), windows());
        // A touch takes the cover the icon brought back away too, and the icon brings it back.
        tap(service.offView);
        touch(service.onView, MotionEvent.ACTION_DOWN, 10, 10);
        idle();
        assertEquals(Arrays.asList(service.offView), windows());
        tap(service.offView);
        assertEquals(Arrays.asList(service.onView, service.offView), windows());

        controller.destroy();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void withLongpressOnlyALongPressTakesTheCoverAway() throws Exception {
        set("Longpress", true);
        LockService service = Driver.<LockService>start("start_lock").get();
        // With Longpress the cover has only a long-click listener, so a tap leaves it attached.
        tap(service.onView);
        assertEquals(Arrays.asList(service.onView), windows());
        longPress(service.onView);
        assertEquals(Arrays.asList(service.offView), windows());
        // lockShowing follows the long press too, not only the window list.
        assertFalse(service.lockShowing);
        // The icon stays in its window when a long press takes away a cover the icon brought back.
        tap(service.offView);
        longPress(service.onView);
        assertEquals(Arrays.asList(service.offView), windows());
    }

    @Test
    public void inSlideModeTheIconShowsTheSlideViewAndSlidingBringsItBack() throws Exception {
        set("slide_to_unlock", true);
        LockService service = Driver.<LockService>start("start_lock").get();
        touch(service.onView, MotionEvent.ACTION_DOWN, 10, 10);
        tap(service.offView);
        // In slide mode the icon's tap leaves the slide view as the only window, with cover and
        // icon both detached.
        assertEquals(Arrays.asList(service.slideView), windows());

        // Sliding to the full bar width fires onUnlock, which swaps the slide view back for the
        // icon.
        slide((SlideToUnlock) service.slideView.findViewById(R.id.slidetounlock), 1f);
        assertEquals(Arrays.asList(service.offView), windows());
    }

    @Test
    public void aDragEitherWayMovesTheIconWithoutTogglingTheCover() throws Exception {
        LockService service = Driver.<LockService>start("start_lock").get();
        touch(service.onView, MotionEvent.ACTION_DOWN, 10, 10);
        drag(service.offView, 10, 10, 60, 90);
        // The icon moved (60 - 10, 90 - 10) = (50, 80) from its start at 0; the reverse drag
        // returns x to 0.
        assertEquals(50, service.offParams.x);
        assertEquals(80, service.offParams.y);
        drag(service.offView, 60, 90, 10, 10);
        assertEquals(0, service.offParams.x);
        // Neither drag counted as a tap, because the cover was never re-attached.
        assertEquals(Arrays.asList(service.offView), windows());
    }
}
