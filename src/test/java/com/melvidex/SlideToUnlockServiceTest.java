/*
 * Checks SlideToUnlockService, which keeps its lock view and control attached and switches between
 * them by visibility, so assertShowing compares visibilities rather than the window list.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SlideToUnlockServiceTest {

    private static void assertShowing(View shown, View hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
    }

    @Test
    public void slidingToTheEndShowsTheControlAndTappingItShowsTheLock() throws Exception {
        set("black_out_screen", true);
        SlideToUnlockService service = Driver.<SlideToUnlockService>start("start_slide_to_unlock").get();
        assertShowing(service.lockView, service.guardOffView);
        // black_out_screen adds FLAG_DIM_BEHIND to the lock window.
        assertTrue((service.lockParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);

        slide(service.slider, 1f);
        assertShowing(service.guardOffView, service.lockView);
        tap(service.guardOffView);
        assertShowing(service.lockView, service.guardOffView);
    }

    @Test
    public void startUnlockedShowsTheControlAndANewStyleAppliesOnTheNextStart() throws Exception {
        set("Start Unlocked", true);
        ServiceController<SlideToUnlockService> controller = start("start_slide_to_unlock");
        SlideToUnlockService service = controller.get();
        assertShowing(service.guardOffView, service.lockView);
        // With no thumb_style set, the control shows the blue image.
        assertEquals(R.drawable.lock_control_blue, image(service.lockButton));

        set("thumb_style", 5);
        // A second start command with startId 2 re-reads thumb_style, so style 5 turns the control
        // red without recreating the service.
        controller.withIntent(new Intent(context(), SlideToUnlockService.class)).startCommand(0, 2);
        assertEquals(R.drawable.lock_control_red, image(service.lockButton));
    }

    @Test
    public void aDraggedControlMovesAndKeepsItsPlaceAndAStillReleaseShowsTheLock() throws Exception {
        set("Start Unlocked", true);
        set("drag_lock_controller", true);
        ServiceController<SlideToUnlockService> controller = start("start_slide_to_unlock");
        SlideToUnlockService service = controller.get();
        // The control's start position is recorded because it need not be 0 here, and the checks
        // below are relative to it.
        int x = service.guardParams.x, y = service.guardParams.y;
        drag(service.guardOffView, 10, 10, 70, 110);
        // The control moved by the drag's offset: 70 - 10 = 60 and 110 - 10 = 100.
        assertEquals(x + 60, service.guardParams.x);
        assertEquals(y + 100, service.guardParams.y);
        assertShowing(service.guardOffView, service.lockView);

        tap(service.guardOffView);
        assertShowing(service.lockView, service.guardOffView);

        controller.destroy();
        assertTrue(windows().isEmpty());
        // After destroy removed all windows, a fresh start restores the dragged position.
        service = Driver.<SlideToUnlockService>start("start_slide_to_unlock").get();
        assertEquals(x + 60, service.guardParams.x);
        assertEquals(y + 100, service.guardParams.y);
    }
}
