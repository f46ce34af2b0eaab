/*
 * Compound view used as a slide-to-unlock control: a seek bar over a track background, with a text
 * label. init inflates the layout, reads the optional text attribute and applies default thumb and
 * track drawables. It then hands touch and progress handling to two listener classes that hold
 * this view. The host registers an UnlockCallback through setOnUnlockListener, and setThumb or
 * setTrack can restyle the control later.
 */
package com.melvidex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SlideToUnlock extends RelativeLayout {

    private SeekBar seekBar;
    TextView label;
    private View trackView;
    @SuppressWarnings("FieldCanBeLocal")
    private Drawable thumb, track;
    int thumbWidth;
    UnlockCallback unlockListener;

    public SlideToUnlock(Context context) {
        super(context);
        init(context, null);
    }

    public SlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SlideToUnlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated, so onMeasure must also return early before it
        // touches trackView.
        if (isInEditMode()) return;

        // inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.slidetounlock_lt, this, true);

        // get views
        label = findViewById(R.id.slider_label);
        seekBar = findViewById(R.id.slider_seekbar);
        trackView = findViewById(R.id.slider_bg);


        // set attributes
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SlideToUnlockView);


        // The label text, read before recycle(). Null keeps the layout's own text.
        String t = a.getString(StyleableIds.SlideToUnlockView_text);

        // init runs from the constructors, so thumb and track are still null here and the defaults
        // are always applied. setThumb and setTrack replace them afterwards.
        if (thumb == null)
            thumb = getResources().getDrawable(R.drawable.slide64);

        if (track == null)
            track = getResources().getDrawable(R.drawable.rounded_top_corner);

        // The TypedArray must not be used after recycle.
        a.recycle();

        // The width comes from the default thumb; a later setThumb updates neither it nor the
        // label padding.
        thumbWidth = thumb.getIntrinsicWidth();



        // update the view
        if (track != null)
            trackView.setBackgroundDrawable(track);

        if (t != null)
            label.setText(t);

        // Left padding equal to the thumb width keeps the label text clear of the thumb at its
        // starting position.
        label.setPadding(thumbWidth, 0, 0, 0);

        seekBar.setThumb(thumb);
        seekBar.setProgress(5);
        seekBar.setOnTouchListener(new SlideToUnlockTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new SlideToUnlockSeekListener(this));

    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        if (isInEditMode()) return;
        ViewGroup.LayoutParams lp = getLayoutParams();

        // For wrap_content height, the track is sized to the seek bar's measured height plus 3 dp,
        // and the view is measured again so the new height counts. For example, a 48px seek bar at
        // density 2.0 gives a 54px track.
        if (lp.height == WindowManager.LayoutParams.WRAP_CONTENT) {
            trackView.getLayoutParams().height = seekBar.getMeasuredHeight() + dpToPx(3);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setOnUnlockListener(UnlockCallback listener) {
        unlockListener = listener;
    }

    /**
     * The drawable is loaded twice, so the stored thumb and the seek bar's thumb are separate
     * instances.
     */
    public void setThumb(int drawable) {
        thumb = getResources().getDrawable(drawable);
        seekBar.setThumb(getResources().getDrawable(drawable));
    }

    public void setTrack(int drawable) {
        track = getResources().getDrawable(drawable);
        trackView.setBackgroundResource(drawable);
    }
}
