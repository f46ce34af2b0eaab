/*
 * Starts ShowLockService through the launcher and checks how its settings shape the windows:
 * corner, image, start state, long press, drag and slide mode. Unlocking removes the cover window
 * onTopView while guardOffView stays, so the checks compare the attached window list.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowLockServiceTest {

    @Test
    public void startsLockedInTheChosenCornerAndATapUnlocksAndLocks() throws Exception {
        set("Position", "2");
        set("ImageList", "3");
        ShowLockService service = Driver.<ShowLockService>start("start_show_lock").get();
        assertEquals(Arrays.asList(service.onTopView, service.guardOffView), windows());
        // Position "2" puts both the control window and the background image in the bottom-right
        // corner.
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, service.overlayParams.gravity);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) service.backgroundImage.getLayoutParams()).gravity);
        // ImageList "3" picks the green image, both for the background and for the unlocked
        // button.
        assertEquals(R.drawable.green, image(service.backgroundImage));
        assertEquals(R.drawable.key, image(service.lockButton));

        tap(service.lockButton);
        assertEquals(Arrays.asList(service.guardOffView), windows());
        assertEquals(R.drawable.green, image(service.lockButton));

        tap(service.lockButton);
        assertEquals(Arrays.asList(service.onTopView, service.guardOffView), windows());
        assertEquals(R.drawable.key, image(service.lockButton));
    }

    @Test
    public void startUnlockedShowsOnlyTheControl() throws Exception {
        set("Start Unlocked", true);
        set("ImageList", "11");
        ShowLockService service = Driver.<ShowLockService>start("start_show_lock").get();
        assertEquals(Arrays.asList(service.guardOffView), windows());
        // Starting unlocked attaches only the control, and its button shows lock_large rather than
        // the chosen image.
        assertEquals(R.drawable.lock_large, image(service.lockButton));
    }

    @Test
    public void withLongpressATapOnlyHintsAndALongPressToggles() throws Exception {
        set("Longpress", true);
        ShowLockService service = Driver.<ShowLockService>start("start_show_lock").get();
        tap(service.lockButton);
        // With Longpress a tap only shows this hint, and the cover stays.
        assertEquals("Long press key to unlock", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(service.onTopView, service.guardOffView), windows());

        longPress(service.lockButton);
        // Each long press toggles the cover, first removing it and then re-attaching it.
        assertEquals(Arrays.asList(service.guardOffView), windows());
        longPress(service.lockButton);
        assertEquals(Arrays.asList(service.onTopView, service.guardOffView), windows());
    }

    @Test
    public void aDraggedControlKeepsItsPlaceForTheNextStart() throws Exception {
        set("drag_lock_controller", true);
        ServiceController<ShowLockService> controller = start("start_show_lock");
        ShowLockService service = controller.get();
        drag(service.lockButton, 10, 10, 60, 90);
        // The drag moved the control by (60 - 10, 90 - 10) = (50, 80) from 0 without toggling the
        // cover.
        assertEquals(50, service.overlayParams.x);
        assertEquals(80, service.overlayParams.y);
        assertEquals(Arrays.asList(service.onTopView, service.guardOffView), windows());

        tap(service.lockButton);
        assertEquals(Arrays.asList(service.guardOffView), windows());

        controller.destroy();
        // Destroying the service removes every window, yet the next start puts the control back
        // where it was dragged, so the place outlives the service.
        assertTrue(windows().isEmpty());
        service = Driver.<ShowLockService>start("start_show_lock").get();
        assertEquals(50, service.overlayParams.x);
        assertEquals(80, service.overlayParams.y);
    }

    @Test
    public void slideModeFollowsTheStyleAndSlidingToTheEndUnlocks() throws Exception {
        set("slide_to_unlock", true);
        set("thumb_style", 4);
        ShowLockService service = Driver.<ShowLockService>start("start_show_lock").get();
        // In slide mode the service starts with lockView as its only window, not the cover and
        // control.
        assertEquals(Arrays.asList(service.lockView), windows());
        // Style 4 gives the pink control image and the pink slider thumb.
        assertEquals(R.drawable.lock_control_pink, image(service.lockButton));
        SeekBar bar = service.slider.findViewById(R.id.slider_seekbar);
        assertEquals(R.drawable.thumb_pink, shadowOf(bar.getThumb()).getCreatedFromResId());

        slide(service.slider, 1f);
        assertEquals(Arrays.asList(service.guardOffView), windows());
        // A slide to the end leaves only the control, tagged "lock_off"; its tap then brings
        // lockView back.
        assertEquals("lock_off", service.lockButton.getTag());

        tap(service.lockButton);
        assertEquals(Arrays.asList(service.lockView), windows());
    }
}
