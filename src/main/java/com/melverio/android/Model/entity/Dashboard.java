/*
 * Groups an auction's product detail, battle data, winner and bidder lists, the newest auction
 * number and a joined flag.
 */
package com.melverio.android.Model.entity;

import java.util.List;

public final class Dashboard extends BaseModel {
    boolean auctionEnded = false;
    public String newestAuctionNum = null;
    public boolean joined = false;

    public ProductInfo detail = null;

    public BattleInfo computingInfo = null;

    public List winnerUsers = null;
    public List bidUsers = null;
}
