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
    public final void parseResponse(String str) {
        super.parseResponse(str);
        JSONObject parseJsonObject = parseJsonObject(str);
        this.goodsId = parseJsonObject.optInt("goods_id");
        this.auctionNum = parseJsonObject.optInt("auction_num");
        this.auctionStatus = parseJsonObject.optInt("auction_status");
        this.auctionTitle = parseJsonObject.optString("");
        this.auctionMaxNum = parseJsonObject.optInt("auction_max_num");
        this.winnersUid = parseJsonObject.optInt("winners_uid");
        this.cjStatus = parseJsonObject.optInt("cj_status");
        this.statusDesc = parseJsonObject.optString("status_desc");
    }
}
