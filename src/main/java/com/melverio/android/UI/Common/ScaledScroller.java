/*
 * Scroller that multiplies each requested scroll duration by a settable factor before the scroll
 * starts.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller 
{
	
    /**
     * The default is 1.0, which keeps every scroll's own duration until setDurationScale is
     * called.
     */
    private double durationScale = 1.0;
	
    /**
     * Affects only scrolls started after this call.
     */
    public final void setDurationScale(double scale)
    {
    	
    	this.durationScale = scale;
    }
    
    public ScaledScroller(Context context) 
    {
    	
    	super(context);
    }
    
	@Override
    public final void startScroll(int startX, int startY, int dx, int dy, final int duration) 
	{
		
		// Truncated to int: 250 ms becomes 375 with scale 1.5 and 125 with scale 0.5.
		super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationScale));
	}
}
