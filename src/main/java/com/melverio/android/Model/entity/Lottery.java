package com.melverio.android.Model.entity;

import java.util.List;

/**
 * items is a raw list, and its element type is not fixed here.
 */
public final class Lottery extends BaseModel {
    public String name = null;
    String code = null;
    public String issue = null;
    String status = null;

    List items = null;
}
