package com.melvidex;

/**
 * Holds attribute arrays for custom XML styleables, in the form read by obtainStyledAttributes.
 * Each Name_attr constant is that attribute's position in its array, so reordering an array
 * without its indexes breaks lookups.
 */
public final class StyleableIds {

	/**
	 * Attributes of the BlocksLayout styleable.
	 */
	public static final int[] BlocksLayout = {R.attr.columns};

	/**
	 * Index of columns, the only entry in BlocksLayout.
	 */
	public static final int BlocksLayout_columns = 0;

	/**
	 * Attributes of the ImageListPreference styleable.
	 */
	public static final int[] ImageListPreference = {R.attr.entryImages};

	public static final int ImageListPreference_entryImages = 0;

	/**
	 * Attributes of the SeekBarPreference styleable.
	 */
	public static final int[] com_duckbone_contactcallnotes_free_SeekBarPreference = {
			R.attr.minValue, R.attr.maxValue
	};

	/**
	 * minValue is the first entry of its array.
	 */
	public static final int com_duckbone_contactcallnotes_free_SeekBarPreference_minValue = 0;

	/**
	 * maxValue is the second entry.
	 */
	public static final int com_duckbone_contactcallnotes_free_SeekBarPreference_maxValue = 1;

	/**
	 * Attributes of the SlideToUnlockView styleable.
	 */
	public static final int[] SlideToUnlockView = {
			R.attr.text, R.attr.thumb, R.attr.track
	};

	/**
	 * text, thumb and track sit at 0, 1 and 2.
	 */
	public static final int SlideToUnlockView_text = 0;

	public static final int SlideToUnlockView_thumb = 1;

	public static final int SlideToUnlockView_track = 2;

	/**
	 * Attributes of the TimeRulerView styleable.
	 */
	public static final int[] TimeRulerView = {
			R.attr.headerWidth, R.attr.hourHeight, R.attr.horizontalDivider,
			R.attr.labelTextSize, R.attr.labelPaddingLeft, R.attr.labelColor,
			R.attr.dividerColor, R.attr.startHour, R.attr.endHour
	};

	public static final int TimeRulerView_headerWidth = 0;

	public static final int TimeRulerView_hourHeight = 1;

	public static final int TimeRulerView_horizontalDivider = 2;

	public static final int TimeRulerView_labelTextSize = 3;

	public static final int TimeRulerView_labelPaddingLeft = 4;

	public static final int TimeRulerView_labelColor = 5;

	public static final int TimeRulerView_dividerColor = 6;

	/**
	 * startHour is the eighth of the nine TimeRulerView entries, so its index is 7.
	 */
	public static final int TimeRulerView_startHour = 7;

	public static final int TimeRulerView_endHour = 8;

}
