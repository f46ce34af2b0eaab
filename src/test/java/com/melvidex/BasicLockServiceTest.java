/*
 * Starts BasicLockService through its launcher entry, as a user would. It then checks that taps,
 * long presses and drags change the cover's visibility and the control image without adding or
 * removing windows, and that the shutdown broadcast stops the lock services.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasicLockServiceTest {

    /**
     * Locked means the cover is VISIBLE under a key image; unlocked means it is GONE under the
     * lock_large image.
     */
    private static void assertLocked(BasicLockService service, boolean locked) {
        assertEquals(locked ? View.VISIBLE : View.GONE, service.lockView.getVisibility());
        assertEquals(locked ? R.drawable.key : R.drawable.lock_large, image(service.offImage));
    }

    @Test
    public void aTapUnlocksAndASecondLocksAgain() throws Exception {
        ServiceController<BasicLockService> controller = start("start_basic_lock");
        BasicLockService service = controller.get();
        // Cover first, then control, matching the order in which onCreate adds them.
        assertEquals(java.util.Arrays.asList(service.lockView, service.offView), windows());
        assertLocked(service, true);
        tap(service.offImage);
        assertLocked(service, false);
        tap(service.offImage);
        assertLocked(service, true);

        controller.destroy();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void withLongpressATapOnlyHintsAndALongPressUnlocks() throws Exception {
        set("Longpress", true);
        BasicLockService service = Driver.<BasicLockService>start("start_basic_lock").get();
        tap(service.offImage);
        // With Longpress, a tap only shows this hint and leaves the lock as it was.
        assertEquals("Long press to unlock screen", ShadowToast.getTextOfLatestToast());
        assertLocked(service, true);

        longPress(service.offImage);
        assertLocked(service, false);
        tap(service.offImage);
        assertLocked(service, true);
    }

    @Test
    public void aDragMovesTheControlAndAStillReleaseToggles() throws Exception {
        set("drag_lock_controller", true);
        BasicLockService service = Driver.<BasicLockService>start("start_basic_lock").get();
        drag(service.offImage, 10, 10, 60, 90);
        // The control moved by the drag's offset from its start at 0: 60 - 10 = 50 and 90 - 10 =
        // 80, and the drag did not toggle the lock.
        assertEquals(50, service.offParams.x);
        assertEquals(80, service.offParams.y);
        assertLocked(service, true);

        tap(service.offImage);
        assertLocked(service, false);
    }

    @Test
    public void theShutdownBroadcastStopsTheLockServices() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.duckbone.shutdown").setPackage("com.melvidex"));
        // idle lets the broadcast receiver run before the stopped services are read.
        idle();
        // Stop requests are read back in the order they were made, so SlideToUnlockService must be
        // stopped before BasicLockService.
        assertEquals(SlideToUnlockService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(BasicLockService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
