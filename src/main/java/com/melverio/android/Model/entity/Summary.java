package com.melverio.android.Model.entity;

public final class Summary extends BaseModel {
    /**
     * The notice title and content, both kept as strings.
     */
    String title = null;
    String content = null;

}
