package com.melverio.android.UI.Common;

import android.widget.Scroller;

public final class ScaledScroller extends Scroller 
{
	
    /**
     * The default is 0.0, which gives every scroll a duration of 0 until setDurationScale is
     * called.
     */
    private double durationScale;
	
    public final void setDurationScale(double scale)
    {
    	
    	this.durationScale = scale;
    }
    
    protected ScaledScroller() 
    {
    	
    	super(null);
    }
    
	@Override
    public final void startScroll(int startX, int startY, int dx, int dy, final int duration) 
	{
		
		// Example: a duration of 250 ms with a scale of 1.5 gives 375 ms, truncated to int.
		super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationScale));
	}
}
