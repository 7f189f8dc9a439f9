/*
 * Scales the menu canvas about its centre as the menu opens: percentOpen 0 gives 0.75, 0.5 gives
 * 0.875 and 1 gives full size.
 */
package com.melverio.android.UI.Main;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class ScaleCanvasTransformer implements SlidingMenu.CanvasTransformer {
	MainActivity activity;
	ScaleCanvasTransformer(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		float scale = (float) (percentOpen*0.25 + 0.75);
		canvas.scale(scale, scale, canvas.getWidth()/2, canvas.getHeight()/2);
	}
}
