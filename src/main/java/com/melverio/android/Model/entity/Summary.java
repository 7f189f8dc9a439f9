package com.melverio.android.Model.entity;

public final class Summary extends BaseModel {
    /**
     * total is kept as a string, not a number.
     */
    String total = null;
    String desc = null;

}
