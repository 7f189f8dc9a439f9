package com.melverio.android.Model.entity;

/**
 * Groups the product, its share detail and its prize log for one auction.
 */
public final class AuctionDetail extends BaseModel
{
    ProductInfo product = null;
    public GoodsDetail share = null;
    BidList prize = null;
}
