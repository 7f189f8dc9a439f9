package com.melverio.android.Model.entity;

public class GoodsBase extends BaseModel
{
    public String title = null;
    public String link = null;
    String pic = null;

    /**
     * Returns pic, not link; subclasses may fall back to other sources.
     */
    public String getPic()
    {
        return this.pic;
    }
}
