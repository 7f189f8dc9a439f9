/*
 * A CachedRequester subclass that adds only a lazy accessor, so every caller after the first gets
 * the same object.
 */
package com.melverio.android.Model.api2;

/**
 * Shared instance for the common requests: app config, free rules and rewards, notices.
 */
public final class CommonApi extends CachedRequester {

    private static CommonApi instance;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static CommonApi getInstance() {
        if( instance == null ) {
            instance = new CommonApi();
        }
        return instance;
    }
}
