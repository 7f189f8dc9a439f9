package com.melverio.android.Model.entity;

/**
 * Groups product info, goods detail and bid chances for one auction.
 */
public final class AuctionDetail extends BaseModel
{
    ProductInfo info = null;
    public GoodsDetail detail = null;
    BidList chance = null;
}
