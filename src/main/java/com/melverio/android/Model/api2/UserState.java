/*
 * Shared in-memory store for UserApi. It holds the profile, the home init data and one
 * AuctionRecord per paged list, all filled by the response callbacks. Each field starts as a new
 * empty object, so readers get a non-null value before the first reply.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.entity.AuctionRecord;

public final class UserState
{
    final UserApi owner;
    /**
     * Replaced whole by LoginCallback and UserInfoCallback on a successful reply.
     */
    public UserProfile userInfo;
    // 首页
    public AuctionBidInfo initInfo;
    // 免费赢取
    public AuctionRecord freeRewards;
    // 我的拍品
    public AuctionRecord myAuction;
    // 积分记录
    public AuctionRecord creditRecords;
    // 问题反馈
    public AuctionRecord feedbacks;
    // 免费投标
    public AuctionRecord freeBids;
    // 投标记录
    public AuctionRecord payBids;

    public UserState(UserApi userapi)
    {
        owner = userapi;
        userInfo = new UserProfile();
        initInfo = new AuctionBidInfo();
        freeRewards = new AuctionRecord();
        myAuction = new AuctionRecord();
        creditRecords = new AuctionRecord();
        feedbacks = new AuctionRecord();
        freeBids = new AuctionRecord();
        payBids = new AuctionRecord();
    }
}
