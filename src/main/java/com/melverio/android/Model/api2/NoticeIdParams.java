package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Request parameters with a single "id" entry, stored as a boxed Integer.
 */
public final class NoticeIdParams extends HashMap<String,Object> {

    final CartManager manager;
    final int id;

    public NoticeIdParams( CartManager cartManager, int id ) {
        this.manager = cartManager;
        this.id = id;
        put("id",this.id);
    }
}
