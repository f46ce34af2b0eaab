/*
 * Robolectric tests that start the slide-to-unlock service through the Driver helpers and check
 * the slider's behaviour. They check that the label fades as the bar's progress grows, that a
 * slide which is released early springs back, how the track is sized, and that a drag which begins
 * right of the thumb is ignored. In every case the lock view must stay visible.
 */
package com.melvidex;

import static com.melvidex.Driver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideToUnlockTest {

    @Test
    public void theLabelFadesAndAShortSlideSpringsBack() throws Exception {
        SlideToUnlockService service = Driver.<SlideToUnlockService>start("start_slide_to_unlock").get();
        SlideToUnlock slider = service.slider;
        SeekBar bar = slider.findViewById(R.id.slider_seekbar);
        assertEquals("Slide to unlock", slider.label.getText().toString());
        // The bar starts at progress 5, which the spring-back and the swallowed drag are both
        // checked against.
        assertEquals(5, bar.getProgress());

        touch(bar, MotionEvent.ACTION_DOWN, 5, 10);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 10);
        // Alpha falls by 0.02 per unit of progress: progress 30 gives 1 − 0.6 = 0.4, so the next
        // check needs progress above 25.
        assertEquals(1f - bar.getProgress() * 0.02f, slider.label.getAlpha(), 0.001f);
        assertTrue(slider.label.getAlpha() < 0.5f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10);
        // The spring-back is only checked after idle() lets pending work run.
        idle();
        assertEquals(5, bar.getProgress());
        assertEquals(View.VISIBLE, service.lockView.getVisibility());
    }

    @Test
    public void theTrackIsThreeDpTallerThanTheBarOnTheFirstMeasure() {
        SlideToUnlock slider = new SlideToUnlock(context());
        slider.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        slider.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int bar = slider.findViewById(R.id.slider_seekbar).getMeasuredHeight();
        // The track must be the bar's measured height plus 3dp already after this single measure
        // pass.
        assertEquals(bar + slider.dpToPx(3), slider.findViewById(R.id.slider_bg).getMeasuredHeight());
    }

    @Test
    public void aSlideThatStartsRightOfTheThumbIsSwallowed() throws Exception {
        SlideToUnlockService service = Driver.<SlideToUnlockService>start("start_slide_to_unlock").get();
        SeekBar bar = service.slider.findViewById(R.id.slider_seekbar);
        // Starting 20px past the thumb width puts the touch on the track, not the thumb.
        drag(bar, service.slider.thumbWidth + 20, 10, bar.getWidth(), 10);
        assertEquals(5, bar.getProgress());
        assertEquals(View.VISIBLE, service.lockView.getVisibility());
    }
}
