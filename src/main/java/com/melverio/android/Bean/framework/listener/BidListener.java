package com.melverio.android.Bean.framework.listener;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.dispatch.Observer;
import com.melverio.android.Model.entity.Dashboard;

import java.util.List;

/**
 * 商品观察者（OBSERVER_GOODS）
 */
public interface BidListener extends Observer {

	/** 竞价记录获取结果 */
	void onResult(CallResult result, GoodsItem goods, String keyword);

	/** 商品列表 */
	void onGoodsList(List goodsList);

	/** 商品更新 */
	void onDashboard(Dashboard dashboard);

	/** 当前商品变更 */
	void onShopChanged(GoodsItem goods);
}
