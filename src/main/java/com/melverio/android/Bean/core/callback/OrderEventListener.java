package com.melverio.android.Bean.core.callback;

import com.melverio.android.Bean.dispatch.Observer;

/**
 * 用户观察者（OBSERVER_USER）
 */
public interface OrderEventListener extends Observer {

	/** 猜数字个数，key 为 商品编号-期号 */
	void onBidCount(String key, int count);

	/** 猜数字结果 */
	void onBidResult(CallResult result);

	/** 生成购物车结果 */
	void onCartResult(CallResult result);

	/** 用户信息加载结束 */
	void onUserInfoLoaded();
}
