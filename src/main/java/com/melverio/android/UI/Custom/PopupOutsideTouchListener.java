/*
 * Touch handler on the popup content that consumes every touch and dismisses the popup when a
 * finger lifts above the menu panel.
 */
package com.melverio.android.UI.Custom;

import android.view.MotionEvent;
import android.view.View;

import com.melverio.android.R;

final class PopupOutsideTouchListener implements View.OnTouchListener {
	final BottomMenuPopup popup;

	PopupOutsideTouchListener(BottomMenuPopup popup) {
		this.popup = popup;
	}	

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		int contentTop = this.popup.contentView.findViewById(R.id.pop_layout_contentlayout).getTop(); 
	    int y = (int) event.getY(); 
	    if (event.getAction() == MotionEvent.ACTION_UP) { 
	    	// With the panel top at 900, lifting at y 400 dismisses and lifting at 1000 does not.
	    	if (y < contentTop) { 
	    		this.popup.dismiss(); 
	    		} 
	    	} 
	    return true; 		
	}

}
