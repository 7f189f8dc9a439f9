package com.melverio.android.Bean.result;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.dispatch.Observer;

/**
 * 免费商品列表观察者（OBSERVER_FREE）
 */
public interface ResultHandler extends Observer {

	/** 列表加载结束 */
	void handle(CallResult result);
}
