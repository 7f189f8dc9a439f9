/*
 * A parameter map bound to CommonApi; the id is kept both as a field and as the map entry, and
 * both are set once in the constructor.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Request parameters with a single "id" entry, stored as a boxed Integer.
 */
public final class NoticeIdParams extends HashMap<String,Object> {

    final CommonApi manager;
    final int id;

    public NoticeIdParams( CommonApi commonApi, int id ) {
        this.manager = commonApi;
        this.id = id;
        put("id",this.id);
    }
}
