/*
 * Holds the state of one auction read from a JSON reply. parseResponse first lets the base class
 * read the shared envelope fields, then copies the auction's own values into private fields that
 * the getters return.
 */
package com.melverio.android.Bean.auction;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class AuctionStatus extends ApiResponse implements ResponseParser {
    private int auctionMaxNum;
    private int auctionNum;
    private int auctionStatus;
    private String auctionTitle;
    private int cjStatus;
    private int goodsId;
    private String statusDesc;
    private int winnersUid;

    public final int getAuctionNum() {
        return this.auctionNum;
    }

    public final String getAuctionTitle() {
        return this.auctionTitle;
    }

    public final int getAuctionMaxNum() {
        return this.auctionMaxNum;
    }

    public final int getCjStatus() {
        return this.cjStatus;
    }

    public final int getGoodsId() {
        return this.goodsId;
    }

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        // parseJsonObject falls back to an empty object on bad JSON, so each optInt below yields 0
        // instead of throwing. These values are read whether or not the reply succeeded.
        JSONObject json = parseJsonObject(response);
        this.goodsId = json.optInt("goods_id");
        this.auctionNum = json.optInt("auction_num");
        this.auctionStatus = json.optInt("auction_status");
        this.auctionTitle = json.optString("");
        this.auctionMaxNum = json.optInt("auction_max_num");
        this.winnersUid = json.optInt("winners_uid");
        this.cjStatus = json.optInt("cj_status");
        this.statusDesc = json.optString("status_desc");
    }
}
