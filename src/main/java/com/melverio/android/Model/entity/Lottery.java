package com.melverio.android.Model.entity;

import java.util.List;

/**
 * subList is a raw list, and its element type is not fixed here.
 */
public final class Lottery extends BaseModel {
    public String cateId = null;
    String pid = null;
    public String cateName = null;
    String icon = null;

    List subList = null;
}
