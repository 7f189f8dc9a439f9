package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.request.ResultCallback;

import java.util.List;

public final class UserApi extends CachedRequester
{
	private static UserApi instance;
	public UserState state;

	private UserApi()
	{
		state = new UserState(this);
	}

	/**
	 * Created on the first call and reused afterwards, so all callbacks write into one UserState.
	 */
	public static UserApi getInstance() {
		if (instance == null) {
			instance = new UserApi();
		}
		return instance;
	}

	/**
	 * 加载我的拍品
	 * 
	 * @param pageNum
	 *            页码
	 * @param callback
	 *            加载回调
	 */
	public final void loadMyAuction(int pageNum, ResultCallback callback)
	{
		// refresh() skips the cache, so every page comes from the network. The callback appends it
		// to state.myAuction; a first page replaces the earlier pages.
		refresh(Endpoint.myAuction, new MyAuctionParams(this, pageNum), callback, new MyAuctionCallback(this));
	}

	/**
	 * 刷新出价记录
	 */
	public final void loadBidRecords(int pageNum, GoodsType goodsType,
	        ResultCallback callback) {
		refresh(Endpoint.homeBidRecordList, new BidRecordParams(this, pageNum, goodsType), callback, new BidRecordCallback(this, goodsType));
	}

	/**
	 * 加载用户地址
	 * @param callback
	 */
	public final void loadAddress(ResultCallback callback)
	{
		// Cached: a stored address reaches callback at once, then again after the network reply.
		request(Endpoint.getAddress, null, callback);
	}

	/**
	 * 保存用户地址
	 * @param items 保存的地址
	 */
	public final void saveAddress(List items, ResultCallback callback)
	{
		requestList(Endpoint.address, items, callback);
	}

	/**
	 * 获取我的信息
	 */
	public final void loadMyInfo()
	{
		// No ResultCallback is passed. UserInfoCallback alone stores the profile and posts
		// showUserInfo.
		request(Endpoint.getMyInfo, null, null, new UserInfoCallback(this));
	}

	/**
	 * 获取我的免费赢取记录
	 */
	public final void loadFreeRewards(int pageNum, ResultCallback callback)
	{
		refresh(Endpoint.getMyFreeRewardList, new FreeRewardParams(this, pageNum), callback, new FreeRewardCallback(this));
	}

	/**
	 * 检查更新
	 */
	public final void checkUpdate(ResultCallback callback)
	{
		refresh(Endpoint.checkUpdate, new CheckUpdateParams(this), callback);
	}

	/**
	 * 加载首页初始化数据
	 */
	public final void loadInitList()
	{
		refresh(Endpoint.initList, new InitParams(this), null, new InitCallback(this));
	}

	/**
	 * 获取我的积分记录
	 */
	public final void loadCreditRecords(int pageNum, ResultCallback callback)
	{
		refresh(Endpoint.getMyCreditRecord, new CreditRecordParams(this, pageNum), callback, new CreditRecordCallback(this));
	}
}
