package com.melverio.android.Model.entity;

public class GoodsBase extends BaseModel
{
    public String shareOrderId = null;
    public String title = null;
    String pic = null;

    /**
     * Returns pic, not title; subclasses may fall back to other sources.
     */
    public String getPic()
    {
        return this.pic;
    }
}
