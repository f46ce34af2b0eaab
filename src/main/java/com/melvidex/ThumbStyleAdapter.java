/*
 * Builds list rows for choosing a thumb style. Each row is inflated from listitem and shows the
 * icon at the same position in iconResIds next to the item text in a CheckedTextView, checked only
 * at selectedPosition. The context must be an Activity, because getView casts it.
 */
package com.melvidex;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class ThumbStyleAdapter extends ArrayAdapter<CharSequence> {
	
	private int selectedPosition = 0;
	private int[] iconResIds = null;
	/**
	 * Icon of the row built most recently.
	 */
	int currentIconRes;
	
	public ThumbStyleAdapter(Context context, int viewResourceId, CharSequence[] items, int[] iconResIds, int selectedPosition){
		super(context, viewResourceId, items);
		this.selectedPosition = selectedPosition;
		this.iconResIds = iconResIds;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	    View customMenuItem;
	    LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
	    // A new row is inflated on every call; the passed-in view is not reused.
	    customMenuItem = inflater.inflate(R.layout.listitem, parent, false);
	    ImageView img = customMenuItem.findViewById(R.id.image);
        // iconResIds must be at least as long as the items, or this index throws.
        currentIconRes = iconResIds[position];
        // R.drawable.off is shown as a transparent drawable, which leaves the icon slot empty.
        if (currentIconRes != R.drawable.off){
            img.setImageResource(iconResIds[position]);
        } else {
            img.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        }
        CheckedTextView text = customMenuItem.findViewById(R.id.check);
        text.setText(getItem(position));
        if(position == selectedPosition){
	        text.setChecked(true);
	    }
	    return customMenuItem;
	}
	
}
