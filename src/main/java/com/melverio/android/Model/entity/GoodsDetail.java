package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.List;

public final class GoodsDetail extends GoodsBase
{
    String shareTime = null;
    public String content = null;
    public List sharePics = null;
    public BidGoods seller = null;

    // Falls back to the first image when no thumbnail is set
    @Override
    public final String getPic()
    {
        String pic = super.getPic();

        if (TextUtils.isEmpty(pic))
        {
            // Returns null, not an empty string, when the thumbnail is empty and there are no
            // sharePics.
            if ((this.sharePics != null) && (!this.sharePics.isEmpty()))
                pic = (String)this.sharePics.get(0);
            else
                pic = null;

        }
        return pic;
    }
}
