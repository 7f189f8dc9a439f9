package com.melverio.android.Model.App;

public final class AppState {

	
    /**
     * Seconds the server's clock is ahead of this device's, set from each reply; 0 at start.
     */
    public static int serverTimeOffset;
    
    static {
    	serverTimeOffset = 0;
    }
}
