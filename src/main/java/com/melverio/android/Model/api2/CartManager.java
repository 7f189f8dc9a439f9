package com.melverio.android.Model.api2;

/**
 * Shared instance for cart-related requests.
 */
public final class CartManager extends CachedRequester {

    private static CartManager cartManager;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static CartManager getInstance() {
        if( cartManager == null ) {
            cartManager = new CartManager();
        }
        return cartManager;
    }
}
