/*
 * Swaps the list preference's plain dialog rows for ThumbStyleAdapter rows that pair each entry
 * with its image, marking the row of the saved value as checked.
 */
package com.melvidex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list preference whose dialog shows an image beside each entry, from its entryImages array.
 */
public class ImageListPreference extends ListPreference {

    private final int[] entryImages;

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ImageListPreference);
        TypedArray images = context.getResources().obtainTypedArray(
                a.getResourceId(StyleableIds.ImageListPreference_entryImages, 0));
        // Resource ids are copied out so that both typed arrays can be recycled; an item that is
        // not a resource reads as 0.
        entryImages = new int[images.length()];
        for (int i = 0; i < entryImages.length; i++) {
            entryImages[i] = images.getResourceId(i, 0);
        }
        images.recycle();
        a.recycle();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setAdapter(new ThumbStyleAdapter(getContext(), R.layout.listitem, getEntries(),
                entryImages, findIndexOfValue(getValue())), this);
        // Without a positive button, only a row tap can commit a choice.
        builder.setPositiveButton(null, null);
    }

    /**
     * A row saves its value; the dialog closes itself after a row is chosen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        // Negative values are dialog button codes, not rows; the change listener may still veto
        // the new value.
        if (which >= 0) {
            String value = getEntryValues()[which].toString();
            if (callChangeListener(value)) setValue(value);
        }
    }
}
