package com.melverio.android.Model.entity;

public class GoodsBase extends BaseModel
{
    public String name = null;
    public String imageUrl = null;
    String thumb = null;

    /**
     * Returns thumb, not imageUrl; subclasses may fall back to other sources.
     */
    public String getPic()
    {
        return this.thumb;
    }
}
