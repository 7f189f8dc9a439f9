package com.melverio.android.Model.App;

public final class AppState {

	
    /**
     * A shared static counter, starting at 0.
     */
    public static int count;
    
    static {
    	count = 0;
    }
}
